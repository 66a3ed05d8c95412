/*
 * Drives an English quiz screen built on a stage of actors: it parses quiz text, manages the
 * screen's sounds and skins, and shows and hides overlay panels. Text helpers split question text
 * into dialog lines, an [in] block and numbered keys, and getQuizIndexFor reads the saved entries
 * in lastQuiz. loadAssets and loadOptionAudios request skin packs and sound clips through the
 * asset manager shared on mygdxgame. dispose releases those clips, fonts, particles, dialogs and
 * finally the stage. Outside events arrive as integer codes in fromMainActivity, which the two
 * remove-two-options flags gate. hideHowTo also saves the instruction choice in the game settings.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;

import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvas;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogFinishWithNextChapterButtonDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogQuizFinishedMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.MessageDialogShowAdMathQuizDisposable;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.DialogLine;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.LastQuiz;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SkinMathQuiz;

import java.io.PrintStream;

import unnamed.LogUtil;
import unnamed.EmptyWidget;
import unnamed.ActorLayout;
import unnamed.CountryLabel;
import unnamed.AssetChecker;
import unnamed.RolloutParameterAdapter;
import unnamed.VictoryPanelAction;
import unnamed.BaseScreen;
import unnamed.ActorGroup;
import unnamed.BitmapFont;
import unnamed.Soundtrack;
import unnamed.GameSettings;
import unnamed.GameStage;
import unnamed.Actions;
import unnamed.TextLabel;
import unnamed.SoundEffect2;
import unnamed.BuilderSource;
import unnamed.SkinPack;
import unnamed.ParticleEffectActor;
import unnamed.ObjectArray;
import unnamed.App;
import unnamed.ImageActor;
import unnamed.ImageButton;
import unnamed.Interpolation;
import unnamed.ButtonTable;
import unnamed.Touchable;
import unnamed.MainScreen;
import unnamed.SdkRuntimeException;
import unnamed.AssetDescriptor;
import unnamed.ArcIndicator;

public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
    /**
     * dispose sets this to true as its first step, and no shown code resets it, so it marks a
     * screen whose resources are being or have been released.
     */
    private boolean disposing = false;

    private DrawingCanvas drawingCanvas;
    private BitmapFont fontYouWin;
    private BitmapFont fontYouGoodJob;
    private CountryLabel tooltipRemoveTwoOptions;
    private ParticleEffectActor particleQuizFinished, particleQuizBallonFinished;
    private ParticleEffectActor particleLoveFingers, particleRemoveTwoOptions;

    private MessageDialogQuizFinishedMathQuizDisposable dialogQuizFinishedDisposable;
    private MessageDialogShowAdMathQuizDisposable dialogShowAdMathQuizDisposable;
    private MessageDialogFinishWithNextChapterButtonDisposable dialogNextChapterButtonDisposable;
    private SkinPack catIdleAtlas, catFunAtlas, catSadAtlas, catSingleFrameAtlas;

    private SkinMathQuiz mySkin;
    private LastQuiz lastQuiz;

    private ImageActor buttonMinimizeTable;
    private ActorLayout<ImageActor> buttonMinimizeTableContainer;
    private ArcIndicator clickAnimationDisposable;
    private ButtonTable containScrollChildTableC;
    private ActorLayout containerButtonShowCanvas;
    private ActorGroup howToGroup;
    private ImageButton ibInstruction;
    private ImageActor imBlackHowTo;
    private ImageActor imBunting;
    private ImageActor imCongratulations;
    private ImageActor insertImageOrSound;
    private TextLabel labGoodJob;
    private TextLabel labYouWin;
    private Soundtrack questionMusic;
    private Soundtrack soundtrack;
    private ImageActor splash;
    private GameStage stage;

    private EmptyWidget stackInsertImageOrSound = new EmptyWidget();
    private ActorGroup groupStackInsertImageOrSound = new ActorGroup();
    /**
     * While this is false, code 8023 in fromMainActivity re-enables the ad and remove-two-options
     * buttons; once true, that code does nothing.
     */
    private boolean twoOptionsRemoved = false;
    /**
     * Gate for code 8022 in fromMainActivity: the options are animated away only while this is
     * true.
     */
    private boolean readyToRemoveTwoOptions = false;

    /**
     * Kept as the text "1" or "0" rather than a boolean; hideHowTo sets it from the instruction
     * checkbox and copies it into the saved game settings.
     */
    String showInstruction = "0";
    /**
     * Uses the same "1"/"0" text convention as showInstruction and is read through
     * getShowAnimation.
     */
    String showAnimation = "1";

    /**
     * Holds the bare names passed to loadOptionAudios, not the built asset paths; a name is added
     * even when loading its clip fails.
     */
    public ObjectArray<String> optionAudios = new ObjectArray<String>();
    private MainScreen mygdxgame;
    /**
     * Sets the disposing flag first, then releases every owned resource. Only soundtrack and
     * questionMusic are null-checked; every other field used here is dereferenced directly, so all
     * of them must exist before this runs. soundtrack is stopped only while playing, whereas
     * questionMusic is always stopped before its dispose. The shown texture and option audios go
     * through their own helpers, then the skin and screen assets are released, and the stage is
     * disposed last.
     */
    @Override
    public void dispose() {
        this.disposing = true;
        Soundtrack soundtrack = this.soundtrack;
        if (soundtrack != null && soundtrack.isPlaying()) {
            this.soundtrack.stop();
        }
        this.drawingCanvas.dispose();
        this.fontYouWin.dispose();
        this.fontYouGoodJob.dispose();
        this.fontMiniBoard.dispose();
        this.fontNameTaq.dispose();
        this.clickAnimationDisposable.dispose();
        this.tooltipRemoveTwoOptions.dispose();
        this.particleQuizFinished.dispose();
        this.particleQuizBallonFinished.dispose();
        this.particleLoveFingers.dispose();
        this.particleRemoveTwoOptions.dispose();
        this.dialogQuizFinishedDisposable.dispose();
        this.dialogNextChapterButtonDisposable.dispose();
        this.dialogShowAdMathQuizDisposable.dispose();

        catIdleAtlas.dispose();
        catFunAtlas.dispose();
        catSadAtlas.dispose();
        catSingleFrameAtlas.dispose();
        anaIdleAtlas.dispose();
        anaFunAtlas.dispose();
        anaSadAtlas.dispose();
        anaSingleFrameAtlas.dispose();
        disposeImageTexture();
        unloadOptionAudios();
        Soundtrack soundtrack2 = this.questionMusic;
        if (soundtrack2 != null) {
            soundtrack2.stop();
            this.questionMusic.dispose();
        }
        mySkin.dispose();
        unloadAssets();
        this.stage.dispose();
    }

    /**
     * The one texture held at a time; disposeImageTexture releases it and clears the field.
     */
    private BuilderSource currentTexture = null;

    public void disposeImageTexture() {
        // Clearing the reference after dispose means a second call finds null and does nothing, so
        // the same texture is never disposed twice.
        if (currentTexture != null) {
            currentTexture.dispose();
            currentTexture = null;
        }
    }
    // Each line of the form "speaker: text" becomes one dialog line.
    public ObjectArray<DialogLine> extractDialogs(String text) {
        // Only the first colon splits a line, so "Ana: hi: there" gives speaker "Ana" and text
        // "hi: there"; lines without a colon are dropped. There is no digit or bracket check as in
        // hasDialog, so "at 10:30" yields speaker "at 10" and text "30". Empty text yields an
        // empty list.
        ObjectArray<DialogLine> dialogLines = new ObjectArray<>();
        for (String line : text.split("\n")) {
            int colonIndex = line.indexOf(":");
            if (colonIndex != -1) {
                dialogLines.add(new DialogLine(line.substring(0, colonIndex).trim(), line.substring(colonIndex + 1).trim()));
            }
        }
        return dialogLines;
    }
    // A colon counts as a dialog separator only when no digit stands next to it (so times like 10:30 are skipped).
    public boolean hasDialog(String text) {
        // Only the first colon of each line is examined: "at 10:30 Ana: hi" is rejected because
        // that colon sits between digits, even though a later colon would qualify. When the colon
        // is the first or last character, a space stands in for the missing neighbour. The trimmed
        // text before it must be non-empty and must not start with "[", so ": hi" and "[note]: x"
        // do not count. The scan stops at the first line that qualifies.
        for (String line : text.split("\n")) {
            int colonIndex = line.indexOf(58);
            if (colonIndex != -1) {
                char after = ' ';
                char before = colonIndex > 0 ? line.charAt(colonIndex - 1) : ' ';
                if (colonIndex < line.length() - 1) {
                    after = line.charAt(colonIndex + 1);
                }
                if (!Character.isDigit(before) && !Character.isDigit(after)) {
                    String speaker = line.substring(0, colonIndex).trim();
                    if (!speaker.startsWith("[") && !speaker.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Each code is tested by its own if, so with these distinct values at most one branch runs per
     * call, and any other code is only logged.
     */
    @Override
    public void fromMainActivity(int code) {
        App.logger.log("IAB", "fromMainActivity: " + code);
        App.logger.log("IAB", "fromMainActivity: readyToRemoveTwoOptions " + this.readyToRemoveTwoOptions);
        App.logger.log("IAB", "fromMainActivity: readyToRemoveTwoOptions " + this.readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: " + code);
        System.out.println("fromMainActivity: readyToRemoveTwoOptions " + this.readyToRemoveTwoOptions);
        System.out.println("fromMainActivity: twoOptionsRemoved " + this.twoOptionsRemoved);
        // Code 8023 re-enables both buttons and shows the remove-two-options button, but only
        // while twoOptionsRemoved is still false.
        if (code == 8023 && !this.twoOptionsRemoved) {
            App.logger.log("IAB", "fromMainActivity: twoOptionsRemoved " + this.twoOptionsRemoved);
            buttonShowAd_unused.setDisabled(false);
            buttonRemoveTwoOptions.setDisabled(false);
            showButtonRemoveTwoOptions();
        }
        // Codes 8015 and 8016 show or hide ads, skipped when the current platform type is in the
        // config's disabled list.
        if (code == 8015) {
            if (!this.mygdxgame.config.disabledPlatforms.contains(this.mygdxgame.platformType)) {
                this.mygdxgame.ads.show();
            }
        }
        if (code == 8016) {
            if (!this.mygdxgame.config.disabledPlatforms.contains(this.mygdxgame.platformType)) {
                this.mygdxgame.ads.hide();
            }
        }
        // Code 8022 starts the option removal animation only after readyToRemoveTwoOptions has
        // been set.
        if (code == 8022 && this.readyToRemoveTwoOptions) {
            App.logger.log("IAB", "fromMainActivity: asds22222 " + this.twoOptionsRemoved);
            animateOptionsAndRemoveThem(false);
        }
    }
    /**
     * Scans the saved entries in order and returns the number from the first entry that starts
     * with prefix and splits on "_" into exactly three parts whose third begins with "q". With
     * prefix "ch2", "ch2_intro_q7" gives 7. A matching entry of another shape is skipped, but one
     * whose number fails to parse, such as "ch2_intro_qx" or "ch2_intro_q", ends the search with
     * -1 at once. No match at all also gives -1.
     */
    public int getQuizIndexFor(String prefix) {
        App.logger.log("IAB", "getQuizIndexFor: " + prefix);
        App.logger.log("IAB", "lastQuiz: " + lastQuiz.lastQuizData.size);
        System.out.println("getQuizIndexFor: " + prefix);
        System.out.println("lastQuiz: " + lastQuiz.lastQuizData.size);
        ObjectArray.ArrayIterator<String> it = lastQuiz.lastQuizData.iterator();
        while (it.hasNext()) {
            String next = it.next();
            App.logger.log("IAB", "entryTY: " + next);
            if (next.startsWith(prefix)) {
                String[] parts = next.split("_");
                if (parts.length == 3 && parts[2].startsWith("q")) {
                    try {
                        return Integer.parseInt(parts[2].substring(1));
                    } catch (NumberFormatException e) {
                        App.logger.log("IAB", "getQuizIndexFor: NumberFormatException: " + e.getMessage());
                        return -1;
                    }
                }
            }
        }
        App.logger.log("IAB", "getQuizIndexFor: return -1: ");
        return -1;
    }
    public String getShowAnimation() {
        return showAnimation;
    }
    /**
     * Finds the first character with code 81 and parses the whole rest of the string as an int. If
     * that character is at index 2 of a 5-character string, characters 3 and 4 are parsed. A
     * missing character, that character in the last position, or any non-numeric tail gives -1.
     */
    public int extractQNumber(String text) {
        int indexOf = text.indexOf(81);
        if (indexOf == -1 || indexOf + 1 >= text.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(indexOf + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    // Returns {content of the [in]...[/in] block, remaining text}.
    public String[] extractInBlock(String text) {
        // Only the first "[in]" and the first "[/in]" are used. When either is missing or the
        // closing tag comes first, the text is returned unchanged as the second element, and the
        // first is "[instruction]" if that marker appears anywhere, else empty.
        String[] result = new String[2];
        int startIndex = text.indexOf("[in]");
        int endIndex = text.indexOf("[/in]");
        if (startIndex == -1 || endIndex == -1 || endIndex <= startIndex) {
            if (text.contains("[instruction]")) {
                result[0] = "[instruction]";
                result[1] = text;
            } else {
                result[0] = "";
                result[1] = text;
            }
            return result;
        }
        // The 4 and 5 skip the two tags: "Hi [in]Read it[/in] now" gives "Read it" and "Hi\nnow".
        // With nothing before or after the block, the outer trim removes the lone newline and
        // leaves an empty string.
        result[0] = text.substring(startIndex + 4, endIndex).trim();
        result[1] = (text.substring(0, startIndex).trim() + "\n" + text.substring(endIndex + 5).trim()).trim();
        return result;
    }
    /**
     * Queues a pop-and-hide sequence: grow to 1.1 over 0.2 s, hold 0.4 s, shrink to 0.7 over 0.25
     * s, then turn invisible about 0.85 s after the call and stay at scale 0.
     */
    public void hideButtonRemoveTwoOptionsPremium() {
        this.buttonRemoveTwoOptions.addAction(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.defaultCurve),
                Actions.delay(0.4f),
                Actions.scaleTo(0.7f, 0.7f, 0.25f, Interpolation.defaultCurve),
                Actions.visible(false),
                Actions.scaleTo(0.0f, 0.0f)
        ));
    }
    /**
     * Returns the view to the quiz. Music stops, the scroll table shows again, and the win label,
     * good-job label and splash are hidden and made untouchable. A VictoryPanelAction with
     * argument 1 is queued on labYouWin before that label and the splash are detached. The splash
     * takes the current size of mainTableA. Bunting always goes back to scale 0; the
     * congratulations image does only when showCongratulations is set.
     */
    public void hideVictoryPanel() {
        stopSoundtrack();
        this.containScrollChildTableC.setVisible(true);
        this.labYouWin.setVisible(false);
        this.labYouWin.setVisible(false);
        this.labGoodJob.setVisible(false);
        this.splash.setVisible(false);
        this.splash.setTouchable(Touchable.disabled);
        this.labYouWin.setTouchable(Touchable.disabled);
        this.labYouWin.addAction(Actions.run(new VictoryPanelAction(1, this)));
        this.splash.setSize(this.mainTableA.getWidth(), this.mainTableA.getHeight());
        this.labYouWin.remove();
        this.splash.remove();
        this.labYouWin.addAction(Actions.moveTo(40.0f, 10.0f, null));
        this.imBunting.setScale(0.0f);
        if (this.mygdxgame.showCongratulations) {
            this.imCongratulations.setScale(0.0f);
        }
    }
    /**
     * Fades the black how-to overlay to transparent over 0.2 s. The Runnable is the second step of
     * the sequence, so its restore work runs only after the fade ends.
     */
    public void hideHowTo() {
        imBlackHowTo.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f, null), Actions.run(new Runnable() {
            @Override
            public void run() {
                EnglishQuizV2.this.stackInsertImageOrSound.setPosition(0.0f, 0.0f);
                // The canvas and minimize buttons go back into their containers, and the insert
                // stack rejoins its group at the origin before the how-to group is shrunk to scale
                // 0.
                EnglishQuizV2.this.containerButtonShowCanvas.setActor(EnglishQuizV2.this.buttonShowCanvas);
                EnglishQuizV2.this.buttonMinimizeTableContainer.setActor(EnglishQuizV2.this.buttonMinimizeTable);
                EnglishQuizV2.this.groupStackInsertImageOrSound.addActor(EnglishQuizV2.this.stackInsertImageOrSound);
                PrintStream out = System.out;
                LogUtil.appendAndPrint(new StringBuilder("stackInsertImageOrSound size: "), EnglishQuizV2.this.stackInsertImageOrSound.getChildren().size, out);
                System.out.println("nsertImageOrSound.getX(): " + EnglishQuizV2.this.insertImageOrSound.getX());
                EnglishQuizV2.this.howToGroup.setScale(0.0f);
                EnglishQuizV2 quiz = EnglishQuizV2.this;
                // The checkbox state becomes "1" or "0" on this screen and is then written into
                // the shared settings, which are saved at once.
                quiz.showInstruction = quiz.ibInstruction.isChecked() ? "1" : "0";
                GameSettings settings = EnglishQuizV2.this.mygdxgame.settings;
                settings.showInstruction = EnglishQuizV2.this.showInstruction;
                settings.save();
            }
        })));
    }
    // Increments the trailing number, keeping its zero padding (e.g. "q09" -> "q10").
    public String incrementTrailingNumber(String text) {
        if (text == null || text.isEmpty()) {
            RolloutParameterAdapter.reportError("Input cannot be null or empty.");
            return null;
        }
        // length ends as the index of the last non-digit character, or -1 when the whole text is
        // digits; for "q09" it stops at 0.
        int length = text.length() - 1;
        while (length >= 0 && Character.isDigit(text.charAt(length))) {
            length--;
        }
        // An unchanged index means the last character is not a digit, so there is nothing to
        // increment.
        if (length == text.length() - 1) {
            RolloutParameterAdapter.reportError("Input must end with a number.");
            return null;
        }
        String prefix = text.substring(0, length + 1);
        String digits = text.substring(length + 1);
        // A digit run beyond int range makes Integer.parseInt throw, and nothing here catches it.
        // An all-digit text like "41" has an empty prefix and gives "42".
        int incremented = Integer.parseInt(digits) + 1;
        String number = String.valueOf(incremented);
        // Padding is applied only when the new number is shorter than the old digits: "a007" gives
        // "a008", while "q99" grows to "q100" with no padding.
        if (number.length() < digits.length()) {
            number = String.format("%0" + digits.length() + "d", Integer.valueOf(incremented));
        }
        return prefix + number;
    }

    /**
     * Requests the three skin packs and this screen's sounds from the shared asset manager. Each
     * request is guarded by an is-loaded check, so assets the manager already holds are not
     * requested again. Skin packs use fixed paths. Sound paths are built from getSoundDirectory()
     * plus a name, checked with AssetChecker and then passed to LogUtil.loadAsset.
     */
    public void loadAssets() {
        if (!this.mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/anaOnTable.pack")) {
            this.mygdxgame.assets.manager.load(SkinPack.class, "skin/anaOnTable.pack");
        }
        if (!this.mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/catEnglish.pack")) {
            this.mygdxgame.assets.manager.load(SkinPack.class, "skin/catEnglish.pack");
        }
        if (!this.mygdxgame.assets.manager.isLoaded(SkinPack.class, "skin/english.pack")) {
            this.mygdxgame.assets.manager.load(SkinPack.class, "skin/english.pack");
        }
        MainScreen mainScreen = this.mygdxgame;
        AssetDescriptor assetDescriptor = mainScreen.assets.manager;
        // When a sound path changes, both StringBuilders in its block need the same change, since
        // one feeds the check and the other the load.
        StringBuilder b = new StringBuilder(mainScreen.getSoundDirectory()).append("/misc/correctAnswer");
        if (!AssetChecker.isLoaded(this.mygdxgame, b, assetDescriptor, SoundEffect2.class)) {
            MainScreen mainScreen2 = this.mygdxgame;
            AssetDescriptor assetDescriptor2 = mainScreen2.assets.manager;
            StringBuilder b2 = new StringBuilder(mainScreen2.getSoundDirectory()).append("/misc/correctAnswer");
            LogUtil.loadAsset(this.mygdxgame, b2, assetDescriptor2, SoundEffect2.class);
        }
        MainScreen mainScreen3 = this.mygdxgame;
        AssetDescriptor assetDescriptor3 = mainScreen3.assets.manager;
        StringBuilder append = new StringBuilder(mainScreen3.getSoundDirectory()).append("/misc/wrongAnswer");
        if (!AssetChecker.isLoaded(this.mygdxgame, append, assetDescriptor3, SoundEffect2.class)) {
            MainScreen mainScreen4 = this.mygdxgame;
            AssetDescriptor assetDescriptor4 = mainScreen4.assets.manager;
            StringBuilder append2 = new StringBuilder(mainScreen4.getSoundDirectory()).append("/misc/wrongAnswer");
            LogUtil.loadAsset(this.mygdxgame, append2, assetDescriptor4, SoundEffect2.class);
        }
        MainScreen mainScreen5 = this.mygdxgame;
        AssetDescriptor assetDescriptor5 = mainScreen5.assets.manager;
        StringBuilder append3 = new StringBuilder(mainScreen5.getSoundDirectory()).append("/misc/cheers");
        if (!AssetChecker.isLoaded(this.mygdxgame, append3, assetDescriptor5, SoundEffect2.class)) {
            MainScreen mainScreen6 = this.mygdxgame;
            AssetDescriptor assetDescriptor6 = mainScreen6.assets.manager;
            StringBuilder append4 = new StringBuilder(mainScreen6.getSoundDirectory()).append("/misc/cheers");
            LogUtil.loadAsset(this.mygdxgame, append4, assetDescriptor6, SoundEffect2.class);
        }
        MainScreen mainScreen7 = this.mygdxgame;
        AssetDescriptor assetDescriptor7 = mainScreen7.assets.manager;
        StringBuilder append5 = new StringBuilder(mainScreen7.getSoundDirectory()).append("/misc/funnyYay");
        if (!AssetChecker.isLoaded(this.mygdxgame, append5, assetDescriptor7, SoundEffect2.class)) {
            MainScreen mainScreen8 = this.mygdxgame;
            AssetDescriptor assetDescriptor8 = mainScreen8.assets.manager;
            StringBuilder append6 = new StringBuilder(mainScreen8.getSoundDirectory()).append("/misc/funnyYay");
            LogUtil.loadAsset(this.mygdxgame, append6, assetDescriptor8, SoundEffect2.class);
        }
        MainScreen mainScreen9 = this.mygdxgame;
        AssetDescriptor assetDescriptor9 = mainScreen9.assets.manager;
        StringBuilder append7 = new StringBuilder(mainScreen9.getSoundDirectory()).append("/highScore");
        if (!AssetChecker.isLoaded(this.mygdxgame, append7, assetDescriptor9, SoundEffect2.class)) {
            MainScreen mainScreen10 = this.mygdxgame;
            AssetDescriptor assetDescriptor10 = mainScreen10.assets.manager;
            StringBuilder append8 = new StringBuilder(mainScreen10.getSoundDirectory()).append("/highScore");
            LogUtil.loadAsset(this.mygdxgame, append8, assetDescriptor10, SoundEffect2.class);
        }
        MainScreen mainScreen11 = this.mygdxgame;
        AssetDescriptor assetDescriptor11 = mainScreen11.assets.manager;
        StringBuilder append9 = new StringBuilder(mainScreen11.getSoundDirectory()).append("/misc/happyUkulele");
        // happyUkulele is checked and requested as a Soundtrack; every other sound in this method
        // is a SoundEffect2.
        if (!AssetChecker.isLoaded(this.mygdxgame, append9, assetDescriptor11, Soundtrack.class)) {
            MainScreen mainScreen12 = this.mygdxgame;
            AssetDescriptor assetDescriptor12 = mainScreen12.assets.manager;
            StringBuilder append10 = new StringBuilder(mainScreen12.getSoundDirectory()).append("/misc/happyUkulele");
            LogUtil.loadAsset(this.mygdxgame, append10, assetDescriptor12, Soundtrack.class);
        }
        MainScreen mainScreen13 = this.mygdxgame;
        AssetDescriptor assetDescriptor13 = mainScreen13.assets.manager;
        StringBuilder append11 = new StringBuilder(mainScreen13.getSoundDirectory()).append("/popLow");
        if (!AssetChecker.isLoaded(this.mygdxgame, append11, assetDescriptor13, SoundEffect2.class)) {
            MainScreen mainScreen14 = this.mygdxgame;
            AssetDescriptor assetDescriptor14 = mainScreen14.assets.manager;
            StringBuilder append12 = new StringBuilder(mainScreen14.getSoundDirectory()).append("/popLow");
            LogUtil.loadAsset(this.mygdxgame, append12, assetDescriptor14, SoundEffect2.class);
        }
        MainScreen mainScreen15 = this.mygdxgame;
        AssetDescriptor assetDescriptor15 = mainScreen15.assets.manager;
        StringBuilder append13 = new StringBuilder(mainScreen15.getSoundDirectory()).append("/misc/whoosh");
        if (!AssetChecker.isLoaded(this.mygdxgame, append13, assetDescriptor15, SoundEffect2.class)) {
            MainScreen mainScreen16 = this.mygdxgame;
            AssetDescriptor assetDescriptor16 = mainScreen16.assets.manager;
            StringBuilder append14 = new StringBuilder(mainScreen16.getSoundDirectory()).append("/misc/whoosh");
            LogUtil.loadAsset(this.mygdxgame, append14, assetDescriptor16, SoundEffect2.class);
        }
        MainScreen mainScreen17 = this.mygdxgame;
        AssetDescriptor assetDescriptor17 = mainScreen17.assets.manager;
        StringBuilder append15 = new StringBuilder(mainScreen17.getSoundDirectory()).append("/instruments/xylophone/c1");
        if (!AssetChecker.isLoaded(this.mygdxgame, append15, assetDescriptor17, SoundEffect2.class)) {
            MainScreen mainScreen18 = this.mygdxgame;
            AssetDescriptor assetDescriptor18 = mainScreen18.assets.manager;
            StringBuilder append16 = new StringBuilder(mainScreen18.getSoundDirectory()).append("/instruments/xylophone/c1");
            LogUtil.loadAsset(this.mygdxgame, append16, assetDescriptor18, SoundEffect2.class);
        }
        MainScreen mainScreen19 = this.mygdxgame;
        AssetDescriptor assetDescriptor19 = mainScreen19.assets.manager;
        StringBuilder append17 = new StringBuilder(mainScreen19.getSoundDirectory()).append("/pop");
        if (!AssetChecker.isLoaded(this.mygdxgame, append17, assetDescriptor19, SoundEffect2.class)) {
            MainScreen mainScreen20 = this.mygdxgame;
            AssetDescriptor assetDescriptor20 = mainScreen20.assets.manager;
            StringBuilder append18 = new StringBuilder(mainScreen20.getSoundDirectory()).append("/pop");
            LogUtil.loadAsset(this.mygdxgame, append18, assetDescriptor20, SoundEffect2.class);
        }
        MainScreen mainScreen21 = this.mygdxgame;
        AssetDescriptor assetDescriptor21 = mainScreen21.assets.manager;
        StringBuilder append19 = new StringBuilder(mainScreen21.getSoundDirectory()).append("/misc/chime");
        if (!AssetChecker.isLoaded(this.mygdxgame, append19, assetDescriptor21, SoundEffect2.class)) {
            MainScreen mainScreen22 = this.mygdxgame;
            AssetDescriptor assetDescriptor22 = mainScreen22.assets.manager;
            StringBuilder append20 = new StringBuilder(mainScreen22.getSoundDirectory()).append("/misc/chime");
            LogUtil.loadAsset(this.mygdxgame, append20, assetDescriptor22, SoundEffect2.class);
        }
    }

    /**
     * Releases the previous set through unloadOptionAudios first. Each path is built as
     * "quiz/english/optionAudios/" + name + the game's audio extension.
     */
    public void loadOptionAudios(String[] optionAudiosFromJson) {
        unloadOptionAudios();
        for (int i = 0; i < optionAudiosFromJson.length; i++) {
            String path = "quiz/english/optionAudios/" + optionAudiosFromJson[i] + this.mygdxgame.getAudioExtension();
            // The name is recorded before the load is tried, so it stays listed even when that
            // clip fails.
            optionAudios.add(optionAudiosFromJson[i]);
            try {
                // check if already exists
                if (!mygdxgame.assets.manager.isLoaded(SoundEffect2.class, path)) {
                    this.mygdxgame.assets.manager.load(SoundEffect2.class, path);
                    this.mygdxgame.assets.manager.finishLoadingAsset(path);
                    System.out.println("loaded234: " + path);
                }
            } catch (SdkRuntimeException e) {
                System.out.println("loadOptionAudios failed45: " + e.getMessage());
            }
        }
        // Prints every recorded name, including any whose clip failed to load.
        for (int i = 0; i < optionAudios.size; i++) {
            System.out.println("optionAudios--: " + optionAudios.get(i));
        }
    }

    /**
     * hideVictoryPanel copies its current width and height onto the splash.
     */
    private ButtonTable mainTableA;
    /**
     * On code 8023, fromMainActivity re-enables buttonShowAd_unused and buttonRemoveTwoOptions.
     * hideButtonRemoveTwoOptionsPremium animates buttonRemoveTwoOptions, and hideHowTo puts
     * buttonShowCanvas back into its container.
     */
    private ImageButton buttonRemoveTwoOptions, buttonShowCanvas, buttonShowAd_unused;
}
