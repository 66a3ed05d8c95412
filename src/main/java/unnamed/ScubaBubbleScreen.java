/*
 * Underwater interstitial screen with a gradient sea, a rotating sunburst, a diver that sinks and
 * then bobs, a premium plank on a pole, two particle effects and a back button hidden under a
 * countdown timer. create loads the bubble sound, builds and stacks the actors, and routes input
 * through a multiplexer, the stage first and then the key blocker. It then sets the countdown and
 * schedules IndexedTask(7, this) to run every second. Once counter is at or below zero, a
 * back-button tap plays a click, disables the button, shrinks it and switches to the screen picked
 * by targetScreen. render and update drive the stage, and dispose frees what create made.
 */
package unnamed;

import com.obbetia.learntoread.es.android.states.englishQuizV2.EnglishQuizSelectorV2;
import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizSelectorV2;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ScubaBubbleScreen extends BaseScreen {
    public ImageButton backButton;
    public ImageButton.ImageButtonStyle buttonStyle;
    public ParticleEffectActor bubbleParticles;
    public Image gradationImage;
    public KeyInputBlocker keyInputBlocker;
    public TextButton premiumPlank;
    public Image scubaImage;
    public Stage stage;
    public InputMultiplexer inputMultiplexer;
    public Label counterLabel;
    /**
     * Report text from buildAssetReport, written into counterLabel on every update while
     * premiumMode is true.
     */
    public String scoreText;
    /**
     * Picks the next screen after the back tap: 0 to 6 map to screens and -1 to a null screen,
     * while any other value switches to nothing.
     */
    public final int targetScreen;

    public final MainScreen game;
    public final BillingInterface billing;
    public final AdsController ads;
    /**
     * Set in create: false when showConsole equals "0" ignoring case, true otherwise; it turns on
     * the debug label refresh in update.
     */
    public boolean premiumMode;
    public Image sunburstImage;
    public Image poleImage;
    public float height;
    public float width;
    public Image timerImage;
    public Label timerLabel;
    public BitmapFont milkyFont;
    public Label.LabelStyle labelStyle;

    public Sound clickSound;
    /**
     * Countdown value; the back button acts only when it is zero or less, and its value at label
     * creation is the timer text first shown.
     */
    public int counter;
    /**
     * Set true in create and never cleared here; update uses it to decide whether the scuba
     * particles follow the diver.
     */
    public boolean scubaActive;

    /**
     * Language variant passed to translate: 3 when uiLanguage parses to 0, otherwise 0.
     */
    public int variant;
    public BitmapFont defaultFont;
    public ParticleEffectActor scubaParticles;
    public Image seabedImage;
    public Image seabedBottomImage;
    /**
     * One of these two keys is chosen at random in create for the plank text.
     */
    public final String[] messageKeys = new String[]{
            "buyPremiumVersion",
            "PremiumVersionIsBetter"
    };


    /**
     * Only stores collaborators and defaults; all actors are built in create, so the other fields
     * stay null until it runs.
     */
    public ScubaBubbleScreen(int targetScreen, AdsController ads, BillingInterface billing, MainScreen game) {
        Color color = Color.DARK_GRAY;
        this.counter = 6;
        this.premiumMode = false;
        this.variant = 0;
        this.game = game;
        this.billing = billing;
        this.ads = ads;
        this.targetScreen = targetScreen;

    }


    @Override
    public final void create() {
        int targetScreen = this.targetScreen;
        BillingInterface billing = this.billing;
        AdsController ads = this.ads;
        TextHelper helper = MainScreen.fontFactory;
        MainScreen mainScreen = this.game;
        SaveManager saveManager = mainScreen.settings;
        String appOpenedText = saveManager.appOpened;
        int platform = mainScreen.platformType;
        this.counter = helper.fontSizeFor(Integer.parseInt(appOpenedText));
        // Queues the bubble sound only if it is not already loaded, so a repeat create does not
        // queue it twice.
        if (!AssetChecker.isLoaded(new StringBuilder(mainScreen.getSoundDirectory()), "/misc/bubble", mainScreen, mainScreen.assets.assetManager, Sound.class)) {
            AssetChecker.load(new StringBuilder(mainScreen.getSoundDirectory()), "/misc/bubble", mainScreen, mainScreen.assets.assetManager, Sound.class);
        }
        // Blocks until every queued asset is loaded, so the sounds fetched below are ready
        // synchronously.
        mainScreen.assets.assetManager.finishLoading();
        if (platform == 0) {
            this.counter = 1;
        } else {
            this.counter = 7;
        }

        // A FitViewport keeps the design resolution, so the world width and height read just below
        // equal MainScreen.designWidth and designHeight.
        this.stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        this.clickSound = AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/clickCluck", mainScreen, mainScreen.assets.assetManager, Sound.class);

        this.height = this.stage.getViewport().getWorldHeight();
        this.width = this.stage.getViewport().getWorldWidth();
        if (saveManager.showConsole.equalsIgnoreCase("0")) {
            this.premiumMode = false;
        } else {
            this.premiumMode = true;
        }
        // Integer.parseInt throws NumberFormatException if the stored uiLanguage is not a plain
        // integer.
        if (Integer.parseInt(saveManager.uiLanguage) == 0) {
            this.variant = 3;
        } else {
            this.variant = 0;
        }

        ads.logEvent("offlineInterstitial");
        this.defaultFont = MainScreen.fontFactory.createLargeFont(Color.WHITE);
        // Linear filtering smooths the large font when the viewport scales it, and markup lets the
        // plank text carry color tags.
        this.defaultFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        this.defaultFont.getData().markupEnabled = true;
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = this.defaultFont;
        textButtonStyle.fontColor = Color.WHITE;
        textButtonStyle.up = MainScreen.atlas.getDrawable("buyPremiumPlank");

        this.seabedBottomImage = new Image(mainScreen.skin.getDrawable("seabedBottom"));
        this.seabedBottomImage.setWidth(this.width);
        this.seabedImage = new Image(mainScreen.skin.getDrawable("seabed"));
        this.seabedImage.setWidth(this.width);
        // Stacks the seabed directly on top of the bottom strip.
        this.seabedImage.setY(this.seabedBottomImage.getHeight());
        this.gradationImage = new Image(mainScreen.skin.getDrawable("gradationBlueOcean"));
        // Enlarged by 40 in each direction and centred, so its edges overflow the view; with a
        // height of 480 it becomes 520 tall at y = -20.
        this.gradationImage.setSize(this.width + 40.0f, this.height + 40.0f);
        this.gradationImage.setPosition(ActorAlignX.alignX(this.gradationImage, 2.0f, this.width / 2.0f), (this.height / 2.0f) - (this.gradationImage.getHeight() / 2.0f));
        this.scubaImage = new Image(MainScreen.atlas.getDrawable("scuba"));
        this.scubaImage.setPosition((this.width / 2.0f) - (this.scubaImage.getWidth() / 2.0f) + 70.0f, (this.height / 2.0f) - (this.scubaImage.getHeight() / 2.0f) + 30.0f);

        TextHelper textHelper = MainScreen.fontFactory;
        String[] keys = this.messageKeys;
        int length = keys.length;
        textHelper.getClass();
        // Draws a random index below the array length, here 0 or 1, and so picks one of the two
        // message keys.
        String messageKey = keys[TextHelper.randomBelow(length)];
        this.premiumPlank = new TextButton(mainScreen.strings.translate(this.variant, messageKey), textButtonStyle);
        this.premiumPlank.setColor(Color.WHITE);
        Image imageActor = new Image(MainScreen.atlas.getDrawable("buyPremiumPlank"));
        imageActor.setPosition(ActorAlignX.alignX(this.scubaImage, 2.0f, this.scubaImage.getX()), this.seabedBottomImage.getY() + this.seabedBottomImage.getHeight() + (mainScreen.isTablet ? -10 : -40));
        this.poleImage = new Image(MainScreen.atlas.getDrawable("buyPremiumPole"));
        // The pole sits on the top edge of the seabed strip, lowered 10 units on tablets and 40
        // otherwise.
        this.poleImage.setPosition(ActorAlignX.alignX(this.scubaImage, 2.0f, this.scubaImage.getX()), this.seabedBottomImage.getY() + this.seabedBottomImage.getHeight() + (mainScreen.isTablet ? -10 : -40));
        // The plank is placed so its bottom rests on the top of the pole.
        this.premiumPlank.setPosition(DelayedPosition.alignX(this.premiumPlank, 2.0f, RolloutParameterAdapter.widthRatioPlus(this.poleImage, 2.0f, this.poleImage.getX())), this.poleImage.getY() + this.poleImage.getHeight());
        this.sunburstImage = new Image(mainScreen.skin.getDrawable("sunburstGradationIn"));
        // A square whose side is 0.9 of the world width on tablets and 0.8 otherwise; with a width
        // of 800 on a phone that is 640.
        this.sunburstImage.setSize((mainScreen.isTablet ? 0.9f : 0.8f) * this.width, (mainScreen.isTablet ? 0.9f : 0.8f) * this.width);
        this.sunburstImage.setPosition(ActorAlignX.alignX(this.sunburstImage, 2.0f, this.width / 2.0f), this.height - (mainScreen.isTablet ? (float) 200 : (float) 150));
        // Align.center origin, so the rocking rotation added later pivots around its middle.
        this.sunburstImage.setOrigin(1);
        // Not touchable, so the large rotating image never blocks taps meant for actors under it.
        this.sunburstImage.setTouchable(Touchable.disabled);
        this.bubbleParticles = new ParticleEffectActor("particleffects/bubbleColors.p");
        // Bubble particles start now; the scuba particles start only after the diver is positioned
        // further down.
        this.bubbleParticles.effect.start();
        this.scubaParticles = new ParticleEffectActor("particleffects/scubaGoesDown.p");
        this.buttonStyle = new ImageButton.ImageButtonStyle();
        this.buttonStyle.imageUp = MainScreen.atlas.getDrawable("backButton");
        this.buttonStyle.imageDown = MainScreen.atlas.getDrawable("backButton");
        this.backButton = new ImageButton(this.buttonStyle);
        // Transform must be on for the scaleTo press effect to visibly shrink the button.
        this.backButton.setTransform(true);
        this.backButton.setSize(50.0f, 50.0f);
        this.backButton.setOrigin(1);
        ImageButton imageButton = this.backButton;
        // Places the button 28 units in from the top-left corner of the world.
        imageButton.setPosition(28.0f, (this.height - 28.0f) - imageButton.getHeight());

        // Final copies so the anonymous listener and runnable can capture them.
        final int destination = targetScreen;
        final BillingInterface billingInterface = billing;
        final AdsController adsController = ads;
        final MainScreen owner = mainScreen;
        this.backButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(
                    InputEvent inputEvent, float x, float y, int pointer, int button) {
                // The back button only reacts once the countdown has run out.
                if (!ScubaBubbleScreen.this.backButton.isDisabled() && ScubaBubbleScreen.this.counter <= 0) {
                    if (ScubaBubbleScreen.this.clickSound != null) {
                        ScubaBubbleScreen.this.clickSound.play();
                    }
                    System.out.println("");
                    // Disabling at once means a second tap during the press animation fails the
                    // isDisabled check and cannot queue another screen switch.
                    ScubaBubbleScreen.this.backButton.setDisabled(true);
                    ImageButton pressedButton = ScubaBubbleScreen.this.backButton;
                    Action[] actions = new Action[2];
                    // Sequence order matters: the 0.1 s shrink finishes before the runnable
                    // switches screens.
                    actions[0] = Actions.scaleTo(0.95f, 0.95f, 0.1f, Interpolation.pow2Out);
                    actions[1] = Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            MainScreen mainScreen = owner;
                            AssetLoadUtil.printValue("goToScreen: ", destination, System.out);
                            int designWidth = MainScreen.designWidth;
                            int i = destination;
                            // Each branch builds the chosen screen and a LoadingScreen(-1, ...)
                            // and hands both to switchScreen; for example 5 opens the English quiz
                            // selector and 6 the math quiz selector.
                            if (i == 4) {
                                mainScreen.activityHolder.switchScreen(new StoryScreen(mainScreen, adsController, billingInterface), new LoadingScreen(-1, adsController, billingInterface, mainScreen));
                            } else if (i == 3) {
                                mainScreen.activityHolder.switchScreen(new CricketMenuScreen(mainScreen, adsController, billingInterface), new LoadingScreen(-1, adsController, billingInterface, mainScreen));
                            } else if (i == 0) {
                                mainScreen.activityHolder.switchScreen(new MainMenuState(mainScreen, adsController, billingInterface), new LoadingScreen(-1, adsController, billingInterface, mainScreen));
                            } else if (i == 1) {
                                mainScreen.activityHolder.switchScreen(new LevelSelectScreen(mainScreen, adsController, billingInterface), new LoadingScreen(-1, adsController, billingInterface, mainScreen));
                            } else if (i == 2) {
                                mainScreen.activityHolder.switchScreen(new SparklingStarMenuScreen(mainScreen, adsController, billingInterface), new LoadingScreen(-1, adsController, billingInterface, mainScreen));
                            } else if (i == 5) {
                                mainScreen.activityHolder.switchScreen(new EnglishQuizSelectorV2(mainScreen, adsController, billingInterface), new LoadingScreen(-1, adsController, billingInterface, mainScreen));
                            } else if (i == 6) {
                                mainScreen.activityHolder.switchScreen(new MathQuizSelectorV2(mainScreen, adsController, billingInterface), new LoadingScreen(-1, adsController, billingInterface, mainScreen));
                            } else if (i == -1) {
                                mainScreen.activityHolder.switchScreen(null, new LoadingScreen(-1, adsController, billingInterface, mainScreen));
                            }
                        }
                    });
                    pressedButton.addAction(Actions.sequence(actions));
                    super.touchUp(inputEvent, x, y, pointer, button);
                    return;
                }
                // Reached while the countdown is still running or the button is disabled: only the
                // base touch handling runs, and the current counter is printed.
                super.touchUp(inputEvent, x, y, pointer, button);
                StringBuilder builder = new StringBuilder();
                builder.append("");
                builder.append(ScubaBubbleScreen.this.counter);
                System.out.println(builder.toString());
            }
        });
        // Drawn at the back button's spot, so the timer covers the hidden button during the
        // countdown.
        this.timerImage = new Image(MainScreen.atlas.getRegion("timer"));
        this.timerImage.setPosition(this.backButton.getX(), this.backButton.getY());
        this.timerImage.setTouchable(Touchable.disabled);
        MainScreen.fontFactory.getClass();
        // MilkyNice at size 26; nearest filtering keeps its pixels sharp instead of blending them.
        this.milkyFont = TextHelper.createFont(26, "ttf/MilkyNice.ttf");
        this.milkyFont.getRegion().getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        this.milkyFont.getData().markupEnabled = true;
        this.labelStyle = new Label.LabelStyle();
        this.labelStyle.font = this.milkyFont;
        this.labelStyle.fontColor = null;
        this.timerLabel = new Label(String.valueOf(this.counter), this.labelStyle);
        // Centres the text inside the label, and the label itself is then centred on the timer
        // image.
        this.timerLabel.setAlignment(1, 1);
        this.timerLabel.setPosition(ActorAlignX.alignX(this.timerLabel, 2.0f, RolloutParameterAdapter.widthRatioPlus(this.timerImage, 2.0f, this.timerImage.getX())), ButtonStyleFactory.heightRatioPlus(this.timerImage, 2.0f, this.timerImage.getY()) - (this.timerLabel.getHeight() / 2.0f));
        this.timerLabel.setTouchable(Touchable.disabled);
        // Add order is draw order: later actors paint over earlier ones and are hit-tested first,
        // so the back button, timer and label sit above the scenery.
        this.stage.addActor(this.gradationImage);
        this.stage.addActor(this.sunburstImage);
        this.stage.addActor(this.scubaParticles);
        this.stage.addActor(this.scubaImage);
        this.stage.addActor(this.seabedBottomImage);
        this.stage.addActor(this.seabedImage);
        this.stage.addActor(this.premiumPlank);
        this.stage.addActor(this.poleImage);
        this.stage.addActor(this.bubbleParticles);
        this.stage.addActor(this.backButton);
        this.stage.addActor(this.timerImage);
        this.stage.addActor(this.timerLabel);

        // Rocks the sunburst 20 degrees one way over 12 s and back over 12 s, repeating forever.
        this.sunburstImage.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(20.0f, 12.0f, null), Actions.rotateBy(-20.0f, 12.0f, null))));
        this.keyInputBlocker = new KeyInputBlocker();
        this.inputMultiplexer = new InputMultiplexer();
        this.counterLabel = mainScreen.debugLabel;
        if (this.premiumMode) {
            this.stage.addActor(this.counterLabel);
        }
        this.scoreText = mainScreen.buildAssetReport();
        this.stage.addListener(new NoOpTouchListener());
        this.stage.addActor(this.counterLabel);


        // Detaches input first, then rebuilds the multiplexer so the stage gets each event before
        // the key blocker.
        Gdx.input.setInputProcessor(null);
        this.inputMultiplexer.clear();
        this.inputMultiplexer.addProcessor(this.stage);
        this.inputMultiplexer.addProcessor(this.keyInputBlocker);
        Gdx.input.setInputProcessor(this.inputMultiplexer);
        // Key code 4 is the Android back key; catching it keeps the system from handling it while
        // this screen is shown.
        Gdx.input.setCatchKey(4, true);
        // Countdown length depends on the platform and the stored open count.
        int appOpened = Integer.parseInt(saveManager.appOpened);
        // For example, platform 0 gives 1; any other platform with appOpened 5 gives 7, and with
        // 25 gives 10.
        if (platform == 0) {
            this.counter = 1;
        } else if (appOpened < 20) {
            this.counter = 7;
        } else {
            this.counter = 10;
        }

        // Drops any earlier movement, then starts the diver 180 above centre; the 150-unit, 2 s
        // drop ends 30 above centre, then it bobs 10 units up and down each second forever.
        this.scubaImage.clearActions();
        this.scubaImage.setPosition((this.width / 2.0f) - (this.scubaImage.getWidth() / 2.0f) + 70.0f, (this.height / 2.0f) - (this.scubaImage.getHeight() / 2.0f) + 180.0f);
        this.scubaActive = true;
        Image scubaActor = this.scubaImage;
        MoveByAction dropAction = Actions.moveBy(0.0f, -150.0f, 2.0f, Interpolation.linear);
        Interpolation easing = Interpolation.sine;
        scubaActor.addAction(Actions.sequence(dropAction, Actions.forever(Actions.sequence(Actions.moveBy(0.0f, 10.0f, 1.0f, easing), Actions.moveBy(0.0f, -10.0f, 1.0f, easing)))));
        // Starts the scuba particles at the diver's current corner; update then moves them with
        // the diver every frame.
        this.scubaParticles.setPosition(this.scubaImage.getX(), this.scubaImage.getY());
        this.scubaParticles.effect.start();
        // Hidden through an action, so it takes effect on the next stage act rather than right
        // away.
        this.backButton.addAction(Actions.visible(false));
        this.timerLabel.setVisible(true);
        this.timerImage.setVisible(true);
        // Plays the bubble sound only if it is both loaded and found in the asset manager.
        if (AssetChecker.isLoaded(new StringBuilder(mainScreen.getSoundDirectory()), "/misc/bubble", mainScreen, mainScreen.assets.assetManager, Sound.class) && AlignHelper.find(new StringBuilder(mainScreen.getSoundDirectory()), "/misc/bubble", mainScreen, mainScreen.assets.assetManager) != null) {
            AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/misc/bubble", mainScreen, mainScreen.assets.assetManager, Sound.class).play();
        }
        // Clearing first stops a repeated create from stacking a second one-second ticker on the
        // label.
        this.timerLabel.clearActions();
        this.timerLabel.addAction(Actions.forever(Actions.sequence(Actions.delay(1.0f), Actions.run(new IndexedTask(7, this)))));
    }

    @Override
    public final void render() {
        // Actions, including the countdown ticker and the diver's drop, advance only through this
        // act call with the frame delta.
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    @Override
    public final void dispose() {
        MainScreen mainScreen = this.game;
        // Unloads the bubble sound only if it is still loaded, then frees the fonts, particles and
        // stage that create built.
        if (AssetChecker.isLoaded(new StringBuilder(mainScreen.getSoundDirectory()), "/misc/bubble", mainScreen, mainScreen.assets.assetManager, Sound.class)) {
            AlignHelper.unload(new StringBuilder(mainScreen.getSoundDirectory()), "/misc/bubble", mainScreen, mainScreen.assets.assetManager);
        }
        this.milkyFont.dispose();
        this.defaultFont.dispose();
        this.bubbleParticles.dispose();
        this.scubaParticles.dispose();
        this.stage.dispose();
    }

    @Override
    public final void resume() {
        MainScreen mainScreen = this.game;
        // update pushes the asset manager forward, and finishLoading then blocks until anything
        // queued is loaded again after the resume.
        mainScreen.assets.assetManager.update();
        mainScreen.assets.assetManager.finishLoading();
    }

    @Override
    public final void resize(int width, int height) {
        // Refits the design-sized world to the new window size.
        this.stage.getViewport().update(width, height);
    }

    @Override
    public final void update() {
        // Only in premiumMode, the report text is handed to DebugPrinter together with
        // counterLabel.
        if (this.premiumMode) {
            Label textLabel = this.counterLabel;
            StringBuilder builder = new StringBuilder();
            builder.append(this.scoreText);
            DebugPrinter.printTo(this.game, builder, textLabel);
        }
        if (!(this.scubaParticles == null || this.scubaImage == null || !this.scubaActive)) {
            // Keeps the scuba particles on the diver, at 80 % of its height from its bottom edge.
            this.scubaParticles.setPosition(RolloutParameterAdapter.widthRatioPlus(this.scubaImage, 2.0f, this.scubaImage.getX()), this.scubaImage.getY() + (this.scubaImage.getHeight() * 0.8f));
        }
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void fromMainActivity(int code) {
    }
}
