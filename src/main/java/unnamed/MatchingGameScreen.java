/*
 * Runs a pair-matching game on a libGDX stage. create loads sounds and an atlas, parses the saved
 * best-time string into bestScores, builds the backdrop, buttons, level-card menu, progress ring
 * and particles, and routes input through a multiplexer. A chosen level reaches createTheGame,
 * which fills tileTable with two shuffled copies of each name for that level and adds a tap
 * handler to each tile. The ring is then started with maxTiles, and startTimer runs when the ring
 * completes or is tapped. render turns wall-clock nanoseconds into whole seconds on timerState,
 * pause and resume freeze and restart both the ring and the timer, and a finished board is
 * compared with the stored best and written back by saveScores. State is shared through public
 * fields with the listener and runnable classes, and inputEnabled is the main gate that keeps taps
 * on menu, buttons and tiles from overlapping.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class MatchingGameScreen extends BaseScreen
{
  public BitmapFont digitalFont;
  public Image tableBackground;
  public Image sunburst;
  /**
   * This maps a level number kept as a string ("1", "2", …) to a best time in seconds, also kept
   * as a string. A value of "0" counts as no record, so any finishing time replaces it.
   */
  public HashMap<String, String> bestScores;
  public Array<LevelCard> levelCards;
  public Table badgeTable;
  public Image gradientBackground;
  public Group gameLayer;
  /**
   * tileColumns and rows count the 480-unit background tiles needed to cover the world width and
   * height. Both are rounded up.
   */
  public int tileColumns;
  public int rows;
  public String[] cardNames;
  public Image sunburstIn;
  public Group menuGroup;
  public Group overlayGroup;
  public Image panelBox;
  public Array<BitmapFont> fonts;
  public TextButton timerLabel;
  public Image whiteBox;
  public TextButton chooseLevelButton;
  public ImageButton newGameButton;
  public TextButton cancelButton;
  public BitmapFont cancelFont;
  public ProgressRing progressBar;
  /**
   * This is the in-game stopwatch. render advances it, and its owner field points back to this
   * screen so that elapsedSeconds can be written.
   */
  public TimerState timerState;
  public TextButton premiumLabel;
  public Image headerBox;
  public MainScreen app;
  public Container<Actor> actorLayout;
  public Stage stage;
  public Skin skinAtlas;
  public ImageButton backButton;
  public MessageTable startGameLabel;
  public InputAdapter keyListener;
  public BuyPremiumScreen premiumScreen;
  public InputMultiplexer stageInput;
  public String[] extraNames;
  public AssetHolder assetManager;
  public String[] tileNames;
  public Sound clickSound;
  /**
   * The level is one-based: level n uses levelCards index n - 1. Methods that index with it need a
   * value from 1 to levelCards.size.
   */
  public int currentLevel;
  public AdsController analytics;
  public String[] level1Names;
  public BillingInterface androidLauncher;
  public float screenWidth;
  public String[] level2Names;
  public float screenHeight;
  public String[] level3Names;
  public Label debugLabel;
  public String[] level4Names;
  public Array<CardActor> tiles;
  public String debugText;
  public Table tileTable = new Table();
  /**
   * Most handlers check this flag before acting and clear it while an animation runs. startTimer,
   * disableTiles, the menu fade-in and message 8002 set it back to true.
   */
  public boolean inputEnabled;
  /**
   * createTheGame sets this to 5, 10, 15 or 20 for levels 1 to 4, and animateProgressBar passes it
   * to progressBar.start.
   */
  public int maxTiles;
  public boolean debugMode;
  /**
   * These are the tiles revealed in the current turn. disableTiles turns them face down again and
   * empties the list.
   */
  public Array<CardActor> selectedTiles;
  public ImageButton rotateButton;
  /**
   * render copies the timer's whole-second count here. The tile handler compares it with the
   * stored best once the board is complete.
   */
  public int elapsedSeconds;
  public ImageButton settingsButton;
  /**
   * When this is true at the end of the ring's intro pulse, startGameLabel is shown once and the
   * flag is cleared.
   */
  public boolean waitingForRestart;
  /**
   * rotateButton flips this flag. Its current value chooses the spin direction and whether the
   * side buttons are shown or hidden.
   */
  public boolean rotated;
  /**
   * disableTiles sets this so that repeat calls return early. createTheGame clears it, and so does
   * the tile handler when one tile is already selected.
   */
  public boolean gameOver;
  public ImageButton deleteButton;
  /**
   * saveScores reuses this buffer to serialise bestScores back into the "level-seconds^…" form.
   */
  public StringBuilder scoreBuilder;
  /**
   * This is parsed from settings.uiLanguage. A value of 0 passes 3 as translate's first argument,
   * and any other value passes 0.
   */
  public int variant;
  public Group confetti;
  public boolean exiting;
  public Group topGroup;
  public ImageButton soundToggle;
  public Array<ParticleEffectActor> starParticles;
  public GameSettings2 adManager;
  public Group particleGroup;
  public Image shadowBox;
  public Array<ParticleEffectActor> confetti1;
  public Image officeBox;
  /**
   * The confetti effects take these colours in turn, with index v % length.
   */
  public Color[] confettiColors;
  public Image groundBar;

  @Override
  public final void create()
  {
    BillingInterface launcher = this.androidLauncher;
    Array<LevelCard> levelCards = this.levelCards;
    String[] arrCardNames = this.cardNames;
    Array<BitmapFont> fonts = this.fonts;
    MainScreen app = this.app;
    // Integer.parseInt throws NumberFormatException if uiLanguage is not a decimal integer, which
    // would abort create before anything is built.
    this.variant = Integer.parseInt(app.settings.uiLanguage);
    System.out.println("232h: " + MatchingGameScreen.class.getSimpleName());
    // The atlas is queued only when it is not already loaded, so re-entering the screen does not
    // queue it twice. The finishLoading call that follows blocks until it is ready.
    if (!app.assets.assetManager.isLoaded("skin/randomobjects.pack", TextureAtlas.class)) {
      app.assets.assetManager.load("skin/randomobjects.pack", TextureAtlas.class);
    }
    // Each sound path is the sound directory plus a suffix. When a sound is not yet loaded,
    // MemoryBlockTypeAdapter.logWithReflection is called with the same arguments. dispose checks
    // the same nine suffixes and unloads them, so the two lists must stay in step.
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/yay", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/yay", app, app.assets.assetManager, Sound.class);
    }
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/wrong", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/wrong", app, app.assets.assetManager, Sound.class);
    }
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/shuffle1", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/shuffle1", app, app.assets.assetManager, Sound.class);
    }
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/popNotMatch", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/popNotMatch", app, app.assets.assetManager, Sound.class);
    }
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/correct", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/correct", app, app.assets.assetManager, Sound.class);
    }
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/completeGame", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/completeGame", app, app.assets.assetManager, Sound.class);
    }
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/highScore", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/highScore", app, app.assets.assetManager, Sound.class);
    }
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/misc/cheers", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/misc/cheers", app, app.assets.assetManager, Sound.class);
    }
    if (!AssetChecker.isLoaded(new StringBuilder(app.getSoundDirectory()), "/misc/funnyYay", app, app.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(app.getSoundDirectory()), "/misc/funnyYay", app, app.assets.assetManager, Sound.class);
    }
    // finishLoading blocks until every queued asset is loaded, so the skin, atlas regions and
    // click sound requested below can be read at once.
    app.assets.assetManager.finishLoading();
    this.skinAtlas = app.assets.loadSkinNeo();
    this.gameLayer = new Group();
    // debugMode is true for any showConsole value except "0", compared without case. It decides
    // whether debugLabel is added to the stage and whether update writes debug text.
    if (app.settings.showConsole.equalsIgnoreCase("0")) {
      this.debugMode = false;
    } else {
      this.debugMode = true;
    }
    this.variant = Integer.parseInt(app.settings.uiLanguage);
    // Saved scores look like "1-45^2-0^3-120^4-0": entries are split on '^' and each entry on '-'.
    // That example gives {"1":"45","2":"0","3":"120","4":"0"}. An entry with no '-' makes the [1]
    // lookup throw ArrayIndexOutOfBoundsException, and a repeated level key keeps the last value.
    String[] arrString = app.gameSettings.scores.split("\\^");
    System.out.println("gameMatcher: " + app.gameSettings.scores);
    this.bestScores = new HashMap<>();
    for (int i10 = 0; i10 < arrString.length; ++i10) {
      String[] arrString6 = arrString[i10].split("-");
      this.bestScores.put(arrString6[0], arrString6[1]);
    }
    for (Map.Entry<String, String> entry : this.bestScores.entrySet()) {
    	Concat.appendAndPrint(new StringBuilder("KeyX = ").append(entry.getKey()).append(", ValueX = "), entry.getValue(), System.out);
    }
    // This AssetHolder's skin supplies the regions for the level cards below and for the game
    // tiles in createTheGame. dispose releases its skin and pack.
    this.assetManager = new AssetHolder(app);
    SkinFactory skinFactory = app.skinFactory;
    // The SkinFactory is cached on app, so it is built once and shared by later screens. Its
    // drawables and button styles are used below.
    if (skinFactory == null) {
      skinFactory = new SkinFactory(app);
      app.skinFactory = skinFactory;
    }
    float viewWidth = MainScreen.designWidth;
    float viewHeight = MainScreen.designHeight;
    // A FitViewport keeps the design aspect ratio with letterboxing. The world width and height
    // read back from it are the design size used for all the layout below.
    this.stage = new Stage(new FitViewport(viewWidth, viewHeight));
    app.assets.assetManager.finishLoading();
    Viewport viewport = this.stage.getViewport();
    this.screenWidth = viewport.getWorldWidth();
    this.screenHeight = viewport.getWorldHeight();
    PopupDialog popupDialog = new PopupDialog(app);
    // For a world of 800 x 480, 800/480 ≈ 1.67 rounds up to 2 columns and 480/480 = 1 gives 1 row.
    this.tileColumns = (int)Math.ceil((double)(this.screenWidth / 480.0F));
    this.rows = (int)Math.ceil((double)(this.screenHeight / 480.0F));
    Effects.applyTint(0.0f, 0.0f, 0.0f, 0.0f, this.shadowBox = new Image(skinFactory.whiteDrawable));
    this.shadowBox.setSize(0.0f, 0.0f);
    Image officeBoxLocal = new Image(app.skin.getDrawable("boxWhite"));
    this.officeBox = officeBoxLocal;
    officeBoxLocal.setColor(Color.valueOf("7fd4ff"));
    this.officeBox.setSize(this.stage.getViewport().getWorldWidth(), this.stage.getViewport().getWorldHeight());
    this.officeBox.setPosition(0.0f, 0.0f);
    Image headerBoxLocal = new Image(app.skin.getDrawable("boxWhite"));
    this.headerBox = headerBoxLocal;
    headerBoxLocal.setColor(Color.valueOf("a6c198"));
    this.headerBox.setSize(300.0f, !app.isTablet ? 100.0f : 56.0f);
    Actor header = this.headerBox;
    header.setPosition(this.screenWidth / 2.0f - header.getWidth() / 2.0f, 0.0f);
    Image gradient = new Image(app.skin.getRegion("gradationBG"));
    this.gradientBackground = gradient;
    gradient.setColor(Color.valueOf("00acff"));
    // Align.center is 1 in libGDX, so scaling and rotation of this image pivot on its middle. The
    // same value is passed to setOrigin throughout this class.
    this.gradientBackground.setOrigin(1);
    // The image is 40 units larger than the world, so once centred it overhangs each edge by 20.
    this.gradientBackground.setSize(this.screenWidth + 40.0f, this.screenHeight + 40.0f);
    Image gradientLocal = this.gradientBackground;
    gradientLocal.setPosition(ActorAlignX.alignX(gradientLocal, 2.0f, this.stage.getViewport().getWorldWidth() / 2.0f), this.stage.getViewport().getWorldHeight() / 2.0f - this.gradientBackground.getHeight() / 2.0f);
    Image ground = new Image(MainScreen.atlas.getRegion("landMultiPurpose"));
    this.groundBar = ground;
    ground.setColor(Color.valueOf("89d9fe"));
    this.groundBar.setSize(this.stage.getViewport().getWorldWidth(), 64.0f);
    this.groundBar.setPosition(0.0f, 0.0f);
    Actor boat = new Image(MainScreen.atlas.getDrawable("boat"));
    float groundY = this.groundBar.getY();
    boat.setPosition(0.0f, this.groundBar.getHeight() + groundY - 10.0f);
    // A null interpolation means linear motion. The boat drifts to screenWidth + 100 over 200 s,
    // jumps back to x = -500 at once, and repeats forever.
    boat.addAction(Actions.forever(Actions.sequence(Actions.moveTo(this.screenWidth + 100.0f, boat.getY(), 200.0f, null), Actions.moveTo(-500.0f, boat.getY()))));
    Image palmTree = new Image(MainScreen.atlas.getDrawable("islandPalmTree"));
    palmTree.setPosition(ActorMath.leftOf(palmTree, this.screenWidth, 40.0f) - MainScreen.getMaxScreenDimension(), 30.0f);
    Image tent = new Image(MainScreen.atlas.getDrawable("tent"));
    tent.setPosition(ActorAlignY.computeAlign(tent, palmTree.getX(), 20.0f), palmTree.getY() + 10.0f);
    Image tableBackgroundLocal = this.tableBackground = new Image(app.skin.getDrawable("boxWhite"));
    Effects.applyTintHex(MainScreen.fontFactory, "ffdfd9", 1.0f, tableBackgroundLocal);
    this.tableBackground.setSize(this.screenWidth + 40.0f, this.screenHeight + 40.0f);
    Image backgroundLocal = this.tableBackground;
    backgroundLocal.setPosition(ActorAlignX.alignX(backgroundLocal, 2.0f, this.screenWidth / 2.0f), this.screenHeight / 2.0f - this.tableBackground.getHeight() / 2.0f);
    Image whiteBoxLocal = new Image(app.skin.getDrawable("boxWhite"));
    this.whiteBox = whiteBoxLocal;
    whiteBoxLocal.setColor(Color.WHITE);
    this.whiteBox.setSize(this.screenWidth + 40.0f, this.screenHeight + 40.0f);
    Actor whiteLocal = this.whiteBox;
    float halfWidth = this.screenWidth / 2.0f;
    whiteLocal.setPosition(ActorAlignX.alignX(this.tableBackground, 2.0f, halfWidth), this.screenHeight / 2.0f - this.tableBackground.getHeight() / 2.0f);
    Image sunburstLocal = new Image(app.skin.getDrawable("sunburst"));
    this.sunburst = sunburstLocal;
    float sunburstX = ActorAlignX.alignX(sunburstLocal, 2.0f, this.screenWidth / 2.0f);
    float halfHeight = this.screenHeight / 2.0f;
    AlignHelper.setCenteredPosition(this.sunburst, 2.0f, halfHeight, sunburstLocal, sunburstX);
    this.sunburst.setOrigin(1);
    Effects.applyTintHex(MainScreen.fontFactory, "ffbaad", 1.0f, this.sunburst);
    // With the centre origin set above, scaling by 3 spreads the sunburst equally in every
    // direction from the screen middle.
    this.sunburst.setScale(3.0f);
    // Every font created in create is added to fonts, because dispose releases fonts by iterating
    // that list.
    fonts.add(this.digitalFont = TextHelper.createPlainFont(22, 1.0f, Color.valueOf("4a623d")));
    TextButton.TextButtonStyle timerStyle = new TextButton.TextButtonStyle();
    timerStyle.font = this.digitalFont;
    timerStyle.fontColor = Color.valueOf("faf5ec");
    timerStyle.up = MainScreen.atlas.getDrawable("digitalTimerBG");
    (this.timerLabel = new TextButton("00", timerStyle)).setTransform(true);
    this.timerLabel.setScale(1.0f);
    this.timerLabel.setOrigin(1);
    this.timerLabel.getLabelCell().pad(10.0f);
    TextButton timer = this.timerLabel;
    timer.setPosition(ActorPositioner.centerX(timer, 2.0f, this.screenWidth / 2.0f), !app.isTablet ? 60.0f : 40.0f);
    this.timerLabel.addListener(new TimerClickListener());
    BitmapFont plankFont = TextHelper.createPlainFont(20, 1.0f, Color.valueOf("471e0d"));
    fonts.add(plankFont);
    TextButton.TextButtonStyle plankStyle = new TextButton.TextButtonStyle();
    plankStyle.font = plankFont;
    plankStyle.fontColor = Color.valueOf("fef2d5");
    plankStyle.up = this.skinAtlas.getDrawable("recWoodenPlank");
    // Touch is disabled so the plank works only as a heading. Its starting y is screenHeight, just
    // above the top edge, and showBadges(…, true) slides it down.
    String langText = app.strings.translate(this.variant == 0 ? 3 : 0, "chooseLevel");
    (this.chooseLevelButton = new TextButton(langText, plankStyle)).setTouchable(Touchable.disabled);
    this.chooseLevelButton.pack();
    TextButton chooseLevel = this.chooseLevelButton;
    chooseLevel.setPosition(ActorPositioner.centerX(chooseLevel, 2.0f, this.screenWidth / 2.0f), this.screenHeight);
    int premiumSize = !app.isTablet ? 20 : 18;
    BitmapFont premiumFont = TextHelper.createFont(premiumSize, "ttf/MilkyNice.ttf");
    fonts.add(premiumFont);
    TextButton.TextButtonStyle premiumStyle = new TextButton.TextButtonStyle();
    premiumStyle.font = premiumFont;
    premiumStyle.up = MainScreen.atlas.getDrawable("rounded15");
    (this.premiumLabel = new TextButton("Premium Only", premiumStyle)).setColor(Color.GOLD);
    TextButton premium = this.premiumLabel;
    // The label starts fully below the bottom edge, at y = minus its height. CardTouchListener
    // slides it into view when a locked level is tapped.
    premium.setPosition(ActorPositioner.centerX(premium, 2.0f, this.screenWidth / 2.0f), -this.premiumLabel.getHeight());
    this.premiumLabel.getLabelCell().pad(-15.0f);
    Actor crescent = new Image(MainScreen.atlas.getDrawable("crescent"));
    crescent.setPosition(40.0f, this.screenHeight - crescent.getHeight() - 40.0f);
    // AssetManager.get requires the click sound to be loaded already. It throws if the sound was
    // never queued and finished.
    this.clickSound = app.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
    (this.backButton = new ImageButton(skinFactory.backStyle)).setOrigin(1);
    this.backButton.setTransform(true);
    // Both branches return super.touchDown's result, so ClickListener tracks the press whether or
    // not the tap is acted on. The back action runs only when the button is enabled and
    // inputEnabled is set.
    this.backButton.addListener(new ClickListener() {
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          MatchingGameScreen screen = MatchingGameScreen.this;
          if (!screen.backButton.isDisabled() && screen.inputEnabled) {
            screen.inputEnabled = false;
            Sound sound = screen.clickSound;
            if (sound != null) {
              sound.play();
            }
            // The button snaps to 0.85 and eases back to 1 over 0.7 s. The exit runnable fires
            // only after that. It hides the banner, fades the whole stage out over 0.5 s, and then
            // hands off to DelayedExitRunnable.
            screen.backButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.smooth), Actions.run(new Runnable() {
                @Override
                public final void run() {
                  MatchingGameScreen current = MatchingGameScreen.this;
                  current.analytics.hideBanner();
                  current.stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new DelayedExitRunnable(current))));
                }
            })));
            return super.touchDown(event, x, y, pointer, button);
          }
          return super.touchDown(event, x, y, pointer, button);
        }
    });
    this.backButton.setPosition(20.0f, 20.0f);
    this.backButton.setDisabled(false);
    ImageButton.ImageButtonStyle newGameStyle = new ImageButton.ImageButtonStyle();
    newGameStyle.imageUp = MainScreen.atlas.getDrawable("newGame");
    (this.newGameButton = new ImageButton(newGameStyle)).setTransform(true);
    this.newGameButton.setOrigin(1);
    // This restarts the current level by calling createTheGame with currentLevel once the press
    // animation has finished.
    this.newGameButton.addListener(new ClickListener() {
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          MatchingGameScreen screen = MatchingGameScreen.this;
          if (!screen.newGameButton.isDisabled() && screen.inputEnabled) {
            screen.inputEnabled = false;
            Sound sound = screen.clickSound;
            if (sound != null) {
              sound.play();
            }
            screen.newGameButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.smooth), Actions.run(new Runnable() {
                @Override
                public final void run() {
                  MatchingGameScreen current = MatchingGameScreen.this;
                  current.createTheGame(current.currentLevel);
                }
            })));
            return super.touchDown(event, x, y, pointer, button);
          }
          return super.touchDown(event, x, y, pointer, button);
        }
    });
    // At scale 0 the button is invisible and cannot be hit. showNewGameButton(true) grows it to
    // full size once a board is finished.
    this.newGameButton.setScale(0.0f);
    this.newGameButton.pack();
    // This call places the button just right of the timer and keeps it shrunk to 0.
    showNewGameButton(false);
    int cancelSize = !app.isTablet ? 14 : 18;
    Color gray = Color.GRAY;
    fonts.add(this.cancelFont = TextHelper.createPlainFont(cancelSize, 1.0f, gray));
    TextButton.TextButtonStyle cancelStyle = new TextButton.TextButtonStyle();
    cancelStyle.font = this.cancelFont;
    cancelStyle.up = MainScreen.atlas.getDrawable("rounded15");
    TranslationMap translations = app.strings;
    String str7 = translations.translate(this.variant == 0 ? 3 : 0, "cancel".toLowerCase());
    (this.cancelButton = new TextButton(str7, cancelStyle)).getLabelCell().padLeft(25.0f);
    this.cancelButton.getLabelCell().padRight(25.0f);
    this.cancelButton.pack();
    this.cancelButton.setTransform(true);
    this.cancelButton.setColor(gray);
    this.cancelButton.setOrigin(1);
    // Cancel closes the level menu without changing level. highlightCurrentLevel re-marks the
    // current card, and menuGroup fades to alpha 0 over 0.7 s before TaskRunnable9 runs.
    this.cancelButton.addListener(new ClickListener() {
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          MatchingGameScreen screen = MatchingGameScreen.this;
          if (!screen.cancelButton.isDisabled() && screen.inputEnabled) {
            screen.inputEnabled = false;
            Sound sound = screen.clickSound;
            if (sound != null) {
              sound.play();
            }
            screen.cancelButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.smooth), Actions.run(new Runnable() {
                @Override
                public final void run() {
                  MatchingGameScreen current = MatchingGameScreen.this;
                  current.highlightCurrentLevel();
                  current.menuGroup.addAction(Actions.sequence(Actions.alpha(0.0f, 0.7f, null), Actions.run(new TaskRunnable9(2, current))));
                }
            })));
            return super.touchDown(event, x, y, pointer, button);
          }
          return super.touchDown(event, x, y, pointer, button);
        }
    });
    TextButton cancel = this.cancelButton;
    // Cancel starts just below the bottom edge, at minus its height minus 10. showBadges with
    // scaleTo true moves it up to y 30.
    cancel.setPosition(ActorPositioner.centerX(cancel, 2.0f, this.screenWidth / 2.0f), -this.cancelButton.getHeight() - 10.0f);
    ImageButton toggle = this.soundToggle = new ImageButton(skinFactory.soundStyle);
    float backX = this.backButton.getX();
    float x49 = ActorCenterX.of(this.backButton, 2.0f, backX);
    float x51 = TransportContextLoader.computeRightAlignedX(this.soundToggle, 2.0f, x49);
    float backY = this.backButton.getY();
    float x53 = ComponentFactory2.computeY(this.backButton, 2.0f, backY);
    PositionHelper.placeCentered(this.soundToggle, 2.0f, x53, toggle, x51);
    // The toggle starts at scale 0 and disabled. It only becomes visible through the intro
    // animation that runs when appOpened is at most 3.
    this.soundToggle.setScale(0.0f);
    this.soundToggle.setTransform(true);
    this.soundToggle.setOrigin(1);
    // The checked state follows whether uiLanguage equals "0", ignoring case.
    if (app.settings.uiLanguage.equalsIgnoreCase("0")) {this.soundToggle.setChecked(true);}
    else {this.soundToggle.setChecked(false);}
    this.soundToggle.setDisabled(true);
    (this.rotateButton = new ImageButton(skinFactory.rotateStyle)).setOrigin(1);
    this.rotateButton.setTransform(true);
    // This handler checks only the button's disabled state, not inputEnabled, so it works even
    // while another animation holds input.
    this.rotateButton.addListener(new ClickListener() {
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          MatchingGameScreen screen = MatchingGameScreen.this;
          if (screen.rotateButton.isDisabled()) {
            return super.touchDown(event, x, y, pointer, button);
          }
          Sound sound = screen.clickSound;
          if (sound != null) {
            sound.play();
          }
          if (!screen.rotated) {
            screen.rotated = true;
            screen.settingsButton.setRotation(-90.0f);
            screen.deleteButton.setRotation(-90.0f);
            // Actions.parallel starts the run step together with the 0.8 s spin. The side-button
            // runnable therefore fires when the spin begins, not when it ends.
            screen.rotateButton.addAction(Actions.parallel(Actions.rotateBy(360.0f, 0.8f, Interpolation.swing), Actions.run(new ShowSideButtonsRunnable(screen))));
          } else {
            screen.rotated = false;
            // The second tap clears the flag and spins the other way, running
            // HideSideButtonsRunnable at the start of the spin as before.
            screen.rotateButton.addAction(Actions.parallel(Actions.rotateBy(-360.0f, 0.8f, Interpolation.swing), Actions.run(new HideSideButtonsRunnable(screen))));
          }
          return super.touchDown(event, x, y, pointer, button);
        }
    });
    Actor rotate = this.rotateButton;
    rotate.setPosition(this.screenWidth - rotate.getWidth() - 20.0f, 20.0f);
    (this.deleteButton = new ImageButton(skinFactory.deleteStyle)).setOrigin(1);
    this.deleteButton.setTransform(true);
    this.deleteButton.addListener(new ClickListener() {
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          MatchingGameScreen screen = MatchingGameScreen.this;
          MainScreen application = screen.app;
          // The guard reads rotateButton's disabled state, so this button goes along with whatever
          // enables or disables rotateButton.
          if (screen.rotateButton.isDisabled()) {
            return super.touchDown(event, x, y, pointer, button);
          }
          Sound sound = screen.clickSound;
          if (sound != null) {
            sound.play();
          }
          String message = application.strings.translate(screen.variant == 0 ? 3 : 0, "deleteThisLevelImageMatchingScore");
          String yes = application.strings.translate(screen.variant == 0 ? 3 : 0, "yes");
          String no = application.strings.translate(screen.variant != 0 ? 0 : 3, "no");
          int layoutMode;
          if (!application.isTablet) {
            layoutMode = 1;
          } else {
            layoutMode = 2;
          }
          // popupDialog is the dialog built and added to the stage in create, captured here. Each
          // tap lays it out again from scratch.
          PopupDialog dialog = popupDialog;
          Label messageLabel = dialog.messageLabel;
          Actor closeButton = dialog.closeButton;
          TextButton noButton = dialog.noButton;
          TextButton yesButton = dialog.yesButton;
          Table messageTable = dialog.messageTable;
          ArrayList ornaments = dialog.ornaments;
          Table buttonTable = dialog.buttonTable;
          Label titleLabel = dialog.titleLabel;
          DialogPanel panel = dialog.panel;
          // The button table is rebuilt with "no" on the left and "yes" on the right, each 120
          // wide, with 10 units of outer padding.
          yesButton.setWidth(120.0f);
          noButton.setWidth(120.0f);
          buttonTable.clear();
          Cell noCell = buttonTable.add(noButton);
          noCell.width(120.0f);
          noCell.padLeft(10.0f);
          Cell yesCell = buttonTable.add(yesButton);
          yesCell.width(120.0f);
          yesCell.padRight(10.0f);
          buttonTable.pack();
          panel.clear();
          // Phones use compactSize and tablets use regularSize. size must be a two-element int
          // array of width and height.
          if (layoutMode == 1) {
            dialog.size = dialog.compactSize;
          }
          if (layoutMode == 2) {
            dialog.size = dialog.regularSize;
          }
          int[] size = dialog.size;
          panel.setSize(size[0], size[1]);
          panel.padTop(50.0f);
          panel.padBottom(15.0f);
          panel.top();
          Cell bodyCell = panel.add(dialog.body);
          bodyCell.width(panel.getWidth() - 40.0f);
          bodyCell.expand();
          bodyCell.fill();
          bodyCell.padBottom(10.0f);
          bodyCell.row();
          panel.add(buttonTable).pad(10.0f);
          // The panel is centred on the dialog's screen size both ways.
          panel.setPosition(ActorAlignX.alignX(panel, 2.0f, dialog.screenWidth / 2), dialog.screenHeight / 2 - panel.getHeight() / 2.0f);
          yesButton.setText(yes);
          noButton.setText(no);
          dialog.setScale(1.0f);
          ((Footprint) ornaments.get(0)).x = 30.0f;
          ((Footprint) ornaments.get(0)).y = panel.getHeight() - 70.0f;
          ((Footprint) ornaments.get(1)).x = panel.getWidth() - 70.0f;
          ((Footprint) ornaments.get(1)).y = 30.0f;
          // The title text is cleared, then centred horizontally on the panel, 10 units below its
          // top edge.
          titleLabel.setText("");
          titleLabel.pack();
          float panelX = panel.getX();
          float titleX = ActorAlignX.alignX(titleLabel, 2.0f, panel.getWidth() / 2.0f + panelX);
          float panelY = panel.getY();
          titleLabel.setPosition(titleX, panel.getHeight() + panelY - titleLabel.getHeight() - 10.0f);
          titleLabel.setColor(Color.DARK_GRAY);
          // clearChildren(false) empties the message table so that repeated taps do not stack
          // labels. The message is then wrapped at the panel width minus 110.
          messageTable.clearChildren(false);
          messageLabel.setText(message);
          Cell messageCell = messageTable.add(messageLabel);
          messageCell.width(panel.getWidth() - 110.0f);
          messageCell.fill();
          messageCell.row();
          messageTable.padBottom(10.0f);
          messageTable.pack();
          float panelX2 = panel.getX();
          // The close button's top-right corner is aligned with the panel's top-right corner.
          float closeX = panel.getWidth() + panelX2 - closeButton.getWidth();
          float panelY2 = panel.getY();
          closeButton.setPosition(closeX, panel.getHeight() + panelY2 - closeButton.getHeight());
          Actor overlay = dialog.overlay;
          Interpolation bounce = Interpolation.bounce;
          // The dim overlay fades to alpha 0.8 over 1 s with a bounce. If content is set, it pops
          // from 0.7 to full size over 0.4 s.
          overlay.addAction(Actions.alpha(0.8f, 1.0f, bounce));
          Actor content = dialog.content;
          if (content != null) {
            content.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1.0f, 1.0f, 0.4f, bounce)));
          }
          return super.touchDown(event, x, y, pointer, button);
        }
    });
    this.deleteButton.setPosition(this.screenWidth - this.rotateButton.getWidth() - 20.0f, 20.0f);
    (this.settingsButton = new ImageButton(skinFactory.settingsStyle)).setOrigin(1);
    this.settingsButton.setTransform(true);
    // This handler does not check inputEnabled. It reopens the level menu with cancel placed at y
    // 30 and leaves the "choose level" heading where it is.
    this.settingsButton.addListener(new ClickListener(){
        @Override
        public final boolean touchDown(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
          MatchingGameScreen screen = MatchingGameScreen.this;
          Sound sound = screen.clickSound;
          if (sound != null) {
            sound.play();
          }
          screen.showBadges(true, false);
          return super.touchDown(inputEvent, n, n2, n3, n4);
        }
    });
    Actor settings = this.settingsButton;
    settings.setPosition(this.screenWidth - settings.getWidth() - 20.0f, 20.0f);
    this.keyListener = new InputAdapter() {
        @Override
        public final boolean keyDown(final int n) {
          // keyDown returns false for every key, so key events are never consumed here and pass on
          // to any later handler.
          MatchingGameScreen.this.backButton.isDisabled();
          return false;
        }
    };
    this.badgeTable = new Table();
    int next;
    // Each card name becomes a LevelCard with its region, its name and a best-time caption. The
    // listener gets the card's zero-based position u. bestScores needs a key for every level 1 to
    // cardNames.length, because Integer.parseInt(null) throws NumberFormatException.
    for (int u = 0; u < arrCardNames.length; u = next) {
        TextureRegion region = this.assetManager.skin.getRegion(arrCardNames[u]);
        LevelCard card = new LevelCard(app, region);
        levelCards.add(card);
        card.setName(arrCardNames[u]);
        HashMap<String, String> scores = this.bestScores;
        // next serves as both the loop step and the one-based level key. Card u shows the score
        // saved under level u + 1.
        next = u + 1;
        String s;
        // A time of 3600 seconds or more shows "1hr+". For example, 3725 gives "1hr+", while 95
        // goes to TextHelper.formatTime.
        if (Integer.parseInt(scores.get(String.valueOf(next))) >= 3600) {
          s = "1hr+";
        }
        else {
          int best = Integer.parseInt(this.bestScores.get(String.valueOf(next)));
          s = TextHelper.formatTime(best);
        }
        card.setScoreText(s);
        CardTouchListener listener = new CardTouchListener(this, card, u);
        card.button.addListener(listener);
    }
    int labelSize = !app.isTablet ? 14 : 18;
    Color goldColor = Color.GOLD;
    BitmapFont labelFont = TextHelper.createPlainFont(labelSize, 1.0f, goldColor);
    fonts.add(labelFont);
    new Label.LabelStyle().font = labelFont;
    (this.actorLayout = new Container<>()).setSize(80.0f, 104.0f);
    Actor layout = this.actorLayout;
    layout.setPosition(!app.isTablet ? 5.0f : 20.0f, this.screenHeight - layout.getHeight() - (!app.isTablet ? 5 : 20));
    levelCards.get(0);
    Image sunburstInLocal = new Image(app.skin.getRegion("sunburstGradationIn"));
    this.sunburstIn = sunburstInLocal;
    sunburstInLocal.setColor(Color.valueOf("fdfcd8"));
    Actor sunburstInActor = this.sunburstIn;
    // The inner sunburst is a square 70% of the world width, so an 800-wide world gives 560 x 560,
    // centred on screen.
    float size23 = this.screenWidth * 0.7f;
    sunburstInActor.setSize(size23, size23);
    Image sunburstInImage = this.sunburstIn;
    sunburstInImage.setPosition(ActorAlignX.alignX(sunburstInImage, 2.0f, this.screenWidth / 2.0f), this.screenHeight / 2.0f - this.sunburstIn.getHeight() / 2.0f);
    this.menuGroup = new Group();
    this.overlayGroup = new Group();
    this.panelBox = new Image(app.skin.getRegion("boxWhite"));
    Color white = Color.WHITE;
    Color black = Color.BLACK;
    // The ring's left edge sits 20 units right of the timer and it is centred on the timer's
    // height. showNewGameButton uses the same spot right of the timer.
    ProgressRing ring = this.progressBar = new ProgressRing(white, black);
    float timerX = this.timerLabel.getX();
    float ringX = this.timerLabel.getWidth() + timerX + 20.0f;
    float timerY = this.timerLabel.getY();
    ring.setPosition(ringX, this.timerLabel.getHeight() / 2.0f + timerY - this.progressBar.getHeight() / 2.0f);
    this.progressBar.setScale(0.0f);
    this.progressBar.setOrigin(1);
    // A tap on the ring skips the countdown. It stops and un-pauses the ring, sets progress to 1
    // and starts the timer at once.
    this.progressBar.addListener(new ClickListener(){
        @Override
        public final void touchUp(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
          super.touchUp(inputEvent, n, n2, n3, n4);
          MatchingGameScreen screen = MatchingGameScreen.this;
          final ProgressRing lVar = screen.progressBar;
          lVar.running = false;
          lVar.paused = false;
          lVar.progress = 1.0f;
          screen.startTimer();
        }
    });
    String startText = app.strings.translate(this.variant == 0 ? 3 : 0, "startGameImmediately");
    Skin skin = this.skinAtlas;
    (this.startGameLabel = new MessageTable(startText, skin)).pack();
    this.startGameLabel.addItem(16, this.progressBar);
    // The timer starts stopped, at zero seconds and zero accumulated time. owner lets render write
    // elapsedSeconds back to this screen.
    TimerState timerState1 = new TimerState();
    timerState1.owner = this;
    timerState1.startTime = 0L;
    timerState1.paused = false;
    timerState1.running = false;
    timerState1.seconds = 0;
    timerState1.accumulator = 0.0f;
    this.timerState = timerState1;
    // Completing the ring also calls startTimer, so the game clock starts on whichever comes
    // first, completion or a tap.
    this.progressBar.listener = new ProgressListener() {
        @Override
        public final void onComplete() {
          MatchingGameScreen.this.startTimer();
        }
    };
    this.particleGroup = new Group();
    Array<ParticleEffectActor> stars = this.starParticles;
    Color[] colors = new Color[] { Color.GOLD, white, Color.ORANGE, Color.SKY };
    // Four star effects are made, one per colour in gold, white, orange, sky order. All are
    // centred on actorLayout, where the chosen level card is shown.
    for (int t = 0; t < 4; t++) {
        stars.add(new ParticleEffectActor("particleffects/starSpread.p"));
        ParticleEffectActor star = stars.peek();
        Color color = colors[t];
        star.setTint(new float[] { color.r, color.g, color.b, color.a });
        ParticleEffectActor lastStar = stars.peek();
        float layoutX = this.actorLayout.getX();
        float centerX = this.actorLayout.getWidth() / 2.0f + layoutX + 0.0f;
        float layoutY = this.actorLayout.getY();
        lastStar.setPosition(centerX, this.actorLayout.getHeight() / 2.0f + layoutY);
        this.particleGroup.addActor(stars.peek());
    }
    Array<ParticleEffectActor> confetti1 = this.confetti1;
    confetti1.clear();
    // Six confetti effects take colours from confettiColors in turn. With four colours they get
    // indices 0,1,2,3,0,1, and an empty array would throw ArithmeticException on % 0. All start at
    // the top-left corner.
    for (int v = 0; v < 6; v++) {
        confetti1.add(new ParticleEffectActor("particleffects/convettiAnatomi.p"));
        ParticleEffectActor piece = confetti1.peek();
        Color[] palette = this.confettiColors;
        Color color = palette[v % palette.length];
        piece.setTint(new float[] { color.r, color.g, color.b, color.a });
        confetti1.peek().setPosition(0.0f, this.screenHeight);
        this.particleGroup.addActor(confetti1.peek());
    }
    this.stageInput = new InputMultiplexer();
    this.confetti = new Group();
    (this.topGroup = new Group()).setPosition(0.0f, 0.0f);
    this.gameLayer = new Group();
    // The stage draws its actors in the order they are added and hit-tests them in reverse. This
    // sequence is therefore back-to-front: background, tile layer and tile table first, then
    // particles, buttons, dialogs, the level menu, premiumLabel and topGroup on top. Reordering it
    // changes what covers what and which actor receives a touch.
    this.stage.addActor(this.officeBox);
    this.stage.addActor(this.gameLayer);
    this.stage.addActor(this.tileTable);
    this.stage.addActor(this.startGameLabel);
    this.stage.addActor(this.particleGroup);
    this.stage.addActor(this.overlayGroup);
    this.stage.addActor(this.soundToggle);
    this.stage.addActor(this.backButton);
    this.stage.addActor(this.settingsButton);
    this.stage.addActor(this.deleteButton);
    this.stage.addActor(this.rotateButton);
    this.stage.addActor(this.actorLayout);
    this.stage.addActor(this.timerLabel);
    this.stage.addActor(this.progressBar);
    this.stage.addActor(this.newGameButton);
    this.stage.addActor(this.confetti);
    this.stage.addActor(popupDialog);
    this.stage.addActor(app.getStoreSkin());
    this.stage.addActor(app.getMainSkin());
    // The main skin is added and closed at once, so it starts hidden but is already in place above
    // the game for later use.
    app.getMainSkin().closeDialog();
    this.stage.addActor(this.menuGroup);
    this.stage.addActor(this.premiumLabel);
    this.stage.addActor(this.topGroup);
    this.topGroup.addActor(app.getTutorialSkin());
    GameSettings2 subscriptionSkin = this.adManager = app.getSubscriptionSkin();
    this.stage.addActor(subscriptionSkin);
    BuyPremiumScreen dialogSkin = this.premiumScreen = app.getDialogSkin();
    this.stage.addActor(dialogSkin);
    Label label = this.debugLabel = app.debugLabel;
    if (this.debugMode) {
      this.stage.addActor(label);
    }
    // The stage is added to the multiplexer before the key listener, so it sees every event first.
    // The listener gets only the events the stage does not handle.
    Gdx.input.setInputProcessor(null);
    this.stageInput.addProcessor(this.stage);
    this.stageInput.addProcessor(this.keyListener);
    Gdx.input.setInputProcessor(this.stageInput);
    Gdx.input.setCatchKey(4, true);
    this.debugText = app.buildAssetReport();
    // The stage is made transparent at once, waits 1 s, fades in over 1.8 s and waits 4 s more.
    // The analytics event is therefore logged about 6.8 s after create.
    this.stage.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.delay(1.0f), Actions.fadeIn(1.8f, Interpolation.fade), Actions.delay(4.0f), Actions.run(new Runnable() {
        @Override
        public final void run() {
          MatchingGameScreen.this.analytics.logEvent("GameMatchingImages");
        }
    })));
    // The banner is shown when the SKU config reports premium and hidden otherwise.
    boolean premiumActive = ((AndroidLauncher) launcher).skuConfig.isPremium(app.platformType);
    AdsController ads = this.analytics;
    if (premiumActive) {
      ads.showBanner();
    } else {
      ads.hideBanner();
    }
    // For the first three app launches the toggle is shown. After 1.5 s it rises by the back
    // button's height plus 1 over 0.5 s and settles 5 units down, while it also pops from 0.7 to
    // full scale. TaskRunnable6 runs 14 s after the pop.
    if (Integer.parseInt(app.settings.appOpened) <= 3) {
      Actor actor117 = this.soundToggle;
      DelayAction delay = Actions.delay(1.5f);
      float height22 = this.backButton.getHeight() + 1.0f;
      Interpolation swing = Interpolation.swing;
      actor117.addAction(Actions.parallel(Actions.sequence(delay, Actions.moveBy(0.0f, height22, 0.5f, swing), Actions.delay(0.25f), Actions.moveBy(0.0f, -5.0f, 0.25f, Interpolation.fade)),
              Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1.0f, 1.0f, 0.5f, swing), Actions.delay(14.0f), Actions.run(new TaskRunnable6(2, this)))));
    }
    // The level menu opens as soon as the screen is created, with the "choose level" heading
    // sliding in. Cancel stays below the screen because scaleTo is false.
    this.showBadges(false, true);
    this.gameLayer.clear();
    this.gameLayer.setSize(this.screenWidth, this.screenHeight);
    // The outer loop runs rows * tileColumns times and each pass lays one row of tileColumns
    // images at y = image height * u2. With 2 columns and 1 row this places 4 images in 2 rows.
    // tileNames needs at least two entries.
    for (int u2 = 0; u2 < this.rows * this.tileColumns; u2++) {
        for (int n = 0; n < this.tileColumns; n++) {
            Drawable kdrawable = this.skinAtlas.getDrawable(this.tileNames[1]);
            Actor kimage = new Image(kdrawable);
            kimage.setPosition(kimage.getWidth() * n, kimage.getHeight() * u2);
            kimage.addAction(Actions.fadeIn(0.4f));
            this.gameLayer.addActor(kimage);
        }
    }
  }

  /**
   * This marks the current level's card. It shrinks to 0.8 on phones or stays at 1.0 on tablets
   * with a 0.4 s bounce, its badge is hidden, and it is made non-interactive so that
   * CardTouchListener ignores it. After 0.8 s the card is moved into actorLayout, taking it out of
   * the badge table until showBadges adds all cards back. currentLevel must be between 1 and
   * levelCards.size when both the call and the delayed step run.
   */
  public final void highlightCurrentLevel() {
    final LevelCard v0 = this.levelCards.get(this.currentLevel - 1);
    boolean compact = !this.app.isTablet;
    v0.addAction(Actions.scaleTo(compact ? 0.8f : 1.0f, compact ? 0.8f : 1.0f, 0.4f, Interpolation.bounce));
    v0.badge.setScale(0.0f);
    v0.interactive = false;
    this.actorLayout.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
      @Override
      public final void run() {
        MatchingGameScreen screen = MatchingGameScreen.this;
        screen.actorLayout.setActor(screen.levelCards.get(screen.currentLevel - 1));
      }
    })));
  }

  /**
   * This releases the screen's resources: the ring shape, the AssetHolder skin and pack, the
   * confetti and star effects, every font in fonts, each level card's resource, skinAtlas and the
   * start label's resource. It also unloads the atlas and the nine sounds that create requested
   * and disposes the stage last. exiting is set first.
   */
  @Override
  public final void dispose() {
    Array<BitmapFont> fonts = this.fonts;
    MainScreen app3 = this.app;
    exiting = true;
    this.progressBar.shape.dispose();
    AssetHolder aVar = this.assetManager;
    aVar.skin.dispose();
    aVar.pack.dispose();
    int n2 = 0;
    while (n2 < this.confetti1.size) {this.confetti1.get(n2).dispose(); ++n2;}
    Array.ArrayIterator<BitmapFont> iterator2 = fonts.iterator();
    while (iterator2.hasNext()) iterator2.next().dispose();
    // The list is emptied after its fonts are released, so nothing left in fonts refers to a
    // disposed font.
    fonts.clear();
    app3.disposeAll();
    int i = 0;
    while (i < this.levelCards.size) {this.levelCards.get(i).resource.dispose(); ++i;}
    int m = 0;
    while (m < this.starParticles.size) {this.starParticles.get(m).dispose(); ++m;}
    this.skinAtlas.dispose();
    app3.assets.unloadNeoSkin();
    this.startGameLabel.resource.dispose();
    // Each unload is guarded by an isLoaded check, so an asset that was never loaded or is already
    // gone is skipped.
    if (app3.assets.assetManager.isLoaded("skin/randomobjects.pack", TextureAtlas.class)) {
      app3.assets.assetManager.unload("skin/randomobjects.pack");
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/yay", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/yay", app3, app3.assets.assetManager);
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/wrong", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/wrong", app3, app3.assets.assetManager);
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/shuffle1", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/shuffle1", app3, app3.assets.assetManager);
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/popNotMatch", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/popNotMatch", app3, app3.assets.assetManager);
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/correct", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/correct", app3, app3.assets.assetManager);
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/completeGame", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/completeGame", app3, app3.assets.assetManager);
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/highScore", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/highScore", app3, app3.assets.assetManager);
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/misc/cheers", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/misc/cheers", app3, app3.assets.assetManager);
    }
    if (AssetChecker.isLoaded(new StringBuilder(app3.getSoundDirectory()), "/misc/funnyYay", app3, app3.assets.assetManager, Sound.class)) {
      AlignHelper.unload(new StringBuilder(app3.getSoundDirectory()), "/misc/funnyYay", app3, app3.assets.assetManager);
    }
    this.stage.dispose();
  }

  /**
   * This ends a turn: each selected tile is disabled and tinted back to the face-down colour, the
   * selection is emptied and input is turned on. In this game a disabled tile is an unrevealed
   * one, because the tap handler only selects disabled tiles and enables them when revealed. The
   * gameOver guard keeps a repeated call from acting twice before the flag is cleared.
   */
  public final void disableTiles() {
    if (this.gameOver) {
      return;
    }
    this.gameOver = true;
    int i = 0;
    Array<CardActor> selected;
    while (true) {
      selected = this.selectedTiles;
      if (i >= selected.size) {
        break;
      }
      final CardActor v2 = selected.get(i);
      v2.button.setDisabled(true);
      v2.setColor(Color.valueOf("fdd28f"));
      ++i;
    }
    selected.clear();
    this.inputEnabled = true;
  }

  /**
   * This builds a fresh board for level n (1 to 4). The old tiles are cleared and the timer is
   * stopped. Each name of the level is added twice and the tiles are shuffled, then laid out in
   * tileTable with a tap handler each. The board is centred and the level menu is faded away.
   * About 1.2 s later animateProgressBar(true) starts the countdown ring.
   */
  public final void createTheGame(int n)
  {
    MainScreen application7 = this.app;
    AssetLoadUtil.printValue("-- createTheGame --: ", n, System.out);
    Table table = this.tileTable;
    table.clearActions();
    table.clearChildren();
    Array<CardActor> tiles = this.tiles;
    tiles.clear();
    // This runs with the previous currentLevel, before n is stored below.
    this.highlightCurrentLevel();
    TimerState state = this.timerState;
    state.running = false;
    state.paused = false;
    this.showNewGameButton(false);
    this.timerLabel.setText("");
    this.gameOver = false;
    this.currentLevel = n;
    String[] data;
    // The level picks the name list and the ring length: level 1 gives 5, 2 gives 10, 3 gives 15
    // and 4 gives 20.
    if (n == 1)
    {
      data = this.level1Names;
      this.maxTiles = 5;
    }
    else
    {
      data = null;
    }
    if (n == 2)
    {
      data = this.level2Names;
      this.maxTiles = 10;
    }
    if (n == 3)
    {
      data = this.level3Names;
      this.maxTiles = 15;
    }
    if (n == 4)
    {
      data = this.level4Names;
      this.maxTiles = 20;
    }
    // Tile v uses name v % length, so every name appears exactly twice. With 5 names, tiles 0 to 9
    // use names 0,1,2,3,4,0,1,2,3,4 before shuffling, and two tiles match when their names are
    // equal.
    for (int v = 0; v < data.length * 2; v++)
    {
      TextureRegion region = this.assetManager.skin.getRegion(data[v % data.length]);
      this.assetManager.skin.getRegion(data[v % data.length]);
      tiles.add(new CardActor(application7, region));
      tiles.peek().setName(data[v % data.length]);
      tiles.peek().setOrigin(1);
    }
    tiles.shuffle();
    int n2 = 0;
    while (true)
    {
      int size = tiles.size;
      float n3 = 2.0f;
      if (n2 >= size)
      {
        break;
      }
      Cell rcell = table.add(tiles.get(n2));
      // Tiles are padded 3 units on tablets and 2 on phones.
      if (!!application7.isTablet)
      {
        n3 = 3.0f;
      }
      rcell.pad(n3);
      final int index = n2;
      tiles.get(n2).button.addListener(new ClickListener() {
        @Override
        public final void touchUp(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
          super.touchUp(inputEvent, x, y, pointer, button);
          MatchingGameScreen screen = MatchingGameScreen.this;
          boolean enabled = screen.inputEnabled;
          Array<CardActor> selected = screen.selectedTiles;
          Array<CardActor> allTiles = screen.tiles;
          if (enabled) {
            // count is the selection size before this tap. A third tap while two tiles are held
            // runs disableTiles, which turns both face down and ends the turn.
            int count = selected.size;
            if (count == 1) {
              screen.gameOver = false;
            }
            if (count >= 2) {
              screen.disableTiles();
              return;
            }
            // Only a face-down (disabled) tile that has not been matched can be revealed. Tapping
            // a tile that is already face up or matched does nothing.
            if (!allTiles.get(index).matched && allTiles.get(index).button.isDisabled()) {
              CardActor tile = allTiles.get(index);
              tile.button.setDisabled(false);
              tile.setColor(Color.valueOf("fce7c6"));
              selected.add(allTiles.get(index));
              if (selected.size == 2) {
                selected.add(allTiles.get(index));
                MainScreen i = screen.app;
                // A pair matches when the two tiles' names are equal, ignoring case. Both are
                // marked matched and the selection is cleared, so they stay face up.
                if (selected.get(0).getName().equalsIgnoreCase(selected.get(1).getName())) {
                  selected.get(0).matched = true;
                  selected.get(1).matched = true;
                  selected.clear();
                  // The sound plays only when findAsset locates the asset, so a missing sound is
                  // skipped silently.
                  if (AlignHelper.findAsset(new StringBuilder(i.getSoundDirectory()), "/correct", i, i.assets.assetManager) != null) {
                    AssetFactory.create(new StringBuilder(i.getSoundDirectory()), "/correct", i, i.assets.assetManager, Sound.class).play();
                  }
                  // This scans for any unmatched tile. Finding one ends the scan with nothing more
                  // to do. Reaching the end means the board is complete, so the result is scored
                  // and the timer stopped.
                  int t = 0;
                  while (true) {
                    if (t >= allTiles.size) {
                      final Array<LevelCard> levelCards = screen.levelCards;
                      final int intValue = Integer.parseInt(screen.bestScores.get(String.valueOf(screen.currentLevel)));
                      screen.showNewGameButton(true);
                      System.out.println("currentScore");
                      // A stored 0 means no record. Otherwise the time is saved only when strictly
                      // faster: with a best of 45, finishing in 45 is not saved and 44 is.
                      if (intValue != 0 && screen.elapsedSeconds >= intValue) {
                        System.out.println("not saved");
                      }
                      else {
                        screen.bestScores.put(String.valueOf(screen.currentLevel), String.valueOf(screen.elapsedSeconds));
                        final LevelCard levelCard = levelCards.get(screen.currentLevel - 1);
                        final int elapsedSeconds = screen.elapsedSeconds;
                        String formatTime;
                        if (elapsedSeconds >= 3600) {
                          formatTime = "1hr+";
                        }
                        else {
                          formatTime = TextHelper.formatTime(elapsedSeconds);
                        }
                        levelCard.setScoreText(formatTime);
                        levelCards.get(screen.currentLevel - 1).setTransform(true);
                        // On the level card, LevelAction runs after 1 s, TaskRunnable5 0.8 s later
                        // and ScoreRunnable 3 s after that.
                        levelCards.get(screen.currentLevel - 1).addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new LevelAction(2, screen)), Actions.delay(0.8f), Actions.run(new TaskRunnable5(3, screen)), Actions.delay(3.0f), Actions.run(new ScoreRunnable(1, screen))));
                        screen.saveScores();
                      }
                      final TimerState timerState = screen.timerState;
                      timerState.running = false;
                      timerState.paused = false;
                      break;
                    }
                    if (!allTiles.get(t).matched) {
                      break;
                    }
                    t++;
                  }
                  // Input is turned back on after any matched pair, whether or not it completed
                  // the board.
                  screen.inputEnabled = true;
                  return;
                }
                if (AlignHelper.findAsset(new StringBuilder(i.getSoundDirectory()), "/popNotMatch", i, i.assets.assetManager) != null) {
                  AssetFactory.create(new StringBuilder(i.getSoundDirectory()), "/popNotMatch", i, i.assets.assetManager, Sound.class).play();
                }
                // On a mismatch both tiles stay face up, and DispatchRunnable2 runs after 0.8 s.
                // inputEnabled is not changed here.
                screen.tileTable.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new DispatchRunnable2(1, screen))));
              }
            }
          }
        }
      });
      int n4 = n2 + 1;
      // A row break comes after every tiles.size / 3 tiles, using integer division. With 10 tiles
      // that is every 3, giving rows of 3, 3, 3 and 1. Fewer than 3 tiles would divide by zero.
      if (n4 % (tiles.size / 3) == 0)
      {
        table.row();
      }
      tiles.get(n2).setOrigin(1);
      Actor tile = tiles.get(n2);
      Interpolation pop = Interpolation.swingOut;
      // Each tile pops in: it scales to 0.7 in 0.1 s, spins a full turn over 1 s and returns to
      // full size in 0.1 s.
      tile.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f, 0.1f, pop), Actions.run(new EmptyRunnable()), Actions.rotateBy(360.0f, 1.0f, pop), Actions.scaleTo(1.0f, 1.0f, 0.1f, pop)));
      n2 = n4;
    }
    table.pack();
    table.setTransform(true);
    // Scale is 0.75 on phones and 0.6 on tablets. Centring uses the scaled size: for an 800-wide
    // world and a 600-wide table at 0.75, x = 400 − 450/2 = 175. The table then sits 20 units
    // above vertical centre.
    table.setScale(!application7.isTablet ? 0.75f : 0.6f);
    float halfWidth = this.screenWidth / 2.0f;
    float width = table.getWidth();
    float x = halfWidth - table.getScaleY() * width / 2.0f;
    float halfHeight = this.screenHeight / 2.0f;
    float height = table.getHeight();
    table.setPosition(x, halfHeight - table.getScaleY() * height / 2.0f + 20.0f);
    // The ring's tile reset and start are delayed 1.2 s so that the tiles' pop-in animation can
    // finish first.
    table.addAction(Actions.sequence(Actions.delay(1.2f), Actions.run(new Runnable() {
      @Override
      public final void run() {
        MatchingGameScreen.this.animateProgressBar(true);
      }
    }), Actions.delay(0.5f)));
    this.highlightCurrentLevel();
    this.menuGroup.addAction(Actions.sequence(Actions.alpha(0.0f, 0.7f, null), Actions.run(new TaskRunnable9(2, this))));
    // The ring is stopped and filled again right away. The delayed animateProgressBar(true) call
    // then restarts it.
    ProgressRing ring = this.progressBar;
    ring.running = false;
    ring.paused = false;
    ring.progress = 1.0f;
  }

  /**
   * This reacts to numeric messages from the Android side. Each code is tested separately, and
   * only 8015 returns early. 8020 sets the current level's best to "0" and saves, 8014 starts a
   * "premium" purchase when not premium, and 8010 exits the same way the back button does. 8012
   * and 8008 close the tutorial skin with 8013, 8011 shows the ad manager, 8002 turns input back
   * on, and 8015 shows or hides the banner depending on premium.
   */
  @Override
  public final void fromMainActivity(final int msg) {
    final AdsController ads = this.analytics;
    final MainScreen v0 = this.app;
    int worldWidth = MainScreen.designWidth;
    if (msg == 8020) {
      this.bestScores.put(String.valueOf(this.currentLevel), "0");
      System.out.println("DELETE_BEST_SCORE");
      this.saveScores();
    }
    if (msg == 8014 && !v0.launcher.skuConfig.isPremium(v0.platformType)) {
      v0.launcher.purchase("premium");
    }
    if (msg == 8010) {
      ads.hideBanner();
      this.stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new DelayedExitRunnable(this))));
    }
    if (msg == 8012) {
      v0.getTutorialSkin().closeWithResult(8013);
    }
    if (msg == 8011) {
      this.adManager.show(0);
    }
    if (msg == 8002) {
      this.inputEnabled = true;
    }
    if (msg == 8008) {
      Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
      v0.getTutorialSkin().closeWithResult(8013);
    }
    if (msg == 8007) {
      final Actor confettiGroup = this.confetti;
      if (confettiGroup != null) {
          // HideRunnable's run is empty, so this step only waits 30 s on the confetti group.
          confettiGroup.addAction(Actions.sequence(Actions.delay(30.0f), Actions.run(new HideRunnable())));
      }
    }
    if (msg == 8015) {
      if (((AndroidLauncher) this.androidLauncher).skuConfig.isPremium(v0.platformType)) {
        ads.showBanner();
        return;
      }
      ads.hideBanner();
    }
  }

  /**
   * This writes keys 1 to bestScores.size() back in level order and drops the final '^'.
   * {"1":"45","2":"0"} becomes "1-45^" then "1-45^2-0". The keys must run 1 to n without gaps or
   * "null" is written, and an empty map makes deleteCharAt(-1) throw. After saving, the current
   * level's card caption is refreshed.
   */
  public final void saveScores() {
    final StringBuilder v0 = this.scoreBuilder;
    int i = 0;
    v0.setLength(0);
    while (i < this.bestScores.size()) {
      i++;
      v0.append(i + "-" + this.bestScores.get(String.valueOf(i)) + "^");
    }
    final GameSettings v2 = this.app.gameSettings;
    v2.scores = v0.deleteCharAt(v0.length() - 1).toString();
    v2.save();
    final LevelCard v3 = this.levelCards.get(this.currentLevel - 1);
    final int best = Integer.parseInt(this.bestScores.get(String.valueOf(this.currentLevel)));
    String s;
    if (best >= 3600) {
      s = "1hr+";
    }
    else {
      s = TextHelper.formatTime(best);
    }
    v3.setScoreText(s);
  }

  /**
   * clearActions drops any pending sequence, so an earlier call cannot start or hide the ring
   * late. With true, every tile is reset and the ring pulses to 1.1 and back. About 1.3 s in, the
   * start label is shown if waitingForRestart is set and the ring is started with maxTiles. With
   * false, the ring pulses and then shrinks to 0 to hide it.
   */
  public final void animateProgressBar(final boolean b) {
    this.progressBar.clearActions();
    if (b) {
      int i = 0;
      while (i < this.tiles.size) {
        this.tiles.get(i).reset();
        ++i;
      }
      Actor ring = this.progressBar;
      Interpolation bounce = Interpolation.bounce;
      ring.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.4f, bounce), Actions.delay(0.3f), Actions.scaleTo(1.0f, 1.0f, 0.2f, bounce), Actions.delay(0.4f), Actions.run(new Runnable() {
        @Override
        public final void run() {
          MatchingGameScreen screen = MatchingGameScreen.this;
          if (screen.waitingForRestart) {
            screen.startGameLabel.show(0.0f);
            screen.waitingForRestart = false;
          }
          screen.progressBar.start(screen.maxTiles);
        }
      })));
      return;
    }
    Actor ring = this.progressBar;
    Interpolation bounce = Interpolation.bounce;
    ring.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.4f, bounce), Actions.delay(0.2f), Actions.scaleTo(0.0f, 0.0f, 0.2f, bounce), Actions.delay(0.4f)));
  }

  /**
   * The button is always moved to the same spot right of the timer, centred on the timer's height.
   * With true it waits 0.5 s, plays the completion sound if it is loaded and bounces to full size.
   * With false it shrinks to 0 over 0.2 s.
   */
  public final void showNewGameButton(final boolean scale) {
    ImageButton button = this.newGameButton;
    float timerX = this.timerLabel.getX();
    float x = this.timerLabel.getWidth() + timerX + 20.0f;
    float timerY = this.timerLabel.getY();
    float y = this.timerLabel.getHeight() / 2.0f + timerY;
    PositionHelper.placeCentered(this.newGameButton, 2.0f, y, button, x);
    Actor actor = this.newGameButton;
    if (scale) {
      actor.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
        @Override
        public final void run() {
          MainScreen application = MatchingGameScreen.this.app;
          if (AlignHelper.findAsset(new StringBuilder(application.getSoundDirectory()), "/completeGame", application, application.assets.assetManager) != null) {
            AssetFactory.create(new StringBuilder(application.getSoundDirectory()), "/completeGame", application, application.assets.assetManager, Sound.class).play();
          }
        }
      }), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.bounce)));
      return;
    }
    actor.addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f, 0.2f, Interpolation.bounce)));
  }

  /**
   * This builds and fades in the level menu. Cards 0 and 1 form the first row and all later cards
   * the second, so four cards give a 2 x 2 grid. Without premium, every card after the first shows
   * its badge, matching the gate in CardTouchListener. scaleTo moves cancel to y 30, and b slides
   * the heading down above the grid.
   */
  public final void showBadges(final boolean scaleTo, final boolean b) {
    this.menuGroup.setSize(this.screenWidth, this.screenHeight);
    this.menuGroup.setScale(1.0f);
    this.sunburstIn.setOrigin(1);
    // Each call adds another endless spin of 5 degrees per second, so spins build up across calls
    // until startTimer clears them.
    this.sunburstIn.addAction(Actions.forever(Actions.rotateBy(5.0f, 1.0f, null)));
    this.panelBox.setSize(this.screenWidth, this.screenHeight);
    Image box = this.panelBox;
    float boxX = ActorAlignX.alignX(box, 2.0f, this.screenWidth / 2.0f);
    float halfHeight = this.screenHeight / 2.0f;
    AlignHelper.setCenteredPosition(this.panelBox, 2.0f, halfHeight, box, boxX);
    this.panelBox.setColor(Color.valueOf("ffddd0"));
    final MainScreen app = this.app;
    final Array<LevelCard> levelCards = this.levelCards;
    this.badgeTable.clear();
    // Every card is reset to scale 1 and made interactive. This undoes highlightCurrentLevel,
    // which shrinks the chosen card and blocks it.
    for (int i = 0; i < levelCards.size; ++i) {
      final LevelCard levelCard = levelCards.get(i);
      levelCard.setScale(1.0f);
      levelCard.interactive = true;
      final Cell pad = this.badgeTable.add(levelCard);
      pad.width(levelCard.getWidth());
      pad.height(levelCard.getHeight());
      pad.pad(15.0f);
      if (i == 1) {
        this.badgeTable.row();
      }
      if (!app.launcher.skuConfig.isPremium(app.platformType) && i > 0) {
        levelCards.get(i).badge.setScale(1.0f);
      }
    }
    this.badgeTable.pack();
    Table table = this.badgeTable;
    table.setPosition(ComponentFactory2.computeX(table, 2.0f, this.screenWidth / 2.0f), this.screenHeight / 2.0f - this.badgeTable.getHeight() / 2.0f);
    this.badgeTable.setTransform(true);
    // addActor takes an actor out of its previous parent first, so calling this method again does
    // not duplicate these children in menuGroup.
    this.menuGroup.addActor(this.panelBox);
    this.menuGroup.addActor(this.sunburstIn);
    this.menuGroup.addActor(this.chooseLevelButton);
    this.menuGroup.addActor(this.cancelButton);
    this.menuGroup.addActor(this.badgeTable);
    Actor group = this.menuGroup;
    ScaleToAction scale = Actions.scaleTo(1.0f, 1.0f);
    Interpolation pop = Interpolation.swingOut;
    // Input is turned back on only after the menu has faded to full opacity over 0.4 s.
    group.addAction(Actions.sequence(scale, Actions.alpha(1.0f, 0.4f, pop), Actions.run(new Runnable() {
      @Override
      public final void run() {
        MatchingGameScreen.this.inputEnabled = true;
      }
    })));
    System.out.println("tableBadges getScaleY:" + this.badgeTable.getScaleY());
    System.out.println("tableBadges:" + this.badgeTable.getHeight());
    if (scaleTo) {
      Actor cancel = this.cancelButton;
      cancel.setPosition(this.screenWidth / 2.0f - cancel.getWidth() / 2.0f, 30.0f);
    }
    if (b) {
      Actor chooseLevel = this.chooseLevelButton;
      DelayAction delay = Actions.delay(1.0f);
      float chooseX = this.chooseLevelButton.getX();
      float tableY = this.badgeTable.getY();
      // After 1 s the heading moves to 40 (phone) or 20 (tablet) units above the top of the badge
      // table.
      chooseLevel.addAction(Actions.sequence(delay, Actions.moveTo(chooseX, this.badgeTable.getHeight() + tableY + (!app.isTablet ? 40 : 20), 0.4f, pop)));
    }
  }

  /**
   * This starts play. Input is turned on, every tile is turned face down and tinted, and the ring
   * is hidden. The timer is then zeroed and started from the current nanoTime. The debug print of
   * tiles.get(2) needs at least three tiles.
   */
  public final void startTimer() {
    final Actor tileTable = this.tileTable;
    final Array<CardActor> tiles = this.tiles;
    this.inputEnabled = true;
    int i = 0;
    while (i < tiles.size) {
      final CardActor v3 = tiles.get(i);
      v3.button.setDisabled(true);
      v3.setColor(Color.valueOf("fdd28f"));
      ++i;
    }
    this.animateProgressBar(false);
    final TimerState timerState = this.timerState;
    timerState.startTime = 0L;
    timerState.paused = false;
    timerState.running = false;
    timerState.seconds = 0;
    timerState.accumulator = 0.0f;
    timerState.startTime = System.nanoTime();
    timerState.running = true;
    this.sunburstIn.clearActions();
    PrintStream v6 = System.out;
    Actor third = tiles.get(2);
    v6.println("imageArray: " + TextHelper.localOriginToStage(third));
    PrintStream v7 = System.out;
    float height = tileTable.getHeight();
    v7.println("mainTable: " + tileTable.getScaleY() * height);
  }

  /**
   * The ring keeps its elapsed value in savedElapsed so that resume can restore it. The timer is
   * only flagged as paused. resume resets startTime to the current time, so time spent paused is
   * never counted.
   */
  @Override
  public final void pause() {
    ProgressRing ring = this.progressBar;
    if (ring.running && !ring.paused) {
        ring.paused = true;
        ring.savedElapsed = ring.elapsed;
    }
    MiscHelper.printFlag(new StringBuilder("Application paused. Progress bar isRunning: ").append(this.progressBar.running).append(", isPaused: "), this.progressBar.paused, System.out);
    final TimerState timerState = this.timerState;
    if (timerState.running && !timerState.paused) {
      System.nanoTime();
      timerState.paused = true;
    }
  }

  /**
   * The stage is updated and drawn first, then the timer advances by the real time since the last
   * frame. Whole seconds are moved out of the accumulator one at a time. If the accumulator holds
   * 0.8 and the frame took 0.35 s, it reaches 1.15, elapsedSeconds rises by one and 0.15 carries
   * over. A long stall of several seconds produces several ticks in one frame.
   */
  @Override
  public final void render()
  {
    this.stage.act(Gdx.graphics.getDeltaTime());
    this.stage.draw();
    final TimerState timerState = this.timerState;
    if (timerState.running && !timerState.paused) {
      final long nanoTime = System.nanoTime();
      final float n = (nanoTime - timerState.startTime) / 1.0E9f;
      timerState.startTime = nanoTime;
      timerState.accumulator += n;
      while (true) {
        final float accumulator = timerState.accumulator;
        if (!(accumulator >= 1.0f)) {
          return;
        }
        final int seconds = timerState.seconds + 1;
        timerState.seconds = seconds;
        timerState.accumulator = accumulator - 1.0f;
        final MatchingGameScreen screen = timerState.owner;
        screen.elapsedSeconds = seconds;
        AssetLoadUtil.printValue("elapsedSeconds: ", seconds, System.out);
        final TextButton timerLabel = screen.timerLabel;
        timerLabel.setText(TextHelper.formatTime(seconds));
        Actor label = screen.timerLabel;
        label.setPosition(label.getX(), screen.timerLabel.getY());
      }
    }
  }

  /**
   * Viewport.update with two arguments leaves the camera position as it is, while FitViewport
   * refits the letterboxed area to the new window size.
   */
  @Override
  public final void resize(final int n, final int n2) {
    this.stage.getViewport().update(n, n2);
  }

  /**
   * The ring resumes from savedElapsed, and the timer starts measuring again from the current
   * moment. finishLoading then blocks until the asset manager has reloaded anything that is
   * queued.
   */
  @Override
  public final void resume() {
    MainScreen app = this.app;
    System.out.println("resume");
    if (this.progressBar.paused) {
        if (this.progressBar.paused) {
          this.progressBar.elapsed = this.progressBar.savedElapsed;
          this.progressBar.paused = false;
          this.progressBar.running = true;
        }
    }
    MiscHelper.printFlag(new StringBuilder("Application resumed. Progress bar isRunning: ").append(this.progressBar.running).append(", isPaused: "), this.progressBar.paused, System.out);
    final TimerState timerState = this.timerState;
    if (timerState.running && timerState.paused) {
      timerState.startTime = System.nanoTime();
      timerState.paused = false;
    }
    app.assets.assetManager.update();
    app.assets.assetManager.finishLoading();
  }

  /**
   * When debugMode is on, DebugPrinter writes the asset report built in create to debugLabel on
   * every call.
   */
  @Override
  public final void update() {
    if (this.debugMode) {
      final Label debugLabel = this.debugLabel;
      final StringBuilder builder = new StringBuilder().append(this.debugText);
      DebugPrinter.printTo(this.app, builder, debugLabel);
    }
  }
}
