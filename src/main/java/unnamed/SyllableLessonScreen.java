/*
 * Runs a Spanish syllable-reading lesson on a libGDX stage. A word chosen from a scrolling list
 * becomes tiles for its letters, for the whole word and for two syllable splittings, and each tile
 * gets a sound. create() loads assets and saved settings, builds the actors and listeners, then
 * starts playWordSequence. That method fills the tiles via buildSyllableTiles and sets one Bézier
 * curve per tile in updateLetterAnimations. update() moves the tiles along those curves into the
 * mascot and then, once rebuilt, back out to their slots. Shared busy, finished and currentState
 * flags gate the listeners, and addProgress fills two saved counters.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.Arrays;
import java.util.HashSet;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * Every field is public because the inner listener classes read and change them directly, and
 * several callback objects are constructed with this screen. Most input handlers first check busy
 * and finished before acting.
 */
public final class SyllableLessonScreen extends BaseScreen {
    /**
     * The row of three letter tiles last passed to scheduleTileSpeak. LetterTouchListener computes
     * index / 3 and schedules again only when the row changes. TileTouchListener resets it to 0.
     */
    public int currentRow;
    /**
     * The lower-case text of the word being taught. create() first assigns a placeholder, but
     * loadSyllableButtons replaces it with the level's first word before any tile is built.
     */
    public String currentWord;
    public ImageButton speedToggle;
    public ImageButton flipButton;
    /**
     * Toggled by each tap on flipButton. It chooses the spin direction and which of the two
     * callbacks runs.
     */
    public boolean flipped;
    /**
     * Seconds used as the step delay in animateCurrentTile. currentSpeed holds either normalSpeed
     * (1.0) or fastSpeed (0.3), and finishSession saves it as "0" or "1".
     */
    public float normalSpeed;
    public float fastSpeed;
    public float currentSpeed;
    /**
     * The speed button handler treats stateFast (2) as autoplay running and stateSlow (1) as
     * autoplay paused. A currentState of 0 is idle, and the word list reacts only in state 0.
     */
    public int stateSlow;
    public int stateFast;
    public int currentState;
    public ImageButton replayButton;
    public ImageButton speedButton;
    public HorizontalGroup buttonGroup;
    /**
     * Slot centres for the 15 tiles. playWordSequence fills them, and updateLetterAnimations uses
     * them as the far end of each flight curve.
     */
    public float[] segmentXs;
    public float[] segmentYs;
    /**
     * Y of the top row, which holds the letter tiles and the whole-word tile. Both syllable rows
     * are placed below it.
     */
    public float baseY;
    /**
     * columnSpacing (20) is the gap between neighbouring tiles in a row. rowSpacing (10) is the
     * unit for the vertical gaps between rows.
     */
    public float columnSpacing;
    public float rowSpacing;
    public float tileWidth;
    public float tileHeight;
    public float verticalGap;
    /**
     * Group holding the scenery and all 15 letter tiles. The play button's pause and resume go
     * through its setPause.
     */
    public PausableGroup stage;
    public Color[] colors;
    /**
     * True while a flight or tap sequence runs. It is set by word taps, letter taps and the
     * opening panel slide, and cleared at the end of an outward pass or 0.7 s after a letter tap.
     */
    public boolean busy;
    public Image groundTop;
    public MainScreen game;
    public Label statsLabel;
    /**
     * Scene2d Stage built on a FitViewport. It owns every actor and is the first input processor
     * in inputHandler.
     */
    public Stage viewport;
    public String lastWordKey;
    public ImageButton closeButton;
    public Image progressBarTwoLeft;
    public Image progressBarTwoRight;
    public Image progressBarTwoEnd;
    public KeyIgnoringInput inputProcessor;
    public InputMultiplexer inputHandler;
    /**
     * One button per word of the current level, laid out two per row in wordGrid. Index i matches
     * entry i of syllableWords.
     */
    public TextButton[] syllableButtons;
    /**
     * Fifteen tiles reused for every word, in letterList order: letters first, then the whole
     * word, then the first and second syllable splittings.
     */
    public TextButton[] letterButtons;
    /**
     * Distance the three ground clouds move on each update() call.
     */
    public float scrollSpeed;
    public float screenHeight;
    public float screenWidth;
    public boolean capitalized;
    public ImageButton capButton;
    public FrameAnimationSprite cloud;
    /**
     * Sounds for each tile index, filled in playWordSequence. Slots at or past letterList.size may
     * still hold a previous word's sounds or be null, so the loops over them check for null.
     */
    public Sound[] letterSounds;
    public Sound[] phonicSounds;
    public GroundStrip topBar;
    public TextButton speedLabel;
    public TextButton capLabel;
    public TextButton pausedLabel;
    public TextButton letterLabel;
    public TextButton phonicsLabel;
    public Table scrollTable;
    public Table wordGrid;
    public ScrollPane scrollView;
    public LetterSkin skin;
    public Sound tapSound;
    public Sound pauseSound;
    public Sound pointSound;
    public Sound successSound;
    public Sound clickSound;
    public Sound clickCluckSound;
    public Sound whooshNinjaSound;
    public Sound whooshSound;
    public ImageButton counterButtonA;
    public ImageButton counterButtonB;
    public Image floorImage;
    /**
     * firstCount and secondCount are the two progress counters, each capped at totalCount.
     * addProgress fills the first before it touches the second.
     */
    public int firstCount;
    public int secondCount;
    public int totalCount;
    public ImageButton modeToggle;
    public AdsController tracker;
    public BillingInterface launcher;
    public TweenAnimator spritePack;
    /**
     * Grows by 0.2 per letter-tile tap. In float arithmetic five additions reach exactly 1.0,
     * which awards one progress point and resets the value.
     */
    public float wordProgress;
    /**
     * Either 0 or 1 after the check in create(). A value of 1 shuffles the syllable splittings, so
     * which two are shown can vary.
     */
    public int autoRepeat;
    public ActorNode mascot;
    public Label countLabelOne;
    public Label countLabelTwo;
    public int configValueB;
    public int languageSetting;
    /**
     * Width of the word buttons. initLayoutScale leaves 61, but create() sets 70 just before
     * loadSyllableButtons reads it.
     */
    public int tileSize;
    /**
     * Chooses between the collapse and expand sequences when rotateToggle is tapped.
     */
    public boolean hasBonus;
    public Image progressBarOne;
    public Image fillBarOne;
    public Image progressBarTwo;
    public Image fillBarTwo;
    /**
     * Column counter (0 to 2) that works with rowIndex while tiles are filled in rows of three.
     */
    public int currentTileIndex;
    /**
     * Reused in two places: as the button counter in loadSyllableButtons and as the row counter in
     * playWordSequence.
     */
    public int rowIndex;
    public Color accentColor;
    public ImageButton rotateToggle;
    public Image highlightSpan;
    public boolean finished;
    public Image overlayBubble;
    public Image bottomBar;
    public Image headerBackground;
    public ImageButton checkToggle;
    public GameSettings2 store;
    public PremiumBanner feedbackSound;
    /**
     * Highest word index that can be tapped without premium. The test is index <= unlockedCount,
     * so the default 3 opens four words, platform 2 gets 0 (one word), and premium opens all of
     * them.
     */
    public int unlockedCount;
    public BuyPremiumScreen progressStore;
    public Image cardOne;
    public Image cardTwo;
    public Image starEffect;
    public Image skyBackground;
    public Image fadeOverlay;
    public String[] spareWords;
    public boolean adShown;
    public String[] syllableWords;
    public String[] levelWordsZero;
    public String[] levelWordsOne;
    public String[] levelWordsTwo;
    public String[] levelWordsThree;
    public boolean tapEnabled;
    public boolean trackingEnabled;
    /**
     * One quadratic Bézier per tile. updateLetterAnimations rebuilds them for each flight
     * direction.
     */
    public Array<Bezier<Vector2>> bounceTracks;
    /**
     * Each set holds the two points of one tile's curve: the tile's slot and a control point.
     * cursorPoint is the third point.
     */
    public Array<Vector2> pointsSet0;
    public Array<Vector2> pointsSet1;
    public Array<Vector2> pointsSet2;
    public Array<Vector2> pointsSet3;
    public Array<Vector2> pointsSet4;
    public Array<Vector2> pointsSet5;
    public Array<Vector2> pointsSet6;
    public Array<Vector2> pointsSet7;
    public Array<Vector2> pointsSet8;
    public Array<Vector2> pointsSet9;
    public Array<Vector2> pointsSet10;
    public Array<Vector2> pointsSet11;
    public Array<Vector2> pointsSet12;
    public Array<Vector2> pointsSet13;
    public Array<Vector2> pointsSet14;
    /**
     * Level of the word list (0 to 3). create() forces it to 0 without premium.
     */
    public int levelIndex;
    public Actor spacerCell;
    public int tileIndex;
    public float pulseScale;
    /**
     * The "#" groups of the chosen word entry with the word itself removed, shuffled when
     * autoRepeat is 1.
     */
    public Array<String> syllableQueue;
    /**
     * Tile texts in tile order. They are the single letters (with a two-character first entry for
     * ch, ll and rr words), then the whole word, then both syllable splittings.
     */
    public Array<String> letterList;
    public String[] syllablesFirst;
    public String[] syllablesSecond;
    /**
     * Distinct tile texts used to load sounds. The value is null until buildSyllableTiles has run.
     */
    public String[] uniqueWords;
    /**
     * 0 when the word contains ch, ll or rr, otherwise 1. The whole-word tile sits at word length
     * + digraphOffset - 1, and the first syllable tile comes right after it.
     */
    public int digraphOffset;
    /**
     * A point inside the mascot shared by every flight curve. It is the end of each inward curve
     * and the start of each outward one.
     */
    public Vector2 cursorPoint;
    /**
     * Per-tile curve parameter. It advances by frame delta time, so each flight lasts about one
     * second once the tile's delay runs out.
     */
    public float[] bounceProgress;
    /**
     * Start stagger per tile, i * 0.04 s, so tile 14 starts 0.56 s after tile 0. update() restores
     * these values after each pass.
     */
    public float[] delays;
    /**
     * Each frame they receive every moving tile's current curve point (startPoints) and derivative
     * (endPoints).
     */
    public Array<Vector2> startPoints;
    public Array<Vector2> endPoints;
    /**
     * animating turns on the flight loop in update(). reverseAnim selects the outward direction
     * (true) or the inward one (false).
     */
    public boolean animating;
    public boolean reverseAnim;
    public ParticleEffect mascotAtlasOne;
    public ParticleEffect mascotAtlasTwo;
    public ParticleActor mascotOneActor;
    public ParticleActor mascotTwoActor;
    /**
     * Number of tiles, curves and stagger slots (15).
     */
    public int tileCount;
    /**
     * Chooses which sound set a single-character tile plays when tapped; see LetterTouchListener.
     */
    public boolean letterNameMode;
    public float fadeAlpha;

    /**
     * Case-insensitive test for ch, ll or rr anywhere in the word. For example "llaves" and
     * "chispa" match and "carta" does not.
     */
    public static boolean isDigraph(String word) {
        return word.toLowerCase().contains("ch") || word.toLowerCase().contains("ll") || word.toLowerCase().contains("rr");
    }

    /**
     * Word lists per level: "word#group#group...", each group the word's syllables joined by '^'
     * (the two groups shown come from the first two, or from two shuffled ones with autoRepeat).
     */
    public SyllableLessonScreen(MainScreen game, AdsController tracker, BillingInterface launcher) {
        // Only stores collaborators and default values. Actors, sounds and settings are set up in
        // create().
        this.game = game;
        this.tracker = tracker;
        this.launcher = launcher;
        // currentSpeed starts at the normal delay. create() may switch it to fastSpeed from the
        // saved settings.
        normalSpeed = 1.0F;
        fastSpeed = 0.3F;
        currentSpeed = 1.0F;
        stateSlow = 1;
        stateFast = 2;
        currentState = 0;
        // tileCount sizes the per-tile arrays made in create(). segmentXs, segmentYs and
        // letterButtons are fixed at 15 to match.
        tileCount = 15;
        tileWidth = 54.0F;
        tileHeight = 54.0F;
        columnSpacing = 20.0F;
        rowSpacing = 10.0F;
        // The ground clouds move 0.2 units per update() call, while the large cloud uses a fixed
        // 0.05.
        scrollSpeed = 0.2F;
        fadeAlpha = 1.0F;
        // Default free word index. create() lowers it for platform 2, and setFlag raises it to the
        // whole list for premium.
        unlockedCount = 3;
        tapEnabled = true;
        segmentXs = new float[15];
        segmentYs = new float[15];
        // Built from a packed int through libGDX's Color(int) constructor. It tints the panel
        // header text and the panel toggle image.
        accentColor = new Color(538976511);
        // Tiles take palette entry 0 for the whole word and entry 4 for every other tile.
        colors = new Color[] {TextHelper.parseHexColor("F66262", 1.0F), TextHelper.parseHexColor("F162F6", 1.0F),
            TextHelper.parseHexColor("6270F6", 1.0F), TextHelper.parseHexColor("3EDD0D", 1.0F),
            TextHelper.parseHexColor("FEBA28", 1.0F), TextHelper.parseHexColor("FEBA28", 1.0F)};
        spacerCell = new Actor();
        cursorPoint = new Vector2();
        bounceTracks = new Array<>();
        startPoints = new Array<>();
        endPoints = new Array<>();
        syllableQueue = new Array<>();
        letterList = new Array<>();
        pointsSet0 = new Array<>(); pointsSet1 = new Array<>(); pointsSet2 = new Array<>(); pointsSet3 = new Array<>();
        pointsSet4 = new Array<>(); pointsSet5 = new Array<>(); pointsSet6 = new Array<>(); pointsSet7 = new Array<>();
        pointsSet8 = new Array<>(); pointsSet9 = new Array<>(); pointsSet10 = new Array<>(); pointsSet11 = new Array<>();
        pointsSet12 = new Array<>(); pointsSet13 = new Array<>(); pointsSet14 = new Array<>();
        // Each level-0 entry yields letters, one word tile and two splittings. For example
        // "sol#so^l#s^ol" gives the tiles s, o, l, sol, so, l, s, ol.
        levelWordsZero = new String[] {"sol#so^l#s^ol", "mar#ma^r#m^ar", "pan#pa^n#p^an", "sal#sa^l#s^al",
            "luz#lu^z#l^uz", "mes#me^s#m^es", "red#re^d#r^ed", "pez#pe^z#p^ez"};
        levelWordsOne = new String[] {"papel#pa^pel#pa^pe^l", "canal#ca^nal#ca^na^l", "metal#me^tal#me^ta^l",
            "nariz#na^riz#na^ri^z", "tambor#tam^bor#ta^m^bor", "salsa#sal^sa#sa^l^sa"};
        levelWordsTwo = new String[] {"carta#car^ta#ca^r^ta", "pasto#pas^to#pa^s^to", "martes#mar^tes#ma^r^tes",
            "campo#cam^po#ca^m^po", "llaves#lla^ves#lla^ve^s", "chispa#chis^pa#chi^s^pa"};
        // The longest entries, "caracol" and "gigante", need 7 + 1 + 3 + 4 = 15 tiles, which is
        // every tile there is.
        levelWordsThree = new String[] {"cortar#cor^tar#co^r^tar", "caracol#ca^ra^col#ca^ra^co^l", "pincel#pin^cel#pi^n^cel",
            "gigante#gi^gan^te#gi^ga^n^te"};
    }

    /**
     * Builds the whole screen once. It blocks on asset loading, reads settings and progress,
     * creates and positions every actor, wires listeners, and then queues the panel slide that
     * starts the first word sequence. Most other methods rely on fields assigned here.
     */
    @Override
    public final void create() {
        Color accent = accentColor;
        float normal = normalSpeed;
        int count = tileCount;
        BillingInterface billingSource = this.launcher;
        MainScreen main = game;
        SpanishAudioLoader audio = main.assets;
        int target = main.progressTarget;
        // The asset groups are queued and finishLoading blocks until all of them are ready, so the
        // assetManager.get calls below find them.
        audio.loadPlayerAssets();
        main.assets.loadWaveSkin();
        main.assets.loadBelajarSkin();
        main.assets.loadAbcEsSounds();
        main.assets.assetManager.finishLoading();
        Integer.parseInt(main.settings.appOpened);
        this.configValueB = Integer.parseInt(main.settings.music);
        // These settings are numeric strings, and Integer.parseInt throws NumberFormatException on
        // anything else.
        languageSetting = Integer.parseInt(main.settings.language);
        int platform = main.platformType;
        // Platform type 2 leaves only word 0 unlocked, because setFlag and TileTouchListener test
        // index <= unlockedCount.
        if (platform == 2) {
            unlockedCount = 0;
        }
        main.settings.language.equalsIgnoreCase("0");
        (this.mascotAtlasOne = new ParticleEffect()).load(Gdx.files.internal("starlearning.pe"), Gdx.files.internal(""));
        // Both ParticleEffects load their images from the internal root directory. Their emitters
        // are moved onto the mascot at the end of create().
        this.mascotOneActor = new ParticleActor(this.mascotAtlasOne, 100, 100);
        (this.mascotAtlasTwo = new ParticleEffect()).load(Gdx.files.internal("starlearningdonut.pe"), Gdx.files.internal(""));
        this.mascotTwoActor = new ParticleActor(this.mascotAtlasTwo, 100, 100);
        // Tablet tile size. buildSyllableTiles later sets explicit sizes for each word.
        if (main.isTablet) {
            tileWidth = 68.0F;
            tileHeight = 64.0F;
        }
        // Each tile gets one stagger delay, one curve parameter, one Bézier and one slot each in
        // startPoints and endPoints, all indexed like letterButtons.
        delays = new float[count];
        this.bounceProgress = new float[count];
        for (int i = 0; i < count; i++) {
            bounceTracks.add(new Bezier<>());
            PointListHelper.addPoint(startPoints);
            PointListHelper.addPoint(endPoints);
            AssetLoadUtil.printValue("totalActiveWords: ", i, System.out);
            this.bounceProgress[i] = 0.0F;
        }
        // Sets the delays to 0, 0.04, ..., 0.56 s. update() resets them to the same values after
        // each pass.
        for (int i = 0; i < count; i++) {
            delays[i] = i * 0.04F;
        }
        // Each points set gets exactly two vectors, at indices 0 and 1, which
        // updateLetterAnimations overwrites for each flight.
        for (int i = 0; i < 2; i++) {
            PointListHelper.addPoint(pointsSet0);
            PointListHelper.addPoint(pointsSet1);
            PointListHelper.addPoint(pointsSet2);
            PointListHelper.addPoint(pointsSet3);
            PointListHelper.addPoint(pointsSet4);
            PointListHelper.addPoint(pointsSet5);
            PointListHelper.addPoint(pointsSet6);
            PointListHelper.addPoint(pointsSet7);
            PointListHelper.addPoint(pointsSet8);
            PointListHelper.addPoint(pointsSet9);
            PointListHelper.addPoint(pointsSet10);
            PointListHelper.addPoint(pointsSet11);
            PointListHelper.addPoint(pointsSet12);
            PointListHelper.addPoint(pointsSet13);
            pointsSet14.add(new Vector2());
        }
        float designWidth = MainScreen.designWidth;
        float designHeight = MainScreen.designHeight;
        // FitViewport keeps the design size and letterboxes it, so every position below is in
        // design units.
        FitViewport screenViewport = new FitViewport(designWidth, designHeight);
        viewport = new Stage(screenViewport);
        // This text feeds the stats label that update() refreshes when tracking is on.
        // playWordSequence rebuilds it.
        lastWordKey = main.buildAssetReport();
        totalCount = target;
        // Fields 5 and 6 of the saved summary hold the two counters. Each is clamped to the
        // target, so a stored 25 with a target of 20 is shown as 20.
        String[] progress = main.settings.buildSummary().split("#");
        firstCount = Integer.parseInt(progress[5]);
        int second = secondCount = Integer.parseInt(progress[6]);
        if (firstCount > target) {
            firstCount = target;
        }
        if (second > target) {
            secondCount = target;
        }
        screenHeight = viewport.getHeight();
        screenWidth = viewport.getWidth();
        // Any value other than "0" turns on the stats label overlay.
        if (main.settings.showConsole.equalsIgnoreCase("0")) {
            trackingEnabled = false;
        } else {
            trackingEnabled = true;
        }
        // Hides the tracker's banner for premium users and shows it otherwise.
        updateAudioState();
        System.nanoTime();
        skin = new LetterSkin(main);
        // Sounds registered under SpanishAudioLoader paths are fetched directly. The last three go
        // through AssetFactory with the sound directory and a path suffix.
        tapSound = main.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        this.pauseSound = main.assets.assetManager.get(SpanishAudioLoader.popPath, Sound.class);
        this.pointSound = main.assets.assetManager.get(SpanishAudioLoader.pointPath, Sound.class);
        successSound = main.assets.assetManager.get(SpanishAudioLoader.yayPath, Sound.class);
        this.clickSound = main.assets.assetManager.get(SpanishAudioLoader.clickPath, Sound.class);
        this.clickCluckSound = AssetFactory.create(new StringBuilder(main.getSoundDirectory()), "/clickCluck", main,
                main.assets.assetManager, Sound.class);
        whooshNinjaSound = AssetFactory.create(new StringBuilder(main.getSoundDirectory()), "/misc/whooshNinja", main,
                main.assets.assetManager, Sound.class);
        whooshSound = AssetFactory.create(new StringBuilder(main.getSoundDirectory()), "/misc/whoosh", main,
                main.assets.assetManager, Sound.class);
        // Two counter cards sit 16 units below the top edge, the second one 5 units to the right
        // of the first.
        Image firstCard = new Image(skin.counterCard);
        cardOne = firstCard;
        firstCard.setPosition(10.0F, screenHeight - firstCard.getHeight() - 16.0F);
        Image secondCard = cardTwo = new Image(skin.counterCard);
        float cardOneX = cardOne.getX();
        secondCard.setPosition(cardOne.getWidth() + cardOneX + 5.0F, screenHeight - cardTwo.getHeight() - 16.0F);
        // The counter buttons are scaled to 0.7 about their centre (alignment 1) and stay disabled
        // until their counter is full.
        ImageButton buttonA = this.counterButtonA = new ImageButton(skin.counterButtonStyleA);
        float cardOneCenter = RolloutParameterAdapter.widthRatioPlus(cardOne, 2.0F, cardOne.getX());
        buttonA.setPosition(OffsetHelper.leftForCenter(this.counterButtonA, 2.0F, cardOneCenter), cardOne.getY() + 12.0F);
        this.counterButtonA.setScale(0.7F);
        this.counterButtonA.setTransform(true);
        this.counterButtonA.setOrigin(1);
        this.counterButtonA.setDisabled(true);
        // Enabled at once when the saved counter has already reached the total.
        if (firstCount >= totalCount) {
            this.counterButtonA.setDisabled(false);
        }
        ImageButton buttonB = counterButtonB = new ImageButton(skin.counterButtonStyleB);
        float cardTwoCenter = RolloutParameterAdapter.widthRatioPlus(cardTwo, 2.0F, cardTwo.getX());
        buttonB.setPosition(OffsetHelper.leftForCenter(counterButtonB, 2.0F, cardTwoCenter), cardTwo.getY() + 12.0F);
        counterButtonB.setScale(0.7F);
        counterButtonB.setTransform(true);
        counterButtonB.setOrigin(1);
        counterButtonB.setDisabled(true);
        if (secondCount >= totalCount) {
            counterButtonB.setDisabled(false);
        }
        (starEffect = new Image(skin.starDrawable)).setPosition(this.counterButtonA.getX(), this.counterButtonA.getY());
        // The star starts hidden at scale 0 over button A. playCompletionEffect scales it up and
        // spins it when a counter completes.
        starEffect.setScale(0.0F);
        starEffect.setOrigin(1);
        Object labelDefaults = Label.class;
        StringBuilder firstBuilder = new StringBuilder();
        // Each label shows its count followed by the total and is placed under its card.
        TextJoiner.appendPair(firstCount, "/", firstBuilder);
        String firstText = firstBuilder.append(totalCount).toString();
        Label labelOne = countLabelOne = new Label(firstText, skin.counterLabelStyle);
        float labelOneCenter = RolloutParameterAdapter.widthRatioPlus(cardOne, 2.0F, cardOne.getX());
        labelOne.setPosition(AssetChecker2.centeredX(countLabelOne, 2.0F, labelOneCenter), cardOne.getY() - 15.0F);
        StringBuilder secondBuilder = new StringBuilder();
        TextJoiner.appendPair(secondCount, "/", secondBuilder);
        String secondText = secondBuilder.append(totalCount).toString();
        Label labelTwo = countLabelTwo = new Label(secondText, skin.counterLabelStyle);
        float labelTwoCenter = RolloutParameterAdapter.widthRatioPlus(cardTwo, 2.0F, cardTwo.getX());
        labelTwo.setPosition(AssetChecker2.centeredX(countLabelTwo, 2.0F, labelTwoCenter), cardTwo.getY() - 15.0F);
        (this.progressBarOne = new Image(skin.barBackground)).setSize(cardOne.getWidth() * 0.6F, 12.0F);
        // The bar is 60% of the card width and 12 high. fitFill gets count / total of the inner
        // width, so 5 of 20 on a 90-wide bar gives 0.25 * 88 = 22.
        Actor barOne = this.progressBarOne;
        float barOneCenter = RolloutParameterAdapter.widthRatioPlus(cardOne, 2.0F, cardOne.getX());
        barOne.setPosition(BarLayout.leftForCenter(this.progressBarOne, 2.0F, barOneCenter), cardOne.getY() + 10.0F);
        Image fillOne = this.fillBarOne = new Image(skin.whiteDrawable);
        Color fillColor = Color.WHITE;
        fillOne.setColor(fillColor);
        Image fillOneActor = this.fillBarOne;
        float barOneInner = this.progressBarOne.getWidth() - 2.0F;
        DelayedPosition.fitFill(2.0F, (float) firstCount / totalCount * barOneInner, this.progressBarOne, fillOneActor);
        // The fill is offset 1 unit into the bar, matching the 2 units taken off its inner width.
        this.fillBarOne.setPosition(this.progressBarOne.getX() + 1.0F, this.progressBarOne.getY() + 1.0F);
        (this.progressBarTwo = new Image(skin.barBackground)).setSize(cardTwo.getWidth() * 0.6F, 12.0F);
        Actor barTwo = this.progressBarTwo;
        float barTwoCenter = RolloutParameterAdapter.widthRatioPlus(cardTwo, 2.0F, cardTwo.getX());
        barTwo.setPosition(BarLayout.leftForCenter(this.progressBarTwo, 2.0F, barTwoCenter), cardTwo.getY() + 10.0F);
        (this.fillBarTwo = new Image(skin.whiteDrawable)).setColor(fillColor);
        Image fillTwoActor = this.fillBarTwo;
        float barTwoInner = this.progressBarTwo.getWidth() - 2.0F;
        DelayedPosition.fitFill(2.0F, (float) secondCount / totalCount * barTwoInner, this.progressBarTwo, fillTwoActor);
        this.fillBarTwo.setPosition(this.progressBarTwo.getX() + 1.0F, this.progressBarTwo.getY() + 1.0F);
        (overlayBubble = new Image(skin.plusOneDrawable)).setOrigin(1);
        // Three badges for +1, +2 and +3 wait at scale 0 above button A. animateCounter chooses
        // one by the amount added.
        Image plusOne = overlayBubble;
        float plusOneCenter = ActorCenterX.of(this.counterButtonA, 2.0F, this.counterButtonA.getX());
        float plusOneX = BarLayout.leftForCenter(overlayBubble, 2.0F, plusOneCenter);
        float plusOneY = this.counterButtonA.getHeight() + this.counterButtonA.getY();
        PointListHelper.placeAt(overlayBubble, 2.0F, plusOneY, plusOne, plusOneX);
        overlayBubble.setScale(0.0F);
        (bottomBar = new Image(skin.plusTwoDrawable)).setOrigin(1);
        Image plusTwo = bottomBar;
        float plusTwoCenter = ActorCenterX.of(this.counterButtonA, 2.0F, this.counterButtonA.getX());
        float plusTwoX = BarLayout.leftForCenter(bottomBar, 2.0F, plusTwoCenter);
        float plusTwoY = this.counterButtonA.getHeight() + this.counterButtonA.getY();
        PointListHelper.placeAt(bottomBar, 2.0F, plusTwoY, plusTwo, plusTwoX);
        bottomBar.setScale(0.0F);
        (headerBackground = new Image(skin.plusThreeDrawable)).setOrigin(1);
        Image plusThree = headerBackground;
        float plusThreeCenter = ActorCenterX.of(this.counterButtonA, 2.0F, this.counterButtonA.getX());
        float plusThreeX = BarLayout.leftForCenter(headerBackground, 2.0F, plusThreeCenter);
        float plusThreeY = this.counterButtonA.getHeight() + this.counterButtonA.getY();
        PointListHelper.placeAt(headerBackground, 2.0F, plusThreeY, plusThree, plusThreeX);
        headerBackground.setScale(0.0F);
        // Settings group 3 supplies speed (index 0), caps (1), letter-name mode (2), level (5) and
        // autoRepeat (6). Each flag is on for any value other than "0".
        String[] screenSettings = main.settings.buildGroup(3).split("#");
        if (screenSettings[0].equalsIgnoreCase("0")) {
            currentSpeed = normal;
        } else {
            currentSpeed = fastSpeed;
        }
        if (screenSettings[1].equalsIgnoreCase("0")) {
            capitalized = false;
        } else {
            capitalized = true;
        }
        if (screenSettings[2].equalsIgnoreCase("0")) {
            letterNameMode = false;
        } else {
            letterNameMode = true;
        }
        levelIndex = Integer.parseInt(screenSettings[5]);
        // The BillingInterface passed to the constructor must be an AndroidLauncher; otherwise
        // this cast throws ClassCastException.
        AndroidLauncher androidLauncher = (AndroidLauncher) billingSource;
        // Without premium the saved level is ignored and level 0 is used.
        if (!androidLauncher.skuConfig.isPremium(platform)) {
            levelIndex = 0;
        }
        int repeat = Integer.parseInt(screenSettings[6]);
        autoRepeat = repeat;
        // Any saved value other than 0 or 1 falls back to 0.
        if (repeat > 1 || repeat < 0) {
            autoRepeat = 0;
        }
        // baseY, the y of the letter row, is 212 units below the top on tablets and 105 on phones.
        boolean premium = androidLauncher.skuConfig.isPremium(platform);
        boolean tablet = main.isTablet;
        if (premium) {
            Stage stageRef = viewport;
            if (tablet) {
                baseY = stageRef.getHeight() - 212.0F;
            } else {
                baseY = stageRef.getHeight() - 105.0F;
            }
        } else {
            Stage stageRef = viewport;
            if (tablet) {
                baseY = stageRef.getHeight() - 212.0F;
            } else {
                baseY = stageRef.getHeight() - 105.0F;
            }
        }
        viewport.getWidth();
        this.spritePack = new TweenAnimator(main);
        TextureRegion[] frames = this.spritePack.frames;
        // The mascot is built from the animator's frames and scaled to 0.8 on phones.
        ActorNode node = this.mascot = new ActorNode(frames);
        if (!main.isTablet) {
            node.setScale(0.8F);
        }
        this.mascot.addListener(new EmptyTouchListener());
        replayButton = new ImageButton(skin.replayStyle);
        speedButton = new ImageButton(skin.playStyle);
        (buttonGroup = new HorizontalGroup()).addActor(replayButton);
        // The replay and play buttons sit side by side in one horizontal group.
        buttonGroup.addActor(speedButton);
        // Replay stops all tile actions and sounds and unpauses the tile group. After 0.5 s it
        // restores every used tile's colour, scale and alpha. State returns to idle and tileIndex
        // to 0, so the next play starts at tile 0.
        replayButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                if (!screen.busy && !screen.finished) {
                    screen.tapSound.play();
                    screen.stage.setPause(false);
                    // Clearing tile actions first cancels any queued autoplay steps.
                    for (int i = 0; i < screen.letterButtons.length; i++) {
                        screen.letterButtons[i].clearActions();
                    }
                    // Sound slots are null for tile indices that were never filled, hence the
                    // checks.
                    for (int i = 0; i < screen.letterSounds.length; i++) {
                        Sound sound = screen.letterSounds[i];
                        if (sound != null) {
                            sound.stop();
                        }
                    }
                    for (int i = 0; i < screen.phonicSounds.length; i++) {
                        Sound sound = screen.phonicSounds[i];
                        if (sound != null) {
                            sound.stop();
                        }
                    }
                    // The delayed highlight is attached to tile 0 after the clearing loop, so that
                    // loop does not remove it.
                    screen.letterButtons[0].addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            SyllableLessonScreen.this.highlightAllTiles();
                        }
                    })));
                    // setFlag re-tints the word list and keeps the current word's button disabled.
                    screen.setFlag(screen.currentWord);
                    screen.speedButton.setDisabled(false);
                    screen.currentState = 0;
                    screen.mascot.playAnimation(0, 1);
                    screen.setPausedVisual(false);
                    screen.tileIndex = 0;
                    screen.updateNavButtons();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The play button has three outcomes. While running (stateFast) it pauses, while paused
        // (stateSlow) it resumes, and from idle it starts autoplay at tile 0.
        speedButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                float normalPace = screen.normalSpeed;
                int paused = screen.stateSlow;
                int playing = screen.stateFast;
                if (!screen.busy && !screen.finished) {
                    screen.tapSound.play();
                    int state = screen.currentState;
                    if (state == playing) {
                        // Pause and resume go through setPause on the group that holds the tiles,
                        // together with the paused label and the nav button styles.
                        screen.stage.setPause(true);
                        screen.currentState = paused;
                        screen.setPausedVisual(true);
                        screen.mascot.playAnimation(0, 1);
                        screen.updateNavButtons();
                        super.touchUp(event, x, y, pointer, button);
                        return;
                    }
                    if (state == paused) {
                        screen.stage.setPause(false);
                        screen.currentState = playing;
                        screen.setPausedVisual(false);
                        // The mascot runs animation 6 with variant 0 at normal speed and variant 1
                        // at fast speed.
                        screen.mascot.playAnimation(6, screen.currentSpeed == normalPace ? 0 : 1);
                        screen.updateNavButtons();
                        super.touchUp(event, x, y, pointer, button);
                        return;
                    }
                    screen.currentState = playing;
                    screen.setPausedVisual(false);
                    screen.mascot.playAnimation(6, screen.currentSpeed == normalPace ? 0 : 1);
                    // The word buttons are disabled and tinted for the autoplay run.
                    for (int i = 0; i < screen.syllableButtons.length; i++) {
                        screen.syllableButtons[i].setDisabled(true);
                        Actor wordButton = screen.syllableButtons[i];
                        wordButton.setColor(TextHelper.parseHexColor("aef5fc", 1.0F));
                    }
                    screen.tileIndex = 0;
                    screen.updateNavButtons();
                    // Dims all 15 tiles to half alpha in five rows of three. The second argument
                    // is the duration, so row 0 fades over 0.4 s and row 4 over 0.9 s.
                    for (int i = 0; i < 5; i++) {
                        int first = i * 3;
                        Actor tile = screen.letterButtons[first];
                        float alpha = i / 8.0F + 0.4F;
                        Interpolation ease = Interpolation.smooth;
                        tile.addAction(Actions.alpha(0.5F, alpha, ease));
                        screen.letterButtons[first + 1].addAction(Actions.alpha(0.5F, alpha, ease));
                        screen.letterButtons[first + 2].addAction(Actions.alpha(0.5F, alpha, ease));
                    }
                    screen.tileIndex = 0;
                    // Clearing the mascot's actions drops any pending delayed run before the first
                    // autoplay step starts.
                    screen.mascot.clearActions();
                    screen.animateCurrentTile();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        ImageButton caps;
        if (capitalized) {
            caps = new ImageButton(skin.capsOnStyle);
            capButton = caps;
        } else {
            caps = new ImageButton(skin.capsOffStyle);
            capButton = caps;
        }
        caps.setTransform(true);
        capButton.setOrigin(1);
        capButton.rotateBy(-90.0F);
        capButton.setScale(0.95F);
        // The caps toggle is ignored during autoplay. It flips capitalized, re-cases every word
        // button and the first letterList.size tiles in place, and flashes the caps hint.
        capButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                if (screen.currentState != screen.stateFast && !screen.busy && !screen.finished) {
                    screen.tapSound.play();
                    if (screen.capitalized) {
                        screen.capitalized = false;
                    } else {
                        screen.capitalized = true;
                    }
                    for (int i = 0; i < screen.syllableButtons.length; i++) {
                        if (screen.capitalized) {
                            screen.capButton.setStyle(screen.skin.capsOnStyle);
                            TextButton wordButton = screen.syllableButtons[i];
                            wordButton.setText(wordButton.getText().toString().toUpperCase());
                        } else {
                            screen.capButton.setStyle(screen.skin.capsOffStyle);
                            TextButton wordButton = screen.syllableButtons[i];
                            wordButton.setText(wordButton.getText().toString().toLowerCase());
                        }
                    }
                    for (int i = 0; i < screen.letterList.size; i++) {
                        if (screen.capitalized) {
                            String text = screen.letterButtons[i].getText().toString().toUpperCase();
                            screen.letterButtons[i].setText(text);
                        } else {
                            String text = screen.letterButtons[i].getText().toString().toLowerCase();
                            screen.letterButtons[i].setText(text);
                        }
                    }
                    screen.updateNavButtons();
                    screen.refreshLabels(1);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        ImageButton speed;
        if (currentSpeed == normal) {
            speed = new ImageButton(skin.speedStyle(1));
            speedToggle = speed;
        } else {
            speed = new ImageButton(skin.speedStyle(2));
            speedToggle = speed;
        }
        speed.setTransform(true);
        speedToggle.setOrigin(1);
        speedToggle.rotateBy(-90.0F);
        speedToggle.setScale(0.95F);
        // The speed toggle is ignored during autoplay. It alternates currentSpeed between 1.0 and
        // 0.3 s and flashes the speed hint.
        speedToggle.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                if (screen.currentState != screen.stateFast && !screen.busy && !screen.finished) {
                    float current = screen.currentSpeed;
                    float normalPace = screen.normalSpeed;
                    if (current == normalPace) {
                        screen.currentSpeed = screen.fastSpeed;
                        screen.speedToggle.setStyle(screen.skin.speedStyle(2));
                    } else {
                        screen.currentSpeed = normalPace;
                        screen.speedToggle.setStyle(screen.skin.normalSpeedStyle);
                    }
                    screen.refreshLabels(0);
                    screen.tapSound.play();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        (flipButton = new ImageButton(skin.flipStyle)).setTransform(true);
        flipButton.setOrigin(1);
        // The flip button disables itself on tap and spins a full turn over 0.8 s. The run action
        // inside the parallel fires on the first frame, so its callback runs as the spin starts
        // rather than after it.
        flipButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                if (!screen.flipButton.isDisabled() && !screen.busy && !screen.finished) {
                    screen.flipButton.setDisabled(true);
                    screen.tapSound.play();
                    if (!screen.flipped) {
                        screen.flipped = true;
                        // Before spinning in, the caps and speed toggles are reset to their -90
                        // degree resting angle.
                        screen.capButton.setRotation(-90.0F);
                        screen.speedToggle.setRotation(-90.0F);
                        screen.flipButton.addAction(Actions.parallel(Actions.rotateBy(360.0F, 0.8F, Interpolation.pow2Out),
                                Actions.run(new RotateInCallback(screen))));
                    } else {
                        screen.flipped = false;
                        screen.flipButton.addAction(Actions.parallel(Actions.rotateBy(-360.0F, 0.8F, Interpolation.pow2Out),
                                Actions.run(new RotateOutCallback(screen))));
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // All three toggles share the bottom-right spot, 30 units from the right edge and 20 up.
        flipButton.setPosition(viewport.getWidth() - flipButton.getWidth() - 30.0F, 20.0F);
        capButton.setPosition(viewport.getWidth() - capButton.getWidth() - 30.0F, 20.0F);
        speedToggle.setPosition(viewport.getWidth() - speedToggle.getWidth() - 30.0F, 20.0F);
        (this.cloud = new FrameAnimationSprite(skin.cloudDrawable)).setScale(4.0F);
        // The cloud starts just past the right edge at four times its size. update() drifts it
        // left and wraps it around.
        this.cloud.setPosition(screenWidth, 96.0F);
        (floorImage = new Image(skin.floorDrawable)).setSize(viewport.getWidth(), floorImage.getHeight());
        // Layers stack up from y 0: the floor, the ground strip, its top edge, and then the sky
        // filling the remaining height.
        floorImage.setPosition(0.0F, 0.0F);
        GroundStrip ground = new GroundStrip(skin.groundRegion);
        this.topBar = ground;
        ground.setSize(screenWidth, ground.getHeight());
        Actor groundActor = this.topBar;
        float floorY = floorImage.getY();
        groundActor.setPosition(0.0F, floorImage.getHeight() + floorY);
        (groundTop = new Image(skin.groundTopDrawable)).setSize(viewport.getWidth(), groundTop.getHeight());
        Actor edge = groundTop;
        float groundY = this.topBar.getY();
        edge.setPosition(0.0F, this.topBar.getHeight() + groundY);
        (skyBackground = new Image(skin.skyDrawable)).setSize(viewport.getWidth(),
                viewport.getHeight() - floorImage.getHeight() - this.topBar.getHeight());
        Actor sky = skyBackground;
        float skyY = this.topBar.getY();
        sky.setPosition(0.0F, this.topBar.getHeight() + skyY);
        Actor group = buttonGroup;
        float halfWidth = viewport.getWidth() / 2.0F;
        float replayWidth = replayButton.getWidth();
        // Centres the replay and play pair horizontally, 50 units up.
        group.setPosition(halfWidth - (speedButton.getWidth() + replayWidth) / 2.0F, 50.0F);
        this.highlightSpan = new Image(skin.highlightDrawable);
        // Placeholder only; loadSyllableButtons overwrites currentWord later in create().
        currentWord = "meng";
        letterSounds = new Sound[15];
        phonicSounds = new Sound[15];
        // Both are combined near the end of create(), with the stage ahead of KeyIgnoringInput.
        inputProcessor = new KeyIgnoringInput();
        inputHandler = new InputMultiplexer();
        (closeButton = new ImageButton(skin.closeStyle)).setOrigin(1);
        closeButton.setTransform(true);
        // Close reacts on touch down. Clearing tapEnabled blocks repeated taps, and finishSession
        // runs only after the squash-and-bounce animation ends.
        closeButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                if (!screen.busy && !screen.closeButton.isDisabled() && screen.tapEnabled) {
                    screen.tapEnabled = false;
                    screen.tapSound.play();
                    screen.closeButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elastic),
                            Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    SyllableLessonScreen.this.finishSession();
                                }
                            })));
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        closeButton.setPosition(20.0F, 20.0F);
        // The check toggle starts hidden (scale 0) at the close button's centre, disabled, and
        // checked when the music setting is "1". showHintAnimation is what brings it into view.
        ImageButton check = checkToggle = new ImageButton(skin.checkStyle);
        float closeCenter = ActorCenterX.of(closeButton, 2.0F, closeButton.getX());
        float checkX = OffsetHelper.leftForCenter(checkToggle, 2.0F, closeCenter);
        float closeMiddle = ComponentFactory2.centerY(closeButton, 2.0F, closeButton.getY());
        ButtonLayout.placeAt(checkToggle, 2.0F, closeMiddle, check, checkX);
        checkToggle.setScale(0.0F);
        checkToggle.setTransform(true);
        checkToggle.setOrigin(1);
        boolean checked = main.settings.music.equalsIgnoreCase("1");
        Button checkButton = checkToggle;
        if (checked) {
            checkButton.setChecked(true);
        } else {
            checkButton.setChecked(false);
        }
        checkToggle.setDisabled(true);
        ImageButton mode;
        // Mode toggle style 1 is used in letter-name mode and style 0 otherwise.
        if (letterNameMode) {
            mode = new ImageButton(skin.modeStyle(1));
            this.modeToggle = mode;
        } else {
            mode = new ImageButton(skin.modeStyle(0));
            this.modeToggle = mode;
        }
        mode.setOrigin(1);
        this.modeToggle.setTransform(true);
        this.modeToggle.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                if (!screen.busy && !screen.modeToggle.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            // A mode tap flashes the hint and plays a bounce. letterNameMode and the style flip
            // only when the bounce finishes, about 0.7 s later.
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                if (!screen.busy && !screen.modeToggle.isDisabled() && !screen.finished) {
                    screen.tapSound.play();
                    screen.refreshLabels(2);
                    screen.modeToggle.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elastic),
                            Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    SyllableLessonScreen inner = SyllableLessonScreen.this;
                                    if (inner.letterNameMode) {
                                        inner.letterNameMode = false;
                                        inner.modeToggle.setStyle(inner.skin.modeStyle(0));
                                        return;
                                    }
                                    inner.letterNameMode = true;
                                    inner.modeToggle.setStyle(inner.skin.modeStyle(1));
                                }
                            })));
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        Actor modeActor = this.modeToggle;
        float closeX = closeButton.getX();
        // The mode toggle sits 20 units right of the close button. The mascot is placed above the
        // close button, overlapping it by 40.
        modeActor.setPosition(closeButton.getWidth() + closeX + 20.0F, closeButton.getY());
        Actor mascotActor = this.mascot;
        float closeY = closeButton.getY();
        mascotActor.setPosition(30.0F, closeButton.getHeight() + closeY - 40.0F);
        // A translucent 457 by 55 span. It also carries the delayed actions queued by
        // scheduleTileSpeak.
        ActorStyler.tint(0.050980393F, 0.73333335F, 0.7411765F, 0.3F, this.highlightSpan);
        this.highlightSpan.setSize(457.0F, 55.0F);
        // Each hint label starts hidden above its button. refreshLabels repositions it and flashes
        // it.
        TextButton speedHint = this.speedLabel = new TextButton("Speed 1x", skin.hintLabelStyle);
        float speedLeft = speedToggle.getX() - 20.0F;
        float speedOffset = ActorPositioner.offsetLeft(speedToggle, 2.0F, speedLeft);
        float speedCenter = ActorCenterX.of(speedToggle, 2.0F, speedOffset);
        float speedLabelX = DelayedPosition.leftForCenter(this.speedLabel, 2.0F, speedCenter);
        LabelPositioner.placeAbove(speedToggle, speedToggle.getY(), speedHint, speedLabelX);
        Actor speedLabelActor = this.speedLabel;
        speedLabelActor.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        this.speedLabel.addAction(Actions.hide());
        TextButton capsHint = this.capLabel = new TextButton("Cap ON", skin.hintLabelStyle);
        float capsLeft = capButton.getX() - 10.0F;
        float capsOffset = ActorPositioner.offsetLeft(capButton, 1.0F, capsLeft);
        float capsCenter = ActorCenterX.of(capButton, 2.0F, capsOffset);
        float capsLabelX = DelayedPosition.leftForCenter(this.capLabel, 2.0F, capsCenter);
        LabelPositioner.placeAbove(capButton, capButton.getY(), capsHint, capsLabelX);
        Actor capLabelActor = this.capLabel;
        capLabelActor.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        this.capLabel.addAction(Actions.hide());
        // The "Paused" label sits above the play button group at alpha 0, and setPausedVisual
        // blinks it.
        TextButton pausedHint = this.pausedLabel = new TextButton(" Paused ", skin.pausedLabelStyle);
        float groupX = buttonGroup.getX();
        float groupRight = speedButton.getWidth() + groupX;
        float pausedX = DelayedPosition.leftForCenter(this.pausedLabel, 2.0F, groupRight);
        float groupY = buttonGroup.getY();
        pausedHint.setPosition(pausedX, this.pausedLabel.getHeight() + groupY);
        Actor pausedActor = this.pausedLabel;
        pausedActor.setColor(new Color(TextHelper.parseHexColor("f56f6f", 0.8F)));
        this.pausedLabel.addAction(Actions.alpha(0));
        TextButton modeHint = this.phonicsLabel = new TextButton("Letter Name", skin.hintLabelStyle);
        float modeCenter = ActorCenterX.of(this.modeToggle, 2.0F, this.modeToggle.getX());
        float modeLabelX = DelayedPosition.leftForCenter(this.phonicsLabel, 2.0F, modeCenter);
        LabelPositioner.placeAbove(this.modeToggle, this.modeToggle.getY(), modeHint, modeLabelX);
        Actor phonicsActor = this.phonicsLabel;
        phonicsActor.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        this.phonicsLabel.addAction(Actions.hide());
        initLayoutScale();
        letterButtons = new TextButton[15];
        this.currentTileIndex = 0;
        // Three translucent clouds sit along the top of the ground edge at the left, centre and
        // right. update() scrolls them.
        this.progressBarTwoLeft = new Image(skin.cloudDrawables[0]);
        this.progressBarTwoRight = new Image(skin.cloudDrawables[1]);
        this.progressBarTwoEnd = new Image(skin.cloudDrawables[0]);
        Image leftCloud = this.progressBarTwoLeft;
        float edgeTopLeft = groundTop.getHeight() + groundTop.getY();
        PointListHelper.placeAt(this.progressBarTwoLeft, 2.0F, edgeTopLeft, leftCloud, 0.0F);
        Image middleCloud = this.progressBarTwoRight;
        float middleX = BarLayout.leftForCenter(middleCloud, 2.0F, screenWidth / 2.0F);
        float edgeTopMiddle = groundTop.getHeight() + groundTop.getY();
        PointListHelper.placeAt(this.progressBarTwoLeft, 2.0F, edgeTopMiddle, middleCloud, middleX);
        Image endCloud = this.progressBarTwoEnd;
        float endX = screenWidth - endCloud.getWidth();
        float edgeTopEnd = groundTop.getHeight() + groundTop.getY();
        PointListHelper.placeAt(this.progressBarTwoLeft, 2.0F, edgeTopEnd, endCloud, endX);
        ActorStyler.tint(1.0F, 1.0F, 1.0F, 0.4F, this.progressBarTwoLeft);
        ActorStyler.tint(1.0F, 1.0F, 1.0F, 0.4F, this.progressBarTwoRight);
        this.progressBarTwoEnd.setColor(new Color(1.0F, 1.0F, 1.0F, 0.4F));
        (this.letterLabel = new TextButton("I", skin.letterLabelStyle)).getLabelCell().padTop(10.0F);
        // Header of the word panel in the top-right corner: 210 wide on tablets and 200 otherwise,
        // pulled in by MainScreen.rightInset().
        this.letterLabel.getLabel().setColor(accent);
        this.rotateToggle = new ImageButton(skin.panelToggleStyle);
        Actor promptActor = this.letterLabel;
        float promptWidth = main.isTablet ? 210.0F : 200.0F;
        promptActor.setSize(promptWidth, 80.0F);
        if (androidLauncher.skuConfig.isPremium(platform)) {
            this.letterLabel.setHeight(80.0F);
        }
        // The bottom padding is the header height minus 60, which lifts the header text.
        this.letterLabel.getLabelCell().padBottom(this.letterLabel.getHeight() - 60.0F);
        this.letterLabel.setPosition(viewport.getWidth() - this.letterLabel.getWidth() - 20.0F - MainScreen.rightInset(),
                screenHeight - this.letterLabel.getHeight());
        // The panel fills the space from under the header down to the top of the flip button.
        Table panel = scrollTable = new Table();
        panel.setBackground(new NinePatchDrawable(skin.panelBackground));
        scrollTable.setWidth(this.letterLabel.getWidth());
        // For example, a height of 480, a header of 80 and a flip button at y 20 that is 60 high
        // leave 480 - 80 - 20 - 60 = 320.
        scrollTable.setHeight(screenHeight - this.letterLabel.getHeight() - flipButton.getY() - flipButton.getHeight());
        scrollTable.top();
        scrollTable.padTop(0.0F);
        scrollTable.setPosition(this.letterLabel.getX(), this.letterLabel.getY());
        // The header text starts empty.
        clearPrompt();
        (stage = new PausableGroup()).addActor(skyBackground);
        // Add order is draw order. The sky and ground layers come first, then the clouds, and the
        // tiles last so they draw above the scenery.
        stage.addActor(groundTop);
        stage.addActor(this.topBar);
        stage.addActor(floorImage);
        stage.addActor(this.cloud);
        stage.addActor(this.progressBarTwoLeft);
        stage.addActor(this.progressBarTwoRight);
        stage.addActor(this.progressBarTwoEnd);
        // Every tile starts empty and invisible (scale 0), parked 81.1% across and 31.5% up the
        // mascot. Its name is its index.
        for (int i = 0; i < 15; i++) {
            TextButton[] tiles = letterButtons;
            boolean tabletTiles = main.isTablet;
            LetterSkin assets = skin;
            TextButton.TextButtonStyle tileStyle = tabletTiles ? assets.tileStyle : assets.tileStyleWide;
            tiles[i] = new TextButton("", tileStyle);
            letterButtons[i].setTransform(true);
            letterButtons[i].setOrigin(1);
            letterButtons[i].setSize(tileWidth, tileHeight);
            letterButtons[i].setName(String.valueOf(i));
            letterButtons[i].setScale(0.0F);
            Actor tile = letterButtons[i];
            float mascotX = this.mascot.getX();
            float startX = this.mascot.getWidth() * 0.811F + mascotX;
            float mascotY = this.mascot.getY();
            tile.setPosition(startX, this.mascot.getHeight() * 0.315F + mascotY);
            stage.addActor(letterButtons[i]);
            stage.addActor(spacerCell);
        }
        // The white image is added near the top of the stage, above the counters.
        fadeOverlay = new Image(skin.whiteDrawable);
        // Stage add order sets the z-order. The tile group is at the back, then the panel, mascot
        // and particles, the controls, the counters and overlay, and the banner, settings and
        // premium panels on top.
        viewport.addActor(stage);
        viewport.addActor(scrollTable);
        viewport.addActor(this.letterLabel);
        viewport.addActor(this.rotateToggle);
        viewport.addActor(this.mascot);
        viewport.addActor(this.mascotOneActor);
        viewport.addActor(this.mascotTwoActor);
        viewport.addActor(checkToggle);
        viewport.addActor(closeButton);
        viewport.addActor(this.modeToggle);
        viewport.addActor(capButton);
        viewport.addActor(speedToggle);
        viewport.addActor(flipButton);
        viewport.addActor(this.capLabel);
        viewport.addActor(this.phonicsLabel);
        viewport.addActor(this.speedLabel);
        viewport.addActor(this.pausedLabel);
        viewport.addActor(buttonGroup);
        viewport.addActor(this.progressBarOne);
        viewport.addActor(this.progressBarTwo);
        viewport.addActor(this.fillBarOne);
        viewport.addActor(this.fillBarTwo);
        viewport.addActor(cardOne);
        viewport.addActor(cardTwo);
        viewport.addActor(starEffect);
        viewport.addActor(this.counterButtonA);
        viewport.addActor(counterButtonB);
        viewport.addActor(countLabelOne);
        viewport.addActor(countLabelTwo);
        viewport.addActor(overlayBubble);
        viewport.addActor(bottomBar);
        viewport.addActor(headerBackground);
        viewport.addActor(fadeOverlay);
        PremiumBanner banner = feedbackSound = new PremiumBanner(main);
        viewport.addActor(banner);
        GameSettings2 settingsPanel = store = main.getSubscriptionSkin();
        viewport.addActor(settingsPanel);
        BuyPremiumScreen premiumScreen = progressStore = main.getDialogSkin();
        viewport.addActor(premiumScreen);
        Label stats = statsLabel = main.debugLabel;
        // The stats label is added only when tracking is on.
        if (trackingEnabled) {
            viewport.addActor(stats);
        }
        // tileSize must be set before loadSyllableButtons, which sizes every button and cell from
        // it.
        wordGrid = new Table();
        tileSize = 70;
        loadSyllableButtons();
        Table grid = wordGrid;
        (scrollView = new ScrollPane(grid, skin.scrollStyle)).setFlickScroll(true);
        // Flick scrolling with the vertical bar on the right, a fixed-size knob and no fading.
        // Touch focus is not cancelled when a scroll starts, so the word buttons keep their
        // touches.
        scrollView.setCancelTouchFocus(false);
        scrollView.setSmoothScrolling(true);
        scrollView.setFadeScrollBars(false);
        scrollView.setScrollBarPositions(false, true);
        scrollView.setVariableSizeKnobs(false);
        scrollView.getStyle().vScrollKnob = MainScreen.atlas.getDrawable("knobPinkRounded4");
        scrollView.getStyle().vScroll = MainScreen.atlas.getDrawable("blank");
        // The pane fills the panel's width and its height minus 35, with 20 padding above and
        // below.
        Cell cell = scrollTable.add(scrollView);
        cell.width(scrollTable.getWidth() - 0.0F);
        cell.height(scrollTable.getHeight() - 35.0F);
        cell.padBottom(20.0F);
        cell.padTop(20.0F);
        cell.padLeft(0.0F);
        // The header is matched to the panel width, and the panel toggle sits at the header's
        // right end, 10 units up.
        this.letterLabel.setSize(scrollTable.getWidth(), this.letterLabel.getHeight());
        this.letterLabel.setPosition(scrollTable.getX(), screenHeight - this.letterLabel.getHeight());
        Actor toggleActor = this.rotateToggle;
        float promptX = this.letterLabel.getX();
        toggleActor.setPosition(this.letterLabel.getWidth() + promptX - this.rotateToggle.getWidth(), this.letterLabel.getY() + 10.0F);
        this.rotateToggle.setScale(1.0F);
        this.rotateToggle.setOrigin(1);
        this.rotateToggle.setTransform(true);
        this.rotateToggle.getImage().setColor(accent);
        // The panel toggle uses tapEnabled to block repeats. hasBonus picks the collapse or expand
        // callbacks, and both paths wait 0.8 s before turning the toggle half a turn.
        this.rotateToggle.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SyllableLessonScreen screen = SyllableLessonScreen.this;
                if (!screen.busy && screen.tapEnabled && !screen.rotateToggle.isDisabled() && !screen.finished) {
                    screen.tapEnabled = false;
                    screen.tapSound.play();
                    if (!screen.finished) {
                        screen.rotateToggle.setDisabled(true);
                        boolean expanded = screen.hasBonus;
                        Actor toggle = screen.rotateToggle;
                        if (expanded) {
                            toggle.addAction(Actions.sequence(Actions.run(new CollapseStartCallback(screen)), Actions.delay(0.8F),
                                    Actions.rotateBy(-180.0F, 0.4F, Interpolation.pow2), Actions.run(new CollapseCallback(screen))));
                        } else {
                            toggle.addAction(Actions.sequence(Actions.run(new ExpandStartCallback(screen)), Actions.delay(0.8F),
                                    Actions.rotateBy(180.0F, 0.4F, Interpolation.pow2), Actions.run(new ExpandCallback(screen))));
                        }
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The stage gets input first and KeyIgnoringInput second.
        Gdx.input.setInputProcessor(null);
        inputHandler.addProcessor(viewport);
        inputHandler.addProcessor(inputProcessor);
        Gdx.input.setInputProcessor(inputHandler);
        // Key code 4 is libGDX's Keys.BACK; catching it keeps the platform from handling it.
        Gdx.input.setCatchKey(4, true);
        // The stage fades in over 0.4 s, and 10 s later it logs an event through tracker.
        viewport.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.4F), Actions.delay(10.0F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                SyllableLessonScreen.this.tracker.logEvent("LearningClosedSyllables");
            }
        })));
        updateNavButtons();
        this.mascot.playAnimation(0, 1);
        // Schedules the speak callback for tile 0 right away.
        scheduleTileSpeak(letterButtons[0], 0.0F);
        lastWordKey = main.buildAssetReport();
        // While either counter is below the total, one point is awarded 3 s after opening.
        if (firstCount + secondCount < totalCount * 2) {
            this.cloud.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    SyllableLessonScreen.this.addProgress(1);
                }
            })));
        }
        this.mascot.playAnimation(7, 1);
        this.mascot.setExpression(0);
        setFlag(currentWord);
        // The particle emitters sit at the same mascot ratios that updateLetterAnimations uses for
        // cursorPoint.
        boolean tabletLayout = main.isTablet;
        ParticleActor particles = this.mascotOneActor;
        if (tabletLayout) {
            ParticleEffect firstEffect = particles.effect;
            float firstX = this.mascot.getWidth() * 0.51F + this.mascot.getX();
            firstEffect.setPosition(firstX, this.mascot.getHeight() * 0.355F + this.mascot.getY());
            ParticleEffect secondEffect = this.mascotTwoActor.effect;
            float secondX = this.mascot.getWidth() * 0.51F + this.mascot.getX();
            secondEffect.setPosition(secondX, this.mascot.getHeight() * 0.38F + this.mascot.getY());
        } else {
            ParticleEffect firstEffect = particles.effect;
            float firstX = this.mascot.getWidth() * 0.44F + this.mascot.getX();
            firstEffect.setPosition(firstX, this.mascot.getHeight() * 0.255F + this.mascot.getY());
            ParticleEffect secondEffect = this.mascotTwoActor.effect;
            float secondX = this.mascot.getWidth() * 0.44F + this.mascot.getX();
            secondEffect.setPosition(secondX, this.mascot.getHeight() * 0.28F + this.mascot.getY());
        }
        main.assets.loadSukukataSounds(uniqueWords);
        main.assets.assetManager.finishLoading();
        // After 0.5 s the panel slides down by its height minus 20 over 0.8 s. Then the toggle
        // turns, busy is set, and playWordSequence starts the first inward pass.
        scrollTable.addAction(Actions.sequence(Actions.delay(0.5F), Actions.moveBy(0.0F, -(scrollTable.getHeight() - 20.0F), 0.8F, Interpolation.pow2Out),
                Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        SyllableLessonScreen screen = SyllableLessonScreen.this;
                        screen.rotateToggle.addAction(Actions.sequence(Actions.delay(0.5F), Actions.rotateBy(180.0F, 0.4F, Interpolation.pow2),
                                Actions.run(new Runnable() {
                                    @Override
                                    public final void run() {
                                        SyllableLessonScreen inner = SyllableLessonScreen.this;
                                        inner.rotateToggle.setStyle(inner.skin.panelToggleFlippedStyle);
                                    }
                                })));
                        screen.busy = true;
                        screen.playWordSequence();
                    }
                })));
        showHintAnimation();
    }

    /**
     * Adds points to the first counter until it reaches totalCount, then to the second. With a
     * total of 20 and first at 19, adding 1 sets first to 20 and enables button A, and the next
     * call goes to the second. Overshoot is clamped, and both counters are saved on every call
     * that passes the early return.
     */
    public final void addProgress(int amount) {
        int first = this.firstCount;
        int second = this.secondCount;
        int total = totalCount;
        // Both counters are full once their sum reaches total * 2, after which calls are ignored.
        if (first + second >= total * 2) {
            return;
        }
        if (first < total) {
            if ((this.firstCount = first + amount) >= total) {
                this.firstCount = total;
                counterButtonA.setDisabled(false);
            }
            Label label = this.countLabelOne;
            StringBuilder builder = new StringBuilder();
            TextJoiner.appendPair(this.firstCount, "/", builder);
            label.setText(builder.append(totalCount).toString());
            // pack() resizes the label to its new text before it is positioned under the card.
            this.countLabelOne.pack();
            Actor labelActor = this.countLabelOne;
            float center = RolloutParameterAdapter.widthRatioPlus(cardOne, 2.0F, cardOne.getX());
            labelActor.setPosition(AssetChecker2.centeredX(this.countLabelOne, 2.0F, center), cardOne.getY() - 15.0F);
            Image fill = this.fillBarOne;
            float innerWidth = progressBarOne.getWidth() - 2.0F;
            DelayedPosition.fitFill(2.0F, (float) this.firstCount / totalCount * innerWidth, progressBarOne, fill);
            animateCounter(amount, 1);
        } else {
            if ((this.secondCount = second + amount) >= total) {
                this.secondCount = total;
                counterButtonB.setDisabled(false);
            }
            Label label = this.countLabelTwo;
            StringBuilder builder = new StringBuilder();
            TextJoiner.appendPair(this.secondCount, "/", builder);
            label.setText(builder.append(totalCount).toString());
            this.countLabelTwo.pack();
            Actor labelActor = this.countLabelTwo;
            float center = RolloutParameterAdapter.widthRatioPlus(cardTwo, 2.0F, cardTwo.getX());
            labelActor.setPosition(AssetChecker2.centeredX(this.countLabelTwo, 2.0F, center), cardTwo.getY() - 15.0F);
            Image fill = this.fillBarTwo;
            float innerWidth = progressBarTwo.getWidth() - 2.0F;
            DelayedPosition.fitFill(2.0F, (float) this.secondCount / totalCount * innerWidth, progressBarOne, fill);
            animateCounter(amount, 2);
        }
        game.settings.setPoints(String.valueOf(this.firstCount), 3, String.valueOf(this.secondCount));
    }

    /**
     * Sets finished first so that listeners which test it ignore input. It then stops and frees
     * the tile sounds, particle effects and skin, and unloads this screen's assets from the shared
     * manager. The stage is disposed last.
     */
    @Override
    public final void dispose() {
        MainScreen main = game;
        finished = true;
        mascotAtlasOne.dispose();
        mascotAtlasTwo.dispose();
        for (int i = 0; i < 15; i++) {
            Sound letterSound = letterSounds[i];
            if (letterSound != null) {
                letterSound.stop();
                letterSounds[i].dispose();
            }
            Sound phonicSound = phonicSounds[i];
            if (phonicSound != null) {
                phonicSound.stop();
                phonicSounds[i].dispose();
            }
        }
        main.assets.showPlayerAssets();
        skin.dispose();
        main.assets.unloadWaveSkin();
        SpanishAudioLoader audio = main.assets;
        // Each unload runs only when isLoaded reports the asset as present.
        if (audio.assetManager.isLoaded("skin/belajar.pack", TextureAtlas.class)) {
            audio.assetManager.unload("skin/belajar.pack");
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/point"), SpanishAudioLoader.audioExt,
                audio.assetManager, Sound.class)) {
            LogUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/point"), SpanishAudioLoader.audioExt, audio.assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/xico"), SpanishAudioLoader.audioExt,
                audio.assetManager, Sound.class)) {
            LogUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/xico"), SpanishAudioLoader.audioExt,
                    audio.assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/contohnya"), SpanishAudioLoader.audioExt,
                audio.assetManager, Sound.class)) {
            LogUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/contohnya"), SpanishAudioLoader.audioExt,
                    audio.assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/whooshNinja"),
                SpanishAudioLoader.audioExt, audio.assetManager, Sound.class)) {
            LogUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/whooshNinja"), SpanishAudioLoader.audioExt,
                    audio.assetManager);
        }
        if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/whoosh"), SpanishAudioLoader.audioExt,
                audio.assetManager, Sound.class)) {
            LogUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/misc/whoosh"), SpanishAudioLoader.audioExt,
                    audio.assetManager);
        }
        main.assets.loadSukukataSounds(uniqueWords);
        main.assets.assetManager.finishLoading();
        spritePack.dispose();
        main.assets.showSpanishAbcSounds();
        viewport.dispose();
    }

    /**
     * Raises the counter button's scale by 0.05 over 0.3 s, holds for 0.6 s, and settles at 0.7.
     * When the counter named by counterType equals totalCount, the success sound plays and the
     * star spins two turns over 1.2 s before shrinking away. Completing the second counter also
     * logs an event and moves the star onto button B.
     */
    public final void playCompletionEffect(int counterType, Actor counterButton) {
        starEffect.clearActions();
        starEffect.setRotation(0.0F);
        float scaleX = counterButton.getScaleX() + 0.05F;
        float scaleY = counterButton.getScaleX() + 0.05F;
        Interpolation bounce = Interpolation.elastic;
        ScaleToAction grow = Actions.scaleTo(scaleX, scaleY, 0.3F, bounce);
        DelayAction wait = Actions.delay(0.6F);
        Interpolation settle = Interpolation.swingIn;
        counterButton.addAction(Actions.sequence(grow, wait, Actions.scaleTo(0.7F, 0.7F, 0.2F, settle)));
        if (firstCount == totalCount && counterType == 1) {
            if (counterType == 2) {
                starEffect.setPosition(counterButtonB.getX(), counterButtonB.getY());
            }
            successSound.play();
            starEffect.addAction(Actions.sequence(Actions.scaleTo(0.75F, 0.75F, 0.0F, bounce), Actions.rotateTo(720.0F, 1.2F, null),
                    Actions.scaleTo(0.0F, 0.0F, 0.2F, settle)));
        }
        if (secondCount == totalCount && counterType == 2) {
            if (counterType == 2) {
                tracker.logEvent("LearningClosedSyllablesFinished");
                starEffect.setPosition(counterButtonB.getX(), counterButtonB.getY());
            }
            successSound.play();
            starEffect.addAction(Actions.sequence(Actions.scaleTo(0.75F, 0.75F, 0.0F, bounce), Actions.rotateTo(720.0F, 1.2F, null),
                    Actions.scaleTo(0.0F, 0.0F, 0.2F, settle)));
        }
    }

    /**
     * Picks the +1, +2 or +3 badge by delta; any other delta shows nothing. The badge is placed on
     * button A or B according to source. After 0.7 s it pops to 0.65, holds for 1 s, then sinks 80
     * units while fading. Each call re-places the badge, undoing the previous drift.
     */
    public final void animateCounter(int delta, int source) {
        if (delta == 1) {
            overlayBubble.setOrigin(1);
            Image badge = overlayBubble;
            if (source == 1) {
                float center = ActorCenterX.of(counterButtonA, 2.0F, counterButtonA.getX());
                float badgeX = BarLayout.leftForCenter(overlayBubble, 2.0F, center);
                float middle = ComponentFactory2.centerY(counterButtonA, 2.0F, counterButtonA.getY());
                ActorStyler.placeAt(counterButtonA, 2.0F, middle, badge, badgeX);
                // Clearing the button's actions stops an earlier pop before playCompletionEffect
                // starts a new one.
                counterButtonA.clearActions();
                playCompletionEffect(source, counterButtonA);
            } else {
                float center = ActorCenterX.of(counterButtonB, 2.0F, counterButtonB.getX());
                float badgeX = BarLayout.leftForCenter(overlayBubble, 2.0F, center);
                float middle = ComponentFactory2.centerY(counterButtonB, 2.0F, counterButtonB.getY());
                ActorStyler.placeAt(counterButtonB, 2.0F, middle, badge, badgeX);
                counterButtonB.clearActions();
                playCompletionEffect(source, counterButtonB);
            }
            overlayBubble.addAction(Actions.sequence(Actions.fadeIn(0.0F), Actions.delay(0.7F), Actions.scaleTo(0.65F, 0.65F, 0.1F, Interpolation.pow2Out),
                    Actions.delay(1.0F), Actions.parallel(Actions.moveBy(0.0F, -80.0F, 1.5F, Interpolation.linear), Actions.fadeOut(1.3F, Interpolation.fade))));
        }
        if (delta == 2) {
            bottomBar.setOrigin(1);
            Image badge = bottomBar;
            if (source == 1) {
                float center = ActorCenterX.of(counterButtonA, 2.0F, counterButtonA.getX());
                float badgeX = BarLayout.leftForCenter(bottomBar, 2.0F, center);
                float middle = ComponentFactory2.centerY(counterButtonA, 2.0F, counterButtonA.getY());
                ActorStyler.placeAt(counterButtonA, 2.0F, middle, badge, badgeX);
                counterButtonA.clearActions();
                playCompletionEffect(source, counterButtonA);
            } else {
                float center = ActorCenterX.of(counterButtonB, 2.0F, counterButtonB.getX());
                float badgeX = BarLayout.leftForCenter(bottomBar, 2.0F, center);
                float middle = ComponentFactory2.centerY(counterButtonB, 2.0F, counterButtonB.getY());
                ActorStyler.placeAt(counterButtonB, 2.0F, middle, badge, badgeX);
                counterButtonB.clearActions();
                playCompletionEffect(source, counterButtonB);
            }
            bottomBar.addAction(Actions.sequence(Actions.fadeIn(0.0F), Actions.delay(0.7F), Actions.scaleTo(0.65F, 0.65F, 0.1F, Interpolation.pow2Out),
                    Actions.delay(1.0F), Actions.parallel(Actions.moveBy(0.0F, -80.0F, 1.5F, Interpolation.linear), Actions.fadeOut(1.3F, Interpolation.fade))));
        }
        if (delta == 3) {
            headerBackground.setOrigin(1);
            Image badge = headerBackground;
            if (source == 1) {
                float center = ActorCenterX.of(counterButtonA, 2.0F, counterButtonA.getX());
                float badgeX = BarLayout.leftForCenter(headerBackground, 2.0F, center);
                float middle = ComponentFactory2.centerY(counterButtonA, 2.0F, counterButtonA.getY());
                ActorStyler.placeAt(counterButtonA, 2.0F, middle, badge, badgeX);
                counterButtonA.clearActions();
                playCompletionEffect(source, counterButtonA);
            } else {
                float center = ActorCenterX.of(counterButtonB, 2.0F, counterButtonB.getX());
                float badgeX = BarLayout.leftForCenter(headerBackground, 2.0F, center);
                float middle = ComponentFactory2.centerY(counterButtonB, 2.0F, counterButtonB.getY());
                ActorStyler.placeAt(counterButtonB, 2.0F, middle, badge, badgeX);
                counterButtonB.clearActions();
                playCompletionEffect(source, counterButtonB);
            }
            headerBackground.addAction(Actions.sequence(Actions.fadeIn(0.0F), Actions.delay(0.7F), Actions.scaleTo(0.65F, 0.65F, 0.1F, Interpolation.pow2Out),
                    Actions.delay(1.0F), Actions.parallel(Actions.moveBy(0.0F, -80.0F, 1.5F, Interpolation.linear), Actions.fadeOut(1.3F, Interpolation.fade))));
        }
    }

    /**
     * Dispatches request codes reported back to the screen. Each code is tested on its own, and
     * several codes only forward to other panels or to ads.
     */
    @Override
    public final void fromMainActivity(int requestCode) {
        MainScreen main = game;
        if (requestCode == 8014 && !main.launcher.skuConfig.isPremium(main.platformType)) {
            main.ads.showInterstitial(null);
        }
        if (requestCode == 8010) {
            finishSession();
        }
        if (requestCode == 8012) {
            main.getTutorialSkin().closeWithResult(8013);
        }
        if (requestCode == 8011) {
            store.setState(0);
        }
        // Code 8009 acts only while autoplay runs. It repeats the play button's pause steps.
        if (requestCode == 8009 && currentState == stateFast) {
            stage.setPause(true);
            currentState = stateSlow;
            setPausedVisual(true);
            mascot.playAnimation(0, 1);
            updateNavButtons();
        }
        if (requestCode == 8006) {
            adShown = false;
        }
        if (requestCode == 8008) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            main.getTutorialSkin().closeWithResult(8013);
        }
    }

    /**
     * Closes any open dialogs, calls tracker.preload(), and saves speed, caps, mode, both
     * counters, level and autoRepeat into settings group 3. The stage then fades out.
     */
    public final void finishSession() {
        MainScreen main = game;
        if (main.mainSkinCreated) {
            main.getMainSkin().closeDialog();
        }
        if (main.isStoreSkinCreated()) {
            main.getStoreSkin().closeDialog();
        }
        tracker.preload();
        if (hasBonus) {
            scrollTable.addAction(Actions.visible(false));
        }
        main.settings.setGroup(3, currentSpeed == normalSpeed ? String.valueOf(0) : String.valueOf(1),
                capitalized ? String.valueOf(1) : String.valueOf(0),
                String.valueOf(-1), "", letterNameMode ? "1" : "0", String.valueOf(firstCount), String.valueOf(secondCount),
                String.valueOf(levelIndex), "0", String.valueOf(autoRepeat));
        // LaunchCallback runs only after the 0.5 s fade has finished.
        viewport.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(new LaunchCallback(this))));
    }

    /**
     * Fills letterList and styles the tiles for one word, picks two syllable splittings, and loads
     * every sound they need. For "papel#pa^pel#pa^pe^l", letters p, a, p, e, l use tiles 0 to 4
     * and "papel" tile 5. "pa" and "pel" use tiles 6 and 7, and "pa", "pe", "l" tiles 8 to 10,
     * making 11 in all. The total must stay within the 15 tiles.
     */
    public final void buildSyllableTiles(String currentWord) {
        Color[] palette = colors;
        uniqueWords = null;
        Array<String> queue = syllableQueue;
        queue.clear();
        Array<String> letters = letterList;
        letters.clear();
        MainScreen main = game;
        if (main.isTablet) {
            tileHeight = 74.0F;
            tileWidth = 78.0F;
        }
        // Digraph words use one fewer letter tile, so every later index moves down by one.
        if (isDigraph(currentWord)) {
            digraphOffset = 0;
        } else {
            digraphOffset = 1;
        }
        // For a digraph word the first tile takes the first two characters and tile i takes
        // character i + 1. So "llaves" gives ll, a, v, e, s.
        for (int i = 0; i < (isDigraph(currentWord) ? currentWord.length() - 1 : currentWord.length()); i++) {
            if (isDigraph(currentWord)) {
                if (i == 0) {
                    letters.add(currentWord.substring(0, 2));
                } else {
                    letters.add(currentWord.substring(i + 1, i + 2));
                }
            } else {
                letters.add(currentWord.substring(i, i + 1));
            }
            // Letter tiles are 58 by 54 on phones and 78 by 78 on tablets, tinted with palette
            // entry 4.
            letterButtons[i].setWidth(main.isTablet ? 78.0F : 58.0F);
            letterButtons[i].setHeight(main.isTablet ? 78.0F : 54.0F);
            letterButtons[i].setColor(palette[4]);
            // Words containing ce, ci, ge, gi or their accented forms use the soft style for their
            // letter tiles.
            if (currentWord.contains("ce") || currentWord.contains("ci") ||
                    currentWord.contains("c\u00e9") || currentWord.contains("c\u00ed") ||
                    currentWord.contains("ge") || currentWord.contains("gi") ||
                    currentWord.contains("g\u00e9") || currentWord.contains("g\u00ed")) {
                letterButtons[i].setStyle(main.isTablet ? skin.softTileStyleWide : skin.softTileStyle);
            } else {
                letterButtons[i].setStyle(main.isTablet ? skin.tileStyleWide : skin.tileStyle);
            }
        }
        // The whole-word tile is 110 wide (140 on tablets) and tinted with palette entry 0.
        letters.add(currentWord);
        // The whole-word tile index is word length - 1 for digraph words and word length
        // otherwise, directly after the last letter tile.
        letterButtons[isDigraph(currentWord) ? currentWord.length() - 1 : currentWord.length()].setWidth(main.isTablet ? 140.0F : 110.0F);
        letterButtons[isDigraph(currentWord) ? currentWord.length() - 1 : currentWord.length()].setHeight(main.isTablet ? 78.0F : 54.0F);
        letterButtons[isDigraph(currentWord) ? currentWord.length() - 1 : currentWord.length()].setColor(palette[0]);
        if (currentWord.contains("ce") || currentWord.contains("ci") ||
                currentWord.contains("c\u00e9") || currentWord.contains("c\u00ed") ||
                currentWord.contains("ge") || currentWord.contains("gi") ||
                currentWord.contains("g\u00e9") || currentWord.contains("g\u00ed")) {
            letterButtons[isDigraph(currentWord) ? currentWord.length() - 1 : currentWord.length()]
                    .setStyle(main.isTablet ? skin.softTileStyleWide : skin.softTileStyle);
        } else {
            letterButtons[isDigraph(currentWord) ? currentWord.length() - 1 : currentWord.length()]
                    .setStyle(main.isTablet ? skin.tileStyleWide : skin.tileStyle);
        }
        // Finds the word's list index by matching button text. If nothing matches, index 0 is
        // used.
        String[] syllableGroups = syllableWords;
        int validSyllableCount = 0;
        for (int j = 0; j < syllableButtons.length; j++) {
            if (ActorPositioner.textEquals(syllableButtons[j], currentWord)) {
                validSyllableCount = j;
                break;
            }
        }
        // The entry is split on "#" and the word itself dropped, leaving the splittings. With
        // autoRepeat 1 they are shuffled, so with two splittings either one can come first.
        queue.addAll(syllableGroups[validSyllableCount].split("#"));
        queue.removeIndex(0);
        if (autoRepeat == 1) {
            queue.shuffle();
        }
        // The two splittings shown are the first two queue entries, each split on "^".
        syllablesFirst = queue.get(0).split("\\^");
        syllablesSecond = queue.get(1).split("\\^");
        // The first splitting's tiles start right after the whole-word tile. Widths step with
        // syllable length: 45, 65, 75 and 85 on phones (65, 85, 95, 105 on tablets) for 1, 2, 3 or
        // more characters, and height is 46 (66).
        for (int k = 0; k < syllablesFirst.length; k++) {
            letters.add(syllablesFirst[k]);
            if (syllablesFirst[k].length() < 2) {
                letterButtons[currentWord.length() + k + digraphOffset].setWidth(main.isTablet ? 65.0F : 45.0F);
            } else if (syllablesFirst[k].length() == 2) {
                letterButtons[currentWord.length() + k + digraphOffset].setWidth(main.isTablet ? 85.0F : 65.0F);
            } else if (syllablesFirst[k].length() == 3) {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset)].setWidth(main.isTablet ? 95.0F : 75.0F);
            } else {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset)].setWidth(main.isTablet ? 105.0F : 85.0F);
            }
            letterButtons[currentWord.length() + k + digraphOffset].setHeight(main.isTablet ? 66.0F : 46.0F);
            if (ActorPositioner.textEquals(letterButtons[currentWord.length() + k + digraphOffset], currentWord)) {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset)].setColor(palette[0]);
            } else {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset)].setColor(palette[4]);
            }
            if (syllablesFirst[k].contains("ce") || currentWord.contains("ci") ||
                    currentWord.contains("c\u00e9") || currentWord.contains("c\u00ed") ||
                    currentWord.contains("ge") || currentWord.contains("gi") ||
                    currentWord.contains("g\u00e9") || currentWord.contains("g\u00ed")) {
                letterButtons[currentWord.length() + k + digraphOffset]
                        .setStyle(main.isTablet ? skin.softSyllableStyleWide : skin.softSyllableStyle);
            } else {
                letterButtons[currentWord.length() + k + digraphOffset]
                        .setStyle(main.isTablet ? skin.syllableStyleWide : skin.syllableStyle);
            }
            if (letters.peek().equalsIgnoreCase(currentWord)) {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset)].setColor(palette[0]);
            } else {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset)].setColor(palette[4]);
            }
        }
        // The second splitting's tiles follow the first's, offset by syllablesFirst.length.
        for (int k = 0; k < syllablesSecond.length; k++) {
            letters.add(syllablesSecond[k]);
            if (syllablesSecond[k].length() < 2) {
                letterButtons[currentWord.length() + k + digraphOffset + syllablesFirst.length].setWidth(main.isTablet ? 65.0F : 45.0F);
            } else if (syllablesSecond[k].length() == 2) {
                letterButtons[currentWord.length() + k + digraphOffset + syllablesFirst.length].setWidth(main.isTablet ? 85.0F : 65.0F);
            } else if (syllablesSecond[k].length() == 3) {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset) + syllablesFirst.length]
                        .setWidth(main.isTablet ? 95.0F : 75.0F);
            } else {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset) + syllablesFirst.length]
                        .setWidth(main.isTablet ? 105.0F : 85.0F);
            }
            letterButtons[currentWord.length() + k + digraphOffset + syllablesFirst.length].setHeight(main.isTablet ? 66.0F : 46.0F);
            if (syllablesSecond[k].contains("ce") || currentWord.contains("ci") ||
                    currentWord.contains("c\u00e9") || currentWord.contains("c\u00ed") ||
                    currentWord.contains("ge") || currentWord.contains("gi") ||
                    currentWord.contains("g\u00e9") || currentWord.contains("g\u00ed")) {
                letterButtons[currentWord.length() + k + digraphOffset + syllablesFirst.length]
                        .setStyle(main.isTablet ? skin.softSyllableStyleWide : skin.softSyllableStyle);
            } else {
                letterButtons[currentWord.length() + k + digraphOffset + syllablesFirst.length]
                        .setStyle(main.isTablet ? skin.syllableStyleWide : skin.syllableStyle);
            }
            if (letters.peek().equalsIgnoreCase(currentWord)) {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset) + syllablesFirst.length].setColor(palette[0]);
            } else {
                letterButtons[ComponentFactory2.tileIndex(currentWord, k, digraphOffset) + syllablesFirst.length].setColor(palette[4]);
            }
        }
        // Collect the distinct tile texts so their sounds are loaded once
        String[] res = new String[letters.size];
        for (int i1 = 0; i1 < letters.size; i1++) {
            res[i1] = letters.get(i1);
        }
        // The HashSet drops repeats such as the second "p" and the second "pa" in "papel"; its
        // order is unspecified.
        String[] unique = new HashSet<>(Arrays.asList(res)).toArray(new String[0]);
        uniqueWords = unique;
        // The loader's word field is reused as scratch for each entry, so afterwards it holds the
        // last processed text.
        SpanishAudioLoader sndr = main.assets;
        MainScreen owner = sndr.game;
        if (unique != null && unique.length != 0) {
            for (int i2 = 0; i2 < unique.length; i2++) {
                String name = sndr.word = unique[i2];
                String trimmed = name.toLowerCase().trim();
                // Texts shorter than two characters after toPhonetic are treated as letters. They
                // load both abc and phonics sounds, plus the es c, z and w files when language is
                // "0", "/phonics/s" for c, and "/phonics/j" for g.
                if ((sndr.word = TextHelper.toPhonetic(trimmed)).toLowerCase().trim().length() < 2) {
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(sndr.word).append(""),
                            SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(sndr.word).append(""),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                    }
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(sndr.word).append(""),
                            SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(sndr.word).append(""),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                    }
                    if (owner.settings.language.equalsIgnoreCase("0")
                            && (sndr.word.equalsIgnoreCase("c") || sndr.word.equalsIgnoreCase("z")
                            || sndr.word.equalsIgnoreCase("w"))) {
                        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/c"),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/c"),
                                    SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                        }
                        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/z"),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/z"),
                                    SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                        }
                        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/w"),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/w"),
                                    SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                        }
                        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/es/c"),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/es/c"),
                                    SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                        }
                        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/es/z"),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/es/z"),
                                    SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                        }
                        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/es/w"),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/es/w"),
                                    SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                        }
                    }
                    if (sndr.word.equalsIgnoreCase("c")) {
                        if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/s"),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                            AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/s"),
                                    SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                        }
                    }
                    if (sndr.word.equalsIgnoreCase("g")
                            && !AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/j"),
                            SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/j"),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                    }
                } else if (owner.hasCompressedAsset(sndr.word) && owner.settings.language.equalsIgnoreCase("0")) {
                    // Longer texts with a compressed asset in language "0" load from
                    // "/sukukata/es/". This test comes before the ch/ll/rr test, so it takes
                    // priority for those too.
                    System.out.println(" --doesThisFileExist YES=== " + sndr.word);
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/es/").append(sndr.word).append(""),
                            SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/es/").append(sndr.word).append(""),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                    }
                } else if (sndr.word.equalsIgnoreCase("ch") ||
                        sndr.word.equalsIgnoreCase("ll") ||
                        sndr.word.equalsIgnoreCase("rr")) {
                    // Entries equal to ch, ll or rr load both letter and phonics sounds, like
                    // single letters.
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(sndr.word).append(""),
                            SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(sndr.word).append(""),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                    }
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(sndr.word).append(""),
                            SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(sndr.word).append(""),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                    }
                } else {
                    // Every other syllable or word loads from "/sukukata/" after fixAccents.
                    sndr.word = owner.fixAccents(sndr.word);
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(sndr.word).append(""),
                            SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(sndr.word).append(""),
                                SpanishAudioLoader.audioExt, sndr.assetManager, Sound.class);
                    }
                }
            }
        }
        // Blocks until all queued sounds are loaded, so playWordSequence can fetch them straight
        // away.
        main.assets.assetManager.finishLoading();
    }

    /**
     * Leaves tileSize at 61. create() sets 70 afterwards, before the word buttons are built.
     */
    public final void initLayoutScale() {
        tileSize = 60;
        float scale = viewport.getRoot().getScaleX();
        tileSize = 61;
    }

    /**
     * Syncs the controls with currentState. During autoplay the caps and speed toggles are
     * disabled and the play button shows the pause style; paused shows the resume style and idle
     * shows the play style.
     */
    public final void updateNavButtons() {
        if (this.currentState == this.stateFast) {
            this.capButton.setDisabled(true);
            this.speedToggle.setDisabled(true);
            this.speedButton.setStyle(this.skin.pauseStyle);
        } else if (this.currentState == this.stateSlow) {
            this.capButton.setDisabled(false);
            this.speedToggle.setDisabled(false);
            this.speedButton.setStyle(this.skin.resumeStyle);
        } else {
            this.capButton.setDisabled(false);
            this.speedToggle.setDisabled(false);
            this.speedButton.setStyle(this.skin.playStyle);
        }
    }

    /**
     * Rebuilds the curve of each used tile for the current direction, all sharing cursorPoint.
     * That point is 51% across and 35.5% up the mascot on tablets, or 44% and 25.5% on phones.
     * With cursor (300,150), a slot at (500,400) and tile 0's slot y of 400, the inward control is
     * (350,500) and the outward control (470,110).
     */
    public final void updateLetterAnimations() {
        Array<String> syllables = this.letterList;
        Array<Bezier<Vector2>> funnelTrack = this.bounceTracks;
        float[] array3 = this.segmentYs;
        float[] array4 = this.segmentXs;
        Vector2 cursorPoint = this.cursorPoint;

        if (this.game.isTablet) {
            cursorPoint.x = this.mascot.getX() + this.mascot.getWidth() * 0.51f;
            cursorPoint.y = this.mascot.getY() + this.mascot.getHeight() * 0.355f;
        } else {
            cursorPoint.x = this.mascot.getX() + this.mascot.getWidth() * 0.44f;
            cursorPoint.y = this.mascot.getY() + this.mascot.getHeight() * 0.255f;
        }

        // Only the first letterList.size curves are touched. update() moves only those tiles.
        if (!this.reverseAnim) {
            for (int index = 0; index < syllables.size; ++index) {
                this.letterButtons[index].setOrigin(1);
                if (index == 0) {
                    // Inward: the curve runs from the slot through a control point 50 right of the
                    // cursor and 100 above tile 0's slot, so every tile arcs to the same height.
                    pointsSet0.get(0).x = array4[0];
                    pointsSet0.get(0).y = array3[0];
                    pointsSet0.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet0.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet0.get(0), pointsSet0.get(1), cursorPoint});
                }
                if (index == 1) {
                    pointsSet1.get(0).x = array4[1];
                    pointsSet1.get(0).y = array3[1];
                    pointsSet1.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet1.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet1.get(0), pointsSet1.get(1), cursorPoint});
                }
                if (index == 2) {
                    pointsSet2.get(0).x = array4[2];
                    pointsSet2.get(0).y = array3[2];
                    pointsSet2.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet2.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet2.get(0), pointsSet2.get(1), cursorPoint});
                }
                if (index == 3) {
                    pointsSet3.get(0).x = array4[3];
                    pointsSet3.get(0).y = array3[3];
                    pointsSet3.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet3.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet3.get(0), pointsSet3.get(1), cursorPoint});
                }
                if (index == 4) {
                    pointsSet4.get(0).x = array4[4];
                    pointsSet4.get(0).y = array3[4];
                    pointsSet4.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet4.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet4.get(0), pointsSet4.get(1), cursorPoint});
                }
                if (index == 5) {
                    pointsSet5.get(0).x = array4[5];
                    pointsSet5.get(0).y = array3[5];
                    pointsSet5.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet5.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet5.get(0), pointsSet5.get(1), cursorPoint});
                }
                if (index == 6) {
                    pointsSet6.get(0).x = array4[6];
                    pointsSet6.get(0).y = array3[6];
                    pointsSet6.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet6.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet6.get(0), pointsSet6.get(1), cursorPoint});
                }
                if (index == 7) {
                    pointsSet7.get(0).x = array4[7];
                    pointsSet7.get(0).y = array3[7];
                    pointsSet7.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet7.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet7.get(0), pointsSet7.get(1), cursorPoint});
                }
                if (index == 8) {
                    pointsSet8.get(0).x = array4[8];
                    pointsSet8.get(0).y = array3[8];
                    pointsSet8.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet8.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet8.get(0), pointsSet8.get(1), cursorPoint});
                }
                if (index == 9) {
                    pointsSet9.get(0).x = array4[9];
                    pointsSet9.get(0).y = array3[9];
                    pointsSet9.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet9.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet9.get(0), pointsSet9.get(1), cursorPoint});
                }
                if (index == 10) {
                    pointsSet10.get(0).x = array4[10];
                    pointsSet10.get(0).y = array3[10];
                    pointsSet10.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet10.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet10.get(0), pointsSet10.get(1), cursorPoint});
                }
                if (index == 11) {
                    pointsSet11.get(0).x = array4[11];
                    pointsSet11.get(0).y = array3[11];
                    pointsSet11.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet11.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet11.get(0), pointsSet11.get(1), cursorPoint});
                }
                if (index == 12) {
                    pointsSet12.get(0).x = array4[12];
                    pointsSet12.get(0).y = array3[12];
                    pointsSet12.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet12.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet12.get(0), pointsSet12.get(1), cursorPoint});
                }
                if (index == 13) {
                    pointsSet13.get(0).x = array4[13];
                    pointsSet13.get(0).y = array3[13];
                    pointsSet13.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet13.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet13.get(0), pointsSet13.get(1), cursorPoint});
                }
                if (index == 14) {
                    pointsSet14.get(0).x = array4[14];
                    pointsSet14.get(0).y = array3[14];
                    pointsSet14.get(1).x = cursorPoint.x + 50.0f;
                    pointsSet14.get(1).y = pointsSet0.get(0).y + 100.0f;
                    funnelTrack.get(index).set(new Vector2[]{pointsSet14.get(0), pointsSet14.get(1), cursorPoint});
                }
            }
        } else {
            // Outward pass (reverseAnim true): the same tiles, with the curve running the other
            // way.
            for (int index = 0; index < syllables.size; ++index) {
                this.letterButtons[index].setOrigin(1);
                if (index == 0) {
                    // Outward: the curve runs from the cursor through a control point 30 left of
                    // the slot and 40 below the cursor, ending at the slot.
                    pointsSet0.get(1).x = array4[0];
                    pointsSet0.get(1).y = array3[0];
                    pointsSet0.get(0).x = pointsSet0.get(1).x - 30.0f;
                    pointsSet0.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet0.get(0), pointsSet0.get(1)});
                }
                if (index == 1) {
                    pointsSet1.get(1).x = array4[1];
                    pointsSet1.get(1).y = array3[1];
                    pointsSet1.get(0).x = pointsSet1.get(1).x - 30.0f;
                    pointsSet1.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet1.get(0), pointsSet1.get(1)});
                }
                if (index == 2) {
                    pointsSet2.get(1).x = array4[2];
                    pointsSet2.get(1).y = array3[2];
                    pointsSet2.get(0).x = pointsSet2.get(1).x - 30.0f;
                    pointsSet2.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet2.get(0), pointsSet2.get(1)});
                }
                if (index == 3) {
                    pointsSet3.get(1).x = array4[3];
                    pointsSet3.get(1).y = array3[3];
                    pointsSet3.get(0).x = pointsSet3.get(1).x - 30.0f;
                    pointsSet3.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet3.get(0), pointsSet3.get(1)});
                }
                if (index == 4) {
                    pointsSet4.get(1).x = array4[4];
                    pointsSet4.get(1).y = array3[4];
                    pointsSet4.get(0).x = pointsSet4.get(1).x - 30.0f;
                    pointsSet4.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet4.get(0), pointsSet4.get(1)});
                }
                if (index == 5) {
                    pointsSet5.get(1).x = array4[5];
                    pointsSet5.get(1).y = array3[5];
                    pointsSet5.get(0).x = pointsSet5.get(1).x - 30.0f;
                    pointsSet5.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet5.get(0), pointsSet5.get(1)});
                }
                if (index == 6) {
                    pointsSet6.get(1).x = array4[6];
                    pointsSet6.get(1).y = array3[6];
                    pointsSet6.get(0).x = pointsSet6.get(1).x - 30.0f;
                    pointsSet6.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet6.get(0), pointsSet6.get(1)});
                }
                if (index == 7) {
                    pointsSet7.get(1).x = array4[7];
                    pointsSet7.get(1).y = array3[7];
                    pointsSet7.get(0).x = pointsSet7.get(1).x - 30.0f;
                    pointsSet7.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet7.get(0), pointsSet7.get(1)});
                }
                if (index == 8) {
                    pointsSet8.get(1).x = array4[8];
                    pointsSet8.get(1).y = array3[8];
                    pointsSet8.get(0).x = pointsSet8.get(1).x - 30.0f;
                    pointsSet8.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet8.get(0), pointsSet8.get(1)});
                }
                if (index == 9) {
                    pointsSet9.get(1).x = array4[9];
                    pointsSet9.get(1).y = array3[9];
                    pointsSet9.get(0).x = pointsSet9.get(1).x - 30.0f;
                    pointsSet9.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet9.get(0), pointsSet9.get(1)});
                }
                if (index == 10) {
                    pointsSet10.get(1).x = array4[10];
                    pointsSet10.get(1).y = array3[10];
                    pointsSet10.get(0).x = pointsSet10.get(1).x - 30.0f;
                    pointsSet10.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet10.get(0), pointsSet10.get(1)});
                }
                if (index == 11) {
                    pointsSet11.get(1).x = array4[11];
                    pointsSet11.get(1).y = array3[11];
                    pointsSet11.get(0).x = pointsSet11.get(1).x - 30.0f;
                    pointsSet11.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet11.get(0), pointsSet11.get(1)});
                }
                if (index == 12) {
                    pointsSet12.get(1).x = array4[12];
                    pointsSet12.get(1).y = array3[12];
                    pointsSet12.get(0).x = pointsSet12.get(1).x - 30.0f;
                    pointsSet12.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet12.get(0), pointsSet12.get(1)});
                }
                if (index == 13) {
                    pointsSet13.get(1).x = array4[13];
                    pointsSet13.get(1).y = array3[13];
                    pointsSet13.get(0).x = pointsSet13.get(1).x - 30.0f;
                    pointsSet13.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet13.get(0), pointsSet13.get(1)});
                }
                if (index == 14) {
                    pointsSet14.get(1).x = array4[14];
                    pointsSet14.get(1).y = array3[14];
                    pointsSet14.get(0).x = pointsSet14.get(1).x - 30.0f;
                    pointsSet14.get(0).y = cursorPoint.y - 40.0f;
                    funnelTrack.get(index).set(new Vector2[]{cursorPoint, pointsSet14.get(0), pointsSet14.get(1)});
                }
            }
        }
    }

    /**
     * Premium sets unlockedCount to the full list size. Free and locked buttons get different
     * tints, and the button whose name matches word is disabled and turned white.
     */
    public final void setFlag(String word) {
        if (((AndroidLauncher) this.launcher).skuConfig.isPremium(this.game.platformType)) {
            this.unlockedCount = this.syllableButtons.length;
        }
        for (int i = 0; i < this.syllableButtons.length; ++i) {
            // Index <= unlockedCount counts as free, matching TileTouchListener's index >
            // unlockedCount lock test.
            if (i <= this.unlockedCount) {
                this.syllableButtons[i].setColor(TextHelper.parseHexColor("59ecfb", 1.0f));
            } else {
                this.syllableButtons[i].setColor(TextHelper.parseHexColor("fe95cc", 1.0f));
            }
            if (this.syllableButtons[i].getName().equalsIgnoreCase(word)) {
                this.syllableButtons[i].setDisabled(true);
                if (i <= this.unlockedCount) {
                    this.syllableButtons[i].setColor(Color.WHITE);
                } else {
                    this.syllableButtons[i].setColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Restores every used tile to its palette colour (entry 0 for the whole word, 4 otherwise).
     * Each tile returns to scale 1 over 0.3 s and to full alpha over 0.4 + i / 8 s.
     */
    public final void highlightAllTiles() {
        Color[] colorRef = colors;
        for (int highlightIdx = 0; highlightIdx < this.letterList.size; ++highlightIdx) {
            this.letterButtons[highlightIdx].setColor((this.letterButtons[highlightIdx].getText().toString())
                    .equalsIgnoreCase(this.currentWord) ? colorRef[0]
                    : colorRef[4]);
            this.letterButtons[highlightIdx].addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.smooth),
                    Actions.alpha(1.0f, highlightIdx / 8.0f + 0.4f, Interpolation.smooth)));
        }
    }

    /**
     * Queues the speak callback on the highlight span. It fires from the stage's act after delay,
     * and never fires if that span's actions are cleared first.
     */
    public final void scheduleTileSpeak(TextButton triggerTextButton, float delay) {
        this.highlightSpan.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new ShowAnimationCallback(this, triggerTextButton))));
    }

    /**
     * One autoplay step for letterButtons[tileIndex]. After currentSpeed the tile brightens, takes
     * its palette colour and pulses to 1.1 (tablet) or 1.15 over 0.3 s. TaskRunner5 and
     * ProgressCallback follow, each after another currentSpeed. A step lasts 3 * currentSpeed +
     * 0.3 s: 3.3 s at 1.0 and 1.2 s at 0.3.
     */
    public final void animateCurrentTile() {
        if (this.game.isTablet) {
            this.pulseScale = 1.1f;
        } else {
            this.pulseScale = 1.15f;
        }
        // Raises the active tile to z-index 14 within its group before it pulses.
        this.letterButtons[this.tileIndex].setZIndex(14);
        this.letterButtons[this.tileIndex].setOrigin(1);
        final Actor button = this.letterButtons[this.tileIndex];
        button.addAction(Actions.sequence(Actions.delay(this.currentSpeed + 0.0f),
                Actions.parallel(Actions.alpha(1.0f, 0.3f, Interpolation.smooth), Actions.color(this.letterButtons[this.tileIndex].getText()
                        .toString().equalsIgnoreCase(this.currentWord) ? this.colors[0] : this.colors[4], 0.3F, Interpolation.smooth),
                        Actions.scaleTo(this.pulseScale, this.pulseScale, 0.3f, Interpolation.smooth)),
                Actions.delay(this.currentSpeed),
                Actions.run(new TaskRunner5(6, this)), Actions.delay(this.currentSpeed), Actions.run(new ProgressCallback(this))));
    }

    /**
     * No work on pause; settings are written only in finishSession.
     */
    @Override
    public final void pause() {
    }

    /**
     * Empties the panel header text.
     */
    public final void clearPrompt() {
        this.letterLabel.setText("");
    }

    /**
     * Chooses the level's word list, rebuilds one button per word in wordGrid, two per row, and
     * selects the first word. levelIndex must be 0 to 3; otherwise syllableWords stays null and
     * reading its length throws NullPointerException.
     */
    public final void loadSyllableButtons() {
        final int level = this.levelIndex;
        this.syllableWords = null;
        if (level == 1) {
            this.syllableWords = this.levelWordsOne;
        } else if (level == 2) {
            this.syllableWords = this.levelWordsTwo;
        } else if (level == 3) {
            this.syllableWords = this.levelWordsThree;
        } else if (level == 0) {
            this.syllableWords = this.levelWordsZero;
        }
        AssetLoadUtil.printValue("createSyllableWordsMap: ", level, System.out);
        this.syllableButtons = null;
        this.syllableButtons = new TextButton[this.syllableWords.length];
        this.wordGrid.clearChildren();
        this.rowIndex = 0;
        for (int i = 0; i < this.syllableWords.length; ++i) {
            final String[] upperSplitArray = this.syllableWords[i].split("#");
            this.syllableButtons[this.rowIndex] = new TextButton(upperSplitArray[0], this.skin.wordButtonStyle);
            if (this.capitalized) {
                this.syllableButtons[this.rowIndex].setText(upperSplitArray[0].toUpperCase());
            } else {
                this.syllableButtons[this.rowIndex].setText(upperSplitArray[0].toLowerCase());
            }
            this.syllableButtons[this.rowIndex].getLabel().setAlignment(1, 1);
            // Removes the button's own click handling so only TileTouchListener reacts.
            this.syllableButtons[this.rowIndex].clearListeners();
            this.syllableButtons[this.rowIndex].setTransform(true);
            this.syllableButtons[this.rowIndex].setOrigin(1);
            this.syllableButtons[this.rowIndex].setWidth(this.tileSize);
            this.syllableButtons[this.rowIndex].addListener(new TileTouchListener(this.rowIndex));
            // The name is the lower-case word, which setFlag and TileTouchListener compare with
            // currentWord.
            this.syllableButtons[this.rowIndex].setName(upperSplitArray[0].toLowerCase());
            this.syllableButtons[this.rowIndex].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
            Cell cell = this.wordGrid.add(this.syllableButtons[this.rowIndex]);
            cell.pad(5.0f);
            cell.width(this.tileSize);
            cell.padBottom(0.0f);
            // rowIndex counts buttons here, and every second button ends a table row.
            if (++this.rowIndex % 2 == 0) {
                this.wordGrid.row();
            }
        }
        this.setFlag(this.currentWord = this.syllableButtons[0].getText().toString().toLowerCase());
    }

    /**
     * Advances stage actions by the frame delta, then draws. Tile flights are moved in update(),
     * not here.
     */
    @Override
    public final void render() {
        viewport.act(Gdx.graphics.getDeltaTime());
        viewport.draw();
    }

    /**
     * Refits the design area to the new window size.
     */
    @Override
    public final void resize(int width, int height) {
        this.viewport.getViewport().update(width, height);
    }

    /**
     * Finishes any pending asset loads before the screen continues.
     */
    @Override
    public final void resume() {
        this.game.assets.assetManager.update();
        this.game.assets.assetManager.finishLoading();
    }

    /**
     * Runs only for the first openings (appOpened 3 or less). After 1.5 s the check toggle rises
     * by the close button's height plus 1, bounces down 5, and pops from 0.7 to full size.
     * HintCallback runs 14 s later.
     */
    public final void showHintAnimation() {
        final int desiredWordCount = Integer.parseInt(this.game.settings.appOpened);
        if (desiredWordCount > 3) {
            return;
        }
        this.checkToggle.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f),
                Actions.moveBy(0.0f, this.closeButton.getHeight() + 1.0F, 0.5F, Interpolation.pow2Out),
                Actions.delay(0.25f), Actions.moveBy(0.0f, -5.0f, 0.25f, Interpolation.bounceOut)), Actions.sequence(Actions
                .delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1.0f, 1.0f,
                0.5F, Interpolation.pow2Out), Actions.delay(14.0f), Actions
                .run(new HintCallback(5, this)))));
    }

    /**
     * Hides the tracker's banner for premium users and shows it otherwise.
     */
    public final void updateAudioState() {
        if (((AndroidLauncher) this.launcher).skuConfig.isPremium(this.game.platformType)) {
            this.tracker.hideBanner();
        } else {
            this.tracker.showBanner();
        }
    }

    /**
     * When paused, the label blinks forever in a 4 s cycle: fade in 0.5 s, hold 2 s, fade out 0.5
     * s, wait 1 s. Otherwise it fades out over 0.5 s. clearActions stops the previous loop either
     * way.
     */
    public final void setPausedVisual(final boolean state) {
        if (state) {
            this.pausedLabel.clearActions();
            this.pausedLabel.addAction(Actions.forever(Actions.sequence(Actions.alpha(1.0f, 0.5f, Interpolation.linear),
                    Actions.delay(2.0f), Actions.alpha(0.0f, 0.5f,
                            Interpolation.linear), Actions.delay(1.0f))));
        } else {
            this.pausedLabel.clearActions();
            this.pausedLabel.addAction(Actions.sequence(Actions.alpha(0.0f, 0.5f, Interpolation.linear)));
        }
    }

    /**
     * Per-frame logic. It refreshes stats when tracking, advances the mascot, scenery and
     * particles, scrolls the clouds, and moves tiles along their curves while animating is true.
     */
    @Override
    public final void update() {
        final Array<Bezier<Vector2>> funnelTrack = this.bounceTracks;
        final Array<Vector2> funnelPoints = this.startPoints;
        final float value = this.scrollSpeed;
        Array<String> syllables = this.letterList;
        if (this.trackingEnabled) {
            Label label = this.statsLabel;
            StringBuilder builder = new StringBuilder().append(this.lastWordKey);
            DebugPrinter.showStats(this.game, builder, label);
        }
        this.mascot.update();
        this.cloud.update();
        this.topBar.update();
        this.mascotOneActor.act(Gdx.graphics.getDeltaTime());
        this.mascotTwoActor.act(Gdx.graphics.getDeltaTime());

        // These are fixed steps per call, not scaled by delta time. A cloud that is fully past the
        // left edge wraps to the right side.
        this.cloud.setPosition(this.cloud.getX() - 0.05f, this.cloud.getY());
        if (this.cloud.getX() <= -this.cloud.getWidth()) {
            this.cloud.setPosition(this.screenWidth + 100.0f, this.cloud.getY());
        }
        // The left ground cloud wraps to screenWidth plus its own width; the other two wrap to
        // screenWidth.
        this.progressBarTwoLeft.setPosition(this.progressBarTwoLeft.getX() - value, this.progressBarTwoLeft.getY());
        if (this.progressBarTwoLeft.getX() <= -this.progressBarTwoLeft.getWidth()) {
            this.progressBarTwoLeft.setPosition(this.progressBarTwoLeft.getWidth() + this.screenWidth, this.progressBarTwoLeft.getY());
        }
        this.progressBarTwoRight.setPosition(this.progressBarTwoRight.getX() - value, this.progressBarTwoRight.getY());
        if (this.progressBarTwoRight.getX() <= -this.progressBarTwoRight.getWidth()) {
            this.progressBarTwoRight.setPosition(this.screenWidth, this.progressBarTwoRight.getY());
        }
        this.progressBarTwoEnd.setPosition(this.progressBarTwoEnd.getX() - value, this.progressBarTwoEnd.getY());
        if (this.progressBarTwoEnd.getX() <= -this.progressBarTwoEnd.getWidth()) {
            this.progressBarTwoEnd.setPosition(this.screenWidth, this.progressBarTwoEnd.getY());
        }

        // Each tile waits out its delay. Its parameter then grows by delta time, and its centre is
        // set to the curve point at ProgressEase.apply of that parameter.
        if (this.animating) {
            for (int i = 0; i < syllables.size; i++) {
                if (this.delays[i] > 0.0F) {
                    this.delays[i] -= Gdx.graphics.getDeltaTime();
                }
                if (this.delays[i] <= 0.0F) {
                    final float[] bouncep = this.bounceProgress;
                    if (bouncep[i] < 1.0F) {
                        bouncep[i] += Gdx.graphics.getDeltaTime();
                        funnelTrack.get(i).valueAt(funnelPoints.get(i), ProgressEase.apply(this.bounceProgress[i], 0.0F));
                        funnelTrack.get(i).derivativeAt(this.endPoints.get(i), ProgressEase.apply(this.bounceProgress[i], 0.0F));
                        // Slot and curve points are centres, so the y subtracts half the tile
                        // height.
                        this.letterButtons[i].setPosition(
                                DelayedPosition.leftForCenter(this.letterButtons[i], 2.0f, funnelPoints.get(i).x),
                                funnelPoints.get(i).y - this.letterButtons[i].getHeight() / 2.0f);
                        // Outward tiles grow with the eased parameter. Inward tiles shrink from 1
                        // and tilt from 10 degrees.
                        if (this.reverseAnim) {
                            final Actor letterButton = this.letterButtons[i];
                            letterButton.setScale(ProgressEase.apply(this.bounceProgress[i], 0.0F));
                        } else {
                            final Actor letterButton2 = this.letterButtons[i];
                            letterButton2.setScale(1.0f - ProgressEase.apply(this.bounceProgress[i], 0.2F));
                            final Actor letterButton3 = this.letterButtons[i];
                            letterButton3.setRotation(10.0F - (this.bounceProgress[i] * 1.0F / 1.0F + 0.0F));
                        }
                    }
                }
                // A pass ends when the last used tile reaches 1. That tile has the longest delay,
                // so the others have already finished.
                int last = syllables.size - 1;
                if (i == last && this.bounceProgress[last] >= 1.0f) {
                    // Subtracting 1 carries any overshoot, so 1.016 becomes 0.016. All 15 delays
                    // are reset for the next pass.
                    for (int ix = 0; ix < syllables.size; ++ix) {
                        this.bounceProgress[ix] -= 1.0F;
                    }
                    for (int ij = 0; ij < this.tileCount; ++ij) {
                        this.delays[ij] = ij * 0.04f;
                    }
                    this.animating = false;
                    // An outward pass ending releases busy. An inward pass ending flips the
                    // direction and rebuilds the tiles for currentWord, which may now be a newly
                    // picked word.
                    if (this.reverseAnim) {
                        this.busy = false;
                        this.reverseAnim = false;
                        this.mascot.playAnimation(0, 1);
                        for (int i2 = 0; i2 < syllables.size; ++i2) {
                            this.letterButtons[i].setRotation(0.0F);
                        }
                    } else {
                        for (int i2 = 0; i2 < syllables.size; ++i2) {
                            this.letterButtons[i].setScale(0.0F);
                        }
                        this.reverseAnim = true;
                        this.playWordSequence();
                    }
                    // Recomputes the curves for the new direction.
                    this.updateLetterAnimations();
                }
            }
        }
    }

    /**
     * Flashes one hint: 0 for speed, 1 for caps, 2 for mode. The label gets its text and is placed
     * above its button. It fades in over 1 s, holds 1 s, then rises 50 while fading over 1 s and
     * hides.
     */
    public final void refreshLabels(final int x) {
        if (x == 0) {
            if (this.currentSpeed == this.normalSpeed) {
                this.speedLabel.setText("Speed 1x");
            } else {
                this.speedLabel.setText("Speed 2x");
            }
            this.speedLabel.clearActions();
            float left = this.flipButton.getX() - 20.0F;
            float offset = ActorPositioner.offsetLeft(this.speedToggle, 2.0F, left);
            float center = ActorCenterX.of(this.speedToggle, 2.0F, offset);
            float labelX = DelayedPosition.leftForCenter(this.speedLabel, 2.0F, center);
            LabelPositioner.placeAbove(this.speedToggle, this.speedToggle.getY(), this.speedLabel, labelX);
            this.speedLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0f), Actions.delay(1.0f),
                    Actions.parallel(Actions.moveBy(0.0f, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)), Actions.visible(false)));
        }
        if (x == 1) {
            if (this.capitalized) {
                this.capLabel.setText("Cap ON");
            } else {
                this.capLabel.setText("Cap OFF");
            }
            this.capLabel.clearActions();
            float left = this.flipButton.getX() - 10.0F;
            float offset = ActorPositioner.offsetLeft(this.capButton, 1.0F, left);
            float center = ActorCenterX.of(this.capButton, 2.0F, offset);
            float labelX = DelayedPosition.leftForCenter(this.capLabel, 2.0F, center);
            LabelPositioner.placeAbove(this.capButton, this.capButton.getY(), this.capLabel, labelX);
            this.capLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0f), Actions.delay(1.0f),
                    Actions.parallel(Actions.moveBy(0.0f, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)), Actions.visible(false)));
        }
        if (x == 2) {
            if (this.letterNameMode) {
                this.phonicsLabel.setText("Letter Name");
            } else {
                this.phonicsLabel.setText("Phonics");
            }
            this.phonicsLabel.clearActions();
            float center = ActorCenterX.of(this.modeToggle, 2.0F, this.modeToggle.getX());
            float labelX = DelayedPosition.leftForCenter(this.phonicsLabel, 2.0F, center);
            LabelPositioner.placeAbove(this.modeToggle, this.modeToggle.getY(), this.phonicsLabel, labelX);
            this.phonicsLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0f), Actions.delay(1.0f),
                    Actions.parallel(Actions.moveBy(0.0f, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)), Actions.visible(false)));
        }
    }

    /**
     * Prepares and launches a flight for currentWord. It builds the tiles, attaches listeners and
     * sounds, computes slots in three rows and updates the curves. After 1 s it zeroes every
     * tile's scale and rotation and starts the flight.
     */
    public final void playWordSequence() {
        this.mascotTwoActor.effect.start();
        String word = this.currentWord;
        Array<String> ll = this.letterList;
        MainScreen m1 = this.game;
        this.buildSyllableTiles(word);
        this.currentTileIndex = 0;
        this.rowIndex = 0;

        // Each used tile gets a fresh listener, its index as name, accent-stripped text in the
        // current case, scale 0, and its sounds.
        for (int count = 0; count < ll.size; ++count) {
            this.letterButtons[count].clearListeners();
            this.letterButtons[count].setName(String.valueOf(count));
            this.letterButtons[count].addListener(new LetterTouchListener(count));
            if (ll.get(count).length() < 2) {
                TextButton lBtn = this.letterButtons[count];
                String s1 = TextHelper.stripAccents(ll.get(count));
                lBtn.setText(s1);
                if ((ll.get(count)).equalsIgnoreCase("c") && m1.settings.language.equalsIgnoreCase("0")) {
                    this.letterSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/abc/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
                } else if ((ll.get(count)).equalsIgnoreCase("w") && m1.settings.language.equalsIgnoreCase("0")) {
                    this.letterSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/abc/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
                } else if ((ll.get(count)).equalsIgnoreCase("z") && m1.settings.language.equalsIgnoreCase("0")) {
                    this.letterSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/abc/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
                } else {
                    this.letterSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/abc/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
                }
                // In language "0", c and z use the es c phonics file when it is loaded, and the
                // plain phonics file otherwise.
                if (m1.settings.language.equalsIgnoreCase("0") && ((ll.get(count)).equalsIgnoreCase("c") || (ll.get(count)).equalsIgnoreCase("z"))) {
                    final SpanishAudioLoader b0 = m1.assets;
                    final String s2 = new StringBuilder(m1.getSoundDirectory()).append("/phonics/es/c").append(m1.getAudioExtension()).toString();
                    if (b0.assetManager.isLoaded(s2.toLowerCase(), Sound.class)) {
                        this.phonicSounds[count] = AssetFactory.create(new StringBuilder(m1.getSoundDirectory()), "/phonics/es/c", m1, m1.assets.assetManager, Sound.class);
                    } else {
                        this.phonicSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/phonics/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
                    }
                } else {
                    this.phonicSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/phonics/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
                }
            } else if ((ll.get(count)).equalsIgnoreCase("ch") || (ll.get(count)).equalsIgnoreCase("ll") || (ll.get(count)).equalsIgnoreCase("rr")) {
                // ch, ll and rr tiles get both a letter sound and a phonics sound.
                TextButton lBtn = this.letterButtons[count];
                String s1 = TextHelper.stripAccents(ll.get(count));
                lBtn.setText(s1);
                this.letterSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/abc/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
                this.phonicSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/phonics/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
            } else {
                TextButton lBtn = this.letterButtons[count];
                String s1 = TextHelper.stripAccents(ll.get(count));
                lBtn.setText(s1);
                // "con" has its own file. Other texts prefer the es compressed sound when language
                // is "0" and it is loaded, and otherwise use "/sukukata/" after fixAccents.
                if ((ll.get(count)).equalsIgnoreCase("con")) {
                    this.letterSounds[count] = AssetFactory.create(new StringBuilder(m1.getSoundDirectory()), "/sukukata/conn", m1, m1.assets.assetManager, Sound.class);
                } else if (m1.settings.language.equalsIgnoreCase("0") && m1.hasCompressedAsset(ll.get(count))
                        && m1.assets.assetManager.isLoaded(new StringBuilder(m1.getSoundDirectory()).append("/sukukata/es/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString())) {
                    this.letterSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/sukukata/es/").append((ll.get(count)).toLowerCase()).append(m1.getAudioExtension()).toString(), Sound.class);
                    System.out.println("this file comes from ES: " + (ll.get(count)).toLowerCase());
                } else {
                    this.letterSounds[count] = m1.assets.assetManager.get(new StringBuilder(m1.getSoundDirectory()).append("/sukukata/").append(m1.fixAccents((ll.get(count)).toLowerCase())).append(m1.getAudioExtension()).toString(), Sound.class);
                }
            }
            // The tile stays at scale 0 until the delayed start below. update() then scales it
            // along its flight.
            if (this.capitalized) {
                TextButton lBtn = this.letterButtons[count];
                String s = lBtn.getText().toString().toUpperCase();
                this.letterButtons[count].setText(s);
                this.letterButtons[count].setScale(0);
            } else {
                TextButton lBtn = this.letterButtons[count];
                String s = lBtn.getText().toString().toLowerCase();
                this.letterButtons[count].setText(s);
                this.letterButtons[count].setScale(0);
            }
            // Counts columns 0 to 2 and increments rowIndex after every third tile.
            ++this.currentTileIndex;
            if (this.currentTileIndex == 3) {
                this.currentTileIndex = 0;
                ++this.rowIndex;
            }
        }
        // The local screenWidth holds columnSpacing (20), and yOffset holds rowSpacing (10).
        final float screenWidth = this.columnSpacing;
        final float yOffset = this.rowSpacing;
        final float[] xPositions = this.segmentXs;
        final float[] yPositions = this.segmentYs;

        // Places the letter row and whole-word tile at baseY. Each x is the previous x plus the
        // previous tile's width plus 20, and the whole-word tile uses 8 * 20 = 160 instead of 20.
        // For example, 58-wide letters sit at x0, x0 + 78 and x0 + 156.
        for (int i = 0; i < currentWord.length() + this.digraphOffset; ++i) {
            if (i == 0) {
                xPositions[i] = DebugPrinter.centerX(this.letterButtons[i], 2.0f, 0.0f);
            } else if (i == (isDigraph(currentWord) ? currentWord.length() - 1 : currentWord.length())) {
                xPositions[i] = 8.0f * screenWidth + (this.letterButtons[i - 1].getWidth() + xPositions[i - 1]);
            } else {
                xPositions[i] = this.letterButtons[i - 1].getWidth() + xPositions[i - 1] + screenWidth;
            }
            yPositions[i] = this.baseY;
        }
        // The first splitting row sits one tile height plus 5 * 10 below baseY: 375 - 54 - 50 =
        // 271 for a baseY of 375 and 54-high tiles.
        for (int ic = currentWord.length() + this.digraphOffset; ic < currentWord.length() + this.digraphOffset + this.syllablesFirst.length; ++ic) {
            if (ic == currentWord.length() + this.digraphOffset) {
                xPositions[ic] = DebugPrinter.centerX(this.letterButtons[ic], 2.0f, 0.0f);
            } else {
                xPositions[ic] = this.letterButtons[ic].getWidth() / 2.0f + DebugPrinter.centerX(this.letterButtons[ic - 1], 2.0f, xPositions[ic - 1]) + screenWidth;
            }
            yPositions[ic] = yPositions[0] - this.letterButtons[0].getHeight() - 5.0f * yOffset;
        }
        // The second splitting row sits one tile height plus 10 below the first: 271 - 54 - 10 =
        // 207.
        for (int id = currentWord.length() + this.digraphOffset + this.syllablesFirst.length; id < currentWord.length() + this.digraphOffset + this.syllablesFirst.length + this.syllablesSecond.length; ++id) {
            if (id == currentWord.length() + this.digraphOffset + this.syllablesFirst.length) {
                xPositions[id] = DebugPrinter.centerX(this.letterButtons[id], 2.0f, 0.0f);
            } else {
                xPositions[id] = this.letterButtons[id].getWidth() / 2.0f + DebugPrinter.centerX(this.letterButtons[id - 1], 2.0f, xPositions[id - 1]) + screenWidth;
            }
            yPositions[id] = yPositions[currentWord.length() + this.digraphOffset] - this.letterButtons[0].getHeight() - yOffset;
        }
        // Every slot is shifted right past the mascot. The shift is its scaled width when
        // sizeClass is 4 or less, and its width plus 40 otherwise. All 15 slots are shifted, used
        // or not.
        for (int ie = 0; ie < 15; ++ie) {
            if (m1.sizeClass <= 4) {
                xPositions[ie] = this.mascot.getScaleX() * this.mascot.getWidth() + this.mascot.getX() + 0.0f + xPositions[ie];
                System.out.println("8s8s");
            } else {
                System.out.println("8s8dsdss");
                xPositions[ie] = this.mascot.getWidth() + this.mascot.getX() + 40.0f + xPositions[ie];
            }
        }

        this.lastWordKey = m1.buildAssetReport();
        // ShutdownTask is scheduled 1 s ahead only while the screen has not been disposed.
        if (!this.finished) {
            Timer.schedule(new ShutdownTask(this), 1.0f);
        }
        this.updateLetterAnimations();
        // The delayed start resets all 15 tiles, sets the mascot's animation and expression, and
        // turns on animating so update() moves the tiles.
        this.mascot.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                for (int ico = 0; ico < SyllableLessonScreen.this.tileCount; ++ico) {
                    SyllableLessonScreen.this.letterButtons[ico].setScale(0);
                    SyllableLessonScreen.this.letterButtons[ico].setRotation(0);
                }
                SyllableLessonScreen.this.mascot.playAnimation(7, 1);
                SyllableLessonScreen.this.mascot.setExpression(23);
                SyllableLessonScreen.this.animating = true;
            }
        })));
    }

    /**
     * Handler for the word list buttons. It reacts only when idle (state 0) and not busy.
     */
    public final class TileTouchListener extends ClickListener {
        public final int index;

        public TileTouchListener(int index) {
            this.index = index;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            SyllableLessonScreen screen = SyllableLessonScreen.this;
            int state = screen.currentState;
            // Press feedback for every button except the current word's.
            if (state != screen.stateFast && state != screen.stateSlow && !screen.busy) {
                if (screen.syllableButtons[this.index].getName().equalsIgnoreCase(screen.currentWord)) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                screen.syllableButtons[this.index].addAction(Actions.scaleTo(0.9f, 0.9f));
                return super.touchDown(event, x, y, pointer, button);
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        /**
         * A tap on the current word does nothing. A locked word without premium shows the premium
         * banner and restores the button's scale. Otherwise the word becomes currentWord, and 0.8
         * s later animating starts the inward pass, which ends by calling playWordSequence for the
         * new word.
         */
        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            SyllableLessonScreen screen = SyllableLessonScreen.this;
            MainScreen main = screen.game;
            int state = screen.currentState;
            if (state != screen.stateFast && state != screen.stateSlow && !screen.busy) {
                if (screen.syllableButtons[this.index].getName().equalsIgnoreCase(screen.currentWord)) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                // The lock test mirrors setFlag: any index above unlockedCount needs premium.
                if (!main.launcher.skuConfig.isPremium(main.platformType) && this.index > screen.unlockedCount) {
                    super.touchUp(event, x, y, pointer, button);
                    screen.feedbackSound.animateShow(true);
                    screen.syllableButtons[this.index].addAction(Actions.scaleTo(1.0f, 1.0f));
                    return;
                }
                // busy stays set until the outward pass for the new word finishes in update().
                screen.busy = true;
                screen.currentWord = screen.syllableButtons[this.index].getName();
                screen.tapSound.play();
                screen.setFlag(screen.currentWord);
                // uniqueWords still lists the previous word's tiles at this point, so these are
                // that word's sounds being loaded.
                main.assets.loadSukukataSounds(screen.uniqueWords);
                main.assets.assetManager.finishLoading();
                screen.mascot.clearActions();
                screen.syllableButtons[this.index].addAction(Actions.sequence(Actions.scaleTo(1.0f,
                        1.0f, 0.5F, Interpolation.pow2Out), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // If another row was spoken last, row 0 is spoken again and currentRow
                        // reset.
                        if (SyllableLessonScreen.this.currentRow != 0) {
                            SyllableLessonScreen.this.scheduleTileSpeak(SyllableLessonScreen.this.letterButtons[0], 0.2f);
                            SyllableLessonScreen.this.currentRow = 0;
                        }
                    }
                }), Actions.delay(0.8f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        SyllableLessonScreen inner = SyllableLessonScreen.this;
                        inner.mascotOneActor.effect.start();
                        if (!inner.finished) {
                            for (int i = 0; i < 3; ++i) {
                                // Three AnimationShowCallbacks are scheduled at 0.1, 0.3 and 0.5
                                // s, skipped once the screen is disposed.
                                Timer.schedule(new AnimationShowCallback(inner), i * 0.2f + 0.1f);
                            }
                        }
                        inner.mascot.playAnimation(7, 1);
                        inner.mascot.setExpression(0);
                        // A flight already running is left to finish rather than restarted.
                        if (inner.animating) {
                            return;
                        }
                        inner.animating = true;
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            super.touchUp(event, x, y, pointer, button);
        }
    }

    /**
     * Handler for the letter tiles, created afresh for each tile in playWordSequence with the
     * tile's index.
     */
    public final class LetterTouchListener extends ClickListener {
        public final int index;

        public LetterTouchListener(int index) {
            this.index = index;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            SyllableLessonScreen screen = SyllableLessonScreen.this;
            // Press feedback unless autoplay is running or the screen is busy.
            if (screen.currentState != screen.stateFast && !screen.busy) {
                screen.letterButtons[this.index].addAction(Actions.scaleTo(0.9f, 0.9f));
                return super.touchDown(event, x, y, pointer, button);
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            SyllableLessonScreen screen = SyllableLessonScreen.this;
            // Taps are ignored while the word list is being dragged, after dispose, during
            // autoplay, or while busy.
            if (!screen.scrollView.isPanning() && !screen.finished) {
                if (screen.currentState != screen.stateFast && !screen.busy) {
                    screen.busy = true;
                    screen.mascot.clearActions();
                    int tile = this.index;
                    // Tiles form rows of three. Tile 7 is in row 2, whose first tile, 6, is spoken
                    // when the row changes.
                    int row = tile / 3;
                    if (screen.currentRow != row) {
                        screen.currentRow = row;
                        screen.scheduleTileSpeak(screen.letterButtons[row * 3], 0.2f);
                    }
                    // The mascot runs animation 6, using variant 0 at normal speed and variant 1
                    // at fast speed.
                    screen.mascot.playAnimation(6, screen.currentSpeed == screen.normalSpeed ? 0 : 1);
                    screen.letterButtons[tile].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.elastic),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    int i = index;
                                    SyllableLessonScreen outer = SyllableLessonScreen.this;
                                    MainScreen main = outer.game;
                                    // With letterNameMode on, single-character tiles play phonics,
                                    // and c or g followed by e or i on the next tile plays a
                                    // different file. With it off they play letter sounds, using
                                    // the es c, z and w files when language is "0". ch, ll and rr
                                    // play phonics in letterNameMode; every other tile plays its
                                    // letterSounds entry.
                                    if (outer.letterNameMode && outer.letterButtons[i].getText().toString().length() < 2) {
                                        if (i < outer.letterList.size) {
                                            if (main.settings.language.equalsIgnoreCase("0")) {
                                                if (ActorPositioner.textEquals(outer.letterButtons[i], "c")) {
                                                    if (!ActorPositioner.textEquals(outer.letterButtons[i + 1], "i") && !ActorPositioner.textEquals(outer.letterButtons[i + 1], "e")) {
                                                        AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/phonics/c"), main.assets.assetManager, Sound.class).play();
                                                    } else {
                                                        AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/phonics/es/c"), main.assets.assetManager, Sound.class).play();
                                                    }
                                                } else if (ActorPositioner.textEquals(outer.letterButtons[i], "g")) {
                                                    if (!ActorPositioner.textEquals(outer.letterButtons[i + 1], "i") && !ActorPositioner.textEquals(outer.letterButtons[i + 1], "e")) {
                                                        AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/phonics/g"), main.assets.assetManager, Sound.class).play();
                                                    } else {
                                                        AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/phonics/j"), main.assets.assetManager, Sound.class).play();
                                                    }
                                                } else if (ActorPositioner.textEquals(outer.letterButtons[i], "z")) {
                                                    AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/phonics/es/c"), main.assets.assetManager, Sound.class).play();
                                                } else {
                                                    outer.phonicSounds[i].play();
                                                }
                                            } else if (!main.settings.language.equalsIgnoreCase("0")) {
                                                if (ActorPositioner.textEquals(outer.letterButtons[i], "c")) {
                                                    if (!ActorPositioner.textEquals(outer.letterButtons[i + 1], "i") && !ActorPositioner.textEquals(outer.letterButtons[i + 1], "e")) {
                                                        AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/phonics/c"), main.assets.assetManager, Sound.class).play();
                                                    } else {
                                                        AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/phonics/s"), main.assets.assetManager, Sound.class).play();
                                                    }
                                                } else {
                                                    outer.phonicSounds[i].play();
                                                }
                                            } else if (ActorPositioner.textEquals(outer.letterButtons[i], "g")) {
                                                if (!ActorPositioner.textEquals(outer.letterButtons[i + 1], "i") && !ActorPositioner.textEquals(outer.letterButtons[i + 1], "e")) {
                                                    System.out.println("bv");
                                                    outer.phonicSounds[i].play();
                                                } else {
                                                    System.out.println("oye");
                                                    AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/phonics/j"), main.assets.assetManager, Sound.class).play();
                                                }
                                            } else {
                                                System.out.println("A5");
                                                outer.phonicSounds[i].play();
                                            }
                                        }
                                    } else if (!outer.letterNameMode && outer.letterButtons[i].getText().toString().length() < 2) {
                                        if (i < outer.letterList.size) {
                                            if (ActorPositioner.textEquals(outer.letterButtons[i], "c")) {
                                                if (main.settings.language.equalsIgnoreCase("0")) {
                                                    AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/abc/es/c"), main.assets.assetManager, Sound.class).play();
                                                } else {
                                                    AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/abc/c"), main.assets.assetManager, Sound.class).play();
                                                }
                                            } else if (ActorPositioner.textEquals(outer.letterButtons[i], "z")) {
                                                if (main.settings.language.equalsIgnoreCase("0")) {
                                                    AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/abc/es/z"), main.assets.assetManager, Sound.class).play();
                                                } else {
                                                    AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/abc/z"), main.assets.assetManager, Sound.class).play();
                                                }
                                            } else if (ActorPositioner.textEquals(outer.letterButtons[i], "w")) {
                                                if (main.settings.language.equalsIgnoreCase("0")) {
                                                    AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/abc/es/w"), main.assets.assetManager, Sound.class).play();
                                                } else {
                                                    AssetFactory.get(main, new StringBuilder(main.getSoundDirectory()).append("/abc/w"), main.assets.assetManager, Sound.class).play();
                                                }
                                            } else {
                                                outer.letterSounds[i].play();
                                            }
                                        } else {
                                            outer.letterSounds[i].play();
                                        }
                                    } else if (outer.letterNameMode && (ActorPositioner.textEquals(outer.letterButtons[i], "ch")
                                            || ActorPositioner.textEquals(outer.letterButtons[i], "ll")
                                            || ActorPositioner.textEquals(outer.letterButtons[i], "rr"))) {
                                        outer.phonicSounds[i].play();
                                    } else {
                                        outer.letterSounds[i].play();
                                    }
                                    // Adds 0.2 per tap, and after five taps the 0.7 s step below
                                    // awards a point.
                                    outer.wordProgress += 0.2F;
                                    // With letterNameMode off, "h" drives changeMouth with "xx";
                                    // every other case uses the tile text.
                                    if (ActorPositioner.textEquals(outer.letterButtons[i], "h") && !outer.letterNameMode) {
                                        outer.mascot.changeMouth("xx", MainScreen.fontFactory.mouthDuration());
                                        return;
                                    }
                                    outer.mascot.changeMouth(outer.letterButtons[i].getText().toString(), MainScreen.fontFactory.mouthDuration());
                                }
                            }), Actions.delay(0.7f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    SyllableLessonScreen outer = SyllableLessonScreen.this;
                                    // Five taps make 1.0, which gives one progress point and
                                    // resets the value. The mascot returns to animation 0 and busy
                                    // clears.
                                    if (outer.wordProgress >= 1.0f) {
                                        outer.addProgress(1);
                                        outer.wordProgress = 0.0f;
                                    }
                                    outer.mascot.playAnimation(0, 1);
                                    outer.busy = false;
                                }
                            })));
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            super.touchUp(event, x, y, pointer, button);
        }
    }
}
