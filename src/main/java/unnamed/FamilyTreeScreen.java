/*
 * Runs an animated family-tree lesson on a libGDX Stage. create() queues the atlas and voice
 * sounds and blocks until they load, then reads two JSON outlines laid over the tree image: one
 * places the eleven name badges and the other gives the node points for the trail lines. It also
 * wires the play, settings, audio and stop buttons. resetScene() returns to the idle state: it
 * pops the badges in one by one and draws the trails. The audio button then starts, pauses or
 * resumes a chain of delayed narration runnables queued on the tree image. Those runnables and the
 * button listeners share playState, busy and canTap. dispose() unloads the same asset paths that
 * create() built.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The fields are public, and create() passes this screen into the dialog, the badges and every
 * narration runnable.
 */
public final class FamilyTreeScreen extends BaseScreen {

    /**
     * Holds one polygon from loadBodyShapes. Polygon i's bounding rectangle centres the badge for
     * personNames[i], so the order of the JSON file decides which badge sits where.
     */
    public static final class BodyShape {
        public Polygon polygon;
    }

    public MainScreen game;
    /**
     * This Stage owns every actor the screen draws; stageLayer is set to the same object.
     */
    public Stage viewport;
    /**
     * Set after the assets are queued in create(). render() keeps polling the asset manager and
     * clears the flag once its progress reaches 1.
     */
    public boolean assetsLoading;
    public ImageButton playButton;
    public ImageButton stopButton;
    public ImageButton audioButton;
    /**
     * Built once, on the first create(). Its position and width are the offset and scale for both
     * JSON outlines, and it carries the narration action chain, so clearActions on it cancels any
     * narration steps still waiting.
     */
    public Image treeImage;

    /**
     * Assigned from the world size only after the node points are read. On the first create() it
     * is still 0 when physicsStage is built, so that actor starts at x 0.
     */
    public float width;
    public float height;

    //state
    public int stoppedState = 2;
    /**
     * Stays 0 (idle) until the audio button sets it. resetScene() puts it back to 0, playingState
     * (1) means narration is running and stoppedState (2) means paused.
     */
    public int playState;
    public int playingState = 1;
    /**
     * True from resetScene() until the last badge finishes popping in. The audio listener checks
     * it both on touch and again when its bounce ends.
     */
    public boolean busy;

    /**
     * Each index i pairs with bodyShapes.get(i) and with one of the eleven finishEffects. Digits
     * are stripped to build sound paths, so "child1" to "child11" all resolve to the same
     * ".../familytree/child" file.
     */
    public String[] personNames = new String[]{"child1", "child2", "child3", "child4", "child5", "child6", "child7", "child8", "child9", "child10", "child11"};
    public Array<BodyShape> bodyShapes;
    /**
     * Filled in file order with one node per shape of familyTreeNodes.json. resetScene() reads
     * indices 0 to 20, so that file must yield at least twenty-one shapes.
     */
    public Array<TreeNode> bodies = new Array<>();
    /**
     * create() splits each entry on '^' into connectionData. For example, "a3+a4^a3+a6+a2" becomes
     * the pair {"a3+a4", "a3+a6+a2"}.
     */
    public String[] pathData = new String[] {
            "a1+a2^i.a2.x", "a2+a3^a3", "a3+a4^a3+a6+a2", "a4+a5^a3.a6.x", "a6+a7^a7",
            "b1+b2^b2", "b3+b4^b4"};
    public Array<String[]> connectionData = new Array<>();
    /**
     * Cannot be touched and is added to the stage before sceneGroup, so the spark and finish
     * effects draw beneath the tree and the badges.
     */
    public Group effectGroup;
    public Group personGroup;
    /**
     * Holds the tree, the trails, the hint bubble and the badges. The audio button switches its
     * pause flag when narration pauses or resumes.
     */
    public PausableGroup sceneGroup;
    /**
     * Added after the buttons, so the halo and tree effects draw above them; disabled touch lets
     * taps fall through to the buttons.
     */
    public Group haloGroup;
    public ParticleEffectActor haloEffect;
    /**
     * Parsed from settings.activeFamily. In playPersonSound a value of 0 selects the "girl" voice
     * folder.
     */
    public int gender;
    /**
     * playPersonSound moves it to the tapped badge and restarts it by zeroing elapsed and clearing
     * finished.
     */
    public ArcIndicator hintBubble;
    public Image sky;
    public Image ground;
    public ParticleEffectActor treeEffect;
    public ParticleEffectActor sparkEffect;

    /**
     * Eleven effects, one per person, parked at (-10, -10) until moved.
     */
    public Array<ParticleEffectActor> finishEffects;
    /**
     * Scratch vector reused by playPersonSound, so a stage-coordinate lookup allocates nothing.
     */
    public Vector2 tempVector = new Vector2();
    /**
     * Fonts listed here are disposed and the array is cleared in dispose().
     */
    public Array<BitmapFont> resources = new Array<>();
    public BitmapFont font;
    public ImageButton settingsButton;
    public ImageButton musicToggle;
    public ImageButton.ImageButtonStyle playButtonStyle;
    /**
     * create() zeroes all five entries and then sets index 1 to 1.
     */
    public int[] toggleStates = new int[5];

    public FamilyTreeAssets assetSource;
    public AdsController bridge;
    public BillingInterface launcher;

    /**
     * The game's debug label. It is added to the stage and refreshed in update() only when musicOn
     * is true.
     */
    public Label overlay;
    /**
     * Gates the play and settings buttons. Each accepted tap clears it, so repeated taps are
     * ignored until resetScene()'s last badge or fromMainActivity(8002) sets it again.
     */
    public boolean canTap;
    /**
     * True unless settings.showConsole equals "0" (case ignored). It decides whether the debug
     * overlay is shown and updated.
     */
    public boolean musicOn;
    public Sound popSound, clickSound;
    public Color lineColor;

    /**
     * resetScene() adds the tree's connecting trails to it. Starting narration clears both its
     * active and fading trail lists first.
     */
    public TrailEffect lineDrawer;

    // Message keys of the "buy premium" note shown at the end when no interstitial is ready
    // (TaskRunnable6 case 7 picks one at random); never assigned in the first commit (null there).
    public String[] labels = new String[]{"buyPremiumVersion", "PremiumVersionIsBetter"};
    // Read by TaskRunnable6 case 7 (end of the narration): no idle timer runs in this screen.
    public int idleTime;
    // The layer the end-of-story note is added to: the screen's stage.
    public Stage stageLayer;

    /**
     * keyDown always returns false, so every key event passes on to later processors.
     */
    public InputAdapter inputListener;
    /**
     * Holds the stage first and then inputListener, so stage actors see each event before the key
     * adapter does.
     */
    public InputMultiplexer inputMultiplexer;
    public String label;

    /**
     * Parsed from settings.uiLanguage. The settings dialog passes 3 to translate when it is 0, and
     * 0 otherwise.
     */
    public int variant;
    /**
     * Set true by the play button's tap and again in dispose().
     */
    public boolean exiting;

    public FootprintImage backdrop;

    public FamilyTreeDialog settingsDialog;
    public Array<NameBadge> persons;
    public PremiumBanner hud;
    public OfflineAdDialog2 seabedOverlayScreen;

    /**
     * Particle effect loaded from "bubbleonanatomy.pe" and wrapped by physicsStage, which update()
     * advances each frame.
     */
    public ParticleEffect physicsWorld;
    public ParticleActor physicsStage;

    /**
     * Sets only game, so bridge and launcher stay null. create() calls bridge and casts launcher,
     * so both must be assigned before create() runs.
     */
    public FamilyTreeScreen(MainScreen game) {
        this.game = game;
    }

    /** Opened from the lesson list (LevelSelectScreen), which hands on the ads and billing objects. */
    public FamilyTreeScreen(MainScreen game, AdsController bridge, BillingInterface launcher) {
        this.game = game;
        this.bridge = bridge;
        this.launcher = launcher;
    }

    /**
     * Order matters here. Assets are queued and then loaded synchronously before any atlas region
     * or sound is read. treeImage must exist before either JSON file is read, because both are
     * scaled by its width and offset by its position. bodyShapes must be filled before the badges
     * are placed. resetScene() runs last, after the badges, trails and node points exist.
     */
    @Override
    public final void create() {

        // Each queue call is guarded by isLoaded, so running create() again does not queue an
        // asset that is already in memory.
        if (!game.assets.assetManager.isLoaded("skin/familyTree.pack", TextureAtlas.class)) {
            game.assets.assetManager.load("skin/familyTree.pack", TextureAtlas.class);
        }
        // popSound below is read by its static path; no earlier screen keeps it loaded.
        if (!game.assets.assetManager.isLoaded(SpanishAudioLoader.popPath, Sound.class)) {
            game.assets.assetManager.load(SpanishAudioLoader.popPath, Sound.class);
        }

        // dispose() rebuilds these same path strings from the sound directory and extension, so it
        // unloads exactly the keys queued here.
        if (!game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/misc/cheers" + game.getAudioExtension(), Sound.class)) {
            game.assets.assetManager.load(game.getSoundDirectory() + "/misc/cheers" + game.getAudioExtension(), Sound.class);

        }
        if (!game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/misc/funnyYay" + game.getAudioExtension(), Sound.class)) {
            game.assets.assetManager.load(game.getSoundDirectory() + "/misc/funnyYay" + game.getAudioExtension(), Sound.class);

        }
        // Both the default and the "girl" variant are queued for every name, because
        // playPersonSound chooses between them by gender only at play time. For example, "child10"
        // becomes "child".
        for (int i = 0; i < personNames.length; i++) {
            String currentPerson = personNames[i].replaceAll("\\d", "");

            if (!game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/familytree/" + currentPerson + game.getAudioExtension(), Sound.class)) {
                game.assets.assetManager.load(game.getSoundDirectory() + "/familytree/" + currentPerson + game.getAudioExtension(), Sound.class);
            }
            if (!game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/familytree/girl/" + currentPerson + game.getAudioExtension(), Sound.class)) {
                game.assets.assetManager.load(game.getSoundDirectory() + "/familytree/girl/" + currentPerson + game.getAudioExtension(), Sound.class);
            }
        }

        // render() watches this flag and keeps calling update until the asset manager reports full
        // progress.
        assetsLoading = true;



        // uiLanguage must hold an integer string; otherwise parseInt throws NumberFormatException.
        variant = Integer.parseInt(game.settings.uiLanguage);
        // equalsIgnoreCase makes only "0" turn the debug overlay off; any other value, including
        // an empty string, turns it on.
        if (game.settings.showConsole.equalsIgnoreCase("0")) {
            musicOn = false;
        } else {
            musicOn = true;
        }

        for (int i = 0; i < toggleStates.length; i++) {
            toggleStates[i] = 0;
        }
        // After the loop, the array is {0, 1, 0, 0, 0}.
        toggleStates[1] = 1;
        for (int i = 0; i < pathData.length; i++) {
            connectionData
                    .add(pathData[i].split("\\^"));
        }

        variant = Integer.parseInt(game.settings.uiLanguage);
        // Blocks until everything queued above has loaded, so the atlas regions and the sounds
        // fetched below are ready.
        game.assets.assetManager.finishLoading();


            // activeFamily must also be an integer string. Its value is passed to every badge and
            // to the settings dialog.
            gender = Integer.parseInt(game.settings.activeFamily);
        assetSource = new FamilyTreeAssets(game);


        // A StretchViewport keeps world coordinates at the design size whatever the screen size,
        // so every fixed pixel offset below is in design units.
        viewport = new Stage(new StretchViewport(MainScreen.designWidth, MainScreen.designHeight));
        stageLayer = viewport;




        physicsWorld = new ParticleEffect();
        // Loads the effect file with the internal root as its image directory.
        physicsWorld.load(Gdx.files.getFileHandle("bubbleonanatomy.pe", Files.FileType.Internal),Gdx.files.getFileHandle("",
                Files.FileType.Internal));
        physicsStage = new ParticleActor(physicsWorld, (int) (width/2f), 0);
        physicsStage.setOrigin(1);

        // On a repeated create(), the old shapes are cleared so loadBodyShapes does not append a
        // second set after them.
        if (bodyShapes != null) {
            bodyShapes.clear();
        }
        if (treeImage == null) {
            treeImage = new Image(assetSource.atlas.getRegion("familyTree"));
            // The y value centres the image vertically: half the world height minus half the image
            // height.
            treeImage.setPosition(ActorAlignX.alignX(treeImage, 2.0F, viewport.getViewport().getWorldWidth() / 2.0f),
                    viewport.getViewport().getWorldHeight() / 2.0f - treeImage.getHeight() / 2.0f);
            bodyShapes = new Array<>();
            loadBodyShapes(bodyShapes, "json/familyTree.json");
        } else {
            // On a later create, treeImage already exists, so the cleared bodyShapes is refilled
            // here and the fade/ExecuteRunnable/fade sequence runs.
            loadBodyShapes(bodyShapes, "json/familyTree.json");
            treeImage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new ExecuteRunnable(5, this)), Actions.fadeIn(0.2f)));
        }


        // node points of the tree, placed onto the tree image
        Array<TreeNode> bodyList = bodies;

        // Reads each shape's vertices, scales both axes by the tree image's width, adds the
        // image's position and truncates to int. The loop overwrites offset on each vertex, so
        // only the last vertex survives. For example, a last vertex of (0.5, 0.25) on a 400-wide
        // image at (100, 50) gives (300, 150). A shape without vertices keeps (0, 0).
        JsonValue parentValue = new JsonReader().parse(Gdx.files.getFileHandle("json/familyTreeNodes.json", Files.FileType.Internal)).get("rigidBodies");

        for (JsonValue body_nodeVal = parentValue.child; body_nodeVal != null; body_nodeVal = body_nodeVal.next) {

            // The body's name is read and discarded; only the shapes matter.
            body_nodeVal.getString("name");
            JsonValue shapes_nodeVal = body_nodeVal.get("shapes");

            for (JsonValue shapeValue = shapes_nodeVal.child; shapeValue != null; shapeValue = shapeValue.next) {


                JsonValue vertices_nodeVal = shapeValue.get("vertices");
                Vector2 offset = new Vector2(0,0);

                if(vertices_nodeVal != null) {

                    float x = 0;
                    float y = 0;
                    for(JsonValue vnode = vertices_nodeVal.child; vnode != null; vnode = vnode.next) {


                        x = vnode.getFloat("x");
                        x *= this.treeImage.getWidth();
                        offset.x = (int) (treeImage.getX()  + x);
                        y = vnode.getFloat("y");
                        y *= this.treeImage.getWidth();
                        offset.y = (int) (treeImage.getY()  + y);

                    }
                }


                // position and actor refer to the same Vector2, so changing one changes the other.
                TreeNode node = new TreeNode();
                node.position = offset;
                node.actor = offset;

                bodyList.add(node);
            }
        }
        Iterator<TreeNode> it = bodyList.iterator();
        while (it.hasNext()) {
            it.next();
        }

        // Both values equal the design size given to StretchViewport, and every group and the sky
        // are sized from them.
        width = viewport.getViewport().getWorldWidth();
        height = viewport.getViewport().getWorldHeight();


        //actor setups
        effectGroup = new Group();
        effectGroup.setSize(width, height);
        // Disabled touch makes this layer invisible to hit-testing, so taps reach the scene and
        // the buttons beneath.
        effectGroup.setTouchable(Touchable.disabled);
        haloGroup = new Group();
        haloGroup.setSize(width, height);
        haloGroup.setTouchable(Touchable.disabled);
        sceneGroup = new PausableGroup();
        sceneGroup.setSize(width, height);

        ground = new Image(assetSource.ground);
        // Stretched to the full width while keeping the texture's own height.
        ground.setSize(width, ground.getHeight());
        ground.setPosition(0, 0);



        sky = new Image(assetSource.sky);
        sky.setSize(width, height);
        sky.setColor(Color.valueOf("75d0ef"));



        // click2Path is not queued in this method, so it must already be loaded by the game, or
        // AssetManager.get throws.
        popSound = game.assets.assetManager.get(SpanishAudioLoader.popPath, Sound.class);
        clickSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);

        playButton = new ImageButton(assetSource.playButton);
        playButton.setOrigin(1);
        playButton.setTransform(true);
        // A tap needs the button to be enabled and canTap to be true. canTap is cleared at once so
        // a second tap during the bounce does nothing. After the bounce, bridge.preload runs, the
        // stage fades for 0.5 s, and then LeaveScreenTask runs. Both branches return the
        // ClickListener result.
        playButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!playButton.isDisabled()) {
                    if (canTap) {
                        canTap = false;
                        if(popSound != null)
                            popSound.play();

                        exiting = true;
                        playButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1, 1, 0.7f, Interpolation.bounceOut),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                        bridge.preload();
                                        viewport.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new LeaveScreenTask(FamilyTreeScreen.this))));
                                    }
                                })))   ;
                        return super.touchDown(event, x, y, pointer, button);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        playButton.setPosition(20, 20);
        playButton.setDisabled(false);

        // The dialog gets this screen twice and the current gender, and it is added to the stage
        // near the top so it draws over the scene.
        settingsDialog = new FamilyTreeDialog(game, this, this, gender);

        settingsButton = new ImageButton(assetSource.settingsButton);
        settingsButton.setOrigin(1);
        settingsButton.setTransform(true);
        // Gated by the disabled state and canTap in the same way as the play button. After the
        // tap's bounce, it rebuilds the settings dialog's layout from scratch and animates it in.
        settingsButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!settingsButton.isDisabled()) {
                    if (canTap) {
                        canTap = false;

                        if(popSound != null){
                            popSound.play();
                        }

                        settingsButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.bounceOut),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                // lay out and show the settings dialog
                                FamilyTreeDialog dialog = settingsDialog;
                                // Title and OK text use the same variant rule: language code 3
                                // when variant is 0, and 0 otherwise. A null title falls back to
                                // the dialog's titleText.
                                String title = game.strings.translate(variant == 0 ? 3 : 0, "settings");
                                String okText = game.strings.translate(variant != 0 ? 0 : 3, "ok");
                                ImageButton closeButton = dialog.closeButton;
                                ArrayList list = dialog.footprints;
                                DialogPanel panel = dialog.panel;
                                if (title == null) {
                                    title = dialog.titleText;
                                }
                                dialog.spareTable.clear();
                                // An OK text shorter than seven characters gets a fixed cell width
                                // of 70; for example, "OK" (length 2) gives 70. Longer text takes
                                // the spare table's current width.
                                dialog.spareTable.add(dialog.cancelButton).width(okText.length() < 7 ? 70.0F : dialog.spareTable.getWidth());
                                dialog.spareTable.pack();
                                // The panel is cleared and resized on every opening, to 400 high
                                // on tablets and 350 otherwise, so repeated openings do not stack
                                // cells.
                                panel.clear();
                                if (dialog.mainScreen.isTablet) {
                                    panel.setSize(640.0F, 400.0F);
                                } else {
                                    panel.setSize(640.0F, 350.0F);
                                }
                                panel.padTop(50.0F);
                                panel.padBottom(15.0F);
                                panel.top();
                                Cell cell = panel.add(dialog.scrollPanel);
                                cell.width(panel.getWidth() - 40.0F);
                                cell.expandX();
                                cell.fillX();
                                cell.padBottom(((Value.Fixed) null).valueOf(10.0F));
                                cell.row();
                                panel.add(dialog.spareTable);
                                // Centres the panel in the dialog. The y value is half the dialog
                                // height minus half the panel height.
                                panel.setPosition(ActorAlignX.alignX(panel, 2.0F, dialog.width / 2), dialog.height / 2 - panel.getHeight() / 2.0F);
                                dialog.cancelButton.setText(okText);
                                dialog.setScale(1.0F);
                                ((Footprint) list.get(0)).x = 30.0F;
                                ((Footprint) list.get(0)).y = panel.getHeight() - 70.0F;
                                ((Footprint) list.get(1)).x = panel.getWidth() - 70.0F;
                                ((Footprint) list.get(1)).y = 30.0F;
                                dialog.titleLabel.setText(title);
                                dialog.titleLabel.pack();
                                float panelX = panel.getX();
                                // Centres the title over the panel and sets it 15 units below the
                                // panel's top edge.
                                float titleX = ActorAlignX.alignX(dialog.titleLabel, 2.0F, panel.getWidth() / 2.0F + panelX);
                                float panelY = panel.getY();
                                dialog.titleLabel.setPosition(titleX, panel.getHeight() + panelY - dialog.titleLabel.getHeight() - 15.0F);
                                dialog.titleLabel.setColor(Color.BLACK);
                                // The scroll content is emptied and refilled with the two groups
                                // side by side, then a row break, so repeated openings do not
                                // duplicate them.
                                dialog.scrollContent.clearChildren();
                                dialog.messageLabel.setText("");
                                dialog.scrollContent.add(dialog.firstGroup);
                                dialog.scrollContent.add(dialog.secondGroup).row();
                                dialog.scrollContent.padBottom(10.0F);
                                dialog.scrollContent.pack();
                                float panelX2 = panel.getX();
                                // Puts the close button flush against the panel's top-right
                                // corner.
                                float closeX = ActorMath.leftOf(closeButton, panel.getWidth() + panelX2, 0.0F);
                                float panelY2 = panel.getY();
                                closeButton.setPosition(closeX, panel.getHeight() + panelY2 - closeButton.getHeight() - 0.0F);
                                // The background fades to 0.8 alpha over one second. The content
                                // group, when present, jumps to 0.7 scale and eases back to full
                                // size.
                                dialog.boxBackground.addAction(Actions.alpha(0.8F, 1.0F, Interpolation.pow2Out));
                                if (dialog.contentGroup != null) {
                                    dialog.contentGroup.addAction(Actions.sequence(Actions.scaleTo(0.7F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.pow2Out)));
                                }

                            }})));


                        return super.touchDown(event, x, y, pointer, button);

                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

        });
        settingsButton.setPosition(playButton.getX() + playButton.getWidth() + 20, 20);
        settingsButton.setDisabled(false);

        playButtonStyle = new ImageButton.ImageButtonStyle();
        // The checked state shows the pause icon and the unchecked state shows play.
        playButtonStyle.imageUp = MainScreen.atlas.getDrawable("audioPlay");
        playButtonStyle.imageChecked = MainScreen.atlas.getDrawable("audioPause");
        audioButton = new ImageButton(playButtonStyle);
        audioButton.setOrigin(1);
        audioButton.setTransform(true);
        // Taps are ignored while busy. Otherwise the action after the bounce acts on playState: 1
        // pauses the scene and sets 2, and 2 resumes it and sets 1. Any other value, such as 0
        // after resetScene(), starts the narration. rotateStopButton runs before the busy check on
        // every such action and again when resuming.
        audioButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (busy ) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if(popSound != null){
                    popSound.play();
                }
                audioButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.25f, Interpolation.bounceOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                rotateStopButton();
                                int temp_playingState = playingState;
                                int temp_stopState = stoppedState;
                                // Checked again because 0.25 s pass between the touch and this
                                // runnable, during which a reset may have set busy.
                                if (busy) {
                                    return;
                                }
                                if (playState == temp_playingState) {
                                    sceneGroup.setPause(true);
                                    playState = temp_stopState;
                                    audioButton.setDisabled(false);


                                } else if (playState == temp_stopState) {
                                    sceneGroup.setPause(false);
                                    playState = temp_playingState;
                                    audioButton.setDisabled(true);
                                    rotateStopButton();
                                } else {
                                    // Starting over: the badges shrink to 0 around their centres
                                    // and the trails are cleared. canTap is cleared so play and
                                    // settings ignore taps, and playState becomes 1 before the
                                    // chain is queued.
                                    treeImage.clearActions();
                                    int i = 0;
                                    while (i < persons.size) {
                                        persons.get(i).setScale(0);
                                        persons.get(i).setOrigin(1);
                                        i++;
                                    }
                                    audioButton.setDisabled(true);
                                    canTap = false;
                                    lineDrawer.activeTrails.clear();
                                    lineDrawer.fadingTrails.clear();
                                    sceneGroup.setPause(false);
                                    playState = temp_playingState;

                                    // Twenty-three runnables, each after its own delay. By the
                                    // summed delays, the last one, TaskRunnable6, runs 35.8 s
                                    // after the tap. The chain sits on treeImage, so resetScene()
                                    // or a fresh start cancels any remaining steps.
                                    treeImage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new NarrationFirst(FamilyTreeScreen.this   )),
                                            Actions.delay(2f), Actions.run(new NarrationSecond(FamilyTreeScreen.this   )),
                                            Actions.delay(2f), Actions.run(new SwitchTask(4, FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new CaseTask(5, FamilyTreeScreen.this   )),
                                            Actions.delay(3f), Actions.run(new NarrationThird(FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new DispatchTask2(6, FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new NarrationFourth(FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new DispatchRunnable(5, FamilyTreeScreen.this    )),
                                            Actions.delay(2f), Actions.run(new ActionSequenceStarter(FamilyTreeScreen.this   )),
                                            Actions.delay(2f), Actions.run(new NarrationSixth(FamilyTreeScreen.this   )),
                                            Actions.delay(2f), Actions.run(new LabelActionRunnable(FamilyTreeScreen.this    )),
                                            Actions.delay(2f), Actions.run(new SelectTask(5, FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new ChoiceTask(7, FamilyTreeScreen.this    )),
                                            Actions.delay(1f), Actions.run(new NarrationEighth(FamilyTreeScreen.this   )),
                                            Actions.delay(2f), Actions.run(new TaskRunnable9(7, FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new DispatchRunnable2(5, FamilyTreeScreen.this   )),
                                            Actions.delay(3f), Actions.run(new NarrationNinth(FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new LevelAction(6, FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new NarrationTenth(FamilyTreeScreen.this   )),
                                            Actions.delay(1f), Actions.run(new TaskRunnable5(7, FamilyTreeScreen.this   )),
                                            Actions.delay(2f), Actions.run(new NarrationEleventh(FamilyTreeScreen.this   )),
                                            Actions.delay(2f), Actions.run(new KindTask(6, FamilyTreeScreen.this    )),
                                            Actions.delay(1.5f), Actions.run(new TaskRunnable6(7, FamilyTreeScreen.this   ))
                                    ));

                                }

                            }
                        })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // Bottom-right corner, 20 units in from the right and bottom edges.
        audioButton.setPosition(width - audioButton.getWidth() - 20, 20);
        audioButton.setDisabled(false);

        ImageButton.ImageButtonStyle stopButtonStyle = new ImageButton.ImageButtonStyle();
        stopButtonStyle.imageUp = MainScreen.atlas.getDrawable("audioStop");
        stopButtonStyle.imageChecked = MainScreen.atlas.getDrawable("audioStop");
        stopButton = new ImageButton(stopButtonStyle);
        stopButton.setOrigin(1);
        stopButton.setTransform(true);
        // Starts at the same 0.9 scale that hideStopButton animates to, and at the audio button's
        // x. It is added to the stage before the audio button, so it sits underneath it.
        stopButton.setScale(0.9f, 0.9f);
        stopButton.setTransform(true);
        stopButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Ignored while idle (playState 0). Otherwise resetScene() runs after the bounce,
                // cancelling narration.
                if (playState == 0) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                if(popSound != null){
                    popSound.play();
                }
                stopButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.25f, Interpolation.bounceOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                resetScene();
                            }
                        })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        stopButton.setPosition(audioButton.getX(), 20);
        stopButton.setDisabled(false);

        // Centred on the play button through the helper functions, and hidden at scale 0 and
        // disabled until the intro animation below.
        musicToggle =  new ImageButton(assetSource.musicToggle);
        float toggleCenterX = ActorCenterX.of(playButton, 2.0f, playButton.getX());
        float toggleX = ActorAlignX.alignX(musicToggle, 2.0f, toggleCenterX);
        float toggleCenterY = ComponentFactory2.computeY(playButton, 2.0f, playButton.getY());
        ActorMath.alignTo(musicToggle, 2.0f, toggleCenterY, musicToggle, toggleX);
        musicToggle.setScale(0);
        musicToggle.setTransform(true);
        musicToggle.setOrigin(1);
        // Checked exactly when uiLanguage is "0", ignoring case.
        if (game.settings.uiLanguage.equalsIgnoreCase("0")) {

            musicToggle.setChecked(true);
        } else {
            musicToggle.setChecked(false);
        }

        musicToggle.setDisabled(true);


        inputListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                boolean flag = playButton.isDisabled();
                return false;
            }
        };
        inputMultiplexer = new InputMultiplexer();
        personGroup = new Group();
        persons = new Array<NameBadge>();



        int fontSize;

        // Tablets use 14 and phones 16.
        if (game.isTablet) {
            fontSize = 14;
        } else {
            fontSize = 16;
        }

        font = TextHelper.createFont(fontSize, "ttf/MilkyNice.ttf");

        // Each badge is centred on its polygon's bounding box: rect.x + rect.width/2 −
        // badgeWidth/2. For example, a box at x 200 with width 60 and a 40-wide badge gives x 210.
        // bodyShapes therefore needs at least eleven entries.
        for (int i = 0; i < personNames.length; i++) {
            persons.add(new NameBadge(game, this, personNames[i], gender));
            persons.peek().setOrigin(1);
            persons.peek().setName(personNames[i]);
            persons.peek().setScale(0);
            persons.peek().setPosition(bodyShapes.get(i).polygon.getBoundingRectangle().x
                    + bodyShapes.get(i).polygon.getBoundingRectangle().width / 2 - persons.peek().getWidth() / 2, bodyShapes.get(i).polygon.getBoundingRectangle().y
                    + bodyShapes.get(i).polygon.getBoundingRectangle().height / 2 - persons.peek().getHeight() / 2);
            personGroup.addActor(persons.peek());
        }

        haloEffect = new ParticleEffectActor("particleffects/familyTreeHalo.p");
        // Parked off to the left until moved.
        haloEffect.setPosition(-100, 100);
        haloGroup.addActor(haloEffect);

        sparkEffect = new ParticleEffectActor("particleffects/starUpFunPaint.p");
        sparkEffect.setPosition(-10, -10);
        effectGroup.addActor(sparkEffect);

        treeEffect = new ParticleEffectActor("particleffects/familyTree.p");
        treeEffect.setPosition(-10, -10);
        haloGroup.addActor(treeEffect);

        finishEffects = new Array<ParticleEffectActor>();
        // Eleven copies, matching the number of person names, all parked at (-10, -10).
        for (int i = 0; i < 11; i++) {
            finishEffects
                    .add(new ParticleEffectActor("particleffects/familyTreePersonFinish.p"));
            finishEffects.peek().setPosition(-10, -10);
            effectGroup.addActor(finishEffects.peek());

        }
        lineDrawer = new TrailEffect();
        // The trails' colour (never assigned in the first commit: TrailEffect copies it and a
        // null colour throws): white, like the tree's halo.
        lineColor = new Color(Color.WHITE);

        hintBubble = new ArcIndicator(0.75f, 50, 70,
                Interpolation.pow3Out, Color.WHITE);



        // Drawing order inside the scene: the tree at the bottom, then the trails, the hint bubble
        // and the badges on top.
        sceneGroup.addActor(treeImage);
        sceneGroup.addActor(lineDrawer);
        sceneGroup.addActor(hintBubble);
        sceneGroup.addActor(personGroup);

        // Stage order sets both drawing and hit order, because later actors draw above earlier
        // ones and are hit-tested first. The dialog, the banner and the overlay screen therefore
        // cover the buttons.
        backdrop = new FootprintImage(game, viewport.getViewport().getWorldWidth(), viewport.getViewport().getWorldHeight(),Footprint.MOUNTAIN,"");
        viewport.addActor(backdrop);
        viewport.addActor(effectGroup);
        viewport.addActor(sceneGroup);
        viewport.addActor(musicToggle);

        viewport.addActor(playButton);
        viewport.addActor(settingsButton);
        viewport.addActor(stopButton);
        viewport.addActor(audioButton);
        viewport.addActor(haloGroup);
        viewport.addActor(settingsDialog);
        hud = new PremiumBanner(game);
        viewport.addActor(hud);
        seabedOverlayScreen = game.getTutorialSkin();

        viewport.addActor(seabedOverlayScreen);

        overlay = game.debugLabel;
        if (musicOn) {
            viewport.addActor(overlay);
        }
        // The stage gets input before the key adapter. Keycode 4 is the libGDX BACK key, and
        // catching it keeps the system from handling it.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(viewport);
        inputMultiplexer.addProcessor(inputListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(4, true);

        // update() places this report at the start of the debug overlay text.
        label = game.buildAssetReport();
       // The stage turns invisible at once, waits 1 s, then fades in over 1.8 s. The analytics
       // event is sent after a further 8 s, about 10.8 s after create().
       viewport.addAction(Actions.sequence(Actions.fadeOut(0),
                Actions.delay(1f),
                Actions.fadeIn(1.8f, Interpolation.linear),
                Actions.delay(8f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        bridge.logEvent("LearningFamilyTree");

                    }
                })

        ));

        // Only during the first three app openings: the music toggle rises by the play button's
        // height plus 1 and settles down 5. It scales in from 0.7, and DispatchRunnable4 case 4
        // runs 16 s after create().
        if (Integer.parseInt(game.settings.appOpened) <= 3) {
            musicToggle.addAction(
                    Actions.parallel(
                            Actions.sequence(
                                    Actions.delay(1.5f),
                                    Actions.moveBy(0, playButton.getHeight() + 1, 0.5f, Interpolation.swingOut),
                                    Actions.delay(0.25f),
                                    Actions.moveBy(0, -5, 0.25f, Interpolation.swingIn)),
                            Actions.sequence(
                                    Actions.delay(1.5f),
                                    Actions.scaleTo(0.7f, 0.7f),
                                    Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut),
                                    Actions.delay(14f),
                                    Actions.run(new DispatchRunnable4(4, this))
                            )));
        }

        // Puts the screen into its idle state and draws the trails; this needs the badges, the
        // node points and lineDrawer built above.
        resetScene();



        // Premium users get the banner hidden and others get it shown. launcher must be an
        // AndroidLauncher or the cast throws.
        if (((AndroidLauncher) launcher).skuConfig.isPremium(game.platformType))
            bridge.hideBanner();
        else
            bridge.showBanner();

    }

    /**
     * Releases fonts and effects, unloads the paths create() queued (guarded by isLoaded), and
     * disposes the stage last, after the resources its actors used.
     */
    @Override
    public final void dispose() {
        exiting = true;

        font.dispose();


        treeEffect.dispose();
        haloEffect.dispose();


        if(game.assets.assetManager.isLoaded("skin/familyTree.pack", TextureAtlas.class)) {
            game.assets.assetManager.unload("skin/familyTree.pack");
        }
        if(game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/misc/cheers" + game.getAudioExtension(), Sound.class)) {
            game.assets.assetManager.unload(game.getSoundDirectory() + "/misc/cheers" + game.getAudioExtension());
        }
        if(game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/misc/funnyYay" + game.getAudioExtension(), Sound.class)) {
            game.assets.assetManager.unload(game.getSoundDirectory() + "/misc/funnyYay" + game.getAudioExtension());
        }
        // Strips digits the same way create() does, so the same two voice paths per name are
        // unloaded.
        for (int i = 0; i < personNames.length; i++) {
            String currentPerson = personNames[i].replaceAll("\\d", "");
            if(game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/familytree/" + currentPerson + game.getAudioExtension(), Sound.class)) {
                game.assets.assetManager.unload(game.getSoundDirectory() + "/familytree/" + currentPerson + game.getAudioExtension());
            }

            if(game.assets.assetManager.isLoaded(game.getSoundDirectory() + "/familytree/girl/" + currentPerson + game.getAudioExtension(), Sound.class)) {
                game.assets.assetManager.unload(game.getSoundDirectory() + "/familytree/girl/" + currentPerson + game.getAudioExtension());

            }
        }
        backdrop.dispose();
        settingsDialog.font.dispose();
        settingsDialog.labelFont.dispose();
        hintBubble.dispose();
        Iterator<BitmapFont> fontIterator = resources.iterator();
        while (fontIterator.hasNext()) {
            BitmapFont f = fontIterator.next();
            f.dispose();
        }
        resources.clear();
        lineDrawer.shapeRenderer.dispose();
        sparkEffect.dispose();
        for (int i = 0; i < finishEffects.size; i++) {
            finishEffects.get(i).dispose();

        }
        physicsWorld.dispose();
        // The play button drawable reference is dropped before the atlas that backs it is
        // disposed.
        assetSource.playButton = null;
        assetSource.atlas.dispose();
        assetSource.loader.dispose();
        viewport.dispose();

    }

    // reads the polygons of the given file, scaled and moved onto the tree image
    /** ExecuteRunnable case 5's name for loadBodyShapes. */
    public final void loadBodies(Array<BodyShape> shapes, String path) {
        loadBodyShapes(shapes, path);
    }

    /**
     * Each polygon's points are flattened into x,y pairs, so three points give a six-float array.
     * Polygon scale starts at 1, so each axis becomes 1 plus the tree width. The tree's position
     * is added to the polygon's own position, and dirty makes getBoundingRectangle use the new
     * transform. treeImage must be set before this is called.
     */
    public final void loadBodyShapes(Array<BodyShape> shapes, String path) {
        JsonValue root = new JsonReader().parse(Gdx.files.getFileHandle(path, Files.FileType.Internal)).get("rigidBodies");
        for (JsonValue body = root.child; body != null; body = body.next) {
            // The body's name is read and discarded.
            body.getString("name");
            JsonValue polygons = body.get("polygons");
            for (JsonValue polygon = polygons.child; polygon != null; polygon = polygon.next) {
                float[] vertices = new float[polygon.size * 2];
                int index = 0;
                for (JsonValue point = polygon.child; point != null; point = point.next) {
                    vertices[index++] = point.getFloat("x");
                    vertices[index++] = point.getFloat("y");
                }
                Polygon shape = new Polygon(vertices);
                float imageWidth = treeImage.getWidth();
                shape.setScale(shape.getScaleX() + imageWidth, shape.getScaleY());
                shape.setScale(shape.getScaleX(), shape.getScaleY() + imageWidth);
                shape.dirty();
                shape.setPosition(treeImage.getX() + shape.getX(), shape.getY());
                shape.setPosition(shape.getX(), treeImage.getY() + shape.getY());
                shape.dirty();
                BodyShape bodyShape = new BodyShape();
                bodyShape.polygon = shape;
                shapes.add(bodyShape);
            }
        }
    }

    /**
     * Plays the voice for a name, using the "girl" folder when gender is 0, only if that sound is
     * loaded. It then moves the spark effect to the badge's local origin in stage coordinates and
     * restarts the hint bubble over the badge.
     */
    public final void playPersonSound(String name, Image person) {
        // Digits are stripped, so "child7" plays the shared "child" sound.
        String path = game.getSoundDirectory() + "/familytree/" + name.replaceAll("\\d", "") + game.getAudioExtension();
        if (gender == 0) {
            path = game.getSoundDirectory() + "/familytree/girl/" + name.replaceAll("\\d", "") + game.getAudioExtension();
        }
        System.out.println("playSound path: ".concat(path));
        if (game.assets.assetManager.isLoaded(path, Sound.class)) {
            if (game.assets.assetManager.get(path, false) != null) {
                game.assets.assetManager.get(path, Sound.class).play(1.0f);
            } else {
                System.out.println("f4f4f4");
            }
        } else {
            System.out.println("123123");
        }
        person.setOrigin(1);
        Vector2 point = tempVector;
        point.x = 0.0f;
        point.y = 0.0f;
        // localToStageCoordinates writes into tempVector and returns it, so point and stagePoint
        // are the same object.
        Vector2 stagePoint = person.localToStageCoordinates(point);
        sparkEffect.setPosition(stagePoint.x, stagePoint.y);
        sparkEffect.effect.start();
        System.out.println(person.getOriginX());
        System.out.println(stagePoint.x);
        float bubbleX = ActorCenterX.of(person, 2.0f, stagePoint.x);
        float bubbleY = ComponentFactory2.computeY(person, 2.0f, stagePoint.y);
        hintBubble.setPosition(bubbleX, bubbleY);
        // Zeroing elapsed and clearing finished makes the hint bubble play its animation again
        // from the start.
        hintBubble.elapsed = 0.0f;
        hintBubble.finished = false;
    }

    @Override
    public final void pause() {

    }

    /**
     * The StretchViewport maps the fixed design size onto the new window size.
     */
    @Override
    public final void resize(int width, int height) {
        viewport.getViewport().update(width, height);
    }

    /**
     * Loads any assets still queued, blocking until they are ready.
     */
    @Override
    public final void resume() {
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    /**
     * Advances the bubble particle actor each frame. When the overlay is on, a fresh builder
     * starting with the asset report is filled by DebugPrinter for the overlay label.
     */
    @Override
    public final void update() {
        physicsStage.act(Gdx.graphics.getDeltaTime());

        if (musicOn) {

            Label k = overlay;

            StringBuilder sb = new StringBuilder();
            sb.append(label);
            DebugPrinter.printTo(game, sb, k);
        }

    }

    /**
     * While assetsLoading is set, each frame blocks until pending loads finish, logs the progress,
     * and clears the flag at 1.0. The stage is acted and drawn on every frame.
     */
    @Override
    public final void render() {
        MainScreen game = this.game;
        if (assetsLoading) {

            game.assets.assetManager.update();
            game.assets.assetManager.finishLoading();
            System.out.println("progress: " + game.assets.assetManager.getProgress());
            if (game.assets.assetManager.getProgress() >= 1.0f) {
                System.out.println("ASSET UPDATED: " + game.assets.assetManager.getProgress());
                assetsLoading = false;
            }
        }

        viewport.act(Gdx.graphics.getDeltaTime());
        viewport.draw();
    }

    /**
     * Id 8002 re-enables taps, and id 8014 shows an interstitial to non-premium users. Other ids
     * do nothing.
     */
    @Override
    public final void fromMainActivity(int id) {
        MainScreen game = this.game;

        if (id == 8002) {
            canTap = true;

        }

        if(id== 8014) {
            if (!game.launcher.skuConfig.isPremium(game.platformType)) {
                game.ads.showInterstitial(null);
            }
        }

    }

    /**
     * After 0.5 s, the button slides back to the audio button's x over 0.8 s, shrinking to 0.9 and
     * turning −90 degrees, so it ends up under the audio button.
     */
    public final void hideStopButton() {
        stopButton.addAction(Actions.sequence(Actions.delay(0.5f), Actions.parallel(Actions.moveTo(audioButton.getX(), stopButton.getY(), 0.8f, Interpolation.sine), Actions.scaleTo(0.9f, 0.9f, 0.8f, Interpolation.sine), Actions.rotateBy(-90, 0.8f, Interpolation.swingOut))));
    }

    /** End of the narration (TaskRunnable6 case 7): the stop button slides back (hideStopButton). */
    public final void moveStopButton() {
        hideStopButton();
    }

    /**
     * The button snaps to −90 degrees, then over 0.8 s turns back to 0, grows to full size and
     * slides to 20 units left of the audio button.
     */
    public final void rotateStopButton() {
        stopButton.setRotation(-90);
        stopButton.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(ActorMath.leftOf(stopButton, audioButton.getX(), 20), stopButton.getY(), 0.8f, Interpolation.swingOut), Actions.scaleTo(1, 1, 0.8f, Interpolation.swingOut), Actions.rotateBy(90, 0.8f, Interpolation.swingOut))
        ));
    }

    /**
     * Cancels narration by clearing treeImage's actions and sets the idle state (playState 0).
     * busy stays true and canTap false until the badge pop-ins finish. It also adds the tree's
     * connecting trails between node points.
     */
    public final void resetScene() {



        Color colour = lineColor;
        Array<TreeNode> bodyList = bodies;
        treeImage.clearActions();
        audioButton.setDisabled(false);


        playState = 0;
        canTap = false;
        busy = true;

        sceneGroup.setPause(false);
        hideStopButton();
        int i = 0;
        while (i < persons.size) {
            final int count = i;
            // Badge i waits i/4 + 2 seconds before it pops in. Badge 0 starts at 2.0 s and badge
            // 10 at 4.5 s, and after its 0.3 s bounce the last one clears busy about 4.8 s after
            // the reset.
            persons.get(i)
                    .addAction(Actions.sequence(Actions.delay((i / 4.0f) + 2.0f), Actions.scaleTo(1.1f, 1.1f), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.bounceOut),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    MainScreen game = FamilyTreeScreen.this.game;
                                    String bundle = game.getSoundDirectory() + "/popLow" + game.getAudioExtension();

                                    // popLow is not queued in this method, so it plays only if
                                    // some other code already loaded it.
                                    if (game.assets.assetManager.isLoaded(bundle, Sound.class)) {
                                        if (game.assets.assetManager.get(bundle, false) != null) {

                                            game.assets.assetManager.get(bundle, Sound.class).play(1.0f);
                                        } else {
                                            System.out.println("f4f4f4");
                                        }
                                    }

                                    // Only the last badge's callback re-enables taps and clears
                                    // busy.
                                    if (count == persons.size - 1) {

                                        canTap = true;
                                        busy = false;
                                    }
                                }
                            })));
            i++;
        }

        // Each trail is a polyline through node points, chosen by index into bodies. Multi-point
        // entries such as 1→3→4→5 draw several connected segments. All of them use the same white
        // colour.
        lineDrawer.addTrail(new float[][]{
                {bodyList.get(0).position.x,
                        bodyList.get(0).position.y},
                {bodyList.get(1).position.x,
                        bodyList.get(1).position.y}}, colour);
        lineDrawer.addTrail(new float[][]{
                {bodyList.get(2).position.x,
                        bodyList.get(2).position.y},
                {bodyList.get(1).position.x,
                        bodyList.get(1).position.y}}, colour);

        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(1).position.x,
                                bodyList.get(1).position.y},
                        {bodyList.get(3).position.x,
                                bodyList.get(3).position.y},
                        {bodyList.get(4).position.x,
                                bodyList.get(4).position.y},
                        {bodyList.get(5).position.x,
                                bodyList.get(5).position.y}},
                colour);

        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(3).position.x,
                                bodyList.get(3).position.y},
                        {bodyList.get(6).position.x,
                                bodyList.get(6).position.y}},
                colour);
        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(3).position.x,
                                bodyList.get(3).position.y},
                        {bodyList.get(7).position.x,
                                bodyList.get(7).position.y},
                        {bodyList.get(8).position.x,
                                bodyList.get(8).position.y}},
                colour);
        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(9).position.x,
                                bodyList.get(9).position.y},
                        {bodyList.get(10).position.x,
                                bodyList.get(10).position.y}},
                colour);

        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(11).position.x,
                                bodyList.get(11).position.y},
                        {bodyList.get(10).position.x,
                                bodyList.get(10).position.y}},
                colour);
        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(10).position.x,
                                bodyList.get(10).position.y},
                        {bodyList.get(13).position.x,
                                bodyList.get(13).position.y}},
                colour);

        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(8).position.x,
                                bodyList.get(8).position.y},
                        {bodyList.get(14).position.x,
                                bodyList.get(14).position.y}},
                colour);

        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(13).position.x,
                                bodyList.get(13).position.y},
                        {bodyList.get(14).position.x,
                                bodyList.get(14).position.y}},
                colour);
        // Four-point chain 14→15→16→17. The last two trails branch from 15, out to 19 and through
        // 18 to 20.
        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(14).position.x,
                                bodyList.get(14).position.y},
                        {bodyList.get(15).position.x,
                                bodyList.get(15).position.y},
                        {bodyList.get(16).position.x,
                                bodyList.get(16).position.y},
                        {bodyList.get(17).position.x,
                                bodyList.get(17).position.y}},
                colour);

        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(15).position.x,
                                bodyList.get(15).position.y},
                        {bodyList.get(19).position.x,
                                bodyList.get(19).position.y}},
                colour);
        lineDrawer.addTrail(new float[][]{
                        {bodyList.get(15).position.x,
                                bodyList.get(15).position.y},
                        {bodyList.get(18).position.x,
                                bodyList.get(18).position.y},
                        {bodyList.get(20).position.x,
                                bodyList.get(20).position.y}},
                colour);

    }

}
