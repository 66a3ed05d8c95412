/*
 * Holds the sound and texture-pack paths for a libGDX learning game and queues or releases them on
 * a shared AssetManager, one small group per screen or exercise. The constructor picks the sound
 * folder and extension from the game's platform type and rebuilds the path fields from them. The
 * load and unload methods build their paths from the same soundDir and audioExt, so the
 * constructor must run first, and the caller must assign assetManager before any of them is used.
 * Nearly every method checks first and then acts: it queues an asset only when it is not loaded
 * and releases it only when it is, so groups that name the same sound do not queue it twice.
 * Queued assets become usable only after the manager is updated or finishes loading, and only
 * loadSkinNeo and unloadNeoSkin block on that here. The syllable and word loaders also record, in
 * a map shared with the game object, which folder each newly queued clip came from.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * One instance serves one MainScreen, but the sound paths and soundDir/audioExt are static and
 * belong to the class. Constructing a second instance rewrites them for every reader, so the
 * platform type of the most recently constructed loader decides the folder and extension for all
 * code.
 */
public final class SpanishAudioLoader {
    public String lastName;
    /**
     * loadAlphabetSounds uses this array for the vowel letter names, and showConsonantSyllables
     * uses it as the vowel suffixes of its syllable loop. That loop is bounded by the literal 5,
     * so this array must keep at least five entries in this order.
     */
    public final String[] vowels = {"a", "e", "i", "o", "u"};
    /**
     * Holds twenty-five entries, including the two-letter ch, ll and rr. Together with vowels they
     * name exactly the 30 entries of alphabet, so loadAbcSounds plus the vowel pass of
     * loadAlphabetSounds queues a letter-name clip for every alphabet entry.
     */
    public final String[] consonants = {"b", "c", "ch", "d", "f", "g", "h", "j","k", "l", "ll", "m",
            "n", "ñ", "p", "q", "r", "rr", "s", "t", "v", "w", "x", "y", "z"};
    /**
     * The order differs from consonants plus vowels (ll before j, ñ before n), but only membership
     * matters here. loadAlphabetSounds walks the array once and queues one phonics clip per entry,
     * 30 in all.
     */
    public final String[] alphabet = {"a","b", "c", "ch", "d", "e", "f","g", "h", "i", "ll", "j", "k",
            "l", "m", "ñ", "n", "o",  "p", "q", "r", "rr", "s","t", "u", "v", "w", "x", "y", "z"};
    /**
     * Scratch field overwritten for each entry by loadSyllableAssets, loadLetterSounds and
     * loadSukukataSounds. After a call it holds the last normalised entry; no method reads it from
     * an earlier call.
     */
    public String word;
    /**
     * Static, so every path field and every helper call reads the same folder. The initial value
     * holds only until a constructor runs, which sets it to "sndmp3" or "sndogg".
     */
    public static String soundDir = "sndogg";
    /**
     * The constructor always sets this together with soundDir (".mp3" with "sndmp3", ".ogg" with
     * "sndogg"), so a built path never pairs one folder with the other folder's extension.
     */
    public static String audioExt = ".ogg";
    /**
     * These static initializers run once at class load with the ogg defaults, and the constructor
     * recomputes them. Code that reads a path before any loader exists therefore gets the ogg
     * form, e.g. "sndogg/chimelanded.ogg".
     */
    public static String chimeLandedPath = soundDir + "/chimelanded" + audioExt;
    public static String click2Path = soundDir + "/click2" + audioExt;
    public static String clickPath = soundDir + "/click" + audioExt;
    public static String chimePath = soundDir + "/chime" + audioExt;
    public static String buatLahKataPath = soundDir + "/buatlahkata"+audioExt;
    public static String haiBuatLahKataPath = soundDir + "/haibuatlahkata"+audioExt;
    public static String clickClucksPath = soundDir + "/clickCluck"+audioExt;
    /**
     * Unlike its static neighbours this is an instance field, so it is read through a loader
     * object. The constructor rebuilds it in the same pass as the statics.
     */
    public String soundBetulPath = soundDir + "/soundBetul"+audioExt;
    public static String balloonPath = soundDir + "/balloon"+audioExt;
    public static String cryPath = soundDir + "/cry"+audioExt;
    public static String winPath = soundDir + "/win"+audioExt;
    public static String yayPath = soundDir + "/yay"+audioExt;
    public static String pointPath = soundDir + "/point"+audioExt;
    public static String contohnyaPath = soundDir + "/contohnya"+audioExt;
    public static String laPath = soundDir + "/la" + audioExt;
    public static String sediCePath = soundDir + "/sedice" + audioExt;
    public static String sediThePath = soundDir + "/sedithe" + audioExt;
    public static String chickPath = soundDir + "/chick"+audioExt;
    public static String chickFemalePath = soundDir + "/chickfemale"+audioExt;

    public static String putriSalahPath = soundDir + "/putrisalah"+audioExt;
    /**
     * These three are instance fields as well. Each loader holds its own copy, rebuilt in the
     * constructor from the soundDir and audioExt current at that moment.
     */
    public String putriCariHurufPath = soundDir + "/putricarihuruf"+audioExt;
    public String putriCariHurufNoHolaPath = soundDir + "/putricarihurufnohola"+audioExt;
    public String putriCariAngkaPath = soundDir + "/putricariangka"+audioExt;
    public String cariKataPath = soundDir + "/carikata"+audioExt;
    public String cariKataNoHolaPath = soundDir + "/carikatanohola"+audioExt;

    public static String showBalloonsPath = soundDir + "/showBalloons"+audioExt;
    public static String popPath = soundDir + "/pop"+audioExt;
    public static String cricketPath = soundDir + "/cricket"+audioExt;
    public static String laserPath = soundDir + "/laser"+audioExt;
    /**
     * Animal clips sit one level deeper, under soundDir/animals/, the same subpaths that the
     * animal load and unload methods build. On platform type 2 this field becomes
     * "sndmp3/animals/cow.mp3".
     */
    public static String cowPath = soundDir + "/animals/cow"+audioExt;
    public static String dogPath = soundDir + "/animals/dog"+audioExt;
    public static String zebraPath = soundDir + "/animals/zebra"+audioExt;
    public static String horsePath = soundDir + "/animals/horse"+audioExt;
    public static String rhinoPath = soundDir + "/animals/rhino"+audioExt;
    public static String lionPath = soundDir + "/animals/lion"+audioExt;
    public static String giraffePath = soundDir + "/animals/giraffe"+audioExt;
    public static String elephantPath = soundDir + "/animals/elephant"+audioExt;
    public static String sheepPath = soundDir + "/animals/sheep"+audioExt;
    public static String deerPath = soundDir + "/animals/deer"+audioExt;
    public static String tigerPath = soundDir + "/animals/tiger"+audioExt;
    /**
     * Holds the same five letters as vowels in the same order; loadVowelSounds walks this copy
     * rather than vowels.
     */
    public final String[] vowelLetters = {"a", "e","i", "o","u"};
    public final String[]consonantLetters = {"b", "c", "d", "f", "g", "p", "t", "r", "l"};
    public String currentSyllable = "";
    public String currentKata;
    /**
     * Holds the vowels in the order a, i, u, e, o. showTrabadaSounds appends them in this order to
     * a two-letter cluster, so this order is the order in which those five clips are released.
     */
    public final String[] vowelOrder = {"a", "i","u", "e","o"};
    /**
     * Holds the 26 plain letters a to z, without ñ or the digraphs. loadAbcenSounds queues one
     * clip per entry from the abcen folder.
     */
    public final String[]latinLetters = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    /**
     * Holds 48 file base names under soundDir/watch/. The first 31 sit at the index equal to their
     * number, from cero at 0 to treinta at 30; the tens, cien, ciento and phrase pieces follow.
     * loadWatchDurations and loadWatchSounds both walk the whole array, and loadWatchDurations
     * also uses each entry, trimmed, as a key in the duration cache.
     */
    public final String[]numberWords = new String[] {"cero", "uno", "dos", "tres", "cuatro", "cinco", "seis", "siete", "ocho",
    "nueve", "diez", "once", "doce", "trece", "catorce", "quince", "dieciséis", "diecisiete",
        "dieciocho", "diecinueve", "veinte", "veintiuno", "veintidos", "veintitres", "veinticuatro",
        "veinticinco", "veintiséis", "veintisiete", "veintiocho", "veintinueve", "treinta", "cuarenta",
        "cincuenta", "sesenta", "setenta", "ochenta", "noventa", "cien", "ciento", "una","sonlas",
        "esla","enpunto", "media", "cuarto","menos","para","y"};

    public static String chickenPath = soundDir + "/animals/chicken"+audioExt;
    public static String goatPath = soundDir + "/animals/goat"+audioExt;
    public static String pigPath = soundDir + "/animals/pig"+audioExt;
    public static String catPath = soundDir + "/animals/cat"+audioExt;
    public static String monkeyPath = soundDir + "/animals/monkey"+audioExt;
    public static String frogPath = soundDir + "/animals/frog"+audioExt;
    /**
     * Colour clips sit under soundDir/color/. loadColorAssets and showColorAssets build the same
     * eleven subpaths through the helpers instead of reading these fields.
     */
    public static String greenPath = soundDir+"/color/green"+audioExt;
    public static String bluePath = soundDir + "/color/blue"+audioExt;
    public static String purplePath = soundDir + "/color/purple" + audioExt;
    public static String yellowPath = soundDir + "/color/yellow" + audioExt;
    public static String orangePath = soundDir + "/color/orange" + audioExt;
    public static String redPath = soundDir + "/color/red" + audioExt;
    public static String pinkPath = soundDir + "/color/pink" + audioExt;
    public static String brownPath = soundDir + "/color/brown" + audioExt;
    public static String whitePath = soundDir + "/color/white" + audioExt;
    public static String greyPath = soundDir + "/color/grey" + audioExt;
    public static String blackPath = soundDir + "/color/black" + audioExt;
    // The syllable-word screen's (ExtraStuffScreen) own effect sounds; their names were lost, so
    // they live under sndX/extra/ as sound1..sound17.
    public static String extraSoundPath1 = soundDir + "/extra/sound1" + audioExt;
    public static String extraSoundPath2 = soundDir + "/extra/sound2" + audioExt;
    public static String extraSoundPath3 = soundDir + "/extra/sound3" + audioExt;
    public static String extraSoundPath4 = soundDir + "/extra/sound4" + audioExt;
    public static String extraSoundPath5 = soundDir + "/extra/sound5" + audioExt;
    public static String extraSoundPath6 = soundDir + "/extra/sound6" + audioExt;
    public static String extraSoundPath7 = soundDir + "/extra/sound7" + audioExt;
    public static String extraSoundPath8 = soundDir + "/extra/sound8" + audioExt;
    public static String extraSoundPath9 = soundDir + "/extra/sound9" + audioExt;
    public static String extraSoundPath10 = soundDir + "/extra/sound10" + audioExt;
    public static String extraSoundPath11 = soundDir + "/extra/sound11" + audioExt;
    public static String extraSoundPath12 = soundDir + "/extra/sound12" + audioExt;
    public static String extraSoundPath13 = soundDir + "/extra/sound13" + audioExt;
    public static String extraSoundPath14 = soundDir + "/extra/sound14" + audioExt;
    public static String extraSoundPath15 = soundDir + "/extra/sound15" + audioExt;
    public static String extraSoundPath16 = soundDir + "/extra/sound16" + audioExt;
    public static String extraSoundPath17 = soundDir + "/extra/sound17" + audioExt;
    // The paint screen's thumbnail select sound (ThumbnailLoader queues /blink).
    public static String selectSoundPath = soundDir + "/blink" + audioExt;
    // The letter aquarium (GameOneScreen): its effect sounds, loop music and teacher voices.
    public static String CLICK_SOUND = soundDir + "/click2" + audioExt;
    /**
     * These aquarium paths are complete file names that already carry the extension.
     * loadGameOneSounds passes them straight to the AssetManager instead of through the soundDir
     * helpers.
     */
    public static String SELECT_SOUND = soundDir + "/gameone/select" + audioExt;
    public static String BONUS_SOUND = soundDir + "/gameone/bonus" + audioExt;
    public static String CORRECT_SOUND = soundDir + "/gameone/correct" + audioExt;
    public static String TIMEOUT_SOUND = soundDir + "/gameone/timeout" + audioExt;
    public static String POP_SOUND = soundDir + "/pop" + audioExt;
    public static String SPLASH_SOUND = soundDir + "/gameone/splash" + audioExt;
    /**
     * loadGameOneExtras loads this as Music rather than Sound, so libGDX streams it. stopMusic
     * stops it and stopSounds does not.
     */
    public static String BACKGROUND_MUSIC = soundDir + "/gameone/loop" + audioExt;
    /**
     * loadGameOneExtras queues the three voice paths as Music, unloadVoices releases them, and the
     * constructor rebuilds them per instance.
     */
    public String voice1Path = soundDir + "/gameone/voice1" + audioExt;
    public String voice2Path = soundDir + "/gameone/voice2" + audioExt;
    public String voice3Path = soundDir + "/gameone/voice3" + audioExt;
    public String extraSoundPath = soundDir + "/gameone/extra" + audioExt;
    public final HashMap<String, Float> durations = new HashMap<>();
    /**
     * The loader reads the platform type, the language setting (settings.language), the accent and
     * compressed-asset helpers and the shared properties map through this reference.
     */
    public final MainScreen game;
    /**
     * The constructor does not set this field. The owner must assign it before calling any load,
     * unload or stop method, because each one dereferences it.
     */
    public AssetManager assetManager;
    /**
     * loadSkinNeo sets this field and unloadNeoSkin disposes it; it stays null until loadSkinNeo
     * has run.
     */
    public TextureAtlas skinPack;
    /**
     * Holds the Skin that loadSkinNeo builds over skinPack's regions and returns; unloadNeoSkin
     * disposes it.
     */
    public Skin skinSession;
    /**
     * Refers to the same map object as game.properties, not a copy. When loadSyllableAssets or
     * loadKataSounds clear it, game.properties is emptied too, and the entries they add appear
     * there at once.
     */
    public final HashMap<String, String> pathCache;

    /**
     * Chooses the folder and extension from game.platformType, then rebuilds the path fields. The
     * order matters: each path concatenates soundDir and audioExt at assignment time, so the
     * rebuild has to come after the switch.
     */
    public SpanishAudioLoader(MainScreen game) {
        this.game = game;
        // Shares the game's map instead of creating a new one, so both objects see the same
        // entries.
        pathCache = game.properties;
        // Platform type 2 gives "sndmp3/animals/cow.mp3". Any other value gives
        // "sndogg/animals/cow.ogg", which resets a folder that an earlier loader switched to mp3.
        if (game.platformType == 2) {
            audioExt = ".mp3";
            soundDir = "sndmp3";
        } else {
            audioExt = ".ogg";
            soundDir = "sndogg";
        }

        chimeLandedPath = soundDir + "/chimelanded" + audioExt;
        click2Path = soundDir + "/click2" + audioExt;
        clickPath = soundDir + "/click" + audioExt;
        chimePath = soundDir + "/chime" + audioExt;
        buatLahKataPath = soundDir + "/buatlahkata"+audioExt;
        haiBuatLahKataPath = soundDir + "/haibuatlahkata"+audioExt;
        clickClucksPath = soundDir + "/clickCluck" + audioExt;
        balloonPath = soundDir + "/balloon" + audioExt;
        cryPath = soundDir + "/cry" + audioExt;
        winPath = soundDir + "/win" + audioExt;
        yayPath = soundDir + "/yay" + audioExt;
        pointPath = soundDir + "/point" + audioExt;
        contohnyaPath = soundDir + "/contohnya" + audioExt;
        laPath = soundDir + "/la" + audioExt;
        sediCePath = soundDir + "/sedice" + audioExt;
        sediThePath = soundDir + "/sedithe" + audioExt;
        chickPath = soundDir + "/chick" + audioExt;
        chickFemalePath = soundDir + "/chickfemale" + audioExt;
        // The instance paths are rebuilt in the same pass, mixed in among the statics, so they
        // always match the folder chosen just above.
        soundBetulPath = soundDir + "/soundBetul" + audioExt;
        putriSalahPath = soundDir + "/putrisalah" + audioExt;
        putriCariHurufPath = soundDir + "/putricarihuruf" + audioExt;
        putriCariHurufNoHolaPath = soundDir + "/putricarihurufnohola"+audioExt;
        putriCariAngkaPath = soundDir + "/putricariangka"+audioExt;
        cariKataPath = soundDir + "/carikata"+audioExt;
        cariKataNoHolaPath = soundDir + "/carikatanohola"+audioExt;


        showBalloonsPath = soundDir + "/showBalloons" + audioExt;
        popPath = soundDir + "/pop" + audioExt;
        cricketPath = soundDir + "/cricket" + audioExt;
        laserPath = soundDir + "/laser" + audioExt;
        cowPath = soundDir + "/animals/cow" + audioExt;
        dogPath = soundDir + "/animals/dog" + audioExt;
        zebraPath = soundDir + "/animals/zebra" + audioExt;
        horsePath = soundDir + "/animals/horse" + audioExt;
        rhinoPath = soundDir + "/animals/rhino" + audioExt;
        lionPath = soundDir + "/animals/lion" + audioExt;
        giraffePath = soundDir + "/animals/giraffe" + audioExt;
        elephantPath = soundDir + "/animals/elephant" + audioExt;
        sheepPath = soundDir + "/animals/sheep" + audioExt;
        deerPath = soundDir + "/animals/deer" + audioExt;
        tigerPath = soundDir + "/animals/tiger" + audioExt;
        goatPath = soundDir + "/animals/goat" + audioExt;
        pigPath = soundDir + "/animals/pig" + audioExt;
        chickenPath = soundDir + "/animals/chicken" + audioExt;
        monkeyPath = soundDir + "/animals/monkey" + audioExt;
        frogPath = soundDir + "/animals/frog" + audioExt;
        catPath = soundDir + "/animals/cat" + audioExt;
        blackPath = soundDir + "/color/black" + audioExt;
        bluePath = soundDir + "/color/blue" + audioExt;
        brownPath = soundDir + "/color/brown" + audioExt;
        greenPath = soundDir + "/color/green" + audioExt;
        greyPath = soundDir + "/color/grey" + audioExt;
        orangePath = soundDir + "/color/orange" + audioExt;
        pinkPath = soundDir + "/color/pink" + audioExt;
        purplePath = soundDir + "/color/purple" + audioExt;
        redPath = soundDir + "/color/red" + audioExt;
        whitePath = soundDir + "/color/white" + audioExt;
        yellowPath = soundDir + "/color/yellow" + audioExt;
        extraSoundPath1 = soundDir + "/extra/sound1" + audioExt;
        extraSoundPath2 = soundDir + "/extra/sound2" + audioExt;
        extraSoundPath3 = soundDir + "/extra/sound3" + audioExt;
        extraSoundPath4 = soundDir + "/extra/sound4" + audioExt;
        extraSoundPath5 = soundDir + "/extra/sound5" + audioExt;
        extraSoundPath6 = soundDir + "/extra/sound6" + audioExt;
        extraSoundPath7 = soundDir + "/extra/sound7" + audioExt;
        extraSoundPath8 = soundDir + "/extra/sound8" + audioExt;
        extraSoundPath9 = soundDir + "/extra/sound9" + audioExt;
        extraSoundPath10 = soundDir + "/extra/sound10" + audioExt;
        extraSoundPath11 = soundDir + "/extra/sound11" + audioExt;
        extraSoundPath12 = soundDir + "/extra/sound12" + audioExt;
        extraSoundPath13 = soundDir + "/extra/sound13" + audioExt;
        extraSoundPath14 = soundDir + "/extra/sound14" + audioExt;
        extraSoundPath15 = soundDir + "/extra/sound15" + audioExt;
        extraSoundPath16 = soundDir + "/extra/sound16" + audioExt;
        extraSoundPath17 = soundDir + "/extra/sound17" + audioExt;
        selectSoundPath = soundDir + "/blink" + audioExt;
        // After the rebuild these two hold the same strings as click2Path and popPath, for example
        // "sndogg/click2.ogg".
        CLICK_SOUND = soundDir + "/click2" + audioExt;
        SELECT_SOUND = soundDir + "/gameone/select" + audioExt;
        BONUS_SOUND = soundDir + "/gameone/bonus" + audioExt;
        CORRECT_SOUND = soundDir + "/gameone/correct" + audioExt;
        TIMEOUT_SOUND = soundDir + "/gameone/timeout" + audioExt;
        POP_SOUND = soundDir + "/pop" + audioExt;
        SPLASH_SOUND = soundDir + "/gameone/splash" + audioExt;
        BACKGROUND_MUSIC = soundDir + "/gameone/loop" + audioExt;
        voice1Path = soundDir + "/gameone/voice1" + audioExt;
        voice2Path = soundDir + "/gameone/voice2" + audioExt;
        voice3Path = soundDir + "/gameone/voice3" + audioExt;
        extraSoundPath = soundDir + "/gameone/extra" + audioExt;
    }

    /**
     * Queues the watch atlas and the chime, chick and chickfemale sounds, each only when not
     * already loaded; showWatchSounds releases the same four. loadEventSounds, loadCommonSounds
     * and loadChickSkin also queue chime or chick, and the guards keep a second group from queuing
     * them again.
     */
    public final void loadWatchAssets() {
        // libGDX's AssetManager adds a reference when load is called for an asset that is already
        // loaded. Checking first avoids that extra reference, so a single unload can free the
        // asset.
        if (!assetManager.isLoaded("skin/watch.pack", TextureAtlas.class)) {
            assetManager.load("skin/watch.pack", TextureAtlas.class);
        }
        // The path goes in as a builder holding soundDir plus the subpath, with audioExt passed
        // separately. The same subpath therefore names the ogg or the mp3 file, depending on what
        // the constructor chose.
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chime"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/chime"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chick"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/chick"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chickfemale"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/chickfemale"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the swanswims atlas and, with it, the elephant clip; unloadSwanAssets releases
     * exactly these two. loadElephantAssets and showElephantAssets use the same elephant clip, so
     * either group's unloader removes it for both.
     */
    public final void loadSwanAssets() {
        if (!assetManager.isLoaded("skin/swanswims.pack", TextureAtlas.class)) {
            assetManager.load("skin/swanswims.pack", TextureAtlas.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/elephant"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/elephant"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues one syllable clip per entry and records in pathCache the folder of each clip it newly
     * queues. The map is cleared first, so afterwards it holds only this call's newly queued
     * syllables; an entry that was already loaded is neither queued again nor recorded. The array
     * and its elements must be non-null, because the loop reads both. loadSukukataSounds repeats
     * the same normalisation to release the same paths, so the two methods must change together.
     */
    public final void loadSyllableAssets(String[] syllables) {
        HashMap<String, String> map = pathCache;
        // Clearing here also clears game.properties, which is the same map, and drops any entries
        // that loadKataSounds stored there.
        map.clear();

        for (int k = 0; k < syllables.length; k++) {
            // Lowercasing comes first, so "Ma" and "ma" map to one file and one key.
            word = syllables[k].toLowerCase();
            if (word.startsWith("h")) {
                // the result is discarded, so the leading h stays
                word.substring(1);
            }
            // The accent step runs first and the phonetic rewrite second; the result decides both
            // the file name and the folder.
            word = game.fixAccents(word);
            word = TextHelper.toPhonetic(word);

            // The es subfolder is used only when the language setting is "0" and the game reports
            // a compressed asset for the trimmed word. Every other word goes to the plain sukukata
            // folder.
            if (game.settings.language.equalsIgnoreCase("0") && game.hasCompressedAsset(word.trim())) {
                // For example, word "ma" with soundDir "sndogg" is checked and queued as
                // "sndogg/sukukata/es/ma" plus the extension. The word is trimmed, so surrounding
                // spaces never reach this file name.
                if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sukukata/es/").append(word.trim()).append(""), audioExt, assetManager, Sound.class)) {
                    AssetLoadUtil.load(new StringBuilder(soundDir).append("/sukukata/es/").append(word.trim()).append(""), audioExt, assetManager, Sound.class);
                    System.out.println(word.trim() + " IN sndogg/sukukata/es/");
                    // Stores the trimmed word as the key and the folder prefix as the value, e.g.
                    // "ma" → "sndogg/sukukata/es/".
                    map.put(word.trim(), soundDir.concat("/sukukata/es/"));
                }
            } else {
                // On this branch the accent step runs a second time, now after the phonetic
                // rewrite.
                word = game.fixAccents(word);
                // The file path uses word as it stands; only the map key below is trimmed.
                if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sukukata/").append(word).append(""), audioExt, assetManager, Sound.class)) {
                    AssetLoadUtil.load(new StringBuilder(soundDir).append("/sukukata/").append(word).append(""), audioExt, assetManager, Sound.class);
                    map.put(word.trim(), soundDir.concat("/sukukata/"));
                }
            }
        }
    }

    /**
     * Queues the tiger atlas and the tiger clip; showTigerAssets releases the same pair.
     */
    public final void loadTigerAssets() {
        if (!assetManager.isLoaded("skin/tiger.pack", TextureAtlas.class)) {
            assetManager.load("skin/tiger.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/tiger"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/tiger"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues only the wave atlas, with no sound; unloadWaveSkin releases it.
     */
    public final void loadWaveSkin() {
        if (!assetManager.isLoaded("skin/wave.pack", TextureAtlas.class)) {
            assetManager.load("skin/wave.pack", TextureAtlas.class);
        }
    }

    /**
     * Walks all 48 number words and releases each watch clip that is currently loaded, leaving the
     * others as they are. It queues nothing; loadWatchDurations is the method that queues these
     * paths.
     */
    public final void loadWatchSounds() {
        int i = 0;
        while (i < numberWords.length) {
            // Both branches advance i, so each entry is visited once whether or not it was loaded.
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/watch/").append(numberWords[i]).append(""), audioExt, assetManager, Sound.class)) {
                i++;
            }
            else {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/watch/").append(numberWords[i]).append(""), audioExt, assetManager);
                i++;
            }
        }
    }

    /**
     * Releases the clips tied to each given letter or syllable and queues nothing. Each entry is
     * made phonetic, lowercased and trimmed, and its length then picks the path family: under two
     * characters means a single letter (abc and phonics clips plus paired extras), two or more
     * means a syllable or digraph. A null or empty array returns at once. For example, with
     * language "0" an entry that ends up as "c" releases abc/c, phonics/c, the six es clips for c,
     * z and w, and phonics/s.
     */
    public final void loadLetterSounds(String[] things) {
        if (things == null) return;

        if (things.length == 0) return;

        for (int i = 0; i < things.length; i++) {
            word = things[i];
            // The phonetic rewrite runs before the length test, so an entry it lengthens or
            // shortens changes branch with it.
            word = TextHelper.toPhonetic(word);
            word = word.toLowerCase().trim();
            // An empty string lands here too, because its length 0 is below 2.
            if (word.toLowerCase().trim().length() < 2) {
                StringBuilder builder = new StringBuilder(soundDir);
                builder.append("/abc/");
                PathAppender.append(word, "", builder);
                if (AssetLoadUtil.isLoaded(builder, audioExt, assetManager, Sound.class)) {
                    StringBuilder builder2 = new StringBuilder(soundDir);
                    builder2.append("/abc/");
                    PathAppender.append(word, "", builder2);
                    AssetUnloadUtil.unload(builder2, audioExt, assetManager);
                }

                StringBuilder builder3 = new StringBuilder(soundDir);
                builder3.append("/phonics/");
                PathAppender.append(word, "", builder3);
                if (AssetLoadUtil.isLoaded(builder3, audioExt, assetManager, Sound.class)) {
                    StringBuilder builder4 = new StringBuilder(soundDir);
                    builder4.append("/phonics/");
                    PathAppender.append(word, "", builder4);
                    AssetUnloadUtil.unload(builder4, audioExt, assetManager);
                }

                // In language "0", any one of c, z or w releases all six es letter clips at once,
                // not only the matching letter's pair.
                if (game.settings.language.equalsIgnoreCase("0") && (word.equalsIgnoreCase("c") || word.equalsIgnoreCase("z") || word.equalsIgnoreCase("w"))) {
                    if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/phonics/es/c"), audioExt, assetManager, Sound.class)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/es/c"), audioExt, assetManager);
                    }
                    if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/phonics/es/z"), audioExt, assetManager, Sound.class)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/es/z"), audioExt, assetManager);
                    }
                    if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/phonics/es/w"), audioExt, assetManager, Sound.class)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/es/w"), audioExt, assetManager);
                    }
                    if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/abc/es/c"), audioExt, assetManager, Sound.class)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/es/c"), audioExt, assetManager);
                    }
                    if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/abc/es/z"), audioExt, assetManager, Sound.class)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/es/z"), audioExt, assetManager);
                    }
                    if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager, Sound.class)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager);
                    }
                }

                // A c also releases phonics/s and a g releases phonics/j, the same pairs that
                // showConsonantSyllables releases. loadAlphabetSounds queues both of those clips
                // as ordinary alphabet entries.
                if (word.equalsIgnoreCase("c")) {
                    if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/phonics/s"), audioExt, assetManager, Sound.class)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/s"), audioExt, assetManager);
                    }
                }
                if (word.equalsIgnoreCase("g")) {
                    if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/phonics/j"), audioExt, assetManager, Sound.class)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/j"), audioExt, assetManager);
                    }
                }
            } else {

                // Uses the same test as loadSyllableAssets with the operands swapped; both
                // conditions must hold for the es folder.
                if (game.hasCompressedAsset(word) && game.settings.language.equalsIgnoreCase("0")) {
                    StringBuilder builder = new StringBuilder(soundDir);
                    builder.append("/sukukata/es/");
                    PathAppender.append(word, "", builder);
                    if (AssetLoadUtil.isLoaded(builder, audioExt, assetManager, Sound.class)) {
                        StringBuilder builder2 = new StringBuilder(soundDir);
                        builder2.append("/sukukata/es/");
                        PathAppender.append(word, "", builder2);
                        AssetUnloadUtil.unload(builder2, audioExt, assetManager);
                    }
                } else {

                    // The three digraphs have letter-name and phonics clips like single letters,
                    // so they take the abc and phonics paths instead of the syllable folder.
                    if (word.equalsIgnoreCase("ch") || word.equalsIgnoreCase("ll") || word.equalsIgnoreCase("rr")) {
                        StringBuilder builder = new StringBuilder(soundDir);
                        builder.append("/abc/");
                        PathAppender.append(word, "", builder);
                        if (AssetLoadUtil.isLoaded(builder, audioExt, assetManager, Sound.class)) {
                            StringBuilder builder2 = new StringBuilder(soundDir);
                            builder2.append("/abc/");
                            PathAppender.append(word, "", builder2);
                            AssetUnloadUtil.unload(builder2, audioExt, assetManager);
                        }
                        StringBuilder builder3 = new StringBuilder(soundDir);
                        builder3.append("/phonics/");
                        PathAppender.append(word, "", builder3);
                        if (AssetLoadUtil.isLoaded(builder3, audioExt, assetManager, Sound.class)) {
                            StringBuilder builder4 = new StringBuilder(soundDir);
                            builder4.append("/phonics/");
                            PathAppender.append(word, "", builder4);
                            AssetUnloadUtil.unload(builder4, audioExt, assetManager);
                        }
                    } else {
                        // Only the plain-syllable path reapplies the accent step before building
                        // the name, matching the else branch of loadSyllableAssets so that both
                        // compute the same file.
                        word = game.fixAccents(word);

                        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sukukata/").append(word).append(""), audioExt, assetManager, Sound.class)) {
                            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/").append(word).append(""), audioExt, assetManager);
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases the belajar atlas and, one for one, the clips that loadBelajarSkin queues,
     * including the language-dependent choice between sedithe and sedice. If the language setting
     * changes between the two calls, the clip queued under the old setting stays loaded. It also
     * covers loadBelajarSounds, whose clips are a subset.
     */
    public final void showLearnAssets() {
        if (assetManager.isLoaded("skin/belajar.pack", TextureAtlas.class)) {
            assetManager.unload("skin/belajar.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/point"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/point"), audioExt, assetManager);
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/la"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/la"), audioExt, assetManager);
        }

        // Language "0" selects sedithe and any other value selects sedice, the same split that
        // loadBelajarSkin makes.
        if (game.settings.language.equalsIgnoreCase("0")) {
            if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sedithe"), audioExt, assetManager, Sound.class)) {
               AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sedithe"), audioExt, assetManager);
            }
        } else {
            if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sedice"), audioExt, assetManager, Sound.class)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sedice"), audioExt, assetManager);
            }
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sukukata/xico"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/xico"), audioExt, assetManager);
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/contohnya"), audioExt, assetManager, Sound.class)) {
           AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/contohnya"), audioExt, assetManager);
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/whooshNinja"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/misc/whooshNinja"), audioExt, assetManager);
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/whoosh"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/misc/whoosh"), audioExt, assetManager);
        }

    }

    /**
     * Releases the camera clip if it is loaded; no atlas is involved.
     */
    public final void showCameraAssets() {
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/camera"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/camera"), audioExt, assetManager);
        }

    }

    /**
     * Releases the cow atlas and the cow clip that loadCowAssets queues; each step is skipped if
     * its asset is not loaded.
     */
    public final void showCowAssets() {
        if (assetManager.isLoaded("skin/cow.pack", TextureAtlas.class)) {
            assetManager.unload("skin/cow.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/cow"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/cow"), audioExt, assetManager);
        }
    }

    /**
     * Releases the deer atlas and the deer clip that loadDeerAssets queues.
     */
    public final void showDeerAssets() {
        if (assetManager.isLoaded("skin/deer.pack", TextureAtlas.class)) {
            assetManager.unload("skin/deer.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/deer"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/deer"), audioExt, assetManager);
        }
    }

    /**
     * Releases the duckswims atlas and the chick and chickEating clips. Those two clips are the
     * ones loadChickSkin queues, and loadWatchAssets queues chick as well, so this releases it for
     * the watch group too.
     */
    public final void showDuckAssets() {
        if (assetManager.isLoaded("skin/duckswims.pack", TextureAtlas.class)) {
            assetManager.unload("skin/duckswims.pack");
        }


        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chick"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/chick"), audioExt, assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chickEating"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/chickEating"), audioExt, assetManager);
        }
    }

    /**
     * Releases the elephant atlas and the elephant clip. loadSwanAssets and unloadSwanAssets share
     * that clip, so releasing it here also removes it from the swan group.
     */
    public final void showElephantAssets() {
        if (assetManager.isLoaded("skin/elephant.pack", TextureAtlas.class)) {
            assetManager.unload("skin/elephant.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/elephant"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/elephant"), audioExt, assetManager);
        }
    }

    /**
     * Releases the three es letter-name clips that loadAbcEsSounds queues. The checks go through
     * AssetChecker2, which is not given an asset type.
     */
    public final void showSpanishAbcSounds() {
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/es/c"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/es/c"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/es/z"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/es/z"), audioExt, assetManager);
        }
    }

    /**
     * fish.pack is also in the aquarium texture list. unloadGameOneTextures checks isLoaded first,
     * so releasing the pack here beforehand makes that later call simply skip it.
     */
    public final void unloadFishSkin() {
        if (assetManager.isLoaded("skin/fish.pack", TextureAtlas.class)) {
            assetManager.unload("skin/fish.pack");
        }
    }

    /**
     * Releases the gameExtra atlas and the popLow and swoosh clips that loadGameExtraAssets
     * queues. loadCheerSounds queues the same two clips, so this also releases them for that
     * group.
     */
    public final void showGameExtraAssets() {
        if (assetManager.isLoaded("skin/gameExtra.pack", TextureAtlas.class)) {
            assetManager.unload("skin/gameExtra.pack");
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/popLow"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/popLow"), audioExt, assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/swoosh"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/swoosh"), audioExt, assetManager);
        }
    }

    /**
     * Releases game.pack and the es w letter clip. The pop clip that loadGameAssets also queues is
     * left loaded.
     */
    public final void showGameAssets() {
        if (assetManager.isLoaded("skin/game.pack", TextureAtlas.class)) {
            assetManager.unload("skin/game.pack");
        }

        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager);
        }
    }

    /**
     * Releases the clips that loadEventSounds queues, except pop, which stays. showWatchSounds and
     * unloadCommonSounds also release chime; whichever runs first frees it, and the others skip it
     * through their isLoaded checks.
     */
    public final void showRewardAssets() {
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/cry"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/cry"), audioExt, assetManager);
        }


        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chime"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/chime"), audioExt, assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/balloon"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/balloon"), audioExt, assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/win"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/win"), audioExt, assetManager);
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/showBalloons"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/showBalloons"), audioExt, assetManager);
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/putrisalah"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/putrisalah"), audioExt, assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chimelanded"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/chimelanded"), audioExt, assetManager);
        }
    }

    /**
     * Releases abc/<entry> for each entry, using the entries exactly as given. There is no
     * lowercasing or trimming, so callers must pass names that match the files, e.g. "b" rather
     * than "B". A null array throws when its length is read.
     */
    public final void unloadSounds(String[] letters) {
        for (int i = 0; i < letters.length; i++) {
            if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/abc/").append(letters[i]).append(""), audioExt, assetManager, Sound.class)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/").append(letters[i]).append(""), audioExt, assetManager);
            }
        }
    }

    /**
     * Releases the horse atlas and the horse clip that loadHorseAssets queues.
     */
    public final void showHorseAssets() {
        if (assetManager.isLoaded("skin/horse.pack", TextureAtlas.class)) {
            assetManager.unload("skin/horse.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/horse"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/horse"), audioExt, assetManager);
        }
    }

    /**
     * Releases one clip per word under soundDir/kata/, lowercasing each entry as loadKataSounds
     * does so that the paths match. A null array returns at once. pathCache is not touched, so the
     * folder entries loadKataSounds recorded remain.
     */
    public final void showKataSounds(String[] katas) {
        if (katas == null) {
            return;
        }
        for (int i = 0; i < katas.length; i++) {
            currentKata = katas[i].toLowerCase();
            if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/kata/").append(currentKata).append(""), audioExt, assetManager, Sound.class)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/kata/").append(currentKata).append(""), audioExt, assetManager);
            }
        }
    }

    /**
     * Releases the cricket clip that loadSelectorAssets queues. unloadCricketSounds does the same,
     * so after either one has run the other finds nothing to release.
     */
    public final void unloadCricketAssets() {
        System.out.println("unloadKelasSelectorAssets");

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/cricket"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/cricket"), audioExt, assetManager);
        }
    }

    /**
     * Releases the colour atlas, balloonpop and the eleven colour clips that loadColorAssets
     * queues. Here the checks go through AssetChecker2, while the loader checks through
     * AssetLoadUtil.
     */
    public final void showColorAssets() {
        if (assetManager.isLoaded("skin/color.pack", TextureAtlas.class)) {
            assetManager.unload("skin/color.pack");
        }

        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/balloonpop"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/balloonpop"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/blue"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/blue"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/brown"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/brown"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/green"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/green"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/black"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/black"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/orange"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/orange"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/grey"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/grey"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/yellow"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/yellow"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/red"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/red"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/pink"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/pink"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/white"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/white"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/color/purple"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/color/purple"), audioExt, assetManager);
        }
    }

    /**
     * Releases the lion atlas and the lion clip that loadLionAssets queues.
     */
    public final void showLionAssets() {
        if (assetManager.isLoaded("skin/lion.pack", TextureAtlas.class)) {
            assetManager.unload("skin/lion.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/lion"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/lion"), audioExt, assetManager);
        }
    }

    /**
     * Releases laser and beam, the pair that loadLaserAssets queues.
     */
    public final void showLaserAssets() {
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/laser"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/laser"), audioExt, assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/beam"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/beam"), audioExt, assetManager);
        }
    }

    /**
     * Releases the clips tied to one consonant: its letter name, its phonics sound and its five
     * consonant-vowel syllables. The work runs in four stages, each keyed on the lowercased
     * consonant in currentSyllable: the abc letter name, the phonics sound with language-specific
     * extras, the es ce and ci syllables, and a five-pass vowel loop. The keys el, es, en, gue and
     * qué map to one letter (l, s, n, g, q) or to fixed syllables instead of being used literally.
     * For example, "m" in any language releases abc/m, phonics/m and then the syllables ma, me,
     * mi, mo and mu.
     */
    public final void showConsonantSyllables(String consonant) {
        System.out.println("unloadOneConsonantAndFiveSyllables: " + consonant);
        // The comparisons and the syllable names use this lowercased copy, while the fallback abc
        // and phonics paths use consonant as passed.
        currentSyllable = consonant.toLowerCase();

        // Stage one releases the letter-name clip under abc.
        if (currentSyllable.equalsIgnoreCase("el")) {
            if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/l"), audioExt, assetManager)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/l"), audioExt, assetManager);
            }
        } else {
            if (currentSyllable.equalsIgnoreCase("es")) {
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/s"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/s"), audioExt, assetManager);
                }
            } else {
                if (currentSyllable.equalsIgnoreCase("en")) {
                    if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/n"), audioExt, assetManager)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/n"), audioExt, assetManager);
                    }
                } else {
                    if (currentSyllable.equalsIgnoreCase("gue")) {
                        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/g"), audioExt, assetManager)) {
                            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/g"), audioExt, assetManager);
                        }
                    } else {
                        if (currentSyllable.equalsIgnoreCase("qué")) {
                            if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/q"), audioExt, assetManager)) {
                                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/abc/q"), audioExt, assetManager);
                            }
                        } else {
                            // Fallback: any other consonant, e.g. "ch", names its own abc file.
                            StringBuilder builder = new StringBuilder(soundDir);
                            PathJoiner.append(builder, "/abc/", consonant, "");
                            if (AssetChecker2.isLoaded(builder, audioExt, assetManager)) {
                                StringBuilder builder1 = new StringBuilder(soundDir);
                                PathJoiner.append(builder1, "/abc/", consonant, "");
                                AssetUnloadUtil.unload(builder1, audioExt, assetManager);
                            }
                        }
                    }
                }
            }
        }

        // Stage two releases the phonics clip, with the same five special keys each mapped to one
        // letter.
        if (currentSyllable.equalsIgnoreCase("el")) {
            if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/l"), audioExt, assetManager)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/l"), audioExt, assetManager);
            }
        } else {
            if (currentSyllable.equalsIgnoreCase("es")) {
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/s"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/s"), audioExt, assetManager);
                }
            } else {
                if (currentSyllable.equalsIgnoreCase("en")) {
                    if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/n"), audioExt, assetManager)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/n"), audioExt, assetManager);
                    }
                } else {
                    if (currentSyllable.equalsIgnoreCase("gue")) {
                        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/g"), audioExt, assetManager)) {
                            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/g"), audioExt, assetManager);
                        }
                    } else {
                        if (currentSyllable.equalsIgnoreCase("qué")) {
                            if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/q"), audioExt, assetManager)) {
                                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/q"), audioExt, assetManager);
                            }
                        } else {
                            // ll and y use the ar phonics subfolder only when the language setting
                            // is "2". Under other settings they fall through to the plain phonics
                            // path at the end.
                            if ((currentSyllable.equalsIgnoreCase("ll") || currentSyllable.equalsIgnoreCase("y")) && game.settings.language.equalsIgnoreCase("2")) {
                                StringBuilder builder = new StringBuilder(soundDir);
                                PathJoiner.append(builder, "/phonics/ar/", consonant, "");
                                if (AssetChecker2.isLoaded(builder, audioExt, assetManager)) {
                                    StringBuilder builder1 = new StringBuilder(soundDir);
                                    PathJoiner.append(builder1, "/phonics/ar/", consonant, "");
                                    AssetUnloadUtil.unload(builder1, audioExt, assetManager);
                                }
                            } else if (currentSyllable.equalsIgnoreCase("c") && game.settings.language.equalsIgnoreCase("0")) {
                                // For c in language "0" three clips are released: the es variant,
                                // the plain phonics clip and phonics/s. For z and w only the es
                                // and plain variants are released.
                                StringBuilder builder = new StringBuilder(soundDir);
                                PathJoiner.append(builder, "/phonics/es/", consonant, "");
                                if (AssetChecker2.isLoaded(builder, audioExt, assetManager)) {
                                    StringBuilder builder1 = new StringBuilder(soundDir);
                                    PathJoiner.append(builder1, "/phonics/es/", consonant, "");
                                    AssetUnloadUtil.unload(builder1, audioExt, assetManager);
                                }
                                StringBuilder builder2 = new StringBuilder(soundDir);
                                PathJoiner.append(builder2, "/phonics/", consonant, "");
                                if (AssetChecker2.isLoaded(builder2, audioExt, assetManager)) {
                                    StringBuilder builder3 = new StringBuilder(soundDir);
                                    PathJoiner.append(builder3, "/phonics/", consonant, "");
                                    AssetUnloadUtil.unload(builder3, audioExt, assetManager);
                                }
                                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/s"), audioExt, assetManager)) {
                                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/s"), audioExt, assetManager);
                                }
                            } else if (currentSyllable.equalsIgnoreCase("z") && game.settings.language.equalsIgnoreCase("0")) {
                                StringBuilder builder = new StringBuilder(soundDir);
                                PathJoiner.append(builder, "/phonics/es/", consonant, "");
                                if (AssetChecker2.isLoaded(builder, audioExt, assetManager)) {
                                    StringBuilder builder1 = new StringBuilder(soundDir);
                                    PathJoiner.append(builder1, "/phonics/es/", consonant, "");
                                    AssetUnloadUtil.unload(builder1, audioExt, assetManager);
                                }
                                StringBuilder builder2 = new StringBuilder(soundDir);
                                PathJoiner.append(builder2, "/phonics/", consonant, "");
                                if (AssetChecker2.isLoaded(builder2, audioExt, assetManager)) {
                                    StringBuilder builder3 = new StringBuilder(soundDir);
                                    PathJoiner.append(builder3, "/phonics/", consonant, "");
                                    AssetUnloadUtil.unload(builder3, audioExt, assetManager);
                                }
                            } else if (currentSyllable.equalsIgnoreCase("w") && game.settings.language.equalsIgnoreCase("0")) {
                                StringBuilder builder = new StringBuilder(soundDir);
                                PathJoiner.append(builder, "/phonics/es/", consonant, "");
                                if (AssetChecker2.isLoaded(builder, audioExt, assetManager)) {
                                    StringBuilder builder1 = new StringBuilder(soundDir);
                                    PathJoiner.append(builder1, "/phonics/es/", consonant, "");
                                    AssetUnloadUtil.unload(builder1, audioExt, assetManager);
                                }
                                StringBuilder builder2 = new StringBuilder(soundDir);
                                PathJoiner.append(builder2, "/phonics/", consonant, "");
                                if (AssetChecker2.isLoaded(builder2, audioExt, assetManager)) {
                                    StringBuilder builder3 = new StringBuilder(soundDir);
                                    PathJoiner.append(builder3, "/phonics/", consonant, "");
                                    AssetUnloadUtil.unload(builder3, audioExt, assetManager);
                                }
                            } else if (currentSyllable.equalsIgnoreCase("g")) {
                                // A g releases phonics/j together with its own phonics clip in
                                // every language; a c outside language "0" releases phonics/c and
                                // phonics/s.
                                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/j"), audioExt, assetManager)) {
                                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/j"), audioExt, assetManager);
                                }
                                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/").append(currentSyllable).append(""), audioExt, assetManager)) {
                                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/").append(currentSyllable).append(""), audioExt, assetManager);
                                }
                            } else if (currentSyllable.equalsIgnoreCase("c")) {
                                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/").append(currentSyllable).append(""), audioExt, assetManager)) {
                                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/").append(currentSyllable).append(""), audioExt, assetManager);
                                }
                                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/s"), audioExt, assetManager)) {
                                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/phonics/s"), audioExt, assetManager);
                                }
                            } else {
                                StringBuilder builder = new StringBuilder(soundDir);
                                PathJoiner.append(builder, "/phonics/", consonant, "");
                                if (AssetChecker2.isLoaded(builder, audioExt, assetManager)) {
                                    StringBuilder builder1 = new StringBuilder(soundDir);
                                    PathJoiner.append(builder1, "/phonics/", consonant, "");
                                    AssetUnloadUtil.unload(builder1, audioExt, assetManager);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Stage three tests the consonant as passed with contains, so "ch" also releases the es ce
        // and ci syllables, and an uppercase "C" does not match.
        if (consonant.contains("c") && game.settings.language.equalsIgnoreCase("0")) {

            if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/es/ce"), audioExt, assetManager)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/es/ce"), audioExt, assetManager);
            }
            if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/es/ci"), audioExt, assetManager)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/es/ci"), audioExt, assetManager);
            }
        }


        // Stage four: the bound 5 equals vowels.length. Each pass appends vowels[i] (a, e, i, o,
        // u) to the consonant, or for el, es and en puts the vowel first; "en", for example, gives
        // an, en, in, on, un.
        for (int i = 0; i < 5; i++) {
            if (currentSyllable.equalsIgnoreCase("el")) {
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/").append(vowels[i]).append("l"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/").append(vowels[i]).append("l"), audioExt, assetManager);
                }
            } else if (currentSyllable.equalsIgnoreCase("es")) {
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/").append(vowels[i]).append("s"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/").append(vowels[i]).append("s"), audioExt, assetManager);
                }
            } else if (currentSyllable.equalsIgnoreCase("en")) {
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/").append(vowels[i]).append("n"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/").append(vowels[i]).append("n"), audioExt, assetManager);
                }
            } else if (currentSyllable.equalsIgnoreCase("gue")) {
                // gue and qué each name two fixed syllables, so every pass targets the same pair;
                // after the first pass the isLoaded checks find them already released.
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/gue"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/gue"), audioExt, assetManager);
                }
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/gui"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/gui"), audioExt, assetManager);
                }
            } else if (currentSyllable.equalsIgnoreCase("qué")) {
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/qué"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/qué"), audioExt, assetManager);
                }
                if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/quí"), audioExt, assetManager)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/quí"), audioExt, assetManager);
                }
            } else {
                // In language "2" a syllable containing ll or y uses the ar subfolder; "ll", for
                // example, gives lla, lle, lli, llo, llu there.
                if ((currentSyllable.contains("ll") || currentSyllable.contains("y")) && game.settings.language.equalsIgnoreCase("2")) {
                    if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/ar/").append(currentSyllable).append(vowels[i]).append(""), audioExt, assetManager)) {
                        AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/ar/").append(currentSyllable).append(vowels[i]).append(""), audioExt, assetManager);
                    }
                } else {
                    // In language "0" a consonant containing z uses the es subfolder, giving za,
                    // ze, zi, zo, zu.
                    if (consonant.contains("z") && game.settings.language.equalsIgnoreCase("0")) {
                        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/es/").append(currentSyllable).append(vowels[i]).append(""), audioExt, assetManager)) {
                            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/es/").append(currentSyllable).append(vowels[i]).append(""), audioExt, assetManager);
                        }
                    } else {
                        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/").append(currentSyllable).append(vowels[i]).append(""), audioExt, assetManager)) {
                            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/").append(currentSyllable).append(vowels[i]).append(""), audioExt, assetManager);
                        }
                    }
                }
            }

        }
    }

    /**
     * Queues the letter-name and phonics clips for the five vowels. loadAlphabetSounds also queues
     * the vowel letter names, and the guard keeps whichever runs second from queuing them again.
     */
    public final void loadVowelSounds() {
        System.out.println("loadAIUEO: ");
        for (int i = 0; i < vowelLetters.length; i++) {


            if (!AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/").append(vowelLetters[i]).append(""), audioExt, assetManager)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/abc/").append(vowelLetters[i]).append(""), audioExt, assetManager, Sound.class);
            }

            if (!AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/").append(vowelLetters[i]).append(""), audioExt, assetManager)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/phonics/").append(vowelLetters[i]).append(""), audioExt, assetManager, Sound.class);
            }

        }
    }

    /**
     * Releases player.pack and the yay clip. loadPlayerOnTableAssets and loadCheerSounds also
     * queue yay, so releasing it here affects those groups as well.
     */
    public final void showPlayerAssets() {
        if (assetManager.isLoaded("skin/player.pack", TextureAtlas.class)) {
            assetManager.unload("skin/player.pack");
        }


        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/yay"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/yay"), audioExt, assetManager);
        }
    }

    /**
     * Queues a phonics clip for each of the 30 alphabet entries, the abc letter names of the five
     * vowels, and the es variant of the c phonics clip. Together with loadAbcSounds, which covers
     * the 25 consonants, every alphabet entry also gets its abc clip.
     */
    public final void loadAlphabetSounds() {
        for (int i = 0; i < alphabet.length; i++) {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/phonics/").append(alphabet[i]).append(""), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/phonics/").append(alphabet[i]).append(""), audioExt, assetManager, Sound.class);
            }

        }

        for (int i = 0; i < vowels.length; i++) {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/abc/").append(vowels[i]).append(""), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/abc/").append(vowels[i]).append(""), audioExt, assetManager, Sound.class);
            }
        }

        // The es c phonics clip is queued whatever the language setting; loadLetterSounds releases
        // it only under language "0".
        if (!AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/phonics/es/c"), audioExt, assetManager)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/phonics/es/c"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Releases the rhino atlas and the rhino clip that loadRhinoAssets queues.
     */
    public final void showRhinoAssets() {
        if (assetManager.isLoaded("skin/rhino.pack", TextureAtlas.class)) {
            assetManager.unload("skin/rhino.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/rhino"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/rhino"), audioExt, assetManager);
        }

    }

    /**
     * Queues each watch number clip that is not yet loaded and, for those clips, measures the
     * file's length once and caches it in fontFactory.audioDurations under the trimmed word. A
     * word that is already loaded is skipped entirely, so its duration is present only if an
     * earlier call stored it. The length is read from the file through an internal FileHandle, not
     * from the queued Sound, so it is available before the manager finishes loading.
     */
    public final void loadWatchDurations() {
        for (int i = 0; i < numberWords.length; i++) {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/watch/").append(numberWords[i]).append(""), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/watch/").append(numberWords[i]).append(""), audioExt, assetManager, Sound.class);
                // The cache is keyed by word, so a word measured once is not measured again, even
                // after loadWatchSounds has released it and this method queues it again.
                if (!MainScreen.fontFactory.audioDurations.containsKey(numberWords[i])) {
                    // This is the same path the helper receives, written out as one string with
                    // the extension, e.g. "sndmp3/watch/cero.mp3" on platform type 2.
                    String filepath = soundDir + "/watch/" + numberWords[i] + "" + audioExt;

                    FileHandle fileHandle = Gdx.files.getFileHandle(filepath, FileType.Internal);
                    String key = numberWords[i].trim();
                    // For example, a reading of 1500 becomes 1.5f after the division below.
                    float sf = (float) MainScreen.fontFactory.readAudioDuration(fileHandle);
                    System.out.println("putAudioDuration filename: " + key + "| duration: " + sf);
                    Gdx.app.log("IAB", "putAudioDuration: " + key);
                    // stored in seconds
                    MainScreen.fontFactory.audioDurations.put(key, sf / 1000.0F);
                }
            }
        }
        // This output is for debugging only: it prints the cache size and every key and value, not
        // only those added in this call.
        System.out.println("printAudiFilesHAshMap size: " + MainScreen.fontFactory.audioDurations.size());
        Gdx.app.log("IAB", "printAudiFilesHAshMap: ");
        for (Map.Entry<String, Float> entry : MainScreen.fontFactory.audioDurations.entrySet()) {
            System.out.println("Key = " + entry.getKey() +
                    ", Value = " + entry.getValue());
        }
    }

    /**
     * Does the same as unloadCricketAssets, including its log line; either one releases the clip
     * that loadSelectorAssets queues.
     */
    public final void unloadCricketSounds() {
        System.out.println("unloadKelasSelectorAssets");
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/cricket"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/cricket"), audioExt, assetManager);
        }
    }

    /**
     * Queues the belajar atlas and the lesson clips. The sedithe/sedice choice must match the one
     * showLearnAssets makes, and both read the same language setting.
     */
    public final void loadBelajarSkin() {
        if (!assetManager.isLoaded("skin/belajar.pack", TextureAtlas.class)) {
            assetManager.load("skin/belajar.pack", TextureAtlas.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/point"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/point"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/la"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/la"), audioExt, assetManager, Sound.class);
        }
        // Language "0" queues sedithe and any other value queues sedice, so only one of the two is
        // loaded at a time.
        if (game.settings.language.equalsIgnoreCase("0")) {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sedithe"), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/sedithe"), audioExt, assetManager, Sound.class);
            }
        } else {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sedice"), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/sedice"), audioExt, assetManager, Sound.class);
            }
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sukukata/xico"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/sukukata/xico"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/contohnya"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/contohnya"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/whooshNinja"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/misc/whooshNinja"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/whoosh"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/misc/whoosh"), audioExt, assetManager, Sound.class);
        }
    }

    public final void showSheepAssets() {
        if (assetManager.isLoaded("skin/sheep.pack", TextureAtlas.class)) {
            assetManager.unload("skin/sheep.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/sheep"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/sheep"), audioExt, assetManager);
        }

    }

    /**
     * Queues the chick atlas and the chick and chickEating clips. showDuckAssets releases both
     * clips but releases the duckswims atlas rather than this one.
     */
    public final void loadChickSkin() {
        if (!assetManager.isLoaded("skin/chick.pack", TextureAtlas.class)) {
            assetManager.load("skin/chick.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chick"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/chick"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chickEating"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/chickEating"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Undoes loadSkinNeo: it releases the skinNeo atlas through the manager, waits for the
     * manager's queue, then disposes the held atlas and Skin. It must come after loadSkinNeo,
     * because skinPack and skinSession are null until then.
     */
    public final void unloadNeoSkin() {
        if (assetManager.isLoaded("skin/skinNeo.pack", TextureAtlas.class)) {
            assetManager.unload("skin/skinNeo.pack");
        }
        // finishLoading blocks the calling thread until every queued asset is done, not only those
        // named here.
        assetManager.finishLoading();

        skinPack.dispose();
        skinSession.dispose();
    }

    /**
     * Queues what loadBelajarSkin queues except la and the sedithe/sedice clip. showLearnAssets
     * releases either set and skips whatever was never loaded.
     */
    public final void loadBelajarSounds() {
        if (!assetManager.isLoaded("skin/belajar.pack", TextureAtlas.class)) {
            assetManager.load("skin/belajar.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/point"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/point"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sukukata/xico"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/sukukata/xico"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/contohnya"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/contohnya"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/whooshNinja"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/misc/whooshNinja"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/whoosh"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/misc/whoosh"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Releases what loadWatchAssets queues. The atlas test uses containsAsset, and the sound tests
     * go through AssetChecker2.
     */
    public final void showWatchSounds() {
        if (assetManager.containsAsset("skin/watch.pack")) {
            assetManager.unload("skin/watch.pack");
        }

        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/chime"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/chime"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/chick"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/chick"), audioExt, assetManager);
        }
        if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/chickfemale"), audioExt, assetManager)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/chickfemale"), audioExt, assetManager);
        }
    }

    /**
     * Queues the letter-name clip of each of the 25 consonants, digraphs and ñ included, under
     * soundDir/abc/.
     */
    public final void loadAbcSounds() {
        for (int i = 0; i < consonants.length; i++) {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/abc/").append(consonants[i]).append(""), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/abc/").append(consonants[i]).append(""), audioExt, assetManager, Sound.class);
            }
        }
    }

    /**
     * Releases the syllable clips that loadSyllableAssets queued for the same entries. It repeats
     * that method's lowercasing, accent and phonetic steps so that it computes the same paths,
     * then unloads instead of loading. A null array returns at once, and pathCache is not touched.
     */
    public final void loadSukukataSounds(String[] syllables) {
        if (syllables == null) {
            return;
        }

        for (int k = 0; k < syllables.length; k++) {
            word = syllables[k].toLowerCase();
            if (word.startsWith("h")) {
                // the result is discarded, so the leading h stays
                word.substring(1);
            }
            word = game.fixAccents(word);
            word = TextHelper.toPhonetic(word);

            // Makes the same folder choice as the loader: the es subfolder only for language "0"
            // with a compressed asset.
            if (game.settings.language.equalsIgnoreCase("0") && game.hasCompressedAsset(word.trim())) {
                if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sukukata/es/").append(word.trim()).append(""), audioExt, assetManager, Sound.class)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/es/").append(word.trim()).append(""), audioExt, assetManager);
                }
            } else {
                word = game.fixAccents(word);
                if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/sukukata/").append(word).append(""), audioExt, assetManager, Sound.class)) {
                    AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/").append(word).append(""), audioExt, assetManager);
                }
            }

        }
    }

    /**
     * Queues only the crab atlas; unloadCrabSkin releases it.
     */
    public final void loadCrabSkin() {
        if (!assetManager.isLoaded("skin/crab.pack", TextureAtlas.class)) {
            assetManager.load("skin/crab.pack", TextureAtlas.class);
        }

    }

    /**
     * Releases the tiger atlas and the tiger clip that loadTigerAssets queues.
     */
    public final void showTigerAssets() {
        if (assetManager.isLoaded("skin/tiger.pack", TextureAtlas.class)) {
            assetManager.unload("skin/tiger.pack");
        }

        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/tiger"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/tiger"), audioExt, assetManager);
        }
    }

    /**
     * Queues the deer atlas and the deer clip; showDeerAssets releases the same pair.
     */
    public final void loadDeerAssets() {
        if (!assetManager.isLoaded("skin/deer.pack", TextureAtlas.class)) {
            assetManager.load("skin/deer.pack", TextureAtlas.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/deer"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/deer"), audioExt, assetManager, Sound.class);
        }

    }

    /**
     * Releases the five syllables formed from the first two characters of clusters and each vowel
     * in vowelOrder; "bla", for example, gives bla, bli, blu, ble, blo. clusters must be at least
     * two characters long, because substring(0, 2) throws otherwise, and its case is not changed.
     */
    public final void showTrabadaSounds(String clusters) {
        Concat.printJoined("unloadTrabadasBlaCla: ", clusters, System.out);
        for (int i = 0; i < 5; i++) {

            // Only the first two characters count, so "bla" and "blo" release the same five clips.
            if (AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/sukukata/").append(clusters.substring(0, 2)).append(vowelOrder[i]).append(""), audioExt, assetManager)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/sukukata/").append(clusters.substring(0, 2)).append(vowelOrder[i]).append(""), audioExt, assetManager);
            }

        }
    }

    /**
     * Queues the elephant atlas and the elephant clip; showElephantAssets releases them, and
     * loadSwanAssets shares the clip.
     */
    public final void loadElephantAssets() {
        if (!assetManager.isLoaded("skin/elephant.pack", TextureAtlas.class)) {
            assetManager.load("skin/elephant.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/elephant"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/elephant"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Releases the wave atlas that loadWaveSkin queues.
     */
    public final void unloadWaveSkin() {
        if (assetManager.isLoaded("skin/wave.pack", TextureAtlas.class)) {
            assetManager.unload("skin/wave.pack");
        }
    }

    /**
     * Queues one clip from the abcen folder for each of the 26 entries in latinLetters.
     */
    public final void loadAbcenSounds() {
        for (int i = 0; i < latinLetters.length; i++) {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/abcen/").append(latinLetters[i]).append(""), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/abcen/").append(latinLetters[i]).append(""), audioExt, assetManager, Sound.class);
            }
        }
    }

    /**
     * Releases the zebra atlas and the zebra clip that loadZebraAssets queues.
     */
    public final void showZebraAssets() {
        if (assetManager.isLoaded("skin/zebra.pack", TextureAtlas.class)) {
            assetManager.unload("skin/zebra.pack");
        }


        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/zebra"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/zebra"), audioExt, assetManager);
        }
    }

    /**
     * Queues the es letter-name clips for c, w and z; showSpanishAbcSounds releases all three, and
     * showGameAssets releases w.
     */
    public final void loadAbcEsSounds() {
        if (!AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/es/c"), audioExt, assetManager)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/abc/es/c"), audioExt, assetManager, Sound.class);
        }
        if (!AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager, Sound.class);
        }
        if (!AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/es/z"), audioExt, assetManager)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/abc/es/z"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the reward and feedback clips; showRewardAssets releases all of them except pop.
     */
    public final void loadEventSounds() {
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/cry"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/cry"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chime"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/chime"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/balloon"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/balloon"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/win"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/win"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/showBalloons"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/showBalloons"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/putrisalah"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/putrisalah"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/chimelanded"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/chimelanded"), audioExt, assetManager, Sound.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/pop"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/pop"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the gameExtra atlas and the popLow and swoosh clips; showGameExtraAssets releases the
     * same three.
     */
    public final void loadGameExtraAssets() {
        if (!assetManager.isLoaded("skin/gameExtra.pack", TextureAtlas.class)) {
            assetManager.load("skin/gameExtra.pack", TextureAtlas.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/popLow"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/popLow"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/swoosh"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/swoosh"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues pop, game.pack and the es w letter clip; showGameAssets releases the last two.
     */
    public final void loadGameAssets() {
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/pop"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/pop"), audioExt, assetManager, Sound.class);
        }

        if (!assetManager.isLoaded("skin/game.pack", TextureAtlas.class)) {
            assetManager.load("skin/game.pack", TextureAtlas.class);
        }

        if (!AssetChecker2.isLoaded(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/abc/es/w"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues nine clips. yay, win, popLow, swoosh and misc/whoosh are also queued by other groups,
     * and the guard skips any that is already loaded.
     */
    public final void loadCheerSounds() {
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/buatlahkata"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/buatlahkata"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/haibuatlahkata"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/haibuatlahkata"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/yay"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/yay"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/win"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/win"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/cheers"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/misc/cheers"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/popLow"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/popLow"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/swoosh"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/swoosh"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/whoosh"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/misc/whoosh"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/misc/incorrect"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/misc/incorrect"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the giraffe atlas and the giraffe clip; unloadGiraffeAssets releases the same pair.
     */
    public final void loadGiraffeAssets() {
        if (!assetManager.isLoaded("skin/giraffe.pack", TextureAtlas.class)) {
            assetManager.load("skin/giraffe.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/giraffe"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/giraffe"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the horse atlas and the horse clip; showHorseAssets releases the same pair.
     */
    public final void loadHorseAssets() {
        if (!assetManager.isLoaded("skin/horse.pack", TextureAtlas.class)) {
            assetManager.load("skin/horse.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/horse"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/horse"), audioExt, assetManager, Sound.class);
        }

    }

    /**
     * Queues one clip per word under soundDir/kata/ and records in pathCache the folder of each
     * newly queued word. Clearing the map first drops whatever loadSyllableAssets stored, because
     * both methods use the same map. Words that are already loaded are neither queued nor
     * recorded. The array must be non-null; there is no null check here, unlike showKataSounds.
     */
    public final void loadKataSounds(String[] katas) {
        HashMap<String, String> map = pathCache;
        map.clear();
        for (int i = 0; i < katas.length; i++) {
            // Stores the lowercased word in the shared field, where it stays after the call as the
            // last word processed.
            currentKata = katas[i].toLowerCase();
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/kata/").append(currentKata).append(""), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append("/kata/").append(currentKata).append(""), audioExt, assetManager, Sound.class);
                Concat.appendAndPrint(new StringBuilder().append(currentKata.trim()).append(" INSIDE /kata/"), currentKata, System.out);
                // The key is trimmed but the path is not. For example, "Sol" becomes "sol", is
                // queued as soundDir/kata/sol plus the extension, and is stored as "sol" →
                // "sndogg/kata/".
                map.put(currentKata.trim(), soundDir.concat("/kata/"));
            }
        }
    }

    /**
     * Queues the colour atlas, balloonpop and the eleven colour clips; showColorAssets releases
     * the same thirteen assets.
     */
    public final void loadColorAssets() {
        if (!assetManager.isLoaded("skin/color.pack", TextureAtlas.class)) {
            assetManager.load("skin/color.pack", TextureAtlas.class);
        }

        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/balloonpop"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/balloonpop"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/blue"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/blue"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/brown"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/brown"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/green"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/green"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/black"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/black"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/orange"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/orange"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/grey"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/grey"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/yellow"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/yellow"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/red"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/red"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/pink"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/pink"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/white"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/white"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/color/purple"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/color/purple"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues laser and beam; showLaserAssets releases them.
     */
    public final void loadLaserAssets() {
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/laser"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/laser"), audioExt, assetManager, Sound.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/beam"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/beam"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues player.pack and yay; showPlayerAssets releases both, and loadGameOneTextures also
     * queues player.pack.
     */
    public final void loadPlayerAssets() {
        if (!assetManager.isLoaded("skin/player.pack", TextureAtlas.class)) {
            assetManager.load("skin/player.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/yay"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/yay"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues playerOnTable.pack and the shared yay clip, which is skipped if another group already
     * loaded it.
     */
    public final void loadPlayerOnTableAssets() {
        if (!assetManager.isLoaded("skin/playerOnTable.pack", TextureAtlas.class)) {
            assetManager.load("skin/playerOnTable.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/yay"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/yay"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the rhino atlas and the rhino clip; showRhinoAssets releases the same pair.
     */
    public final void loadRhinoAssets() {
        if (!assetManager.isLoaded("skin/rhino.pack", TextureAtlas.class)) {
            assetManager.load("skin/rhino.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/rhino"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/rhino"), audioExt, assetManager, Sound.class);
        }
    }

    // The zoo's animals (ProgressHolder): the loaders that the unloaders showCowAssets,
    // showLionAssets, showSheepAssets and showZebraAssets undo, and the unloaders of the giraffe,
    // swan and crab loaders.
    public final void loadCowAssets() {
        if (!assetManager.isLoaded("skin/cow.pack", TextureAtlas.class)) {
            assetManager.load("skin/cow.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/cow"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/cow"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the lion atlas and the lion clip that showLionAssets releases.
     */
    public final void loadLionAssets() {
        if (!assetManager.isLoaded("skin/lion.pack", TextureAtlas.class)) {
            assetManager.load("skin/lion.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/lion"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/lion"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the sheep atlas and the sheep clip that showSheepAssets releases.
     */
    public final void loadSheepAssets() {
        if (!assetManager.isLoaded("skin/sheep.pack", TextureAtlas.class)) {
            assetManager.load("skin/sheep.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/sheep"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/sheep"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Queues the zebra atlas and the zebra clip that showZebraAssets releases.
     */
    public final void loadZebraAssets() {
        if (!assetManager.isLoaded("skin/zebra.pack", TextureAtlas.class)) {
            assetManager.load("skin/zebra.pack", TextureAtlas.class);
        }
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/zebra"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/animals/zebra"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Releases the giraffe atlas and clip that loadGiraffeAssets queues, each only if it is
     * loaded.
     */
    public final void unloadGiraffeAssets() {
        if (assetManager.isLoaded("skin/giraffe.pack", TextureAtlas.class)) {
            assetManager.unload("skin/giraffe.pack");
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/giraffe"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/giraffe"), audioExt, assetManager);
        }
    }

    /**
     * Releases the swanswims atlas and the elephant clip, the pair that loadSwanAssets queues.
     */
    public final void unloadSwanAssets() {
        if (assetManager.isLoaded("skin/swanswims.pack", TextureAtlas.class)) {
            assetManager.unload("skin/swanswims.pack");
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/animals/elephant"), audioExt, assetManager, Sound.class)) {
            AssetUnloadUtil.unload(new StringBuilder(soundDir).append("/animals/elephant"), audioExt, assetManager);
        }
    }

    /**
     * Releases the crab atlas that loadCrabSkin queues.
     */
    public final void unloadCrabSkin() {
        if (assetManager.isLoaded("skin/crab.pack", TextureAtlas.class)) {
            assetManager.unload("skin/crab.pack");
        }
    }

    /**
     * Queues the cricket clip, which unloadCricketAssets or unloadCricketSounds later releases.
     */
    public final void loadSelectorAssets() {
        System.out.println("loadKelasSelectorAssets");
        if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append("/cricket"), audioExt, assetManager, Sound.class)) {
            AssetLoadUtil.load(new StringBuilder(soundDir).append("/cricket"), audioExt, assetManager, Sound.class);
        }
    }

    /**
     * Loads the skinNeo atlas synchronously and wraps it in a new Skin: it queues the atlas if
     * needed, blocks until loading ends, fetches the atlas, then calls addRegions so that each
     * atlas region can be looked up in the Skin by its name. unloadNeoSkin is its counterpart.
     */
    public final Skin loadSkinNeo() {
        if (!assetManager.isLoaded("skin/skinNeo.pack", TextureAtlas.class)) {
            assetManager.load("skin/skinNeo.pack", TextureAtlas.class);
        }

        // Blocks until the whole queue is done, so anything queued earlier by other loaders is
        // loaded here too and may lengthen the wait.
        assetManager.finishLoading();
        // Reads the atlas back through game.assets.assetManager after the blocking load above.
        skinPack = game.assets.assetManager.get("skin/skinNeo.pack", TextureAtlas.class);
        skinSession = new Skin();
        skinSession.addRegions(skinPack);
        return skinSession;
    }

    /**
     * Queues the shared UI sounds that the menus and lessons read by their static paths
     * (click2Path, clickClucksPath, clickPath, pointPath, chimePath, popPath) without queuing them.
     */
    public final void loadCommonSounds() {
        // Each subpath starts with a slash because it is appended straight to soundDir, e.g.
        // "sndogg" + "/click2".
        String[] names = {"/click", "/click2", "/clickCluck", "/point", "/chime", "/pop"};
        for (String name : names) {
            if (!AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append(name), audioExt, assetManager, Sound.class)) {
                AssetLoadUtil.load(new StringBuilder(soundDir).append(name), audioExt, assetManager, Sound.class);
            }
        }
    }

    /**
     * Unloads the lesson sounds of loadCommonSounds (point, chime); the click and pop sounds stay, the
     * menus read them for the whole session.
     */
    public final void unloadCommonSounds() {
        // showRewardAssets and showWatchSounds also release chime, and showLearnAssets also
        // releases point. Whichever runs first frees the clip, and the rest skip it.
        String[] names = {"/point", "/chime"};
        for (String name : names) {
            if (AssetLoadUtil.isLoaded(new StringBuilder(soundDir).append(name), audioExt, assetManager, Sound.class)) {
                AssetUnloadUtil.unload(new StringBuilder(soundDir).append(name), audioExt, assetManager);
            }
        }
    }

    /** Queues the letter aquarium's packs (GameOneScreen). */
    public final void loadGameOneTextures() {
        // unloadGameOneTextures releases the same four packs. Each pack also has a single-pack
        // loader or unloader elsewhere in this class, and the isLoaded checks let the two styles
        // be mixed without double loads.
        String[] packs = {"skin/game.pack", "skin/gameExtra.pack", "skin/fish.pack", "skin/player.pack"};
        for (String pack : packs) {
            if (!assetManager.isLoaded(pack, TextureAtlas.class)) {
                assetManager.load(pack, TextureAtlas.class);
            }
        }
    }

    /**
     * Releases the four aquarium packs, skipping any that showGameAssets, showGameExtraAssets,
     * unloadFishSkin or showPlayerAssets has already released.
     */
    public final void unloadGameOneTextures() {
        String[] packs = {"skin/game.pack", "skin/gameExtra.pack", "skin/fish.pack", "skin/player.pack"};
        for (String pack : packs) {
            if (assetManager.isLoaded(pack, TextureAtlas.class)) {
                assetManager.unload(pack);
            }
        }
    }

    /** Queues the letter aquarium's effect sounds and its win jingle (click2 and pop stay, they are shared). */
    public final void loadGameOneSounds() {
        // These entries are full file names that already carry the extension, so they go to the
        // AssetManager directly. They match the platform only because the constructor rebuilt
        // them.
        String[] paths = {SELECT_SOUND, BONUS_SOUND, CORRECT_SOUND, TIMEOUT_SOUND, SPLASH_SOUND, extraSoundPath, CLICK_SOUND, POP_SOUND, winPath};
        for (String path : paths) {
            if (!assetManager.isLoaded(path, Sound.class)) {
                assetManager.load(path, Sound.class);
            }
        }
    }

    /**
     * Uses the same list as loadGameOneSounds minus the click and pop paths, and winPath is
     * released here as well.
     */
    public final void unloadGameOneSounds() {
        String[] paths = {SELECT_SOUND, BONUS_SOUND, CORRECT_SOUND, TIMEOUT_SOUND, SPLASH_SOUND, extraSoundPath, winPath};
        for (String path : paths) {
            if (assetManager.isLoaded(path, Sound.class)) {
                assetManager.unload(path);
            }
        }
    }

    /** Queues the aquarium's loop music and the teacher's three voice clips (Music). */
    public final void loadGameOneExtras() {
        // All four are Music, so isLoaded is asked with Music.class; libGDX compares the type, so
        // a check with Sound.class would not find them.
        String[] paths = {BACKGROUND_MUSIC, voice1Path, voice2Path, voice3Path};
        for (String path : paths) {
            if (!assetManager.isLoaded(path, Music.class)) {
                assetManager.load(path, Music.class);
            }
        }
    }

    /**
     * Releases only the loop music; the three voice clips stay until unloadVoices runs, so freeing
     * everything that loadGameOneExtras queued takes both calls.
     */
    public final void unloadGameOneExtras() {
        if (assetManager.isLoaded(BACKGROUND_MUSIC, Music.class)) {
            assetManager.unload(BACKGROUND_MUSIC);
        }
    }

    /** Unloads the teacher's three voice clips. */
    public final void unloadVoices() {
        // The voice paths are instance fields, so the paths released are the ones this loader's
        // constructor built.
        String[] paths = {voice1Path, voice2Path, voice3Path};
        for (String path : paths) {
            if (assetManager.isLoaded(path, Music.class)) {
                assetManager.unload(path);
            }
        }
    }

    /** Stops every loaded Music. */
    public final void stopMusic() {
        // getAll fills the array with every Music the manager holds as loaded. Assets that are
        // still queued are not included, so they are not stopped.
        Array<Music> loaded = new Array<>();
        assetManager.getAll(Music.class, loaded);
        for (Music music : loaded) {
            music.stop();
        }
    }

    /** Stops every loaded Sound. */
    public final void stopSounds() {
        Array<Sound> loaded = new Array<>();
        // In libGDX, Sound.stop halts every playing instance of that sound, so looping effects end
        // as well.
        assetManager.getAll(Sound.class, loaded);
        for (Sound sound : loaded) {
            sound.stop();
        }
    }
}
