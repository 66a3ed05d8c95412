/*
 * Holds lookup tables of display text, one HashMap per language, keyed by identifier strings, and
 * turns a key into text for a numeric language code. The constructor stores the owning MainScreen,
 * fills the English table, then calls loadSpanishStrings for the Spanish table, then adds two
 * Spain-only overrides. translate picks a table by code, returning the stored text or the key with
 * a language marker appended. For code 3 it also reads context.settings.language on each call and
 * prefers the override table when that setting is "0". The maps are public and mutable, so other
 * code can read or add entries after construction.
 */
package unnamed;

import java.util.HashMap;

/**
 * The object is ready to use as soon as the constructor returns; there is no separate
 * initialisation call. The map fields are final references, so they cannot be reassigned, but the
 * HashMaps themselves accept put and remove from any code holding the object. HashMap is not
 * synchronised, so changing a map on one thread while translate reads it on another needs
 * coordination outside this class.
 */
public final class TranslationMap {
    /**
     * English table. It is also the table chosen for any language code outside 1 to 5. Values may
     * contain embedded \n line breaks and literal words such as priceXX, which this class stores
     * and returns without replacing them.
     */
    public final HashMap<String, String> englishStrings = new HashMap<>();
    /**
     * Indonesian table for code 1. Nothing in this class puts entries into it, so unless entries
     * are added from outside, translate with code 1 returns the key plus *id.
     */
    public final HashMap<String, String> indonesianStrings = new HashMap<>();
    /**
     * Malay table for code 2. Like the Indonesian table, it is left empty by this class.
     */
    public final HashMap<String, String> malayStrings = new HashMap<>();
    /**
     * Spanish table for code 3, filled by loadSpanishStrings. A key must be present here for code
     * 3 to return any translated text, including the Spain overrides.
     */
    public final HashMap<String, String> spanishStrings = new HashMap<>();
    /**
     * Spain override table. It is consulted only after a key has been found in spanishStrings, and
     * only when the region setting is "0". The constructor gives it two entries, settings and
     * controlbuttons05, both set to Ajustes in place of the base value Configuración.
     */
    public final HashMap<String, String> spanishEuroStrings = new HashMap<>();
    /**
     * Portuguese table for code 4. Like the Italian table for code 5, it gets no entries from this
     * class.
     */
    public final HashMap<String, String> portugueseStrings = new HashMap<>();
    public final HashMap<String, String> italianStrings = new HashMap<>();

    /**
     * Owning screen, read only by translate through context.settings.language on Spanish hits. If
     * context, settings or language is null at that point, a NullPointerException is thrown, but
     * only once a key has been found in spanishStrings.
     */
    public final MainScreen context;

    /**
     * Field initialisers run before this body, so all seven maps exist before the first put. The
     * English and Spanish tables are separate maps, and nothing here reads one while filling
     * another, so the order of the fill steps changes no stored value.
     */
    public TranslationMap(MainScreen context) {
        // The constructor only stores the reference and never reads through it. Settings on the
        // screen therefore only need to exist by the time translate handles a Spanish key.
        this.context = context;

        // Store product titles. Several keys share one value: premium,
        // premium_subs_autorenewal_monthly and premium_subs_autorenewal_yearly all return Premium
        // Version, so the key cannot be recovered from the returned text.
        englishStrings.put("premium", "Premium Version");
		englishStrings.put("premium_subs_autorenewal_monthly", "Premium Version");
        englishStrings.put("premium_subs_autorenewal_yearly", "Premium Version");
        englishStrings.put("sku_cerdas", "Extra Books");
        englishStrings.put("sku_animals", "Extra Animals");

        // A second set of product keys. Here the monthly and yearly entries differ from each
        // other, returning Premium Monthly and Premium Yearly.
        englishStrings.put("premiumESIOS", "Premium Version");
		englishStrings.put("premiumSubsWeeklyIDIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalMonthlyIDIOS", "Premium Monthly");
		englishStrings.put("premiumSubscriptionAutoRenewalYearlyIDIOS", "Premium Yearly");
		englishStrings.put("cerdasIDIOS", "Extra Books");
		englishStrings.put("animalIDIOS", "Extra Animals");

        englishStrings.put("premiumPTIOS", "Premium Version");
		englishStrings.put("premiumSubsWeeklyPTIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalMonthlyPTIOS", "Premium Version");
		englishStrings.put("premiumSubscriptionAutoRenewalYearlyPTIOS", "Premium Version");
		englishStrings.put("cerdasPTIOS", "Livros Extras");
		englishStrings.put("animalPTIOS", "Animais Extra");

		// HashMap keys are case-sensitive. translate(0, "close") returns Close, while translate(0,
		// "Close") finds no entry and returns Close*en.
		englishStrings.put("close", "Close");
		englishStrings.put("lifetime", "FOR LIFE");
		englishStrings.put("ok", "OK");
		englishStrings.put("cancel", "Cancel");
        // Keys that begin with a digit, such as 1year, are ordinary strings to HashMap; no
        // identifier rules apply to keys.
        englishStrings.put("1year", "Yearly");
        englishStrings.put("1month", "Monthly");
        englishStrings.put("star", "star");
        englishStrings.put("circle", "circle");
        englishStrings.put("love", "love");
        englishStrings.put("triangle", "triangle");
        // The slash and spaces are part of the stored value, and translate returns them unchanged.
        englishStrings.put("perMonth", "/ month");
        englishStrings.put("perYear", "/ year");

        // Each \n in the literal becomes one newline character, so this value holds three lines of
        // text.
        englishStrings.put("subsYearlyPremiumActivated", "You are using Premium version.\nSubscriptions are automatically renewal.\nYou can cancel subscriptions at anytime on your Google Play Account");
        englishStrings.put("subsMonthlyPremiumActivated", "You are using the Premium version.\nSubscriptions renew automatically.\nYou can cancel your subscription anytime from your Google Play account.");
        englishStrings.put("premiumForever", "Your are using Premium version.\nThis Premium version is active for life.");
        englishStrings.put("premiumDescription", "Unblock all Premium feature.\nThis Premium Version is active forever.");
        englishStrings.put("animalProductDescriptionActivated", "Extra Animals can be seen at the Zoo.");
        englishStrings.put("animalProductTitleActivated", "EXTRA ANIMALS");
        englishStrings.put("animalProductDescription", "Add extra animals to the zoo.\nActive for a lifetime");
        englishStrings.put("cerdasProductDescriptionActivated", "Extra Books can be seen on Phrase & Sentences Menu.");
        englishStrings.put("cerdasProductTitleActivated", "EXTRA BOOKS");
        englishStrings.put("cerdasProductDescription", "Unlock Extra books Phrase & Sentences Menu.\nActive for lifetime");
        englishStrings.put("noAds", "No Ads");

        englishStrings.put("unlockAllPremiumFeatures", "Unlock all premium features");
        englishStrings.put("ExtraBooks", "Extra Books");
        englishStrings.put("ExtraAnimals", "Extra Animals");
        // The word correctFigure is part of the stored text. translate returns it as is, so any
        // substitution has to happen on the returned string.
        englishStrings.put("dragToContinue", "Drag correctFigure into the box to continue");
        englishStrings.put("subsPremiumDescription", "Unlock all features and remove ads.\nSubscriptions are automatically renewal.\nYou can cancel subscriptions at anytime on your Google Play Account");
        englishStrings.put("pleaseWait", "Please wait");
        englishStrings.put("noInternet", "No internet connection");
        englishStrings.put("purchaseRestored", "Purchases have been restored");
        // This key is put again further down in the constructor, and that later put decides the
        // final value.
        englishStrings.put("purchaseCancelled", "Purchasing cancelled.");

        englishStrings.put("premiumForeverIsActive", "You have bought Premium Version before. Your Premium Version active for a lifetime");
        englishStrings.put("premiumVersionActiveForever", "Premium Version (Active Forever)");
        englishStrings.put("premiumVersionActiveMonthly", "Premium Version (Monthly)");
        englishStrings.put("premiumVersionActiveYearly", "Premium Version (Yearly)");
        englishStrings.put("storeHelp", "Press Restore Button to restore your previously purchased products");
        // HashMap.put replaces the earlier value for purchaseCancelled. After construction the key
        // maps to "Purchase cancelled." and the earlier text no longer exists. Swapping the order
        // of the two puts would swap which text survives.
        englishStrings.put("purchaseCancelled", "Purchase cancelled.");

        englishStrings.put("gameWordMakerInfo", "Free version offers only level 1. Activate the Premium version to get more levels (up toLevel 4).");
        englishStrings.put("gameWordMakerInfoTitle", "Info");
        englishStrings.put("learningTimeInfo", "Activate the Premium version to get full access");
        englishStrings.put("deleteScores", "Delete");
        englishStrings.put("drophere", "D R O P H E R E");
        englishStrings.put("drophereFull", "F U L L");
        // priceXX sits inside the sentence rather than at its end; this class treats it as plain
        // text.
        englishStrings.put("offlineAdText", "Activate the Premium version to unlock all premium features. Only priceXX / month");
        englishStrings.put("perLifetime", "/ lifetime");
        englishStrings.put("toYouTube", "to YouTube");
        englishStrings.put("nextQuestion", "Next Question");
        englishStrings.put("repeat", "Repeat");
        englishStrings.put("learningNumbersInfo", "Activate the Premium version to learn numbers upto 99");
        englishStrings.put("LearningMath", "Upgrade to Premium to get the full access.");
        englishStrings.put("storyTellerInfo", "Story Teller");
        englishStrings.put("storyTeller_narrator", "Maria Example");
        englishStrings.put("storyTeller_narrator_medsos", "Instagram: storyteller.example");
        englishStrings.put("purchaseSuccessful", "Purchasing was successful. Thank you!");
        // The \n splits the value into two lines after the first clause.
        englishStrings.put("mathSideboardInfo", "Upgrade to Premium version\nto get 50 balls/oranges");
        englishStrings.put("offlineAdTextTwoButtons", "Activate the Premium version to unlock this feature, only priceXX / month");
        englishStrings.put("offlineAdTextTwoButtonsiOS", "Buy Premium version to unlock this feature.\nPremium version is active forever.");
        englishStrings.put("restoreFailed", "Restore failed.");
        englishStrings.put("offlineAdTextWatchAd", "Watch ad or activate the Premium version to unlock this feature, only priceXX / month");
        englishStrings.put("imageAttribution", "Info");
        // The capitalised words ARTIST and WEBSITE are stored and returned verbatim; no lookup or
        // replacement happens here.
        englishStrings.put("imageAttributionMessage", "Image created by ARTIST from WEBSITE");
        // The double \n leaves an empty line between the first sentence and the counts. The
        // numbers 7, 13 and 19 are fixed text and are not computed from any data in this class.
        englishStrings.put("learningExtraStuffInfo", "Activate the premium version to get 50 fruits/animals. \n\nFree version: Fruits: 7 | Animals: 7\nPremium: Fruits: 13 | Animals: 19");
        englishStrings.put("pleaseSendYourFeedbackAboutThisLesson", "Please send your feedback about this lesson to our whatsapp number. Thank you.");
        englishStrings.put("continueAfterAd", "Lesson will be continued after ad. Please wait..");
        englishStrings.put("dragToResize", "Drag to resize the sideboard");
        englishStrings.put("tapToClose", "Tap to close the sideboard");
        englishStrings.put("reset", "Reset");

        englishStrings.put("offlineAdTextIOS", "Upgrade to Premium Version to unlock all features.");
        englishStrings.put("update", "UPDATE");
        englishStrings.put("obsoleteMessage", "This version is obsolete.\nPlease update to the new version.");
        englishStrings.put("restore", "Restore");
        englishStrings.put("restoreMessage", "To restore the Pro/Premium version, tap the Restore button.");
        englishStrings.put("restoringPurchase", "Restoring the Pro/Premium version. Please wait..");

        // Callers must pass these identifiers exactly. translate(0, "kelasa") returns Alphabet,
        // while any other spelling returns that spelling plus *en.
        englishStrings.put("kelasa", "Alphabet");
        englishStrings.put("kelasb", "Open Syllables");
        englishStrings.put("kelasc", "Closed Syllables");
        englishStrings.put("kelasmembacasatu", "Phrases");
        englishStrings.put("belajarNamaBinatang", "Animals");
        englishStrings.put("belajarNamaBuah", "Fruits");
        englishStrings.put("belajarHurufInggris", "English Alphabet");
        englishStrings.put("colorButton", "Colors");
        englishStrings.put("controlbuttons11", "Shop");
        englishStrings.put("controlbuttons05", "Settings");
        englishStrings.put("btInfo", "About");
        englishStrings.put("feedback", "Feedback");
        englishStrings.put("whatsappFeedbackInfo", "Send your feedback to our Whatsapp number:");
        englishStrings.put("showMeaningTooltip", "Show meaning");
        englishStrings.put("hideMeaningTooltip", "Hide meaning");
        englishStrings.put("showLatinTextTooltip", "Show Latin Text");
        englishStrings.put("hideLatinTextTooltip", "Hide Latin Text Text Latin");
        englishStrings.put("dragToResizeSideboardTooltip", "Drag to Resize");

        englishStrings.put("autoScrollONTooltip", "Autroscroll ON");
        englishStrings.put("autoScrollOFFTooltip", "Autroscroll OFF");

        englishStrings.put("darkModeONTooltip", "Dark Mode");
        englishStrings.put("darkModeOFFTooltip", "Light Mode");

        englishStrings.put("copyWhatsappNumber", "Copy Whatsapp number");

        englishStrings.put("eye", "eye");
        englishStrings.put("nose", "nose");
        englishStrings.put("hair", "hair");
        englishStrings.put("mouth", "mouth");
        englishStrings.put("eyebrow", "eyebrow");

        englishStrings.put("ear", "ear");
        englishStrings.put("cheek", "cheek");
        englishStrings.put("chin", "chin");
        englishStrings.put("forehead", "forehead");
        // abdomen and stomach are separate keys that both give stomach in English.
        englishStrings.put("abdomen", "stomach");
        englishStrings.put("fingers", "fingers");
        englishStrings.put("head", "head");
        englishStrings.put("body", "body");
        englishStrings.put("hand", "hand");
        englishStrings.put("foot", "foot");
        englishStrings.put("neck", "neck");

        // Many values equal their keys. Storing them anyway makes translate(0, "skull") return
        // skull instead of the missing-key result skull*en.
        englishStrings.put("skull", "skull");
        englishStrings.put("ribcage", "ribcage");
        englishStrings.put("pelvis", "pelvis");
        englishStrings.put("humerus", "humerus");
        englishStrings.put("radius", "radius");
        englishStrings.put("ulna", "ulna");
        englishStrings.put("femur", "femur");
        englishStrings.put("tibia", "tibia");
        englishStrings.put("fibula", "fibula");
        englishStrings.put("clavicle", "clavicle");
        englishStrings.put("scapula", "scapula");
        englishStrings.put("spine", "spine");
        englishStrings.put("sternum", "sternum");

        englishStrings.put("thumb", "thumb");
        // The English and Spanish tables do not hold the same set of keys. Each map answers only
        // for its own keys, and translate never falls back from one language to another.
        englishStrings.put("index", "index finger");
        englishStrings.put("middle", "middle finger");
        englishStrings.put("ring", "ring finger");
        englishStrings.put("pinky", "little finger / pinky");

        englishStrings.put("heart", "heart");
        englishStrings.put("smallintestine", "small intestine");
        englishStrings.put("colon", "colon");
        englishStrings.put("stomach", "stomach");
        englishStrings.put("liver", "liver");
        englishStrings.put("lungs", "lungs");

        englishStrings.put("belajarAnatomi", "Anatomy");
        englishStrings.put("newGame", "New Game");
        englishStrings.put("startGameImmediately", "Tap Timer to Start");
        englishStrings.put("chooseLevel", "Pick your level!");
        englishStrings.put("deleteThisLevelImageMatchingScore", "Reset this level's score?");
        englishStrings.put("yes", "Yes");

        englishStrings.put("no", "No");
        englishStrings.put("installCharliesClassroom", "Learn alphabet, words, math and many more in English!\nInstall Charlie Playground now!");
        englishStrings.put("installCharliesClassroomIOS", "Learn alphabet, words, math and many more in English! Get Charlie Playground from App Store now!");
        englishStrings.put("tapPlayerToReplyQuestion", "Double tap on the player\nto reply the question");
        englishStrings.put("GameOne", "Alphabet Game");
        englishStrings.put("GameTwo", "Words Game");
        englishStrings.put("SusunKata", "Word Scrambling Game");
        englishStrings.put("buttonAnatomy", "Anatomy Game");
        englishStrings.put("visualMemoriGame", "Visual Memory Game");
        englishStrings.put("funPaint", "Paint");
        englishStrings.put("funMusicalInstruments", "Piano");
        englishStrings.put("funFish", "Fish");

        // The same seven story keys are also put into the Spanish table.
        englishStrings.put("mouseAndLion", "El león y el ratón");
        englishStrings.put("peacockAndCrane", "El pavo real y la grulla");
        englishStrings.put("crowAndJug", "El cuervo y la jarra");
        englishStrings.put("bullsAndLion", "Los toros y el león");
        englishStrings.put("boyAndLion", "El niño que gritó lobo");
        englishStrings.put("hareAndTurtle", "La liebre y la tortuga");
        englishStrings.put("antAndElephant", "La hormiga y el elefante");

        englishStrings.put("buttonLearningNumbers", "Number");
        englishStrings.put("buttonLearningTime", "Clock");
        englishStrings.put("buttonGameAddition", "Addition");
        englishStrings.put("buttonGameSubtraction", "Subtraction");
        englishStrings.put("buttonGameMultiplication", "Multiplication");
        englishStrings.put("buttonGameDivision", "Division");

        englishStrings.put("buttonRate", "Rate");

        englishStrings.put("titleGameOneScores", "Alphabet Word Game Score");
        englishStrings.put("titleGameTwoScores", "Word Game Score");
        englishStrings.put("titleGameThreeScores", "Word Scrambling Game Score");

        // Score labels. Each is looked up by its own key, so changing one text does not affect the
        // others that share a screen.
        englishStrings.put("correct", "Correct");
        englishStrings.put("incorrect", "Incorrect");
        englishStrings.put("missed", "Missed");
        englishStrings.put("tenLastScores", "Ten Last Scores");
        englishStrings.put("allScores", "All Scores");
        englishStrings.put("scores", "Scores");

        englishStrings.put("apple", "Apple");
        englishStrings.put("banana", "Banana");
        englishStrings.put("pineapple", "Pineapple");
        englishStrings.put("watermelon", "Watermelon");

        englishStrings.put("copyEmail", "Copy email");
        englishStrings.put("emailAudiobookMessage", "We'd love to hear your opinion. Message us on WhatsApp.");
        // The Spanish table stores the same contact value under this key, so codes 0 and 3 return
        // identical text for it.
        englishStrings.put("obbetiaEmail", "contact@studio.example");
        englishStrings.put("apply", "Apply");

        englishStrings.put("quit", "Quit");
        englishStrings.put("messageQuitFromFunPaint", "Quit from Paint?");
        englishStrings.put("drawing", "Drawing");
        englishStrings.put("storeMenu", "Store");

        englishStrings.put("changeBackground", "Change Background");
        englishStrings.put("eraser", "Eraser");
        englishStrings.put("changeTool", "Change\nTools");
        englishStrings.put("showHideSlider", "Show/Hide Tool Size");
        englishStrings.put("dragToMove", "Drag to Move");
        englishStrings.put("backToMainMenu", "Back to Menu");

        // Family tree labels. Every key in this group is also present in the Spanish table.
        englishStrings.put("belajarFamilyTree", "Family Tree");
        englishStrings.put("grandfather", "Grandfather");
        englishStrings.put("grandmother", "Grandmother");
        englishStrings.put("uncle", "Uncle");
        englishStrings.put("aunt", "Aunt");
        englishStrings.put("father", "Father");
        englishStrings.put("mother", "Mother");
        englishStrings.put("brother", "Brother");
        englishStrings.put("sister", "Sister");
        englishStrings.put("me", "Me");
        englishStrings.put("myFamilyTree", "My Family Tree");

        englishStrings.put("mercury", "Mercury");
        englishStrings.put("venus", "Venus");
        englishStrings.put("earth", "Earth");
        englishStrings.put("mars", "Mars");
        englishStrings.put("jupiter", "Jupiter");
        englishStrings.put("saturn", "Saturn");
        englishStrings.put("uranus", "Uranus");
        englishStrings.put("neptune", "Neptune");
        englishStrings.put("pluto", "Pluto");
        englishStrings.put("sun", "Matahari");
        englishStrings.put("buttonSolarSystem","Solar System");
        englishStrings.put("showOrbit", "Show orbit");
        englishStrings.put("planetSpeed", "Animation speed");
        englishStrings.put("changeBackgroundColor","Background color");
        englishStrings.put("settings","Settings");
        englishStrings.put("soundSolarSystem", "Sound");

        englishStrings.put("clickImageToEnlarge", "Tap the image\nto enlarge");
        englishStrings.put("clickIconToPlaySound", "Tap the icon to play the sound");
        englishStrings.put("fileNotFound","File not found");
        englishStrings.put("englishQuizBuyPremiumDialog","Upgrade to Premium version to continue");
        englishStrings.put("englishQuizShowAd","Watch the ad and remove to options");
        englishStrings.put("englishQuizFinishCongratulation","You did it! All questions completed. Nicely done!");
        englishStrings.put("largerFont","Bigger Font");
        englishStrings.put("showInstruction","Show Instruction");
        englishStrings.put("clickToPlaySound","Tap to listen\nto the audio");
        englishStrings.put("dontShowThisMessageAgain","Don't show this message again");
        englishStrings.put("buyPremiumVersion","Upgrade to\nPremium\nVersion");
        englishStrings.put("turnOnTheInternet","Turn on internet\nconnection\nplease");

        // Embedded \n characters lay these labels out on three lines each when displayed as
        // returned.
        englishStrings.put("PremiumVersionIsBetter","Premium\nVersion\nis better");
        englishStrings.put("clickToPlayOptionAudio", "Tap to listen\nto the pronunciation");
        englishStrings.put("removeTwoOptionsPremium", "Remove some options?");

        englishStrings.put("pencilSize", "Pencil Size");
        englishStrings.put("mathQuizLeftHanded", "Left-side panel");
        englishStrings.put("mathQuizShowAnimation", "Animation");
        englishStrings.put("clickToShowCanvas", "Tap to open the writing board");
        englishStrings.put("clickToMinimizePanel", "Tap to minimize");
        englishStrings.put("tapToChangeTools", "Change Tools");

        englishStrings.put("tapToDelete", "Eraser");
        englishStrings.put("tapToClear", "Clear");
        englishStrings.put("undo", "Undo");
        englishStrings.put("redo", "Redo");

        englishStrings.put("chapter", "Unit");
        englishStrings.put("resetAllChapters", "Reset All Units");
        // The * here is part of the text. A missing-key result instead ends with * followed by two
        // letters, so the two cases differ by where the * appears.
        englishStrings.put("aChapterFinished", "“Unit * completed.\nGo to the next unit?");

        // The newlines split the word itself into Cong, ratu and lation!! on three lines.
        englishStrings.put("congratulation", "Cong\nratu\nlation!!");

        englishStrings.put("youAreSmart", "You are\nAwesome!!");

        englishStrings.put("grade", "Grade");
        englishStrings.put("resetChapter", "Reset Units");
        englishStrings.put("countries", "Countries");

        englishStrings.put("notificationPrice", "Upgrade to the Premium version to unlock all features and remove ads. Just priceXX a month.");

        // Keys with similar names, such as removeTwoOptions, removeTwoOptionsPremium and
        // removeTwoOptionsDialogPremium, are separate entries. Each one has to be put into each
        // table to be found for that language.
        englishStrings.put("watchAdAndRemoveOneOption", "Watch an ad and remove one option?");
        englishStrings.put("watchAdAndRemoveTwoOptions", "Watch an ad and remove two options?");

        englishStrings.put("removeOneOption", "Remove one option?");
        englishStrings.put("removeTwoOptions", "Remove options");
        englishStrings.put("removeSomeOptions","Remove some options?");
        englishStrings.put("removeOptions","Remove\nsemoe options");

        englishStrings.put("adNotAvailable", "Ad is not available");

        // iOS specific strings
        englishStrings.put("notificationPriceIOS", "Upgrade to Pro/Premium to unclock all features and remove ads. Only priceXX for life.");

        englishStrings.put("feedbackToEmail", "We’d love to hear your opinion. Write to us at");
        englishStrings.put("feedbackToWhatsapp", "We'd love to hear your opinion. Message us on WhatsApp.");
        englishStrings.put("openWhatsapp", "Open WhatsApp");
        englishStrings.put("open", "Open");
        englishStrings.put("wrongAnswer", "Wrong answer");
        englishStrings.put("answerFirst","Answer the question to continue");
        englishStrings.put("ratePlaystore", "Your opinion matters to us. Rate us on Google Play.");
        englishStrings.put("premiumGivesMore","Premium gives you more");
        englishStrings.put("toutube","to YouTube");
        englishStrings.put("resetProgress","Reset");
        englishStrings.put("chooseCountry","Choose\nyour country");
        englishStrings.put("store", "Store");
        englishStrings.put("mathInEnglish", "Math quiz in English");
        englishStrings.put("premiumOnly", "Premium only");
        englishStrings.put("restart", "Reset");
        // gradeXX is plain text in the value and is returned unchanged.
        englishStrings.put("resetGradeNo", "Grade gradeXX Quiz");
        englishStrings.put("textUILanguage", "User Interface Language");
        englishStrings.put("malaysian", "Malaysian");
        englishStrings.put("indonesian", "Bahasa Indonesia");
        englishStrings.put("about", "About");
        englishStrings.put("removeOneOptionPremium","Remove one option?");
        englishStrings.put("removeTwoOptionPremium","Remove two option?");
        englishStrings.put("MathEnglishOnlyPremium","The English math quiz\nis available in Premium.");
        englishStrings.put("mathInEnglishSettings","Math Quiz in English");

        // The value starts with the literal word appVersion, returned unchanged. The \n\n pairs
        // leave blank lines between paragraphs.
        englishStrings.put("aboutInfo", "Aprende con Jose appVersion\nA fun educational app, lovingly crafted to help children learn through play.\n\n(c) Copyright 2015 - 2026 Example Studio\n\nInstagram: @exampleapp.en\nWhatsapp: +6280000000000");

        englishStrings.put("pronunciation","Pronunciation");
        englishStrings.put("spanish","Español");
        englishStrings.put("spanish_of_latinamerica","Spanish (Latin America)");
        englishStrings.put("spanish_of_spain","Spanish (Spain)");
        englishStrings.put("english","English");
        englishStrings.put("removeOneOptionDialog","Watch an ad and remove one option?");
        englishStrings.put("removeTwoOptionsDialog","Watch an ad and remove two options?");
        englishStrings.put("removeOneOptionDialogPremium","Remove one option?");
        englishStrings.put("removeTwoOptionsDialogPremium","Remove two options?");
        englishStrings.put("resetQuizzes","Reset Quizzes");
        englishStrings.put("removeOptionsTooltip","Remove\noptions");

        // Runs after every English put. The constructor's only later step writes to
        // spanishEuroStrings, which does not depend on spanishStrings being filled, so moving this
        // call within the constructor changes no stored value.
        loadSpanishStrings();

        //Spanish Euro
        spanishEuroStrings.put("settings", "Ajustes");
        // As filled here, only these two keys have Spain overrides. Every other Spanish key
        // returns its spanishStrings value whatever the region.
        spanishEuroStrings.put("controlbuttons05", "Ajustes");
    }

    /**
     * Turns a key into display text for a language code. Codes 1 to 5 select Indonesian, Malay,
     * Spanish, Portuguese and Italian; any other int, including 0 and negatives, selects English.
     * A missing key returns the key with a marker appended, for example translate(5, "ok") gives
     * ok*it while translate(0, "ok") gives OK. A null key gives the string null followed by the
     * marker, because string concatenation writes null.
     */
    public final String translate(int language, String text){
        // Both prints run on every call before the lookup, so each translation writes two lines to
        // standard output.
        System.out.println("getWords: " + text);
        System.out.println("getWordsxxx: " + language);
        // No case uses break. Every branch ends in a return on both of its paths, so control never
        // falls through into the next case.
        switch (language) {
            case 1: // Indonesian
                // containsKey is tested rather than checking get for null. A key deliberately
                // mapped to null would therefore return null instead of the marker.
                if (indonesianStrings.containsKey(text))
                    return indonesianStrings.get(text);
                // Missing-key result; for example translate(1, "close") gives close*id when the
                // Indonesian table has no entry for close.
                return text + "*id";
            case 2: // Malay
                if (malayStrings.containsKey(text))
                    return malayStrings.get(text);
                return text + "*my";
            case 3: // Spanish
                // Spanish text is returned only for keys present here. An entry put into
                // spanishEuroStrings alone still yields key*es, because the override table is
                // never checked for a key missing from spanishStrings.
                if (spanishStrings.containsKey(text)) {

                    // The region is read on every call, so changing context.settings.language
                    // takes effect on the next translate without rebuilding any map.
                    System.out.println("getSpanishEuro: " + context.settings.language);

                    // region "0" uses the Spain overrides where one exists
                    if(context.settings.language.equalsIgnoreCase("0")){
                        // equalsIgnoreCase on a digit string behaves like equals, so only exactly
                        // "0" selects this branch; values like "00" or " 0" do not. With region
                        // "0", settings returns Ajustes, while with region "1" the same key
                        // returns Configuración.
                        if(spanishEuroStrings.containsKey(text)){
                            System.out.println("Euro");
                            return spanishEuroStrings.get(text);
                        }
                    }

                    // Reached when the region is not "0", and also when it is "0" but no override
                    // exists; for example close with region "0" still returns Cerrar.
                    System.out.println("latam");
                    return spanishStrings.get(text);
                }

                // Spanish missing-key result, for example hello*es.
                return text + "*es";
            case 4: // Portuguese
                // Portuguese lookup for code 4, using the same key-or-marker rule as the other
                // languages.
                if (portugueseStrings.containsKey(text))
                    return portugueseStrings.get(text);
                return text + "*pt";
            case 5: // Italian
                // Italian lookup for code 5, using the same key-or-marker rule.
                if (italianStrings.containsKey(text))
                    return italianStrings.get(text);
                return text + "*it";
            // Reached for 0 and for every code outside 1 to 5.
            default: //English
                if (englishStrings.containsKey(text))
                    return englishStrings.get(text);
                // English missing-key result, for example hello*en. There is no further fallback.
                return text + "*en";
        }
    }

    /**
     * Fills spanishStrings using only put calls and never clears the map. Calling it again
     * therefore restores these values over any changed by other code, but keeps keys added
     * elsewhere. The constructor calls it once, before the Spain overrides are added.
     */
    public final void loadSpanishStrings() {
        spanishStrings.put("premiumESIOS", "Versión Premium");
		spanishStrings.put("premium", "Versión Premium");
        spanishStrings.put("premium_subs_autorenewal_monthly", "Versión Premium");
		spanishStrings.put("premium_subs_autorenewal_yearly", "Premium Version");
        spanishStrings.put("sku_animals", "Animales Extras");
        spanishStrings.put("sku_cerdas", "Libros Extras");

        spanishStrings.put("premiumSubsWeeklyIDIOS", "Premium Version");
        spanishStrings.put("premiumSubscriptionAutoRenewalMonthlyIDIOS", "Premium Monthly");
		spanishStrings.put("premiumSubscriptionAutoRenewalYearlyIDIOS", "Premium Yearly");
		spanishStrings.put("cerdasIDIOS", "Libros Extras");
		spanishStrings.put("animalIDIOS", "Animales Extras");

        spanishStrings.put("premiumPTIOS", "Premium Version");
        spanishStrings.put("premiumSubsWeeklyPTIOS", "Premium Version");
        spanishStrings.put("premiumSubscriptionAutoRenewalMonthlyPTIOS", "Premium Version");
		spanishStrings.put("premiumSubscriptionAutoRenewalYearlyPTIOS", "Premium Version");
		spanishStrings.put("cerdasESIOS", "Libros Extras");
		spanishStrings.put("animalESIOS", "Animais Extras");

        spanishStrings.put("close", "Cerrar");
        spanishStrings.put("ok", "OK");
        spanishStrings.put("cancel", "Cancelar");
        // duration and lifetime are two keys that give the same text, DE POR VIDA.
        spanishStrings.put("duration", "DE POR VIDA");
    	spanishStrings.put("lifetime", "DE POR VIDA");
        spanishStrings.put("montly","mensual");
        spanishStrings.put("yearly","anual");
        spanishStrings.put("1year", "1 año");
        spanishStrings.put("1month", "1 mes");
        spanishStrings.put("perMonth", "al mes");
        spanishStrings.put("perYear", "/ año");
        spanishStrings.put("star", "estrela");
        spanishStrings.put("circle", "circulo");
        spanishStrings.put("love", "amor");
        spanishStrings.put("triangle", "triángulo");

        // This group includes thereWereError and purchaseError, which the English table does not
        // have, so translate(0, "purchaseError") returns purchaseError*en.
        spanishStrings.put("pleaseWait","Espere por favor..");
        spanishStrings.put("purchaseSuccessful", "Compra exitosa. Gracias!");
        spanishStrings.put("noInternet", "No hay conexión a internet");
        spanishStrings.put("thereWereError", "Hubo errores");
        spanishStrings.put("purchaseError", "La compra falló.\nPor favor revise su conexion a internet.");
        spanishStrings.put("purchaseCancelled", "Compra cancelada.");

        spanishStrings.put("subsYearlyPremiumActivated", "Esta usando la versión Premium. \nLas suscripciones se renuevan automáticamente. \nPuede cancelar las suscripciones en cualquier momento");
        spanishStrings.put("subsMonthlyPremiumActivated", "Estás usando la versión Premium.\nLas suscripciones se renuevan automáticamente.\nPuedes cancelar tu suscripción en cualquier momento desde tu cuenta de Google Play.");
        spanishStrings.put("premiumForever", "Estás usando la versión Premium.\nEsta versión Premium es de por vida.");
        spanishStrings.put("premiumDescription", "Desbloquea todas las funciones y elimina los anuncios.\nEsta versión Premium es de por vida.");
        spanishStrings.put("animalProductDescriptionActivated", "Se pueden ver más animales en el zoológico.");
        spanishStrings.put("animalProductTitleActivated", "EXTRA ANIMALES");
        spanishStrings.put("animalProductDescription", "Agrega animales adicionales al zoológico. \nActivo permanente");
        spanishStrings.put("cerdasProductDescriptionActivated", "Se pueden ver libros adicionales en el menú de aprendizaje de frases y oraciones");
        spanishStrings.put("cerdasProductTitleActivated", "LIBROS EXTRA");
        spanishStrings.put("cerdasProductDescription", "Desbloquea libros adicionales en el menú de aprendizaje de frases \nActivo permanente");
        spanishStrings.put("noAds", "Sin anuncios");

        spanishStrings.put("unlockAllPremiumFeatures", "Acceso completo");
        spanishStrings.put("ExtraBooks", "Libros Extras");
        spanishStrings.put("ExtraAnimals", "Animales Ekstras");

        // correctFigure stays literal, and the \n moves the second half of the sentence onto its
        // own line.
        spanishStrings.put("dragToContinue", "Arrastra correctFigure al recuadro\npara continuar");
        spanishStrings.put("subsPremiumDescription", "Desbloquea todas las funciones y elimina los anuncios.\nLas suscripciones se renuevan automáticamente.\nPuedes cancelar tu suscripción en cualquier momento desde tu cuenta de Google Play.");
        spanishStrings.put("purchaseRestored", "Las compras han sido restauradas");
        spanishStrings.put("premiumForeverIsActive", "Ha comprado la versión Premium anteriormente");
        spanishStrings.put("premiumVersionActiveForever", "Premium Version (Activa permanente)");
        spanishStrings.put("premiumVersionActiveMonthly", "Versión Premium (1 mes)");
        spanishStrings.put("premiumVersionActiveYearly", "Versión Premium (1 año)");
        spanishStrings.put("storeHelp", "Presione el botón Restaurar para restaurar sus productos comprados anteriormente");

        spanishStrings.put("gameWordMakerInfo", "Actualiza a la versión Premium para desbloquear todos los niveles.");
        spanishStrings.put("gameWordMakerInfoTitle", "Aprende con Jose");
        spanishStrings.put("learningTimeInfo", "Compre la versión Premium para obtener acceso completo.");
        spanishStrings.put("deleteScores", "Reiniciar");
        // The letter spacing is stored as part of the value, and translate returns it unchanged.
        spanishStrings.put("drophere", "P O N L O A Q U I");
        spanishStrings.put("drophereFull", "C O M P L E T O");
        spanishStrings.put("offlineAdText", "Active la versión Premium para eliminar todos los anuncios y desbloquear todas las funciones. Por solo priceXX / mes");

        spanishStrings.put("perLifetime", " de por vida");
        spanishStrings.put("toYouTube", "a YouTube");
        spanishStrings.put("nextQuestion", "Próxima Pregunta");
        spanishStrings.put("repeat", "repetir");
        spanishStrings.put("learningNumbersInfo", "Actualiza a la versión Premium para aprender los números hasta el 99.");
        spanishStrings.put("storyTellerInfo", "Story Teller");
        spanishStrings.put("storyTeller_narrator", "Maria Example");
        spanishStrings.put("storyTeller_narrator_medsos", "Instagram: storyteller.example");
        spanishStrings.put("LearningMath", "Active la versión Premium para desbloquear todas las funciones.");
        spanishStrings.put("mathSideboardInfo", "Active la versión Premium\npara conseguir 50 pelotas/naranjas");
        spanishStrings.put("offlineAdTextTwoButtons", "Active la versión premium para desbloquear estas funciones");
        spanishStrings.put("offlineAdTextTwoButtonsiOS", "Compre la versión premium para desbloquear estas funciones.\nLa versión premium está activa para siempre..");
        spanishStrings.put("restoreFailed", "Restauración fallida.");
        spanishStrings.put("offlineAdTextWatchAd", "Vea el anuncio o activa la versión Premium para desbloquear esta functión");
        spanishStrings.put("imageAttribution", "Info");
        spanishStrings.put("imageAttributionMessage", "Image created by ARTIST from WEBSITE");
        spanishStrings.put("learningExtraStuffInfo", "Activa la versión Premium para conseguir 50 frutas/animales. \n\nVersión gratuita: Frutas: 7 | Animales: 7\nPremium: Frutas: 13 | Animales: 19");
        spanishStrings.put("pleaseSendYourFeedbackAboutThisLesson", "Envíe sus comentarios sobre esta lección a nuestro número de WhatsApp. Gracias.");
        spanishStrings.put("continueAfterAd", "La lección continuará después del anuncio. Espere por favor..");
        spanishStrings.put("dragToResize", "Arrastra para cambiar el tamaño");
        spanishStrings.put("tapToClose", "Toca para cerrar");
        spanishStrings.put("reset", "Reiniciar");
        spanishStrings.put("offlineAdTextIOS", "Compre la versión Premium para desbloquear todas las funciones.");

        spanishStrings.put("notificationPrice", "Actualiza a la versión Premium para desbloquear todas las funciones y eliminar los anuncios. Solo priceXX al mes.");
        spanishStrings.put("update", "UPDATE");
        spanishStrings.put("obsoleteMessage", "Esta versión está obsoleta.\nActualice a la nueva versión.");
        spanishStrings.put("restore", "Restaurar");
        spanishStrings.put("restoreMessage", "Para restaurar la versión Pro/Premium, toca el botón Restaurar.");
        spanishStrings.put("restoringPurchase", "Restaurando la versión Pro/Premium. Espere por favor..");

        spanishStrings.put("kelasa", "Abecedario");
        spanishStrings.put("kelasb", "Sílabas abiertas");
        spanishStrings.put("kelasc", "Sílabas cerradas");
        spanishStrings.put("kelasmembacasatu", "Frases");
        spanishStrings.put("belajarNamaBinatang","Animales");
        spanishStrings.put("belajarNamaBuah","Frutas");
        spanishStrings.put("belajarHurufInggris", "Alfabeto inglés");
        spanishStrings.put("colorButton", "Colores");
        spanishStrings.put("controlbuttons11", "Tienda");
        // Base value for code 3. The override table replaces it with Ajustes when the region is
        // "0".
        spanishStrings.put("controlbuttons05", "Configuración");
        spanishStrings.put("btInfo", "Ayuda");
        spanishStrings.put("about", "Acerca");
        spanishStrings.put("feedback", "Feedback");

        spanishStrings.put("whatsappFeedbackInfo", "Envíe sus comentarios a nuestro número de Whatsapp");
        spanishStrings.put("showMeaningTooltip", "Show meaning");
        spanishStrings.put("hideMeaningTooltip", "Hide meaning");
        spanishStrings.put("showLatinTextTooltip", "Show Latin Text");
        spanishStrings.put("hideLatinTextTooltip", "Hide Latin Text Text Latin");
        spanishStrings.put("dragToResizeSideboardTooltip", "Arrastre para cambiar el tamaño");

        spanishStrings.put("autoScrollONTooltip", "Autroscroll ON");
        spanishStrings.put("autoScrollOFFTooltip", "Autroscroll OFF");

        spanishStrings.put("darkModeONTooltip", "Dark Mode");
        spanishStrings.put("darkModeOFFTooltip", "Light Mode");

        spanishStrings.put("copyWhatsappNumber", "Copiar número de Whatsapp");

        spanishStrings.put("eye", "ojo");
        spanishStrings.put("nose", "nariz");
        spanishStrings.put("hair", "cabello");
        spanishStrings.put("mouth", "boca");
        spanishStrings.put("eyebrow", "ceja");
        spanishStrings.put("ear", "oreja");
        spanishStrings.put("cheek", "mejilla");
        spanishStrings.put("chin", "barbilla");
        spanishStrings.put("forehead", "frente");
        spanishStrings.put("abdomen", "barriga");
        spanishStrings.put("fingers", "dedo");
        spanishStrings.put("head", "cabeza");
        spanishStrings.put("body", "cuerpo");
        spanishStrings.put("hand", "mano");
        // leg, together with chest, arm, knee and palm further down, exists only in this table
        // among the filled ones. Looking any of them up with code 0 gives the marker.
        spanishStrings.put("leg", "pierna");
        spanishStrings.put("neck", "cuello");

        spanishStrings.put("skull", "cráneo");
        spanishStrings.put("ribcage", "caja torácica");
        spanishStrings.put("pelvis", "pelvis");
        spanishStrings.put("humerus", "húmero");
        spanishStrings.put("radius", "radio");
        spanishStrings.put("ulna", "cúbito");
        spanishStrings.put("femur", "fémur");
        spanishStrings.put("tibia", "tibia");
        spanishStrings.put("fibula", "peroné");
        spanishStrings.put("clavicle", "clavícula");
        spanishStrings.put("scapula", "escápula");
        spanishStrings.put("spine", "columna vertebral");
        spanishStrings.put("sternum", "esternón");

        // Finger keys here are indexfinger, middlefinger and ringfinger, each matched only by that
        // exact spelling.
        spanishStrings.put("thumb", "pulgar");
        spanishStrings.put("indexfinger", "índice");
        spanishStrings.put("middlefinger", "medio");
        spanishStrings.put("ringfinger", "anular");
        spanishStrings.put("pinky", "meñique");
        spanishStrings.put("palm", "palma");

        spanishStrings.put("heart", "corazón");
        spanishStrings.put("intestine", "intestino delgado");
        spanishStrings.put("colon", "intestino grueso");
        spanishStrings.put("stomach", "estómago");
        spanishStrings.put("liver", "hígado");
        spanishStrings.put("lungs", "pulmones");
        spanishStrings.put("chest", "pecho");
        spanishStrings.put("foot", "pie");
        spanishStrings.put("arm", "brazo");
        spanishStrings.put("knee", "rodilla");

        spanishStrings.put("belajarAnatomi", "Anatomía");
        spanishStrings.put("newGame", "Nuevo juego");
        spanishStrings.put("startGameImmediately", "Toca para comenzar");
        spanishStrings.put("chooseLevel", "Elige un nivel");
        spanishStrings.put("deleteThisLevelImageMatchingScore", "¿Reiniciar el puntaje de este nivel?");
        spanishStrings.put("yes", "Sí");
        spanishStrings.put("no", "No");
        spanishStrings.put("installCharliesClassroom", "¡Aprende el abecedario, palabras, matemáticas y mucho más en inglés!\n¡Instala Charlie Playground ahora!");
        spanishStrings.put("installCharliesClassroomIOS", "¡Aprende el alfabeto, palabras, matemáticas y mucho más en inglés! ¡Descarga Charlie Playground desde la App Store ahora!");
        spanishStrings.put("tapPlayerToReplyQuestion", "Toca dos veces a José\npara repetir la pregunta.");
        spanishStrings.put("GameOne", "Juego del abecedario");
        spanishStrings.put("GameTwo", "Juego de palabras");
        spanishStrings.put("SusunKata", "Ordena la oración");
        spanishStrings.put("buttonAnatomy", "Juego de anatomía");
        spanishStrings.put("visualMemoriGame", "Encuentra las parejas");
        spanishStrings.put("funPaint", "Dibuja y colorea");
        spanishStrings.put("funMusicalInstruments", "Piano");
        spanishStrings.put("funFish", "Fish");

        spanishStrings.put("mouseAndLion", "El león y el ratón");
        spanishStrings.put("peacockAndCrane", "El pavo real y la grulla");
        spanishStrings.put("crowAndJug", "El cuervo y la jarra");
        spanishStrings.put("bullsAndLion", "Los toros y el león");
        spanishStrings.put("boyAndLion", "El niño que gritó lobo");
        spanishStrings.put("hareAndTurtle", "La liebre y la tortuga");
        spanishStrings.put("antAndElephant", "La hormiga y el elefante");

        spanishStrings.put("buttonLearningNumbers", "Numeros");
        spanishStrings.put("buttonLearningTime", "Relojito");
        spanishStrings.put("buttonGameAddition", "Suma");
        spanishStrings.put("buttonGameSubtraction", "Resta");
        spanishStrings.put("buttonGameMultiplication", "Multiplicación");
        spanishStrings.put("buttonGameDivision", "División");

        spanishStrings.put("buttonRate", "Rate");

        spanishStrings.put("titleGameOneScores", "Juego del abecedario");
        spanishStrings.put("titleGameTwoScores", "Juego de palabras");
        spanishStrings.put("titleGameThreeScores", "Ordena la oración");

        spanishStrings.put("correct", "Correctas");
        spanishStrings.put("incorrect", "Incorrectas");
        spanishStrings.put("missed", "Sin respuesta");
        spanishStrings.put("tenLastScores", "Últimas 10 preguntas");
        spanishStrings.put("allScores", "Puntaje total");
        spanishStrings.put("scores", "Resultados");
        // book is put only into the Spanish table.
        spanishStrings.put("book", "Libro");

        // Fruit names are stored in lower case here and capitalised in the English table;
        // translate returns each exactly as stored.
        spanishStrings.put("apple", "manzana");
        spanishStrings.put("banana", "plátano");
        spanishStrings.put("pineapple", "piña");
        spanishStrings.put("watermelon", "sandía");

        spanishStrings.put("copyEmail", "Copiar email");
        spanishStrings.put("emailAudiobookMessage", "Nos encantaría conocer tu opinión. Escríbenos por WhatsApp.");
        spanishStrings.put("obbetiaEmail", "contact@studio.example");
        spanishStrings.put("apply", "Abrir");

        spanishStrings.put("quit", "Salir");
        spanishStrings.put("messageQuitFromFunPaint", "¿Salir de Dibuja y colorea?");
        spanishStrings.put("drawing", "Pinta");
        spanishStrings.put("storeMenu", "Tienda");

        spanishStrings.put("changeBackground", "Cambiar Fondo");
        spanishStrings.put("eraser", "Borrador");
        spanishStrings.put("changeTool", "Cambiar\nHerramientas");
        spanishStrings.put("showHideSlider", "Mostrar/Ocultar Tamaño de Herramienta");
        spanishStrings.put("dragToMove", "Arrastrar para Mover");
        spanishStrings.put("backToMainMenu", "Volver al Menú");

        spanishStrings.put("belajarFamilyTree", "Árbol Genealógico");
        spanishStrings.put("grandfather", "Abuelo");
        spanishStrings.put("grandmother", "Abuela");
        spanishStrings.put("uncle", "Tío");
        spanishStrings.put("aunt", "Tía");
        spanishStrings.put("father", "Padre");
        spanishStrings.put("mother", "Madre");
        spanishStrings.put("brother", "Hermano");
        spanishStrings.put("sister", "Hermana");
        spanishStrings.put("me", "Yo");
        spanishStrings.put("myFamilyTree", "Mi Árbol Genealógico");

        spanishStrings.put("mercury", "Mercurio");
        spanishStrings.put("venus", "Venus");
        spanishStrings.put("earth", "Tierra");
        spanishStrings.put("mars", "Marte");
        spanishStrings.put("jupiter", "Júpiter");
        spanishStrings.put("saturn", "Saturno");
        spanishStrings.put("uranus", "Urano");
        spanishStrings.put("neptune", "Neptuno");
        spanishStrings.put("pluto", "Plutón");
        spanishStrings.put("sun", "El Sol");
        spanishStrings.put("buttonSolarSystem","Sistema Solar");
        spanishStrings.put("showOrbit", "Mostrar órbitas");
        spanishStrings.put("planetSpeed", "Velocidad de animación");
        spanishStrings.put("changeBackgroundColor","Color de fondo");
        // Same key as the English settings entry; with region "0" the override table answers with
        // Ajustes instead.
        spanishStrings.put("settings","Configuración");
        spanishStrings.put("soundSolarSystem", "Sonido");
        // Where a put sits within this method has no effect on the result, because each key is
        // stored independently; only a repeated put of the same key depends on order.
        spanishStrings.put("removeTwoOptions", "Quitar\nopciones");

        spanishStrings.put("clickImageToEnlarge", "Toca la imagen\npara ampliarla.");
        spanishStrings.put("clickIconToPlaySound", "Toca el ícono para reproducir el sonido.");
        spanishStrings.put("fileNotFound","Archivo no encontrado");
        // The spanishQuiz keys live only in this table. The englishQuiz keys that follow are also
        // in the English table, so codes 0 and 3 each resolve them with their own text.
        spanishStrings.put("spanishQuizBuyPremiumDialog","Disfruta de todas las funciones con Premium");
        spanishStrings.put("spanishQuizShowAd","Mira el anuncio y elimina dos opciones");
        spanishStrings.put("spanishQuizFinishCongratulation","¡Lo lograste! Todas las preguntas completadas. ¡Muy bien hecho!");
        spanishStrings.put("largerFont","Texto más grande");
        spanishStrings.put("showInstruction","Mostrar instrucciones");
        spanishStrings.put("clickToPlaySound","Toca para escuchar\nel audio");
        spanishStrings.put("dontShowThisMessageAgain","No volver a mostrar este mensaje");
        spanishStrings.put("buyPremiumVersion","Actualiza\na la versión\nPremium");
        spanishStrings.put("turnOnTheInternet","Enciende la conexión\na internet\npor favor");

        spanishStrings.put("PremiumVersionIsBetter","La versión\nPremium\nes mejor");
        spanishStrings.put("clickToPlayOptionAudio", "Toca para escuchar\nla pronunciación");
        spanishStrings.put("removeTwoOptionsPremium", "¿Eliminar algunas opciones?");

        spanishStrings.put("englishQuizBuyPremiumDialog","Activa Premium para continuar con la siguiente unidad");
        spanishStrings.put("englishQuizShowAd","Mira el anuncio y quita las opciones");
        spanishStrings.put("englishQuizFinishCongratulation","¡Lo lograste! Todas las preguntas completadas. ¡Muy bien!");

        spanishStrings.put("pencilSize", "Tamaño del Lápiz");
        spanishStrings.put("mathQuizLeftHanded", "Panel izquierdo");
        spanishStrings.put("mathQuizShowAnimation", "Activar animaciones");
        spanishStrings.put("clickToShowCanvas", "Toca para abrir la pizarra");
        spanishStrings.put("clickToMinimizePanel", "Toca para minimizar");
        spanishStrings.put("tapToChangeTools", "Cambiar\nHerramientas");

        spanishStrings.put("tapToDelete", "Borrador");
        spanishStrings.put("tapToClear", "Borrar");
        spanishStrings.put("undo", "Deshacer");
        spanishStrings.put("redo", "Rehacer");

        spanishStrings.put("chapter", "Unidad");
        spanishStrings.put("resetAllChapters", "Restablecer el progreso\nde todas las unidades");
        spanishStrings.put("aChapterFinished", "Unidad * completada.\n¿Ir a la siguiente unidad?");

        // The newlines split the word over three lines.
        spanishStrings.put("congratulation", "¡Feli\ncitacio\nnes!!");

        spanishStrings.put("youAreSmart", "¡Eres\nIncreíble!!");

        spanishStrings.put("grade", ".\u00B0 de primaria");
        spanishStrings.put("resetChapter", "Reiniciar el quiz\nde la unidad");
        spanishStrings.put("countries", "Países");

        spanishStrings.put("feedbackToWhatsapp", "Nos encantaría conocer tu opinión. Escríbenos por WhatsApp.");
        spanishStrings.put("feedbackToEmail", "Nos encantaría conocer tu opinión. Escríbenos a");
        spanishStrings.put("openWhatsapp", "Abrir WhatsApp");
        spanishStrings.put("open", "Abrir");
        spanishStrings.put("wrongAnswer", "Respuesta incorrecta");
        spanishStrings.put("answerFirst","Responde la pregunta para continuar");
        spanishStrings.put("ratePlaystore", "Tu opinión es importante para nosotros. Califícanos en Google Play.");

        spanishStrings.put("notificationPriceIOS", "Actualiza a la versión Premium para desbloquear todas las funciones y eliminar los anuncios. Solo priceXX de por vida.");

        spanishStrings.put("premiumGivesMore","Premium te ofrece más");
        spanishStrings.put("toutube","a YouTube");
        spanishStrings.put("resetProgress","Reiniciar\nprogreso");
        spanishStrings.put("chooseCountry","Elige\ntu país");
        spanishStrings.put("store", "Tienda");

        spanishStrings.put("mathInEnglish", "Matemáticas en inglés");

        spanishStrings.put("premiumOnly", "Disponible solo en Premium");
        spanishStrings.put("restart", "Reiniciar");
        spanishStrings.put("resetGradeNo", "Quiz de gradeXX .\u00BA grado");
        // These three keys carry the same values here as in the English table, so codes 0 and 3
        // return identical text for them.
        spanishStrings.put("textUILanguage", "User Interface Language");
        spanishStrings.put("malaysian", "Malaysian");
        spanishStrings.put("indonesian", "Bahasa Indonesia");
        spanishStrings.put("MathEnglishOnlyPremium","Matemáticas en inglés:\ndisponible en Premium.");
        spanishStrings.put("mathInEnglishSettings","Quiz de matemáticas\nen inglés");

        // The Spanish about text also begins with the literal word appVersion, returned as stored.
        spanishStrings.put("aboutInfo", "Aprende con Jose appVersion\nUna app educativa y divertida, creada con cariño para que los niños aprendan mientras juegan.\n\n(c) Copyright 2015 - 2026 Example Studio\n\nInstagram: @exampleapp.es\nWhatsapp: +6280000000000");

        spanishStrings.put("pronunciation","Pronunciación");
        spanishStrings.put("spanish","Español");
        spanishStrings.put("english","Inglés");
        spanishStrings.put("spanish_of_latinamerica","Español (Latinoamérica)");
        spanishStrings.put("spanish_of_spain","Español (España)");

        spanishStrings.put("removeOneOptionDialog","¿Quieres ver un anuncio para eliminar una opción?");
        spanishStrings.put("removeTwoOptionsDialog","¿Quieres ver un anuncio para eliminar dos opciones?");
        spanishStrings.put("removeOneOptionDialogPremium","Eliminar una opción?");
        spanishStrings.put("removeTwoOptionsDialogPremium","Eliminar dos opciones?");
        spanishStrings.put("resetQuizzes","Reiniciar quizzes");
        // Last Spanish entry. The Spain overrides are put into spanishEuroStrings by the
        // constructor after this method returns.
        spanishStrings.put("removeOptionsTooltip","Eliminar\nopciones");

    }
}
