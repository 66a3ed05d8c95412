/*
 * Runs a free-painting screen on a scene2d Stage. create builds the scene: a drawing canvas, a
 * left toolbar column, a right-hand scrolling panel of pencil, spray or texture thumbnails,
 * tooltips, dialogs, particle layers and, for non-premium users, an ad banner; input then goes
 * through a multiplexer with the stage first. The select methods, setToolSize and
 * getCurrentToolSize share currentTool, the eraser toggle, the per-tool sizes and currentColor,
 * and keep the canvas brush, toolbar icons and size slider in step. render acts and draws the
 * stage, then plays a select sound once each time a thumbnail of the current canvas mode slides
 * across selectionLine. dispose frees the sounds, fonts, pixmaps and stage that create set up.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Timer;

/**
 * Every lifecycle hook here (create, render, resize, pause, resume, dispose, update,
 * fromMainActivity) is an override. Most state is held in public fields so that the separate
 * listener and runnable classes built with this screen can read and change it.
 */
public final class FunPaintScreen extends BaseScreen {
    /**
     * Must be set before create runs, because create reads settings, assets, skin, launcher,
     * strings and the debug label from it.
     */
    public MainScreen mainScreen;
    public float worldWidth;
    public float worldHeight;

    public Stage stage;
    public ImageButton resetButton;
    public ImageButton homeButton;
    public Image backgroundImage;
    public Image canvasImage;
    /**
     * Shared scratch vector for localToStageCoordinates in create, render and alignActor; each use
     * resets it to (0, 0) first, because the call writes its result back into it.
     */
    public Vector2 tmpVector;

    public AdsController adsController;

    public ImageButton clearButton;
    public ImageButton storeButton;
    public ColorPickerView textureButton;
    public BrushToggle eraserToggle;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton sliderButton;
    public ImageButton saveButton;
    public ToolToggleButton toolToggleButton;
    public TextButton undoTooltip;
    public TextButton redoTooltip;
    public TextButton changeToolTooltip;
    public TextButton eraserTooltip;
    public TextButton changeBackgroundTooltip;
    public TextButton showHideSliderTooltip;
    public TextButton backToMainMenuTooltip;
    public TextButton storeMenuTooltip;
    /**
     * Owns the paint skin and atlas, the texture drawables and the note names; dispose frees its
     * atlas and skin.
     */
    public ThumbnailLoader paintAssets;

    /**
     * The pencil and spray arrays both hold one entry per palette colour, in palette order, so an
     * index picks the same colour in either list. Texture thumbnails follow
     * paintAssets.textureDrawables instead.
     */
    public Array<PencilThumbnail> pencilThumbnails;
    public Array<SprayThumbnail> sprayThumbnails;
    public Array<ToolThumbnail> textureThumbnails;

    public BrushCanvas canvas;
    public Label debugLabel;
    public TextButton premiumLabel;

    public ParticleEffectActor starTailEffect;
    public ParticleEffectActor sliderHideEffect;
    public ParticleEffectActor sliderShowEffect;
    public ParticleEffectActor emojiPanelEffect;
    public ParticleEffectActor sprayEffect;
    public ParticleEffectActor starUpEffect;

    public TextButton resetTooltip;
    public ImageButton backButton;

    /**
     * Filled in create from each thumbnail at position (0, 0). render does its hit test with each
     * thumbnail's own bounds field, not with these lists.
     */
    public Array<Rectangle> pencilBounds;
    public Array<Rectangle> sprayBounds;
    public Array<Rectangle> textureBounds;

    /**
     * Wrappers that place the thumbnails in a panel table; refreshThumbnails rebuilds
     * pencilEntries from scratch.
     */
    public Array<Container> pencilEntries;
    public Array<Container> sprayEntries;
    public Array<Container> textureEntries;

    /**
     * A 170 by 2 strip near the right edge, halfway down the screen; render treats a thumbnail
     * touching it as the one under the pointer.
     */
    public Rectangle selectionLine;

    public InputAdapter keyHandler;
    public BrushSizeSlider brushSizeSlider;

    public GameSettings2 adBanner;

    public MenuAssets menuAssets;

    public Sound clickSound;

    /**
     * Cleared by a home or reset tap so that a second tap is ignored while the first one animates;
     * the reset button sets it back at the end of its bounce.
     */
    public boolean inputEnabled;
    /**
     * True unless the showConsole setting is "0" (case ignored); it decides whether the debug
     * label is added and refreshed.
     */
    public boolean showDebug;

    /**
     * Capped at 30 by Math.min; it sets the canvas margin, the panel background width and how far
     * the panel slides in.
     */
    public int sidePadding;

    /**
     * Gap under each toolbar button: 10 on tablets, 8 for premium phone users and 3 otherwise, set
     * by layoutToolbar.
     */
    public int toolbarSpacing;

    /**
     * Twelve colours. Each pencil and each spray thumbnail gets one, and its hex string is stored
     * as the thumbnail name.
     */
    public Color[] paletteColors;

    public Table toolbarContainer;

    public CountryLabel dragHint;

    public Group foregroundEffects;
    public Group effectsLayer;
    public Group panelGroup;
    public Image panelBackground;
    public Group tooltipGroup;

    public OfflineAdDialog quitDialog;
    public InputMultiplexer inputMultiplexer;

    /**
     * Parsed from settings. Language 0 passes 3 to strings.translate, and any other language
     * passes 0.
     */
    public int uiLanguage;

    public String debugPrefix;

    public Array<BitmapFont> fonts;

    /**
     * refreshThumbnails reselects this index, so the chosen pencil survives a rebuild of the
     * panel.
     */
    public int selectedPencilIndex;

    public Sound chimeSound;

    /**
     * Tool ids: 0 is the pencil, sprayTool 1, textureTool 2, fillTool 3 and eraserTool 4.
     * stampTool is also 2, so a test against textureTool matches the same value.
     */
    public int currentTool;

    public int sprayTool;

    public int textureTool;

    public int stampTool;

    public int fillTool;

    public ColoringPageDialog coloringPageDialog;

    public Color currentColor;

    public Music soundtrack;

    public PromoOverlay promoOverlay;
    /**
     * Set first thing in dispose; the home and reset listeners check it before doing anything.
     */
    public boolean disposed;
    public Table pencilTable;

    public ScrollPane pencilScrollPane;

    public Table colorPanel;

    public ScrollPane toolbarScrollPane;
    public Table toolbarTable;
    /**
     * Set true by the task that startAdTimer schedules 60 seconds after it is called; nothing
     * shown here sets it back to false.
     */
    public boolean canShowAd;
    /**
     * Makes hideToolbar run only once: after the first call, later calls return early.
     */
    public boolean tooltipsHidden;
    /** Set once the first-run tooltips have been shown (ColoringPageDialog). */
    public boolean tooltipsShown;
    public int selectedSprayIndex;
    public int selectedTextureIndex;
    public BillingInterface billing;

    /**
     * Starting sizes per tool. Texture sizes 1 to 4 are turned into canvas opacity by setToolSize
     * rather than into a brush size.
     */
    public int pencilSize;
    public int spraySize;
    public int eraserSize;
    public int textureSize;
    /**
     * Texture thumbnails at this index and above are greyed for non-premium users; with 3, indices
     * 0 to 2 stay in full colour.
     */
    public int freeTextureCount;
    public int adCounter;
    public boolean adPending;
    /** True while a dialog covers the canvas: drawing and the slider ignore touches then. */
    public boolean locked;
    /** Tool id while the eraser is on, and the tool to go back to when it is switched off. */
    public int eraserTool = 4;
    /**
     * Kept for the listener classes; no code shown here reads or writes it.
     */
    public int previousTool;
    /** Colouring pages chosen so far; an interstitial may show from the second one on. */
    public int backgroundChanges;
    /** The holiday overlay (promoOverlay) under the name ColoringPageDialog reads. */
    public PromoOverlay holidayEffect;
    /** The side panel's scroll pane under the name the panel tasks read. */
    public ScrollPane scrollPane;

    /**
     * Built by the games menu, which then sets mainScreen, billing and adsController. The panel
     * lists, tool ids and sizes start here.
     */
    public FunPaintScreen() {
        fonts = new Array<>();
        tmpVector = new Vector2();
        selectionLine = new Rectangle();
        // The index order fixes the panel order, so the first pencil, red here, supplies the
        // colour picked by default in refreshThumbnails.
        paletteColors = new Color[]{Color.valueOf("e53935"), Color.valueOf("ff966c"), Color.valueOf("ffeb3b"), Color.valueOf("6cb46b"),
                Color.valueOf("4fabee"), Color.valueOf("3f51b5"), Color.valueOf("ad66d6"), Color.valueOf("ff89b9"),
                Color.valueOf("b27137"), Color.valueOf("9e9e9e"), Color.valueOf("000000"), Color.valueOf("ffffff")};
        pencilThumbnails = new Array<>();
        sprayThumbnails = new Array<>();
        textureThumbnails = new Array<>();
        pencilBounds = new Array<>();
        sprayBounds = new Array<>();
        textureBounds = new Array<>();
        pencilEntries = new Array<>();
        sprayEntries = new Array<>();
        textureEntries = new Array<>();
        toolbarTable = new Table();
        toolbarContainer = new Table();
        // Sizes start at 4 for pencil, spray and texture; for a texture, size 4 means full opacity
        // in setToolSize. The eraser starts larger at 6.
        inputEnabled = true;
        currentTool = 0;
        sprayTool = 1;
        textureTool = 2;
        stampTool = 2;
        fillTool = 3;
        pencilSize = 4;
        spraySize = 4;
        eraserSize = 6;
        textureSize = 4;
        freeTextureCount = 3;
    }

    /** The size of the active tool, under the name the slider listener reads. */
    public final int getCurrentSize() {
        return getCurrentToolSize();
    }

    /** Stores a size chosen on the slider for the active tool. */
    public final void setValue(int size) {
        setToolSize(size);
    }

    @Override
    public final void create() {
        final MainScreen mainScreen = this.mainScreen; // Use local reference for readability
        final Array<BitmapFont> fonts = this.fonts;

        SaveManager saveManager = mainScreen.settings;
        int platformType = mainScreen.platformType;
        AndroidLauncher launcher = mainScreen.launcher;

        // Initialize language and assets
        uiLanguage = Integer.parseInt(saveManager.uiLanguage);
        System.out.println("activeUILanguage: " + uiLanguage);

        // Built before the two dialogs, because ColoringPageDialog takes it in its constructor.
        paintAssets = new ThumbnailLoader(mainScreen);
        quitDialog = new OfflineAdDialog(mainScreen, this);
        coloringPageDialog = new ColoringPageDialog(mainScreen, paintAssets, this);

        // The common sounds and the colour pack are only queued here; finishLoading below makes
        // them available.
        mainScreen.assets.stopMusic();
        mainScreen.assets.loadCommonSounds();
        // MenuAssets below reads the colour pack (the first commit's loadScreenAssets queued it).
        mainScreen.assets.loadColorAssets();

        // Set up platform-specific flags and language
        showDebug = !saveManager.showConsole.equalsIgnoreCase("0");
        // Parses the same setting a second time; the result equals the value parsed above.
        uiLanguage = Integer.parseInt(mainScreen.settings.uiLanguage);

        // Blocks until every queued asset is loaded, so the MenuAssets constructor and the
        // clickSound get further down find theirs.
        mainScreen.assets.assetManager.finishLoading();

        menuAssets = new MenuAssets(mainScreen);

        FitViewport viewport = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
        stage = new Stage(viewport);

        mainScreen.assets.assetManager.finishLoading();

        // Initialize dimensions
        worldWidth = stage.getViewport().getWorldWidth();
        worldHeight = stage.getViewport().getWorldHeight();
        // FitViewport keeps the world at the design size on any device, so these values stay fixed
        // and later layout can use them as constants.
        sidePadding = Math.min(MainScreen.getMaxScreenDimension(), 30);

        // Setup the selection line
        selectionLine.width = 170f;
        selectionLine.height = 2f;
        // The line sits against the right edge, 81 units below the vertical middle. For a 1280 by
        // 720 world, x = 1280 - 170 = 1110 and y = 360 - 1 - 80 = 279.
        selectionLine.x = worldWidth - 170f;
        selectionLine.y = worldHeight / 2f - 1f - 80f;

        // Setup UI components
        backgroundImage = new Image(mainScreen.skin.getRegion("boxWhite"));
        backgroundImage.setSize(worldWidth, worldHeight);
        backgroundImage.setPosition(0f, 0f);

        // Narrower than the world by sidePadding plus 20, leaving room for the panel on the right;
        // with sidePadding 30 the canvas is 50 units short of the right edge.
        canvasImage = new Image(mainScreen.skin.getDrawable("boxWhite"));
        canvasImage.setSize(worldWidth - sidePadding - 20f, worldHeight);
        canvasImage.setPosition(0f, 0f);

        // Load sounds
        clickSound = mainScreen.assets.assetManager.get(SpanishAudioLoader.clickClucksPath, Sound.class);

        // Built from the sound directory plus "/chime" through the asset manager.
        AssetManager assets = mainScreen.assets.assetManager;
        chimeSound = AssetFactory.create(
                new StringBuilder(mainScreen.getSoundDirectory()),
                "/chime",
                mainScreen,
                assets,
                Sound.class
        );

        // Setup home button
        homeButton = new ImageButton(paintAssets.skin.getDrawable("buttonHome"));
        homeButton.setOrigin(Align.center);
        homeButton.setTransform(true);
        // A press, not a release, acts. While enabled and not disposed it blocks further input,
        // clicks, squashes the button to 0.85 and bounces it back over 0.5 seconds, then fills in
        // the quit dialog. Input is not re-enabled in this listener.
        homeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!homeButton.isDisabled() && inputEnabled) {
                    if (disposed) {
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    inputEnabled = false;
                    if (clickSound != null)
                        clickSound.play();
                    homeButton.addAction(Actions.sequence(
                            Actions.scaleTo(0.85f, 0.85f),
                            Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounceOut),
                            Actions.run(new Runnable() {
                                @Override public void run() {
                                    // Prepare and show the quit dialog
                                    OfflineAdDialog dialog = quitDialog;
                                    Label label = dialog.messageLabel;
                                    Actor content = dialog.content;
                                    Actor box = dialog.dialogBox;
                                    ArrayList decorations = dialog.decorations;
                                    Group container = dialog.container;
                                    dialog.textBuilder.setLength(0);
                                    // Clears the dialog's text builder and loads the quit message
                                    // in the dialog's own language, using the same 0-to-3 mapping
                                    // as uiLanguage.
                                    dialog.message = dialog.mainScreen.strings.translate(dialog.language == 0 ? 3 : 0, "messageQuitFromFunPaint");
                                    content.setOrigin(Align.center);
                                    ((Footprint) decorations.get(0)).x = 60f;
                                    ((Footprint) decorations.get(0)).y = box.getHeight() - 60f;
                                    ((Footprint) decorations.get(1)).x = box.getWidth() - 70f;
                                    ((Footprint) decorations.get(1)).y = 30f;
                                    // Clearing and re-adding the box leaves it as the container's
                                    // only child; the scales are reset to 1 in case an earlier
                                    // close left them shrunk.
                                    container.clearChildren();
                                    label.setColor(Color.DARK_GRAY);
                                    container.addActor(box);
                                    container.setOrigin(Align.center);
                                    container.setSize(dialog.getWidth(), dialog.getHeight());
                                    label.setText(dialog.message);
                                    dialog.setScale(1f);
                                    container.setScale(1f);
                                    box.setScale(1f);
                                    // Snaps the content to transparent, then fades it to 0.7 alpha
                                    // over 0.2 seconds.
                                    content.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.2f, null)));
                                }
                            })
                    ));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        homeButton.setDisabled(false);
        homeButton.setPosition(20f, 20f);

        // Setup back button
        backButton = new ImageButton(menuAssets.backButton);
        // The helper calls place backButton relative to homeButton's x and y, using 2 as the
        // divisor each time.
        float homeCenterX = ActorCenterX.of(homeButton, 2f, homeButton.getX());
        float backX = ActorAlignX.alignX(backButton, 2f, homeCenterX);
        float homeCenterY = ComponentFactory2.computeY(homeButton, 2f, homeButton.getY());
        ActorMath.alignTo(backButton, 2f, homeCenterY, backButton, backX);
        // Starts at zero scale and so stays unseen until the first-run hint animation at the end
        // of create scales it up.
        backButton.setScale(0f);
        backButton.setTransform(true);
        backButton.setOrigin(Align.center);

        // Set back button initial state based on the UI language
        if (mainScreen.settings.uiLanguage.equalsIgnoreCase("0")) {
            // The checked style depends on whether the language setting is "0"; the button stays
            // disabled either way.
            backButton.setChecked(true);
        }
        else {
            backButton.setChecked(false);
        }
        backButton.setDisabled(true);

        // Setup reset button
        resetButton = new ImageButton(menuAssets.resetButton);
        resetButton.setOrigin(Align.center);
        resetButton.setTransform(true);
        // Acts on release. resetTooltip is assigned a few lines below, but this listener reads it
        // only when touched, after create has finished.
        resetButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (disposed || !inputEnabled) {
                    return;
                }
                inputEnabled = false;
                if (clickSound != null)
                    clickSound.play();
                // Clearing first lets a new tap restart the tooltip from its start, and placeAbove
                // puts it back above the button, undoing the 50-unit rise from the last run.
                resetTooltip.clearActions();
                float resetCenterX = ActorCenterX.of(resetButton, 2f, resetButton.getX());
                float tooltipX = ActorPositioner.centerActorToX(resetTooltip, 2f, resetCenterX);
                ActorStacking.placeAbove(resetButton, resetButton.getY(), resetTooltip, tooltipX);
                // The tooltip fades in over 1 second, holds for 1, rises 50 units while fading for
                // 1 more, then hides, about 3 seconds in all. The button's 0.7-second bounce
                // re-enables input first, so a later tap can arrive mid-tooltip.
                resetTooltip.addAction(Actions.sequence(
                        Actions.visible(false),
                        Actions.visible(true),
                        Actions.fadeIn(1f),
                        Actions.delay(1.0f),
                        Actions.parallel(
                                Actions.moveBy(0f, 50f, 1f, null),
                                Actions.fadeOut(1f)
                        ),
                        Actions.visible(false)
                ));
                resetButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.85f, 0.85f),
                        Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut),
                        Actions.run(new Runnable() {
                            @Override public void run() {
                                inputEnabled = true;
                            }
                        })
                ));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Bottom-right corner, 20 units in from both edges.
        resetButton.setPosition(worldWidth - resetButton.getWidth() - 20f, 20f);

        // Setup tooltip
        resetTooltip = new TextButton("Reset Speed", menuAssets.tooltipStyle);
        float tooltipX = resetButton.getX() - 10f - resetTooltip.getWidth() * 2f;
        float offsetX = ActorCenterX.of(resetTooltip, 2f, tooltipX);
        float centeredX = ActorAlignX.alignX(resetButton, 2f, offsetX);
        resetTooltip.setPosition(centeredX, resetTooltip.getHeight() + resetTooltip.getY());
        Color tint = TextHelper.hexToColor("fdf064", 0.5f);
        Color tooltipColor = new Color();
        tooltipColor.set(tint);
        resetTooltip.setColor(tooltipColor);
        // Hidden until the first reset tap shows it.
        resetTooltip.addAction(Actions.visible(false));

        // Setup input handling
        keyHandler = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                homeButton.isDisabled();
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();

        brushSizeSlider = new BrushSizeSlider(mainScreen, this, this);

        // Create particle effect layers
        foregroundEffects = new Group();
        foregroundEffects.setSize(worldWidth, worldHeight);
        foregroundEffects.setTouchable(Touchable.disabled);
        effectsLayer = new Group();
        effectsLayer.setSize(worldWidth, worldHeight);
        effectsLayer.setTouchable(Touchable.disabled);

        // Setup particle effects
        starTailEffect = new ParticleEffectActor("particleffects/starTailDrawing.p");
        // Each effect is parked just off the bottom-left corner until something moves it.
        starTailEffect.setPosition(-10f, -10f);
        foregroundEffects.addActor(starTailEffect);

        sliderHideEffect = new ParticleEffectActor("particleffects/sliderHide.p");
        sliderHideEffect.setPosition(-10f, -10f);
        effectsLayer.addActor(sliderHideEffect);

        sliderShowEffect = new ParticleEffectActor("particleffects/sliderShow.p");
        sliderShowEffect.setPosition(-10f, -10f);
        emojiPanelEffect = new ParticleEffectActor("particleffects/emojiPanelShow.p");
        emojiPanelEffect.setPosition(-10f, -10f);
        sprayEffect = new ParticleEffectActor("particleffects/spray.p");
        sprayEffect.setPosition(-10f, -10f);
        effectsLayer.addActor(sliderShowEffect);
        effectsLayer.addActor(emojiPanelEffect);
        effectsLayer.addActor(sprayEffect);

        starUpEffect = new ParticleEffectActor("particleffects/starUpFunPaint.p");
        starUpEffect.setPosition(-10f, -10f);
        foregroundEffects.addActor(starUpEffect);

        // Setup UI elements
        backgroundImage.setColor(Color.WHITE);
        // Added first, so it is drawn under everything and gets touches last.
        stage.addActor(backgroundImage);

        TextButton.TextButtonStyle buttonResult = new TextButton.TextButtonStyle();
        // Every font made here is added to fonts so that dispose can free it. Tablets use 14 and
        // 22 point sizes, phones 16 and 20.
        BitmapFont smallFont = TextHelper.createFont(mainScreen.isTablet ? 14 : 16, "ttf/MilkyNice.ttf");
        fonts.add(smallFont);
        buttonResult.font = smallFont;
        buttonResult.fontColor = Color.WHITE;
        buttonResult.up = MainScreen.atlas.getDrawable("tooltips");

        TextButton.TextButtonStyle rounded15Result = new TextButton.TextButtonStyle();
        BitmapFont largeFont = TextHelper.createFont(mainScreen.isTablet ? 22 : 20, "ttf/MilkyNice.ttf");
        fonts.add(largeFont);
        rounded15Result.font = largeFont;
        rounded15Result.up = MainScreen.atlas.getDrawable("rounded15");

        premiumLabel = new TextButton("Premium Only", rounded15Result);
        premiumLabel.setColor(Color.GOLD);
        // Centred horizontally and placed just below the bottom edge (y equals minus its height),
        // out of sight until animatePremiumLabel slides it up.
        premiumLabel.setPosition(ActorPositioner.centerActorToX(premiumLabel, 2f, worldWidth / 2f), -premiumLabel.getHeight());
        premiumLabel.getLabelCell().padBottom(-15.0f);

        // Added right after the background, so the canvas sits above it and under the toolbar,
        // panel and dialogs.
        stage.addActor(canvasImage);

        // Setup drawing canvas
        canvas = new BrushCanvas(mainScreen, canvasImage, this);

        // Setup UI buttons
        toolToggleButton = new ToolToggleButton(paintAssets);
        toolToggleButton.setOrigin(Align.center);
        toolToggleButton.setTransform(true);
        // Each toolbar button gets its own listener class that holds this screen and works through
        // its public fields and methods.
        toolToggleButton.addListener(new ToolToggleListener(this));

        textureButton = new ColorPickerView(paintAssets);
        textureButton.setOrigin(Align.center);
        textureButton.setTransform(true);
        textureButton.addListener(new TextureButtonListener(this));

        eraserToggle = new BrushToggle(mainScreen, paintAssets);
        eraserToggle.setOrigin(Align.center);
        eraserToggle.addListener(new ButtonTouchListener4(this));

        undoButton = new ImageButton(paintAssets.undoStyle);
        undoButton.setOrigin(Align.center);
        undoButton.setTransform(true);
        undoButton.addListener(new TapWhooshListener(this));

        redoButton = new ImageButton(paintAssets.redoStyle);
        redoButton.setOrigin(Align.center);
        redoButton.setTransform(true);
        redoButton.addListener(new RedoButtonListener(this));

        sliderButton = new ImageButton(paintAssets.sliderStyle);
        sliderButton.setOrigin(Align.center);
        sliderButton.setTransform(true);
        sliderButton.addListener(new SliderButtonListener(this));

        saveButton = new ImageButton(paintAssets.saveStyle);
        saveButton.setOrigin(Align.center);
        saveButton.setTransform(true);
        saveButton.addListener(new SaveButtonListener(this));

        clearButton = new ImageButton(paintAssets.clearStyle);
        clearButton.setOrigin(Align.center);
        clearButton.setTransform(true);
        clearButton.addListener(new ClearButtonListener(this));

        storeButton = new ImageButton(paintAssets.storeStyle);
        storeButton.setOrigin(Align.center);
        storeButton.setTransform(true);
        storeButton.addListener(new StoreButtonListener(this));

        // Setup UI panels
        Color[] palette = paletteColors;
        Array<SprayThumbnail> sprays = this.sprayThumbnails;
        Array<PencilThumbnail> pencils = this.pencilThumbnails;
        Array<ToolThumbnail> textures = this.textureThumbnails;

        // Pencil entries stack top-down from the left, with 20 units of padding above and below.
        pencilTable = new Table();
        pencilTable.top();
        pencilTable.left();
        pencilTable.pad(20f, 0, 20f, 0);

        // The panel is 240 wide and as tall as the world; the slide-in distance below is based on
        // that width.
        colorPanel = new Table();
        colorPanel.setSize(240f, worldHeight);

        // Kept under both names, because the panel runnables read scrollPane.
        pencilScrollPane = new ScrollPane(pencilTable, new ScrollPane.ScrollPaneStyle());
        scrollPane = pencilScrollPane;
        pencilScrollPane.addListener(new ScrollPaneTouchListener());

        colorPanel.pad(0);
        colorPanel.left();
        Cell cell = colorPanel.add(pencilScrollPane);
        // Value.Fixed.valueOf is static. Java binds a static call to the declared type, so the
        // null local is never dereferenced and each call just returns a fixed value.
        Value.Fixed fetch = null;
        cell.left();
        cell.padTop(fetch.valueOf(20f));
        cell.padBottom(fetch.valueOf(20f));
        cell.height(colorPanel.getHeight());
        cell.padLeft(fetch.valueOf(0f));
        cell.fillX();
        cell.row();

        // Its width is sidePadding plus 100, 130 when sidePadding is 30, and it starts at x equal
        // to worldWidth, just past the right edge.
        panelBackground = new Image(mainScreen.skin.getDrawable("panelBG"));
        panelBackground.setSize(sidePadding + 100, colorPanel.getHeight());
        panelBackground.setPosition(worldWidth, 0f);

        // Setup pencil thumbnails
        for (int i = 0; i < palette.length; i++) {
            // Each pencil is a Stack of layered images. Three parts take the palette colour, one
            // takes the colour scaled by 0.85 for a darker band, and the shadow, tip and shine
            // layers stay untinted.
            ThumbnailLoader loader = this.paintAssets;
            Color color = palette[i % palette.length];
            Stack pencil = new Stack();
            pencil.add(new Image(loader.skin.getDrawable("pencilShadow")));
            Actor pencilA = new Image(loader.skin.getDrawable("pencilA"));
            pencilA.setColor(color);
            pencil.add(pencilA);
            Actor pencilB = new Image(loader.skin.getDrawable("pencilB"));
            pencilB.setColor(color);
            pencil.add(pencilB);
            Actor pencilC = new Image(loader.skin.getDrawable("pencilC"));
            pencilC.setColor(TextHelper.scaleColor(color, 0.85f));
            pencil.add(pencilC);
            pencil.add(new Image(loader.skin.getDrawable("pencilD")));
            Actor pencilE = new Image(loader.skin.getDrawable("pencilE"));
            pencilE.setColor(color);
            pencil.add(pencilE);
            Actor shine = new Image(loader.skin.getDrawable("pencilShine"));
            pencil.add(shine);
            pencil.setSize(shine.getWidth(), shine.getHeight());
            pencil.add(shine);

            // The thumbnail's name is the hex of its colour; selectPage turns it back into a Color
            // with Color.valueOf, so the name carries the colour.
            pencils.add(new PencilThumbnail(mainScreen, pencil));
            pencils.peek().setName(TextHelper.toHex(palette[i % palette.length]));
            pencils.peek().setPosition(0, 0);
            // Recorded while the thumbnail is at (0, 0) and not yet in any table, so each
            // rectangle holds only the size.
            pencilBounds.add(new Rectangle(
                    pencils.peek().getX(),
                    pencils.peek().getY(),
                    pencils.peek().getWidth(),
                    pencils.peek().getHeight()));
            pencilEntries.add(new Container<>(pencils.peek()));
            // The listener keeps loop index i, which matches the palette and the pencilThumbnails
            // position.
            pencils.peek().addListener(new ClickSelectListener(this, i));
        }

        // Setup spray thumbnails
        for (int i = 0; i < palette.length; i++) {
            // Same scheme as the pencils with fewer layers: the body takes the palette colour, one
            // band takes the colour scaled by 0.85, and the cap is untinted.
            ThumbnailLoader loader = this.paintAssets;
            Color color = palette[i % palette.length];
            Stack spray = new Stack();
            spray.add(new Image(loader.skin.getDrawable("sprayShadow")));
            Actor sprayB = new Image(loader.skin.getDrawable("sprayB"));
            sprayB.setColor(color);
            spray.add(sprayB);
            Actor sprayD = new Image(loader.skin.getDrawable("sprayD"));
            sprayD.setColor(TextHelper.scaleColor(color, 0.85f));
            spray.add(sprayD);
            Actor sprayA = new Image(loader.skin.getDrawable("sprayA"));
            spray.add(sprayA);
            spray.setSize(sprayA.getWidth(), sprayA.getHeight());
            spray.add(sprayA);

            sprays.add(new SprayThumbnail(mainScreen, spray));
            sprays.peek().setName(TextHelper.toHex(palette[i % palette.length]));
            sprays.peek().setPosition(0, 0);
            sprayBounds.add(new Rectangle(
                    sprays.peek().getX(),
                    sprays.peek().getY(),
                    sprays.peek().getWidth(),
                    sprays.peek().getHeight()));
            sprayEntries.add(new Container<>(sprays.peek()));
            sprays.peek().addListener(new SelectionTouchListener(this, i));
        }

        // Setup texture thumbnails
        Array drawables = paintAssets.textureDrawables;
        // Texture thumbnails are named by index, not by colour, and their listener passes that
        // index to selectSpray.
        for (int i = 0; i < drawables.size; i++) {
            ToolThumbnail thumbnail = new ToolThumbnail(mainScreen, new ImageButton((Drawable) drawables.get(i)));
            textures.add(thumbnail);
            textures.peek().setName(String.valueOf(i));
            textures.peek().setPosition(0, 0);

            // Textures beyond the free ones are greyed out for non-premium users
            if (!launcher.skuConfig.isPremium(platformType) && i >= freeTextureCount) {
                // Only the image is greyed, and the thumbnail still gets its listener;
                // fromMainActivity turns these back to white after a premium purchase.
                textures.peek().button.getImage().setColor(Color.GRAY);
            }
            textureBounds.add(new Rectangle(
                    textures.peek().getX(),
                    textures.peek().getY(),
                    textures.peek().getWidth(),
                    textures.peek().getHeight()));
            textureEntries.add(new Container<>(textures.peek()));
            textures.peek().addListener(new TextureSelectListener(this, i));
        }

        panelGroup = new Group();
        panelGroup.addActor(colorPanel);
        panelGroup.setSize(panelBackground.getWidth(), panelBackground.getHeight());
        // Starts at the right edge of the design area, centred vertically.
        panelGroup.setPosition(MainScreen.designWidth, MainScreen.designHeight / 2f - colorPanel.getHeight() / 2f);
        // Runs TaskRunnable9 with 1, waits 2 seconds, then slides left by 240 - (110 -
        // sidePadding) over 0.4 seconds (160 when sidePadding is 30), and runs DispatchRunnable2
        // with 0.
        panelGroup.addAction(Actions.sequence(
                Actions.run(new TaskRunnable9(1, this)),
                Actions.delay(2f),
                Actions.moveBy(-(colorPanel.getWidth() - (110 - sidePadding)), 0, 0.4f, Interpolation.smooth),
                Actions.run(new DispatchRunnable2(0, this))));

        // Must run after the canvas, toolbar buttons, eraser toggle and slider exist, because it
        // calls selectPage, which uses all of them.
        refreshThumbnails();

        // Layout toolbar
        layoutToolbar();

        // Add actors to the stage
        stage.addActor(canvas);

        promoOverlay = new PromoOverlay(mainScreen);
        holidayEffect = promoOverlay;
        stage.addActor(promoOverlay);

        // The order of the addActor calls is the drawing order: canvas, overlay, effects, slider,
        // panel, toolbar, foreground effects, tooltips, dialogs, banner, premium label, debug
        // label. Later actors draw on top and are hit first.
        stage.addActor(effectsLayer);
        stage.addActor(brushSizeSlider);
        stage.addActor(panelBackground);
        stage.addActor(panelGroup);
        stage.addActor(toolbarContainer);
        stage.addActor(foregroundEffects);

        tmpVector.x = 0;
        tmpVector.y = 0;
        Vector2 undoPosition = undoButton.localToStageCoordinates(tmpVector);
        // Four colours shared among the tooltips; two other tooltips and the drag hint use their
        // own hex colours.
        Color[] tooltipColors = {
                Color.valueOf("ff89b9"),  // pink
                Color.valueOf("4fabee"),  // blue
                Color.valueOf("6cb46b"),  // green
                Color.valueOf("ff966c")   // orange
        };

        undoTooltip = new TextButton("Undo", buttonResult);
        undoTooltip.setPosition(
                undoPosition.x,
                undoPosition.y
        );
        // The last call wins: every tooltip is parked at the top-right corner, outside the view,
        // until alignActor places it next to its button.
        undoTooltip.setPosition(worldWidth, worldHeight);
        undoTooltip.setColor(tooltipColors[0]);

        redoTooltip = new TextButton("Redo", buttonResult);
        redoTooltip.setPosition(worldWidth, worldHeight);
        redoTooltip.setColor(tooltipColors[1]);

        String strChangeTool = mainScreen.strings.translate(uiLanguage == 0 ? 3 : 0, "changeTool");
        changeToolTooltip = new TextButton(strChangeTool, buttonResult);
        changeToolTooltip.setPosition(worldWidth, worldHeight);
        changeToolTooltip.setColor(tooltipColors[2]);

        String strEraser = mainScreen.strings.translate(uiLanguage == 0 ? 3 : 0, "eraser");
        eraserTooltip = new TextButton(strEraser, buttonResult);
        eraserTooltip.setPosition(worldWidth, worldHeight);
        eraserTooltip.setColor(tooltipColors[3]);

        String strChangeBackground = mainScreen.strings.translate(uiLanguage == 0 ? 3 : 0, "changeBackground");
        changeBackgroundTooltip = new TextButton(strChangeBackground, buttonResult);
        changeBackgroundTooltip.setPosition(worldWidth, worldHeight);
        changeBackgroundTooltip.setColor(Color.valueOf("ea89ff"));

        String strShowHideSlider = mainScreen.strings.translate(uiLanguage == 0 ? 3 : 0, "showHideSlider");
        showHideSliderTooltip = new TextButton(strShowHideSlider, buttonResult);
        showHideSliderTooltip.setPosition(worldWidth, worldHeight);
        showHideSliderTooltip.setColor(Color.valueOf("7f97ff"));

        String strBackToMainMenu = mainScreen.strings.translate(uiLanguage == 0 ? 3 : 0, "backToMainMenu");
        backToMainMenuTooltip = new TextButton(strBackToMainMenu, buttonResult);
        backToMainMenuTooltip.setPosition(worldWidth, worldHeight);
        backToMainMenuTooltip.setColor(tooltipColors[2]);

        String strStoreMenu = mainScreen.strings.translate(uiLanguage == 0 ? 3 : 0, "storeMenu");
        storeMenuTooltip = new TextButton(strStoreMenu, buttonResult);
        storeMenuTooltip.setPosition(worldWidth, worldHeight);
        storeMenuTooltip.setColor(tooltipColors[3]);

        String strDragToMove = mainScreen.strings.translate(uiLanguage == 0 ? 3 : 0, "dragToMove");
        // Uses the same 0-to-3 language mapping as the tooltips and stays parked at the corner
        // like them.
        dragHint = new CountryLabel(mainScreen, strDragToMove, Align.bottom);
        dragHint.setBackgroundColor(Color.valueOf("7f97ff"));
        dragHint.setTextColor(Color.WHITE);
        dragHint.setPosition(worldWidth, worldHeight);

        // Takes no touches, so tooltips drawn over buttons never block taps on them.
        tooltipGroup = new Group();
        tooltipGroup.setSize(worldWidth, worldHeight);
        tooltipGroup.setTouchable(Touchable.disabled);

        tooltipGroup.addActor(undoTooltip);
        tooltipGroup.addActor(redoTooltip);

        tooltipGroup.addActor(changeToolTooltip);
        tooltipGroup.addActor(eraserTooltip);
        tooltipGroup.addActor(changeBackgroundTooltip);
        tooltipGroup.addActor(showHideSliderTooltip);

        tooltipGroup.addActor(dragHint);
        // The store tooltip is added only for non-premium users, in step with layoutToolbar adding
        // the store button only for them.
        if (!launcher.skuConfig.isPremium(platformType)) {
            tooltipGroup.addActor(storeMenuTooltip);
        }
        tooltipGroup.addActor(backToMainMenuTooltip);

        stage.addActor(tooltipGroup);

        stage.addActor(quitDialog);
        stage.addActor(coloringPageDialog);

        // Non-premium users get the subscription banner above the dialogs; premium users never get
        // it added.
        if (!launcher.skuConfig.isPremium(platformType)) {
            adBanner = mainScreen.getSubscriptionSkin();
            stage.addActor(adBanner);
        }

        stage.addActor(premiumLabel);

        debugLabel = mainScreen.debugLabel;

        if (showDebug) {
            stage.addActor(debugLabel);
        }

        // The stage comes first, so UI actors see each event before keyHandler. Key code 4 is
        // caught so the platform does not act on it.
        Gdx.input.setInputProcessor(null);

        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyHandler);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        // Built once here; update prepends it to the debug text every frame.
        debugPrefix = mainScreen.buildAssetReport();
        // The stage snaps to transparent, waits 1 second, fades in over 1.8 seconds, then logs the
        // "FunPaint" event about 10.8 seconds after create.
        stage.addAction(Actions.sequence(
                Actions.fadeOut(0.0f),
                Actions.delay(1.0f),
                Actions.fadeIn(1.8f, Interpolation.linear),
                Actions.delay(8.0f),
                Actions.run(new Runnable() {
                    @Override public void run() {
                        adsController.logEvent("FunPaint");
                    }
                })));

        // Hints show while the app-opened count is 3 or less; the count is parsed from a string
        // setting.
        boolean showHints = Integer.parseInt(mainScreen.settings.appOpened) <= 3;
        if (showHints) {
            // Two branches run together. After 1.5 seconds one slides the back button up by the
            // home button's height plus 1, then settles it 5 units lower; the other pops its scale
            // from 0.7 to 1 and, 16 seconds in, runs TaskRunnable5 with 2.
            backButton.addAction(
                    Actions.parallel(
                            Actions.sequence(
                                    Actions.delay(1.5f),
                                    Actions.moveBy(0f, homeButton.getHeight() + 1f, 0.5f, Interpolation.swingOut),
                                    Actions.delay(0.25f),
                                    Actions.moveBy(0f, -5f, 0.25f, Interpolation.swingIn)
                            ),
                            Actions.sequence(
                                    Actions.delay(1.5f),
                                    Actions.scaleTo(0.7f, 0.7f),
                                    Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swingOut),
                                    Actions.delay(14.0f),
                                    Actions.run(new TaskRunnable5(2, this))
                            ))
            );
        }

        // The banner ad loads only on phones.
        if (!mainScreen.isTablet) {
            adsController.loadBannerAd();
        }

        // Matches the slider to the active tool's size, the pencil's 4 at first.
        brushSizeSlider.update(getCurrentToolSize(), toolToggleButton.sizePreview);

        coloringPageDialog.reset();

        // Scrolls the pencil panel to its top.
        pencilScrollPane.setScrollPercentY(0f);

        startAdTimer();

        System.out.println("--deleteUnexpectedFiles--");

        Gdx.app.log("IAB", "deleteUnexpectedFiles:--");

        // Remove leftover numbered pixmap images from external storage
        FileHandle externalRoot = Gdx.files.getFileHandle("", Files.FileType.External);
        // Deletes files in the external root whose names contain "pixmapX", contain a digit and
        // end in ".png". For example, "pixmapX12.png" goes, while "pixmapX.png" stays because it
        // has no digit.
        if (externalRoot.exists() && externalRoot.isDirectory()) {
            for (FileHandle fileHandle : externalRoot.list()) {
                String name = fileHandle.name();
                if (name.contains("pixmapX") && name.matches(".*\\d.*") && name.endsWith(".png")) {
                    fileHandle.delete();
                    System.out.println("Deleted: ".concat(name));
                    Gdx.app.log("IAB", "Deleted: ".concat(name));
                }
            }
            // Returning here skips the message meant for when the directory is missing.
            return;
        }
        System.out.println("External directory does not exist or is not a directory.");
    }

    /**
     * Rebuilds the pencil panel and resets the canvas to pencil mode, then reselects
     * selectedPencilIndex. The panel background slides off to the right over 0.3 seconds while
     * this happens.
     */
    public final void refreshThumbnails() {
        final Array<PencilThumbnail> pencils = this.pencilThumbnails;

        // Clearing the table and entry list first means repeated calls never add duplicate rows.
        pencilTable.clear();
        Array<Container> entries = this.pencilEntries;
        entries.clear();

        panelBackground.addAction(Actions.moveTo(worldWidth, 0, 0.3f, Interpolation.smooth));
        canvas.setTool(0);

        canvas.toolMode = canvas.pencilMode;
        canvas.textureBrush = false;

        for (int i = 0; i < pencils.size; i++) {
            entries.add(new Container<Actor>(pencils.get(i)));
            // Placing the pencil in a new Container takes it out of the one made in create,
            // because a scene2d actor has one parent at a time.
            Cell cell = pencilTable.add(entries.get(i));
            float newWidth = pencils.get(i).getWidth();
            cell.width(newWidth);
            Value.Fixed fetch = null;
            cell.padLeft(fetch.valueOf(30f));
            cell.padBottom(fetch.valueOf(0f));
            cell.row();

            // The first pencil's colour is stored, but selectPage below replaces it with the
            // selected pencil's colour.
            if (i == 0) {
                currentColor = Color.valueOf(pencils.get(i).getName());
            }
        }

        selectPage(selectedPencilIndex);
    }

    @Override
    public final void resize(int width, int height) {

        // Only the viewport changes; the world size, and so worldWidth and worldHeight, stay as
        // they are.
        stage.getViewport().update(width, height);
    }

    @Override
    public final void render() {
        final Rectangle line = this.selectionLine;
        final Vector2 pos = this.tmpVector;
        final Array<PencilThumbnail> pencils = this.pencilThumbnails;
        final Array<SprayThumbnail> sprays = this.sprayThumbnails;
        final Array<ToolThumbnail> textures = this.textureThumbnails;

        // The stage moves first, so thumbnail positions read below are up to date for this frame.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // 0 tests the pencils, 1 the sprays and 2 the textures; any other mode skips the hover
        // check.
        final int currentState = canvas.toolMode;

        // Play the hover sound once when a thumbnail crosses the selection line
        if (currentState == 0) {
            // Each thumbnail's bounds are moved to its current stage position, raised by 10, then
            // tested against selectionLine.
            for (int i = 0; i < pencils.size; i++) {
                Actor actor = pencils.get(i);
                pos.x = 0;
                pos.y = 0;
                Vector2 stagePos = actor.localToStageCoordinates(pos);
                Rectangle bounds = pencils.get(i).bounds;
                bounds.x = stagePos.x;
                bounds.y = stagePos.y + 10f;
                if (pencils.get(i).bounds.overlaps(line)) {
                    PencilThumbnail pencil = pencils.get(i);
                    MainScreen screen = pencil.mainScreen;
                    // The hovered flag plays the sound once per crossing; it clears when the
                    // thumbnail leaves the line. If the sound is not loaded, the flag is still
                    // set, so nothing retries until the thumbnail leaves.
                    if (!pencil.hovered) {
                        if (screen.assets.assetManager.isLoaded(SpanishAudioLoader.selectSoundPath, Sound.class)) {
                            screen.assets.assetManager.get(SpanishAudioLoader.selectSoundPath, Sound.class).play(1f);
                        }
                        pencil.hovered = true;
                    }
                } else {
                    pencils.get(i).hovered = false;
                }
            }
        } else if (currentState == 1) {
            // Same crossing test as for the pencils, applied to the spray thumbnails.
            for (int i = 0; i < sprays.size; i++) {
                Actor actor = sprays.get(i);
                pos.x = 0;
                pos.y = 0;
                Vector2 stagePos = actor.localToStageCoordinates(pos);
                Rectangle bounds = sprays.get(i).bounds;
                bounds.x = stagePos.x;
                bounds.y = stagePos.y + 10f;
                if (sprays.get(i).bounds.overlaps(line)) {
                    SprayThumbnail spray = sprays.get(i);
                    MainScreen screen = spray.mainScreen;
                    if (!spray.hovered) {
                        if (screen.assets.assetManager.isLoaded(SpanishAudioLoader.selectSoundPath, Sound.class)) {
                            screen.assets.assetManager.get(SpanishAudioLoader.selectSoundPath, Sound.class).play(1f);
                        }
                        spray.hovered = true;
                    }
                } else {
                    sprays.get(i).hovered = false;
                }
            }
        } else if (currentState == 2) {
            // Same crossing test, applied to the texture thumbnails.
            for (int i = 0; i < textures.size; i++) {
                Actor actor = textures.get(i);
                pos.x = 0;
                pos.y = 0;
                Vector2 stagePos = actor.localToStageCoordinates(pos);
                Rectangle bounds = textures.get(i).bounds;
                bounds.x = stagePos.x;
                bounds.y = stagePos.y + 10f;
                if (textures.get(i).bounds.overlaps(line)) {
                    ToolThumbnail texture = textures.get(i);
                    MainScreen screen = texture.mainScreen;
                    if (!texture.hovered) {
                        if (screen.assets.assetManager.isLoaded(SpanishAudioLoader.selectSoundPath, Sound.class)) {
                            screen.assets.assetManager.get(SpanishAudioLoader.selectSoundPath, Sound.class).play(1f);
                        }
                        texture.hovered = true;
                    }
                } else {
                    textures.get(i).hovered = false;
                }
            }
        }
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {
        final MainScreen mainScreen = this.mainScreen;
        // finishLoading blocks until the asset manager has finished everything it has queued.
        mainScreen.assets.assetManager.update();
        mainScreen.assets.assetManager.finishLoading();
    }

    @Override
    public final void dispose() {
        final MainScreen mainScreen = this.mainScreen;
        final Array<BitmapFont> fonts = this.fonts;
        // Set before anything is freed, so a late touch on home or reset returns at once instead
        // of touching disposed assets.
        disposed = true;
        if (soundtrack != null) {
            soundtrack.stop();
            soundtrack.dispose();
        }

        /* effects */
        starTailEffect.dispose();

        sliderHideEffect.dispose();

        sliderShowEffect.dispose();

        starUpEffect.dispose();
        emojiPanelEffect.dispose();
        sprayEffect.dispose();

        /* sound */
        ThumbnailLoader loader = this.paintAssets;
        // Each xylophone note is unloaded only if it is loaded under the sound directory plus
        // "/instruments/xylophone/"; the same check-then-unload pattern follows for the misc
        // sounds.
        String[] notes = loader.noteNames;
        MainScreen screen = loader.mainScreen;
        String str;
        AssetManager assets;
        boolean loaded;
        for (int i = 0; i < notes.length; i++) {
            str = notes[i];
            assets = screen.assets.assetManager;
            loaded = AssetChecker.isLoaded(
                    new StringBuilder(screen.getSoundDirectory()).append("/instruments/xylophone/"),
                    str,
                    screen,
                    assets,
                    Sound.class
            );
            if (loaded) {
                AssetManager unloadAssets = screen.assets.assetManager;
                AlignHelper.unload(
                        new StringBuilder(screen.getSoundDirectory()).append("/instruments/xylophone/"),
                        str,
                        screen,
                        unloadAssets
                );
            }
        }

        str = "/misc/spray";
        assets = screen.assets.assetManager;
        loaded = AssetChecker.isLoaded(
                new StringBuilder(screen.getSoundDirectory()),
                str,
                screen,
                assets,
                Sound.class
        );
        if (loaded) {
            AssetManager unloadAssets = screen.assets.assetManager;
            AlignHelper.unload(
                    new StringBuilder(screen.getSoundDirectory()),
                    str,
                    screen,
                    unloadAssets
            );
        }

        str = "/misc/pencil";
        assets = screen.assets.assetManager;
        loaded = AssetChecker.isLoaded(
                new StringBuilder(screen.getSoundDirectory()),
                str,
                screen,
                assets,
                Sound.class
        );
        if (loaded) {
            AssetManager unloadAssets = screen.assets.assetManager;
            AlignHelper.unload(
                    new StringBuilder(screen.getSoundDirectory()),
                    str,
                    screen,
                    unloadAssets
            );
        }

        str = "/misc/twinkle";
        assets = screen.assets.assetManager;
        loaded = AssetChecker.isLoaded(
                new StringBuilder(screen.getSoundDirectory()),
                str,
                screen,
                assets,
                Sound.class
        );
        if (loaded) {
            AssetManager unloadAssets = screen.assets.assetManager;
            AlignHelper.unload(
                    new StringBuilder(screen.getSoundDirectory()),
                    str,
                    screen,
                    unloadAssets
            );
        }

        str = "/misc/whoosh";
        assets = screen.assets.assetManager;
        loaded = AssetChecker.isLoaded(
                new StringBuilder(screen.getSoundDirectory()),
                str,
                screen,
                assets,
                Sound.class
        );
        if (loaded) {
            AssetManager unloadAssets = screen.assets.assetManager;
            AlignHelper.unload(
                    new StringBuilder(screen.getSoundDirectory()),
                    str,
                    screen,
                    unloadAssets
            );
        }

        str = "/misc/whooshNinja";
        assets = screen.assets.assetManager;
        loaded = AssetChecker.isLoaded(
                new StringBuilder(screen.getSoundDirectory()),
                str,
                screen,
                assets,
                Sound.class
        );
        if (loaded) {
            AssetManager unloadAssets = screen.assets.assetManager;
            AlignHelper.unload(
                    new StringBuilder(screen.getSoundDirectory()),
                    str,
                    screen,
                    unloadAssets
            );
        }

        str = "/blink";
        assets = screen.assets.assetManager;
        loaded = AssetChecker.isLoaded(
                new StringBuilder(screen.getSoundDirectory()),
                str,
                screen,
                assets,
                Sound.class
        );
        if (loaded) {
            AssetManager unloadAssets = screen.assets.assetManager;
            AlignHelper.unload(
                    new StringBuilder(screen.getSoundDirectory()),
                    str,
                    screen,
                    unloadAssets
            );
        }

        // The colouring atlas pack is unloaded through the asset manager only if it was loaded.
        str = "skin/coloring.pack";
        boolean isPackLoaded = screen.assets.assetManager.isLoaded(str, TextureAtlas.class);
        if (isPackLoaded) {
            screen.assets.assetManager.unload(str);
        }

        // Blocks until the asset manager's queue is empty before the loader's own atlas and skin
        // are disposed.
        screen.assets.assetManager.finishLoading();

        loader.atlas.dispose();
        loader.skin.dispose();

        // Either overlay effect may be null, so each is checked before it is disposed.
        PromoOverlay overlay = this.promoOverlay;
        ParticleEffectActor snowEffect = overlay.snowEffect;
        if (snowEffect != null) {
            snowEffect.dispose();
        }
        ParticleEffectActor sparkleEffect = overlay.sparkleEffect;
        if (sparkleEffect != null) {
            sparkleEffect.dispose();
        }
        overlay.clearEffects();

        str = "/misc/santahoho";
        MainScreen overlayScreen = overlay.mainScreen;
        assets = overlayScreen.assets.assetManager;
        loaded = AssetChecker.isLoaded(
                new StringBuilder(overlayScreen.getSoundDirectory()),
                str,
                overlayScreen,
                assets,
                Sound.class
        );
        if (loaded) {
            AssetManager unloadAssets = overlayScreen.assets.assetManager;
            AlignHelper.unload(
                    new StringBuilder(overlayScreen.getSoundDirectory()),
                    str,
                    overlayScreen,
                    unloadAssets
            );
        }

        // Frees the fonts this screen created in create, then empties the list so none is freed
        // twice.
        for (BitmapFont font : fonts) {
            font.dispose();
        }
        fonts.clear();

        dragHint.dispose();

        // The dialog and the slider own their fonts, and the slider its atlas; each list is
        // emptied after its fonts are freed.
        Array<BitmapFont> dialogFonts = coloringPageDialog.fonts;
        for (BitmapFont font : dialogFonts) {
            font.dispose();
        }
        dialogFonts.clear();

        BrushSizeSlider slider = this.brushSizeSlider;
        slider.atlas.dispose();
        for (BitmapFont font : slider.fonts) {
            font.dispose();
        }
        slider.fonts.clear();
        quitDialog.disposed = true;

        BrushCanvas canvas = this.canvas;
        // Each canvas pixmap and the overlay texture may be null, so each is checked before it is
        // disposed.
        canvas.clearPixmap();

        Texture frameBuffer = canvas.overlayActor;
        if (frameBuffer != null) {
            frameBuffer.dispose();
        }
        ManagedPixmap canvasPixmap = canvas.canvasPixmap;
        if (canvasPixmap != null) {
            canvasPixmap.dispose();
        }
        ManagedPixmap brushPixmap = canvas.backPixmap;
        if (brushPixmap != null) {
            brushPixmap.dispose();
        }
        ManagedPixmap stampPixmap = canvas.scratchPixmap;
        if (stampPixmap != null) {
            stampPixmap.dispose();
        }

        menuAssets.dispose();

        mainScreen.assets.unloadCommonSounds();
        mainScreen.assets.stopSounds();

        // The stage goes last, after the actors' own assets have been freed.
        stage.dispose();

    }

    @Override
    public final void update() {
        // Redraws the debug text every frame, starting from the asset report built in create.
        if (showDebug) {
            DebugPrinter.printTo(mainScreen, new StringBuilder().append(debugPrefix), debugLabel);
        }
    }

    /**
     * Builds the left toolbar column from scratch; fromMainActivity calls it again after a premium
     * purchase, which drops the store button and changes the spacing. billing must be an
     * AndroidLauncher, or the casts below throw ClassCastException.
     */
    public final void layoutToolbar() {
        final BillingInterface billing = this.billing;
        System.out.println("979797khg");

        Table table = toolbarTable;
        // Both tables are cleared first, so a second call replaces the old layout instead of
        // adding to it.
        table.clear();
        Table container = toolbarContainer;
        container.clear();
        table.center();
        container.pad(0);
        container.bottom();

        // A new scroll pane is made on every call and wraps the same toolbarTable.
        toolbarScrollPane = new ScrollPane(table, new ScrollPane.ScrollPaneStyle());

        final MainScreen mainScreen = this.mainScreen;
        boolean largeScreen = mainScreen.isTablet;
        int platformType = mainScreen.platformType;

        if (largeScreen) {
            toolbarSpacing = 10;
        }
        else if (((AndroidLauncher) billing).skuConfig.isPremium(platformType)) {
            toolbarSpacing = 8;
        }
        else {
            toolbarSpacing = 3;
        }

        ScrollPane scrollPane = toolbarScrollPane;
        Cell cell;

        Value.Fixed fetch = null;

        if (largeScreen) {
            cell = container.add(scrollPane);
            cell.padLeft(fetch.valueOf(10f));
            cell.fillY();
            cell.fillX();
            cell.row();

        }
        else {
            cell = container.add(scrollPane);
            cell.padLeft(fetch.valueOf(10f));
            cell.fillY();
            cell.fillX();
            cell.row();
        }
        // The column is 120 wide and as tall as the design height, pushed 12 units past the left
        // edge.
        container.setSize(120f, MainScreen.designHeight);
        container.setPosition(-12f, 0);

        // The top-to-bottom order is undo, redo, tool toggle, texture, eraser, clear, save,
        // slider, store and home; each gap uses toolbarSpacing.
        cell = table.add(undoButton);
        float spacing = toolbarSpacing;
        cell.padBottom(fetch.valueOf(spacing));
        cell.row();

        cell = table.add(redoButton);
        spacing = toolbarSpacing;
        cell.padBottom(fetch.valueOf(spacing));
        cell.row();

        cell = table.add(toolToggleButton);
        spacing = toolbarSpacing;
        cell.padBottom(fetch.valueOf(spacing));
        cell.row();

        cell = table.add(textureButton);
        spacing = toolbarSpacing;
        cell.padBottom(fetch.valueOf(spacing));
        cell.row();

        cell = table.add(eraserToggle);
        spacing = toolbarSpacing;
        cell.padBottom(fetch.valueOf(spacing));
        cell.row();

        // The change-background and camera buttons are built in create() but the first commit
        // lays them out nowhere (their tooltips point at them): here, in the tooltips' order.
        cell = table.add(clearButton);
        cell.padBottom(fetch.valueOf(toolbarSpacing));
        cell.row();

        cell = table.add(saveButton);
        cell.padBottom(fetch.valueOf(toolbarSpacing));
        cell.row();

        cell = table.add(sliderButton);
        spacing = toolbarSpacing;
        cell.padBottom(fetch.valueOf(spacing));
        cell.row();

        // Non-premium users also get a store button; for premium users the home button follows the
        // slider directly.
        if (!((AndroidLauncher) billing).skuConfig.isPremium(platformType)) {
            cell = table.add(storeButton);
            spacing = toolbarSpacing;
            cell.padBottom(fetch.valueOf(spacing));
            cell.row();
        }

        // The home button is placed only through this table, with the spacing both above and below
        // it.
        cell = table.add(homeButton);
        spacing = toolbarSpacing;
        cell.padTop(fetch.valueOf(spacing));
        cell.padBottom(fetch.valueOf(toolbarSpacing));
        cell.row();

    }

    /**
     * The eraser toggle wins over the current tool. Tools 0, sprayTool and textureTool return
     * their own sizes, and any other id, such as fillTool 3, falls back to eraserSize.
     */
    public final int getCurrentToolSize() {
        final BrushToggle eraser = this.eraserToggle;
        final int currentTool = this.currentTool;

        // Reads the checked state of the toggle's button directly, so the eraser wins even while
        // currentTool still names another tool.
        if (eraser.toggleButton.isChecked()) {
            return eraserSize;
        }
        else if (currentTool == 0) {
            return pencilSize;
        }
        else if (currentTool == sprayTool) {
            return spraySize;
        }
        else if (currentTool == textureTool) {
            return textureSize;
        }
        return eraserSize;
    }

    @Override
    public final void fromMainActivity(int i) {
        final MainScreen mainScreen = this.mainScreen;

        // Code 8022 restarts the ad timer, which does nothing for premium users.
        if (i == 8022) {
            Gdx.app.log("IAB", "fromMainActivity > i " + i);
            startAdTimer();
        }

        // Code 8019, once the launcher reports premium, relays out the toolbar and un-greys every
        // texture thumbnail; if the user is not premium it does nothing.
        if (i == 8019) {
            if (mainScreen.launcher.skuConfig.isPremium(mainScreen.platformType)) {
                layoutToolbar();
                for (int ii = 0; ii < textureThumbnails.size; ii++) {
                    textureThumbnails.get(ii).button.getImage().setColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Fades the tooltip layer out over 1 second and then hides it; the toolbar buttons themselves
     * are untouched.
     */
    public final void hideToolbar() {
        if (tooltipsHidden) {
            return;
        }
        tooltipsHidden = true;
        tooltipGroup.addAction(
                Actions.sequence(
                        Actions.fadeOut(1),
                        Actions.visible(false)
                ));
    }

    /**
     * Selects texture i. Every thumbnail is reset to (0, 0) and the chosen one slides 15 units
     * left; the canvas then gets that texture's region and the texture tool, and the eraser is
     * switched off.
     */
    public final void selectSpray(int i) {
        final Array<ToolThumbnail> textures = this.textureThumbnails;
        for (int ii = 0; ii < textures.size; ii++) {
            ToolThumbnail thumbnail = textures.get(ii);
            thumbnail.setPosition(0, 0);
            if (ii == i) {
                ToolThumbnail selected = textures.get(i);
                // getY is 0 here, because every thumbnail was just reset, so the move is purely
                // sideways.
                selected.addAction(Actions.moveBy(-15, selected.getY(), 0.2f, Interpolation.smooth));
            }
        }

        // Requires the select sound to be loaded, because AssetManager.get throws for an asset it
        // does not hold.
        Sound sound = textures.get(i).mainScreen.assets.assetManager.get(
                SpanishAudioLoader.selectSoundPath,
                Sound.class
        );
        sound.play(0.6f);
        selectedTextureIndex = i;

        BrushCanvas canvas = this.canvas;
        TextureRegion region = this.paintAssets.textureDrawables.get(i).getRegion();
        // The region becomes the brush, and the toolbar texture button shows the same drawable at
        // the button's size.
        canvas.textureBrush = false;
        canvas.brushRegion = region;
        ColorPickerView button = this.textureButton;
        Image thumbnailImage = textures.get(i).button.getImage();
        Drawable drawable = thumbnailImage.getDrawable();
        Image icon = button.icon;
        icon.setDrawable(drawable);
        icon.setSize(button.getWidth(), button.getHeight());

        // The frame is reset to white and the badge hidden at scale 0.
        button.frame.setColor(Color.WHITE);
        button.badge.setScale(0f);

        canvas.setTool(2);
        this.currentTool = textureTool;
        BrushToggle brush = this.eraserToggle;
        // The eraser is unchecked before the slider is updated, so getCurrentToolSize returns
        // textureSize rather than eraserSize.
        brush.toggleButton.setChecked(false);
        brush.refresh();

        BrushSizeSlider slider = this.brushSizeSlider;
        slider.update(getCurrentToolSize(), toolToggleButton.sizePreview);
        slider.setTool(currentTool);
    }

    /**
     * Selects pencil i: the colour comes from the thumbnail name, the chosen pencil slides 30
     * units left, and the toolbar, canvas, eraser and slider switch to the pencil.
     */
    public final void selectPage(int i) {
        final Array<PencilThumbnail> pencils = this.pencilThumbnails;
        // For example, a name of "e53935" gives the red from the palette, which is then sent to
        // the canvas.
        Color color = Color.valueOf(pencils.get(i).getName());
        this.currentColor = color;
        canvas.setColor(color);

        for (int ii = 0; ii < pencils.size; ii++) {
            PencilThumbnail thumbnail = pencils.get(ii);
            thumbnail.setPosition(0, 0);
            if (ii == i) {
                PencilThumbnail selected = pencils.get(i);
                selected.addAction(Actions.moveBy(-30, selected.getY(), 0.2f, Interpolation.smooth));
            }
        }

        Sound sound = pencils.get(i).mainScreen.assets.assetManager.get(
                SpanishAudioLoader.selectSoundPath,
                Sound.class
        );
        sound.play(0.6f);
        selectedPencilIndex = i;
        ColorPickerView button = this.textureButton;
        // Passes 0 as the tool, the pencil id, so the texture button shows the new colour for the
        // pencil.
        button.setToolColor(currentColor, 0);

        ToolToggleButton toggle = this.toolToggleButton;
        Color current = this.currentColor;
        Image icon = toggle.icon;
        // The tool toggle shows the pencil drawable tinted with the chosen colour.
        icon.setDrawable(toggle.pencilDrawable);
        icon.setColor(current);
        canvas.setTool(0);
        currentTool = 0;

        BrushToggle brush = this.eraserToggle;
        brush.toggleButton.setChecked(false);
        brush.refresh();

        BrushSizeSlider slider = this.brushSizeSlider;
        // The slider gets pencilSize, because the eraser was just switched off.
        slider.update(getCurrentToolSize(), toggle.sizePreview);
        slider.setTool(currentTool);
    }

    /**
     * Selects spray i, mirroring selectPage but with the spray drawable, canvas tool 1 and
     * sprayTool.
     */
    public final void selectSticker(int i) {
        final Array<SprayThumbnail> sprays = this.sprayThumbnails;
        Color color = Color.valueOf(sprays.get(i).getName());
        this.currentColor = color;
        canvas.setColor(color);

        for (int ii = 0; ii < sprays.size; ii++) {
            SprayThumbnail thumbnail = sprays.get(ii);
            thumbnail.setPosition(0, 0);
            if (ii == i) {
                SprayThumbnail selected = sprays.get(i);
                selected.addAction(Actions.moveBy(-30, selected.getY(), 0.2f, Interpolation.smooth));
            }
        }

        Sound sound = sprays.get(i).mainScreen.assets.assetManager.get(
                SpanishAudioLoader.selectSoundPath,
                Sound.class
        );
        sound.play(0.6f);
        selectedSprayIndex = i;
        ColorPickerView button = this.textureButton;
        button.setToolColor(currentColor, 1);

        ToolToggleButton toggle = this.toolToggleButton;
        Color current = this.currentColor;
        Image icon = toggle.icon;
        icon.setDrawable(toggle.sprayDrawable);
        icon.setColor(current);
        canvas.setTool(1);
        currentTool = sprayTool;

        BrushToggle brush = this.eraserToggle;
        brush.toggleButton.setChecked(false);
        brush.refresh();

        BrushSizeSlider slider = this.brushSizeSlider;
        slider.update(getCurrentToolSize(), toggle.sizePreview);
        slider.setTool(currentTool);
    }

    /**
     * Stores a slider size for the tool that is active. With the eraser on, it goes to eraserSize;
     * otherwise tools 0, sprayTool and textureTool each keep their own. Any other tool id is
     * ignored.
     */
    public final void setToolSize(int size) {
        final BrushCanvas canvas = this.canvas;
        final BrushToggle toggle = this.eraserToggle;
        final int currentTool = this.currentTool;

        // The pencil, spray and eraser branches also resize the canvas brush and update the size
        // preview on the toggle button.
        if (toggle.toggleButton.isChecked()) {
            eraserSize = size;
            canvas.brushSize = size;
            canvas.initializeBrush(size);
            toolToggleButton.showSize(eraserSize);
        }

        else if (currentTool == 0) {
            pencilSize = size;
            canvas.brushSize = size;
            canvas.initializeBrush(size);
            toolToggleButton.showSize(pencilSize);
        }
        else if (currentTool == sprayTool) {
            spraySize = size;
            canvas.brushSize = size;
            canvas.initializeBrush(size);
            toolToggleButton.showSize(spraySize);
        }
        else if (currentTool == textureTool) {
            // For textures the size only sets opacity: 4 gives 1, 3 gives 0.8, 2 gives 0.6 and 1
            // gives 0.4. Any other size leaves the opacity unchanged, and the canvas brush size is
            // not touched.
            textureSize = size;

            AssetLoadUtil.printValue("ksks---: ", size, System.out);

            // Texture brushes map the size to an opacity
            if (size == 4) {
                canvas.textureAlpha = 1f;
            }
            if (size == 3) {
                canvas.textureAlpha = 0.8f;
            }
            if (size == 2) {
                canvas.textureAlpha = 0.6f;
            }
            if (size == 1) {
                canvas.textureAlpha = 0.4f;
            }
        }
    }

    /**
     * Shows tooltip next to target on the given side. It hides the tooltip, works out the position
     * when the run step executes, fades in over 0.5 seconds, holds for delay seconds, then rises
     * 50 units while fading out and hides.
     */
    public final void alignActor(final Actor tooltip, final Actor target, final float delay, final int alignment) {
        tooltip.addAction(Actions.sequence(
                Actions.fadeOut(0.0f),
                Actions.delay(0.0f),
                Actions.run(new Runnable() {
                    // Working out the position inside the run step reads the target's position on
                    // the frame the sequence starts, not when alignActor is called.
                    @Override public void run() {
                        float s2x;
                        float s2y;
                        Vector2 pos = FunPaintScreen.this.tmpVector;
                        pos.x = 0;
                        pos.y = 0;

                        pos = target.localToStageCoordinates(pos);
                        float stageX = pos.x;
                        float stageY = pos.y;
                        // For a target at (100, 200) sized 80 by 80 and a tooltip 60 by 30: top
                        // gives (116, 285), bottom (110, 160), left (30, 225) and right (190,
                        // 225).
                        if (alignment == Align.top) {
                            s2x = target.getWidth() - 34f - tooltip.getWidth() / 2f + stageX;
                            s2y = target.getHeight() + 5f + stageY;
                        }
                        else if (alignment == Align.bottom) {
                            s2x = target.getWidth() / 2f - tooltip.getWidth() / 2f + stageX;
                            s2y = stageY - (tooltip.getHeight() + 10f);
                        }
                        else if (alignment == Align.left) {
                            s2x = stageX - (tooltip.getWidth() + 10f);
                            s2y = target.getHeight() / 2f - tooltip.getHeight() / 2f + stageY;
                        }
                        else if (alignment == Align.right) {
                            s2x = target.getWidth() + 10f + stageX;
                            s2y = target.getHeight() / 2f - tooltip.getHeight() / 2f + stageY;
                        }
                        else {
                            // Any other alignment value, combined ones such as top-left included,
                            // reports an error and leaves the tooltip where it was; the fade and
                            // rise steps still run.
                            Errors.report("Invalid alignment specified!");
                            return;
                        }

                        tooltip.setPosition(s2x, s2y);
                    }
                }),
                Actions.fadeIn(0.5f, Interpolation.fade),
                Actions.delay(delay),
                Actions.parallel(
                        Actions.moveBy(0f, 50f, 1f, null),
                        Actions.fadeOut(1f)),
                Actions.visible(false)
        ));
    }

    /**
     * Clearing the actions first lets a repeated call restart the slide. The label jumps below the
     * screen, rises to y = 30 over 0.3 seconds, holds 1.5 seconds, then drops back out of sight.
     */
    public final void animatePremiumLabel() {
        premiumLabel.clearActions();
        premiumLabel.addAction(Actions.sequence(
                Actions.moveTo(premiumLabel.getX(), -premiumLabel.getHeight()),
                Actions.moveTo(
                        premiumLabel.getX(),
                        30f,
                        0.3f,
                        Interpolation.smooth
                ),
                Actions.delay(1.5f),
                Actions.moveTo(
                        premiumLabel.getX(),
                        -premiumLabel.getHeight(),
                        0.3f,
                        Interpolation.smooth
                ),
                Actions.run(new NoOpRunnable())
        ));
    }

    /**
     * Does nothing for premium users. Otherwise each call schedules a separate one-shot task that
     * sets canShowAd 60 seconds later, so two calls schedule two tasks.
     */
    public final void startAdTimer() {
        if (((AndroidLauncher) billing).skuConfig.isPremium(mainScreen.platformType)) {
            return;
        }
        Gdx.app.log("IAB", "-----startAdTimer > -----: ");
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                canShowAd = true;
                Gdx.app.log("IAB", new StringBuilder("startAdTimer > canShowAd: ").append(canShowAd).toString());
            }
        }, 60f);
    }
}
