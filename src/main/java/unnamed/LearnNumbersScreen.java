/*
 * Runs a counting-practice screen: a large front number with a smaller one queued behind it, a
 * scrollable grid for picking a number, and narration that plays the Spanish word sounds for the
 * front number. create loads assets, reads saved settings and counters from settings group 6,
 * builds every actor and listener, and installs the stage behind an input multiplexer. Playback is
 * a small state machine in playState (idle 0, paused 1, playing 2), driven by the speak and play
 * buttons. Narration and slides run as chained actions on actors inside pausableGroup, and their
 * waits come from per-word audio durations of the words numberToWords yields. The flags busy,
 * reading, inputEnabled and disposed are shared by the listeners to refuse taps while an
 * animation, narration or dialog is active, and saveAndExit writes the settings back before
 * leaving.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.text.DecimalFormat;
import java.util.HashMap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class LearnNumbersScreen extends BaseScreen {
    public Image hiddenImage;
    public Image backgroundImage;
    public ImageButton playButton;
    public ImageButton speakButton;
    /**
     * Holds playButton and speakButton side by side; create centres the pair horizontally from
     * their combined width at y 50.
     */
    public Group playControls;
    public Color[] colors;
    /**
     * Ordered playback list of number texts for the current range, rebuilt by loadAnswers: either
     * 1..maxNumber in order, or a shuffle with the current front number moved to index 0.
     */
    public Array<String> activeNumbers;
    public ImageButton panelToggleButton;
    /**
     * Two-element list of the big number buttons, in which index 1 always names the button shown
     * in front and index 0 the smaller one waiting behind; the play-button swap reverses the list
     * so this rule still holds after each slide.
     */
    public Array<TextButton> frontAndRearButtons;
    public TextButton panelHeader;
    public TextButton frontButton;
    public TextButton rearButton;
    public ImageButton hintBadge;
    public Image middleStrip;
    public ImageButton capsButton;
    /**
     * Contains rearButton and then frontButton, so child 1 draws on top; slide code addresses
     * children by index, and toFront during a swap promotes the button that was behind to child 1.
     */
    public Group numberGroup;
    public ImageButton infoButton;
    public ImageButton orderButton;
    /**
     * Parent of numberGroup, sequenceActor and narrationActor; the playback controls and
     * fromMainActivity call setPause on it to pause or resume playback.
     */
    public PausableGroup pausableGroup;
    public Label consoleLabel;
    public GameSettings2 popupPanel;
    public String consolePrefix;
    public Image leftCloud;
    public BuyPremiumScreen buyPremiumPanel;
    public Image middleCloud;
    public Group effectsGroup;
    public Image rightCloud;
    public Group dialogGroup;
    public float screenHeight;
    public float screenWidth;
    /**
     * Maps each value in numberValues to the Spanish word at the same index; numberToWords reads
     * it for 0..30, the round tens and 100.
     */
    public HashMap<Integer, String> numberWords;
    public FrameAnimationSprite mascot;
    /**
     * Maps each word, including the connector y, to its loaded Sound; narration looks up
     * spokenWords entries here, so every word numberToWords can emit has to be a key.
     */
    public HashMap<String, Sound> soundMap;
    public GroundStrip banner;
    public TextButton orderLabel;
    public TextButton speedLabel;
    public Sound currentSound;
    public Stage stage;
    public TextButton capsLabel;
    public ImageButton exitButton;
    public Sound blopSound;
    /**
     * Second processor in the multiplexer, after the stage; its keyDown returns false, so key
     * events pass through it unhandled.
     */
    public KeyIgnoringInput keyGuard;
    public ImageButton rangeButton;
    /**
     * Words for the current front number as produced by numberToWords, e.g. 47 gives cuarenta, y,
     * siete; narration walks it with wordIndex.
     */
    public String[] spokenWords;
    public InputMultiplexer inputMultiplexer;
    /**
     * One button per entry of numberTexts, all 100 created once by createNumberButtons;
     * rebuildGrid places only the first maxNumber of them in the table.
     */
    public TextButton[] numberButtons;
    public TextButton rangeLabel;
    /**
     * Case flag applied to number texts through toUpperCase or toLowerCase; it is toggled by
     * capsButton and starts false.
     */
    public boolean capsOn;
    /**
     * True while a single tap-started narration runs; ReadWordListener sets it, narrateIt clears
     * it after the last word, and both the grid and front-number listeners refuse taps while it is
     * set.
     */
    public boolean reading;
    public Table panel;
    public TextButton pausedLabel;
    public Table numberTable;
    public ImageButton frontRewardButton;
    public ScrollPane scrollPane;
    public ImageButton rearRewardButton;
    public String frontText;
    public LetterSkin skin;
    public Label frontCountLabel;
    /**
     * Position of the front number in activeNumbers, found by a text search in loadAnswers.
     */
    public int frontIndex;
    public Sound clickSound;
    public Label rearCountLabel;
    public Image groundImage;
    public Image leftSprite;
    public Image rightSprite;
    public Image frontBarBack;
    public Image frontBarFill;
    public TweenAnimator animator;
    public ActorNode character;
    public Image rearBarBack;
    public Image rearBarFill;
    public ImageButton speedButton;
    public int frontCount;
    public ImageButton settingsButton;
    public int rearCount;
    public Image centerSprite;
    public Sound shipSound;
    public Image frontPanel;
    public Image rearPanel;
    /**
     * Cell size for grid buttons; createNumberButtons sizes buttons with 61, then rebuildGrid
     * resets it to 60 before laying out the cells.
     */
    public int buttonSize = 61;
    public boolean settingsOpen = false;
    /**
     * Duration in seconds of the slide that removes the front number at speedMode 0; every use of
     * it moves the button along y.
     */
    public final float scrollHorizontal = 1.8F;
    /**
     * Slide duration in seconds at speedMode 1, so the fast mode takes 0.8 s instead of 1.8 s.
     */
    public final float scrollVertical = 0.8F;
    /**
     * 0 for normal speed, 1 for fast; it selects slide durations, word gaps, the tail pause after
     * the last word and the second argument of the talking animation.
     */
    public int speedMode = 0;
    /**
     * 0 plays numbers in ascending order; any other value makes loadAnswers build a shuffled
     * activeNumbers.
     */
    public int orderMode = 0;
    public final int statePaused = 1;
    public final int statePlaying = 2;
    /**
     * Playback state: 0 idle, statePaused 1, statePlaying 2; updateControls maps each value to
     * which buttons are enabled and which speak-button style is shown.
     */
    public int playState = 0;
    /**
     * Texts 1 through 100, indexed so that numberTexts[i] is i + 1; filled by createNumberButtons
     * and used for the grid, the playback lists and wrap checks such as numberTexts[maxNumber -
     * 1].
     */
    public String[] numberTexts = null;
    /**
     * Set while the range toggle or a grid-tap animation runs, so a second tap on those controls
     * is ignored until the closing action clears it.
     */
    public boolean busy = false;
    /**
     * Distance each cloud moves left on every update call.
     */
    public final float scrollStep = 0.2F;
    /**
     * Number of grid entries in use and last playable value; create leaves it at 99 or 10, and the
     * range toggle then switches it between 10 and 30.
     */
    public int maxNumber = 0;
    /**
     * Grows by 0.2 on each tap of the front number and goes back to 0 once it reaches 1.
     */
    public float tapProgress = 0.0F;
    /**
     * Target for the two progress counters, replaced in create by game.progressTarget; it is used
     * for the count/total labels, the bar fill ratio and unlocking the reward buttons.
     */
    public int totalNumbers = 50;
    /**
     * Global tap gate: the info, exit and panel-toggle buttons clear it, and within this class
     * only fromMainActivity with code 8002 sets it back to true.
     */
    public boolean inputEnabled = true;
    public boolean consoleVisible = false;
    public int language = 0;
    public boolean panelOpen = false;
    public final Color headerColor;
    public final Color pressedHeaderColor;
    public boolean disposed = false;
    public final String[] premiumKeys = {"buyPremiumVersion", "PremiumVersionIsBetter"};
    /**
     * Cleared by fromMainActivity code 8006 and set again 20 seconds after code 8007.
     */
    public boolean adReady = true;
    /**
     * Scratch decimal string of the number being converted in numberToWords.
     */
    public String numberText = "";
    /**
     * Spoken words; the first 38 pair index by index with numberValues, and the final y is the
     * connector put between a tens word and a units word.
     */
    public final String[] spanishWords = {"cero", "uno", "dos", "tres", "cuatro", "cinco", "seis", "siete", "ocho", "nueve", "diez",
            "once", "doce", "trece", "catorce", "quince", "diecis\u00e9is", "diecisiete", "dieciocho", "diecinueve",
            "veinte", "veintiuno", "veintidos", "veintitres", "veinticuatro", "veinticinco", "veintis\u00e9is",
            "veintisiete", "veintiocho", "veintinueve", "treinta", "cuarenta", "cincuenta", "sesenta", "setenta",
            "ochenta", "noventa", "cien", "y"};
    /**
     * Values named by spanishWords: 0 through 30, then each ten up to 90, then 100. That is 38
     * entries, one fewer than spanishWords.
     */
    public final int[] numberValues = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
            27, 28, 29, 30, 40, 50, 60, 70, 80, 90, 100};
    /**
     * Index into spokenWords of the word being narrated; narrateIt and narrateItInSequence advance
     * it and reset it to 0 after the last word.
     */
    public int wordIndex = 0;
    /**
     * Invisible actor that carries the chained play-sound and delay actions for narration, so
     * clearing its actions stops any narration in progress.
     */
    public final Actor narrationActor = new Actor();
    /**
     * Wait after the current word's sound before the next word or the end step, set by
     * calculateThisAudioDelay.
     */
    public float wordDelay = 0.8F;
    /**
     * Total seconds needed to speak spokenWords, set from calculateThisSequenceAudioDelay and used
     * by slideToNextNumber as the wait before the front number slides away.
     */
    public float sequenceDelay = 4.0F;
    public int delayCalls = 0;
    /**
     * Grid index of the highlighted number; NumberButtonListener compares against it to ignore a
     * tap on the entry that is already selected.
     */
    public int selectedIndex = 0;
    /**
     * Timing actor in pausableGroup beside narrationActor; it is cleared before the speak button
     * starts playback and by the play button.
     */
    public final Actor sequenceActor = new Actor();
    /**
     * Index in activeNumbers of the number after the front one in sorted mode; the play button
     * resets it to 1.
     */
    public int nextIndex = 1;
    /**
     * Becomes true once narrateItInSequence plays a word; the play button uses it to choose
     * between finishing a slide and a plain reset to idle.
     */
    public boolean soundPlayed = false;
    public final MainScreen game;
    public final BillingInterface activityListener;
    public final AdsController adsController;

    /**
     * Copies two packed RGBA colours into fresh Color objects for the panel header's normal and
     * pressed tint, and stores the game, ads and billing collaborators; no actor is built until
     * create.
     */
    public LearnNumbersScreen(MainScreen game, AdsController callback, BillingInterface activityListener) {
        Color headerBase = new Color(538976511);
        Color header = new Color();
        header.set(headerBase);
        headerColor = header;
        Color pressedBase = new Color(-1740279553);
        Color pressed = new Color();
        pressed.set(pressedBase);
        pressedHeaderColor = pressed;
        this.game = game;
        this.activityListener = activityListener;
        this.adsController = callback;
    }

    /**
     * Builds the whole screen. finishLoading blocks until every queued asset is loaded, so the
     * assetManager.get calls below succeed. Actors are then created and positioned relative to
     * each other, added to the stage in drawing order, and input is routed through the
     * multiplexer. The order matters: createNumberButtons must run before loadAnswers and
     * rebuildGrid, which index numberTexts and numberButtons, and frontAndRearButtons must exist
     * before rebuildGrid writes its texts.
     */
    @Override
    public final void create() {
        int maxCount = game.progressTarget;
        int platformType = game.platformType;
        game.assets.loadPlayerAssets();
        game.assets.loadWaveSkin();
        game.assets.loadBelajarSkin();
        game.assets.loadWatchDurations();
        game.assets.assetManager.finishLoading();
        Integer.parseInt(game.settings.appOpened);

        numberWords = new HashMap<>();
        soundMap = new HashMap<>();

        // map numbers to words and words to their audio
        for (int j = 0; j < numberValues.length; j++) {
            numberWords.put(numberValues[j], spanishWords[j]);
        }

        // Each word, including y, gets a Sound keyed by the word itself; AssetFetcher receives the
        // sound directory plus /watch/ as the folder and the word as the name.
        for (int j = 0; j < spanishWords.length; j++) {
            String word = spanishWords[j];
            soundMap.put(word, (Sound) AssetFetcher.fetch(new StringBuilder(game.getSoundDirectory()).append("/watch/"), spanishWords[j], game, game.assets.assetManager, Sound.class));
        }

        // FitViewport keeps the design aspect ratio, and screenWidth and screenHeight are read
        // from the stage, so every layout value below is in design units rather than device
        // pixels.
        FitViewport viewport = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
        stage = new Stage(viewport);
        pausableGroup = new PausableGroup();

        language = Integer.parseInt(game.settings.uiLanguage);
        screenHeight = stage.getHeight();
        screenWidth = stage.getWidth();
        // Any showConsole value other than 0 makes the console label visible.
        if (game.settings.showConsole.equalsIgnoreCase("0")) {
            consoleVisible = false;
        } else {
            consoleVisible = true;
        }

        totalNumbers = maxCount;
        String fileContents = game.settings.buildGroup(6);
        String delimiter = "#";
        // Group 6 is '#'-separated; fields 4 and 5 are the front and rear counters, each
        // clamped to maxCount so the bar fill never exceeds 100%.
        String[] dataArray = fileContents.split(delimiter);

        // Worked case: with maxCount 50 and a stored 57, frontCount becomes 50. Fields 4 and 5 are
        // read directly, so the stored string must have at least six fields.
        frontCount = Integer.parseInt(dataArray[4]);
        rearCount = Integer.parseInt(dataArray[5]);
        if (frontCount > maxCount) {
            frontCount = maxCount;
        }
        if (rearCount > maxCount) {
            rearCount = maxCount;
        }
        // The banner is shown only when the launcher's sku config does not report premium for this
        // platform type.
        if (((AndroidLauncher) activityListener).skuConfig.isPremium(game.platformType)) {
            adsController.hideBanner();
        } else {
            adsController.showBanner();
        }
        new DecimalFormat("#.#");
        System.nanoTime();

        // Six tints for the big number buttons, chosen at random below; the last two entries are
        // equal.
        colors = new Color[6];
        colors[0] = TextHelper.parseHexColor("F66262", 1.0F);
        colors[1] = TextHelper.parseHexColor("F162F6", 1.0F);
        colors[2] = TextHelper.parseHexColor("6270F6", 1.0F);
        colors[3] = TextHelper.parseHexColor("3EDD0D", 1.0F);
        colors[4] = TextHelper.parseHexColor("FEBA28", 1.0F);
        colors[5] = TextHelper.parseHexColor("FEBA28", 1.0F);

        skin = new LetterSkin(game);
        frontPanel = new Image(skin.counterBg);

        frontPanel.setPosition(10.0F, screenHeight - frontPanel.getHeight() - 16.0F);

        rearPanel = new Image(skin.counterBg);
        // The two counter panels sit 16 units below the top edge, the front one 10 units from the
        // left and the rear one 5 units to the right of the front one.
        rearPanel.setPosition(frontPanel.getWidth() + frontPanel.getX() + 5.0F, screenHeight - rearPanel.getHeight() - 16.0F);

        frontRewardButton = new ImageButton(skin.leftBadgeStyle);
        frontRewardButton.setPosition(ButtonAlignX.computeCenteredX(frontRewardButton, 2.0F, frontPanel.getWidth() / 2.0F + frontPanel.getX()), frontPanel.getY() + 12.0F);
        frontRewardButton.setScale(0.7F);
        frontRewardButton.setTransform(true);
        frontRewardButton.setOrigin(1);
        frontRewardButton.setDisabled(true);
        // Each reward button stays disabled until its counter reaches totalNumbers.
        if (frontCount >= totalNumbers) {
            frontRewardButton.setDisabled(false);
        }

        rearRewardButton = new ImageButton(skin.rightBadgeStyle);
        rearRewardButton.setPosition(ButtonAlignX.computeCenteredX(rearRewardButton, 2.0F, rearPanel.getWidth() / 2.0F + rearPanel.getX()), rearPanel.getY() + 12.0F);
        rearRewardButton.setScale(0.7F);
        rearRewardButton.setTransform(true);
        rearRewardButton.setOrigin(1);
        rearRewardButton.setDisabled(true);
        if (rearCount >= totalNumbers) {
            rearRewardButton.setDisabled(false);
        }

        // Scale 0 hides this image at the front reward button's position until an action scales it
        // up.
        hiddenImage = new Image(skin.burstRegion);
        hiddenImage.setPosition(frontRewardButton.getX(), frontRewardButton.getY());
        hiddenImage.setScale(0.0F);
        hiddenImage.setOrigin(1);

        // Counter text reads count/total, e.g. 12/50, centred 15 units below its panel.
        frontCountLabel = new Label(frontCount + "/" + totalNumbers, skin.counterLabelStyle);
        frontCountLabel.setPosition(ActorAlignX.computeCenteredX(frontCountLabel, 2.0F, frontPanel.getWidth() / 2.0F + frontPanel.getX()), frontPanel.getY() - 15.0F);

        rearCountLabel = new Label(rearCount + "/" + totalNumbers, skin.counterLabelStyle);
        rearCountLabel.setPosition(ActorAlignX.computeCenteredX(rearCountLabel, 2.0F, rearPanel.getWidth() / 2.0F + rearPanel.getX()), rearPanel.getY() - 15.0F);

        frontBarBack = new Image(skin.progressTrack);
        // The track is 60% of the panel width and 12 units high, centred on the panel and 10 units
        // above its bottom.
        frontBarBack.setSize(frontPanel.getWidth() * 0.6F, 12.0F);
        frontBarBack.setPosition(ImageAlignX.computeLeftX(frontBarBack, 2.0F, frontPanel.getWidth() / 2.0F + frontPanel.getX()), frontPanel.getY() + 10.0F);

        frontBarFill = new Image(skin.progressFill);
        frontBarFill.setColor(Color.SCARLET);
        // Fill width is the counter's fraction of the track width less a 2-unit border: frontCount
        // 10 of 50 on a 100-unit track gives 0.2 * 98 = 19.6, and the fill is offset 1 unit into
        // the track.
        LabelPlacer.fitInside(2.0F, (float) frontCount / totalNumbers * (frontBarBack.getWidth() - 2.0F), frontBarBack, frontBarFill);
        frontBarFill.setPosition(frontBarBack.getX() + 1.0F, frontBarBack.getY() + 1.0F);

        rearBarBack = new Image(skin.progressTrack);
        rearBarBack.setSize(rearPanel.getWidth() * 0.6F, 12.0F);
        rearBarBack.setPosition(ImageAlignX.computeLeftX(rearBarBack, 2.0F, rearPanel.getWidth() / 2.0F + rearPanel.getX()), rearPanel.getY() + 10.0F);

        rearBarFill = new Image(skin.progressFill);
        rearBarFill.setColor(Color.SCARLET);
        LabelPlacer.fitInside(2.0F, (float) rearCount / totalNumbers * (rearBarBack.getWidth() - 2.0F), rearBarBack, rearBarFill);
        rearBarFill.setPosition(rearBarBack.getX() + 1.0F, rearBarBack.getY() + 1.0F);

        // The three reward sprites are stacked above the front reward button, centred on it, and
        // start at scale 0 so they are invisible.
        leftSprite = new Image(skin.rewardOne);
        leftSprite.setOrigin(1);
        AlignHelper.placeRelative(leftSprite, 2.0F, frontRewardButton.getHeight() + frontRewardButton.getY(), leftSprite,
                ImageAlignX.computeLeftX(leftSprite, 2.0F, ActorCenterX.computeCenterX(frontRewardButton, 2.0F, frontRewardButton.getX())));
        leftSprite.setScale(0.0F);

        rightSprite = new Image(skin.rewardTwo);
        rightSprite.setOrigin(1);
        AlignHelper.placeRelative(rightSprite, 2.0F, frontRewardButton.getHeight() + frontRewardButton.getY(), rightSprite,
                ImageAlignX.computeLeftX(rightSprite, 2.0F, ActorCenterX.computeCenterX(frontRewardButton, 2.0F, frontRewardButton.getX())));
        rightSprite.setScale(0.0F);

        centerSprite = new Image(skin.rewardThree);
        centerSprite.setOrigin(1);
        AlignHelper.placeRelative(centerSprite, 2.0F, frontRewardButton.getHeight() + frontRewardButton.getY(), centerSprite,
                ImageAlignX.computeLeftX(centerSprite, 2.0F, ActorCenterX.computeCenterX(frontRewardButton, 2.0F, frontRewardButton.getX())));
        centerSprite.setScale(0.0F);

        // The shared click, point and yay sounds come from the manager, which finishLoading has
        // already filled.
        clickSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        blopSound = game.assets.assetManager.get(SpanishAudioLoader.pointPath, Sound.class);
        shipSound = game.assets.assetManager.get(SpanishAudioLoader.yayPath, Sound.class);
        currentSound = null;

        // load settings
        String group = game.settings.buildGroup(6);
        // The same group 6 string as above, read again for the playback settings held in its first
        // three fields.
        String[] separated = group.split("#");

        // read speed
        if (separated[0].equalsIgnoreCase("0")) {
            speedMode = 0;
        } else {
            speedMode = 1;
        }
        // read number range
        if (separated[1].equalsIgnoreCase("10")) {
            maxNumber = 10;
        } else if (separated[1].equalsIgnoreCase("30")) {
            maxNumber = 30;
        } else {
            maxNumber = 30;
        }

        AndroidLauncher launcher = (AndroidLauncher) activityListener;
        // The premium check overrides the value just read: premium users get 99 numbers, everyone
        // else 10.
        if (launcher.getSkuConfig().isPremium(platformType)) {
            maxNumber = 99;
        } else {
            maxNumber = 10;
        }

        // read order
        if (separated[2].equalsIgnoreCase("0")) {
            orderMode = 0;
        } else {
            orderMode = 1;
        }
        activeNumbers = new Array<>();

        // Creates numberTexts and all 100 grid buttons; this must precede loadAnswers and
        // rebuildGrid, which index both arrays.
        createNumberButtons();

        // == CREATE FRONT AND REAR NUMBER BUTTONS ==========
        frontButton = new TextButton("1", skin.letterStyle);
        // Transform mode with a centre origin lets scale actions grow and shrink the number around
        // its middle.
        frontButton.setOrigin(1);
        frontButton.setTransform(true);
        // At first only frontButton speaks on tap; the play-button swap adds a ReadWordListener to
        // whichever button becomes the front one.
        frontButton.addListener(new ReadWordListener());
        frontButton.getLabelCell().padTop(30.0F);
        frontButton.setColor(colors[MainScreen.fontFactory.randomInt(0, colors.length)]);
        // Centred horizontally and 40 units above the stage's vertical centre.
        frontButton.setPosition(LabelPlacer.centerOn(frontButton, 2.0F, stage.getWidth() / 2.0F), stage.getHeight() / 2.0F - frontButton.getHeight() / 2.0F + 40.0F);

        rearButton = new TextButton("2", skin.letterStyle);
        rearButton.setOrigin(1);
        rearButton.setTransform(true);
        rearButton.getLabelCell().padTop(30.0F);
        rearButton.setColor(colors[MainScreen.fontFactory.randomInt(0, colors.length)]);
        rearButton.setPosition(LabelPlacer.centerOn(frontButton, 2.0F, stage.getWidth() / 2.0F), stage.getHeight() / 2.0F - frontButton.getHeight() / 2.0F + 40.0F);
        // rearButton starts at 70% scale behind the front one.
        rearButton.setScale(0.7F);

        frontAndRearButtons = new Array<>();
        // Insertion order gives index 0 to rearButton and index 1 to frontButton, matching the
        // child order of numberGroup.
        frontAndRearButtons.add(rearButton);
        frontAndRearButtons.add(frontButton);

        numberGroup = new Group();
        numberGroup.addActor(rearButton);
        numberGroup.addActor(frontButton);

        // Fills activeNumbers in shuffled mode and writes the rear text; rebuildGrid below then
        // resets the texts to 1 and 2.
        loadAnswers(1);

        numberTable = new Table();
        numberTable.padTop(10.0F);
        numberTable.top();

        rebuildGrid();
        animator = new TweenAnimator(game);
        character = new ActorNode(animator.frames);
        // Tapping the character only prints both number texts.
        character.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("alfaRear: " + rearButton.getText().toString());
                System.out.println("alfaFront: " + frontButton.getText().toString());
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // On devices that are not tablets the character is drawn at 80%.
        if (!game.isTablet) {
            character.setScale(0.8F);
        }

        playButton = new ImageButton(skin.replayStyle);
        speakButton = new ImageButton(skin.startStyle);
        playControls = new Group();
        playControls.addActor(playButton);
        playControls.addActor(speakButton);
        // play button: moves on to the next number
        playButton.addListener(new ClickListener() {
            // Acts only while playing or paused. It stops narration and any slide in progress,
            // then either finishes the pending slide (once a sequence sound has played) or returns
            // straight to idle; both paths end with playState 0, nextIndex 1 and the paused label
            // hidden.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (playState == 0 || playButton.isDisabled() || disposed || !inputEnabled) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                clickSound.play();
                speakButton.setStyle(skin.stopStyle);
                speakButton.setDisabled(true);
                playButton.setDisabled(true);
                frontButton.clearActions();
                rearButton.clearActions();
                pausableGroup.setPause(false);
                character.playAnimation(0, 1);

                sequenceActor.clearActions();
                reading = false;
                narrationActor.clearActions();
                wordIndex = 0;

                // Sliding path: child 1 moves up past the world height, the button behind grows to
                // full scale and is brought to the front, the array is reversed so index 1 names
                // it, and the button that left is re-centred at 70% scale as the next rear.
                if (soundPlayed) {
                    System.out.println("soundAlfabetHasBeenPlayed = true");
                    numberGroup.getChildren().get(1).addAction(Actions.sequence(Actions.moveTo(numberGroup.getChildren().get(1).getX(), stage.getViewport().getWorldHeight(),
                            speedMode == 0 ? scrollHorizontal : scrollVertical, Interpolation.smooth), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            numberGroup.getChildren().get(0).addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth));
                            numberGroup.getChildren().get(0).toFront();
                            frontAndRearButtons.reverse();
                            numberGroup.getChildren().get(0).setPosition(ActorAlignX.alignX(frontButton, 2.0F, stage.getViewport().getWorldWidth() / 2.0F), stage.getViewport().getWorldHeight() / 2.0F - frontButton.getHeight() / 2.0F + 40.0F);
                            numberGroup.getChildren().get(0).setScale(0.7F);
                            frontText = frontAndRearButtons.get(1).getText().toString().toLowerCase();

                            System.out.println("AA: " + Integer.parseInt(frontText));
                            System.out.println("maxNumber: " + maxNumber);
                            System.out.println("alfabetFront: " + frontButton.getText().toString());
                            System.out.println("alfabetRear: " + rearButton.getText().toString());

                            spokenWords = numberToWords(Integer.parseInt(frontAndRearButtons.get(1).getText().toString()));
                            numberGroup.getChildren().get(1).addListener(new ReadWordListener());
                        }
                    }), Actions.delay(speedMode == 0 ? scrollHorizontal : scrollVertical), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            speakButton.setStyle(skin.startStyle);
                            speakButton.setDisabled(false);
                            playButton.setDisabled(false);

                            // Wrap-around: when the new front is the last number of the range,
                            // e.g. 10 with maxNumber 10, the rear shows 1.
                            if (frontAndRearButtons.get(1).getText().toString().equalsIgnoreCase(numberTexts[maxNumber - 1])) {
                                frontAndRearButtons.get(0).setText(numberTexts[0]);
                            }

                            // updateControls sees playState 0 here because that value was set when
                            // the tap itself was handled.
                            updateControls();
                            updateNumber(frontAndRearButtons.get(1).getText().toString().toLowerCase());
                            highlightNumber(selectedIndex);
                        }
                    })));
                } else {
                    System.out.println("soundAlfabetHasBeenPlayed = FALSE");
                    // No sequence sound yet: idle controls are restored at once, and the grid that
                    // playback had disabled is enabled again.
                    speakButton.setStyle(skin.startStyle);
                    speakButton.setDisabled(false);
                    playButton.setDisabled(false);
                    playState = 0;

                    if (frontAndRearButtons.get(1).getText().toString().equalsIgnoreCase(numberTexts[maxNumber - 1])) {
                        frontAndRearButtons.get(0).setText(numberTexts[0]);
                    }

                    updateControls();
                    setNumberButtonsDisabled(false);
                    updateNumber(frontAndRearButtons.get(1).getText().toString().toLowerCase());
                    highlightNumber(selectedIndex);
                }

                playState = 0;
                nextIndex = 1;
                showPaused(false);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // narrate speaker button
        speakButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Three-way toggle: playing pauses, paused resumes, and idle starts either a
                // single narration or the full slide sequence.
                if (speakButton.isDisabled() || disposed || !inputEnabled) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                clickSound.play();

                if (playState == statePlaying) {
                    // Pause: stops pausableGroup, blinks the Paused label and returns the
                    // character to its idle animation.
                    pausableGroup.setPause(true);
                    playState = statePaused;
                    showPaused(true);
                    character.playAnimation(0, 1);
                    updateControls();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                if (playState == statePaused) {
                    pausableGroup.setPause(false);
                    playState = statePlaying;
                    showPaused(false);
                    // On resume the talking animation restarts with second argument 0 at normal
                    // speed and 1 at fast speed.
                    character.playAnimation(6, speedMode == 0 ? 0 : 1);
                    updateControls();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                sequenceActor.clearActions();
                reading = false;
                // In sorted order the last number of the range has no successor, so it is only
                // spoken; every other case starts the slide sequence.
                if (orderMode == 0 && frontAndRearButtons.get(1).getText().toString().equalsIgnoreCase(numberTexts[maxNumber - 1])) {
                    spokenWords = numberToWords(Integer.parseInt(frontAndRearButtons.get(1).getText().toString()));
                    narrateIt();
                } else {
                    pausableGroup.setPause(false);
                    playState = statePlaying;
                    showPaused(false);
                    character.playAnimation(6, speedMode != 0 ? 1 : 0);
                    updateControls();
                    // start narrate
                    setNumberButtonsDisabled(true);

                    // Rebuilds activeNumbers for the current order and writes the rear text, then
                    // derives spokenWords and the total wait before slideToNextNumber starts the
                    // chain.
                    loadAnswers(orderMode);
                    character.clearActions();
                    spokenWords = numberToWords(Integer.parseInt(frontAndRearButtons.get(1).getText().toString()));
                    sequenceDelay = calculateThisSequenceAudioDelay();
                    slideToNextNumber();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (capsOn) {
            capsButton = new ImageButton(skin.capsOnStyle);
        } else {
            capsButton = new ImageButton(skin.capsOffStyle);
        }

        capsButton.setTransform(true);
        capsButton.setOrigin(1);
        capsButton.rotateBy(-90.0F);
        capsButton.setScale(0.95F);
        capsButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Settings toggles are refused while playback is running.
                if (playState == statePlaying || capsButton.isDisabled() || disposed || !inputEnabled) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                clickSound.play();

                if (capsOn) {
                    capsOn = false;
                } else {
                    capsOn = true;
                }

                // Re-cases all 100 grid buttons, then both big numbers.
                for (int i = 0; i < numberButtons.length; i++) {
                    if (capsOn) {
                        capsButton.setStyle(skin.capsOnStyle);
                        numberButtons[i].setText(numberTexts[i].toUpperCase());
                    } else {
                        capsButton.setStyle(skin.capsOffStyle);
                        numberButtons[i].setText(numberTexts[i].toLowerCase());
                    }
                }

                if (capsOn) {
                    frontButton.setText(frontButton.getText().toString().toUpperCase());
                    rearButton.setText(rearButton.getText().toString().toUpperCase());
                } else {
                    frontButton.setText(frontButton.getText().toString().toLowerCase());
                    rearButton.setText(rearButton.getText().toString().toLowerCase());
                }

                updateControls();
                showSettingLabel(2);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (speedMode == 0) {
            // Speed style 1 stands for normal speed and 2 for fast.
            speedButton = new ImageButton(skin.speedStyle(1));
        } else {
            speedButton = new ImageButton(skin.speedStyle(2));
        }

        speedButton.setTransform(true);
        speedButton.setOrigin(1);
        speedButton.rotateBy(-90.0F);
        speedButton.setScale(0.95F);
        speedButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (playState == statePlaying || speedButton.isDisabled() || disposed || !inputEnabled) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                // modify speed
                if (speedMode == 0) {
                    speedMode = 1;
                    speedButton.setStyle(skin.speedStyle(2));
                } else {
                    speedMode = 0;
                    // Switching back to speed 1x uses skin.normalSpeedStyle rather than skin.speedStyle(1), which was used
                    // at creation.
                    speedButton.setStyle(skin.normalSpeedStyle);
                }
                showSettingLabel(1);

                clickSound.play();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        orderButton = new ImageButton(skin.randomOffStyle);
        orderButton.setTransform(true);
        orderButton.setOrigin(1);
        orderButton.rotateBy(-90.0F);
        orderButton.setScale(0.95F);
        orderButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (playState == statePlaying || orderButton.isDisabled() || disposed || !inputEnabled) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                // set order
                if (orderMode == 0) {
                    orderMode = 1;
                } else {
                    orderMode = 0;
                }
                if (orderMode == 1) {
                    orderButton.setStyle(skin.randomOnStyle);
                } else {
                    orderButton.setStyle(skin.randomOffStyle);
                }
                showSettingLabel(0);

                clickSound.play();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (orderMode == 1) {
            orderButton.setStyle(skin.randomOnStyle);
        } else {
            orderButton.setStyle(skin.randomOffStyle);
        }

        settingsButton = new ImageButton(skin.menuStyle);
        settingsButton.setTransform(true);
        settingsButton.setOrigin(1);
        settingsButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (settingsButton.isDisabled() || disposed || !inputEnabled) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                // Disabled here so a second tap cannot overlap the 0.8-second spin; the open or
                // close task runs at the start of that spin.
                settingsButton.setDisabled(true);
                clickSound.play();
                if (!settingsOpen) {
                    settingsOpen = true;

                    // The speed, order and info buttons are set back to -90 degrees before the
                    // open task runs.
                    speedButton.setRotation(-90.0F);
                    orderButton.setRotation(-90.0F);
                    infoButton.setRotation(-90.0F);
                    settingsButton.addAction(Actions.parallel(Actions.rotateBy(360.0F, 0.8F, Interpolation.swingOut), Actions.run(new SettingsOpenTask(LearnNumbersScreen.this))));
                } else {
                    settingsOpen = false;
                    settingsButton.addAction(Actions.parallel(Actions.rotateBy(-360.0F, 0.8F, Interpolation.swingOut), Actions.run(new SettingsCloseTask(LearnNumbersScreen.this))));
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Settings, speed, order and info buttons all start at the same spot, 30 units from the
        // right edge and 20 up; settings is added to the stage after the others, so it covers
        // them.
        settingsButton.setPosition(stage.getWidth() - settingsButton.getWidth() - 30.0F, 20.0F);

        speedButton.setPosition(stage.getWidth() - speedButton.getWidth() - 30.0F, 20.0F);
        orderButton.setPosition(stage.getWidth() - orderButton.getWidth() - 30.0F, 20.0F);

        infoButton = new ImageButton(game.btInfoStyle);
        infoButton.setOrigin(1);
        infoButton.rotateBy(-90.0F);
        infoButton.setTransform(true);
        infoButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // inputEnabled stays false afterwards until fromMainActivity receives code 8002.
                if (!inputEnabled) return;
                inputEnabled = false;
                if (clickSound != null) clickSound.play();

                // After a press bounce the info dialog opens in languageIndex when language is 0,
                // or in language 0 otherwise, and the banner is hidden.
                infoButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        MainSkinHolder ap = game.getMainSkin();

                        game.strings.translate(language == 0 ? game.languageIndex : 0, "gameWordMakerInfoTitle");
                        ap.showDialog(game.strings.translate(language == 0 ? game.languageIndex : 0, "learningNumbersInfo"), MainSkinHolder.DIALOG_SIZE);
                        adsController.hideBanner();
                    }
                })));
            }
        });
        infoButton.setPosition(stage.getWidth() - infoButton.getWidth() - 30.0F, 20.0F);

        // Range style index: 0 for 10, 1 for 30, and 2 for anything else, such as 99.
        if (maxNumber == 10) {
            rangeButton = new ImageButton(skin.maxStyle(0));
        } else if (maxNumber == 30) {
            rangeButton = new ImageButton(skin.maxStyle(1));
        } else {
            rangeButton = new ImageButton(skin.maxStyle(2));
        }

        rangeButton.setOrigin(1);
        rangeButton.setTransform(true);
        rangeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (busy || rangeButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A tap switches maxNumber between 10 and 30; from 99 it goes to 10.
                if (busy || rangeButton.isDisabled() || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                clickSound.play();
                busy = true;
                rangeButton.setDisabled(true);
                if (maxNumber == 10) {
                    maxNumber = 30;
                    showSettingLabel(3);
                    rangeButton.setStyle(skin.maxStyle(1));
                } else {
                    maxNumber = 10;
                    showSettingLabel(3);
                    rangeButton.setStyle(skin.maxStyle(0));
                }

                // rebuildGrid re-lays the table and resets front and rear to 1 and 2, so the shown
                // numbers stay within the new range.
                rebuildGrid();
                rangeButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // busy is cleared only after the 0.7-second bounce, so repeated taps
                        // cannot rebuild the grid mid-animation; the range label is then shown
                        // again.
                        busy = false;

                        if (maxNumber == 10) {
                            showSettingLabel(3);
                        } else if (maxNumber == 30) {
                            showSettingLabel(3);
                        } else {
                            showSettingLabel(3);
                        }

                        if (scrollPane != null) {
                            scrollPane.setScrollPercentY(105.0F);
                        }
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Centres the pair of play controls using the sum of the two buttons' widths.
        playControls.setPosition(stage.getWidth() / 2.0F - (speakButton.getWidth() + playButton.getWidth()) / 2.0F, 50.0F);

        String str;
        if (language == 0) {
            str = "Aleatorio ON";
        } else {
            str = "Random ON";
        }

        // The hint labels start hidden and half transparent; showSettingLabel re-places and
        // animates them.
        orderLabel = new TextButton(str, skin.hintLabelStyle);
        ActorStacker.place(orderButton, orderButton.getY(), orderLabel, LabelPlacer.centerOn(
                orderLabel, 2.0F, ActorCenterX.computeCenterX(orderButton, 2.0F,
                        ActorPositioner.computeRightX(orderButton, 3.0F, orderButton.getX() - 30.0F))));

        Actor actor2 = orderLabel;
        Color c = TextHelper.parseHexColor("fdf064", 0.5F);

        actor2.setColor(new Color(c));
        orderLabel.addAction(Actions.hide());

        speedLabel = new TextButton("Speed 1x", skin.hintLabelStyle);
        ActorStacker.place(speedButton, speedButton.getY(), speedLabel, LabelPlacer.centerOn(
                speedLabel, 2.0F, ActorCenterX.computeCenterX(speedButton, 2.0F,
                        ActorPositioner.computeRightX(speedButton, 2.0F, speedButton.getX() - 20.0F))));

        Actor speedActor = speedLabel;
        Color speedColor = TextHelper.parseHexColor("fdf064", 0.5F);

        speedActor.setColor(new Color(speedColor));
        speedLabel.addAction(Actions.hide());

        capsLabel = new TextButton("Cap ON", skin.hintLabelStyle);
        ActorStacker.place(capsButton, capsButton.getY(), capsLabel, LabelPlacer.centerOn(
                capsLabel, 2.0F, ActorCenterX.computeCenterX(capsButton, 2.0F,
                        ActorPositioner.computeRightX(capsButton, 1.0F, capsButton.getX() - 10.0F))));

        Actor capsActor = capsLabel;
        Color capsColor = TextHelper.parseHexColor("fdf064", 0.5F);

        capsActor.setColor(new Color(capsColor));
        capsLabel.addAction(Actions.hide());

        rangeLabel = new TextButton("Letter Name", skin.hintLabelStyle);
        ActorStacker.place(rangeButton, rangeButton.getY(), rangeLabel, LabelPlacer.centerOn(
                rangeLabel, 2.0F, ActorCenterX.computeCenterX(rangeButton, 2.0F,
                        rangeButton.getX())));

        Actor rangeActor = rangeLabel;
        Color rangeColor = TextHelper.parseHexColor("fdf064", 0.5F);

        rangeActor.setColor(new Color(rangeColor));
        rangeLabel.addAction(Actions.hide());

        // The paused label starts fully transparent; showPaused blinks it or fades it out.
        pausedLabel = new TextButton(" Paused ", skin.pausedLabelStyle);
        pausedLabel.setPosition(LabelPlacer.centerOn(
                pausedLabel, 2.0F, playControls.getX() + speakButton.getWidth()), pausedLabel.getHeight() + playControls.getY());

        Actor actor = pausedLabel;
        Color color = TextHelper.parseHexColor("f56f6f", 0.8F);

        actor.setColor(new Color(color));
        pausedLabel.addAction(Actions.alpha(0.0F));

        // The mascot starts just past the right edge and drifts left in update.
        mascot = new FrameAnimationSprite(skin.flyerRegion);
        mascot.setScale(4.0F);
        mascot.setPosition(screenWidth, 96.0F);

        // Ground, strip, band and background are stacked upward from y 0, each starting at the top
        // of the one below; the background takes the height left over by the ground and strip.
        groundImage = new Image(skin.groundDrawable);
        groundImage.setSize(stage.getWidth(), groundImage.getHeight());
        groundImage.setPosition(0.0F, 0.0F);

        banner = new GroundStrip(skin.stripStyle);
        banner.setSize(screenWidth, banner.getHeight());
        banner.setPosition(0.0F, groundImage.getHeight() + groundImage.getY());

        middleStrip = new Image(skin.bandRegion);
        middleStrip.setSize(stage.getWidth(), middleStrip.getHeight());
        middleStrip.setPosition(0.0F, banner.getHeight() + banner.getY());

        backgroundImage = new Image(skin.backgroundRegion);
        backgroundImage.setSize(stage.getWidth(), stage.getHeight() - groundImage.getHeight() - banner.getHeight());
        backgroundImage.setPosition(0.0F, banner.getHeight() + banner.getY());

        rebuildGrid();

        keyGuard = new KeyIgnoringInput();
        inputMultiplexer = new InputMultiplexer();

        exitButton = new ImageButton(skin.backStyle);
        exitButton.setOrigin(1);
        exitButton.setTransform(true);

        exitButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, and only once: inputEnabled is cleared, so later
                // taps are ignored while the exit animation runs.
                if (pointer > 0 || !inputEnabled)
                    return super.touchDown(event, x, y, pointer, button);

                inputEnabled = false;

                clickSound.play();

                exitButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        saveAndExit();
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        exitButton.setPosition(20.0F, 20.0F);
        // The range button sits 20 units to the right of the exit button, on the same baseline.
        rangeButton.setPosition(exitButton.getWidth() + exitButton.getX() + 20.0F, exitButton.getY());

        hintBadge = new ImageButton(skin.badgeStyle);

        ActorPlacer.placeCentered(hintBadge, 2.0F, ActorCenterY.computeCenterY(exitButton, 2.0F, exitButton.getY()), hintBadge,
                ButtonAlignX.computeCenteredX(hintBadge, 2.0F, ActorCenterX.computeCenterX(exitButton, 2.0F, exitButton.getX())));
        hintBadge.setScale(0.0F);

        hintBadge.setTransform(true);
        hintBadge.setOrigin(1);

        // The badge is checked when the UI language setting is 0; it stays disabled, and at scale
        // 0 until showHint animates it.
        if (game.settings.uiLanguage.equalsIgnoreCase("0")) {
            hintBadge.setChecked(true);
        } else {
            hintBadge.setChecked(false);
        }

        hintBadge.setDisabled(true);
        character.setPosition(30.0F, exitButton.getHeight() + exitButton.getY() - 40.0F);

        panelHeader = new TextButton("", skin.menuLabelStyle);
        panelHeader.getLabelCell().padTop(10.0F);

        Actor headerLabel = panelHeader.getLabel();

        headerLabel.setColor(headerColor);

        // The header is 200 units wide on tablets and 185 otherwise, and 80 high.
        panelHeader.setSize(game.isTablet ? 200 : 185, 80.0F);
        if (launcher.getSkuConfig().isPremium(platformType)) {
            panelHeader.setHeight(80.0F);
        }
        panelHeader.getLabelCell().padBottom(panelHeader.getHeight());
        // Aligned to the right edge, less a margin and the MainScreen.rightInset() offset.
        panelHeader.setPosition(stage.getWidth() - panelHeader.getWidth() - (game.isTablet ? 30 : 20) - MainScreen.rightInset(), screenHeight - panelHeader.getHeight());

        panel = new Table();
        panel.setBackground(new NinePatchDrawable(skin.panelBackground));
        panel.setWidth(panelHeader.getWidth());
        // The panel fills the height between the header and the top of the settings button.
        panel.setHeight(screenHeight - panelHeader.getHeight() - settingsButton.getY() - settingsButton.getHeight());
        panel.top();
        panel.padTop(0.0F);

        // The panel starts at the header's position; a delayed moveBy near the end of create drops
        // it by its own height less 20.
        panel.setPosition(panelHeader.getX(), panelHeader.getY());

        panelToggleButton = new ImageButton(skin.toggleArrowStyle);
        panelToggleButton.setPosition(LabelPlacer.placeRightOf(panelToggleButton, panelHeader.getWidth() + panelHeader.getX(), 10.0F), panelHeader.getY() + 10.0F);
        panelToggleButton.setScale(1.0F);
        panelToggleButton.setOrigin(1);
        panelToggleButton.setTransform(true);
        // The arrow takes the header colour and switches to the pressed colour when tapped.
        panelToggleButton.getImage().setColor(headerColor);

        panelToggleButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!inputEnabled || panelToggleButton.isDisabled() || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                inputEnabled = false;

                clickSound.play();

                panelToggleButton.setDisabled(true);
                panelToggleButton.getImage().setColor(pressedHeaderColor);
                // Opening and closing each run a start task, wait 0.8 s, turn the arrow 180
                // degrees and run an end task; within this class, input is enabled again only by
                // code 8002.
                if (panelOpen) {
                    panelToggleButton.addAction(Actions.sequence(Actions.run(new PanelCloseStartTask(LearnNumbersScreen.this)), Actions.delay(0.8F),
                            Actions.rotateBy(-180.0F, 0.4F, Interpolation.swing), Actions.run(new PanelCloseEndTask(LearnNumbersScreen.this))));
                } else {
                    panelToggleButton.addAction(Actions.sequence(Actions.run(new PanelOpenStartTask(LearnNumbersScreen.this)), Actions.delay(0.8F),
                            Actions.rotateBy(180.0F, 0.4F, Interpolation.swing), Actions.run(new PanelOpenEndTask(LearnNumbersScreen.this))));
                }

                super.touchUp(event, x, y, pointer, button);
            }
        });
        leftCloud = new Image(skin.cloudRegions[0]);
        middleCloud = new Image(skin.cloudRegions[1]);
        rightCloud = new Image(skin.cloudRegions[0]);

        // All three clouds share a y above the band: left at x 0, middle centred, right flush with
        // the right edge, each at 40% alpha.
        AlignHelper.placeRelative(leftCloud, 2.0F, middleStrip.getHeight() + middleStrip.getY(), leftCloud, 0.0F);
        AlignHelper.placeRelative(leftCloud, 2.0F, middleStrip.getHeight() + middleStrip.getY(), middleCloud,
                ImageAlignX.computeLeftX(middleCloud, 2.0F, screenWidth / 2.0F));
        AlignHelper.placeRelative(leftCloud, 2.0F, middleStrip.getHeight() + middleStrip.getY(), rightCloud,
                screenWidth - rightCloud.getWidth());
        ColorTint.tint(1.0F, 1.0F, 1.0F, 0.4F, leftCloud);
        ColorTint.tint(1.0F, 1.0F, 1.0F, 0.4F, middleCloud);
        rightCloud.setColor(new Color(1.0F, 1.0F, 1.0F, 0.4F));

        effectsGroup = new Group();
        dialogGroup = new Group();
        dialogGroup.setPosition(0.0F, 0.0F);

        consoleLabel = game.debugLabel;

        // Add order sets draw order: backdrop first, then the characters and buttons, then the
        // labels, with the shared skins and dialogs last so they cover the scene.
        stage.addActor(backgroundImage);
        stage.addActor(middleStrip);
        stage.addActor(groundImage);
        stage.addActor(banner);
        stage.addActor(leftCloud);
        stage.addActor(middleCloud);
        stage.addActor(rightCloud);

        stage.addActor(mascot);
        // numberGroup and the two timing actors share pausableGroup, so one setPause call reaches
        // both the slides and the narration.
        pausableGroup.addActor(numberGroup);
        pausableGroup.addActor(sequenceActor);
        pausableGroup.addActor(narrationActor);
        stage.addActor(character);
        stage.addActor(hintBadge);
        stage.addActor(effectsGroup);
        stage.addActor(exitButton);
        stage.addActor(speedButton);
        stage.addActor(orderButton);
        // The info button is added only for users who are not premium.
        if (!launcher.getSkuConfig().isPremium(platformType)) {
            stage.addActor(infoButton);
        }
        stage.addActor(settingsButton);
        stage.addActor(panel);
        stage.addActor(panelHeader);
        stage.addActor(panelToggleButton);
        stage.addActor(playControls);
        stage.addActor(pausableGroup);
        stage.addActor(orderLabel);
        stage.addActor(speedLabel);
        stage.addActor(capsLabel);
        stage.addActor(rangeLabel);
        stage.addActor(pausedLabel);
        stage.addActor(game.getStoreSkin());
        stage.addActor(game.getMainSkin());
        stage.addActor(dialogGroup);
        // The tutorial skin is placed inside dialogGroup.
        dialogGroup.addActor(game.getTutorialSkin());

        popupPanel = game.getSubscriptionSkin();
        stage.addActor(popupPanel);
        buyPremiumPanel = game.getDialogSkin();
        stage.addActor(buyPremiumPanel);
        if (consoleVisible) {
            stage.addActor(consoleLabel);
        }

        // The grid table scrolls in a pane with flick scrolling, a fixed-size vertical knob on the
        // right and scroll bars that do not fade; setCancelTouchFocus(false) keeps presses on grid
        // buttons from being cancelled when a scroll starts.
        scrollPane = new ScrollPane(numberTable, skin.scrollStyle);

        scrollPane.setFlickScroll(true);

        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(false);
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);

        scrollPane.getStyle().vScrollKnob = MainScreen.atlas.getDrawable("knobPinkRounded4");
        scrollPane.getStyle().vScroll = MainScreen.atlas.getDrawable("blank");

        // The pane fills the panel width and is 35 units shorter than the panel, with 20 units of
        // padding above and below.
        Cell layout = panel.add(scrollPane);
        layout.width(panel.getWidth() - 0.0F);
        layout.height(panel.getHeight() - 35.0F);
        layout.padBottom(20.0F);
        layout.padTop(20.0F);
        layout.padLeft(0.0F);

        // Input is detached, the multiplexer is rebuilt with the stage first and keyGuard second
        // and then installed, and key code 4 is caught so the platform does not act on it.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyGuard);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        // The stage fades in over 0.4 s, and the LearningNumbers event is logged 10 s after that.
        stage.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.4F), Actions.delay(10.0F), Actions.run(new Runnable() {
            @Override
            public void run() {
                adsController.logEvent("LearningNumbers");
            }
        })));

        // numberGroup fades in over 0.8 s, twice as long as the stage.
        numberGroup.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.8F)));

        updateControls();
        // The first grid number starts selected.
        highlightNumber(0);
        character.playAnimation(0, 1);

        consolePrefix = game.buildAssetReport();

        // The mascot action is scheduled only when the two counters together are below twice
        // totalNumbers; its task does nothing.
        if (frontCount + rearCount < totalNumbers * 2) {
            mascot.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new NoOpTask())));
        }

        panel.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveBy(0.0F, -(panel.getHeight() - 20.0F), 0.8F, Interpolation.swingOut)));

        showHint();

        // spokenWords is derived once more from the final front text, so a first tap on the front
        // number can narrate at once.
        spokenWords = numberToWords(Integer.parseInt(frontAndRearButtons.get(1).getText().toString()));
        for (int index = 0; index < spokenWords.length; index++) {
            System.out.println("terbilang terbilang: " + spokenWords[index]);
        }
    }

    /**
     * Re-lays the first maxNumber grid buttons in rows of two, 60 units square with 5 units of
     * padding (the left column has no right padding), so maxNumber 10 gives five rows. It then
     * highlights index 0, resets front and rear to 1 and 2, and recomputes spokenWords. It enables
     * the range button when that button exists, since create calls this before rangeButton is
     * built.
     */
    public final void rebuildGrid() {
        buttonSize = 60;
        // clearChildren drops the previous cells, so buttons beyond the new maxNumber disappear
        // from the grid.
        numberTable.clearChildren();
        int rowItemCount = 0; // Track items in the current row
        Cell layout;
        for (int index = 0; index < maxNumber; ++index) {
            if ((index % 2) == 0) {
                layout = numberTable.add(numberButtons[index]);
                layout.pad(5.0F);
                layout.width(buttonSize);
                layout.height(buttonSize);
                layout.padRight(0.0F);
            } else {
                layout = numberTable.add(numberButtons[index]);
                layout.pad(5.0F);
                layout.width(buttonSize);
                layout.height(buttonSize);
            }
            if (++rowItemCount == 2) {
                numberTable.padRight(0.0F).row();
                rowItemCount = 0;
            }
        }
        highlightNumber(0);
        selectedIndex = 0;
        frontAndRearButtons.get(1).setText("1");
        frontAndRearButtons.get(0).setText("2");
        spokenWords = numberToWords(Integer.parseInt(frontAndRearButtons.get(1).getText().toString()));
        if (rangeButton != null) {
            rangeButton.setDisabled(false);
        }
    }

    /**
     * disposed is set first, so listeners and queued actions that check it stop acting; the
     * game.assets calls, the skin and animator disposal and finally the stage disposal then follow
     * in this order.
     */
    @Override
    public final void dispose() {
        disposed = true;
        game.assets.loadWatchSounds();
        game.assets.showLearnAssets();
        skin.dispose();
        game.assets.showPlayerAssets();
        animator.dispose();
        game.assets.unloadWaveSkin();
        stage.dispose();
    }

    /**
     * Refills activeNumbers in sorted order for mode 0 or shuffled order for any other mode, and
     * writes the next number into the rear button (index 0), using the case that capsOn selects.
     */
    public final void loadAnswers(int mode) {
        activeNumbers.clear();
        System.out.println("maxNumber: " + maxNumber);
        // sorted mode
        if (mode == 0) {
            for (int i = 0; i < maxNumber; i++) {
                activeNumbers.add(numberTexts[i]);
            }

            // Sorted example: maxNumber 10 and front 4 give frontIndex 3, nextIndex 4 and rear 5;
            // when the front is the last value, e.g. 10, the rear text is left as it is.
            int i = activeNumbers.indexOf(frontAndRearButtons.get(1).getText().toString().toLowerCase(), false);
            frontIndex = i;
            if (i < maxNumber - 1) {
                nextIndex = i + 1;
                if (capsOn) {
                    frontAndRearButtons.get(0).setText(activeNumbers.get(frontIndex + 1).toUpperCase());
                    return;
                }
                frontAndRearButtons.get(0).setText(activeNumbers.get(frontIndex + 1).toLowerCase());
            }
            return;
        }

        // random mode
        int[] order = TextHelper.randomPermutation(maxNumber - 1);
        for (int i = 0; i < maxNumber; i++) {
            activeNumbers.add(numberTexts[order[i]]);
        }

        frontIndex = activeNumbers.indexOf(frontAndRearButtons.get(1).getText().toString().toLowerCase(), false);
        System.out.println("alfabetFrontAndRearArray.get(1): " + String.valueOf(frontAndRearButtons.get(1)));
        System.out.println("alfabetFrontAndRearArray.get(0): " + String.valueOf(frontAndRearButtons.get(0)));
        System.out.println("angkaActive: " + activeNumbers.size);
        System.out.println("tempInt: " + frontIndex);
        for (int i = 0; i < activeNumbers.size; i++) {
            System.out.println("angkaActive: " + activeNumbers.get(i));
        }
        // move the current number to the front of the shuffled list
        activeNumbers.removeIndex(frontIndex);
        activeNumbers.insert(0, frontAndRearButtons.get(1).getText().toString());
        if (capsOn) {
            frontAndRearButtons.get(0).setText(activeNumbers.get(1).toUpperCase());
            return;
        }
        frontAndRearButtons.get(0).setText(activeNumbers.get(1).toLowerCase());
    }

    /**
     * Closes any shared dialogs that were created, asks the ads controller to preload, hides the
     * panel if open, and writes settings group 6. It then fades numberGroup and the stage over 0.5
     * s before ExitScreenTask runs.
     */
    public final void saveAndExit() {
        if (game.mainSkinCreated) {
            game.getMainSkin().closeDialog();
        }
        if (game.isStoreSkinCreated()) {
            game.getStoreSkin().closeDialog();
        }
        adsController.preload();
        if (panelOpen) {
            panel.addAction(Actions.visible(false));
        }
        // Speed and caps are stored as 0 or 1.
        String speed = speedMode == 0 ? String.valueOf(0) : String.valueOf(1);
        String caps = capsOn ? String.valueOf(1) : String.valueOf(0);
        String order = String.valueOf(orderMode);
        // Range is stored as 10 or 30, or as 100 for any other maxNumber, such as 99.
        String range;
        if (maxNumber != 10) {
            if (maxNumber != 30) {
                range = String.valueOf(100);
            } else {
                range = String.valueOf(30);
            }
        } else {
            range = String.valueOf(10);
        }
        // setGroup receives speed, caps, order, an empty field, range, both counters and three
        // zeros, in that order.
        game.settings.setGroup(6, speed, caps, order, "", range, String.valueOf(frontCount), String.valueOf(rearCount), "0", "0", "0");
        numberGroup.addAction(Actions.fadeOut(0.5F));
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(new ExitScreenTask(this))));
    }

    /**
     * Dispatches integer codes from the platform side. Each code is tested separately, and only
     * the 8015 branch, which is the last test, can return early.
     */
    @Override
    public final void fromMainActivity(int what) {
        // 8014 asks billing to restore purchases, but only when the user is not already premium.
        if (what == 8014 && !game.launcher.skuConfig.isPremium(game.platformType)) {
            game.launcher.billingManager.restorePurchases(true);
        }

        if (what == 8010) {
            saveAndExit();
        }

        // Codes 8012 and 8008 both close the tutorial skin with result 8013.
        if (what == 8012) {
            game.getTutorialSkin().closeWithResult(8013);
        }

        // 8011 shows popupPanel with argument 0.
        if (what == 8011) {
            popupPanel.show(0);
        }

        // 8009 pauses playback in the same steps as the speak button, but only while playing.
        if (what == 8009 && playState == statePlaying) {
            pausableGroup.setPause(true);
            playState = statePaused;
            showPaused(true);
            character.playAnimation(0, 1);
            updateControls();
        }

        if (what == 8008) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getTutorialSkin().closeWithResult(8013);
        }

        // 8002 is where this class turns taps back on after the info, exit or panel buttons
        // cleared inputEnabled.
        if (what == 8002) {
            inputEnabled = true;
        }

        if (what == 8006) {
            adReady = false;
        }

        // 8007 restores adReady after 20 s through an action on effectsGroup, so the delay
        // advances with the stage's act loop.
        if (what == 8007) {
            if (effectsGroup != null) {
                effectsGroup.addAction(Actions.sequence(Actions.delay(20.0F), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        adReady = true;
                    }
                })));
            }
        }
        // 8015 re-checks premium status and hides or shows the banner to match.
        if (what == 8015) {
            if (((AndroidLauncher) activityListener).skuConfig.isPremium(game.platformType)) {
                adsController.hideBanner();
                return;
            }
            adsController.showBanner();
        }
    }

    /**
     * Pause after a word: none after se, 1.0 s at normal speed and 0.1 s at fast speed.
     */
    public final float wordGap(String word) {
        if (word.equalsIgnoreCase("se")) {
            return 0.0F;
        }
        if (speedMode == 0) {
            return 1.0F;
        }
        return 0.1F;
    }

    /**
     * Sets wordDelay for the word at wordIndex. The last word gets its audio duration plus a tail
     * of 0.8 s (normal) or 0.5 s (fast); any other word gets duration plus wordGap. For example, a
     * 0.6 s word in the middle of a number at normal speed waits 1.6 s.
     */
    public final void calculateThisAudioDelay(String word) {
        System.out.println("calculateThisAudioDelay  >> : " + word);

        if (wordIndex + 1 == spokenWords.length) {
            wordDelay = MainScreen.fontFactory.getAudioDuration(word) + (speedMode == 0 ? 0.8F : 0.5F);
            return;
        }
        float duration = MainScreen.fontFactory.getAudioDuration(word);
        wordDelay = wordGap(word) + duration;
    }

    /**
     * Returns the total time to speak spokenWords and counts calls in delayCalls. A single word
     * returns its duration plus a gap; several words add up duration plus wordGap for each word.
     * For example, cuarenta, y, siete with durations 0.6, 0.2 and 0.5 at normal speed give 1.6 +
     * 1.2 + 1.5 = 4.3 s.
     */
    public final float calculateThisSequenceAudioDelay() {
        System.out.println("calculateThisSequenceAudioDelay >> : " + delayCalls + " | oi");
        delayCalls++;
        if (spokenWords.length <= 1) {
            System.out.println("terbilang short >> : " + spokenWords[0]);
            System.out.println("calculateThisSequenceAudioDelay: " + MainScreen.fontFactory.getAudioDuration(spokenWords[0]) + (speedMode == 0 ? 0.4F : 0.2F));
            float duration = MainScreen.fontFactory.getAudioDuration(spokenWords[0]);
            return wordGap("satu") + duration;
        }
        sequenceDelay = 0.0F;
        for (int i = 0; i < spokenWords.length; i++) {
            System.out.println("terbilang >> : " + spokenWords[i]);
            float previous = sequenceDelay;
            float duration = MainScreen.fontFactory.getAudioDuration(spokenWords[i]);
            sequenceDelay = wordGap(spokenWords[i]) + duration + previous;
        }
        System.out.println("calculateThisSequenceAudioDelay: " + sequenceDelay);
        return sequenceDelay;
    }

    /**
     * Maps playState to the controls. Playing disables speed, order and range and shows the stop
     * style. Paused enables speed only, keeps range disabled, leaves the order button as it was
     * and shows the paused style. Idle enables all three and shows the start style.
     */
    public final void updateControls() {
        if (playState == statePlaying) {
            speedButton.setDisabled(true);
            orderButton.setDisabled(true);
            rangeButton.setDisabled(true);
            speakButton.setStyle(skin.stopStyle);
        } else if (playState == statePaused) {
            speedButton.setDisabled(false);
            rangeButton.setDisabled(true);
            speakButton.setStyle(skin.pausedStyle);
        } else {
            speedButton.setDisabled(false);
            orderButton.setDisabled(false);
            rangeButton.setDisabled(false);
            speakButton.setStyle(skin.startStyle);
        }
    }

    /**
     * Shrinks the front label to 85% for grid indices above 8, i.e. texts from 10 upward (index 9
     * is 10); smaller indices use full size.
     */
    public final void scaleFrontLabel(int index) {
        if (index > 8) {
            frontAndRearButtons.get(1).getLabel().setFontScale(0.85F, 0.85F);
            return;
        }
        frontAndRearButtons.get(1).getLabel().setFontScale(1.0F, 1.0F);
    }

    /**
     * Enables or disables every grid button, tinting them aef5fc when disabled and 59ecfb when
     * enabled.
     */
    public final void setNumberButtonsDisabled(boolean disabled) {
        for (int i = 0; i < numberButtons.length; i++) {
            numberButtons[i].setDisabled(disabled);
            if (disabled) {
                numberButtons[i].setColor(TextHelper.parseHexColor("aef5fc", 1.0F));
            } else {
                numberButtons[i].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
            }
        }
    }

    /**
     * Marks one grid entry as current: that button is disabled and white, and every other button
     * is enabled with the 59ecfb tint, which also undoes setNumberButtonsDisabled(true).
     */
    public final void highlightNumber(int index) {
        for (int i = 0; i < numberButtons.length; i++) {
            if (i == index) {
                numberButtons[index].setDisabled(true);
                numberButtons[i].setColor(Color.WHITE);
            } else {
                numberButtons[i].setDisabled(false);
                numberButtons[i].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
            }
        }
    }

    /**
     * Builds numberTexts 1..100 and a TextButton for each; clearListeners drops the button's
     * built-in listeners before NumberButtonListener(j) is added, so j ties each button to its
     * numberTexts index.
     */
    public final void createNumberButtons() {
        numberTexts = new String[100];
        for (int i = 0; i < 100; i++) {
            numberTexts[i] = String.valueOf(i + 1);
        }
        numberButtons = new TextButton[numberTexts.length];
        for (int j = 0; j < numberTexts.length; j++) {
            numberButtons[j] = new TextButton(numberTexts[j], skin.gridLetterStyle);
            if (capsOn) {
                numberButtons[j].setText(numberTexts[j].toUpperCase());
            } else {
                numberButtons[j].setText(numberTexts[j].toLowerCase());
            }

            numberButtons[j].clearListeners();
            numberButtons[j].setTransform(true);
            numberButtons[j].setOrigin(1);
            numberButtons[j].setSize(buttonSize, buttonSize);

            numberButtons[j].addListener(new NumberButtonListener(j));
            numberButtons[j].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
        }
    }

    /**
     * Sets selectedIndex to the first numberTexts entry equal to text, ignoring case; when nothing
     * matches, selectedIndex keeps its old value.
     */
    public final void updateNumber(String text) {
        for (int i = 0; i < numberButtons.length; i++) {
            if (numberTexts[i].equalsIgnoreCase(text)) {
                selectedIndex = i;
                return;
            }
        }
    }

    /**
     * Speaks spokenWords one word at a time by chaining actions on narrationActor: compute
     * wordDelay, play the word's sound with a mouth change, wait, then call itself again for the
     * next wordIndex. After the last word it resets wordIndex, clears reading, returns to idle and
     * refreshes the controls. The wait is fixed when each chain is built, so a speed change does
     * not shorten the current wait.
     */
    public final void narrateIt() {
        calculateThisAudioDelay(spokenWords[wordIndex].trim());
        System.out.println("reading mode: " + speedMode);
        System.out.println("delayBetweenSyllable: " + wordDelay);
        updateControls();
        narrationActor.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                // The sound is looked up by the trimmed word, so every entry of spokenWords must
                // be a soundMap key.
                currentSound = soundMap.get(spokenWords[wordIndex].trim());
                character.changeMouth(spokenWords[wordIndex].trim(), MainScreen.fontFactory.mouthDuration());
                currentSound.play();
            }
        }), Actions.delay(wordDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (++wordIndex < spokenWords.length) {
                    narrateIt();
                    return;
                }
                wordIndex = 0;
                System.out.println("narrateIt() finished");
                reading = false;
                playState = 0;
                updateControls();
                character.playAnimation(0, 1);
            }
        })));
    }

    @Override
    public final void pause() {
    }

    /**
     * Same word-by-word chain as narrateIt, but it also sets soundPlayed and, after the last word,
     * only resets wordIndex, leaving playState and reading unchanged.
     */
    public final void narrateItInSequence() {
        calculateThisAudioDelay(spokenWords[wordIndex].trim());
        narrationActor.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                currentSound = soundMap.get(spokenWords[wordIndex].trim());
                character.changeMouth(spokenWords[wordIndex].trim(), MainScreen.fontFactory.mouthDuration());
                currentSound.play();
                soundPlayed = true;
            }
        }), Actions.delay(wordDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (++wordIndex < spokenWords.length) {
                    narrateItInSequence();
                    return;
                }
                wordIndex = 0;
                System.out.println("narrateItInSequence() finished");
            }
        })));
    }

    /**
     * Turns a number into word tokens. Below 30, for round tens and for 100, numberWords holds the
     * whole word; otherwise the tens word, y and the units word are joined and split on spaces, so
     * 47 gives cuarenta, y, siete and 31 gives treinta, y, uno.
     */
    public final String[] numberToWords(int number) {
        System.out.println("numbering numbering: " + number);
        if (number < 30) {
            return numberWords.get(number).split(" ");
        }
        numberText = String.valueOf(number);
        // charAt(1) is the units digit of a two-digit value and the middle digit of 100; it is 0
        // for round tens and for 100, so 30 gives treinta and 100 gives cien.
        if (String.valueOf(numberText.charAt(1)).equalsIgnoreCase("0")) {
            return numberWords.get(Integer.parseInt(numberText)).split(" ");
        }
        // tens word + "y" + units word
        return (numberWords.get(Integer.parseInt(String.valueOf(numberText.charAt(0))) * 10) + " y "
                + numberWords.get(Integer.parseInt(String.valueOf(numberText.charAt(1))))).split(" ");
    }

    /**
     * Advances every stage action by the frame delta, then draws the stage.
     */
    @Override
    public final void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /**
     * Keeps the FitViewport matched to the new window size.
     */
    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    /**
     * Blocks on resume until the asset manager's queue has finished loading.
     */
    @Override
    public final void resume() {
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    /**
     * Chains the automatic advance on the front button (child 1): run IndexedScreenTask 6, wait
     * sequenceDelay so the words can finish, slide up over 1.8 s or 0.8 s, run NumberSwapTask,
     * wait 0.8 s, then run NarrationReadyTask. sequenceDelay is read when the chain is built, so
     * it has to be computed before this call, as the speak button does.
     */
    public final void slideToNextNumber() {
        numberGroup.getChildren().get(1).addAction(Actions.sequence(Actions.run(new IndexedScreenTask(6, this)), Actions.delay(sequenceDelay),
                Actions.moveTo(numberGroup.getChildren().get(1).getX(), stage.getViewport().getWorldHeight(), speedMode == 0 ? scrollHorizontal : scrollVertical, Interpolation.smooth),
                Actions.run(new NumberSwapTask(this)), Actions.delay(0.8F), Actions.run(new NarrationReadyTask(this))));
    }

    /**
     * Runs only while appOpened is 3 or less. After 1.5 s the badge rises above the exit button
     * and settles 5 units lower, while it grows from 70% to full size; 14 s after that,
     * IndexedScreenRunnable 5 runs, about 16 s in total.
     */
    public final void showHint() {
        if (Integer.parseInt(game.settings.appOpened) > 3) {
            return;
        }
        hintBadge.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5F), Actions.moveBy(0.0F, exitButton.getHeight() + 1.0F, 0.5F, Interpolation.swingOut), Actions.delay(0.25F), Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.swingIn)),
                Actions.sequence(Actions.delay(1.5F), Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.swingOut), Actions.delay(14.0F), Actions.run(new IndexedScreenRunnable(5, this)))));
    }

    /**
     * Shows the paused label as an endless 4-second blink (0.5 s fade in, 2 s hold, 0.5 s fade
     * out, 1 s off), or fades it out over 0.5 s; clearActions runs first so a previous blink
     * cannot stack with the new action.
     */
    public final void showPaused(boolean visible) {
        if (visible) {
            pausedLabel.clearActions();
            pausedLabel.addAction(Actions.forever(Actions.sequence(Actions.alpha(1.0F, 0.5F, Interpolation.fade), Actions.delay(2.0F), Actions.alpha(0.0F, 0.5F, Interpolation.fade), Actions.delay(1.0F))));
            return;
        }
        pausedLabel.clearActions();
        pausedLabel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.5F, Interpolation.fade)));
    }

    /**
     * Per-frame motion: each cloud moves scrollStep to the left and wraps to the right once it is
     * fully past the left edge, e.g. a 200-wide left cloud at x -200 jumps to screenWidth + 200.
     * The mascot creeps 0.05 to the left and wraps to screenWidth + 100, and the console is
     * refreshed when it is visible.
     */
    @Override
    public final void update() {
        if (consoleVisible) {
            ConsoleText.refresh(game, new StringBuilder().append(consolePrefix), consoleLabel);
        }
        leftCloud.setPosition(leftCloud.getX() - scrollStep, leftCloud.getY());
        if (leftCloud.getX() <= -leftCloud.getWidth()) leftCloud.setPosition(leftCloud.getWidth() + screenWidth, leftCloud.getY());
        middleCloud.setPosition(middleCloud.getX() - scrollStep, middleCloud.getY());
        if (middleCloud.getX() <= -middleCloud.getWidth()) middleCloud.setPosition(screenWidth, middleCloud.getY());
        rightCloud.setPosition(rightCloud.getX() - scrollStep, rightCloud.getY());
        if (rightCloud.getX() <= -rightCloud.getWidth()) rightCloud.setPosition(rightCloud.getWidth() + screenWidth, rightCloud.getY());

        character.update();
        mascot.update();
        mascot.setPosition(mascot.getX() - 0.05F, mascot.getY());
        if (mascot.getX() <= -mascot.getWidth()) mascot.setPosition(screenWidth + 100.0F, mascot.getY());
        banner.update();
    }

    /**
     * Flashes the hint label for index 0 order, 1 speed, 2 caps or 3 range. The text follows the
     * current state and language, running actions are cleared, and the label is re-placed over its
     * button. It then fades in for 1 s, holds 1 s, and rises 50 units while fading out over 1 s
     * before hiding.
     */
    public final void showSettingLabel(int index) {
        String str;
        if (index == 0) {
            if (orderMode == 1) {
                if (language == 0) {
                    str = "Aleatorio ON";
                } else {
                    str = "Random ON";
                }
                orderLabel.setText(str);
            } else {
                if (language == 0) {
                    str = "Aleatorio OFF";
                } else {
                    str = "Random OFF";
                }
                orderLabel.setText(str);
            }
            orderLabel.clearActions();

            ActorStacker.place(orderButton, orderButton.getY(), orderLabel, LabelPlacer.centerOn(
                    orderLabel, 2.0F, ActorCenterX.computeCenterX(orderButton, 2.0F,
                            orderButton.getX())));
            orderLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }

        if (index == 1) {
            if (speedMode == 0) {
                speedLabel.setText("Speed 1x");
            } else {
                speedLabel.setText("Speed 2x");
            }
            speedLabel.clearActions();

            ActorStacker.place(speedButton, speedButton.getY(), speedLabel, LabelPlacer.centerOn(
                    speedLabel, 2.0F, ActorCenterX.computeCenterX(speedButton, 2.0F,
                            speedButton.getX())));
            speedLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
        if (index == 2) {
            if (capsOn) {
                capsLabel.setText("Cap ON");
            } else {
                capsLabel.setText("Cap OFF");
            }
            capsLabel.clearActions();

            ActorStacker.place(capsButton, capsButton.getY(), capsLabel, LabelPlacer.centerOn(
                    capsLabel, 2.0F, ActorCenterX.computeCenterX(capsButton, 2.0F,
                            ActorPositioner.computeRightX(capsButton, 1.0F, settingsButton.getX() - 10.0F))));
            capsLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }

        if (index == 3) {
            // The range label says 10 or 30, and 100 for any other maxNumber, such as 99.
            if (maxNumber == 10) {
                rangeLabel.setText(language == 0 ? "10 de numeros" : "10 numbers");
            } else {
                if (maxNumber == 30) {
                    rangeLabel.setText(language == 0 ? "30 de numeros" : "30 numbers");
                } else {
                    rangeLabel.setText(language == 0 ? "100 de numeros" : "100 numbers");
                }
            }

            rangeLabel.clearActions();

            ActorStacker.place(rangeButton, rangeButton.getY(), rangeLabel, LabelPlacer.centerOn(
                    rangeLabel, 2.0F, ActorCenterX.computeCenterX(rangeButton, 2.0F,
                            rangeButton.getX())));
            rangeLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                    Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
        }
    }

    /**
     * Tap handler on a big number button that speaks the front number once.
     */
    public final class ReadWordListener extends ClickListener {
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the primary button starts a touch; returning false for other buttons means no
            // touchUp follows.
            if (button > 0)
                return false;

            if (playState == statePlaying)
                return super.touchDown(event, x, y, pointer, button);

            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Ignored while playing, paused, already reading or after dispose. Otherwise it marks
            // reading and playing, bounces the front number and starts narrateIt, which returns
            // the screen to idle when done.
            if (playState == statePlaying || playState == statePaused || reading || disposed) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            reading = true;
            playState = statePlaying;
            character.playAnimation(6, speedMode == 0 ? 0 : 1);

            numberGroup.getChildren().get(1).addAction(Actions.sequence(Actions.scaleTo(0.98F, 0.98F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.elasticOut)));
            tapProgress += 0.2F;
            if (tapProgress >= 1.0F) {
                tapProgress = 0.0F;
            }
            narrateIt();
            super.touchUp(event, x, y, pointer, button);
        }
    }

    /**
     * Grid tap handler bound to one index of numberTexts and numberButtons.
     */
    public final class NumberButtonListener extends ClickListener {
        public final int index;

        public NumberButtonListener(int index) {
            this.index = index;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (playState == statePlaying || playState == statePaused || busy || reading || !inputEnabled)
                return super.touchDown(event, x, y, pointer, button);

            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Ignored during playback, while reading, after dispose or while input is blocked, and
            // also for the number that is already selected.
            if (playState == statePlaying || playState == statePaused || reading || disposed || !inputEnabled) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            if (index == selectedIndex) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }

            // busy stays set through the 0.5 s bounce and a further 0.8 s, so rapid taps cannot
            // overlap; the front text changes at the end of the bounce, and spokenWords and the
            // label scale are recomputed for the new number.
            busy = true;

            clickSound.play();

            selectedIndex = index;
            highlightNumber(index);

            numberButtons[index].addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.swingOut), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (!frontAndRearButtons.get(1).getText().toString().equalsIgnoreCase(numberTexts[index])) {
                        if (capsOn) {
                            frontAndRearButtons.get(1).setText(numberTexts[index].toUpperCase());
                        } else {
                            frontAndRearButtons.get(1).setText(numberTexts[index].toLowerCase());
                        }

                        spokenWords = numberToWords(Integer.parseInt(frontAndRearButtons.get(1).getText().toString()));
                        scaleFrontLabel(selectedIndex);
                    }
                }
            }), Actions.delay(0.8F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            })));
            super.touchUp(event, x, y, pointer, button);
        }
    }
}
