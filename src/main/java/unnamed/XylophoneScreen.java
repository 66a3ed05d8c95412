/*
 * Builds and drives an instrument-player screen on a scene2d Stage. create() must run first: it
 * loads assets, sizes a FitViewport stage to the design size, builds the play, toggle, rotate,
 * name and speed buttons with press animations and tooltip labels, routes input through a
 * multiplexer and opens the xylophone view. playInstrument swaps the InstrumentScreen held in
 * instrumentGroup, disposing the old one first. render() acts, then draws the stage each frame,
 * while update() refreshes the caption label. The noteReady flag must be true for the play and
 * speed buttons to respond.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.ArrayList;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class XylophoneScreen extends BaseScreen implements ActivityCallbacks {
    public GameSettings2 settings;
    /**
     * Each entry yields one note button whose name is later passed to playInstrument by
     * NotePlayRunnable.
     */
    public String[] noteNames;
    public MenuAssets assets;
    public BillingInterface billing;
    public MainScreen game;
    public Stage stage;
    public ImageButton playButton;
    public ImageButton musicToggle;
    public ImageButton rotateButton;
    public ImageButton nameButton;
    public ImageButton speedButton;
    public TextButton nameLabel;
    public TextButton speedLabel;
    /**
     * Only read by updateLabel(0) to choose the OFF or ON tooltip text.
     */
    public boolean namesShown;
    /**
     * Flipped by each accepted rotate-button press to choose the spin direction.
     */
    public boolean rotated;
    public InputMultiplexer inputProcessor;
    public Group instrumentGroup;
    public InstrumentScreen instrumentView;
    public InputAdapter inputHandler;
    public AdsController audioManager;
    public Skin skin;
    public Label captionSource;
    /**
     * Report built once in create() and copied into a fresh builder by every update() call.
     */
    public String captionText;
    public Sound clickSound;
    public Sound chimeSound;
    public ImageButton.ImageButtonStyle storeIconStyle;
    public Image sunburstImage;
    /**
     * World size read from the viewport after the stage is created; all button placement is
     * measured from it.
     */
    public float screenWidth;
    /**
     * Starts false; the play and speed listeners ignore presses while it is false and clear it
     * when they act.
     */
    public boolean noteReady;
    public float screenHeight;
    public Image background;
    /**
     * True unless settings.showConsole is "0"; decides whether the caption label is put on the
     * stage and refreshed in update().
     */
    public boolean soundEnabled;
    public Array<Rectangle> hitBounds;
    public Array<Sparkle> sparkles;
    public Sideboard sideboard;
    public boolean disposed;

    @Override
    public void nudgeSideboardButton() {

    }

    /**
     * Disposes the current instrument view before the menu assets, audio engine and stage, and
     * marks the screen disposed. create() must have run, since assets and stage are used here
     * without null checks.
     */
    @Override
    public void dispose() {

        MainScreen localGame = this.game;
        if (this.instrumentView != null) {
            this.instrumentView.dispose();
        }

        this.disposed = true;

        this.assets.dispose();
        localGame.engine.stopAudio();
        localGame.engine.release();
        this.stage.dispose();
    }

    /**
     * Replays the tooltip for the name button (code 0) or the speed button (code 1); any other
     * code does nothing. Each run first clears the label's running actions, so a quick second
     * press restarts the animation instead of stacking another. It then repositions the label by
     * its button, shows it, fades in over 1 s, holds 1 s, drifts up 50 units while fading out over
     * 1 s and hides it, about 3 s in all.
     */
    public void updateLabel(int paramInt) {
        if (paramInt == 0) {
            if (this.namesShown) {
                this.nameLabel.setText("Nama Balon OFF");
            } else {
                this.nameLabel.setText("Nama Balon ON");
            }
            this.nameLabel.clearActions();


            // The x value is threaded through the helpers, each taking the running value and
            // returning the next, starting 10 units left of the rotate button; placeAt then
            // applies it with the name button's y.
            float x2 = rotateButton.getX() - 10f;
            x2 = ActorPositioner.offsetByWidth(nameButton, 1f, x2);
            x2 = ActorCenterX.of(nameButton, 2.0f, x2);
            x2 = ActorAlignX.alignX(this.nameLabel, 2.0f, x2);
            float y2 = nameButton.getY();
            LayoutUtil.placeAt(nameButton, y2, this.nameLabel, x2);
            this.nameLabel.addAction(
                    Actions.sequence(
                            Actions.visible(false),
                            Actions.visible(true),
                            Actions.fadeIn(1.0f),
                            Actions.delay(1f), Actions.parallel(Actions.moveBy(0.0f, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)), Actions.visible(false)));

        }
        if (paramInt == 1) {
            this.speedLabel.clearActions();

            // Same threading as above, but starting at the speed button's own x, so this tooltip
            // lands against that button.
            float x1 = this.speedButton.getX();
            x1 = ActorCenterX.of(this.speedButton, 2.0f, x1);
            x1 = ActorAlignX.alignX(this.speedLabel, 2.0f, x1);
            float y1 = this.speedButton.getY();
            LayoutUtil.placeAt(this.speedButton, y1, this.speedLabel, x1);


            this.speedLabel.addAction(
                    Actions.sequence(
                            Actions.visible(false),
                            Actions.visible(true),
                            Actions.fadeIn(1.0f),
                            Actions.delay(1f), Actions.parallel(Actions.moveBy(0.0f, 50.0f, 1.0f, null), Actions.fadeOut(1.0f)), Actions.visible(false)));
        }

    }

    /**
     * Handles numeric codes from the activity: 8019 on a premium SKU animates the name button
     * away, 8014 on a non-premium SKU shows the banner ad, and other codes are ignored.
     */
    @Override
    public void fromMainActivity(int switch11) {
        MainScreen localGame = this.game;
        switch (switch11) {
            case 8019: {
                if (localGame.launcher.skuConfig.isPremium(localGame.platformType)) {
                    // Waits 0.2 s, grows to 1.1x over 0.2 s, holds 0.4 s and shrinks to scale 0
                    // over 0.2 s, leaving the button invisible after 1 s.
                    this.nameButton.addAction(
                            Actions.sequence(Actions.delay(0.2F),
                                    Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.smooth),
                                    Actions.delay(0.4f),
                                    Actions.scaleTo(0.0f, 0.0f, 0.2f, Interpolation.smooth)));
                }
                break;
            }
            case 8014: {
                if (!localGame.launcher.skuConfig.isPremium(localGame.platformType)) {
                    localGame.ads.showBanner();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCommand(ImageButton imageButton) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        // Acting before drawing lets this frame's actions, such as fades and scale bounces, show
        // in the same frame.
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // FitViewport keeps the design aspect ratio, so the stage scales to the new window with
        // letterboxing while world coordinates stay unchanged.
        this.stage.getViewport().update(width, height);
    }

    @Override
    public void create() {
        MainScreen localGame = this.game;
        String[] localStrings = this.noteNames;
        final SaveManager localSaveManager = localGame.settings;
        // The parsed value is discarded; the call only requires uiLanguage to be an integer string
        // and throws NumberFormatException otherwise.
        Integer.parseInt(localSaveManager.uiLanguage);
        final int i = localGame.platformType;
        final AndroidLauncher localLauncher = localGame.launcher;
        // The engine is initialised and started before any asset is fetched from it.
        localGame.engine.initialize();
        localGame.engine.startUp();
        this.soundEnabled = !localGame.settings.showConsole.equalsIgnoreCase("0");
        String str = localGame.settings.uiLanguage;
        Integer.parseInt(str);
        // Loading is finished before MenuAssets and the skin are built from the engine's assets.
        localGame.engine.assets.finishLoading();

        this.assets = new MenuAssets(localGame);
        this.skin = localGame.engine.createSkin();

        float screenWidth1 = MainScreen.designWidth;
        float screenHeight1 = MainScreen.designHeight;

        // The stage works in design units, so the world width and height read below equal
        // designWidth and designHeight.
        FitViewport localViewport = new FitViewport(screenWidth1, screenHeight1);

        this.stage = new Stage(localViewport);
        localGame.engine.assets.finishLoading();
        this.screenWidth = this.stage.getViewport().getWorldWidth();
        this.screenHeight = this.stage.getViewport().getWorldHeight();

        Vector2 localVector2 = new Vector2();
        ShapeRenderer localShapeRenderer = new ShapeRenderer();

        // The sideboard is built 80 units narrower than the world and placed at world width minus
        // 20.
        this.sideboard = new Sideboard(localGame, (int) this.screenWidth - 80, this);
        this.sideboard.setX(this.screenWidth - 20f);
        this.sideboard.reset();
        this.sideboard.setFlag("Darkmode", true);
        this.sideboard.setFlag("Change_Object", false);
        this.sideboard.setFlag("Reset_Object_Position", false);
        Image actorLocal3 = new Image(assets.background);
        this.background = actorLocal3;
        // Stretched to the world width while keeping its own height, anchored at the bottom-left
        // corner.
        this.background.setSize(this.screenWidth, this.background.getHeight());
        this.background.setPosition(0.0f, 0.0f);

        this.clickSound = localGame.engine.assets.get(SpanishAudioLoader.click2Path, Sound.class);

        // The asset path is the game's sound directory followed by "/chime".
        this.chimeSound = AssetFactory.create(
new StringBuilder(
                        localGame.getSoundDirectory()),
                "/chime", localGame, localGame.engine.assets, Sound.class);

        playButton = new ImageButton(assets.playButton);
        // Origin alignment 1 is Align.center; with transform enabled, scale and rotate actions
        // pivot on the button's centre instead of its corner.
        playButton.setOrigin(1);
        playButton.setTransform(true);
        playButton.addListener(new ClickListener() {

            public boolean touchDown(InputEvent paramAnonymousInputEvent,
                                     float paramAnonymousFloat1, float paramAnonymousFloat2,
                                     int paramAnonymousInt1, int paramAnonymousInt2) {

                // Every path returns super.touchDown, so ClickListener still tracks the press even
                // when the tap is ignored.
                if (playButton.isDisabled())
                    return super.touchDown(paramAnonymousInputEvent, paramAnonymousFloat1,
                            paramAnonymousFloat2, paramAnonymousInt1, paramAnonymousInt2);

                if (!noteReady)
                    return super.touchDown(paramAnonymousInputEvent, paramAnonymousFloat1,
                            paramAnonymousFloat2, paramAnonymousInt1, paramAnonymousInt2);

                // Cleared before the animation so further taps are ignored; this listener does not
                // set it back.
                noteReady = false;

                if (clickSound != null)
                    clickSound.play();

                // Snaps to 0.85 scale and bounces back to 1 over 0.7 s. It then fades the whole
                // stage out over 0.5 s before StageRefreshRunnable runs, about 1.2 s after the
                // tap.
                XylophoneScreen.this.playButton.addAction(
                        Actions.sequence(Actions.scaleTo(0.85F, 0.85F),
                                Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                                Actions.run(new Runnable() {

                                    @Override
                                    public void run() {
                                        stage.addAction(Actions.sequence(
                                                Actions.fadeOut(0.5f), Actions.run(new StageRefreshRunnable(XylophoneScreen.this))));
                                    }
                                })));

                return super.touchDown(paramAnonymousInputEvent, paramAnonymousFloat1,
                        paramAnonymousFloat2, paramAnonymousInt1, paramAnonymousInt2);
            }
        });
        playButton.setPosition(20.0f, 20f);
        playButton.setDisabled(false);
        playButton.setPosition(20f, 20f);



        this.musicToggle = new ImageButton(assets.backButton);

        // The toggle's x and y are each threaded through layout helpers starting from the play
        // button's position, then applied together by alignTo.
        float toggleX = playButton.getX();
        toggleX = ActorCenterX.of(playButton, 2.0f, toggleX);
        toggleX = TransportContextLoader.computeRightAlignedX(musicToggle, 2.0f, toggleX);
        float toggleY = playButton.getY();
        toggleY = ComponentFactory2.computeY(playButton, 2.0f, toggleY);
        ActorMath.alignTo(musicToggle, 2.0f, toggleY, musicToggle, toggleX);

        // Scale 0 keeps the toggle invisible; only the first-launch animation further down scales
        // it up, so on later launches it stays hidden.
        musicToggle.setScale(0f);
        musicToggle.setTransform(true);
        musicToggle.setOrigin(1);


        // Checked exactly when uiLanguage is "0", compared ignoring case.
        if (localSaveManager.uiLanguage.equalsIgnoreCase("0"))
            this.musicToggle.setChecked(true);
        else
            this.musicToggle.setChecked(false);

        musicToggle.setDisabled(true);

        rotateButton = new ImageButton(assets.button05);
        rotateButton.setOrigin(1);
        rotateButton.setTransform(true);

        rotateButton.addListener(new ClickListener() {

            public boolean touchDown(InputEvent paramAnonymousInputEvent,
                                     float paramAnonymousFloat1, float paramAnonymousFloat2,
                                     int paramAnonymousInt1, int paramAnonymousInt2) {


                if (rotateButton.isDisabled())
                    return super.touchDown(paramAnonymousInputEvent, paramAnonymousFloat1,
                            paramAnonymousFloat2, paramAnonymousInt1, paramAnonymousInt2);

                // Disabled for the spin, so taps on it take the early return; this listener never
                // re-enables it.
                rotateButton.setDisabled(true);
                if (clickSound != null)
                    clickSound.play();

                // First press turns the name and speed buttons to -90 degrees and spins this
                // button +360 over 0.8 s. The next press spins it -360 and does not touch their
                // rotation here.
                if (!rotated) {
                    rotated = true;
                    nameButton.setRotation(-90);
                    speedButton.setRotation(-90);
                    // Inside a parallel, the run action completes on its first frame, so
                    // RotationFinishedRunnable fires as the spin starts, not after 0.8 s.
                    rotateButton.addAction(
                            Actions.parallel(Actions.rotateBy(360, 0.8f, Interpolation.swingOut),
                                    Actions.run(new RotationFinishedRunnable(XylophoneScreen.this))));
                } else {
                    rotated = false;
                    rotateButton.addAction(
                            Actions.parallel(Actions.rotateBy(-360, 0.8f, Interpolation.swingOut),
                                    Actions.run(new RotationResetRunnable(XylophoneScreen.this))));
                }
                return super.touchDown(paramAnonymousInputEvent, paramAnonymousFloat1,
                        paramAnonymousFloat2, paramAnonymousInt1, paramAnonymousInt2);
            }
        });

        // Right-aligned with a 20-unit margin, 20 units above the bottom.
        this.rotateButton.setPosition(
                this.screenWidth - this.rotateButton.getWidth() - 20.0f,
                20f);

        storeIconStyle = new ImageButton.ImageButtonStyle();

        // The store icon drawable depends on uiLanguage: storeIcon for "0", storeIconEN otherwise.
        if (localSaveManager.uiLanguage.equalsIgnoreCase("0"))
            storeIconStyle.up = MainScreen.atlas.getDrawable("storeIcon");
        else
            storeIconStyle.up = MainScreen.atlas.getDrawable("storeIconEN");

        nameButton = new ImageButton(storeIconStyle);
        nameButton.setOrigin(1);
        nameButton.setTransform(true);

        nameButton.addListener(new ClickListener() {

            public boolean touchDown(InputEvent paramAnonymousInputEvent,
                                     float paramAnonymousFloat1, float paramAnonymousFloat2,
                                     int paramAnonymousInt1, int paramAnonymousInt2) {

                if (clickSound != null)
                    clickSound.play();
                updateLabel(0);
                // settings is assigned only for non-premium SKUs, the same condition under which
                // this button is added to the stage.
                settings.show(0);
                return super.touchDown(paramAnonymousInputEvent, paramAnonymousFloat1,
                        paramAnonymousFloat2, paramAnonymousInt1, paramAnonymousInt2);
            }
        });
        // A 30-unit right margin puts it 10 units further left than the rotate button when both
        // have the same width.
        this.nameButton.setPosition(this.screenWidth - this.nameButton.getWidth() - 30.0f, 20f);

        TextureRegion str1 = localGame.skin.getRegion("sunburstGradationIn");
        this.sunburstImage = new Image(str1);
        this.sunburstImage.setOrigin(1);
        // Fixed at 140x140 with a centred origin; it is then centred on the name button and starts
        // hidden at scale 0.
        this.sunburstImage.setSize(140.0F, 140.0F);


        float sunburstX = nameButton.getX();
        sunburstX = ActorCenterX.of(nameButton, 2.0f, sunburstX);
        sunburstX = ActorAlignX.alignX(sunburstImage, 2.0f, sunburstX);
        float sunburstY = nameButton.getY();
        sunburstY = ComponentFactory2.computeY(nameButton, 2.0f, sunburstY);
        ActorMath.alignTo(sunburstImage, 2.0f, sunburstY, sunburstImage, sunburstX);

        sunburstImage.setScale(0f);

        speedButton = new ImageButton(assets.resetButton);
        speedButton.setOrigin(1);
        speedButton.setTransform(true);

        speedButton.addListener(new ClickListener() {

            // Handled on touchUp rather than touchDown, so the reset acts on release.
            @Override
            public void touchUp(InputEvent paramAnonymousInputEvent,
                                float paramAnonymousFloat1, float paramAnonymousFloat2,
                                int paramAnonymousInt1, int paramAnonymousInt2) {
                super.touchUp(paramAnonymousInputEvent, paramAnonymousFloat1,
                        paramAnonymousFloat2, paramAnonymousInt1, paramAnonymousInt2);

                // While a previous press is still animating, noteReady is false and the release is
                // ignored.
                if (!noteReady)
                    return;

                noteReady = false;

                if (clickSound != null)
                    clickSound.play();
                updateLabel(1);
                // Bounces from 0.85 back to 1 over 0.7 s and only then restores noteReady, so
                // presses are accepted at most about every 0.7 s.
                XylophoneScreen.this.speedButton.addAction(
                        Actions.sequence(Actions.scaleTo(0.85F, 0.85F),
                                Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                                Actions.run(new Runnable() {

                                    @Override
                                    public void run() {
                                        noteReady = true;
                                    }
                                })));
                super.touchUp(paramAnonymousInputEvent, paramAnonymousFloat1,
                        paramAnonymousFloat2, paramAnonymousInt1, paramAnonymousInt2);
            }
        });
        speedButton.setPosition(this.screenWidth - speedButton.getWidth() - 20f, 20f);

        // Every note button shares one style whose up and down drawables are both "shout", so a
        // press shows no drawable change; feedback comes from NoteTouchListener's scale bounce.
        Array<ImageButton> noteButtons = new Array<ImageButton>();
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = MainScreen.atlas.getDrawable("shout");
        style.down = MainScreen.atlas.getDrawable("shout");

        Table localButtonTable = new Table();
        // The row is 60% of the world width and 80 units high.
        localButtonTable.setSize(this.screenWidth * 0.6f, 80);


        for (int i1 = 0; i1 < localStrings.length; ++i1) {
            noteButtons.add(new ImageButton(style));
            noteButtons.peek().setName(localStrings[i1]);
            noteButtons.peek().setTransform(true);
            noteButtons.peek().setOrigin(1);
            // The listener gets the shared array and an index and looks the button up again when
            // it is touched.
            noteButtons.peek().addListener(new NoteTouchListener(this, noteButtons, i1));

            // pad returns the button itself as a Table, so the padded button is what joins the
            // row.
            localButtonTable.add(noteButtons.peek().pad(10));

        }

        // Placed 120 units below the top, with x from a helper fed the horizontal centre.
        localButtonTable.setPosition(

                ComponentFactory2.computeX(localButtonTable, 2.0f, this.screenWidth / 2.0F),
                this.screenHeight - 120.0f);

        // Initial text matches the OFF case of updateLabel(0); the label is recoloured to fdf064
        // at half alpha and hidden until the first tooltip.
        this.nameLabel = new TextButton("Nama Balon OFF",
                assets.tooltipStyle);
        float labelX = rotateButton.getX() - 10.0f;
        labelX = ActorPositioner.offsetByWidth(nameButton, 1.0f, labelX);
        labelX = ActorCenterX.of(nameButton, 2.0f, labelX);
        labelX = ActorAlignX.alignX(this.nameLabel, 2.0f, labelX);
        float labelY = nameButton.getY();
        LayoutUtil.placeAt(nameButton, labelY, this.nameLabel, labelX);
        Color nameColor = new Color(0, 0, 0, 0);
        nameColor.set(TextHelper.parseHexColor("fdf064", 0.5F));
        this.nameLabel.setColor(nameColor);
        this.nameLabel.addAction(Actions.visible(false));

        this.speedLabel = new TextButton("Reset Speed",
                assets.tooltipStyle);

        // Initial x starts 10 units plus twice the label width left of the speed button and is
        // refined by two helpers; updateLabel(1) repositions it on each use.
        this.speedLabel.setPosition(

                TransportContextLoader.computeRightAlignedX(speedButton, 2.0f,
                        ActorAlignX.alignX(speedLabel, 2.0f, speedButton.getX() - 10.0f - (speedLabel.getWidth() * 2))),

                speedLabel.getY() + speedLabel.getHeight());
        Color speedColor = new Color(0, 0, 0, 0);
        speedColor.set(TextHelper.parseHexColor("fdf064", 0.5F));
        this.speedLabel.setColor(speedColor);
        this.speedLabel.addAction(Actions.visible(false));

        inputHandler = new InputAdapter() {
            // Returns false for every key, so no key event is consumed by this adapter.
            public boolean keyDown(int paramAnonymousInt2) {
                if (playButton.isDisabled()) {
                    return false;
                }
                return false;
            }
        };
        NoteSequenceGroup localNoteSequenceGroup = new NoteSequenceGroup();


        // Eight bars: timestamps in milliseconds paired by index with note ids 1 to 8.
        localNoteSequenceGroup.timestamps = new long[]{0, 500, 1000, 1500, 2000, 2500, 3000, 5500};
        localNoteSequenceGroup.noteIds = new int[]{1, 2, 3, 4, 5, 6, 7, 8};

        localNoteSequenceGroup.bounds = new Array<Rectangle>();
        localNoteSequenceGroup.setSize(
                MainScreen.designWidth,
                MainScreen.designHeight);

        localNoteSequenceGroup.noteButtons = new ArrayList<ImageButton>();
        Vector2 localVector = new Vector2();
        // The loop has no condition. Once i2 passes the last index, this branch finishes the
        // screen setup and returns, so that setup runs once, after all eight bars exist.
        for (int i2 = 0; ; ++i2) {
            if (i2 >= localNoteSequenceGroup.timestamps.length) {
                // The bar group ignores touches and is drawn at half scale, 20 units up.
                localNoteSequenceGroup.setTouchable(Touchable.disabled);
                localNoteSequenceGroup.setY(20f);

                localNoteSequenceGroup.setScale(0.5f);
                this.inputProcessor = new InputMultiplexer();
                this.instrumentGroup = new Group();
                // Actors draw in the order added: background first, then the instrument group, so
                // the buttons and labels added after it sit on top.
                this.stage.addActor(this.background);
                this.stage.addActor(instrumentGroup);
                this.stage.addActor(this.musicToggle);
                this.stage.addActor(this.playButton);
                // The speed button folds under the rotate button, so it is added first.
                this.stage.addActor(this.speedButton);
                this.stage.addActor(this.rotateButton);
                // On a premium SKU the sunburst, name button and subscription panel are left off
                // the stage.
                if (!localLauncher.skuConfig.isPremium(i)) {
                    this.stage.addActor(this.sunburstImage);
                    this.stage.addActor(this.nameButton);
                }
                this.stage.addActor(this.nameLabel);
                this.stage.addActor(this.speedLabel);

                if (!localLauncher.skuConfig.isPremium(i)) {
                    this.settings = localGame.getSubscriptionSkin();
                    this.stage.addActor(this.settings);
                }

                this.captionSource = localGame.debugLabel;

                if (soundEnabled)
                    this.stage.addActor(this.captionSource);

                Gdx.input.setInputProcessor(null);
                // The stage comes first in the multiplexer, so UI actors see each event before
                // inputHandler.
                this.inputProcessor.addProcessor(this.stage);
                this.inputProcessor.addProcessor(this.inputHandler);
                Gdx.input.setInputProcessor(this.inputProcessor);
                // Key code 4 is Input.Keys.BACK; catching it keeps the Android back key from going
                // to the system.
                Gdx.input.setCatchKey(4, true);

                this.captionText = localGame.buildAssetReport();

                // Hides the stage at once, waits 1 s and fades in over 1.8 s. It then logs an
                // event 8 s later, about 10.8 s after create.
                this.stage.addAction(Actions.sequence(Actions.fadeOut(0.0f),

                        Actions.delay(1.0f),

                        Actions.fadeIn(1.8F, Interpolation.fade),

                        Actions.delay(8f),
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                audioManager.logEvent("Music");

                            }
                        })));

                // appOpened must parse as an integer; the toggle intro plays only while it is 3 or
                // less.
                if (Integer.parseInt(localGame.settings.appOpened) <= 3) {
                    // After 1.5 s the toggle rises by the play button's height plus 1 and settles
                    // 5 units back down. In parallel it snaps to 0.7x and grows to full size over
                    // 0.5 s, then after another 14 s runs DelayedScreenRunnable, about 16 s in.
                    musicToggle.addAction(
                            Actions.parallel(Actions.sequence(
                                            Actions.delay(1.5f),
                                            Actions.moveBy(0, playButton.getHeight() + 1, 0.5f, Interpolation.swingOut),
                                            Actions.delay(0.25f),
                                            Actions.moveBy(0f, -5f, 0.25f, Interpolation.swingIn)
                                    ),
                                    Actions.sequence(Actions.delay(1.5f),
                                            Actions.scaleTo(0.7f, 0.7f),
                                            Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swingOut),
                                            Actions.delay(14f),
                                            Actions.run(new DelayedScreenRunnable(1, XylophoneScreen.this))
                                    )
                            )
                    );

                }

                // The screen always opens on the xylophone view.
                playInstrument("XYLOPHONE");
                return;
            }
            int i3 = localNoteSequenceGroup.noteIds[i2];
            long l = localNoteSequenceGroup.timestamps[i2];
            ImageButton.ImageButtonStyle stripStyle = new ImageButton.ImageButtonStyle();
            stripStyle.up = MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG");
            ImageButton button = new ImageButton(stripStyle);
            button.setName(String.valueOf(i3));
            // The bounds record the button's size at the origin, not its final position.
            localNoteSequenceGroup.bounds.add(new Rectangle(0.0f, 0.0f, button.getWidth(), button.getHeight()));
            // TouchLogger is handed the bar together with its timestamp in milliseconds.
            button.addListener(new TouchLogger(
button, l));
            // Each note id gets its own bar colour; the last one keeps the default.
            switch (i3) {
                case 1:
                    button.getImage().setColor(Color.SCARLET);
                    break;
                case 2:
                    button.getImage().setColor(Color.CHARTREUSE);
                    break;
                case 3:
                    button.getImage().setColor(Color.NAVY);
                    break;
                case 4:
                    button.getImage().setColor(Color.GOLD);
                    break;
                case 5:
                    button.getImage().setColor(Color.BROWN);
                    break;
                case 6:
                    button.getImage().setColor(Color.VIOLET);
                    break;
                case 7:
                    button.getImage().setColor(Color.TEAL);
                    break;
                default:
                    break;
            }
            // x steps 80 units per note id and y is 50 units per second of timestamp: id 3 at 1000
            // ms sits at (160, 50), and id 8 at 5500 ms at (560, 275).
            button.setPosition(80.0f * (i3 - 1), 50f * l / 1000.0f);

            localNoteSequenceGroup.noteButtons.add(button);
            localNoteSequenceGroup.addActor((Actor) button);
        }

    }

    /**
     * Swaps the active instrument: any current InstrumentScreen is disposed and removed, then a
     * new one is built from the name. "MEOW", "PIANO" or "DRUM" are matched ignoring case, and any
     * other string, including a note name, falls back to XYLOPHONE. A null name throws
     * NullPointerException at the first equalsIgnoreCase.
     */
    public void playInstrument(String note) {
        MainScreen localGame = this.game;
        System.out.println("xylophone123---- "+ note);
        if (this.instrumentView != null) {
            this.instrumentView.dispose();
            // Clearing the group removes the disposed view so it is no longer drawn or acted on.
            this.instrumentGroup.clearChildren();
        }

        if (note.equalsIgnoreCase("MEOW")) {
            System.out.println("meow123");
            this.instrumentView = new InstrumentScreen(localGame, this, InstrumentType.MEOW);
            this.instrumentGroup.addActor(this.instrumentView);
        } else if (note.equalsIgnoreCase("PIANO")) {
            System.out.println("piano123");
            this.instrumentView = new InstrumentScreen(localGame, this, InstrumentType.PIANO);
            this.instrumentGroup.addActor(this.instrumentView);
        } else if (note.equalsIgnoreCase("DRUM")) {
            System.out.println("piano123");
            this.instrumentView = new InstrumentScreen(localGame, this, InstrumentType.DRUM);
            this.instrumentGroup.addActor(this.instrumentView);
        } else {
            System.out.println("xylophone");
            this.instrumentView = new InstrumentScreen(localGame, this, InstrumentType.XYLOPHONE);
            this.instrumentGroup.addActor(this.instrumentView);
        }

        // Even with a zero delay, DelayedInstrumentRunnable runs during a later act of the group,
        // after the new view is in place, not inside this call.
        this.instrumentGroup.addAction(
                Actions.sequence(
                        Actions.delay(0.0f),
                        Actions.run(new DelayedInstrumentRunnable(1, this))));

    }


    /**
     * Finishes any queued asset loads synchronously before rendering resumes; the loaded ones stay.
     */
    @Override
    public void resume() {

        this.game.engine.assets.update();
        this.game.engine.assets.finishLoading();
    }

    @Override
    public void update() {
        if (soundEnabled) {
            // A fresh builder on each call means anything DebugPrinter appends to it is dropped
            // before the next call.
            StringBuilder captionText2 = new StringBuilder().append(this.captionText);
            DebugPrinter.printTo(game, captionText2, captionSource);
        }

    }

}
