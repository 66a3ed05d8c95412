/*
 * Runs a timed letter-recognition round over an aquarium scene on a libGDX Stage. The player hears
 * a letter and taps it in a row of 3, 5 or 7 buttons before a timer ring runs out; correct picks
 * send stars along spline paths to a star counter and a fish counter. create() loads assets,
 * builds the actors, adds them to the stage in draw order and wires input. render() acts and draws
 * the stage, while update() drives the stars, the arriving fish, the counters, the food and the
 * swimming fish by hand each frame. Ten stars pour food into the tank and ten fish points release
 * the next fish, and the aquarium size decides how many letters appear. Fish records and the
 * answer history are saved through the settings object and read back in create(); the flags
 * roundActive, inputEnabled and answered decide which path a tap takes.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.math.Circle;

/**
 * Implements ScoresListener so the scores dialog can call onScoresReset(), which wipes the saved
 * answer history and leaves the fish records as they are.
 */
public final class GameOneScreen extends BaseScreen implements ScoresListener {
    /**
     * Stage size, read once in create() after the FitViewport is built. Most of the layout below
     * is computed from this value and worldHeight.
     */
    public float worldWidth;
    public ParticleEffect foodEffect;
    public Image sparkle;
    public float worldHeight;
    public ParticleActor foodActor;
    public ParticleEffect trailEffect1;
    public ParticleActor starActor;
    /**
     * Nanosecond timestamp of the last feeding tick. While a fish is eating, update() compares
     * System.nanoTime() with it to feed the eating fish about every ten seconds.
     */
    public long lastFeedTime;
    public ParticleActor trailActor1;
    public ParticleEffect donutEffect;
    public ParticleEffect trailEffect2;
    public ParticleActor donutActor;
    public Label debugLabel;
    public ParticleActor trailActor2;
    public TweenAnimator characterFrames;
    public String debugPrefix;
    public HorizontalGroup trailGroup1;
    public ActorNode character;
    public Image water;
    public HorizontalGroup trailGroup2;
    public float letterY;
    public FlyingStar flyingStar1;
    public Array<Sound> letterSounds;
    public FlyingStar flyingStar2;
    public Image cloud1;
    /**
     * These two flags let update() call FlyingStar.update() on the flying stars. They are separate
     * from starFlying and star2Flying, which move the stars along their splines; a correct answer
     * sets these flags but not those.
     */
    public boolean star1Active;
    public Image cloud2;
    public boolean star2Active;
    public Image cloud3;
    public Image levelBannerBack;
    public float letterSpacing;
    public Image levelBanner;
    /**
     * Left x of each visible letter button, filled by setupLetters(). Its length equals
     * letterCount, so it must be rebuilt whenever letterCount changes.
     */
    public float[] letterXs;
    public float letterStartX;
    public TextureRegionDrawable levelDrawable;
    public Group letterGroup;
    public Image barFrame;
    public TextureRegionDrawable levelIconDrawable;
    public TextureRegionDrawable starSheet;
    public Image barBack;
    public Image levelIcon;
    public FlyingStar leftStar;
    public Image barFill;
    public Image[] ratingImages;
    public FlyingStar rightStar;
    public Sound bonusSound;
    /**
     * Index into ratingImages, 0 to 3, picked from accuracy when the right letter is chosen. An
     * accuracy below 1 matches no branch and leaves the previous index in place.
     */
    public int ratingIndex;
    public Group effectsGroup;
    public StarCounter starCounter;
    public Image plusOneStar;
    public SunTextures sunTextures;
    public StarCounter fishCounter;
    public Image plusTwoStar;
    public AnimatedFrameActor sun;
    public ParticleEffect star2Effect;
    public Image plusOneFish;
    public Sound selectSound;
    public ParticleActor star2Actor;
    public Image plusTwoFish;
    public Sound correctSound;
    public Sound popSound;
    public TextButton capsLabel;
    public Sound timeoutSound;
    public AnimatedFrameActor coinAnimation;
    public ParticleEffect menuStarEffect;
    public ParticleActor menuStarActor;
    public ParticleEffect bonusLandedEffect;
    public Stage stage;
    public ParticleActor bonusLandedActor;
    /**
     * Seven buttons are always built in create(), but only the first letterCount are placed, added
     * to letterGroup, recolored and enabled.
     */
    public Array<TextButton> letters;
    public ImageButton checkButton;
    public Sound splashSound;
    public Sound extraSound;
    /**
     * Percentage of the timer ring still unused when the right letter was tapped. It picks the
     * rating image and decides whether the star counter and the fish counter gain one or two.
     */
    public float accuracy;
    public ImageButton languageButton;
    public Music loopMusic;
    public TextureAtlas fishAtlas;
    public float starTime;
    public Music voice1;
    public Skin fishSkin;
    public Music voice2;
    /**
     * Every fish in slot order. While a new fish waits on the fish counter it is the last element
     * (peek()) but not yet a child of aquarium, so this list can be one longer than the aquarium.
     */
    public Array<Fish> fishes;
    public GameSettings2 rewardPopup;
    public Music voice3;
    /**
     * Per-fish step in world units per frame, index-aligned with fishes. Its sign flips each time
     * the fish turns, so a negative value moves the fish right.
     */
    public Array<Float> fishSpeeds;
    public ScoresButton scoresButton;
    public ImageButton homeButton;
    public Group aquarium;
    public ScoresDialog scoresDialog;
    public boolean capsOn;
    /**
     * Saved fish records. Each is six digits: two for the fish number, two for its growth stage
     * and two for its fullness.
     */
    public String[] fishData;
    public ProgressRing timerRing;
    /**
     * Slot in letters of the correct answer. The check button starts a round's tasks only when it
     * is 0 or more, and the timer and letter listeners place the burst and the stars on this slot.
     */
    public int targetIndex;
    /**
     * Points toward the next fish, held between 0 and 10; reaching 10 releases the fish waiting on
     * the counter into the aquarium.
     */
    public int fishProgress;
    public Group delayGroup;
    public Group overlayGroup;
    public boolean roundActive;
    public float star2Time;
    /**
     * Maps each visible letter slot to an index into alphabet. The caps toggle changes nothing
     * while this array is null.
     */
    public int[] letterIndices;
    public ImageButton capsButton;
    public Group newFishGroup;
    public InputAdapter keyListener;
    /**
     * Stars gathered toward the next food pour. It goes back to 0 when it reaches 10 while at
     * least one fish is in the aquarium.
     */
    public int starCount;
    public InputMultiplexer inputMultiplexer;
    public Image foodButton;
    public GameOneAssets gameAssets;
    /**
     * Round zone over the food button; a fish turns back when its leading corner leaves it.
     * foodArea is a narrow strip centered on the same point where fish eat while food is active.
     */
    public Circle foodCircle;
    public Sound clickSound;
    public Image sky;
    public Sound chimeSound;
    public Sound winSound;
    public Image burst;
    public ParticleEffect bubblesEffect;
    public float fishTime;
    public Image ground;
    public ParticleActor bubblesActor;
    public ParticleEffect starEffect;
    public Rectangle foodArea;
    public FoodActor food;
    /**
     * Number of visible letters, 3, 5 or 7. The starting 5 is replaced by setupLetters() in
     * create() before any letter is placed.
     */
    public int letterCount = 5;
    public final float[] scaleSteps = {0.6F, 0.8F, 1.0F, 1.2F, 1.4F};
    public final float cloudSpeed;
    /**
     * 27 lowercase letters with ñ placed before n. letterIndices point into this array, and the
     * caps toggle changes only the case of the text it reads from here.
     */
    public final String[] alphabet;
    public final StringBuilder textBuilder;
    public int newFishIndex;
    /**
     * Aquarium capacity. fishRows and fishSpeedTable both hold exactly this many entries, one per
     * fish slot, so slot indexes stay below it.
     */
    public final int maxFish;
    /**
     * Resting y for each fish slot. Slots 8 and 9 sit lowest and are moved behind the other fish
     * when they join the aquarium.
     */
    public final float[] fishRows;
    /**
     * Starting per-frame speed for each fish slot, copied into fishSpeeds when the fish is
     * created.
     */
    public final float[] fishSpeedTable;
    /**
     * Scratch values written by shouldTurn() for its distance test; no other method reads them.
     */
    public double distX;
    public double distY;
    public boolean foodFalling;
    /**
     * Answer history stored as scores1. In this class a '1' is appended when a star reaches the
     * star counter and a '3' when the timer runs out.
     */
    public final StringBuilder historyLog;
    public String[] loadedSounds;
    /**
     * Once true, taps on letters no longer score; they only replay that letter's sound.
     */
    public boolean answered;
    public boolean leftStarActive;
    public int difficultyLevel;
    /**
     * Spline for the star flying to the star counter. create() rebuilds it over the vectors starP0
     * to starP3, and the spline keeps those same objects, so updateStarPath() reshapes the curve
     * by changing them in place.
     */
    public CatmullRomSpline<Vector2> starPath;
    public final Vector2 starP0;
    public final Vector2 starP1;
    public final Vector2 starP2;
    public final Vector2 starP3;
    public final Vector2 starPos;
    public final Vector2 starTangent;
    public boolean starFlying;
    public CatmullRomSpline<Vector2> star2Path;
    public final Vector2 star2P0;
    public final Vector2 star2P1;
    public final Vector2 star2P2;
    public final Vector2 star2P3;
    public final Vector2 star2Pos;
    public final Vector2 star2Tangent;
    public boolean star2Flying;
    /**
     * Spline for the new fish flying into the aquarium. It is built over fishP0 to fishP3, which
     * update() rewrites before each flight.
     */
    public CatmullRomSpline<Vector2> fishPath;
    public final Vector2 fishP0;
    public final Vector2 fishP1;
    public final Vector2 fishP2;
    public final Vector2 fishP3;
    public final Vector2 fishPos;
    public final Vector2 fishTangent;
    public boolean fishFlying;
    public boolean coinAnimating;
    /**
     * Cleared as soon as a guarded button or letter starts handling a tap, and set back by the
     * action that tap runs. While false, further taps on those controls are ignored.
     */
    public boolean inputEnabled;
    public boolean debugMode;
    public boolean disposed;
    public int level;
    public int languageMode;
    /**
     * Cleared by code 8006 in fromMainActivity() and set again 20 seconds after code 8007.
     */
    public boolean canShowAd;
    public int fishCount;
    public int reservedCount;
    public int reservedTotal;
    public final MainScreen app;
    public final BillingInterface platform;
    public final AdsController ads;

    /**
     * Stores the collaborators and fills the fixed tables. Actors, assets and the stage are built
     * later in create(), which must run before render() or update().
     */
    public GameOneScreen(MainScreen app, AdsController ads, BillingInterface platform) {
        cloudSpeed = 0.2F;
        alphabet = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "\u00f1", "n", "o", "p",
                "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
        textBuilder = new StringBuilder();
        newFishIndex = 0;
        maxFish = 10;
        fishRows = new float[]{55.0F, 60.0F, 70.0F, 75.0F, 85.0F, 95.0F, 110.0F, 120.0F, 45.0F, 55.0F};
        fishSpeedTable = new float[]{0.15F, 0.115F, 0.112F, 0.114F, 0.115F, 0.126F, 0.17F, 0.28F, 0.005F, 0.007F};
        distX = 0.0;
        distY = 0.0;
        foodFalling = false;
        historyLog = new StringBuilder();
        loadedSounds = null;
        answered = false;
        leftStarActive = false;
        difficultyLevel = 1;
        starPath = new CatmullRomSpline<>();
        // create() replaces these points, and updateStarPath() sets them again from the live star
        // position before each flight.
        starP0 = new Vector2(0.0F, 0.0F);
        starP1 = new Vector2(150.0F, 480.0F);
        starP2 = new Vector2(330.0F, 0.0F);
        starP3 = new Vector2(854.0F, 480.0F);
        starPos = new Vector2();
        starTangent = new Vector2();
        starFlying = false;
        star2Path = new CatmullRomSpline<>();
        star2P0 = new Vector2(0.0F, 0.0F);
        star2P1 = new Vector2(150.0F, 480.0F);
        star2P2 = new Vector2(330.0F, 0.0F);
        star2P3 = new Vector2(854.0F, 300.0F);
        star2Pos = new Vector2();
        star2Tangent = new Vector2();
        star2Flying = false;
        fishPath = new CatmullRomSpline<>();
        fishP0 = new Vector2(0.0F, 0.0F);
        fishP1 = new Vector2(300.0F, 400.0F);
        fishP2 = new Vector2(300.0F, 400.0F);
        fishP3 = new Vector2(600.0F, 400.0F);
        fishPos = new Vector2();
        fishTangent = new Vector2();
        fishFlying = false;
        coinAnimating = false;
        inputEnabled = true;
        debugMode = false;
        disposed = false;
        level = 1;
        languageMode = 0;
        canShowAd = true;
        fishCount = 0;
        reservedCount = 0;
        reservedTotal = 0;
        this.app = app;
        this.platform = platform;
        this.ads = ads;
    }

    @Override
    public final void onScoresReset() {
        StringBuilder builder = historyLog;
        builder.setLength(0);
        builder.append("");
        saveProgress();
    }

    @Override
    public final void create() {
        // Builds every field that render(), update() and the listeners read. Asset loading blocks
        // on finishLoading() twice, so each later get() finds its asset already in memory.
        MainScreen app = this.app;
        Integer.parseInt(app.settings.appOpened);
        languageMode = Integer.parseInt(app.settings.language);
        app.assets.loadCommonSounds();
        app.assets.loadGameOneTextures();
        app.assets.loadGameOneSounds();
        // Blocks until the common sounds and this game's textures and sounds are loaded.
        app.assets.assetManager.finishLoading();
        SpanishAudioLoader assets = app.assets;
        // The fish atlas is only queued here. The second finishLoading() below loads it before
        // fishAtlas reads it from the manager.
        if (!assets.assetManager.isLoaded("skin/fish.pack", TextureAtlas.class)) {
            assets.assetManager.load("skin/fish.pack", TextureAtlas.class);
        }
        // Starts the feeding clock, so the first feeding tick can come ten seconds after create()
        // at the earliest.
        lastFeedTime = System.nanoTime();
        letterSounds = new Array<>();
        (starEffect = new ParticleEffect()).load(Gdx.files.internal("star.pe"), Gdx.files.internal(""));
        (star2Effect = new ParticleEffect()).load(Gdx.files.internal("star2.pe"), Gdx.files.internal(""));
        (donutEffect = new ParticleEffect()).load(Gdx.files.internal("star-donut.pe"), Gdx.files.internal(""));
        (menuStarEffect = new ParticleEffect()).load(Gdx.files.internal("starmenu.pe"), Gdx.files.internal(""));
        (menuStarActor = new ParticleActor(menuStarEffect, 0, 0)).setOrigin(1);
        (trailEffect1 = new ParticleEffect()).load(Gdx.files.internal("starTrail.pe"), Gdx.files.internal(""));
        (trailActor1 = new ParticleActor(trailEffect1, 0, 0)).setOrigin(1);
        (trailEffect2 = new ParticleEffect()).load(Gdx.files.internal("starTrail.pe"), Gdx.files.internal(""));
        (trailActor2 = new ParticleActor(trailEffect2, 0, 0)).setOrigin(1);
        (bonusLandedEffect = new ParticleEffect()).load(Gdx.files.internal("starbonuslanded.pe"), Gdx.files.internal(""));
        // Starts at (100, 100); update() moves the effect onto the fish before starting it when a
        // fish lands.
        bonusLandedActor = new ParticleActor(bonusLandedEffect, 100, 100);
        (trailGroup1 = new HorizontalGroup()).addActor(trailActor1);
        trailGroup1.setOrigin(1);
        trailGroup1.setTransform(true);
        trailGroup1.addAction(Actions.hide());
        (trailGroup2 = new HorizontalGroup()).addActor(trailActor2);
        trailGroup2.setOrigin(1);
        trailGroup2.setTransform(true);
        trailGroup2.addAction(Actions.hide());
        gameAssets = new GameOneAssets(app);
        effectsGroup = new Group();
        // FitViewport keeps the design size as world units, so the worldWidth and worldHeight read
        // below equal the design size on any screen.
        float viewWidth = MainScreen.designWidth;
        float viewHeight = MainScreen.designHeight;
        FitViewport viewport = new FitViewport(viewWidth, viewHeight);
        stage = new Stage(viewport);
        app.assets.loadGameOneExtras();
        // Second blocking load; it also completes the fish atlas queued above.
        app.assets.assetManager.finishLoading();
        worldWidth = stage.getWidth();
        worldHeight = stage.getHeight();
        // Only the string "0", in any case, turns the debug label off; any other value turns it
        // on.
        if (app.settings.showConsole.equalsIgnoreCase("0")) {
            debugMode = false;
        } else {
            debugMode = true;
        }
        this.level = Integer.parseInt(app.settings.level);
        updateBanner();
        System.nanoTime();
        (levelBanner = new Image(gameAssets.levelBanner(1))).setOrigin(1);
        levelBanner.setPosition(worldWidth / 2.0F - levelBanner.getWidth() / 2.0F,
                worldHeight / 2.0F - levelBanner.getHeight() / 2.0F);
        levelBanner.setScale(0.0F, 0.0F);
        (scoresButton = new ScoresButton(app)).setOrigin(1);
        scoresButton.setPosition(30.0F, worldHeight - scoresButton.getHeight() - 20.0F);
        // Disables input before the bounce starts, so taps during the bounce cannot queue a second
        // dialog. The dialog's show() runs when the bounce ends.
        scoresButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                GameOneScreen screen = GameOneScreen.this;
                if (!screen.inputEnabled) {
                    return;
                }
                screen.inputEnabled = false;
                Sound click = screen.clickSound;
                if (click != null) {
                    click.play();
                }
                screen.scoresButton.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                        Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        GameOneScreen.this.scoresDialog.show();
                    }
                })));
            }
        });
        (bubblesEffect = new ParticleEffect()).load(Gdx.files.internal("bubbles.pe"), Gdx.files.internal(""));
        // The bubble emitter sits 125 units left of the right edge, 70 up.
        int bubblesX = (int) worldWidth - 125;
        (bubblesActor = new ParticleActor(bubblesEffect, bubblesX, 70)).setOrigin(1);
        fishAtlas = app.assets.assetManager.get("skin/fish.pack", TextureAtlas.class);
        (fishSkin = new Skin()).addRegions(fishAtlas);
        (foodButton = new Image(gameAssets.foodButtonRegion)).setOrigin(1);
        foodButton.setPosition(worldWidth - foodButton.getWidth() - 20.0F, 20.0F);
        (foodCircle = new Circle()).radius = foodButton.getWidth() * 42.0F / 100.0F;
        float circleX = foodButton.getWidth() / 2.0F + foodButton.getX();
        float circleY = foodButton.getHeight() / 2.0F + foodButton.getY() + 8.0F;
        foodCircle.x = circleX;
        foodCircle.y = circleY;
        Rectangle area = foodArea = new Rectangle();
        float circleRadius = foodCircle.radius;
        // The food strip is a quarter radius wide and one and a half radii tall, centered on the
        // circle. For r = 42 it is 10.5 by 63, with its corner at (744.75, 46.5).
        area.setSize(circleRadius / 4.0F, circleRadius * 1.5F);
        float areaX = foodCircle.x - foodArea.width / 2.0F;
        float areaY = foodCircle.y - foodArea.height / 2.0F;
        foodArea.x = areaX;
        foodArea.y = areaY;
        TextureRegion foodRegion = fishSkin.getRegion("chickfood");
        FoodActor foodRef = food = new FoodActor(foodRegion, 20.0F, 90.0F);
        // The food sprite starts at the strip's lower-left corner.
        foodRef.setPosition(foodArea.x, foodArea.y);
        food.setColor(new Color(0.9411765F, 0.60784316F, 0.36078432F, 1.0F));
        food.setCapacity(9);
        (foodEffect = new ParticleEffect()).load(Gdx.files.internal("fishFood.pe"), Gdx.files.internal(""));
        // The food particles start at the strip center, with each part cast to int before adding.
        int foodX = (int) foodArea.width / 2 + (int) foodArea.x;
        int foodY = (int) foodArea.height / 2 + (int) foodArea.y;
        (foodActor = new ParticleActor(foodEffect, foodX, foodY)).setOrigin(1);
        fishes = new Array<>();
        fishSpeeds = new Array<>();
        aquarium = new Group();
        // Saved data: fish entries separated by '%', then '#', then the answer history.
        String[] parts = app.settings.buildScores(1).split("#");
        fishData = parts[0].split("%");
        int length = parts[0].split("%").length;
        // A stored "9" stands for an empty history, because split() drops trailing empty strings
        // and parts[1] must exist. An empty second part would leave only parts[0] and make this
        // line throw.
        String history = !parts[1].equalsIgnoreCase("9") ? parts[1] : "";
        historyLog.append(history);
        // saveProgress() writes "0" when there are no fish. That one-character text skips the
        // loop, while any real record is six characters long.
        if (parts[0].length() > 1) {
            int next;
            for (int fishIdx = 0; fishIdx < fishData.length; fishIdx = next) {
                // Speed and row come from the slot tables by position, so the order of the saved
                // records decides each fish's speed and row. At most maxFish records fit the
                // tables.
                fishSpeeds.add(fishSpeedTable[fishIdx]);
                Array<Fish> fishList = fishes;
                Skin skin = fishSkin;
                next = fishIdx + 1;
                StringBuilder builder = textBuilder;
                builder.setLength(0);
                // Region names are "fish" plus the 1-based slot padded to two digits: slot 0 uses
                // fish01 and slot 9 uses fish10.
                if (next < 10) {
                    builder.append("0");
                    builder.append(next);
                } else {
                    builder.append(next);
                }
                TextureRegion fishRegion = skin.getRegion("fish".concat(builder.toString()));
                float startX = worldWidth - 140.0F;
                float rowY = fishRows[fishIdx];
                // The record "030512" gives number 3, growth stage 5 and fullness 12.
                int number = Integer.parseInt(fishData[fishIdx].substring(0, 2));
                int growthStage = Integer.parseInt(fishData[fishIdx].substring(2, 4));
                int fullness = Integer.parseInt(fishData[fishIdx].substring(4, 6));
                // Loaded fish start 140 units left of the right edge on their row.
                fishList.add(new Fish(fishRegion, startX, rowY, number, growthStage, fullness, true, fishIdx));
                aquarium.addActor(fishes.get(fishIdx));
                // Slots 8 and 9 move to the back of the aquarium group so they draw behind the
                // other fish.
                if (fishIdx > 7) {
                    fishes.get(fishIdx).setZIndex(0);
                }
            }
        }
        newFishGroup = new Group();
        // Needs the stage, gameAssets and levelBanner built above, and must run before the loop
        // below reads letterXs. The number of loaded fish decides whether 3, 5 or 7 letters show.
        setupLetters(aquarium.getChildren().size);
        ImageButton check = checkButton = new ImageButton(gameAssets.checkStyle);
        check.setPosition(worldWidth / 2.0F - check.getWidth() / 2.0F, 20.0F);
        checkButton.setTransform(true);
        checkButton.setOrigin(1);
        checkButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GameOneScreen screen = GameOneScreen.this;
                // The click sound plays before any guard, so it sounds even when the tap is
                // ignored. The tap does something only while the button is enabled, input is on
                // and the character is in state 0.
                screen.clickSound.play();
                if (!screen.checkButton.isDisabled() && screen.inputEnabled) {
                    if (screen.character.state == 0) {
                        boolean active = screen.roundActive;
                        // During a round with a target chosen, the tap stops the background loop
                        // and runs TaskRunnable10, then TaskRunnable2 0.8 s later. With no round
                        // active it bounces the button and starts a round through RoundStartTask.
                        if (active) {
                            if (screen.targetIndex >= 0 && active) {
                                Music music = screen.loopMusic;
                                if (music != null) {
                                    music.stop();
                                }
                                screen.checkButton.addAction(Actions.sequence(Actions.run(new TaskRunnable10(1, screen)), Actions.delay(0.8F),
                                        Actions.run(new TaskRunnable2(3, screen))));
                            }
                        } else {
                            screen.checkButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                                    Actions.run(new RoundStartTask(1, screen))));
                        }
                    }
                    super.touchUp(event, x, y, pointer, button);
                    return;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Stays disabled until the character finishes walking in at the end of showIntro().
        checkButton.setDisabled(true);
        sunTextures = new SunTextures(app);
        TextureRegion sunRegion = sunTextures.region;
        (sun = new AnimatedFrameActor(sunRegion)).setPosition(20.0F, (int) worldHeight - 120);
        clickSound = app.assets.assetManager.get(SpanishAudioLoader.CLICK_SOUND, Sound.class);
        selectSound = app.assets.assetManager.get(SpanishAudioLoader.SELECT_SOUND, Sound.class);
        bonusSound = app.assets.assetManager.get(SpanishAudioLoader.BONUS_SOUND, Sound.class);
        correctSound = app.assets.assetManager.get(SpanishAudioLoader.CORRECT_SOUND, Sound.class);
        timeoutSound = app.assets.assetManager.get(SpanishAudioLoader.TIMEOUT_SOUND, Sound.class);
        popSound = app.assets.assetManager.get(SpanishAudioLoader.POP_SOUND, Sound.class);
        AssetManager chimeManager = app.assets.assetManager;
        String chimeFolder = app.getSoundDirectory();
        // The chime and win sounds come from the app's sound directory through AssetFactory,
        // unlike the other sounds, which use fixed paths.
        this.chimeSound = AssetFactory.create(new StringBuilder(chimeFolder), "/chime", app, chimeManager, Sound.class);
        this.splashSound = app.assets.assetManager.get(SpanishAudioLoader.SPLASH_SOUND, Sound.class);
        AssetManager winManager = app.assets.assetManager;
        String winFolder = app.getSoundDirectory();
        this.winSound = AssetFactory.create(new StringBuilder(winFolder), "/win", app, winManager, Sound.class);
        roundActive = false;
        capsOn = false;
        SpanishAudioLoader soundAssets = app.assets;
        extraSound = soundAssets.assetManager.get(soundAssets.extraSoundPath, Sound.class);
        (homeButton = new ImageButton(gameAssets.homeStyle)).setOrigin(1);
        homeButton.setPosition(20.0F, 20.0F);
        homeButton.setTransform(true);
        // Reacts on press instead of release. The bounce finishes before exitToMenu() fades the
        // stage out, and input stays off from the press onward.
        homeButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameOneScreen screen = GameOneScreen.this;
                if (!screen.homeButton.isDisabled() && screen.inputEnabled) {
                    screen.inputEnabled = false;
                    Sound click = screen.clickSound;
                    if (click != null) {
                        click.play();
                    }
                    screen.homeButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                            Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            GameOneScreen.this.exitToMenu();
                        }
                    })));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The language button is centered on the home button at scale 0, and
        // showLanguageButtonHint() can lift it above that button. Its checked state mirrors a
        // saved language of "1", and it stays disabled here.
        ImageButton language = this.languageButton = new ImageButton(gameAssets.languageStyle);
        float homeCenterX = homeButton.getWidth() / 2.0F + homeButton.getX();
        float languageX = homeCenterX - this.languageButton.getWidth() / 2.0F;
        float homeCenterY = homeButton.getHeight() / 2.0F + homeButton.getY();
        language.setPosition(languageX, homeCenterY - this.languageButton.getHeight() / 2.0F);
        this.languageButton.setScale(0.0F);
        this.languageButton.setTransform(true);
        this.languageButton.setOrigin(1);
        boolean languageChecked = app.settings.language.equalsIgnoreCase("1");
        ImageButton languageToggle = this.languageButton;
        if (languageChecked) {
            languageToggle.setChecked(true);
        } else {
            languageToggle.setChecked(false);
        }
        this.languageButton.setDisabled(true);
        letters = new Array<>();
        letterY = worldHeight / 2.0F + 10.0F;
        // All seven buttons are built up front, so letterCount can grow to 7 without creating
        // actors. Each listener keeps its own slot index, and each button's name is that index as
        // text.
        for (int letterIdx = 0; letterIdx < 7; letterIdx++) {
            Array<TextButton> letterList = letters;
            String text = alphabet[letterIdx];
            TextButton.TextButtonStyle style = gameAssets.letterStyle(letterIdx);
            letterList.add(new TextButton(text, style));
            letters.get(letterIdx).addListener(new LetterListener(letterIdx));
            letters.get(letterIdx).setName(String.valueOf(letterIdx));
            letters.get(letterIdx).addAction(Actions.hide());
        }
        // The visible letters start hidden just above the top edge, at the x values computed by
        // setupLetters().
        for (int letterIdx = 0; letterIdx < letterCount; letterIdx++) {
            letters.get(letterIdx).setPosition(letterXs[letterIdx], worldHeight + 0.0F);
        }
        // All three voice clips share onVoiceFinished(), so whichever clip ends starts the answer
        // timer when a round is active.
        Music music1 = voice1 = Gdx.audio.newMusic(Gdx.files.internal(app.assets.voice1Path));
        Music.OnCompletionListener listener1 = new Music.OnCompletionListener() {
            @Override
            public final void onCompletion(Music music) {
                GameOneScreen.this.onVoiceFinished();
            }
        };
        music1.setOnCompletionListener(listener1);
        Music music2 = voice2 = Gdx.audio.newMusic(Gdx.files.internal(app.assets.voice2Path));
        Music.OnCompletionListener listener2 = new Music.OnCompletionListener() {
            @Override
            public final void onCompletion(Music music) {
                GameOneScreen.this.onVoiceFinished();
            }
        };
        music2.setOnCompletionListener(listener2);
        Music music3 = voice3 = Gdx.audio.newMusic(Gdx.files.internal(app.assets.voice3Path));
        Music.OnCompletionListener listener3 = new Music.OnCompletionListener() {
            @Override
            public final void onCompletion(Music music) {
                GameOneScreen.this.onVoiceFinished();
            }
        };
        music3.setOnCompletionListener(listener3);
        loopMusic = Gdx.audio.newMusic(Gdx.files.internal(SpanishAudioLoader.BACKGROUND_MUSIC));
        (capsButton = new ImageButton(gameAssets.capsOnStyle)).addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameOneScreen screen = GameOneScreen.this;
                if (screen.selectSound != null) {
                    screen.clickSound.play();
                }
                // Nothing toggles until letterIndices exists. After that, each visible letter is
                // relabeled from alphabet in the new case; letterIndices[0] = 13 shows ñ or Ñ.
                String[] letterTexts = screen.alphabet;
                if (letterTexts != null && screen.letterIndices != null) {
                    if (screen.capsOn) {
                        screen.capsOn = false;
                    } else {
                        screen.capsOn = true;
                    }
                    int letterIdx = 0;
                    boolean caps;
                    while (true) {
                        int count = screen.letterCount;
                        caps = screen.capsOn;
                        if (letterIdx >= count) {
                            break;
                        }
                        ImageButton capsToggle = screen.capsButton;
                        GameOneAssets styles = screen.gameAssets;
                        if (caps) {
                            capsToggle.setStyle(styles.capsOnStyle);
                            screen.letters.get(letterIdx).setText(letterTexts[screen.letterIndices[letterIdx]].toUpperCase());
                        } else {
                            capsToggle.setStyle(styles.capsOffStyle);
                            screen.letters.get(letterIdx).setText(letterTexts[screen.letterIndices[letterIdx]].toLowerCase());
                        }
                        letterIdx++;
                    }
                    TextButton label = screen.capsLabel;
                    if (caps) {
                        label.setText("Cap ON");
                    } else {
                        label.setText("Cap OFF");
                    }
                    // Clearing the actions first restarts the label's show, rise and fade sequence
                    // on every tap, after it is moved back to just above the caps button.
                    screen.capsLabel.clearActions();
                    TextButton movedLabel = screen.capsLabel;
                    float buttonCenterX = screen.capsButton.getWidth() / 2.0F + screen.capsButton.getX();
                    float labelX = buttonCenterX - screen.capsLabel.getWidth() / 2.0F;
                    float buttonY = screen.capsButton.getY();
                    movedLabel.setPosition(labelX, screen.capsButton.getHeight() + buttonY);
                    screen.capsLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.fadeIn(1.0F), Actions.delay(1.0F),
                            Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.fadeOut(1.0F)), Actions.visible(false)));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // capsOn is false at this point, so the caps-off style is shown at start.
        boolean caps = capsOn;
        ImageButton capsToggle = capsButton;
        GameOneAssets styles = gameAssets;
        if (caps) {
            capsToggle.setStyle(styles.capsOnStyle);
        } else {
            capsToggle.setStyle(styles.capsOffStyle);
        }
        String scoresTitle = app.strings.translate(languageMode == 0 ? 3 : 0, "titleGameOneScores");
        this.scoresDialog = new ScoresDialog(app, scoresTitle, 1, this);
        homeButton.setPosition(20.0F, 20.0F);
        homeButton.setDisabled(false);
        Actor capsActor = capsButton;
        float homeX = homeButton.getX();
        // The caps button sits 20 units to the right of the home button, on the same baseline.
        capsActor.setPosition(homeButton.getWidth() + homeX + 20.0F, 20.0F);
        capsButton.setDisabled(true);
        (this.ground = new Image(gameAssets.groundTexture)).setColor(0.87058824F, 0.6117647F, 0.47058824F, 1.0F);
        this.ground.setSize(worldWidth, 85.0F);
        TextureRegion skyRegion = app.skin.getRegion("skyGradationBlue");
        (this.sky = new Image(skyRegion)).setSize(worldWidth, worldHeight - this.ground.getHeight());
        Actor skyActor = this.sky;
        float groundY = this.ground.getY();
        skyActor.setPosition(0.0F, this.ground.getHeight() + groundY);
        Image waterImage = new Image(gameAssets.waterRegion);
        water = waterImage;
        waterImage.setSize(worldWidth, waterImage.getHeight());
        starSheet = new TextureRegionDrawable(gameAssets.starRegion);
        (flyingStar1 = new FlyingStar(starSheet.getRegion())).setOrigin(1);
        flyingStar1.setColor(Color.SCARLET);
        flyingStar1.addAction(Actions.hide());
        (flyingStar2 = new FlyingStar(starSheet.getRegion())).setOrigin(1);
        flyingStar2.setColor(Color.TEAL);
        flyingStar2.addAction(Actions.hide());
        Image bannerBack = levelBannerBack = new Image(gameAssets.bannerRegion);
        bannerBack.setColor(GameUtils.colorFromHex("000000", 0.5F));
        levelBannerBack.setOrigin(1);
        levelBannerBack.setSize(worldWidth, 40.0F);
        levelBannerBack.setScale(0.0F, 0.0F);
        levelBannerBack.setPosition(worldWidth / 2.0F - levelBannerBack.getWidth() / 2.0F,
                worldHeight / 2.0F - levelBannerBack.getHeight() / 2.0F);
        levelBannerBack.addAction(Actions.hide());
        // Returns false for every key, so this listener never consumes a key event and the
        // multiplexer keeps offering keys to later processors.
        keyListener = new InputAdapter() {
            @Override
            public final boolean keyDown(int keycode) {
                GameOneScreen.this.homeButton.isDisabled();
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();
        characterFrames = new TweenAnimator(app);
        TextureRegion[] frames = characterFrames.frames;
        (character = new ActorNode(frames)).addListener(new CharacterClickListener());
        // On phones the character is drawn at 80% size.
        if (!app.isTablet) {
            character.setScale(0.8F);
        }
        (leftStar = new FlyingStar(starSheet.getRegion())).setPosition(worldWidth, worldHeight);
        leftStar.setScale(1.2F);
        leftStar.addAction(Actions.hide());
        (rightStar = new FlyingStar(starSheet.getRegion())).setPosition(worldWidth, worldHeight);
        rightStar.setScale(1.2F);
        rightStar.addAction(Actions.hide());
        Actor characterActor = character;
        // The character starts fully past the left edge at y 70; showIntro() walks it to x 50.
        characterActor.setPosition(-characterActor.getWidth(), 70.0F);
        donutActor = new ParticleActor(donutEffect, 100, (int) worldHeight);
        starActor = new ParticleActor(this.starEffect, 100, 100);
        star2Actor = new ParticleActor(star2Effect, 100, 100);
        (this.burst = new Image(gameAssets.burstRegion)).setOrigin(1);
        Actor burstActor = this.burst;
        burstActor.setPosition(0.0F, -burstActor.getHeight());
        cloud1 = new Image(gameAssets.cloudRegions[0]);
        cloud2 = new Image(gameAssets.cloudRegions[1]);
        cloud3 = new Image(gameAssets.cloudRegions[0]);
        cloud1.setPosition(0.0F, worldHeight - 200.0F);
        cloud2.setPosition(worldWidth / 2.0F - cloud2.getWidth() / 2.0F, worldHeight - 200.0F);
        Actor thirdCloud = cloud3;
        thirdCloud.setPosition(worldWidth - thirdCloud.getWidth(), worldHeight - 200.0F);
        cloud1.setColor(GameUtils.colorFromHex("FFFFFF", 0.6F));
        cloud2.setColor(GameUtils.colorFromHex("FFFFFF", 0.6F));
        cloud3.setColor(GameUtils.colorFromHex("FFFFFF", 0.6F));
        letterGroup = new Group();
        for (int letterIdx = 0; letterIdx < letterCount; letterIdx++) {
            letterGroup.addActor(letters.get(letterIdx));
        }
        // Both counters start at scale 0 near the top-right corner, and showIntro() pops them in.
        StarCounter fishBox = new StarCounter(gameAssets.fishCounterRegion);
        fishCounter = fishBox;
        fishBox.setPosition(worldWidth - fishBox.getWidth() - 60.0F, worldHeight - fishCounter.getHeight() - 10.0F);
        fishCounter.setCount(0);
        fishCounter.setOrigin(1);
        fishCounter.setScale(0.0F);
        StarCounter starBox = new StarCounter(gameAssets.starCounterRegion);
        starCounter = starBox;
        starBox.setPosition(worldWidth - starBox.getWidth() - 14.0F, worldHeight - starCounter.getHeight() - 10.0F);
        starCounter.setCount(0);
        starCounter.setOrigin(1);
        starCounter.setScale(0.0F);
        // Path the new fish follows from the fish counter down to the food circle.
        float fishCounterX = fishCounter.getWidth() / 2.0F + fishCounter.getX();
        float fishCounterY = fishCounter.getHeight() / 2.0F + fishCounter.getY();
        Vector2 fishStart = this.fishP0;
        fishStart.set(fishCounterX, fishCounterY);
        Vector2 fishEnd = this.fishP3;
        fishEnd.set(foodCircle.x, foodCircle.y);
        float control1X = fishEnd.x - 100.0F;
        float endY = fishEnd.y;
        // The control points sit 100 left and 100 right of the end point, at two thirds and one
        // third of the height from the end. A start y of 400 and an end y of 100 give control
        // heights of 300 and 200.
        float control1Y = (fishStart.y - endY) * 2.0F / 3.0F + endY;
        Vector2 fishControl1 = this.fishP1;
        fishControl1.set(control1X, control1Y);
        float control2X = fishEnd.x + 100.0F;
        float endY2 = fishEnd.y;
        float control2Y = (fishStart.y - endY2) / 3.0F + endY2;
        Vector2 fishControl2 = this.fishP2;
        fishControl2.set(control2X, control2Y);
        Vector2[] fishPoints = {fishStart, fishControl1, fishControl2, fishEnd};
        // The spline keeps these four vector objects. update() changes them in place before each
        // fish flight instead of building a new spline.
        this.fishPath = new CatmullRomSpline<>(fishPoints, false);
        Vector2[] starPoints = new Vector2[4];
        Vector2 starStart = starPoints[0] = starP0;
        Vector2 starControl1 = starPoints[1] = this.starP1;
        Vector2 starControl2 = starPoints[2] = starP2;
        Vector2 starEnd = starPoints[3] = starP3;
        starPath = new CatmullRomSpline<>(starPoints, false);
        Vector2[] star2Points = new Vector2[4];
        Vector2 star2Start = star2Points[0] = this.star2P0;
        Vector2 star2Control1 = star2Points[1] = star2P1;
        Vector2 star2Control2 = star2Points[2] = star2P2;
        Vector2 star2End = star2Points[3] = this.star2P3;
        star2Path = new CatmullRomSpline<>(star2Points, false);
        // The star control points get fixed values here. Before each flight they are recomputed
        // from the live star position, by updateStarPath() for the first star and in the letter
        // listener for the second.
        starStart.set(0.0F, 0.0F);
        starControl1.set(300.0F, 400.0F);
        starControl2.set(600.0F, 100.0F);
        float starCounterX = starCounter.getWidth() / 2.0F + starCounter.getX();
        // The first star ends at the star counter center, and the second (below) ends at the fish
        // counter center.
        starEnd.set(starCounterX, starCounter.getHeight() / 2.0F + starCounter.getY());
        star2Start.set(0.0F, 0.0F);
        star2Control1.set(300.0F, 400.0F);
        star2Control2.set(600.0F, 100.0F);
        float fishBoxX = fishCounter.getWidth() / 2.0F + fishCounter.getX();
        star2End.set(fishBoxX, fishCounter.getHeight() / 2.0F + fishCounter.getY());
        (barFrame = new Image(gameAssets.barTexture)).setSize(160.0F, 30.0F);
        Actor frameActor = barFrame;
        frameActor.setPosition(16.0F, worldHeight - frameActor.getHeight() - 16.0F);
        (levelIcon = new Image(gameAssets.levelIcons[0])).setOrigin(1);
        Actor iconActor = levelIcon;
        // The level icon is centered half a counter width left of the fish counter's left edge,
        // level with the counter.
        float iconCenterX = fishCounter.getX() - fishCounter.getWidth() / 2.0F;
        iconActor.setPosition(iconCenterX - levelIcon.getWidth() / 2.0F, fishCounter.getY());
        levelIcon.setScale(0.0F);
        (barBack = new Image(gameAssets.barFillRegion)).setColor(0.8627451F, 0.9764706F, 0.95686275F, 1.0F);
        // The bar back is 20 narrower than the frame, inset 15, and centered vertically in it.
        barBack.setSize(barFrame.getWidth() - 20.0F, 20.0F);
        Actor backActor = barBack;
        float backX = barFrame.getX() + 15.0F;
        float frameY = barFrame.getY();
        backActor.setPosition(backX, barFrame.getHeight() / 2.0F + frameY - barBack.getHeight() / 2.0F);
        (barFill = new Image(gameAssets.barFillRegion)).setSize(barBack.getWidth(), barBack.getHeight());
        // Origin 16 is Align.right, so scaling shrinks the red fill toward the bar's right end.
        barFill.setOrigin(16);
        barFill.setColor(0.9882353F, 0.36078432F, 0.3882353F, 1.0F);
        Actor fillActor = barFill;
        float fillX = barBack.getX();
        float backY = barBack.getY();
        fillActor.setPosition(fillX, barBack.getHeight() / 2.0F + backY - barFill.getHeight() / 2.0F);
        (sparkle = new Image(gameAssets.sparkleRegion)).setOrigin(16);
        sparkle.setScale(0.0F);
        // Four rating images use regions 1 to 4, tilted 5 degrees and hidden at scale 0. A correct
        // answer shows the one at ratingIndex.
        ratingImages = new Image[4];
        int ratingIdx = 0;
        while (true) {
            Image[] images = ratingImages;
            if (ratingIdx >= images.length) {
                break;
            }
            GameOneAssets ratingAssets = gameAssets;
            int ratingNext = ratingIdx + 1;
            TextureRegion ratingRegion = ratingAssets.ratingRegion(ratingNext);
            images[ratingIdx] = new Image(ratingRegion);
            ratingImages[ratingIdx].setOrigin(1);
            ratingImages[ratingIdx].setRotation(5.0F);
            ratingImages[ratingIdx].setScale(0.0F);
            ratingIdx = ratingNext;
        }
        (plusOneStar = new Image(gameAssets.plusOneRegion)).setOrigin(1);
        // The plus-one and plus-two images start centered on the top edge of their counter.
        // update() moves them to the counter center before animating them.
        float plusOneStarX = starCounter.getWidth() / 2.0F + starCounter.getX() - plusOneStar.getWidth() / 2.0F;
        float plusOneStarY = starCounter.getHeight() + starCounter.getY();
        plusOneStar.setPosition(plusOneStarX, plusOneStarY - plusOneStar.getHeight() / 2.0F);
        plusOneStar.setScale(0.0F);
        (plusTwoStar = new Image(gameAssets.plusTwoRegion)).setOrigin(1);
        float plusTwoStarX = starCounter.getWidth() / 2.0F + starCounter.getX() - plusTwoStar.getWidth() / 2.0F;
        float plusTwoStarY = starCounter.getHeight() + starCounter.getY();
        plusTwoStar.setPosition(plusTwoStarX, plusTwoStarY - plusTwoStar.getHeight() / 2.0F);
        plusTwoStar.setScale(0.0F);
        (plusOneFish = new Image(gameAssets.plusOneRegion)).setOrigin(1);
        float plusOneFishX = fishCounter.getWidth() / 2.0F + fishCounter.getX() - plusOneFish.getWidth() / 2.0F;
        float plusOneFishY = fishCounter.getHeight() + fishCounter.getY();
        plusOneFish.setPosition(plusOneFishX, plusOneFishY - plusOneFish.getHeight() / 2.0F);
        plusOneFish.setScale(0.0F);
        (plusTwoFish = new Image(gameAssets.plusTwoRegion)).setOrigin(1);
        float plusTwoFishX = fishCounter.getWidth() / 2.0F + fishCounter.getX() - plusTwoFish.getWidth() / 2.0F;
        float plusTwoFishY = fishCounter.getHeight() + fishCounter.getY();
        plusTwoFish.setPosition(plusTwoFishX, plusTwoFishY - plusTwoFish.getHeight() / 2.0F);
        plusTwoFish.setScale(0.0F);
        int fishOnScreen = aquarium.getChildren().size;
        int maxFish = this.maxFish;
        // The coin animation exists only while the aquarium has fewer than maxFish fish. The later
        // stage.addActor(coinAnimation) uses the same test, so it is never added as null.
        if (fishOnScreen < maxFish) {
            (coinAnimation = new AnimatedFrameActor(gameAssets.coinRegion)).setScale(0.5F);
            coinAnimation.setOrigin(1);
            Actor coinActor = coinAnimation;
            float coinX = fishCounter.getWidth() / 2.0F + fishCounter.getX() - coinAnimation.getWidth() / 2.0F;
            float fishCounterTop = fishCounter.getY();
            coinActor.setPosition(coinX,
                    fishCounter.getHeight() / 2.0F + fishCounterTop - coinAnimation.getHeight() / 2.0F);
            coinAnimation.addAction(Actions.hide());
        }
        TextButton label = capsLabel = new TextButton("Cap ON", gameAssets.capsLabelStyle);
        float capsX = capsButton.getX();
        float capsY = capsButton.getY();
        label.setPosition(capsX, capsButton.getHeight() + capsY);
        Actor labelActor = capsLabel;
        Color labelColor = TextHelper.hexToColor("fdf064", 0.5F);
        labelActor.setColor(new Color(labelColor));
        capsLabel.addAction(Actions.hide());
        delayGroup = new Group();
        (this.overlayGroup = new Group()).setPosition(0.0F, 0.0F);
        Color ringColor = Color.SCARLET;
        Color ringBackColor = Color.BROWN;
        (timerRing = new ProgressRing(ringColor, ringBackColor)).setPosition(levelIcon.getX() - timerRing.getWidth() - 10.0F,
                levelIcon.getY());
        timerRing.setOrigin(1);
        timerRing.setScale(0.0F);
        timerRing.listener = new ProgressListener() {
            @Override
            public final void onComplete() {
                // Timeout path: the burst marks the right letter, the letters are disabled and
                // grayed, a '3' is saved to the history and the round ends. After 3 s the
                // character returns to animation 0 and the check button comes back enabled in its
                // check style.
                GameOneScreen screen = GameOneScreen.this;
                screen.placeBurstAt(screen.targetIndex);
                for (int letterIdx = 0; letterIdx < screen.letterCount; letterIdx++) {
                    screen.letters.get(letterIdx).setDisabled(true);
                }
                screen.setLettersFontColor(new Color(Color.LIGHT_GRAY));
                screen.showBurst();
                screen.historyLog.append("3");
                screen.saveProgress();
                screen.roundActive = false;
                screen.barFill.clearActions();
                screen.character.setAnimation(2, 1);
                screen.timeoutSound.play();
                screen.character.addAction(Actions.sequence(Actions.delay(3.0F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        GameOneScreen outer = GameOneScreen.this;
                        outer.character.setAnimation(0, 1);
                        outer.checkButton.setStyle(outer.gameAssets.checkStyle);
                        outer.checkButton.setDisabled(false);
                    }
                })));
            }
        };
        // The order of addActor calls is the draw order. The sky is drawn first, the letters come
        // before the water so the water covers them, and the aquarium, the dialogs and the overlay
        // come late, on top of most actors.
        stage.addActor(this.sky);
        stage.addActor(menuStarActor);
        stage.addActor(sun);
        stage.addActor(cloud1);
        stage.addActor(cloud2);
        stage.addActor(cloud3);
        stage.addActor(this.burst);
        stage.addActor(sparkle);
        stage.addActor(letterGroup);
        stage.addActor(water);
        stage.addActor(character);
        stage.addActor(this.foodButton);
        stage.addActor(timerRing);
        sun.setOrigin(1);
        sun.addAction(Actions.forever(Actions.rotateBy(0.3F)));
        stage.addActor(bubblesActor);
        stage.addActor(this.food);
        stage.addActor(this.food);
        stage.addActor(this.languageButton);
        stage.addActor(delayGroup);
        stage.addActor(homeButton);
        stage.addActor(capsButton);
        stage.addActor(capsLabel);
        stage.addActor(checkButton);
        stage.addActor(starCounter);
        // The fish counter is added only while the aquarium has room, the same test used for the
        // coin animation.
        if (aquarium.getChildren().size < maxFish) {
            stage.addActor(fishCounter);
        }
        stage.addActor(leftStar);
        stage.addActor(rightStar);
        stage.addActor(trailGroup1);
        stage.addActor(trailGroup2);
        stage.addActor(effectsGroup);
        stage.addActor(starActor);
        stage.addActor(star2Actor);
        stage.addActor(this.bonusLandedActor);
        stage.addActor(donutActor);
        stage.addActor(foodActor);
        stage.addActor(levelIcon);
        stage.addActor(levelBannerBack);
        stage.addActor(levelBanner);
        stage.addActor(this.scoresButton);
        if (aquarium.getChildren().size < maxFish) {
            stage.addActor(coinAnimation);
        }
        stage.addActor(aquarium);
        stage.addActor(newFishGroup);
        stage.addActor(flyingStar1);
        stage.addActor(flyingStar2);
        stage.addActor(plusOneStar);
        stage.addActor(plusTwoStar);
        stage.addActor(plusOneFish);
        stage.addActor(plusTwoFish);
        stage.addActor(this.scoresDialog);
        stage.addActor(this.overlayGroup);
        this.overlayGroup.addActor(app.getTutorialSkin());
        GameSettings2 popup = this.rewardPopup = app.getSubscriptionSkin();
        stage.addActor(popup);
        ((AndroidLauncher) platform).getSkuConfig();
        Label info = debugLabel = app.debugLabel;
        // The shared debug label joins the stage only in debug mode, and update() refreshes its
        // text only then.
        if (debugMode) {
            stage.addActor(info);
        }
        // The processor is cleared before the multiplexer is rebuilt. The stage comes first, so
        // actors receive events before the key listener.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);
        debugPrefix = app.buildAssetReport();
        // The whole stage fades in from transparent over 1.5 s, and the "GameOne" event is logged
        // 9 s later, 10.5 s after this call.
        stage.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(1.5F), Actions.delay(9.0F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                GameOneScreen.this.ads.logEvent("GameOne");
            }
        })));
        showIntro();
        showLanguageButtonHint();
    }

    public final void spawnNewFish() {
        // Must run only while the aquarium holds fewer than maxFish fish, because the new slot
        // index equals the aquarium size and is used to index fishSpeedTable.
        this.newFishIndex = aquarium.getChildren().size;
        this.fishCount = aquarium.getChildren().size;
        fishSpeeds.add(fishSpeedTable[this.newFishIndex]);
        Array<Fish> fishList = this.fishes;
        Skin skin = this.fishSkin;
        // With 4 fish in the aquarium, the new fish takes slot 4, number 4 and region fish05. It
        // stays outside the aquarium until fishProgress reaches 10.
        int number = this.newFishIndex + 1;
        StringBuilder builder = this.textBuilder;
        builder.setLength(0);
        if (number < 10) {
            builder.append("0");
            builder.append(number);
        } else {
            builder.append(number);
        }
        TextureRegion region = skin.getRegion("fish".concat(builder.toString()));
        int count = this.fishCount;
        int index = this.newFishIndex;
        // The fish is created not swimming, with growth stage 1 and fullness 1, and is then moved
        // onto the fish counter below.
        fishList.add(new Fish(region, -50.0F, -50.0F, count, 1, 1, false, index));
        // Only one fish waits at a time, because the group is emptied before the new fish is
        // added.
        newFishGroup.clearChildren();
        newFishGroup.clear();
        Actor newFish = this.fishes.peek();
        float counterX = fishCounter.getX();
        float fishX = fishCounter.getWidth() / 2.0F + counterX - this.fishes.peek().getWidth() / 2.0F;
        float counterY = fishCounter.getY();
        newFish.setPosition(fishX,
                fishCounter.getHeight() / 2.0F + counterY - this.fishes.peek().getHeight() / 2.0F - 4.0F);
        this.fishes.peek().setOrigin(1);
        this.fishes.peek().addAction(Actions.scaleTo(0.0F, 0.0F));
        newFishGroup.addActor(this.fishes.peek());
        // After half a second the fish pops from scale 0 to 0.8 and then settles at 0.6 on the
        // counter.
        this.fishes.peek()
                .addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F), Actions.delay(0.5F), Actions.scaleTo(0.8F, 0.8F, 0.95F, Interpolation.bounceOut),
                Actions.scaleTo(0.6F, 0.6F, 0.3F, Interpolation.pow4)));
    }

    @Override
    public final void dispose() {
        // Sets disposed before anything is freed. loadedSounds is unloaded only when it was
        // filled, and the stage goes last, after the assets its actors draw with.
        disposed = true;
        scoresButton.effect.dispose();
        voice1.dispose();
        voice2.dispose();
        voice3.dispose();
        loopMusic.dispose();
        GameOneAssets assets = gameAssets;
        // The style fields are set to null before their atlases and fonts are disposed.
        assets.homeStyle = null;
        assets.capsOnStyle = null;
        assets.capsOffStyle = null;
        assets.checkStyle = null;
        assets.replayStyle = null;
        assets.extraStyle = null;
        assets.mainAtlas.dispose();
        assets.uiAtlas.dispose();
        assets.labelFont.dispose();
        assets.capsFont.dispose();
        characterFrames.dispose();
        MainScreen app = this.app;
        app.assets.unloadGameOneExtras();
        this.bonusLandedEffect.dispose();
        starEffect.dispose();
        star2Effect.dispose();
        donutEffect.dispose();
        menuStarEffect.dispose();
        app.assets.unloadGameOneTextures();
        foodEffect.dispose();
        bubblesEffect.dispose();
        trailEffect1.dispose();
        trailEffect2.dispose();
        fishSkin.dispose();
        String[] sounds = loadedSounds;
        if (sounds != null) {
            app.assets.unloadSounds(sounds);
        }
        app.assets.unloadGameOneSounds();
        app.assets.unloadCommonSounds();
        app.assets.unloadVoices();
        stage.dispose();
    }

    public final void showBurst() {
        // Shows the burst at scale 1 and, after 0.5 s, fades it in over 0.1 s and spins it 80
        // degrees every 2.8 s without end. placeBurstAt() zeroes the scale to hide it again.
        burst.setScale(1.0F);
        burst.addAction(Actions.sequence(Actions.delay(0.5F), Actions.fadeIn(0.1F), Actions.forever(Actions.rotateBy(80.0F, 2.8F, null))));
    }

    public final void exitToMenu() {
        MainScreen app = this.app;
        // A dialog is closed only when its created flag is set.
        if (app.isStoreSkinCreated()) {
            app.getStoreSkin().closeDialog();
        }
        if (app.mainSkinCreated) {
            app.getMainSkin().closeDialog();
        }
        ads.preload();
        // Preloads an ad, then fades the stage out over 0.5 s before GameOneExitTask runs.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.run(new GameOneExitTask(this))));
    }

    @Override
    public final void fromMainActivity(int code) {
        // The codes are all distinct and each is tested against the single argument, so one call
        // runs at most one branch. The banner changes for 8015 and 8014 apply only to non-premium
        // users.
        if (code == 8002) {
            inputEnabled = true;
        }
        MainScreen app = this.app;
        if (code == 8015 && !app.launcher.skuConfig.isPremium(app.platformType)) {
            app.ads.showBanner();
        }
        if (code == 8016) {
            app.ads.hideBanner();
        }
        if (code == 8014 && !app.launcher.skuConfig.isPremium(app.platformType)) {
            app.ads.hideBanner();
        }
        if (code == 8010) {
            exitToMenu();
        }
        if (code == 8012) {
            app.getTutorialSkin().closeWithResult(8013);
        }
        if (code == 8011) {
            rewardPopup.show(0);
        }
        if (code == 8006) {
            canShowAd = false;
        }
        if (code == 8007) {
            // The 20-second wait runs as an action on delayGroup, so it advances with the stage.
            Actor group = this.delayGroup;
            if (group != null) {
                group.addAction(Actions.sequence(Actions.delay(20.0F), Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        GameOneScreen.this.canShowAd = true;
                    }
                })));
            }
        }
        if (code == 8008) {
            app.getTutorialSkin().closeWithResult(8013);
        }
    }

    public final void setLettersFontColor(Color color) {
        // Writes fontColor into each visible letter's style. The color stays until the next call,
        // and the letters beyond letterCount are left as they are.
        for (int letterIdx = 0; letterIdx < letterCount; letterIdx++) {
            letters.get(letterIdx).getStyle().fontColor = color;
        }
    }

    public final void showIntro() {
        int fishOnScreen = aquarium.getChildren().size;
        Actor counter = starCounter;
        // With room for more fish, the star counter, fish counter, level icon and timer ring pop
        // in 0.7, 1.5, 2.2 and 2.9 s after the call, and the fish counter's pop spawns the waiting
        // fish. With a full aquarium only the star counter pops, and the banner waits for it.
        if (fishOnScreen < maxFish) {
            DelayAction delay = Actions.delay(0.7F);
            Interpolation swing = Interpolation.bounceOut;
            counter.addAction(Actions.sequence(delay, Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.7F, swing)), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    GameOneScreen screen = GameOneScreen.this;
                    screen.popSound.play();
                    // The caps button becomes usable only once the star counter has popped in.
                    screen.capsButton.setDisabled(false);
                }
            })));
            fishCounter.addAction(Actions.sequence(Actions.delay(1.5F), Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.7F, swing)), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    GameOneScreen screen = GameOneScreen.this;
                    screen.popSound.play();
                    screen.spawnNewFish();
                }
            })));
            levelIcon.addAction(Actions.sequence(Actions.delay(2.2F), Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.7F, swing)), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    GameOneScreen.this.popSound.play();
                }
            })));
            timerRing.addAction(Actions.sequence(Actions.delay(2.9F), Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.7F, swing)), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    GameOneScreen.this.popSound.play();
                }
            })));
            // In this branch the banner is started at once; its own 2-second delay keeps it behind
            // the first pops.
            showLevelBanner();
        } else {
            counter.addAction(Actions.sequence(Actions.delay(0.7F), Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut)), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    GameOneScreen screen = GameOneScreen.this;
                    screen.popSound.play();
                    screen.capsButton.setDisabled(false);
                    screen.showLevelBanner();
                }
            })));
        }
        // The character walks in with animation 4 for 3 s, then switches to animation 0 and
        // enables the check button that create() left disabled.
        character.setAnimation(4, 1);
        character.addAction(Actions.sequence(Actions.moveTo(50.0F, 70.0F, 3.0F, null), Actions.run(new Runnable() {
            @Override
            public final void run() {
                GameOneScreen screen = GameOneScreen.this;
                screen.checkButton.setDisabled(false);
                screen.character.setAnimation(0, 1);
            }
        })));
    }

    // True when a fish should turn around: at the food area's edge while food is out, or outside the food circle.
    public final boolean shouldTurn(float x, float y, float width, float height, boolean movingLeft, Rectangle bounds) {
        FoodActor food = this.food;
        // Moving left, the leading edge is x; moving right, it is x + width. The tested corner is
        // on the top edge when the fish center is above the circle center, and on the bottom edge
        // otherwise.
        if (movingLeft) {
            // While food is active, a left-moving fish whose bounds lie wholly left of the food
            // strip turns back toward the strip.
            if (food.isActive() && bounds.x + bounds.width < this.foodArea.x) {
                return true;
            }
            float centerY = height / 2.0F + y;
            Circle circle = foodCircle;
            double edgeX;
            if (centerY > circle.y) {
                edgeX = x;
                distY = y + height;
            } else {
                edgeX = x;
                distY = y;
            }
            this.distX = Math.abs(circle.x - edgeX);
            double dy = Math.abs(distY - foodCircle.y);
            double dx = this.distX;
            // Circle (500, 200) with r = 100, fish at x 410, y 150, height 20, moving left: the
            // center y 160 is below 200, so the corner (410, 150) is tested. dx 90 and dy 50 give
            // about 103, which is not under 100, so the fish turns.
            if (!(Math.sqrt(dy * dy + dx * dx) < foodCircle.radius)) {
                return true;
            }
        } else {
            if (food.isActive()) {
                float left = bounds.x;
                Rectangle area = this.foodArea;
                // Mirror of the left-moving case: a right-moving fish wholly past the strip's
                // right edge turns back while food is active.
                if (left > area.x + area.width) {
                    return true;
                }
            }
            float centerY = height / 2.0F + y;
            Circle circle = foodCircle;
            double edgeX;
            if (centerY > circle.y) {
                edgeX = x + width;
                distY = y + height;
            } else {
                edgeX = x + width;
                distY = y;
            }
            this.distX = Math.abs(circle.x - edgeX);
            double dy = Math.abs(distY - foodCircle.y);
            double dx = this.distX;
            if (!(Math.sqrt(dy * dy + dx * dx) < foodCircle.radius)) {
                return true;
            }
        }
        return false;
    }

    public final void onVoiceFinished() {
        // Does nothing unless a round is active. Otherwise it replays the target letter's sound,
        // enables the letters and the home button, turns the check button into a replay button and
        // starts the timer ring with 7.
        if (roundActive) {
            letterSounds.get(targetIndex).play();
            homeButton.setDisabled(false);
            setLettersFontColor(new Color(Color.WHITE));
            character.setAnimation(0, 1);
            checkButton.setStyle(gameAssets.replayStyle);
            checkButton.setDisabled(false);
            timerRing.start(7);
            for (int letterIdx = 0; letterIdx < letterCount; letterIdx++) {
                letters.get(letterIdx).setDisabled(false);
            }
        }
    }

    public final void saveProgress() {
        // Writes only aquarium fish, so the one waiting on the counter is not saved. It relies on
        // fishes keeping the aquarium's fish at their slot positions.
        StringBuilder builder = this.textBuilder;
        int fishIdx = 0;
        builder.setLength(0);
        // An empty aquarium saves "0", which create() reads as no fish.
        if (aquarium.getChildren().size < 1) {
            builder.append("0");
        } else {
            for (; fishIdx < aquarium.getChildren().size; fishIdx++) {
                // Each fish becomes three two-digit fields plus '%': number 3, stage 5 and
                // fullness 12 give "030512%". These fixed widths match the substring reads in
                // create() for values 0 to 99.
                if (fishes.get(fishIdx).number < 10) {
                    builder.append("0");
                    builder.append(fishes.get(fishIdx).number);
                } else {
                    builder.append(fishes.get(fishIdx).number);
                }
                if (fishes.get(fishIdx).stage < 10) {
                    builder.append("0");
                    builder.append(fishes.get(fishIdx).stage);
                } else {
                    builder.append(fishes.get(fishIdx).stage);
                }
                if (fishes.get(fishIdx).fullness < 10) {
                    builder.append("0");
                    builder.append(fishes.get(fishIdx).fullness);
                } else {
                    builder.append(fishes.get(fishIdx).fullness);
                }
                builder.append("%");
            }
        }
        SaveManager data = app.settings;
        String fishText = builder.toString();
        StringBuilder history = historyLog;
        String historyText = history.toString();
        // Keeps scores1 non-empty so the '#' split in create() still has a second part; create()
        // maps "9" back to an empty log.
        if (historyText.length() == 0) {
            historyText = "9";
        }
        data.bonus1 = fishText;
        data.scores1 = historyText;
        data.save();
    }

    public final void updateStarPath() {
        // The start point is the first star's center and the end point is the star counter's
        // center. Control 1 sits a third of the way across and 100 above the start; control 2 sits
        // two thirds across and dips below the start by half the horizontal span.
        float starX = flyingStar1.getX();
        float startX = flyingStar1.getWidth() / 2.0F + starX;
        float starY = flyingStar1.getY();
        float startY = flyingStar1.getHeight() / 2.0F + starY;
        Vector2 start = this.starP0;
        start.x = startX;
        start.y = startY;
        float counterX = starCounter.getX();
        float endX = starCounter.getWidth() / 2.0F + counterX;
        float counterY = starCounter.getY();
        float endY = starCounter.getHeight() / 2.0F + counterY;
        Vector2 end = this.starP3;
        end.x = endX;
        end.y = endY;
        float fromX = start.x;
        // A start of (200, 300) and an end of (800, 450) give control 1 at (400, 400) and control
        // 2 at (600, 0).
        float control1X = (end.x - fromX) / 3.0F + fromX;
        float control1Y = start.y + 100.0F;
        Vector2 control1 = this.starP1;
        control1.x = control1X;
        control1.y = control1Y;
        float leftX = start.x;
        float rightX = end.x;
        float control2Y = start.y - (rightX - leftX) / 2.0F;
        Vector2 control2 = this.starP2;
        control2.x = (rightX - leftX) * 2.0F / 3.0F + leftX;
        control2.y = control2Y;
    }

    public final void placeBurstAt(int letterIdx) {
        // Centers the burst on the letter but zeroes its scale, so it stays invisible until
        // showBurst() runs.
        Image burstImage = this.burst;
        float letterX = letters.get(letterIdx).getX();
        float centerX = letters.get(letterIdx).getWidth() / 2.0F + letterX;
        float burstX = centerX - this.burst.getWidth() / 2.0F;
        float letterTop = letters.get(letterIdx).getY();
        float centerY = letters.get(letterIdx).getHeight() / 2.0F + letterTop;
        burstImage.setPosition(burstX, centerY - this.burst.getHeight() / 2.0F);
        this.burst.setScale(0.0F);
    }

    public final void setupLetters(int fishOnScreen) {
        // Up to 2 fish gives 3 letters, 3 or 4 fish give 5, and 5 or more give 7.
        // showLevelBanner() uses the same cut points for the banner and the icon.
        if (fishOnScreen <= 2) {
            difficultyLevel = 1;
            letterCount = 3;
            (letterXs = new float[3])[1] = worldWidth / 2.0F - 37.0F;
        } else if (fishOnScreen > 2 && fishOnScreen < 5) {
            difficultyLevel = 2;
            letterCount = 5;
            (letterXs = new float[5])[2] = worldWidth / 2.0F - 37.0F;
        } else {
            difficultyLevel = 3;
            letterCount = 7;
            (letterXs = new float[7])[3] = worldWidth / 2.0F - 37.0F;
            System.out.println("level 3!");
        }
        int total = letterCount;
        // The row width assumes 75-unit letters with 20-unit gaps. For 3 letters it is 265 and the
        // spacing is 265 / 3, about 88.3; on an 800-wide world the x values are 267.5, 355.8 and
        // 444.2.
        float rowWidth = (total - 1) * 20 + total * 75;
        letterSpacing = rowWidth / total;
        // The viewport's world width equals worldWidth under the FitViewport, so the row is
        // centered on the stage.
        letterStartX = stage.getViewport().getWorldWidth() / 2.0F - rowWidth / 2.0F;
        for (int letterIdx = 0; letterIdx < letterCount; letterIdx++) {
            float[] xs = letterXs;
            float start = letterStartX;
            xs[letterIdx] = letterIdx * letterSpacing + start;
        }
        int difficulty = difficultyLevel;
        // The level banner drawable follows the difficulty so the next showLevelBanner() call
        // displays the matching level.
        if (difficulty == 1) {
            levelDrawable = new TextureRegionDrawable(gameAssets.levelBanner(1));
        } else if (difficulty == 2) {
            levelDrawable = new TextureRegionDrawable(gameAssets.levelBanner(2));
        } else if (difficulty == 3) {
            levelDrawable = new TextureRegionDrawable(gameAssets.levelBanner(3));
        }
        levelBanner.setDrawable(levelDrawable);
        PrintStream out = System.out;
        out.println("no of active balloons: " + letterCount);
    }

    public final void showLanguageButtonHint() {
        // Runs only for the first three app openings; an appOpened count above 3 skips the hint.
        if (Integer.parseInt(app.settings.appOpened) > 3) {
            return;
        }
        Actor button = this.languageButton;
        DelayAction delay = Actions.delay(1.5F);
        float rise = homeButton.getHeight() + 1.0F;
        Interpolation pow = Interpolation.swingOut;
        // After 1.5 s two tracks run together. The button rises by the home button's height plus 1
        // and drops back 5, while its scale jumps to 0.7 and grows to 1. LanguageHintTask runs 14
        // s after the scale track finishes, 16 s after the call.
        button.addAction(Actions.parallel(Actions.sequence(delay, Actions.moveBy(0.0F, rise, 0.5F, pow), Actions.delay(0.25F), Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.swingIn)),
                Actions.sequence(Actions.delay(1.5F), Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.5F, pow), Actions.delay(14.0F), Actions.run(new LanguageHintTask(1, this)))));
    }

    public final void showLevelBanner() {
        // Picks the banner and the icon for 0–2, 3–4 or 5 and more fish in the aquarium.
        if (aquarium.getChildren().size < 3) {
            levelDrawable = new TextureRegionDrawable(gameAssets.levelBanner(1));
            levelIconDrawable = new TextureRegionDrawable(gameAssets.levelIcons[0]);
        } else if (aquarium.getChildren().size >= 3 && aquarium.getChildren().size < 5) {
            levelDrawable = new TextureRegionDrawable(gameAssets.levelBanner(2));
            levelIconDrawable = new TextureRegionDrawable(gameAssets.levelIcons[1]);
        } else if (aquarium.getChildren().size >= 5) {
            levelDrawable = new TextureRegionDrawable(gameAssets.levelBanner(3));
            levelIconDrawable = new TextureRegionDrawable(gameAssets.levelIcons[2]);
        }
        // The icon fades out now and fades back in with the new drawable once the backing strip
        // has scaled in, 2.5 s later.
        levelIcon.addAction(Actions.fadeOut(0.4F));
        levelBanner.setDrawable(levelDrawable);
        levelBannerBack.setOrigin(1);
        levelBanner.setOrigin(1);
        // The timeline: after 2 s the dark strip appears at 0.4 alpha and grows over 0.5 s; the
        // banner then bounces in from 1.5 scale and fades after 0.8 s, and the strip fades and
        // shrinks away 1.5 s after it started.
        levelBannerBack.addAction(Actions.sequence(Actions.delay(2.0F), Actions.visible(true), Actions.fadeIn(0.0F), Actions.alpha(0.4F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.swingOut),
                Actions.run(new Runnable() {
            @Override
            public final void run() {
                GameOneScreen screen = GameOneScreen.this;
                screen.levelBanner.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.0F), Actions.scaleTo(1.5F, 1.5F), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.bounceOut),
                        Actions.delay(0.8F), Actions.fadeOut(0.5F), Actions.visible(false)));
                screen.levelIcon.setDrawable(screen.levelIconDrawable);
                screen.levelIcon.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(1.0F)));
            }
        }), Actions.delay(1.5F), Actions.fadeOut(0.5F), Actions.scaleTo(0.0F, 0.0F), Actions.visible(false)));
    }

    @Override
    public final void pause() {
        // Saves on pause so the fish and the history survive if the app is stopped in the
        // background.
        saveProgress();
    }

    public final void updateBanner() {
        // Premium users lose the banner ad; everyone else gets it shown.
        boolean purchased = ((AndroidLauncher) platform).skuConfig.isPremium(app.platformType);
        AdsController adController = this.ads;
        if (purchased) {
            adController.hideBanner();
            return;
        }
        adController.showBanner();
    }

    @Override
    public final void render() {
        // Only acts and draws the stage. The hand-driven game motion is in update(), not here.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // Lets the FitViewport rescale and letterbox the fixed world to the new window size.
        stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() {
        MainScreen app = this.app;
        // Blocks until any assets still queued in the manager have finished loading.
        app.assets.assetManager.update();
        app.assets.assetManager.finishLoading();
    }

    @Override
    public final void update() {
        // Runs the motion that stage actions do not cover, in this order: trails, the two star
        // flights, the fish flight, the coin, the counter frames, the particles, the clouds and
        // then each fish. The fish loop ends the method with return, so code placed after it would
        // never run.
        if (debugMode) {
            Label label = debugLabel;
            StringBuilder builder = new StringBuilder().append(debugPrefix);
            DebugPrinter.printTo(app, builder, label);
        }
        trailActor1.act(Gdx.graphics.getDeltaTime());
        trailActor2.act(Gdx.graphics.getDeltaTime());
        if (star1Active) {
            flyingStar1.update();
        }
        if (star2Active) {
            flyingStar2.update();
        }
        // Star flying from the chosen letter to the star counter.
        if (starFlying) {
            // Time grows by the frame delta, so a flight lasts one second; at 0.7 s the star
            // switches to state 2. Both the position and the heading sample the spline at the
            // eased time.
            float time = this.starTime += Gdx.graphics.getDeltaTime();
            CatmullRomSpline<Vector2> path = starPath;
            float progress = TweenMath.ease(time, 0.0F);
            Vector2 pos = this.starPos;
            path.valueAt(pos, progress);
            CatmullRomSpline<Vector2> path2 = starPath;
            float elapsedTime = this.starTime;
            float progress2 = TweenMath.ease(elapsedTime, 0.0F);
            Vector2 tangent = this.starTangent;
            path2.derivativeAt(tangent, progress2);
            // The star's rotation is the tangent's angle minus 90 degrees, and the trail group
            // copies that rotation below.
            flyingStar1.setRotation(tangent.angleDeg() - 90.0F);
            Actor star = flyingStar1;
            star.setPosition(pos.x - star.getWidth() / 2.0F, pos.y - flyingStar1.getHeight() / 2.0F);
            if (this.starTime >= 0.7F) {
                flyingStar1.setState(2);
            }
            trailGroup1.setRotation(flyingStar1.getRotation());
            Actor trail = trailGroup1;
            float starX = flyingStar1.getX();
            float trailX = flyingStar1.getWidth() / 2.0F + starX;
            float starY = flyingStar1.getY();
            trail.setPosition(trailX, flyingStar1.getHeight() / 2.0F + starY);
            float elapsed = this.starTime;
            // Subtracting 1 instead of zeroing keeps the overshoot in starTime, and the next
            // flight starts from it.
            if (elapsed >= 1.0F) {
                this.starTime = elapsed - 1.0F;
                flyingStar1.addAction(Actions.visible(false));
                flyingStar1.setPosition(-100.0F, -100.0F);
                flyingStar1.setState(0);
                starFlying = false;
                trailGroup1.addAction(Actions.visible(false));
                flyingStar1.setRotation(0.0F);
                Sound chime = this.chimeSound;
                if (chime != null) {
                    chime.play();
                }
                Actor counter = starCounter;
                ScaleToAction grow = Actions.scaleTo(1.2F, 1.2F);
                Interpolation swing = Interpolation.bounceOut;
                counter.addAction(Actions.sequence(grow, Actions.scaleTo(1.0F, 1.0F, 0.8F, swing)));
                ParticleEffect effect = star2Actor.effect;
                float counterX = starCounter.getX();
                float effectX = starCounter.getWidth() / 2.0F + counterX - starActor.getWidth() / 2.0F;
                float counterY = starCounter.getY();
                effect.setPosition(effectX, starCounter.getHeight() / 2.0F + counterY - starActor.getHeight() / 2.0F);
                star2Actor.effect.start();
                // A star that lands appends '1' to the history and saves at once.
                historyLog.append("1");
                saveProgress();
                float currentAccuracy = this.accuracy;
                int stars = this.starCount;
                Interpolation pow;
                // More than 50 gives two stars, otherwise one. Exactly 50 gives one star here,
                // while the fish counter below gives two at 50.
                if (currentAccuracy > 50.0F) {
                    this.starCount = stars + 2;
                    plusTwoStar.setOrigin(1);
                    Image plusImage = plusTwoStar;
                    float boxX = starCounter.getX();
                    float boxCenterX = starCounter.getWidth() / 2.0F + boxX;
                    float plusX = boxCenterX - plusTwoStar.getWidth() / 2.0F;
                    float boxY = starCounter.getY();
                    float boxCenterY = starCounter.getHeight() / 2.0F + boxY;
                    plusImage.setPosition(plusX, boxCenterY - plusTwoStar.getHeight() / 2.0F);
                    Actor plusActor = plusTwoStar;
                    AlphaAction hide = Actions.fadeIn(0.0F);
                    pow = Interpolation.swingOut;
                    plusActor.addAction(Actions.sequence(hide, Actions.scaleTo(0.6F, 0.6F, 0.3F, pow), Actions.delay(0.8F),
                            Actions.parallel(Actions.moveBy(0.0F, -50.0F, 1.3F, Interpolation.fade), Actions.fadeOut(1.3F, Interpolation.pow2In))));
                } else {
                    this.starCount = stars + 1;
                    plusOneStar.setOrigin(1);
                    Image plusImage = plusOneStar;
                    float boxX = starCounter.getX();
                    float boxCenterX = starCounter.getWidth() / 2.0F + boxX;
                    float plusX = boxCenterX - plusOneStar.getWidth() / 2.0F;
                    float boxY = starCounter.getY();
                    float boxCenterY = starCounter.getHeight() / 2.0F + boxY;
                    plusImage.setPosition(plusX, boxCenterY - plusOneStar.getHeight() / 2.0F);
                    Actor plusActor = plusOneStar;
                    AlphaAction hide = Actions.fadeIn(0.0F);
                    pow = Interpolation.swingOut;
                    plusActor.addAction(Actions.sequence(hide, Actions.scaleTo(0.6F, 0.6F, 0.3F, pow), Actions.delay(0.8F),
                            Actions.parallel(Actions.moveBy(0.0F, -50.0F, 1.3F, Interpolation.fade), Actions.fadeOut(1.3F, Interpolation.pow2In))));
                }
                int totalStars = this.starCount;
                starCounter.setCount(totalStars);
                // Ten stars turn into food: the counter flies to the food area.
                if (this.starCount >= 10 && aquarium.getChildren().size > 0) {
                    Rectangle area = this.foodArea;
                    float radius = foodCircle.radius;
                    // The food strip resets to a fifth of the radius wide and one and a half radii
                    // tall (r = 42 gives 8.4 by 63). Its x and y are not moved here.
                    area.width = radius / 5.0F;
                    area.height = radius * 1.5F;
                    this.starCount = 0;
                    Actor counter2 = starCounter;
                    ScaleToAction up = Actions.scaleTo(1.2F, 1.2F, 0.8F, swing);
                    ScaleToAction down = Actions.scaleTo(0.0F, 0.0F, 0.4F, swing);
                    Rectangle areaRef = this.foodArea;
                    float areaX = areaRef.x;
                    float targetX = areaRef.width / 2.0F + areaX - starCounter.getWidth() / 2.0F;
                    Rectangle areaRef2 = this.foodArea;
                    // The counter pulses, shrinks to nothing, jumps to the top of the food strip,
                    // grows back while tilting to -110 degrees, and runs FoodPourTask.
                    // StarCounterReturnTask runs 2 s later.
                    counter2.addAction(Actions.sequence(up, down, Actions.moveTo(targetX, areaRef2.y + areaRef2.height),
                            Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 1.0F, swing), Actions.rotateTo(-110.0F, 1.0F, pow)), Actions.run(new FoodPourTask(1, this)),
                            Actions.delay(2.0F), Actions.run(new StarCounterReturnTask(this))));
                }
                // Two seconds after any landing, ResetButtonStyleRunnable restores the button
                // styles.
                levelIcon.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new ResetButtonStyleRunnable(this))));
            }
        }
        boolean star2Moving = this.star2Flying;
        int max = this.maxFish;
        float[] rows = this.fishRows;
        // Star flying from the chosen letter to the fish counter.
        if (star2Moving) {
            // Same timing as the first star, but the landing adds to fishProgress instead of
            // starCount and writes no history.
            float time = this.star2Time += Gdx.graphics.getDeltaTime();
            CatmullRomSpline<Vector2> path = this.star2Path;
            float progress = TweenMath.ease(time, 0.0F);
            Vector2 pos = this.star2Pos;
            path.valueAt(pos, progress);
            CatmullRomSpline<Vector2> path2 = this.star2Path;
            float elapsedTime = this.star2Time;
            float progress2 = TweenMath.ease(elapsedTime, 0.0F);
            Vector2 tangent = this.star2Tangent;
            path2.derivativeAt(tangent, progress2);
            flyingStar2.setRotation(tangent.angleDeg() - 90.0F);
            Actor star = flyingStar2;
            star.setPosition(pos.x - star.getWidth() / 2.0F, pos.y - flyingStar2.getHeight() / 2.0F);
            if (this.star2Time >= 0.7F) {
                flyingStar2.setState(2);
            }
            trailGroup2.setRotation(flyingStar2.getRotation());
            Actor trail = trailGroup2;
            float starX = flyingStar2.getX();
            float trailX = flyingStar2.getWidth() / 2.0F + starX;
            float starY = flyingStar2.getY();
            trail.setPosition(trailX, flyingStar2.getHeight() / 2.0F + starY);
            float elapsed = this.star2Time;
            if (elapsed >= 1.0F) {
                this.star2Time = elapsed - 1.0F;
                flyingStar2.addAction(Actions.visible(false));
                flyingStar2.setPosition(-100.0F, -100.0F);
                flyingStar2.setState(0);
                this.star2Flying = false;
                trailGroup2.addAction(Actions.visible(false));
                flyingStar2.setRotation(0.0F);
                Sound chime = this.chimeSound;
                if (chime != null) {
                    chime.play();
                }
                Actor counter = fishCounter;
                ScaleToAction grow = Actions.scaleTo(1.2F, 1.2F);
                Interpolation swing = Interpolation.bounceOut;
                counter.addAction(Actions.sequence(grow, Actions.scaleTo(1.0F, 1.0F, 0.8F, swing)));
                ParticleEffect effect = starActor.effect;
                float counterX = fishCounter.getX();
                float effectX = fishCounter.getWidth() / 2.0F + counterX - starActor.getWidth() / 2.0F;
                float counterY = fishCounter.getY();
                effect.setPosition(effectX, fishCounter.getHeight() / 2.0F + counterY - starActor.getHeight() / 2.0F);
                starActor.effect.start();
                float currentAccuracy = this.accuracy;
                int progressCount = fishProgress;
                Interpolation pow;
                // 50 or more gives two fish points, otherwise one.
                if (currentAccuracy >= 50.0F) {
                    progressCount += 2;
                    fishProgress = progressCount;
                    plusTwoFish.setOrigin(1);
                    Image plusImage = plusTwoFish;
                    float boxX = fishCounter.getX();
                    float boxCenterX = fishCounter.getWidth() / 2.0F + boxX;
                    float plusX = boxCenterX - plusTwoFish.getWidth() / 2.0F;
                    float boxY = fishCounter.getY();
                    float boxCenterY = fishCounter.getHeight() / 2.0F + boxY;
                    plusImage.setPosition(plusX, boxCenterY - plusTwoFish.getHeight() / 2.0F);
                    Actor plusActor = plusTwoFish;
                    AlphaAction hide = Actions.fadeIn(0.0F);
                    pow = Interpolation.swingOut;
                    plusActor.addAction(Actions.sequence(hide, Actions.scaleTo(0.6F, 0.6F, 0.3F, pow), Actions.delay(0.8F),
                            Actions.parallel(Actions.moveBy(0.0F, -50.0F, 1.3F, Interpolation.fade), Actions.fadeOut(1.3F, Interpolation.pow2In))));
                } else {
                    fishProgress = progressCount + 1;
                    plusOneFish.setOrigin(1);
                    Image plusImage = plusOneFish;
                    float boxX = fishCounter.getX();
                    float boxCenterX = fishCounter.getWidth() / 2.0F + boxX;
                    float plusX = boxCenterX - plusOneFish.getWidth() / 2.0F;
                    float boxY = fishCounter.getY();
                    float boxCenterY = fishCounter.getHeight() / 2.0F + boxY;
                    plusImage.setPosition(plusX, boxCenterY - plusOneFish.getHeight() / 2.0F);
                    Actor plusActor = plusOneFish;
                    AlphaAction hide = Actions.fadeIn(0.0F);
                    pow = Interpolation.swingOut;
                    plusActor.addAction(Actions.sequence(hide, Actions.scaleTo(0.6F, 0.6F, 0.3F, pow), Actions.delay(0.8F),
                            Actions.parallel(Actions.moveBy(0.0F, -50.0F, 1.3F, Interpolation.fade), Actions.fadeOut(1.3F, Interpolation.pow2In))));
                }
                int shown = fishProgress;
                // The count is held at 10, so the counter never shows more than ten.
                if (shown >= 10) {
                    fishProgress = 10;
                    shown = 10;
                }
                fishCounter.setCount(shown);
                // A full counter releases the waiting fish along the path into the aquarium.
                if (fishProgress >= 10) {
                    // The waiting fish joins the aquarium first, so the aquarium size already
                    // counts it. With 3 fish before, size - 1 is 3 and the fish heads for
                    // fishRows[3].
                    aquarium.addActor(this.fishes.peek());
                    if (this.fishes.peek().index > 7) {
                        this.fishes.peek().setZIndex(0);
                    }
                    float boxX = fishCounter.getX();
                    float boxCenterX = fishCounter.getWidth() / 2.0F + boxX;
                    float boxY = fishCounter.getY();
                    float boxCenterY = fishCounter.getHeight() / 2.0F + boxY;
                    Vector2 start = this.fishP0;
                    start.x = boxCenterX;
                    start.y = boxCenterY;
                    float circleX = foodCircle.x;
                    // The flight ends half a fish width right of the food circle center, at half a
                    // fish height above the target row.
                    float endX = this.fishes.peek().getWidth() / 2.0F + circleX;
                    float rowY = rows[aquarium.getChildren().size - 1];
                    float endY = this.fishes.peek().getHeight() / 2.0F + rowY;
                    Vector2 end = this.fishP3;
                    end.x = endX;
                    end.y = endY;
                    // Control 1 sits 200 left of and 40 below the counter center; control 2 sits
                    // 80 right of and 30 above the end.
                    float control1X = start.x - 200.0F;
                    float control1Y = start.y - 40.0F;
                    Vector2 control1 = this.fishP1;
                    control1.x = control1X;
                    control1.y = control1Y;
                    float control2X = end.x + 80.0F;
                    float control2Y = end.y + 30.0F;
                    Vector2 control2 = this.fishP2;
                    control2.x = control2X;
                    control2.y = control2Y;
                    // The fish grows to 1.3 and returns to its own scale before TaskRunnable7
                    // runs.
                    this.fishes.peek()
                            .addAction(Actions.sequence(Actions.scaleTo(1.3F, 1.3F, 0.95F, swing),
                            Actions.scaleTo(this.fishes.peek().scale, this.fishes.peek().scale, 0.3F, Interpolation.pow4),
                            Actions.run(new TaskRunnable7(0, this))));
                    saveProgress();
                    // Reaching 3 or 5 fish crosses the cut points of showLevelBanner(), so the new
                    // level banner is shown.
                    if (aquarium.getChildren().size == 3 || aquarium.getChildren().size == 5) {
                        showLevelBanner();
                    }
                    int fishNow = aquarium.getChildren().size;
                    Actor fishBox = fishCounter;
                    // With the aquarium full, the fish counter shrinks away after 2 s and
                    // TaskDispatcher2 runs. Otherwise TaskRunner5 runs after 1 s and
                    // DispatchRunnable 1.5 s after that.
                    if (fishNow >= max) {
                        fishBox.addAction(Actions.sequence(Actions.delay(2.0F), Actions.scaleTo(1.2F, 1.2F, 0.8F, swing), Actions.scaleTo(0.0F, 0.0F, 0.8F, pow),
                                Actions.visible(false), Actions.run(new TaskDispatcher2(2, this))));
                    } else {
                        fishBox.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new TaskRunner5(3, this)), Actions.delay(1.5F), Actions.run(new DispatchRunnable(2, this))));
                    }
                }
            }
        }
        if (fishFlying) {
            float previous = this.fishTime;
            // Dividing the delta by 1.5 stretches the fish flight to 1.5 seconds.
            float time = this.fishTime = Gdx.graphics.getDeltaTime() / 1.5F + previous;
            CatmullRomSpline<Vector2> path = this.fishPath;
            float progress = TweenMath.ease(time, 0.0F);
            Vector2 pos = this.fishPos;
            path.valueAt(pos, progress);
            CatmullRomSpline<Vector2> path2 = this.fishPath;
            float elapsedTime = this.fishTime;
            float progress2 = TweenMath.ease(elapsedTime, 0.0F);
            Vector2 tangent = this.fishTangent;
            path2.derivativeAt(tangent, progress2);
            // The fish's rotation is the path tangent's angle plus 180 degrees.
            this.fishes.peek().setRotation(tangent.angleDeg() + 180.0F);
            this.fishes.peek()
                    .setPosition(pos.x - this.fishes.peek().getWidth() / 2.0F,
                    pos.y - this.fishes.peek().getHeight() / 2.0F);
            float elapsed = this.fishTime;
            // On landing a splash plays at 30% volume and the fish starts swimming. Its origin
            // becomes Align.bottomLeft (12), and it rests on its row raised by half its scaled
            // height; the next fish is spawned only while the aquarium has room.
            if (elapsed >= 1.0F) {
                this.fishTime = elapsed - 1.0F;
                fishFlying = false;
                ParticleEffect effect = this.bonusLandedActor.effect;
                float fishX = this.fishes.peek().getX();
                float fishY = this.fishes.peek().getY();
                effect.setPosition(fishX, this.fishes.peek().getHeight() / 2.0F + fishY - this.bonusLandedActor.getHeight() / 2.0F);
                this.bonusLandedActor.effect.start();
                this.splashSound.play(0.3F);
                this.fishes.peek().swimming = true;
                this.fishes.peek().setRotation(0.0F);
                this.fishes.peek().setOrigin(12);
                Actor landed = this.fishes.peek();
                float landedX = this.fishes.peek().getX();
                float rowY = rows[aquarium.getChildren().size - 1];
                landed.setPosition(landedX, this.fishes.peek().getHeight() * this.fishes.peek().scale / 2.0F + rowY);
                if (aquarium.getChildren().size < max) {
                    spawnNewFish();
                }
            }
        }
        if (coinAnimating) {
            coinAnimation.update();
            AnimatedFrameActor coin = coinAnimation;
            Animation animation = coin.animation;
            // The current frame is the state time divided by the frame duration. With 8 frames of
            // 0.1 s, a state time of 0.8 gives frame 8, past the last index 7, so the coin is
            // hidden and stops updating.
            int frame = (int) (coin.stateTime / animation.getFrameDuration());
            if (animation.getKeyFrames().length - 1 < frame) {
                coin.setScale(0.0F);
                coinAnimation.addAction(Actions.visible(false));
                coinAnimating = false;
            }
        }
        StarCounter fishCounterRef = fishCounter;
        // Each counter's drawable is refreshed from frames[index] every frame, so whatever index a
        // counter holds is drawn on the next frame.
        TextureRegion fishFrame = fishCounterRef.frames[fishCounterRef.index];
        TextureRegionDrawable fishDrawable = fishCounterRef.drawable;
        fishDrawable.setRegion(fishFrame);
        fishCounterRef.setDrawable(fishDrawable);
        StarCounter starCounterRef = starCounter;
        TextureRegion starFrame = starCounterRef.frames[starCounterRef.index];
        TextureRegionDrawable starDrawable = starCounterRef.drawable;
        starDrawable.setRegion(starFrame);
        starCounterRef.setDrawable(starDrawable);
        bubblesActor.act(Gdx.graphics.getDeltaTime());
        // The food particles advance only while foodFalling is set.
        if (foodFalling) {
            foodActor.act(Gdx.graphics.getDeltaTime());
        }
        this.food.update();
        starActor.act(Gdx.graphics.getDeltaTime());
        star2Actor.act(Gdx.graphics.getDeltaTime());
        donutActor.act(Gdx.graphics.getDeltaTime());
        menuStarActor.act(Gdx.graphics.getDeltaTime());
        this.bonusLandedActor.act(Gdx.graphics.getDeltaTime());
        sun.update();
        character.update();
        if (leftStarActive) {
            leftStar.update();
        }
        // Clouds drift left and wrap around to the right edge.
        Actor cloudA = cloud1;
        float cloudAX = cloudA.getX();
        float speed = cloudSpeed;
        cloudA.setPosition(cloudAX - speed, cloud1.getY());
        // Each cloud moves 0.2 units per frame. Once fully past the left edge, cloud 1 wraps to
        // one width past the right edge at y 290, cloud 2 to the right edge at its own height, and
        // cloud 3 to one width past it at y 280.
        if (cloud1.getX() <= -cloud1.getWidth()) {
            Actor movedA = cloud1;
            float right = worldWidth;
            movedA.setPosition(movedA.getWidth() + right, 290.0F);
        }
        Actor cloudB = cloud2;
        cloudB.setPosition(cloudB.getX() - speed, cloud2.getY());
        if (cloud2.getX() <= -cloud2.getWidth()) {
            Actor movedB = cloud2;
            movedB.setPosition(worldWidth, movedB.getY());
        }
        Actor cloudC = cloud3;
        cloudC.setPosition(cloudC.getX() - speed, cloud3.getY());
        if (cloud3.getX() <= -cloud3.getWidth()) {
            Actor movedC = cloud3;
            float right = worldWidth;
            movedC.setPosition(movedC.getWidth() + right, 280.0F);
        }
        int fishIdx = 0;
        while (true) {
            Array<Fish> fishList = this.fishes;
            if (fishIdx >= fishList.size) {
                return;
            }
            Rectangle bounds = fishList.get(fishIdx).bounds;
            // A fish eats (state 1) only while food is active and its bounds overlap the food
            // strip. Any other fish gets state 0 and moves only if it is swimming.
            if (!this.food.isActive() || !this.foodArea.overlaps(bounds)) {
                Fish fish = this.fishes.get(fishIdx);
                fish.setState(0);
                if (this.fishes.get(fishIdx).swimming) {
                    boolean feeding = this.food.isActive();
                    Array<Fish> list = this.fishes;
                    // While food is active, fish speed up: by 1.5 times in slots 0–7 and 3 times
                    // in slots 8 and 9. The step is per frame, so the speed on screen follows the
                    // frame rate.
                    if (feeding) {
                        list.get(fishIdx)
                                .setPosition(this.fishes.get(fishIdx).getX()
                                - this.fishSpeeds.get(fishIdx).floatValue() * (fishIdx < 8 ? 1.5F : 3.0F),
                                this.fishes.get(fishIdx).getY());
                    } else {
                        list.get(fishIdx)
                                .setPosition(this.fishes.get(fishIdx).getX() - this.fishSpeeds.get(fishIdx).floatValue(),
                                this.fishes.get(fishIdx).getY());
                    }
                    boolean left = this.fishes.get(fishIdx).movingLeft;
                    Array<Fish> list2 = this.fishes;
                    if (left) {
                        if (shouldTurn(list2.get(fishIdx).getX(), this.fishes.get(fishIdx).getY(),
                                this.fishes.get(fishIdx).getWidth() * this.fishes.get(fishIdx).scale,
                                this.fishes.get(fishIdx).getHeight() * this.fishes.get(fishIdx).scale, true,
                                this.fishes.get(fishIdx).bounds)) {
                            Array<Float> speeds = this.fishSpeeds;
                            speeds.set(fishIdx, -speeds.get(fishIdx).floatValue());
                            // Only slots 0–7 mirror their sprite when they turn; slots 8 and 9
                            // reverse without flipping.
                            if (fishIdx < 8) {
                                this.fishes.get(fishIdx).flip(true);
                            }
                            this.fishes.get(fishIdx).movingLeft = false;
                        }
                    } else if (shouldTurn(list2.get(fishIdx).getX(), this.fishes.get(fishIdx).getY(),
                            this.fishes.get(fishIdx).getWidth() * this.fishes.get(fishIdx).scale,
                            this.fishes.get(fishIdx).getHeight() * this.fishes.get(fishIdx).scale, false,
                            this.fishes.get(fishIdx).bounds)) {
                        Array<Float> speeds = this.fishSpeeds;
                        speeds.set(fishIdx, -speeds.get(fishIdx).floatValue());
                        if (fishIdx < 8) {
                            this.fishes.get(fishIdx).flip(true);
                        }
                        this.fishes.get(fishIdx).movingLeft = true;
                    }
                }
            } else {
                Fish fish = this.fishes.get(fishIdx);
                fish.setState(1);
                // This tick sits inside the fish loop, but it resets lastFeedTime when it fires.
                // It therefore fires at most once per ten seconds, on the first eating fish
                // reached in the loop.
                long feedTime = lastFeedTime = (long) (lastFeedTime + Gdx.graphics.getDeltaTime());
                if (System.nanoTime() - feedTime > 10000000000L) {
                    lastFeedTime = System.nanoTime();
                    // The strip loses 2 units of width (10.5 becomes 8.5) and is re-centered on
                    // the circle. It stops shrinking once its width is 10 or less or the food
                    // amount is 10 or less.
                    if (this.food.amount > 10 && this.foodArea.width > 10.0F) {
                        System.out.println("recFoodField.getWidth(): " + this.foodArea.width);
                        Rectangle area = this.foodArea;
                        float width = area.width - 2.0F;
                        float height = area.height;
                        area.width = width;
                        area.height = height;
                        Circle circle = foodCircle;
                        float areaX = circle.x - width / 2.0F;
                        float areaY = circle.y - height / 2.0F;
                        area.x = areaX;
                        area.y = areaY;
                    }
                    int other = 0;
                    while (true) {
                        Array<Fish> all = this.fishes;
                        if (other >= all.size) {
                            break;
                        }
                        // Fish later in the list than the current one still carry the state set in
                        // the previous frame at this point.
                        int state = all.get(other).state;
                        if (state == 1) {
                            FoodActor foodRef = this.food;
                            Fish eater = this.fishes.get(other);
                            // Fullness grows by one per tick and is held at the fish's
                            // maxFullness; refreshSize() then resizes the fish from it.
                            int full = ++eater.fullness;
                            int limit = eater.maxFullness;
                            if (full >= limit) {
                                eater.fullness = limit;
                            }
                            eater.refreshSize();
                            int amount = foodRef.amount + 1;
                            foodRef.amount = amount;
                            // The food amount is held at 45, and its level is amount / 5: 23 gives
                            // 4 and 45 gives 9.
                            if (amount >= 45) {
                                foodRef.amount = 45;
                                amount = 45;
                            }
                            foodRef.level = amount / 5;
                        }
                        other++;
                    }
                }
            }
            // Every fish is updated, including the one waiting on the counter, which does not move
            // because it is not swimming.
            this.fishes.get(fishIdx).update();
            fishIdx++;
        }
    }

    public final class LetterListener extends ClickListener {
        /**
         * Slot index of the button this listener is attached to. The text on the button can change
         * with the caps toggle, but this index stays the same.
         */
        public final int index;

        public LetterListener(int index) {
            this.index = index;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            GameOneScreen screen = GameOneScreen.this;
            Music firstVoice = screen.voice1;
            if (firstVoice == null || !firstVoice.isPlaying()) {
                Music secondVoice = screen.voice2;
                if ((secondVoice == null || !secondVoice.isPlaying()) && screen.inputEnabled) {
                    int state = screen.character.state;
                    if (state != 3 && state != 4 && state != 5) {
                        Music thirdVoice = screen.voice3;
                        if ((thirdVoice == null || !thirdVoice.isPlaying()) && !screen.checkButton.isDisabled()) {
                            return super.touchDown(event, x, y, pointer, button);
                        }
                    }
                }
            }
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The tap acts only when no voice clip is playing, input is on, the character is not
            // in state 3 and the check button is enabled.
            GameOneScreen screen = GameOneScreen.this;
            Music firstVoice = screen.voice1;
            if (firstVoice == null || !firstVoice.isPlaying()) {
                Music secondVoice = screen.voice2;
                if ((secondVoice == null || !secondVoice.isPlaying()) && screen.inputEnabled && screen.character.state != 3) {
                    Music thirdVoice = screen.voice3;
                    if ((thirdVoice == null || !thirdVoice.isPlaying()) && !screen.checkButton.isDisabled()) {
                        // Input is off for the whole tap; the runnables below switch it back on.
                        screen.inputEnabled = false;
                        boolean alreadyAnswered = screen.answered;
                        int selected = index;
                        // Scoring happens once per round and only while the timer ring still has
                        // progress. Any other tap just replays that letter's sound.
                        if (!alreadyAnswered && screen.timerRing.progress > 0.0F) {
                            screen.answered = true;
                            screen.fishCounter.getX();
                            screen.fishCounter.getWidth();
                            screen.leftStar.getWidth();
                            screen.fishCounter.getY();
                            screen.fishCounter.getHeight();
                            screen.leftStar.getHeight();
                            screen.character.setAnimation(5, 1);
                            screen.setLettersFontColor(new Color(Color.LIGHT_GRAY));
                            for (int letterIdx = 0; letterIdx < screen.letterCount; letterIdx++) {
                                screen.letters.get(letterIdx).setDisabled(true);
                            }
                            screen.roundActive = false;
                            ProgressRing ring = screen.timerRing;
                            // The ring is stopped by hand, marked not running and set to its full
                            // duration.
                            ring.running = false;
                            ring.elapsed = ring.duration;
                            screen.selectSound.play();
                            screen.letters.get(selected).addAction(Actions.sequence(Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    GameOneScreen outer = GameOneScreen.this;
                                    int chosen = LetterListener.this.index;
                                    int target = outer.targetIndex;
                                    if (target >= 0) {
                                        // The burst and the side stars go to the correct letter
                                        // whether the chosen letter was right or wrong.
                                        outer.placeBurstAt(target);
                                    }
                                    Actor left = outer.leftStar;
                                    float leftX = outer.letters.get(outer.targetIndex).getX();
                                    float leftY = outer.letters.get(outer.targetIndex).getY();
                                    left.setPosition(leftX,
                                            outer.letters.get(outer.targetIndex).getHeight() / 2.0F + leftY
                                            - outer.leftStar.getHeight() / 2.0F + 15.0F);
                                    Actor right = outer.rightStar;
                                    float letterX = outer.letters.get(outer.targetIndex).getX();
                                    float rightX = outer.letters.get(outer.targetIndex).getWidth() + letterX;
                                    float rightY = outer.letters.get(outer.targetIndex).getY();
                                    right.setPosition(rightX,
                                            outer.letters.get(outer.targetIndex).getHeight() / 2.0F + rightY
                                            - outer.rightStar.getHeight() / 2.0F + 15.0F);
                                    int correct = outer.targetIndex;
                                    if (chosen == correct) {
                                        ParticleEffect donut = outer.donutActor.effect;
                                        float donutLetterX = outer.letters.get(correct).getX();
                                        float donutX = outer.letters.get(outer.targetIndex).getWidth() / 2.0F + donutLetterX;
                                        float donutLetterY = outer.letters.get(outer.targetIndex).getY();
                                        donut.setPosition(donutX, outer.letters.get(outer.targetIndex).getHeight() / 2.0F + donutLetterY);
                                        // accuracy is the unused share of the ring. A progress of
                                        // 0.3 gives 70, rating index 2, and later two stars and
                                        // two fish points.
                                        float leftover = 1.0F - outer.timerRing.progress;
                                        PrintStream out = System.out;
                                        float percent = leftover * 100.0F;
                                        out.println("circularProgressBar: " + percent);
                                        outer.accuracy = percent;
                                        Actor sparkleActor = outer.sparkle;
                                        float sparkleLetterX = outer.letters.get(outer.targetIndex).getX();
                                        float sparkleCenterX = outer.letters.get(outer.targetIndex).getWidth() / 2.0F + sparkleLetterX;
                                        float sparkleX = sparkleCenterX - outer.sparkle.getWidth() / 2.0F;
                                        float sparkleLetterY = outer.letters.get(outer.targetIndex).getY();
                                        sparkleActor.setPosition(sparkleX,
                                                outer.letters.get(outer.targetIndex).getHeight() / 2.0F + sparkleLetterY
                                                - outer.sparkle.getHeight() / 2.0F + 15.0F);
                                        float score = outer.accuracy;
                                        if (score >= 80.0F) {
                                            outer.ratingIndex = 3;
                                        } else if (score >= 50.0F && score < 80.0F) {
                                            outer.ratingIndex = 2;
                                        } else if (score >= 20.0F && score < 50.0F) {
                                            outer.ratingIndex = 1;
                                        } else if (score >= 1.0F && score < 20.0F) {
                                            outer.ratingIndex = 0;
                                        }
                                        Actor rating = outer.ratingImages[outer.ratingIndex];
                                        float ratingLetterX = outer.letters.get(outer.targetIndex).getX();
                                        float ratingCenterX = outer.letters.get(outer.targetIndex).getWidth() / 2.0F + ratingLetterX;
                                        float ratingX = ratingCenterX - outer.ratingImages[outer.ratingIndex].getWidth() / 2.0F;
                                        float ratingLetterY = outer.letters.get(outer.targetIndex).getY();
                                        rating.setPosition(ratingX,
                                                outer.letters.get(outer.targetIndex).getHeight() / 2.0F + ratingLetterY
                                                - outer.ratingImages[outer.ratingIndex].getHeight() / 2.0F - 25.0F);
                                        outer.ratingImages[outer.ratingIndex].setOrigin(1);
                                        // With room left in the aquarium, two stars fly, one to
                                        // each counter; with a full aquarium only the star-counter
                                        // star flies.
                                        if (outer.aquarium.getChildren().size < outer.maxFish) {
                                            outer.fishCounter.getX();
                                            outer.fishCounter.getY();
                                            outer.star1Active = true;
                                            outer.star2Active = true;
                                            outer.flyingStar1.setState(1);
                                            outer.flyingStar2.setState(1);
                                            Actor star1 = outer.flyingStar1;
                                            float star1LetterX = outer.letters.get(outer.targetIndex).getX();
                                            // The stars start 20 units left and right of the
                                            // letter's center and 15 above its middle, and each
                                            // trail group starts on its star's center.
                                            float star1X = outer.letters.get(outer.targetIndex).getWidth() / 2.0F + star1LetterX
                                                    - outer.flyingStar1.getWidth() / 2.0F - 20.0F;
                                            float star1LetterY = outer.letters.get(outer.targetIndex).getY();
                                            star1.setPosition(star1X,
                                                    outer.letters.get(outer.targetIndex).getHeight() / 2.0F + star1LetterY
                                                    - outer.flyingStar1.getHeight() / 2.0F + 15.0F);
                                            Actor star2 = outer.flyingStar2;
                                            float star2LetterX = outer.letters.get(outer.targetIndex).getX();
                                            float star2X = outer.letters.get(outer.targetIndex).getWidth() / 2.0F + star2LetterX
                                                    - outer.flyingStar2.getWidth() / 2.0F + 20.0F;
                                            float star2LetterY = outer.letters.get(outer.targetIndex).getY();
                                            star2.setPosition(star2X,
                                                    outer.letters.get(outer.targetIndex).getHeight() / 2.0F + star2LetterY
                                                    - outer.flyingStar2.getHeight() / 2.0F + 15.0F);
                                            Actor trail1 = outer.trailGroup1;
                                            float star1PosX = outer.flyingStar1.getX();
                                            float trail1X = outer.flyingStar1.getWidth() / 2.0F + star1PosX;
                                            float star1PosY = outer.flyingStar1.getY();
                                            trail1.setPosition(trail1X, outer.flyingStar1.getHeight() / 2.0F + star1PosY);
                                            Actor trail2 = outer.trailGroup2;
                                            float star2PosX = outer.flyingStar2.getX();
                                            float trail2X = outer.flyingStar2.getWidth() / 2.0F + star2PosX;
                                            float star2PosY = outer.flyingStar2.getY();
                                            trail2.setPosition(trail2X, outer.flyingStar2.getHeight() / 2.0F + star2PosY);
                                            outer.updateStarPath();
                                            // The second star's path uses the same formula as
                                            // updateStarPath(), but it ends at the fish counter
                                            // center.
                                            Vector2 start = outer.star2P0;
                                            float startStarX = outer.flyingStar2.getX();
                                            float startX = outer.flyingStar2.getWidth() / 2.0F + startStarX;
                                            float startStarY = outer.flyingStar2.getY();
                                            float startY = outer.flyingStar2.getHeight() / 2.0F + startStarY;
                                            start.x = startX;
                                            start.y = startY;
                                            Vector2 end = outer.star2P3;
                                            float boxX = outer.fishCounter.getX();
                                            float endX = outer.fishCounter.getWidth() / 2.0F + boxX;
                                            float boxY = outer.fishCounter.getY();
                                            float endY = outer.fishCounter.getHeight() / 2.0F + boxY;
                                            end.x = endX;
                                            end.y = endY;
                                            Vector2 control1 = outer.star2P1;
                                            float fromX = start.x;
                                            float control1X = (endX - fromX) / 3.0F + fromX;
                                            float control1Y = start.y + 100.0F;
                                            control1.x = control1X;
                                            control1.y = control1Y;
                                            Vector2 control2 = outer.star2P2;
                                            float leftEdge = start.x;
                                            float span = end.x - leftEdge;
                                            float control2Y = start.y - span / 2.0F;
                                            control2.x = span * 2.0F / 3.0F + leftEdge;
                                            control2.y = control2Y;
                                        } else {
                                            outer.starCounter.getX();
                                            outer.starCounter.getY();
                                            outer.star1Active = true;
                                            outer.flyingStar1.setState(1);
                                            Actor star1 = outer.flyingStar1;
                                            float star1LetterX = outer.letters.get(outer.targetIndex).getX();
                                            float star1X = outer.letters.get(outer.targetIndex).getWidth() / 2.0F + star1LetterX
                                                    - outer.flyingStar1.getWidth() / 2.0F;
                                            float star1LetterY = outer.letters.get(outer.targetIndex).getY();
                                            star1.setPosition(star1X,
                                                    outer.letters.get(outer.targetIndex).getHeight() / 2.0F + star1LetterY
                                                    - outer.flyingStar1.getHeight() / 2.0F + 15.0F);
                                            outer.updateStarPath();
                                        }
                                        // On a correct pick the letter squeezes and bounces, then
                                        // PanelRevealTask runs with the chosen slot. On a wrong
                                        // pick the same bounce is followed by DispatchRunnable2,
                                        // and the button styles are reset 2 s later.
                                        outer.letters.get(chosen)
                                                .addAction(Actions.sequence(Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.8F, Interpolation.pow2),
                                                Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.bounceOut), Actions.delay(0.8F), Actions.run(new PanelRevealTask(outer, chosen))));
                                    } else {
                                        outer.letters.get(chosen)
                                                .addAction(Actions.sequence(Actions.delay(0.4F), Actions.scaleTo(0.7F, 0.7F, 0.8F, Interpolation.pow2),
                                                Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.bounceOut), Actions.delay(0.8F), Actions.run(new DispatchRunnable2(2, outer)),
                                                Actions.delay(2.0F), Actions.run(new ResetButtonStyleRunnable(outer))));
                                    }
                                    // Input comes back as soon as this runnable finishes, before
                                    // the bounce sequences end.
                                    outer.inputEnabled = true;
                                }
                            })));
                        } else {
                            // Replay path: after a short squeeze the character switches to
                            // animation 6 and the tapped letter's sound plays. The mouth changes
                            // only if the character actually reached state 6, and after 1 s it
                            // goes back to animation 0.
                            screen.letters.get(selected)
                                    .addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.2F, Interpolation.smooth), Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.bounceOut),
                                    Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    GameOneScreen outer = GameOneScreen.this;
                                    outer.character.setAnimation(6, 1);
                                    outer.letterSounds.get(LetterListener.this.index).play();
                                    ActorNode teacher = outer.character;
                                    if (teacher.state == 6) {
                                        teacher.changeMouth("1", MainScreen.fontFactory.mouthDuration());
                                    }
                                    outer.inputEnabled = true;
                                }
                            }), Actions.delay(1.0F), Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    GameOneScreen.this.character.setAnimation(0, 1);
                                }
                            })));
                        }
                        super.touchUp(event, x, y, pointer, button);
                        return;
                    }
                }
            }
            super.touchUp(event, x, y, pointer, button);
        }
    }
}
