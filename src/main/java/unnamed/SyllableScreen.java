/*
 * Runs a syllable-reading lesson: consonant keys in a scrolling panel choose a lesson, whose 15 or
 * 20 tiles fly out of the mascot along quadratic Bezier curves into a grid. Tapping a tile plays
 * its letter-name or phonics clip, and taps earn points on two progress tracks. create builds
 * every actor and listener and starts the intro, loadLesson loads clips and lays the tiles out,
 * and update moves the tiles each frame. Choosing another key first flies the old tiles back in,
 * and update calls loadLesson only when that pass ends. Shared fields such as state, inputLocked
 * and flipped tie the listeners and frames together.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;

// Syllable practice screen: builds the stage, the controls and their listeners.
public final class SyllableScreen extends BaseScreen {
    public int wordIndex;
    public TextButton answerLabel;
    /**
     * Per-tile countdown in seconds before that tile's fly pass starts. create and update set slot
     * i to 0.04 × i, so with 15 tiles the last one starts 0.56 s after the first.
     */
    public float[] pulseTimers;
    public Sound tapSound;
    public ImageButton leftTile;
    public ParticleEffect starEffect;
    public ParticleActor starAnimActor;
    /**
     * Points on the left progress track. create clamps the stored value to targetCount, and
     * advanceProgress fills this track before rightCount moves at all.
     */
    public int leftCount;
    public ParticleEffect donutEffect;
    public Image background;
    /**
     * Points on the right progress track. advanceProgress adds to it only once leftCount has
     * reached targetCount.
     */
    public int rightCount;
    public ParticleActor bottomTimer;
    public TextButton headerIcon_label_placeholder;
    public ImageButton speedButton;
    public Label leftCounter;
    public ImageButton navRightButton;
    public ImageButton rotateButton;
    public Label rightCounter;
    public Image leftProgressBar;
    public Image leftProgressBar2;
    public Image rightProgressBar;
    public ImageButton capsToggle;
    public Image rightProgressBar2;
    public Image leftArrow;
    public ImageButton header_label_placeholder;
    public Image middleSyllableCard;
    public ImageButton dismissButton;
    public Image rightSyllableCard;
    /**
     * Holds the backdrop strips, the drifting dividers, the mascot sprite and all 20 syllable
     * tiles. The play button, restart and fromMainActivity call setPause on this group as a whole.
     */
    public PausableGroup pauseMenu;
    public ImageButton restartButton;
    public Sound celebrationSound;
    public GameSettings2 purchaseManager;
    public ImageButton playButton;
    public Image bottomBar;
    public PremiumBanner hud;
    public HorizontalGroup buttonGroup;
    public Image rightBox;
    public Image arrowFlash;
    public BuyPremiumScreen loader;
    public Image bottomPanel;
    public Image overlay;
    public Stage stage;
    public ImageButton header;
    public KeyIgnoringInput ceSound;
    /**
     * Multiplexer that create installs as the global input processor: the stage gets each event
     * first, then ceSound.
     */
    public InputMultiplexer audioManager;
    public Sound audioClip;
    /**
     * One key per consonants entry, at the same index. highlightChoice, scrollToSelection and the
     * caps toggle all index it by consonant position.
     */
    public TextButton[] letterLabels;
    public Sound endEffect;
    /**
     * The 20 syllable tiles. Indices below buttonCount are live in the current lesson; update,
     * layoutTiles and updateConstraints work on that many.
     */
    public TextButton[] syllableLabels;
    public Image headerPanel;
    /**
     * Caps flag. Every key text and tile text is upper- or lower-cased from it whenever texts are
     * set or the cap button is tapped.
     */
    public boolean uppercase;
    public Label debugLabel;
    /**
     * When true, tiles play phonicsSounds, otherwise letterSounds. letterNameButton flips it only
     * after its bounce finishes.
     */
    public boolean hintsOn;
    public String counterText;
    public ImageButton capButton;
    public Image headerIcon;
    /**
     * Letter-name clips indexed like syllableLabels. A slot stays null until a lesson fills it, so
     * the restart and dispose loops check for null before stopping.
     */
    public Sound[] letterSounds;
    public Image donutAnim2;
    /**
     * Phonics clips indexed like syllableLabels. Syllable tiles get the same clip in both arrays,
     * so the letter-name toggle only changes what the single-letter and vowel tiles play.
     */
    public Sound[] phonicsSounds;
    public Image rightIcon;
    public Sound syllableSound;
    public Sound wordSound;
    public float screenHeight;
    public Sound hintSound;
    public float screenWidth;
    public Table badge;
    public FrameAnimationSprite mascot;
    public Table scrollContent;
    public GroundStrip particleEffect;
    public ScrollPane scrollPane;
    public LetterSkin skin;
    public Sound celebrationEffect;
    public Image topStrip;
    public TextButton speedLabel;
    public TextButton capLabel;
    /**
     * Each tile's position along its curve. update advances it by the frame delta from 0 to at
     * least 1, and the pass ends when the last live tile reaches 1.
     */
    public float[] letterProgress;
    public Sound ringSound;
    public TweenAnimator animator;
    public ImageButton letterNameButton;
    /**
     * The mascot actor. Its bounds fix tipPoint, where every fly curve meets, and the particle
     * effects are placed on the same fractions of it.
     */
    public ActorNode actor;
    public TextButton letterNameLabel;
    /**
     * Thirty-five keys: single and double letters first, then three-letter blends. Entries longer
     * than two letters switch loadLesson to the 20-tile layout.
     */
    public final String[] consonants = {"b", "c", "ch", "d", "f", "g", "h", "j", "k", "l", "ll",
            "m", "n", "ñ", "p", "r", "s", "t", "v", "w", "x", "y", "z", "bla", "bra",
            "cla", "cra", "dra", "fla", "fra", "gla", "gra", "pla", "pra", "tra"};
    /**
     * Row order of the tiles: row r of a lesson pairs its letters with vowels[r].
     */
    public final String[] vowels = {"a", "e", "i", "o", "u"};
    /**
     * Position within the current tile row in setTileLetters. It wraps to 0 after columnCount
     * tiles while rowCounter moves on.
     */
    public int charCounter = 0;
    public String currentSyllable = "";
    /**
     * Row whose first tile was last faded in by a tile tap. loadLesson puts it back to 0 and fades
     * tile 0 again.
     */
    public int playIndex;
    /**
     * Consonant of the lesson on screen. It is set before loadLesson runs, which reads it for clip
     * names and tile text. It is null only until create assigns consonants[0].
     */
    public String currentConsonant;
    /**
     * Whether the cap and speed controls are shown. Each rotateButton tap flips it and picks the
     * show or the hide task.
     */
    public boolean rotated;
    /**
     * Step delay in seconds at normal speed. currentScale is compared with it by ==, so
     * currentScale must hold exactly this value or slowSpeed.
     */
    public final float normalSpeed;
    /**
     * The shorter step delay of 0.3 s, which the speed caption reports as Speed 2x.
     */
    public final float slowSpeed;
    public float currentScale;
    /**
     * State value for paused auto-play. state is 0 while idle and lastState (2) while auto-play
     * runs.
     */
    public final int firstPauseState;
    public final int lastState;
    /**
     * 0 idle, firstPauseState paused, lastState playing. Listeners check it to refuse taps, and
     * updateButtons maps it to control styles and enabled flags.
     */
    public int state;
    /**
     * Grid y of each tile slot. layoutTiles writes it and updateConstraints reads it as the grid
     * end of each curve.
     */
    public final float[] baseYs;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    /**
     * Top row y of the current layout. layoutTiles recomputes it in every branch, so the
     * constructor's 370 is replaced before any tile is placed.
     */
    public float anchorY;
    public float buttonWidth;
    public float buttonHeight;
    public float buttonSpacing;
    /**
     * Set while tiles fly or a tile's clip plays; most listeners return early on it. create sets
     * it before the intro and update clears it when the intro pass lands.
     */
    public boolean inputLocked;
    /**
     * Start of the idle timer in System.nanoTime units. update compares the elapsed time with
     * idleTimeout and restarts it once the timeout has passed.
     */
    public long idleStartTime;
    public long idleTimeout;
    public int targetCount;
    /**
     * One-shot gate for the back button, the menu button and capsToggle: each sets it to false
     * when it acts, and each refuses taps while it is false.
     */
    public boolean canTap;
    public boolean debugMode;
    public boolean overlayShown;
    /**
     * One quadratic curve per tile, 20 in all, made in create. updateConstraints sets their three
     * points and update samples them.
     */
    public final Array<Bezier<Vector2>> letterDots;
    /**
     * Each of these twenty arrays holds two points for the curve of the tile with the same
     * ordinal: the grid slot and the control point. Which index plays which role depends on
     * flipped.
     */
    public final Array<Vector2> firstPoints;
    public final Array<Vector2> secondPoints;
    public final Array<Vector2> thirdPoints;
    public final Array<Vector2> fourthPoints;
    public final Array<Vector2> fifthPoints;
    public final Array<Vector2> sixthPoints;
    public final Array<Vector2> seventhPoints;
    public final Array<Vector2> eighthPoints;
    public final Array<Vector2> ninthPoints;
    public final Array<Vector2> tenthPoints;
    public final Array<Vector2> eleventhPoints;
    public final Array<Vector2> twelfthPoints;
    public final Array<Vector2> thirteenthPoints;
    public final Array<Vector2> fourteenthPoints;
    public final Array<Vector2> fifteenthPoints;
    public final Array<Vector2> sixteenthPoints;
    public final Array<Vector2> seventeenthPoints;
    public final Array<Vector2> eighteenthPoints;
    public final Array<Vector2> nineteenthPoints;
    public final Array<Vector2> twentiethPoints;
    /**
     * Per-tile sample of the curve at the eased progress. update centres the tile on this point
     * every frame of a pass.
     */
    public final Array<Vector2> dotPos;
    /**
     * Per-tile tangent of the curve at the same eased progress, written by update next to dotPos.
     */
    public final Array<Vector2> dotSplits;
    /**
     * Index in consonants of the selected key. loadLesson chooses 15 or 20 tiles from the length
     * of that entry.
     */
    public int activeLetterIndex;
    public int levelCount;
    /**
     * True after the key panel has slid into view. capsToggle collapses the panel when this is
     * true and expands it when false, and goBack hides the badge while it is set.
     */
    public boolean flipped2;
    public final Color labelColor;
    public boolean disposed;
    public int introStep;
    public int letterIndex;
    public int subStep;
    /**
     * Next tile index for animateNextTileC in 15-tile lessons. The walk ends at index 15, and
     * restart resets it to 2, the first syllable tile.
     */
    public int nextTileIndex;
    public ImageButton nextButton;
    public final float[] baseXs;
    /**
     * Five row colours; tileColorAt picks one by tile row. mouthAnimations refers to this same
     * array object.
     */
    public Color[] idleAnimations;
    public Color[] mouthAnimations;
    public Sound ceSoundActor;
    public Sound ciSound;
    public Sound cSound;
    /**
     * Live tile count: 15 for one- or two-letter consonants and 20 for three-letter blends.
     * setupKeys and loadLesson set it.
     */
    public int buttonCount;
    /**
     * Row counter shared by setTileLetters, loadLesson and buildScrollContent. Each of them resets
     * it to 0 before use, so none of them relies on the value another left.
     */
    public int rowCounter;
    public int columnCount;
    /**
     * Next tile index for animateNextTileD in 20-tile lessons. startAutoPlay starts it at 3, and a
     * value of 20 or more ends the walk.
     */
    public int attempts;
    public int buttonSize;
    /**
     * Keys whose index is above this stay locked without premium: with 5, keys 0 to 5 are free.
     * highlightChoice raises it to the key count for premium users.
     */
    public int choiceThreshold;
    public float columnSpacing;
    public float bounceScale;
    /**
     * Accumulates 0.2 per tile tap. Reaching 1.0 earns one progress point and resets it to 0.
     */
    public float progressScore;
    /**
     * Pixels per frame that the three divider images drift left in update.
     */
    public float scrollSpeed;
    /**
     * True while update moves tiles along their curves. loadLesson sets it after a 1 s delay, a
     * consonant key sets it for the return pass, and update clears it when the last tile lands.
     */
    public boolean isAnimating;
    public boolean idleTriggered;
    /**
     * Direction of the next fly pass: true flies tiles out of the mascot to the grid and grows
     * them, false flies them back in and shrinks them.
     */
    public boolean flipped;
    /**
     * Shared end point of every curve. updateConstraints moves it to a fixed fraction of the
     * mascot actor's bounds, and because all curves hold this same object they follow any change
     * to it.
     */
    public final Vector2 tipPoint = new Vector2();
    public final MainScreen app;
    public final BillingInterface activity;
    public final AdsController navigator;

    @Override
    public final void create() {
        MainScreen game = app;
        SpanishAudioLoader assets = game.assets;
        // progressTarget is the size of each progress track and becomes targetCount. Counts read
        // from settings are clamped to it below.
        int goal = game.progressTarget;
        assets.loadPlayerAssets();
        game.assets.loadWaveSkin();
        game.assets.loadAbcEsSounds();
        game.assets.loadBelajarSkin();
        game.assets.loadVowelSounds();
        // Blocks until every queued asset is loaded. The assetManager.get calls further down throw
        // for any asset that is not loaded yet.
        game.assets.assetManager.finishLoading();
        // Settings store numbers as strings. Integer.parseInt throws NumberFormatException for a
        // value that is not a plain integer, which would abort create.
        int timeout = Integer.parseInt(game.settings.timeoutSetting);
        // update raises the idle flag only while idleTimeout is above zero.
        idleTimeout = TextHelper.toNanos(timeout);
        // goBack writes levelCount back to settings unchanged.
        levelCount = Integer.parseInt(game.settings.groupBelajar2);
        // only validates the stored value
        Integer.parseInt(game.settings.maxLengthSetting);
        int layoutMode = game.sizeClass;
        if (layoutMode == 2) {
            introStep = 0;
        }

        (starEffect = new ParticleEffect()).load(Gdx.files.internal("starlearning.pe"), Gdx.files.internal(""));
        // ParticleActor wraps the effect so it can sit on the stage. update also advances both
        // effect actors by the frame delta.
        starAnimActor = new ParticleActor(starEffect, 100, 100);
        (donutEffect = new ParticleEffect()).load(Gdx.files.internal("starlearningdonut.pe"), Gdx.files.internal(""));
        bottomTimer = new ParticleActor(donutEffect, 100, 100);
        // Tablets use bigger tiles: 74 wide, 94 for syllable tiles and a 74 row pitch, against the
        // constructor's 54, 74 and 74.
        if (game.isTablet) {
            buttonWidth = 74.0F;
            buttonHeight = 94.0F;
            buttonSpacing = 74.0F; // spacing between buttons
        }

        // Twenty slots match the 20 syllable tiles: one curve, one curve sample and one tangent
        // slot per tile.
        pulseTimers = new float[20];
        letterProgress = new float[20];
        for (int i = 0; i < 20; i++) {
            letterDots.add(new Bezier<>());
            SceneHelpers.addPoint(dotPos);
            SceneHelpers.addPoint(dotSplits);
            ConsoleOutput.println("totalActiveWords: ", i, System.out);
            letterProgress[i] = 0.0F;
        }
        // Stagger of 0.04 s per tile: tile 0 starts at once and tile 19 after 0.76 s. update
        // writes the same values again after every pass.
        for (int i = 0; i < 20; i++) {
            pulseTimers[i] = i * 0.04F; // offset stagger
        }
        // Two points per tile curve. updateConstraints uses index 0 and index 1 of each array,
        // with tipPoint as the third point.
        for (int i = 0; i < 2; i++) {
            SceneHelpers.addPoint(firstPoints);
            SceneHelpers.addPoint(secondPoints);
            SceneHelpers.addPoint(thirdPoints);
            SceneHelpers.addPoint(fourthPoints);
            SceneHelpers.addPoint(fifthPoints);
            SceneHelpers.addPoint(sixthPoints);
            SceneHelpers.addPoint(seventhPoints);
            SceneHelpers.addPoint(eighthPoints);
            SceneHelpers.addPoint(ninthPoints);
            SceneHelpers.addPoint(tenthPoints);
            SceneHelpers.addPoint(eleventhPoints);
            SceneHelpers.addPoint(twelfthPoints);
            SceneHelpers.addPoint(thirteenthPoints);
            SceneHelpers.addPoint(fourteenthPoints);
            SceneHelpers.addPoint(fifteenthPoints);
            SceneHelpers.addPoint(sixteenthPoints);
            SceneHelpers.addPoint(seventeenthPoints);
            SceneHelpers.addPoint(eighteenthPoints);
            SceneHelpers.addPoint(nineteenthPoints);
            twentiethPoints.add(new Vector2());
        }

        float worldWidth = MainScreen.designWidth;
        float worldHeight = MainScreen.designHeight;
        // FitViewport keeps the design size as world units, so every position below is in design
        // pixels whatever the screen. screenWidth and screenHeight read that size back from the
        // stage.
        stage = new Stage(new FitViewport(worldWidth, worldHeight));
        pauseMenu = new PausableGroup();

        // counterText feeds the console label that update prints while debugMode is on.
        counterText = game.buildAssetReport();

        targetCount = goal;
        // The summary is '#'-separated, and fields 3 and 4 hold the two track counts. A summary
        // with fewer than five fields throws ArrayIndexOutOfBoundsException.
        String[] progress = game.settings.buildSummary().split("#");
        leftCount = Integer.parseInt(progress[3]);
        rightCount = Integer.parseInt(progress[4]);

        // Clamps so a stored count above the target cannot overfill its bar: with a goal of 10, a
        // stored 12 becomes 10.
        if (leftCount > goal) {
            leftCount = goal;
        }

        if (rightCount > goal) {
            rightCount = goal;
        }

        screenHeight = stage.getHeight();
        screenWidth = stage.getWidth();
        // Any stored value other than "0" turns the console on.
        if (game.settings.showConsole.equalsIgnoreCase("0")) {
            debugMode = false;
        } else {
            debugMode = true;
        }
        // prepareLevel reads the stage height, so it has to run after the stage is created above.
        prepareLevel();
        // The idle timer starts here, after loading, so time spent loading does not count toward
        // idleTimeout.
        idleStartTime = System.nanoTime();

        skin = new LetterSkin(game);

        celebrationEffect = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        tapSound = game.assets.assetManager.get(SpanishAudioLoader.popPath, Sound.class);

        ringSound = game.assets.assetManager.get(SpanishAudioLoader.pointPath, Sound.class);
        celebrationSound = game.assets.assetManager.get(SpanishAudioLoader.yayPath, Sound.class);
        AssetManager ninjaStore = game.assets.assetManager;
        String ninjaFolder = game.getSoundDirectory();
        // AssetFactory.create builds a sound from the sound directory and a name. audioClip and
        // endEffect both come from the same folder.
        audioClip = AssetFactory.create(new StringBuilder(ninjaFolder), "/misc/whooshNinja", game, ninjaStore, Sound.class);
        AssetManager whooshStore = game.assets.assetManager;
        String whooshFolder = game.getSoundDirectory();
        endEffect = AssetFactory.create(new StringBuilder(whooshFolder), "/misc/whoosh", game, whooshStore, Sound.class);

        // progress boxes at the top
        bottomBar = new Image(skin.progressBox);
        // Both boxes sit 16 px below the top edge, the right one 5 px to the right of the left
        // one.
        bottomBar.setPosition(10.0F, screenHeight - bottomBar.getHeight() - 16.0F);

        rightBox = new Image(skin.progressBox);
        rightBox.setPosition(bottomBar.getX() + bottomBar.getWidth() + 5.0F, screenHeight - rightBox.getHeight() - 16.0F);

        // Each tile starts disabled and is enabled once its track count reaches targetCount,
        // either here or later in advanceProgress.
        leftTile = new ImageButton(skin.leftTileStyle);
        leftTile.setPosition(
                LeftForCenter.of(leftTile, 2.0F, CenterX.of(bottomBar, 2.0F, bottomBar.getX())),
                bottomBar.getY() + 12.0F
        );
        // Scale 0.7 about the centre (origin 1 is Align.center). bounceActor returns the tile to
        // this scale after every bounce.
        leftTile.setScale(0.7F);
        leftTile.setTransform(true);
        leftTile.setOrigin(1);
        leftTile.setDisabled(true);

        if (leftCount >= targetCount) {
            leftTile.setDisabled(false);
        }
        nextButton = new ImageButton(skin.rightTileStyle);
        nextButton.setPosition(
                LeftForCenter.of(nextButton, 2.0F, CenterX.of(rightBox, 2.0F, rightBox.getX())),
                rightBox.getY() + 12.0F
        );
        nextButton.setScale(0.7F);
        nextButton.setTransform(true);
        nextButton.setOrigin(1);
        nextButton.setDisabled(true);

        if (rightCount >= targetCount) {
            nextButton.setDisabled(false);
        }
        // The star flash starts at leftTile and at scale 0. bounceActor spins it when a track
        // fills.
        arrowFlash = new Image(skin.flashMarker);
        arrowFlash.setPosition(leftTile.getX(), leftTile.getY());
        arrowFlash.setScale(0.0F); // start hidden
        arrowFlash.setOrigin(1);

        Object labelDefaults = Label.class;
        StringBuilder leftText = new StringBuilder();
        // Counter text is "count/target", for example "3/10". advanceProgress rebuilds it the same
        // way.
        TextJoin.append(leftCount, "/", leftText);
        leftCounter = new Label(leftText.append(targetCount).toString(), skin.counterStyle);
        leftCounter.setPosition(
                LabelLeft.of(leftCounter, 2.0F, CenterX.of(bottomBar, 2.0F, bottomBar.getX())),
                bottomBar.getY() - 15.0F
        );

        StringBuilder rightText = new StringBuilder();
        TextJoin.append(rightCount, "/", rightText);
        rightCounter = new Label(rightText.append(targetCount).toString(), skin.counterStyle);
        rightCounter.setPosition(
                LabelLeft.of(rightCounter, 2.0F, CenterX.of(rightBox, 2.0F, rightBox.getX())),
                rightBox.getY() - 15.0F
        );

        leftProgressBar = new Image(skin.progressTrack);
        // Each track is 60% of its box width and 12 px tall.
        leftProgressBar.setSize(bottomBar.getWidth() * 0.6F, 12.0F);
        leftProgressBar.setPosition(
                BarLeft.of(leftProgressBar, 2.0F, CenterX.of(bottomBar, 2.0F, bottomBar.getX())),
                bottomBar.getY() + 10.0F
        );

        leftProgressBar2 = new Image(skin.solidFill);
        Color fillColor = Color.WHITE;
        leftProgressBar2.setColor(fillColor);
        // Fill width is count / targetCount of the track width less 2 px: with a 60 px track and 3
        // of 10, the fill is 0.3 × 58 = 17.4 px. targetCount must be above zero because it is the
        // divisor.
        Sizing.fillWidth(2.0F, (float) leftCount / targetCount * (leftProgressBar.getWidth() - 2.0F), leftProgressBar, leftProgressBar2);
        // The fill sits 1 px inside the track's lower-left corner.
        leftProgressBar2.setPosition(leftProgressBar.getX() + 1.0F, leftProgressBar.getY() + 1.0F);

        rightProgressBar = new Image(skin.progressTrack);
        rightProgressBar.setSize(rightBox.getWidth() * 0.6F, 12.0F);
        rightProgressBar.setPosition(
                BarLeft.of(rightProgressBar, 2.0F, CenterX.of(rightBox, 2.0F, rightBox.getX())),
                rightBox.getY() + 10.0F
        );

        rightProgressBar2 = new Image(skin.solidFill);
        rightProgressBar2.setColor(fillColor);
        Sizing.fillWidth(2.0F, (float) rightCount / targetCount * (rightProgressBar.getWidth() - 2.0F), rightProgressBar, rightProgressBar2);
        rightProgressBar2.setPosition(rightProgressBar.getX() + 1.0F, rightProgressBar.getY() + 1.0F);

        // markers above the left tile
        leftArrow = new Image(skin.leftMarker);
        // All three markers wait at scale 0 above leftTile. animateSyllableCard moves the one
        // matching the awarded amount onto the tile being scored.
        leftArrow.setOrigin(1);
        float leftArrowX = BarLeft.of(leftArrow, 2.0F, MidX.of(leftTile, 2.0F, leftTile.getX()));
        SceneHelpers.placeOnTop(leftArrow, 2.0F, leftTile.getY() + leftTile.getHeight(), leftArrow, leftArrowX);
        leftArrow.setScale(0.0F);

        middleSyllableCard = new Image(skin.middleMarker);
        middleSyllableCard.setOrigin(1);
        float middleCardX = BarLeft.of(middleSyllableCard, 2.0F, MidX.of(leftTile, 2.0F, leftTile.getX()));
        SceneHelpers.placeOnTop(middleSyllableCard, 2.0F, leftTile.getY() + leftTile.getHeight(), middleSyllableCard, middleCardX);
        middleSyllableCard.setScale(0.0F);

        rightSyllableCard = new Image(skin.rightMarker);
        rightSyllableCard.setOrigin(1);
        float rightCardX = BarLeft.of(rightSyllableCard, 2.0F, MidX.of(leftTile, 2.0F, leftTile.getX()));
        SceneHelpers.placeOnTop(rightSyllableCard, 2.0F, leftTile.getY() + leftTile.getHeight(), rightSyllableCard, rightCardX);
        rightSyllableCard.setScale(0.0F);

        // saved options: speed, capitals, letter names
        String[] options = game.settings.buildGroup(2).split("#");
        // Saved options arrive '#'-separated: [0] is the speed, [1] caps and [2] letter names,
        // each "0" for off. A missing field throws ArrayIndexOutOfBoundsException.
        if (options[0].equalsIgnoreCase("0")) {
            currentScale = normalSpeed;
        } else {
            currentScale = slowSpeed;
        }

        if (options[1].equalsIgnoreCase("0")) {
            uppercase = false;
        } else {
            uppercase = true;
        }
        if (options[2].equalsIgnoreCase("0")) {
            hintsOn = false;
        } else {
            hintsOn = true;
        }

        // The lesson starts on the first key. buildScrollContent sets the same consonant again.
        currentConsonant = consonants[0];

        stage.getWidth();
        animator = new TweenAnimator(game);
        // ActorNode plays the frames that TweenAnimator prepared. Phones shrink it to 0.8.
        actor = new ActorNode(animator.frames);
        if (!game.isTablet) {
            actor.setScale(0.8F);
        }

        // Tapping the mascot only logs tile 0's y.
        actor.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println(syllableLabels[0].getY());
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // ---------- Control Panel UI ----------
        restartButton = new ImageButton(skin.restartStyle);
        playButton = new ImageButton(skin.playStyle);

        // Restart and play sit side by side in one group, which is centred further below.
        buttonGroup = new HorizontalGroup();
        buttonGroup.addActor(restartButton);
        buttonGroup.addActor(playButton);

        // Restart: stops all audio and replays the sequence from the start
        restartButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Taps during a fly pass or after dispose fall through to the superclass without
                // acting.
                if (inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                celebrationEffect.play();
                // Unpauses pauseMenu first, since restart can come from the paused state.
                pauseMenu.setPause(false);

                // Clearing every tile's actions stops a step chain of animateNextTileC or
                // animateNextTileD mid-way, and stopping every clip silences the one the current
                // step started.
                for (int i = 0; i < syllableLabels.length; i++) {
                    syllableLabels[i].clearActions();
                }
                for (int i = 0; i < letterSounds.length; i++) {
                    if (letterSounds[i] != null) {
                        letterSounds[i].stop();
                    } else {
                        System.out.println("soundSukuKata: null");
                    }

                    if (phonicsSounds[i] != null) {
                        phonicsSounds[i].stop();
                    } else {
                        System.out.println("soundSukuKataPhonics: null");
                    }
                }

                // animateTiles runs 0.5 s later through tile 0's own action list. It restores full
                // scale, row colour and alpha on tiles 0 to 14.
                syllableLabels[0].addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        animateTiles();
                    }
                })));

                // Re-marks the selected key and re-enables the others, which starting playback had
                // disabled.
                highlightChoice(activeLetterIndex);
                playButton.setDisabled(false);
                // Back to idle, so updateButtons shows the play style and unlocks the option
                // buttons. letterIndex, subStep and nextTileIndex return to their start values, 2
                // being the first syllable tile of 15.
                SyllableScreen.this.state = 0;
                actor.playAnimation(0, 1);
                blinkLabel(false);
                letterIndex = 0;
                subStep = 0;
                nextTileIndex = 2;
                updateButtons();
                navRightButton.setDisabled(false);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Cycles between playing, paused and (re)starting playback
        playButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                celebrationEffect.play();
                // Three-way state machine: playing goes to paused, paused goes back to playing,
                // and idle starts auto-play from the first syllable tile.
                int current = state;
                if (current == lastState) {
                    // Pausing: the tile group is paused, the Paused caption starts blinking and
                    // the mascot returns to animation 0.
                    pauseMenu.setPause(true);
                    SyllableScreen.this.state = firstPauseState;
                    blinkLabel(true);
                    actor.playAnimation(0, 1);
                    updateButtons();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                if (current == firstPauseState) {
                    pauseMenu.setPause(false);
                    SyllableScreen.this.state = lastState;
                    blinkLabel(false);
                    // Animation 6 with a variant chosen by speed: 0 at normal speed, 1 at the
                    // shorter delay.
                    actor.playAnimation(6, currentScale == normalSpeed ? 0 : 1);
                    updateButtons();
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                SyllableScreen.this.state = lastState;
                blinkLabel(false);
                actor.playAnimation(6, currentScale == normalSpeed ? 0 : 1);
                // While auto-play runs, every consonant key is disabled and recoloured, so a
                // lesson cannot change mid-walk. Restart re-enables them through highlightChoice.
                for (int i = 0; i < letterLabels.length; i++) {
                    letterLabels[i].setDisabled(true);
                    int worldWidth = MainScreen.designWidth;
                    letterLabels[i].setColor(TextHelper.parseHexColor("aef5fc", 1.0F));
                }
                letterIndex = 0;

                updateButtons();

                // All tiles dim to half alpha in 0.4 s. Each step of the auto-play walk brings its
                // tile back to full alpha.
                for (int i = 0; i < syllableLabels.length; i++) {
                    syllableLabels[i].addAction(Actions.alpha(0.5F, 0.4F, Interpolation.smooth));
                }

                letterIndex = 0;

                actor.clearActions();
                // The menu button stays disabled during auto-play; restart enables it again.
                navRightButton.setDisabled(true);
                startAutoPlay();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (uppercase) {
            capButton = new ImageButton(skin.capsOnStyle);
        } else {
            capButton = new ImageButton(skin.capsOffStyle);
        }
        capButton.setTransform(true);
        capButton.setOrigin(1);
        capButton.rotateBy(-90.0F);
        capButton.setScale(0.95F);
        capButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Caps can only change while auto-play is not running.
                if (state == lastState || inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                celebrationEffect.play();

                // Toggle uppercase flag
                if (uppercase) {
                    uppercase = false;
                } else {
                    uppercase = true;
                }

                // consonants and letterLabels have the same length, because createLetterButtons
                // sizes one from the other, so index i is valid in both.
                String[] target = consonants;
                for (int i = 0; i < target.length; i++) {
                    if (uppercase) {
                        capButton.setStyle(skin.capsOnStyle);
                        letterLabels[i].setText(target[i].toUpperCase());
                    } else {
                        capButton.setStyle(skin.capsOffStyle);
                        letterLabels[i].setText(target[i].toLowerCase());
                    }
                }

                // Update all syllable labels
                for (int i = 0; i < syllableLabels.length; i++) {
                    // Tiles are re-cased in place from their current text, so no clip and no
                    // layout is touched.
                    if (uppercase) {
                        syllableLabels[i].setText(syllableLabels[i].getText().toString().toUpperCase());
                    } else {
                        syllableLabels[i].setText(syllableLabels[i].getText().toString().toLowerCase());
                    }
                }

                updateButtons();
                // updateOption(1) shows Cap ON or Cap OFF for the value just set.
                updateOption(1);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (currentScale == normalSpeed) {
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
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (state == lastState || inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                // With only two speeds, the toggle flips between the two constants.
                // updateOption(0) then shows the caption for the new one.
                if (currentScale == normalSpeed) {
                    currentScale = slowSpeed;
                    speedButton.setStyle(skin.speedStyle(2));
                } else {
                    currentScale = normalSpeed;
                    speedButton.setStyle(skin.normalSpeedStyle);
                }
                updateOption(0);
                celebrationEffect.play();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        rotateButton = new ImageButton(skin.rotateStyle);
        rotateButton.setTransform(true);
        rotateButton.setOrigin(1);

        // Spins the button and shows or hides the cap and speed controls
        rotateButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The disabled check also rejects taps while an earlier spin is under way, because
                // the button disables itself below.
                if (rotateButton.isDisabled() || inputLocked || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                rotateButton.setDisabled(true);

                celebrationEffect.play();
                if (!rotated) {
                    rotated = true;

                    // Before showing, both controls are reset to -90°, the angle create gave them.
                    capButton.setRotation(-90.0F);
                    speedButton.setRotation(-90.0F);
                    // A full turn in 0.8 s. The show task sits in a parallel, so it runs at the
                    // start of the spin, not after it.
                    rotateButton.addAction(Actions.parallel(
                            Actions.rotateBy(360.0F, 0.8F, Interpolation.pow2Out),
                            Actions.run(new ShowControlsTask(SyllableScreen.this))
                    ));
                } else {
                    rotated = false;

                    rotateButton.addAction(Actions.parallel(
                            Actions.rotateBy(-360.0F, 0.8F, Interpolation.pow2Out),
                            Actions.run(new HideControlsTask(SyllableScreen.this))
                    ));
                }

                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Set position
        rotateButton.setPosition(stage.getWidth() - rotateButton.getWidth() - 30.0F, 20.0F);
        // rotateButton, capButton and speedButton share one spot 30 px from the right edge and 20
        // px up. The rotate button is added to the stage after the other two, so it covers them
        // until they are shown.
        capButton.setPosition(stage.getWidth() - capButton.getWidth() - 30.0F, 20.0F);
        speedButton.setPosition(stage.getWidth() - speedButton.getWidth() - 30.0F, 20.0F);

        mascot = new FrameAnimationSprite(skin.mascotFrames);
        mascot.setScale(4.0F);
        // The mascot sprite starts just past the right edge at 4× scale. update drifts it left and
        // wraps it around.
        mascot.setPosition(screenWidth, 96.0F);

        // Background layers stack upward from y 0: the bottom strip, the wave strip on top of it,
        // then the header strip. bottomPanel fills from the wave's top for the rest of the height.
        topStrip = new Image(skin.bottomStrip);
        topStrip.setSize(stage.getWidth(), topStrip.getHeight());
        topStrip.setPosition(0.0F, 0.0F);

        particleEffect = new GroundStrip(skin.waveStyle);
        particleEffect.setSize(screenWidth, particleEffect.getHeight());
        particleEffect.setPosition(0.0F, topStrip.getY() + topStrip.getHeight());

        this.headerPanel = new Image(skin.headerStrip);
        this.headerPanel.setSize(stage.getWidth(), this.headerPanel.getHeight());
        this.headerPanel.setPosition(0.0F, particleEffect.getY() + particleEffect.getHeight());

        bottomPanel = new Image(skin.panelBackground);
        bottomPanel.setSize(stage.getWidth(), stage.getHeight() - topStrip.getHeight() - particleEffect.getHeight());
        bottomPanel.setPosition(0.0F, particleEffect.getY() + particleEffect.getHeight());

        // Centres the restart/play pair: half the stage width minus half their combined width.
        buttonGroup.setPosition(stage.getWidth() / 2.0F - (restartButton.getWidth() + playButton.getWidth()) / 2.0F, 50.0F);

        background = new Image(skin.highlightBackground);

        app.assets.loadVowelSounds();

        // Twenty slots, one per tile index. Each lesson fills only its live tiles.
        letterSounds = new Sound[20];
        phonicsSounds = new Sound[20];
        // KeyIgnoringInput is the second processor in the multiplexer, after the stage.
        ceSound = new KeyIgnoringInput();
        audioManager = new InputMultiplexer();

        header = new ImageButton(skin.backStyle);
        header.setPosition(20.0F, 20.0F);
        header.setOrigin(1);
        header.setTransform(true);

        header.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Ignores a second finger (pointer > 0), a locked screen and repeat taps once
                // canTap is false.
                if (inputLocked || pointer > 0 || !canTap) {
                    return super.touchDown(event, x, y, pointer, button);
                }

                canTap = false;
                celebrationEffect.play();

                // A quick press to 0.9, then an elastic 0.7 s return; goBack runs only after the
                // bounce has finished.
                header.addAction(Actions.sequence(
                        Actions.scaleTo(0.9F, 0.9F),
                        Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elastic),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                goBack();
                            }
                        })
                ));

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // The badge under the back button starts at scale 0. finishSetup raises it on early
        // launches.
        header_label_placeholder = new ImageButton(skin.backBadgeStyle);
        float badgeX = LeftForCenter.of(header_label_placeholder, 2.0F, MidX.of(header, 2.0F, header.getX()));
        float badgeY = MidY.of(header, 2.0F, header.getY());
        CenterOn.place(header_label_placeholder, 2.0F, badgeY, header_label_placeholder, badgeX);
        header_label_placeholder.setScale(0.0F); // start hidden
        header_label_placeholder.setTransform(true);
        header_label_placeholder.setOrigin(1);

        // The badge is checked when the stored value that create parses into levelCount is "1".
        if (game.settings.groupBelajar2.equalsIgnoreCase("1")) {
            header_label_placeholder.setChecked(true);
        } else {
            header_label_placeholder.setChecked(false);
        }

        header_label_placeholder.setDisabled(true);

        // The button's style follows hintsOn: style 1 when on, 0 when off.
        if (hintsOn) {
            letterNameButton = new ImageButton(skin.letterNameStyle(1));
        } else {
            letterNameButton = new ImageButton(skin.letterNameStyle(0));
        }
        letterNameButton.setOrigin(1);
        letterNameButton.setTransform(true);

        letterNameButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!inputLocked && !letterNameButton.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // updateOption(2) reads hintsOn now, before the runnable flips it at the end of
                // the bounce, so the caption names the mode that was on at the tap.
                if (inputLocked || letterNameButton.isDisabled() || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                celebrationEffect.play();
                updateOption(2);

                letterNameButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.9F, 0.9F),
                        Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.elastic),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                // The toggle waits for the 0.7 s elastic bounce, so a tile tapped
                                // during the bounce still uses the old mode.
                                if (hintsOn) {
                                    hintsOn = false;
                                    letterNameButton.setStyle(skin.letterNameStyle(0));
                                    return;
                                }
                                hintsOn = true;
                                letterNameButton.setStyle(skin.letterNameStyle(1));
                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        header.setPosition(20.0F, 20.0F);
        // The letter-name button sits 20 px to the right of the back button, on the same baseline.
        letterNameButton.setPosition(header.getX() + header.getWidth() + 20.0F, header.getY());
        if (hintsOn) {
            // While hints are off the button starts disabled, but updateButtons in the idle state
            // enables it again later in create.
            letterNameButton.setDisabled(false);
        } else {
            letterNameButton.setDisabled(true);
        }

        // The mascot actor's bottom sits 40 px below the back button's top, at x 30.
        actor.setPosition(30.0F, header.getY() + header.getHeight() - 40.0F);

        // Tints the highlight strip; the 0.3 alpha keeps it translucent.
        Tint.apply(0.050980393F, 0.73333335F, 0.7411765F, 0.3F, background);

        background.setSize(457.0F, 55.0F);

        // captions next to the controls
        speedLabel = new TextButton("Speed 1x", skin.captionStyle);
        // Each caption is placed next to its control and hidden. updateOption shows it and places
        // it again on every toggle.
        float speedLabelX = Sizing.leftOf(speedLabel, 2.0F,
                MidX.of(speedButton, 2.0F, SideX.of(speedButton, 2.0F, speedButton.getX() - 20.0F)));
        Caption.placeAt(speedButton, speedButton.getY(), speedLabel, speedLabelX);
        speedLabel.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        speedLabel.addAction(Actions.hide());

        capLabel = new TextButton("Cap ON", skin.captionStyle);
        float capLabelX = Sizing.leftOf(capLabel, 2.0F,
                MidX.of(capButton, 2.0F, SideX.of(capButton, 1.0F, capButton.getX() - 10.0F)));
        Caption.placeAt(capButton, capButton.getY(), capLabel, capLabelX);
        capLabel.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        capLabel.addAction(Actions.hide());

        letterNameLabel = new TextButton("Letter Name", skin.captionStyle);
        float letterNameX = Sizing.leftOf(letterNameLabel, 2.0F, MidX.of(letterNameButton, 2.0F, letterNameButton.getX()));
        Caption.placeAt(letterNameButton, letterNameButton.getY(), letterNameLabel, letterNameX);
        letterNameLabel.setColor(new Color(TextHelper.parseHexColor("fdf064", 0.5F)));
        letterNameLabel.addAction(Actions.hide());

        // The Paused caption sits above the play button, fully transparent until blinkLabel(true).
        answerLabel = new TextButton(" Paused ", skin.pausedLabelStyle);
        answerLabel.setPosition(
                Sizing.leftOf(answerLabel, 2.0F, buttonGroup.getX() + playButton.getWidth()),
                buttonGroup.getY() + answerLabel.getHeight() + 5.0F
        );
        answerLabel.setColor(new Color(TextHelper.parseHexColor("f56f6f", 0.8F)));
        answerLabel.addAction(Actions.alpha(0));

        // The keys must exist before buildScrollContent and highlightChoice, which run later in
        // create.
        createLetterButtons();

        // Syllable tiles are created further down, after the backdrop is in pauseMenu, so they
        // draw above it.
        syllableLabels = new TextButton[20];
        charCounter = 0;
        headerIcon = new Image(skin.dividers[0]);
        donutAnim2 = new Image(skin.dividers[1]);
        rightIcon = new Image(skin.dividers[0]);

        // The three dividers sit on the header strip's top edge: one at x 0, one centred and one
        // flush right. update drifts all three to the left.
        SceneHelpers.placeOnTop(headerIcon, 2.0F, headerPanel.getY() + headerPanel.getHeight(), headerIcon, 0.0F);
        float donutX = BarLeft.of(donutAnim2, 2.0F, screenWidth / 2.0F);
        SceneHelpers.placeOnTop(headerIcon, 2.0F, headerPanel.getY() + headerPanel.getHeight(), donutAnim2, donutX);
        float rightIconX = screenWidth - rightIcon.getWidth();
        SceneHelpers.placeOnTop(headerIcon, 2.0F, headerPanel.getY() + headerPanel.getHeight(), rightIcon, rightIconX);

        // A white tint at 40% opacity on each divider.
        Tint.apply(1.0F, 1.0F, 1.0F, 0.4F, headerIcon);
        Tint.apply(1.0F, 1.0F, 1.0F, 0.4F, donutAnim2);
        rightIcon.setColor(new Color(1.0F, 1.0F, 1.0F, 0.4F));

        headerIcon_label_placeholder = new TextButton("I", skin.menuLabelStyle);
        headerIcon_label_placeholder.getLabelCell().padTop(10.0F);
        Color menuColor = labelColor;
        headerIcon_label_placeholder.getLabel().setColor(menuColor);

        navRightButton = new ImageButton(skin.menuStyle);
        capsToggle = new ImageButton(skin.toggleStyle);

        // activity is cast to AndroidLauncher to reach skuConfig, so create assumes that runtime
        // type; any other BillingInterface throws ClassCastException here.
        AndroidLauncher launcher = (AndroidLauncher) this.activity;
        headerIcon_label_placeholder.setSize(185.0F, 80.0F);

        if (launcher.skuConfig.isPremium(game.platformType)) {
            headerIcon_label_placeholder.setHeight(80.0F);
        }
        // Bottom padding of height − 60, which is 20 for a height of 80, pushes the label text
        // toward the top of its block.
        headerIcon_label_placeholder.getLabelCell().padBottom(headerIcon_label_placeholder.getHeight() - 60.0F);
        // Right-aligned with a margin of 30 px on tablets or 20 px on phones, plus the right
        // inset.
        headerIcon_label_placeholder.setPosition(stage.getWidth() - headerIcon_label_placeholder.getWidth()
                        - (game.isTablet ? 30 : 20) - MainScreen.rightInset(),
                screenHeight - headerIcon_label_placeholder.getHeight());

        // The menu table starts with its bottom at the label's bottom, so most of it is above the
        // top edge. Its height is the space between the label and the top of the rotate button,
        // and the slide-in moves it down by that height less 20.
        badge = new Table();
        badge.setBackground(new NinePatchDrawable(skin.menuBackground));
        badge.setWidth(headerIcon_label_placeholder.getWidth());
        badge.setHeight(screenHeight - headerIcon_label_placeholder.getHeight() - rotateButton.getY()
                - rotateButton.getHeight());
        badge.top();
        badge.padTop(0.0F);
        badge.setPosition(headerIcon_label_placeholder.getX(), headerIcon_label_placeholder.getY());

        navRightButton.setPosition(headerIcon_label_placeholder.getX() + 10.0F, headerIcon_label_placeholder.getY() + 10.0F);
        navRightButton.setScale(1.0F);
        navRightButton.setTransform(true);
        navRightButton.setOrigin(1);
        navRightButton.getImage().setColor(menuColor);

        // Fades in the full-screen overlay
        navRightButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Refused while playing or paused, while locked, after canTap was spent, or after
                // dispose.
                if (inputLocked || !canTap || state == lastState || state == SyllableScreen.this.firstPauseState || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                canTap = false;
                celebrationEffect.play();

                // The overlay fades from 0 to 0.8 alpha in 0.6 s, and overlayShown turns true only
                // when the fade ends.
                overlay.setSize(screenWidth, screenHeight);
                overlay.addAction(Actions.sequence(Actions.alpha(0.0F),
                        Actions.sizeTo(screenWidth, screenWidth),
                        Actions.alpha(0.8F, 0.6F, Interpolation.pow2),
                        Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                overlayShown = true;
                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        capsToggle.setPosition(
                Sizing.besideRight(navRightButton, headerIcon_label_placeholder.getX() + headerIcon_label_placeholder.getWidth(), 10.0F),
                headerIcon_label_placeholder.getY() + 10.0F);
        capsToggle.setScale(1.0F);
        capsToggle.setOrigin(1);
        capsToggle.setTransform(true);

        capsToggle.getImage().setColor(menuColor);

        capsToggle.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (inputLocked || !canTap || capsToggle.isDisabled() || disposed) {
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }

                canTap = false;
                celebrationEffect.play();

                // The toggle disables itself for the duration, and the isDisabled check above
                // refuses taps until something enables it again.
                capsToggle.setDisabled(true);

                // flipped2 tells whether the panel is out: if so it collapses, otherwise it
                // expands. After a 0.8 s delay the toggle turns half a circle, then the matching
                // finishing task runs.
                if (flipped2) {
                    capsToggle.addAction(Actions.sequence(Actions.run(new CollapseMenuTask(SyllableScreen.this)),
                            Actions.delay(0.8F),
                            Actions.rotateBy(-180.0F, 0.4F, Interpolation.pow2),
                            Actions.run(new MenuCollapsedTask(SyllableScreen.this))));
                } else {
                    capsToggle.addAction(Actions.sequence(Actions.run(new ExpandMenuTask(SyllableScreen.this)),
                            Actions.delay(0.8F),
                            Actions.rotateBy(180.0F, 0.4F, Interpolation.pow2),
                            Actions.run(new MenuExpandedTask(SyllableScreen.this))));
                }

                super.touchUp(event, x, y, pointer, button);
            }
        });

        dismissButton = new ImageButton(skin.dismissStyle);
        float dismissX = LeftForCenter.of(dismissButton, 2.0F, MidX.of(navRightButton, 2.0F, navRightButton.getX()));
        float dismissY = MidY.of(navRightButton, 2.0F, navRightButton.getY());
        // The dismiss button is centred on the menu button, at scale 0 and disabled. A tap removes
        // it from its parent.
        CenterOn.place(dismissButton, 2.0F, dismissY, dismissButton, dismissX);
        dismissButton.setScale(0.0F); // start hidden
        dismissButton.setTransform(true);
        dismissButton.setOrigin(1);

        dismissButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                dismissButton.remove();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        if (game.settings.groupBelajar2.equalsIgnoreCase("1")) {
            dismissButton.setChecked(true);
        } else {
            dismissButton.setChecked(false);
        }

        dismissButton.setDisabled(true);

        // Child order is draw order: the backdrop first, then the mascot sprite and the dividers,
        // and the tiles last, on top.
        pauseMenu.addActor(bottomPanel);
        pauseMenu.addActor(headerPanel);
        pauseMenu.addActor(particleEffect);
        pauseMenu.addActor(topStrip);
        pauseMenu.addActor(mascot);
        pauseMenu.addActor(headerIcon);
        pauseMenu.addActor(donutAnim2);
        pauseMenu.addActor(rightIcon);

        // Tiles start at scale 0 on a point inside the mascot actor's bounds, 61% across and 35.5%
        // up, so they appear to come out of it.
        for (int i = 0; i < 20; i++) {
            syllableLabels[i] = new TextButton("", skin.syllableStyle);
            syllableLabels[i].setTransform(true);
            syllableLabels[i].setOrigin(1);
            syllableLabels[i].setScale(0.0F); // start hidden

            syllableLabels[i].setPosition(
                    actor.getX() + actor.getWidth() * 0.61F,
                    actor.getY() + actor.getHeight() * 0.355F
            );
            pauseMenu.addActor(syllableLabels[i]);
        }

        // Sizes and colours all 20 tiles by the 20-tile rule before any lesson exists. loadLesson
        // calls it again with the real count.
        setupKeys(20);

        // The overlay uses the plain fill texture. It is added after every other actor of this
        // screen, so it covers them; only the HUD and dialogs go above it.
        overlay = new Image(skin.solidFill);

        // Add order is draw and hit order: later actors draw on top and receive touches first.
        stage.addActor(pauseMenu);
        stage.addActor(badge);
        stage.addActor(headerIcon_label_placeholder);
        stage.addActor(capsToggle);
        stage.addActor(actor);
        stage.addActor(starAnimActor);
        stage.addActor(bottomTimer);
        stage.addActor(header_label_placeholder);
        stage.addActor(header);
        stage.addActor(letterNameButton);
        stage.addActor(capButton);
        stage.addActor(speedButton);
        stage.addActor(rotateButton);
        stage.addActor(capLabel);
        stage.addActor(letterNameLabel);
        stage.addActor(answerLabel);
        stage.addActor(speedLabel);
        stage.addActor(buttonGroup);
        stage.addActor(leftProgressBar);
        stage.addActor(rightProgressBar);
        stage.addActor(leftProgressBar2);
        stage.addActor(rightProgressBar2);
        stage.addActor(bottomBar);
        stage.addActor(rightBox);
        stage.addActor(arrowFlash);
        stage.addActor(leftTile);
        stage.addActor(nextButton);
        stage.addActor(leftCounter);
        stage.addActor(rightCounter);
        stage.addActor(leftArrow);
        stage.addActor(middleSyllableCard);
        stage.addActor(rightSyllableCard);
        stage.addActor(overlay);

        hud = new PremiumBanner(game);
        stage.addActor(hud);
        loader = game.getDialogSkin();
        stage.addActor(loader);
        purchaseManager = game.getSubscriptionSkin();
        stage.addActor(purchaseManager);

        debugLabel = game.debugLabel;
        // The shared debug label is added only while the console is on.
        if (debugMode) {
            stage.addActor(debugLabel);
        }

        scrollContent = new Table();
        // Fills the panel with the keys, two per row, and selects key 0.
        buildScrollContent();
        scrollPane = new ScrollPane(scrollContent, skin.scrollStyle);
        scrollPane.setFlickScroll(true);
        // setCancelTouchFocus(false) keeps touch focus on a key when the pane starts panning, so
        // the key still receives its touchUp.
        scrollPane.setCancelTouchFocus(false);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFadeScrollBars(false);
        // A vertical bar on the right and no bar at the bottom.
        scrollPane.setScrollBarPositions(false, true);
        scrollPane.setVariableSizeKnobs(false);
        // The knob and the track drawables come from the shared atlas; setVariableSizeKnobs(false)
        // keeps the knob at a fixed size.
        scrollPane.getStyle().vScrollKnob = MainScreen.atlas.getDrawable("knobBook");
        scrollPane.getStyle().vScroll = MainScreen.atlas.getDrawable("blank");

        // The pane fills the table's width and its height less 35, with 20 px of padding at the
        // top and bottom.
        Cell pf1 = badge.add(scrollPane);
        pf1.width(badge.getWidth() - 0.0F);
        pf1.height(badge.getHeight() - 35.0F);
        pf1.padBottom(20.0F);
        pf1.padTop(20.0F);
        pf1.padLeft(0.0F);

        // Scrolls only after the pane is in the table, so that layout can give the keys their
        // positions.
        scrollToSelection();

        // The processor is cleared before the multiplexer is rebuilt, so no event reaches a
        // half-built chain. The stage comes first, so UI touches are handled before the key
        // processor sees them.
        Gdx.input.setInputProcessor(null);
        audioManager.clear();
        audioManager.addProcessor(stage);
        audioManager.addProcessor(ceSound);
        Gdx.input.setInputProcessor(audioManager);
        // Catches Keys.BACK (code 4), so the back key reaches the input processors instead of the
        // system.
        Gdx.input.setCatchKey(4, true);

        // The screen fades in over 0.8 s, and the analytics event is logged 10 s after the fade
        // ends.
        stage.addAction(Actions.sequence(Actions.alpha(0.0F),
                Actions.fadeIn(0.8F),
                Actions.delay(10.0F),
                Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        navigator.logEvent("LearningSyllables");
                    }
                })));

        updateButtons();
        actor.playAnimation(0, 1);

        // Runs ButtonFadeRunnable for tile 0 at once, through bottomBar's action list.
        fadeInTile(syllableLabels[0], 0.0F);

        counterText = game.buildAssetReport();

        // Unless both tracks are already full, opening the screen awards one point after 3 s.
        if (leftCount + rightCount < targetCount * 2) {
            mascot.addAction(Actions.sequence(Actions.delay(3.0F),
                    Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            advanceProgress(1);
                        }
                    })));
        }

        actor.playAnimation(7, 1);
        actor.setExpression(0);
        navRightButton.setDisabled(true);

        // Input stays locked from here until the intro pass lands, when update clears it.
        inputLocked = true;
        startIntro();
        // The particle effects sit on the same fractions of the mascot actor that
        // updateConstraints uses for tipPoint (51%/35.5% on tablets, 44%/25.5% on phones), with
        // the donut effect slightly higher.
        if (game.isTablet) {
            starAnimActor.effect.setPosition(actor.getX() + actor.getWidth() * 0.51F,
                    actor.getY() + actor.getHeight() * 0.355F);

            bottomTimer.effect.setPosition(actor.getX() + actor.getWidth() * 0.51F,
                    actor.getY() + actor.getHeight() * 0.38F);
        } else {
            starAnimActor.effect.setPosition(actor.getX() + actor.getWidth() * 0.44F,
                    actor.getY() + actor.getHeight() * 0.255F);

            bottomTimer.effect.setPosition(actor.getX() + actor.getWidth() * 0.44F,
                    actor.getY() + actor.getHeight() * 0.28F);
        }

        highlightChoice(0);

        // Slides the menu in, then flips the toggle button
        badge.addAction(Actions.sequence(
                Actions.delay(0.5F),
                Actions.moveBy(0.0F, -(badge.getHeight() - 20.0F), 0.8F, Interpolation.pow2Out),
                Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        // Half a turn for the toggle 0.5 s after the slide, ending in its flipped
                        // style.
                        capsToggle.addAction(Actions.sequence(
                                Actions.delay(0.5F),
                                Actions.rotateBy(180.0F, 0.4F, Interpolation.pow2),
                                Actions.run(new Runnable() {
                                    @Override
                                    public final void run() {
                                        capsToggle.setStyle(skin.toggleFlippedStyle);
                                    }
                                })));
                        // flipped2 turns true as soon as the slide ends, without waiting for the
                        // toggle's turn.
                        onPanelShown();
                    }
                })
        ));

        // Banner ads and the first-launch badge hint come last, once every actor exists.
        restoreSettings();
        finishSetup();
    }

    /**
     * Marks key `selected` as current: it is disabled and white, and every other key is enabled
     * and coloured by whether its index is within choiceThreshold. Without premium the threshold
     * of 5 separates keys 0–5 from keys 6–34. With premium the threshold becomes the key count, so
     * every other key takes the first colour.
     */
    public final void highlightChoice(int selected) {
        if (((AndroidLauncher) this.activity).skuConfig.isPremium(this.app.platformType)) {
            this.choiceThreshold = this.letterLabels.length;
        }
        int index = 0;

        // The two nested endless loops act as a single pass over the keys; the return at the end
        // index is the only exit.
        while (true) {
            while (true) {
                if (index >= this.letterLabels.length) {
                    return;
                }
                if (index == selected) {
                    this.letterLabels[selected].setDisabled(true);
                    // Both arms set WHITE, so the threshold does not change the selected
                    // letter's colour.
                    if (index <= this.choiceThreshold) {
                        this.letterLabels[index].setColor(Color.WHITE);
                    } else {
                        this.letterLabels[index].setColor(Color.WHITE);
                    }
                } else {
                    this.letterLabels[index].setDisabled(false);
                    if (index <= this.choiceThreshold) {
                        this.letterLabels[index].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
                    } else {
                        this.letterLabels[index].setColor(TextHelper.parseHexColor("fe95cc", 1.0F));
                    }
                }

                ++index;
            }
        }
    }

    /**
     * Restores tiles 0 to 14 after restart: each grows back to scale 1 in 0.3 s, takes its row
     * colour and fades in, lower rows more slowly (row 0 in 0.4 s, row 4 in 0.9 s). Tiles 15 to 19
     * are not touched, even in a 20-tile lesson.
     */
    public final void animateTiles() {
        for (int row = 0; row < 5; ++row) {
            this.syllableLabels[0 + row * 3].setColor(this.tileColorAt(0 + row * 3));
            this.syllableLabels[0 + row * 3].addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth), Actions.alpha(1.0F, (float) row / 8.0F + 0.4F, Interpolation.smooth)));
            this.syllableLabels[1 + row * 3].setColor(this.tileColorAt(1 + row * 3));
            this.syllableLabels[1 + row * 3].addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth), Actions.alpha(1.0F, (float) row / 8.0F + 0.4F, Interpolation.smooth)));
            this.syllableLabels[2 + row * 3].setColor(this.tileColorAt(2 + row * 3));
            this.syllableLabels[2 + row * 3].addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.smooth), Actions.alpha(1.0F, (float) row / 8.0F + 0.4F, Interpolation.smooth)));
        }

    }

    /**
     * Writes baseXs and baseYs for 5 rows of `cols` tiles, shaped by the consonant's length;
     * updateConstraints then uses them as curve ends. Rows step down by buttonSpacing plus an
     * offsetY that grows 3 or 4 px per row, so lower rows sit slightly further apart.
     */
    public final void layoutTiles(final int cols) {
        this.offsetY = 0.0F;
        // Grid height is five row pitches plus 10, and half of what is left between the header's
        // top and the stage's top becomes the top gap. With a 480-high stage, a header top at 60
        // and a pitch of 74: (480 − 60 − 380) / 2 = 20.
        float totalHeight = this.buttonSpacing * 5.0F + 10.0F;
        float panelHeight = this.screenHeight;
        float topY = this.headerPanel.getY() + this.headerPanel.getHeight();
        panelHeight = (panelHeight - topY - totalHeight) / 2.0F;
        System.out.println("topPAd----- " + panelHeight);
        System.out.println("allButtonHeight----- " + totalHeight);
        int x;
        int row;
        int col;
        if (this.currentConsonant.length() == 1) {
            System.out.println("active consonant :" + this.currentConsonant.length());
            if (((AndroidLauncher) this.activity).skuConfig.isPremium(this.app.platformType)) {
                // Premium or tablet: the top row sits that gap plus 12 below the top, 480 − 20 −
                // 12 = 448 in the example. Otherwise it sits a fixed 110 below the top.
                this.anchorY = this.stage.getHeight() - panelHeight - 12.0F;
            } else if (this.app.isTablet) {
                this.anchorY = this.stage.getHeight() - panelHeight - 12.0F;
            } else {
                this.anchorY = this.stage.getHeight() - 110.0F;
            }

            this.columnSpacing = 20.0F;

            for (row = 0; row < 5; ++row) {
                for (col = 0; col < cols; ++col) {
                    x = cols * row + col;
                    // Single-letter spacing grows with the square of the column: at a tile width
                    // of 54, the columns sit at 0, 74 and 188.
                    this.baseXs[x] = this.columnSpacing * (float) (col * col) + (float) col * this.buttonWidth;
                    this.baseYs[x] = this.anchorY - (float) row * this.buttonSpacing - this.offsetY;
                }

                this.offsetY += 3.0F;
            }

            // Centres the row: half the screen minus half the span from column 0 to the right edge
            // of column 2, plus half a tile. On an 800-wide screen: 400 − (188 + 54) / 2 + 27 =
            // 306.
            this.offsetX = this.screenWidth / 2.0F - (this.baseXs[2] + this.buttonWidth) / 2.0F + this.buttonWidth * 0.5F;

            // The shift goes to all 20 slots, including the ones this layout leaves unused.
            for (x = 0; x < 20; ++x) {
                this.baseXs[x] += this.offsetX;
            }
        } else if (this.currentConsonant.length() == 2) {
            System.out.println("active consonant :" + this.currentConsonant.length());
            if (((AndroidLauncher) this.activity).skuConfig.isPremium(this.app.platformType)) {
                this.anchorY = this.stage.getHeight() - panelHeight;
            } else if (this.app.isTablet) {
                this.anchorY = this.stage.getHeight() - panelHeight;
            } else {
                this.anchorY = this.stage.getHeight() - 120.0F;
            }

            this.columnSpacing = 24.0F;

            for (row = 0; row < 5; ++row) {
                for (col = 0; col < cols; ++col) {
                    int idx = row * cols + col;
                    float xi = (float) col * this.buttonWidth;
                    // Two-letter layout: column 1 gets 30 px extra and column 2 gets 4 × 24 = 96,
                    // so at a width of 54 the columns sit at 0, 84 and 204.
                    if (col == 2) {
                        xi += (float) (col * col) * this.columnSpacing;
                    } else {
                        xi += (float) (col * col * 30);
                    }

                    this.baseXs[idx] = xi;
                    this.baseYs[idx] = this.anchorY - (float) row * this.buttonSpacing - this.offsetY;
                }

                this.offsetY += 3.0F;
            }

            this.offsetX = this.screenWidth / 2.0F - (this.baseXs[2] + this.buttonWidth) / 2.0F + this.buttonWidth * 0.5F;

            for (x = 0; x < 20; ++x) {
                this.baseXs[x] += this.offsetX;
            }
        } else {
            System.out.println("active consonant :" + this.currentConsonant.length());
            if (((AndroidLauncher) this.activity).skuConfig.isPremium(this.app.platformType)) {
                this.anchorY = this.stage.getHeight() - panelHeight;
            } else if (this.app.isTablet) {
                this.anchorY = this.stage.getHeight() - panelHeight;
            } else {
                this.anchorY = this.stage.getHeight() - 120.0F;
            }

            // Blend layout of four columns: columns 0 to 2 step 14 px apart (0, 68 and 136 at a
            // width of 54), and column 3 gets 3 × 14 + 3 × 14 = 84 extra, landing at 246.
            this.columnSpacing = 14.0F;

            for (row = 0; row < 5; ++row) {
                for (col = 0; col < cols; ++col) {
                    x = cols * row + col;
                    float colX = (float) col * this.buttonWidth;
                    // the last column gets extra room for the wider syllable tile
                    this.baseXs[x] = colX + (col == cols - 1 ? this.columnSpacing * 3.0F + (float) col * this.columnSpacing : this.columnSpacing * (float) col);
                    this.baseYs[x] = this.anchorY - (float) row * this.buttonSpacing - this.offsetY;
                }

                this.offsetY += 4.0F;
            }

            // Centres on column 3 using buttonHeight as its width, the wider syllable tile. On an
            // 800-wide screen: 400 − (246 + 74) / 2 + 27 = 267.
            this.offsetX = this.screenWidth / 2.0F - (this.baseXs[3] + this.buttonHeight) / 2.0F + this.buttonWidth * 0.5F;
            System.out.println("defaultX: " + this.offsetX);

            for (x = 0; x < 20; ++x) {
                this.baseXs[x] += this.offsetX;
            }
        }

    }

    /**
     * Fills a 15-tile lesson in order: text, per-tile clips, the extra c and g clips, then casing.
     * rowCounter picks the vowel and advances after every columnCount tiles. For the letter m, row
     * 2 (vowel i) reads m, i, mi.
     */
    public final void setTileLetters(final String letter) {
        this.charCounter = 0;
        // Column count follows the tile count; any other count leaves columnCount as it was.
        if (this.buttonCount == 15) {
            this.columnCount = 3;
        } else if (this.buttonCount == 20) {
            this.columnCount = 4;
        }

        this.rowCounter = 0;

        for (int i = 0; i < this.buttonCount; ++i) {
            this.syllableLabels[i].clearListeners();
            this.syllableLabels[i].setName(String.valueOf(i));
            // clearListeners first drops the previous lesson's listener and the Button's own, so
            // each tap reaches exactly one AnswerKeyTouchListener.
            this.syllableLabels[i].addListener(new AnswerKeyTouchListener(i));
            if (this.buttonCount == 15) {
                // each row holds: consonant, vowel, consonant + vowel
                if (i != 1 && i != 4 && i != 7 && i != 10 && i != 13) {
                    // Syllable tile: its text is the letter plus the row's vowel, and both of its
                    // clip slots get the same clip from AssetFactory.create, built from the
                    // letter's folder and the vowel.
                    if (i == 2 || i == 5 || i == 8 || i == 11 || i == 14) {
                        this.syllableLabels[i].setText(letter + this.vowels[this.rowCounter]);
                        this.currentSyllable = letter;
                        // The two-letter syllables ng and ny get a width of 72; every other
                        // syllable tile takes the syllable width buttonHeight.
                        if (this.currentSyllable.equalsIgnoreCase("ng") || this.currentSyllable.equalsIgnoreCase("ny")) {
                            this.syllableLabels[i].setWidth(72.0F);
                        } else {
                            this.syllableLabels[i].setWidth(this.buttonHeight);
                        }

                        // Language "2" uses separate ll and y recordings and language "0" separate
                        // z ones; every other combination uses the common folder.
                        if ((this.currentSyllable.contains("ll") || this.currentSyllable.contains("y")) && this.app.settings.language.equalsIgnoreCase("2")) {
                            this.letterSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/ar/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.assetManager, Sound.class);
                            this.phonicsSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/ar/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.assetManager, Sound.class);
                        } else if (this.currentSyllable.contains("z") && this.app.settings.language.equalsIgnoreCase("0")) {
                            this.letterSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/es/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.assetManager, Sound.class);
                            this.phonicsSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/es/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.assetManager, Sound.class);
                        } else {
                            this.letterSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.assetManager, Sound.class);
                            this.phonicsSounds[i] = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()).append("/sukukata/").append(this.currentSyllable.toLowerCase()), this.vowels[this.rowCounter], this.app, this.app.assets.assetManager, Sound.class);
                        }
                    } else {
                        // Consonant tile: letterSounds gets the letter name from /abc and
                        // phonicsSounds the letter sound from /phonics, using regional folders for
                        // the same cases. assetManager.get requires each clip to be loaded
                        // already, which loadLesson ensures before calling here.
                        this.syllableLabels[i].setText(letter);
                        if ((letter.equalsIgnoreCase("ll") || letter.equalsIgnoreCase("y")) && this.app.settings.language.equalsIgnoreCase("2")) {
                            this.letterSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/abc/" + letter.toLowerCase() + this.app.getAudioExtension(), Sound.class);
                            this.phonicsSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/phonics/ar/" + letter + this.app.getAudioExtension(), Sound.class);
                        } else if (letter.equalsIgnoreCase("z") && this.app.settings.language.equalsIgnoreCase("0")) {
                            this.letterSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/abc/es/" + letter.toLowerCase() + this.app.getAudioExtension(), Sound.class);
                            this.phonicsSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/phonics/es/" + letter + this.app.getAudioExtension(), Sound.class);
                        } else if (letter.equalsIgnoreCase("c") && this.app.settings.language.equalsIgnoreCase("0")) {
                            this.letterSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/abc/es/" + letter.toLowerCase() + this.app.getAudioExtension(), Sound.class);
                            this.phonicsSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/phonics/es/" + letter + this.app.getAudioExtension(), Sound.class);
                        } else if (letter.equalsIgnoreCase("w") && this.app.settings.language.equalsIgnoreCase("0")) {
                            this.letterSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/abc/es/" + letter.toLowerCase() + this.app.getAudioExtension(), Sound.class);
                            this.phonicsSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/phonics/es/" + letter + this.app.getAudioExtension(), Sound.class);
                        } else {
                            this.letterSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/abc/" + letter.toLowerCase() + this.app.getAudioExtension(), Sound.class);
                            this.phonicsSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/phonics/" + letter.toLowerCase() + this.app.getAudioExtension(), Sound.class);
                        }
                    }
                } else {
                    // Vowel tile: both clips belong to the row's vowel, loaded through
                    // loadVowelSounds.
                    this.syllableLabels[i].setText(this.vowels[this.rowCounter]);
                    this.letterSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/abc/" + this.vowels[this.rowCounter].toLowerCase() + this.app.getAudioExtension(), Sound.class);
                    this.phonicsSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/phonics/" + this.vowels[this.rowCounter].toLowerCase() + this.app.getAudioExtension(), Sound.class);
                }
            }

            // Extra clips for c and g lessons: cSound and the ce/ci clips are picked by language.
            // This runs once per tile and yields the same clips every time.
            if (letter.equalsIgnoreCase("c") && this.app.settings.language.equalsIgnoreCase("0")) {
                this.cSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/phonics/es/c", this.app, this.app.assets.assetManager, Sound.class);
                this.ceSoundActor = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/sukukata/es/ce", this.app, this.app.assets.assetManager, Sound.class);
                this.ciSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/sukukata/es/ci", this.app, this.app.assets.assetManager, Sound.class);
            } else if (letter.equalsIgnoreCase("c") && (this.app.settings.language.equalsIgnoreCase("1") || this.app.settings.language.equalsIgnoreCase("2"))) {
                this.cSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/phonics/s", this.app, this.app.assets.assetManager, Sound.class);
                this.ceSoundActor = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/sukukata/ce", this.app, this.app.assets.assetManager, Sound.class);
                this.ciSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/sukukata/ci", this.app, this.app.assets.assetManager, Sound.class);
            } else if (letter.equalsIgnoreCase("g")) {
                this.cSound = AssetFactory.create(new StringBuilder(this.app.getSoundDirectory()), "/phonics/j", this.app, this.app.assets.assetManager, Sound.class);
            }

            // Casing comes last, so it applies to every text set above.
            if (this.uppercase) {
                String tempLetter = this.syllableLabels[i].getText().toString().toUpperCase();
                this.syllableLabels[i].setText(tempLetter);
            } else {
                String tempLetter = this.syllableLabels[i].getText().toString().toLowerCase();
                this.syllableLabels[i].setText(tempLetter);
            }

            // Moves to the next row after columnCount tiles: with 3 columns, tiles 0–2 are row 0
            // and tile 3 starts row 1.
            ++this.charCounter;
            if (this.charCounter == this.columnCount) {
                this.charCounter = 0;
                ++this.rowCounter;
            }
        }

        // Refreshes the console text after the clips have been fetched.
        this.counterText = this.app.buildAssetReport();
    }

    /**
     * Row colour of a tile: rows are 3 tiles wide for 15 and 4 wide for 20, and row r takes
     * idleAnimations[r]. Index 9 is in row 3 of a 15-tile lesson but in row 2 of a 20-tile one.
     * Out-of-range indices and any other count fall back to the first colour.
     */
    public final Color tileColorAt(final int index) {
        if (this.buttonCount == 15) {
            if (index >= 0 && index <= 2) {
                return this.idleAnimations[0];
            }

            if (index >= 3 && index <= 5) {
                return this.idleAnimations[1];
            }

            if (index >= 6 && index <= 8) {
                return this.idleAnimations[2];
            }

            if (index >= 9 && index <= 11) {
                return this.idleAnimations[3];
            }

            if (index >= 12 && index <= 14) {
                return this.idleAnimations[4];
            }
        } else if (this.buttonCount == 20) {
            if (index >= 0 && index <= 3) {
                return this.idleAnimations[0];
            }

            if (index >= 4 && index <= 7) {
                return this.idleAnimations[1];
            }

            if (index >= 8 && index <= 11) {
                return this.idleAnimations[2];
            }

            if (index >= 12 && index <= 15) {
                return this.idleAnimations[3];
            }

            if (index >= 16 && index <= 19) {
                return this.idleAnimations[4];
            }
        }

        return this.idleAnimations[0];
    }

    /**
     * Schedules ButtonFadeRunnable for `tile` after `delay` seconds, using bottomBar's action list
     * as the timer; clearing bottomBar's actions would drop any pending fades.
     */
    public final void fadeInTile(final TextButton tile, final float delay) {
        this.bottomBar.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new ButtonFadeRunnable(this, tile))));
    }

    /**
     * One auto-play step of a 20-tile lesson: the tile at attempts takes its row colour, full
     * alpha and bounceScale, waits currentScale, runs task 6, waits again and hands over to
     * AnimationStepRunnable. At normal speed a step lasts about 3 s (1 + 1 + 1), and at the 0.3
     * delay about 0.9 s.
     */
    public final void animateNextTileD() {
        // At 20 or more the walk is over, and FinishBounceRunnable runs 1 s later on tile 0.
        if (this.attempts >= 20) {
            this.syllableLabels[0].addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new FinishBounceRunnable(this))));
        } else {
            this.syllableLabels[this.attempts].setZIndex(19);
            this.syllableLabels[this.attempts].addAction(Actions.sequence(Actions.parallel(Actions.delay(this.currentScale), Actions.parallel(Actions.color(this.tileColorAt(this.attempts), 0.3F, Interpolation.smooth), Actions.alpha(1.0F, 0.3F, Interpolation.smooth)), Actions.scaleTo(this.bounceScale, this.bounceScale, 0.3F, Interpolation.smooth)), Actions.delay(this.currentScale), Actions.run(new TaskRunnable2(6, this)), Actions.delay(this.currentScale), Actions.run(new AnimationStepRunnable(this))));
        }
    }

    /**
     * The same kind of step for 15-tile lessons, driven by nextTileIndex, running task 5 and then
     * DropNextRunnable. The walk ends once the index reaches 15.
     */
    public final void animateNextTileC() {
        if (this.nextTileIndex >= 15) {
            this.syllableLabels[0].addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new FinishDropRunnable(this))));
        } else {
            this.syllableLabels[this.nextTileIndex].setZIndex(14);
            this.syllableLabels[this.nextTileIndex].addAction(Actions.sequence(Actions.parallel(Actions.delay(this.currentScale), Actions.parallel(Actions.color(this.tileColorAt(this.nextTileIndex), 0.3F, Interpolation.smooth), Actions.alpha(1.0F, 0.3F, Interpolation.smooth)), Actions.scaleTo(this.bounceScale, this.bounceScale, 0.3F, Interpolation.smooth)), Actions.delay(this.currentScale), Actions.run(new TaskRunnable10(5, this)), Actions.delay(this.currentScale), Actions.run(new DropNextRunnable(this))));
        }
    }

    /**
     * Rebuilds each live tile's quadratic curve from its grid slot and tipPoint. Unflipped, for
     * tiles going into the mascot, a curve starts at the slot, bends toward a point 50 right of
     * the tip and 100 above tile 0's slot, and ends at the tip. Flipped, for tiles coming out, it
     * starts at the tip, bends toward a point 30 left of the slot and 40 below the tip, and ends
     * at the slot.
     */
    public final void updateConstraints() {
    	// point on the actor that every curve starts or ends at
    	if(app.isTablet) {
    		tipPoint.x=actor.getX()+actor.getWidth()*0.51f;
    		tipPoint.y=actor.getY()+actor.getHeight()*0.355f;
    	} else {
    		tipPoint.x=actor.getX()+actor.getWidth()*0.44f;
    		tipPoint.y=actor.getY()+actor.getHeight()*0.255f;
    	}
    	
    	// The locals are only shorter names; every write goes into the shared field objects.
    	final boolean f = flipped;
    	final Array<Vector2> an1=firstPoints, an2=secondPoints, an3=thirdPoints, an4=fourthPoints, an5=fifthPoints, an6=sixthPoints, an7=seventhPoints, an8=eighthPoints, an9=ninthPoints, an10=tenthPoints, an11=eleventhPoints, an12=twelfthPoints, an13=thirteenthPoints, an14=fourteenthPoints, an15=fifteenthPoints, an16=sixteenthPoints, an17=seventeenthPoints, an18=eighteenthPoints, an19=nineteenthPoints, an20=twentiethPoints, an21=dotSplits;
    	
    	final Array<Bezier<Vector2>> test=letterDots;
    	final float get[]=baseYs,x[]=baseXs;
    	final TextButton syllables[]=syllableLabels;
    	final Vector2 tip=tipPoint;
    	// buttonCount must not exceed the length of baseXs, baseYs and syllableLabels or the size
    	// of letterDots, or the loop indexes past their ends.
    	final int len=buttonCount;
    	if(!f) {
    	// curve: label position, control point, tip point
    	for(int i=0;i<len;i++) {
    		// Each tile's origin is re-centred so the scaling and rotation applied by update pivot
    		// on its middle.
    		final TextButton button=syllables[i];
    		button.setOrigin(1);
    		
    		if(i==0){
    			an1.get(0).x=x[0];
    			an1.get(0).y=get[0];
    			
    			// With tile 0's slot at (306, 448) and the tip at (120, 150), the control point is
    			// (170, 548). Every tile bends toward that same point, because each one reads
    			// an1's y.
    			an1.get(1).x=tip.x+50f;
    			an1.get(1).y=an1.get(0).y+100f;
    			
    			// A fresh array is built each call, but it holds the same Vector2 objects, so
    			// later edits to these points also move the curve.
    			test.get(i).set(new Vector2[]{an1.get(0),an1.get(1),tip});
    		}
    		
    		if(i==1){
    			an2.get(0).x=x[1];
    			an2.get(0).y=get[1];
    			
    			an2.get(1).x=tip.x+50f;
    			an2.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an2.get(0),an2.get(1),tip});
    		}
    		
    		if(i==2){
    			an3.get(0).x=x[2];
    			an3.get(0).y=get[2];
    			
    			an3.get(1).x=tip.x+50f;
    			an3.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an3.get(0),an3.get(1),tip});
    		}
    		
    		if(i==3){
    			an4.get(0).x=x[3];
    			an4.get(0).y=get[3];
    			
    			an4.get(1).x=tip.x+50f;
    			an4.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an4.get(0),an4.get(1),tip});
    		}
    		
    		if(i==4){
    			an5.get(0).x=x[4];
    			an5.get(0).y=get[4];
    			
    			an5.get(1).x=tip.x+50f;
    			an5.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an5.get(0),an5.get(1),tip});
    		}
    		
    		if(i==5){
    			an6.get(0).x=x[5];
    			an6.get(0).y=get[5];
    			
    			an6.get(1).x=tip.x+50f;
    			an6.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an6.get(0),an6.get(1),tip});
    		}
    		
    		if(i==6){
    			an7.get(0).x=x[6];
    			an7.get(0).y=get[6];
    			
    			an7.get(1).x=tip.x+50f;
    			an7.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an7.get(0),an7.get(1),tip});
    		}
    		
    		if(i==7){
    			an8.get(0).x=x[7];
    			an8.get(0).y=get[7];
    			
    			an8.get(1).x=tip.x+50f;
    			an8.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an8.get(0),an8.get(1),tip});
    		}
    		
    		if(i==8){
    			an9.get(0).x=x[8];
    			an9.get(0).y=get[8];
    			
    			an9.get(1).x=tip.x+50f;
    			an9.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an9.get(0),an9.get(1),tip});
    		}
    		
    		if(i==9){
    			an10.get(0).x=x[9];
    			an10.get(0).y=get[9];
    			
    			an10.get(1).x=tip.x+50f;
    			an10.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an10.get(0),an10.get(1),tip});
    		}
    		
    		if(i==10){
    			an11.get(0).x=x[10];
    			an11.get(0).y=get[10];
    			
    			an11.get(1).x=tip.x+50f;
    			an11.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an11.get(0),an11.get(1),tip});
    		}
    		
    		if(i==11){
    			an12.get(0).x=x[11];
    			an12.get(0).y=get[11];
    			
    			an12.get(1).x=tip.x+50f;
    			an12.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an12.get(0),an12.get(1),tip});
    		}
    		
    		if(i==12){
    			an13.get(0).x=x[12];
    			an13.get(0).y=get[12];
    			
    			an13.get(1).x=tip.x+50f;
    			an13.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an13.get(0),an13.get(1),tip});
    		}
    		
    		if(i==13){
    			an14.get(0).x=x[13];
    			an14.get(0).y=get[13];
    			
    			an14.get(1).x=tip.x+50f;
    			an14.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an14.get(0),an14.get(1),tip});
    		}	
    		if(i==14){
    			an15.get(0).x=x[14];
    			an15.get(0).y=get[14];
    			
    			an15.get(1).x=tip.x+50f;
    			an15.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an15.get(0),an15.get(1),tip});
    		}
    		if(i==15){
    			an16.get(0).x=x[15];
    			an16.get(0).y=get[15];
    			
    			an16.get(1).x=tip.x+50f;
    			an16.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an16.get(0),an16.get(1),tip});
    		}
    		
    		if(i==16){
    			an17.get(0).x=x[16];
    			an17.get(0).y=get[16];
    			
    			an17.get(1).x=tip.x+50f;
    			an17.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an17.get(0),an17.get(1),tip});
    		}
    		if(i==17){
    			an18.get(0).x=x[17];
    			an18.get(0).y=get[17];
    			
    			an18.get(1).x=tip.x+50f;
    			an18.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an18.get(0),an18.get(1),tip});
    		}	
    		if(i==18){
    			an19.get(0).x=x[18];
    			an19.get(0).y=get[18];
    			
    			an19.get(1).x=tip.x+50f;
    			an19.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an19.get(0),an19.get(1),tip});
    		}
    		if(i==19){
    			an20.get(0).x=x[19];
    			an20.get(0).y=get[19];
    			
    			an20.get(1).x=tip.x+50f;
    			an20.get(1).y=an1.get(0).y+100f;
    			
    			test.get(i).set(new Vector2[]{an20.get(0),an20.get(1),tip});
    		}
    	}
    	}else{
    		// flipped: curve runs from the tip point to the label position
    		
    		for(int i=0;i<len;i++) {
    			final TextButton button=syllables[i];
    			button.setOrigin(1);
    			
    			if(i==0){
    				// In this branch index 1 is the grid end and index 0 the control point, the
    				// reverse of the unflipped roles.
    				an1.get(1).x=x[0];
    				an1.get(1).y=get[0];
    				
    				// Example: a slot at (306, 448) with the tip at (120, 150) gives a control
    				// point of (276, 110), so the tile leaves the tip heading down and right
    				// before curving up to its slot.
    				an1.get(0).x=an1.get(1).x-30;
    				an1.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an1.get(0),an1.get(1)});
    			}
    			
    			if(i==1){
    				an2.get(1).x=x[1];
    				an2.get(1).y=get[1];
    				
    				an2.get(0).x=an2.get(1).x-30;
    				an2.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an2.get(0),an2.get(1)});
    			}
    			
    			if(i==2){
    				an3.get(1).x=x[2];
    				an3.get(1).y=get[2];
    				
    				an3.get(0).x=an3.get(1).x-30;
    				an3.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an3.get(0),an3.get(1)});
    			}
    			
    			if(i==3){
    				an4.get(1).x=x[3];
    				an4.get(1).y=get[3];
    				
    				an4.get(0).x=an4.get(1).x-30;
    				an4.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an4.get(0),an4.get(1)});
    			}
    			
    			if(i==4){
    				an5.get(1).x=x[4];
    				an5.get(1).y=get[4];
    				
    				an5.get(0).x=an5.get(1).x-30;
    				an5.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an5.get(0),an5.get(1)});
    			}
    			
    			if(i==5){
    				an6.get(1).x=x[5];
    				an6.get(1).y=get[5];
    				
    				an6.get(0).x=an6.get(1).x-30;
    				an6.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an6.get(0),an6.get(1)});
    			}
    			
    			if(i==6){
    				an7.get(1).x=x[6];
    				an7.get(1).y=get[6];
    				
    				an7.get(0).x=an7.get(1).x-30;
    				an7.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an7.get(0),an7.get(1)});
    			}
    			
    			if(i==7){
    				an8.get(1).x=x[7];
    				an8.get(1).y=get[7];
    				
    				an8.get(0).x=an8.get(1).x-30;
    				an8.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an8.get(0),an8.get(1)});
    			}
    			
    			if(i==8){
    				an9.get(1).x=x[8];
    				an9.get(1).y=get[8];
    				
    				an9.get(0).x=an9.get(1).x-30;
    				an9.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an9.get(0),an9.get(1)});
    			}
    			
    			if(i==9){
    				an10.get(1).x=x[9];
    				an10.get(1).y=get[9];
    				
    				an10.get(0).x=an10.get(1).x-30;
    				an10.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an10.get(0),an10.get(1)});
    			}
    			
    			if(i==10){
    				an11.get(1).x=x[10];
    				an11.get(1).y=get[10];
    				
    				an11.get(0).x=an11.get(1).x-30;
    				an11.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an11.get(0),an11.get(1)});
    			}
    			
    			if(i==11){
    				an12.get(1).x=x[11];
    				an12.get(1).y=get[11];
    				
    				an12.get(0).x=an12.get(1).x-30;
    				an12.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an12.get(0),an12.get(1)});
    			}
    			
    			if(i==12){
    				an13.get(1).x=x[12];
    				an13.get(1).y=get[12];
    				
    				an13.get(0).x=an13.get(1).x-30;
    				an13.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an13.get(0),an13.get(1)});
    			}
    			
    			if(i==13){
    				an14.get(1).x=x[13];
    				an14.get(1).y=get[13];
    				
    				an14.get(0).x=an14.get(1).x-30;
    				an14.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an14.get(0),an14.get(1)});
    			}
    			
    			if(i==14){
    				an15.get(1).x=x[14];
    				an15.get(1).y=get[14];
    				
    				an15.get(0).x=an15.get(1).x-30;
    				an15.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an15.get(0),an15.get(1)});
    			}
    			if(i==15){
    				an16.get(1).x=x[15];
    				an16.get(1).y=get[15];
    				
    				an16.get(0).x=an16.get(1).x-30;
    				an16.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an16.get(0),an16.get(1)});
    			}
    			if(i==16){
    				an17.get(1).x=x[16];
    				an17.get(1).y=get[16];
    				
    				an17.get(0).x=an17.get(1).x-30;
    				an17.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an17.get(0),an17.get(1)});
    			}
    			if(i==17){
    				an18.get(1).x=x[17];
    				an18.get(1).y=get[17];
    				
    				an18.get(0).x=an18.get(1).x-30;
    				an18.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an18.get(0),an18.get(1)});
    			}
    			if(i==18){
    				an19.get(1).x=x[18];
    				an19.get(1).y=get[18];
    				
    				an19.get(0).x=an19.get(1).x-30;
    				an19.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an19.get(0),an19.get(1)});
    			}
    			if(i==19){
    				an20.get(1).x=x[19];
    				an20.get(1).y=get[19];
    				
    				an20.get(0).x=an20.get(1).x-30;
    				an20.get(0).y=tip.y-40;
    				
    				test.get(i).set(new Vector2[]{tip,an20.get(0),an20.get(1)});
    			}
    		}
    		
    	}
    	
    }

    /**
     * Merged from the pieces of this class (SyllableScreen.2/.3 and ScreenOwner*, which stay in the
     * tree untouched): the constructor's values are ScreenOwner's.
     */
    public SyllableScreen(MainScreen app, AdsController navigator, BillingInterface activity) {
        playIndex = 0;
        currentConsonant = null;
        rotated = false;
        // Speeds are step delays in seconds, and currentScale starts at the normal one.
        normalSpeed = 1.0F;
        slowSpeed = 0.3F;
        currentScale = 1.0F;
        // Auto-play states: 1 is paused and 2 is playing; state starts at 0, idle.
        firstPauseState = 1;
        lastState = 2;
        state = 0;
        baseXs = new float[20];
        baseYs = new float[20];
        // Phone tile defaults: 54 wide, 74 for syllable tiles and a 74 row pitch; create raises
        // them on tablets. anchorY is replaced by layoutTiles before use.
        anchorY = 370.0F;
        buttonWidth = 54.0F;
        buttonHeight = 74.0F;
        buttonSpacing = 74.0F;
        scrollSpeed = 0.2F;
        canTap = true;
        idleTimeout = 0L;
        // Keys 0 to 5 are free without premium.
        choiceThreshold = 5;
        labelColor = new Color(538976511);
        idleAnimations = new Color[] {TextHelper.parseHexColor("F66262", 1.0F), TextHelper.parseHexColor("F162F6", 1.0F),
            TextHelper.parseHexColor("6270F6", 1.0F), TextHelper.parseHexColor("3EDD0D", 1.0F), TextHelper.parseHexColor("FEBA28", 1.0F)};
        mouthAnimations = idleAnimations;
        letterDots = new Array<>();
        firstPoints = new Array<>(); secondPoints = new Array<>(); thirdPoints = new Array<>(); fourthPoints = new Array<>();
        fifthPoints = new Array<>(); sixthPoints = new Array<>(); seventhPoints = new Array<>(); eighthPoints = new Array<>();
        ninthPoints = new Array<>(); tenthPoints = new Array<>(); eleventhPoints = new Array<>(); twelfthPoints = new Array<>();
        thirteenthPoints = new Array<>(); fourteenthPoints = new Array<>(); fifteenthPoints = new Array<>(); sixteenthPoints = new Array<>();
        seventeenthPoints = new Array<>(); eighteenthPoints = new Array<>(); nineteenthPoints = new Array<>(); twentiethPoints = new Array<>();
        dotPos = new Array<>();
        dotSplits = new Array<>();
        this.app = app;
        this.navigator = navigator;
        this.activity = activity;
    }

    /** ScreenOwner.3's resetTimer: the letter key size. */
    public final void prepareLevel() {
        // The final value here is 61, but createLetterButtons sets 60 before the keys and the
        // panel cells are sized.
        buttonSize = 60;
        final float c = stage.getHeight();
        buttonSize = 61;
    }

    /** Blinks the "Paused" label while paused, otherwise fades it out (ScreenOwner.setHintBlinking). */
    public final void blinkLabel(boolean blinking) {
        if (blinking) {
            answerLabel.clearActions();
            // One blink cycle: 0.5 s in, 2 s shown, 0.5 s out and 1 s hidden, 4 s in all, repeated
            // until the next call clears it.
            answerLabel.addAction(Actions.forever(Actions.sequence(Actions.alpha(1.0F, 0.5F, Interpolation.linear), Actions.delay(2.0F),
                Actions.alpha(0.0F, 0.5F, Interpolation.linear), Actions.delay(1.0F))));
            return;
        }
        // clearActions stops a running blink before the fade-out; otherwise the forever action
        // would keep bringing the caption back.
        answerLabel.clearActions();
        answerLabel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.5F, Interpolation.linear)));
    }

    /** Playing locks the three option buttons; paused leaves only the letter-name button locked. */
    public final void updateButtons() {
        // The play button's style reflects the state: the pause style while playing, the resume
        // style while paused and the play style while idle.
        if (state == lastState) {
            capButton.setDisabled(true);
            speedButton.setDisabled(true);
            letterNameButton.setDisabled(true);
            playButton.setStyle(skin.pauseStyle);
        } else if (state == firstPauseState) {
            capButton.setDisabled(false);
            speedButton.setDisabled(false);
            letterNameButton.setDisabled(true);
            playButton.setStyle(skin.resumeStyle);
        } else {
            capButton.setDisabled(false);
            speedButton.setDisabled(false);
            letterNameButton.setDisabled(false);
            playButton.setStyle(skin.playStyle);
        }
    }

    /** Speaks the syllable tiles in turn: tiles 2, 5, 8, ... of 15, or 3, 7, 11, ... of 20. */
    public final void startAutoPlay() {
        if (buttonCount == 20) {
            attempts = 3;
            animateNextTileD();
        } else {
            nextTileIndex = 2;
            animateNextTileC();
        }
    }

    /** Shows the floating label of a toggled option: 0 speed, 1 caps, 2 letter name (ScreenOwner.showSettingLabel). */
    public final void updateOption(int setting) {
        // Each caption is placed again before it floats, because floatLabel moves it 50 px up and
        // leaves it there.
        if (setting == 0) {
            speedLabel.setText(currentScale == normalSpeed ? "Speed 1x" : "Speed 2x");
            speedLabel.clearActions();
            float labelX = Sizing.leftOf(speedLabel, 2.0F, MidX.of(speedButton, 2.0F, SideX.of(speedButton, 2.0F, rotateButton.getX() - 20.0F)));
            Caption.placeAt(speedButton, speedButton.getY(), speedLabel, labelX);
            floatLabel(speedLabel);
        }
        if (setting == 1) {
            capLabel.setText(uppercase ? "Cap ON" : "Cap OFF");
            capLabel.clearActions();
            float labelX = Sizing.leftOf(capLabel, 2.0F, MidX.of(capButton, 2.0F, SideX.of(capButton, 1.0F, rotateButton.getX() - 10.0F)));
            Caption.placeAt(capButton, capButton.getY(), capLabel, labelX);
            floatLabel(capLabel);
        }
        if (setting == 2) {
            letterNameLabel.setText(hintsOn ? "Letter Name" : "Phonics");
            letterNameLabel.clearActions();
            float labelX = Sizing.leftOf(letterNameLabel, 2.0F, MidX.of(letterNameButton, 2.0F, letterNameButton.getX()));
            Caption.placeAt(letterNameButton, letterNameButton.getY(), letterNameLabel, labelX);
            floatLabel(letterNameLabel);
        }
    }

    public final void floatLabel(Actor label) {
        // visible(false) then visible(true) restarts from a shown state. The caption fades in over
        // 1 s, holds 1 s, rises 50 px while fading out over 1 s, then hides: 3 s in all.
        label.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
            Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
    }

    /** Closes open dialogs, saves group 2 (speed, caps, letter names, counts), fades out and leaves (ScreenOwner.3's finishLesson). */
    public final void goBack() {
        // Dialogs are closed only if they were created, so leaving never builds them.
        if (app.mainSkinCreated) {
            app.getMainSkin().closeDialog();
        }
        if (app.isStoreSkinCreated()) {
            app.getStoreSkin().closeDialog();
        }
        navigator.hideBanner();
        if (flipped2) {
            badge.addAction(Actions.visible(false));
        }
        // Written in the order setGroup takes: speed (0 normal, 1 short), caps (1 on), two fixed
        // values, letter names ("1" on), both counts, levelCount and two zeros.
        app.settings.setGroup(2, currentScale == normalSpeed ? String.valueOf(0) : String.valueOf(1), uppercase ? String.valueOf(1) : String.valueOf(0),
            String.valueOf(-1), "", hintsOn ? "1" : "0", String.valueOf(leftCount), String.valueOf(rightCount), String.valueOf(levelCount), "0", "0");
        // SyllableExitTask runs once the 0.5 s stage fade has finished.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(new SyllableExitTask(this))));
    }

    /** One key per consonant, cased by uppercase (ScreenOwner.4's rebuildKeyboard, first half). */
    public final void createLetterButtons() {
        letterLabels = new TextButton[consonants.length];
        buttonSize = 60;
        for (int i = 0; i < consonants.length; i++) {
            letterLabels[i] = new TextButton(consonants[i], skin.gridLetterStyle);
            letterLabels[i].setText(uppercase ? consonants[i].toUpperCase() : consonants[i].toLowerCase());
            // clearListeners removes the Button's own click listener, which toggles the checked
            // state, so only LetterKeyTouchListener reacts to the key.
            letterLabels[i].clearListeners();
            letterLabels[i].setTransform(true);
            letterLabels[i].setOrigin(1);
            letterLabels[i].setColor(TextHelper.parseHexColor("59ecfb", 1.0F));
            // buttonSize is 60 here, and buildScrollContent sizes the table cells with the same
            // value.
            letterLabels[i].setSize(buttonSize, buttonSize);
            letterLabels[i].addListener(new LetterKeyTouchListener(i));
        }
    }

    /** Only 15 and 20 tiles are handled: syllable tiles are wider (ScreenOwner.4). */
    public final void setupKeys(int count) {
        buttonCount = count;
        for (int i = 0; i < count; i++) {
            // Tile 2 of each row of three, or tile 3 of each row of four, is the syllable tile and
            // gets the wider buttonHeight; every tile is buttonSpacing tall. On phones that gives
            // 74×74 syllable tiles and 54×74 others.
            boolean syllable = count == 15 ? i % 3 == 2 : i % 4 == 3;
            syllableLabels[i].setSize(syllable ? buttonHeight : buttonWidth, buttonSpacing);
            syllableLabels[i].setColor(tileColorAt(i));
            syllableLabels[i].setName(String.valueOf(i));
        }
    }

    /** Lays the keys out two per row in the panel and selects the first consonant (ScreenOwner.4's rebuildKeyboard, second half). */
    public final void buildScrollContent() {
        scrollContent.clearChildren();
        rowCounter = 0;
        for (int i = 0; i < letterLabels.length; i++) {
            // Two keys per row: after every second key the table starts a new row, so 35 keys make
            // 17 full rows and one row with a single key.
            Cell cell = scrollContent.add(letterLabels[i]).pad(5.0F).width(buttonSize).height(buttonSize);
            if (i % 2 == 0) {
                cell.padRight(0.0F);
            }
            if (++rowCounter == 2) {
                scrollContent.padRight(0.0F).row();
                rowCounter = 0;
            }
        }
        // Selecting key 0 is followed by setting currentConsonant to that key's letter.
        highlightChoice(0);
        activeLetterIndex = 0;
        currentConsonant = consonants[0];
    }

    /** Scrolls the key panel to the selected consonant. */
    public final void scrollToSelection() {
        // layout first so the keys have their table positions; scrollTo then brings the selected
        // key's bounds into view.
        scrollPane.layout();
        TextButton key = letterLabels[activeLetterIndex];
        scrollPane.scrollTo(key.getX(), key.getY(), key.getWidth(), key.getHeight());
    }

    /** Left track first, then the right one, both clamped to targetCount; saved each time (ScreenOwner.3's addProgress). */
    public final void advanceProgress(int amount) {
        // With both tracks full, nothing more is counted or saved.
        if (leftCount + rightCount >= targetCount * 2) {
            return;
        }
        if (leftCount < targetCount) {
            // Example: with a target of 10, left at 9 and amount 1, the count becomes 10 and
            // leftTile is enabled. An amount that overshoots is clamped, and the excess is not
            // carried over to the right track.
            leftCount += amount;
            if (leftCount >= targetCount) {
                leftCount = targetCount;
                leftTile.setDisabled(false);
            }
            leftCounter.setText(leftCount + "/" + targetCount);
            leftCounter.pack();
            leftCounter.setPosition(LabelLeft.of(leftCounter, 2.0F, CenterX.of(bottomBar, 2.0F, bottomBar.getX())), bottomBar.getY() - 15.0F);
            Sizing.fillWidth(2.0F, (float) leftCount / targetCount * (leftProgressBar.getWidth() - 2.0F), leftProgressBar, leftProgressBar2);
            // Shows the marker for the amount and bounces the left tile, which also celebrates on
            // the call that fills the track.
            animateSyllableCard(amount, 1);
        } else {
            rightCount += amount;
            if (rightCount >= targetCount) {
                rightCount = targetCount;
                nextButton.setDisabled(false);
            }
            rightCounter.setText(rightCount + "/" + targetCount);
            rightCounter.pack();
            rightCounter.setPosition(LabelLeft.of(rightCounter, 2.0F, CenterX.of(rightBox, 2.0F, rightBox.getX())), rightBox.getY() - 15.0F);
            Sizing.fillWidth(2.0F, (float) rightCount / targetCount * (rightProgressBar.getWidth() - 2.0F), rightProgressBar, rightProgressBar2);
            animateSyllableCard(amount, 2);
        }
        // Both counts are saved on every call.
        app.settings.setPoints(String.valueOf(leftCount), 2, String.valueOf(rightCount));
    }

    /** Grows the tile, then shrinks it back; when its track just filled, the star spins and the reward sounds (ScreenOwner.3's bounceActor). */
    public final void bounceActor(int track, Actor tile) {
        // Stops any running star spin and resets its angle, so a new spin starts from 0.
        arrowFlash.clearActions();
        arrowFlash.setRotation(0.0F);
        tile.addAction(Actions.sequence(Actions.scaleTo(tile.getScaleX() + 0.05F, tile.getScaleX() + 0.05F, 0.3F, Interpolation.elastic), Actions.delay(0.6F),
            Actions.scaleTo(0.7F, 0.7F, 0.2F, Interpolation.swingIn)));
        // A track reaches targetCount on only one call, because advanceProgress stops adding to a
        // full track, so the celebration plays once per track.
        if ((leftCount == targetCount && track == 1) || (rightCount == targetCount && track == 2)) {
            if (track == 2) {
                navigator.logEvent("LearningSyllablesFinished");
                arrowFlash.setPosition(nextButton.getX(), nextButton.getY());
            }
            celebrationSound.play();
            // The star appears at 0.75, spins two turns in 1.2 s and shrinks away in 0.2 s. For
            // track 1 it stays at leftTile, where create placed it.
            arrowFlash.addAction(Actions.sequence(Actions.scaleTo(0.75F, 0.75F, 0.0F, Interpolation.elastic), Actions.rotateBy(720.0F, 1.2F),
                Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.swingIn)));
        }
    }

    /** +1, +2 or +3 rises from the counter's tile (1 left, 2 right) (ScreenOwner.3's animateSyllableCard). */
    public final void animateSyllableCard(int amount, int track) {
        // Amounts other than 1, 2 or 3 return here with no marker and no bounce.
        Image card = amount == 1 ? leftArrow : amount == 2 ? middleSyllableCard : amount == 3 ? rightSyllableCard : null;
        if (card == null) {
            return;
        }
        ImageButton tile = track == 1 ? leftTile : nextButton;
        card.setOrigin(1);
        CenterOn.place(tile, 2.0F, MidY.of(tile, 2.0F, tile.getY()), card, BarLeft.of(card, 2.0F, MidX.of(tile, 2.0F, tile.getX())));
        // clearActions before bounceActor, so a bounce still running from an earlier point cannot
        // leave the tile at another scale.
        tile.clearActions();
        bounceActor(track, tile);
        // The marker fades in, waits 0.7 s, grows to 0.65, holds 1 s, then moves 80 px down while
        // fading out.
        card.addAction(Actions.sequence(Actions.fadeIn(0.0F), Actions.delay(0.7F), Actions.scaleTo(0.65F, 0.65F, 0.1F, Interpolation.pow2Out), Actions.delay(1.0F),
            Actions.parallel(Actions.moveBy(0.0F, -80.0F, 1.5F, Interpolation.linear), Actions.fadeOut(1.3F, Interpolation.fade))));
    }

    /** The intro: the first consonant's syllables load and fly out of the mascot; input unlocks when they land (update). */
    public final void startIntro() {
        // flipped set to true makes the first pass fly the tiles out of the mascot.
        flipped = true;
        loadLesson();
    }

    /** The key panel has slid in and its toggle turned: the next tap slides it away. */
    public final void onPanelShown() {
        flipped2 = true;
    }

    /** Banner ads only without premium (ScreenOwner.4's syncMusicState). */
    public final void restoreSettings() {
        if (((AndroidLauncher) activity).skuConfig.isPremium(app.platformType)) {
            navigator.hideBanner();
        } else {
            navigator.showBanner();
        }
    }

    /** On the first few launches the badge pops up above the back button, and 14 s later goes back (TaskDispatcher2 case 5) (ScreenOwner.4's showHint). */
    public final void finishSetup() {
        // appOpened is a numeric string: from the fourth launch on no hint runs, and a non-numeric
        // value throws NumberFormatException.
        if (Integer.parseInt(app.settings.appOpened) > 3) {
            return;
        }
        // Two tracks run in parallel. After 1.5 s the badge rises by the back button's height plus
        // 1 and settles 5 px back; meanwhile it jumps to 0.7, grows to full size, and 14 s later
        // task 5 runs.
        header_label_placeholder.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5F),
            Actions.moveBy(0.0F, header.getHeight() + 1.0F, 0.5F, Interpolation.pow2Out), Actions.delay(0.25F),
            Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.bounceOut)),
            Actions.sequence(Actions.delay(1.5F), Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.pow2Out),
                Actions.delay(14.0F), Actions.run(new TaskDispatcher2(5, this)))));
    }

    /** Tile styles: c/g lessons show their hard/soft rows in the soft style (ScreenOwner.3's updateTileStyles). */
    public final void updateTileStyles(boolean all) {
        // all=true gives every tile the normal syllable style. false restyles only tiles 3 to 8,
        // which in a 15-tile lesson are rows 1 and 2 (c, e, ce, c, i, ci for a c lesson), and
        // leaves the other tiles as they were.
        if (all) {
            for (int i = 0; i < syllableLabels.length; ++i) {
                syllableLabels[i].setStyle(app.isTablet ? skin.syllableStyleWide : skin.syllableStyle);
            }
        } else {
            for (int j = 0; j < 6; ++j) {
                syllableLabels[j + 3].setStyle(app.isTablet ? skin.softSyllableStyleWide : skin.softSyllableStyle);
            }
        }
    }

    @Override
    public final void dispose() {
        // disposed is set first, so listeners and loadLesson's timer skip work on a disposed
        // screen.
        disposed = true;
        starEffect.dispose();
        donutEffect.dispose();
        // Stops every tile clip that may be playing before the loader releases the sound assets.
        for (int i = 0; i < letterSounds.length; ++i) {
            if (letterSounds[i] != null) {
                letterSounds[i].stop();
            }
            if (phonicsSounds[i] != null) {
                phonicsSounds[i].stop();
            }
        }
        SpanishAudioLoader loader = app.assets;
        // Each vowel clip is unloaded only while isLoaded still reports it.
        for (int j = 0; j < loader.vowelLetters.length; ++j) {
            if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(loader.vowelLetters[j]), SpanishAudioLoader.audioExt, loader.assetManager)) {
                AssetLoadUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(loader.vowelLetters[j]), SpanishAudioLoader.audioExt, loader.assetManager);
            }
            if (AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.vowelLetters[j]), SpanishAudioLoader.audioExt, loader.assetManager)) {
                AssetLoadUtil.unload(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.vowelLetters[j]), SpanishAudioLoader.audioExt, loader.assetManager);
            }
        }
        // A blend lesson's extra clips go to showTrabadaSounds. The null check covers a dispose
        // before create has set a consonant.
        if (currentConsonant != null && currentConsonant.length() > 2) {
            loader.showTrabadaSounds(currentConsonant);
        }
        loader.showSpanishAbcSounds();
        loader.showLearnAssets();
        loader.unloadWaveSkin();
        skin.dispose();
        animator.dispose();
        loader.showPlayerAssets();
        // The stage goes last, after the assets its actors used.
        stage.dispose();
    }

    /** Per frame: effects, console, mascot, wave, drifting clouds and the tiles' fly passes (ScreenOwner.4's update). */
    @Override
    public final void update() {
        // The idle flag is raised once, when more than idleTimeout has passed since idleStartTime;
        // a zero timeout never raises it.
        if (!idleTriggered && System.nanoTime() - idleStartTime > idleTimeout && idleTimeout > 0L) {
            idleTriggered = true;
            idleStartTime = System.nanoTime();
        }
        float delta = Gdx.graphics.getDeltaTime();
        starAnimActor.act(delta);
        bottomTimer.act(delta);
        if (debugMode) {
            DebugPrinter.printTo(app, new StringBuilder().append(counterText), debugLabel);
        }
        actor.update();
        mascot.update();
        particleEffect.update();
        // The mascot sprite moves 0.05 px per frame, so its speed depends on the frame rate. Once
        // it is fully past the left edge, it restarts 100 px past the right edge.
        mascot.setPosition(mascot.getX() - 0.05F, mascot.getY());
        if (mascot.getX() <= -mascot.getWidth()) {
            mascot.setPosition(screenWidth + 100.0F, mascot.getY());
        }
        // headerIcon re-enters one width past the right edge, while the other two dividers
        // re-enter at the edge itself.
        headerIcon.setPosition(headerIcon.getX() - scrollSpeed, headerIcon.getY());
        if (headerIcon.getX() <= -headerIcon.getWidth()) {
            headerIcon.setPosition(screenWidth + headerIcon.getWidth(), headerIcon.getY());
        }
        donutAnim2.setPosition(donutAnim2.getX() - scrollSpeed, donutAnim2.getY());
        if (donutAnim2.getX() <= -donutAnim2.getWidth()) {
            donutAnim2.setPosition(screenWidth, donutAnim2.getY());
        }
        rightIcon.setPosition(rightIcon.getX() - scrollSpeed, rightIcon.getY());
        if (rightIcon.getX() <= -rightIcon.getWidth()) {
            rightIcon.setPosition(screenWidth, rightIcon.getY());
        }
        // Without a fly pass the frame ends here.
        if (!isAnimating) {
            return;
        }
        // Each live tile waits out its stagger, then advances by the frame delta, so one tile's
        // flight lasts 1 s. A 15-tile pass therefore takes 1 + 14 × 0.04 = 1.56 s.
        for (int i = 0; i < buttonCount; i++) {
            if (pulseTimers[i] > 0.0F) {
                pulseTimers[i] -= delta;
            }
            if (pulseTimers[i] <= 0.0F && letterProgress[i] < 1.0F) {
                letterProgress[i] += delta;
                // The eased progress picks both the point on the curve and its tangent. The tile
                // is centred on the point in coordinates relative to its parent group.
                letterDots.get(i).valueAt(dotPos.get(i), ProgressEase.apply(letterProgress[i], 0.0F));
                letterDots.get(i).derivativeAt(dotSplits.get(i), ProgressEase.apply(letterProgress[i], 0.0F));
                syllableLabels[i].setPosition(DelayedPosition.leftForCenter(syllableLabels[i], 2.0F, dotPos.get(i).x - syllableLabels[i].getParent().getX()),
                    dotPos.get(i).y - syllableLabels[i].getParent().getY() - syllableLabels[i].getHeight() / 2.0F);
                // The outward pass grows tiles from 0 to full size. The return pass shrinks them
                // with a 0.2-offset ease and tilts them by 10 − progress degrees.
                if (flipped) {
                    syllableLabels[i].setScale(ProgressEase.apply(letterProgress[i], 0.0F));
                } else {
                    syllableLabels[i].setScale(1.0F - ProgressEase.apply(letterProgress[i], 0.2F));
                    syllableLabels[i].setRotation(10.0F - letterProgress[i]);
                }
            }
            // The last tile starts last, so when it reaches 1 every earlier tile has too.
            // Subtracting 1 leaves each tile a remainder smaller than one frame's delta rather
            // than zero.
            if (i == buttonCount - 1 && letterProgress[buttonCount - 1] >= 1.0F) {
                for (int j = 0; j < buttonCount; j++) {
                    letterProgress[j] -= 1.0F;
                }
                // Resets the stagger for the next pass: 0.04 s per tile.
                for (int j = 0; j < 20; j++) {
                    pulseTimers[j] = 0.04F * j;
                }
                isAnimating = false;
                // End of an outward pass: input unlocks, the tiles lose their tilt and the next
                // pass will be a return.
                if (flipped) {
                    inputLocked = false;
                    flipped = false;
                    actor.playAnimation(0, 1);
                    navRightButton.setDisabled(false);
                    for (int a = 0; a < buttonCount; a++) {
                        syllableLabels[a].setRotation(0.0F);
                    }
                } else {
                    // End of a return pass: the tiles are hidden, and loadLesson loads the new
                    // consonant and starts the outward pass 1 s later.
                    for (int a = 0; a < buttonCount; a++) {
                        syllableLabels[a].setScale(0.0F);
                    }
                    flipped = true;
                    loadLesson();
                }
                // Curves are rebuilt for the direction just set, so they are ready when
                // isAnimating turns true again.
                updateConstraints();
            }
        }
    }

    @Override
    public final void render() {
        // stage.act runs all queued actions, including the auto-play step chains and the fades.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
        // Finishes any assets still queued before drawing resumes.
        app.assets.assetManager.update();
        app.assets.assetManager.finishLoading();
    }

    @Override
    public final void resize(final int width, final int height) {
        // The FitViewport rescales the design-size world to the new window, letterboxing where the
        // aspect ratio differs.
        stage.getViewport().update(width, height);
    }

    @Override
    public final void fromMainActivity(final int code) {
        // Codes from the activity: 8014 preloads ads without premium, 8010 leaves, 8012 and 8008
        // close the tutorial dialog with result 8013, 8011 shows the buy prompt, and 8009 pauses
        // auto-play if it is running.
        if (code == 8014 && !app.launcher.skuConfig.isPremium(app.platformType)) {
            app.ads.preload();
        }
        if (code == 8010) {
            goBack();
        }
        if (code == 8012 || code == 8008) {
            app.getTutorialSkin().closeWithResult(8013);
        }
        if (code == 8011) {
            loader.showPrompt(app.strings.translate(app.languageIndex, "buyPremiumVersion"));
        }
        // The same pause path as the play button's first branch, without the click sound.
        if (code == 8009 && state == lastState) {
            pauseMenu.setPause(true);
            state = firstPauseState;
            blinkLabel(true);
            actor.playAnimation(0, 1);
            updateButtons();
        }
    }

    /** A consonant key: its syllables replace the current ones (the old tiles fly into the mascot first). Locked keys show the premium banner. */
    public final class LetterKeyTouchListener extends ClickListener {
        public final int index;

        public LetterKeyTouchListener(int index) {
            this.index = index;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // The key only presses in when a switch would be accepted: idle, unlocked, and a
            // consonant other than the current one.
            if (state != lastState && state != firstPauseState && !inputLocked && !currentConsonant.equalsIgnoreCase(consonants[index])) {
                letterLabels[index].addAction(Actions.scaleTo(0.9F, 0.9F));
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The same refusal rule applies on release, so pressing the current consonant again
            // does nothing.
            if (state == lastState || state == firstPauseState || inputLocked || disposed || currentConsonant.equalsIgnoreCase(consonants[index])) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            // A locked key without premium opens the premium banner and undoes the key's press
            // scale.
            if (!app.launcher.skuConfig.isPremium(app.platformType) && index > choiceThreshold) {
                super.touchUp(event, x, y, pointer, button);
                hud.animateShow(true);
                letterLabels[index].addAction(Actions.scaleTo(1.0F, 1.0F));
                return;
            }
            // Locks input until the new lesson's outward pass lands in update.
            inputLocked = true;
            // The outgoing lesson's clips go to the loader by their kind: showConsonantSyllables
            // for one- or two-letter consonants, showTrabadaSounds for blends. activeLetterIndex
            // still points to the old key here, so this must run before it is updated.
            if (consonants[activeLetterIndex].length() <= 2) {
                app.assets.showConsonantSyllables(currentConsonant);
            } else {
                app.assets.showTrabadaSounds(currentConsonant);
            }
            // currentConsonant and activeLetterIndex both change before the return pass, so the
            // loadLesson call at its end reads the new key.
            currentConsonant = consonants[index];
            highlightChoice(index);
            activeLetterIndex = index;
            tapSound.play();
            navRightButton.setDisabled(true);
            actor.clearActions();
            // After the key springs back, the star effect starts and the return pass begins.
            // flipped is false at this point, because input only unlocks after an outward pass, so
            // update flies the old tiles into the mascot.
            letterLabels[index].addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.pow2Out), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    starEffect.start();
                    actor.playAnimation(7, 1);
                    actor.setExpression(0);
                    if (!isAnimating) {
                        isAnimating = true;
                    }
                }
            })));
            super.touchUp(event, x, y, pointer, button);
        }
    }

    /** A syllable tile: plays its letter name or phonics sound, shapes the mouth; every fifth tap is a progress point (ScreenOwner.4). */
    public final class AnswerKeyTouchListener extends ClickListener {
        public final int index;

        public AnswerKeyTouchListener(int index) {
            this.index = index;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Tiles press in whenever auto-play is not running, so they also respond while paused.
            if (state != lastState && !inputLocked && !disposed) {
                syllableLabels[index].addAction(Actions.scaleTo(0.9F, 0.9F));
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // A tap is ignored while the key panel is panning, while playing, or while another
            // tap's clip is still running.
            if (scrollPane.isPanning() || disposed || state == lastState || inputLocked) {
                super.touchUp(event, x, y, pointer, button);
                return;
            }
            inputLocked = true;
            actor.clearActions();
            final int tile = index;
            // Row of the tapped tile: with 20 tiles, tile 11 / 4 gives row 2, so tile 8 is faded
            // in when the row changes.
            int group = tile / columnCountOf();
            if (playIndex != group) {
                playIndex = group;
                fadeInTile(syllableLabels[group * columnCountOf()], 0.2F);
            }
            actor.playAnimation(6, currentScale == normalSpeed ? 0 : 1);
            syllableLabels[tile].addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.elastic), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    String text = syllableLabels[tile].getText().toString().toLowerCase();
                    boolean spain = app.settings.language.equalsIgnoreCase("0");
                    // In language "0" the ce and ci syllables play their own clips when loaded;
                    // every other tile follows hintsOn.
                    if (text.equals("ce") && spain && ceSoundActor != null) {
                        ceSoundActor.play();
                    } else if (text.equals("ci") && spain && ciSound != null) {
                        ciSound.play();
                    } else if (hintsOn) {
                        phonicsSounds[tile].play();
                    } else {
                        letterSounds[tile].play();
                    }
                    progressScore += 0.2F;
                    // With letter names, the tile h passes "hh" to changeMouth; every other tile
                    // passes its own text.
                    actor.changeMouth(text.equals("h") && !hintsOn ? "hh" : syllableLabels[tile].getText().toString(), MainScreen.fontFactory.mouthDuration());
                }
            }), Actions.delay(0.5F), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    // The point check and the unlock wait 0.5 s after the clip starts, so a new
                    // tap cannot start a clip during that time.
                    if (progressScore >= 1.0F) {
                        advanceProgress(1);
                        progressScore = 0.0F;
                    }
                    actor.playAnimation(0, 1);
                    inputLocked = false;
                }
            })));
            super.touchUp(event, x, y, pointer, button);
        }
    }

    /** Tiles per row: 3 for 15 tiles, 4 for 20. */
    public final int columnCountOf() {
        return buttonCount == 20 ? 4 : 3;
    }
    /**
     * Loads the selected consonant's clips, lays out and labels its tiles, and 1 s later starts
     * the outward fly pass. One- and two-letter consonants get 15 tiles and blends get 20.
     * finishLoading must complete before the assetManager.get calls, and layoutTiles must run
     * before updateConstraints reads the slots.
     */
    public final void loadLesson() {
        bottomTimer.effect.start();
        if (!disposed) {
            // endEffect is stopped after 1 s; no timer is scheduled once the screen is disposed.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    if (endEffect != null) {
                        endEffect.stop();
                    }
                }
            }, 1.0F);
        }

        // The tile count comes from consonants[activeLetterIndex], while the names come from
        // currentConsonant; callers set both to the same key before calling.
        String consonant = consonants[activeLetterIndex];
        if (consonant.length() <= 2) {
            buttonCount = 15;
            SpanishAudioLoader loader = app.assets;
            String name = currentConsonant;
            MainScreen loaderApp = loader.game;
            String[] loaderVowels = loader.vowels;
            System.out.println("loadOneConsonantAndFiveSyllables: " + name);
            // The loader keeps the lower-cased name, and every branch below compares against it.
            loader.currentSyllable = name.toLowerCase();

            // letter name
            if (loader.currentSyllable.equalsIgnoreCase("el")) {
                // Each clip is queued only if it is not already loaded, so clips shared with an
                // earlier lesson are not queued twice.
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/l"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/l"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("es")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/s"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/s"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("en")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/n"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/n"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("gue")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/g"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/g"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("qué")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/q"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/q"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else {
                StringBuilder path = new StringBuilder(SpanishAudioLoader.soundDir);
                path.append("/abc/").append(name).append("");
                if (!AssetLoadUtil.isLoaded(path, SpanishAudioLoader.audioExt, loader.assetManager)) {
                    StringBuilder loadPath = new StringBuilder(SpanishAudioLoader.soundDir);
                    loadPath.append("/abc/").append(name).append("");
                    AssetLoadUtil.load(loadPath, SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            }

            // letter sound
            if (loader.currentSyllable.equalsIgnoreCase("el")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/l"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/l"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("es")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/s"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/s"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("en")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/n"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/n"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("ny")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/ny"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/ny"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("gue")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/g"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/g"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("qué")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/q"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/q"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if ((loader.currentSyllable.equalsIgnoreCase("ll") || loader.currentSyllable.equalsIgnoreCase("y")) && loaderApp.settings.language.equalsIgnoreCase("2")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/ar/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/ar/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("c") && loaderApp.settings.language.equalsIgnoreCase("0")) {
                // For c in language "0", both the regional and the common phonics clips are
                // queued, plus the s clip.
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/s"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/s"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("z") && loaderApp.settings.language.equalsIgnoreCase("0")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("w") && loaderApp.settings.language.equalsIgnoreCase("0")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/es/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("g")) {
                // g also queues the j phonics clip, which setTileLetters assigns to cSound.
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/j"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/j"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (loader.currentSyllable.equalsIgnoreCase("c")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/s"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/s"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            } else if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(loader.currentSyllable).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
            }

            // contains("c") also matches ch, so ch lessons in language "0" queue the ce and ci
            // clips as well.
            if (name.contains("c") && loaderApp.settings.language.equalsIgnoreCase("0")) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/es/ce"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/es/ce"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/es/ci"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/es/ci"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            }

            // syllables
            int i = 0;
            // One syllable clip per vowel, with the folder chosen by the same language rules as
            // the letter clips.
            while (i < 5) {
                if (loader.currentSyllable.equalsIgnoreCase("el")) {
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("l"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("l"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                } else if (loader.currentSyllable.equalsIgnoreCase("es")) {
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("s"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("s"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                } else if (loader.currentSyllable.equalsIgnoreCase("en")) {
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("n"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("n"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                } else if (loader.currentSyllable.equalsIgnoreCase("gue")) {
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/gue"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/gue"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/gui"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/gui"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                } else if (loader.currentSyllable.equalsIgnoreCase("qué")) {
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/qué"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/qué"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/quí"), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/quí"), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                } else if ((name.contains("ll") || name.contains("y")) && loaderApp.settings.language.equalsIgnoreCase("2")) {
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/ar/").append(loader.currentSyllable).append(loaderVowels[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/ar/").append(loader.currentSyllable).append(loaderVowels[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                } else if (name.contains("z") && loaderApp.settings.language.equalsIgnoreCase("0")) {
                    if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/es/").append(loader.currentSyllable).append(loaderVowels[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                        AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/es/").append(loader.currentSyllable).append(loaderVowels[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                    }
                } else if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(loader.currentSyllable).append(loaderVowels[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(loader.currentSyllable).append(loaderVowels[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                i++;
            }

            // Blocks until every queued clip is in, because setTileLetters fetches them with
            // assetManager.get.
            app.assets.assetManager.finishLoading();
            // Layout, sizing, curves and then texts: the curves read the new slots, and
            // setTileLetters re-registers the tile listeners.
            this.layoutTiles(3);
            setupKeys(15);
            this.updateConstraints();
            setTileLetters(currentConsonant);

        } else if (consonant.length() > 2) {
            buttonCount = 20;
            SpanishAudioLoader loader = app.assets;
            String[] letters = loader.consonantLetters;
            System.out.println("loadBCDFGPTRL: ");
            // Blend lessons queue the name and phonics clips of every letter in
            // loader.consonantLetters.
            for (int i = 0; i < letters.length; i++) {
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(letters[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/abc/").append(letters[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(letters[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/phonics/").append(letters[i]).append(""), SpanishAudioLoader.audioExt, loader.assetManager, Sound.class);
                }
            }

            SpanishAudioLoader blendLoader = app.assets;
            String name = currentConsonant;
            String[] blendVowels = blendLoader.vowelLetters;
            System.out.println("loadTrabadasBlaCla: " + name);
            for (int i = 0; i < 5; i++) {
                // Syllable clips use the first two letters followed by each of the loader's vowel
                // letters; for bla that is bl plus each vowel.
                if (!AssetLoadUtil.isLoaded(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(name.substring(0, 2)).append(blendVowels[i]).append(""), SpanishAudioLoader.audioExt, blendLoader.assetManager)) {
                    AssetLoadUtil.load(new StringBuilder(SpanishAudioLoader.soundDir).append("/sukukata/").append(name.substring(0, 2)).append(blendVowels[i]).append(""), SpanishAudioLoader.audioExt, blendLoader.assetManager, Sound.class);
                    System.out.println(new StringBuilder("----loadTrabadasBlaCla sukukata: ").append(blendLoader.consonantLetters[i]));
                }
            }

            app.assets.assetManager.finishLoading();
            // Four columns of five rows fill all 20 slots.
            this.layoutTiles(4);
            setupKeys(20);
            this.updateConstraints();

            String syllable = currentConsonant;
            charCounter = 0;
            columnCount = 4;
            rowCounter = 0;
            // each row of four: first consonant, second consonant, vowel, blended syllable
            for (int i = 0; i < buttonCount; i++) {
                // Listeners are cleared first, so a tile reused from an earlier lesson does not
                // react twice to one tap.
                this.syllableLabels[i].clearListeners();
                this.syllableLabels[i].setName(String.valueOf(i));
                this.syllableLabels[i].addListener(new AnswerKeyTouchListener(i));

                // Row start index: i = 13 gives 12, so tile 13 is the second letter of row 3.
                int button = i / 4 * 4;
                if (i == button) {
                    // The first two tiles of a row take the first and second letters of the blend,
                    // with their clips fetched through AssetFactory.get from the letter's /abc and
                    // /phonics names.
                    this.syllableLabels[i].setText(syllable.substring(0, 1));
                    this.letterSounds[i] = AssetFactory.get(this.app, new StringBuilder(this.app.getSoundDirectory()).append("/abc/")
                            .append(syllable.substring(0, 1).toLowerCase()), this.app.assets.assetManager, Sound.class);
                    this.phonicsSounds[i] = AssetFactory.get(this.app, new StringBuilder(this.app.getSoundDirectory()).append("/phonics/")
                            .append(syllable.substring(0, 1).toLowerCase()), this.app.assets.assetManager, Sound.class);
                } else if (i == button + 1) {
                    this.syllableLabels[i].setText(syllable.substring(1, 2));
                    this.letterSounds[i] = AssetFactory.get(this.app, new StringBuilder(this.app.getSoundDirectory()).append("/abc/")
                            .append(syllable.substring(1, 2).toLowerCase()), this.app.assets.assetManager, Sound.class);
                    this.phonicsSounds[i] = AssetFactory.get(this.app, new StringBuilder(this.app.getSoundDirectory()).append("/phonics/")
                            .append(syllable.substring(1, 2).toLowerCase()), this.app.assets.assetManager, Sound.class);
                } else if (i == button + 2) {
                    this.syllableLabels[i].setText(vowels[this.rowCounter]);
                    this.letterSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/abc/" +
                            vowels[this.rowCounter].toLowerCase() + this.app.getAudioExtension(), Sound.class);
                    this.phonicsSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/phonics/" +
                            vowels[this.rowCounter].toLowerCase() + this.app.getAudioExtension(), Sound.class);
                    // rowCounter moves on at the vowel tile, so the blended tile after it reads
                    // vowels[rowCounter − 1]: for bra, row 1 shows b, r, e, bre.
                    this.rowCounter++;
                } else {
                    // Blended tile: both clip slots get the same syllable clip.
                    this.syllableLabels[i].setText(syllable.substring(0, 1) + syllable.substring(1, 2) + vowels[this.rowCounter - 1]);
                    this.letterSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/sukukata/" +
                            syllable.substring(0, 1) + syllable.substring(1, 2) + vowels[this.rowCounter - 1].toLowerCase() + this.app.getAudioExtension(), Sound.class);
                    this.phonicsSounds[i] = this.app.assets.assetManager.get(this.app.getSoundDirectory() + "/sukukata/" +
                            syllable.substring(0, 1) + syllable.substring(1, 2) + vowels[this.rowCounter - 1].toLowerCase() + this.app.getAudioExtension(), Sound.class);
                }
                if (this.uppercase) {
                    String upper = this.syllableLabels[i].getText().toString().toUpperCase();
                    this.syllableLabels[i].setText(upper);
                } else {
                    String lower = this.syllableLabels[i].getText().toString().toLowerCase();
                    this.syllableLabels[i].setText(lower);
                }
            }
            this.counterText = this.app.buildAssetReport();
        }
        // A tap may have left playIndex on another row; tile 0 is faded in again and playIndex
        // returns to 0.
        if (this.playIndex != 0) { this.fadeInTile(this.syllableLabels[0], 0.2f); this.playIndex = 0; }
        // c and g lessons use the soft style on tiles 3–8, and every other lesson resets all tiles
        // to the normal style.
        if (this.letterLabels[this.activeLetterIndex].getText().toString().toLowerCase().equalsIgnoreCase("c") || this.letterLabels[this.activeLetterIndex].getText().toString().toLowerCase().equalsIgnoreCase("g")) {
            this.updateTileStyles(false);
        } else {
            this.updateTileStyles(true);
        }
        // The outward pass starts 1 s later through the mascot actor's actions, with animation 7
        // and expression 23 set as the tiles fly out.
        this.actor.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                actor.playAnimation(7, 1);
                actor.setExpression(23);
                isAnimating = true;
            }
        })));
    }
}
