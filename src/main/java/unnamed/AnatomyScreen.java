/*
 * Runs an interactive anatomy screen. It shows one body picture at a time, and tapping a region
 * plays that region's sound and shows its translated name. create builds the stage, loads the
 * first sound list and calls showPart, which places the picture and reads its touch outlines from
 * JSON through parsePolygons. A stage-wide listener hit-tests each tap against those outlines and
 * calls selectPart. The buttons on the right swap the loaded sound list with loadPartSounds and
 * then call showPart; every picture except the default one first passes a premium check. The flags
 * inputEnabled and transitioning, shared by all listeners, block input during animations and
 * screen changes.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.io.Console;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * create must run before update, render or dispose, because it builds the stage, fonts, sounds and
 * outlines that those methods use without null checks.
 */
public final class AnatomyScreen extends BaseScreen {
    public final MainScreen game;
    public final BillingInterface billing;
    public final AdsController ads;

    public Stage stage;
    /**
     * Supplies the skin, regions and drawables used to build every actor; dispose releases its
     * skin and textures, so nothing from it may be used after the screen is disposed.
     */
    public GameData gameData;

    /**
     * World size of the stage viewport, copied in create only after the first showPart call, so
     * both values are still zero while that call runs.
     */
    public float screenWidth;
    public float screenHeight;

    public ImageButton anatomyButton;
    public ImageButton headButton;
    public ImageButton handButton;
    public ImageButton skeletonButton;
    public ImageButton organsButton;

    public Sound touchSound;
    public Sound chimeSound;
    public Sound heartbeatSound;

    /**
     * Cleared when a button starts a change or the cursor intro starts; while false, the back and
     * part buttons ignore taps. The stage hit-test does not check it.
     */
    public boolean inputEnabled = true;

    public ImageButton soundToggle;

    public Label debugLabel;
    /**
     * Despite its use in create, this only decides whether the shared debug label is added to the
     * stage and refreshed in update; it does not switch audio.
     */
    public boolean soundOn = false;
    public ImageButton backButton;
    public TextButton nameLabel;
    /**
     * Set by the back button and by dispose; once true, part buttons, cursor release and the tap
     * hit-test all return early.
     */
    public boolean transitioning = false;
    /**
     * Horizontal centre of the name label, saved before its text changes so the resized label can
     * be re-centred on the same point.
     */
    public float labelX = 0;
    public BitmapFont titleFont;
    public BitmapFont milkyFont;

    public InputMultiplexer inputMultiplexer;

    public String debugText;

    public ParticleActor particles;
    public PremiumBanner premiumBanner;
    public Sound deniedSound;

    /**
     * Name of the picture shown or being faded in; showPart sets it at once, so a second tap on
     * the same button is ignored even mid-fade.
     */
    public String currentPart = "head";
    /**
     * Static, so the last body name printed by parsePolygons is remembered across screen
     * instances, and a name matching the previous one is not printed again.
     */
    public static String lastPrinted = "s";
    /**
     * Each of these arrays is a list of part names, each used as a file name under the /anatomy/
     * sound folder; loadPartSounds loads one whole list at a time.
     */
    public final String[] headParts = new String[]{"head", "hand", "ear", "eyebrow", "leg", "foot", "knee", "abdomen", "neck", "chest", "arm"};
    public final String[] handParts = new String[]{"hand", "eye", "ear", "nose", "eyebrow", "hair", "mouth", "chin", "cheek", "forehead"};

    public final String[] skeletonParts = new String[]{
            "skull",
            "ribcage",
            "pelvis",
            "humerus",
            "radius",
            "ulna",
            "femur",
            "tibia",
            "fibula",
            "clavicle",
            "scapula",
            "spine",
            "sternum",
    };
    public final String[] fingerParts = new String[]{
            "thumb",
            "indexfinger",
            "middlefinger",
            "ringfinger",
            "pinky",
            "palm"
    };
    public final String[] organParts = new String[]{
            "heartbeat",
            "heart",
            "intestine",
            "colon",
            "stomach",
            "liver",
            "lungs"
    };
    /**
     * Overlay for the heart region, hidden at scale zero until selectPart picks "heart" and its
     * beat sound is present.
     */
    public Image heartImage;

    public ImageButton cursorButton;

    /**
     * Unit square (1×1) moved to each tap point and tested against the part outlines, so a tap
     * counts when it touches an outline, not only when a single point lies inside it.
     */
    public Polygon touchPolygon;
    public InputAdapter backKeyListener;

    /**
     * The list most recently passed to loadPartSounds; it is null until the first load, and
     * unloadPartSounds walks it, so it must be set before that method runs.
     */
    public String[] loadedParts;

    /**
     * Pairs one rigid-body name from the JSON file with one of its placed polygons; a body with
     * several polygons yields several entries with the same name.
     */
    public static final class PolygonEntry {
        public String name;
        public Polygon shape;
    }

    /**
     * Outlines of the current picture in stage coordinates, in file order; the tap listener takes
     * the first overlapping entry, so earlier bodies win where outlines overlap.
     */
    public Array<PolygonEntry> polygons;
    public Image partImage;
    /**
     * Last clamped label position from dragging, kept in fields so the drag listener can clamp
     * before applying it.
     */
    public float dragX;
    public float dragY;
    public ParticleEffect bundle;
    public Image background;
    public Image skyBackground;

    /**
     * Ads are preloaded as soon as the screen object is built, before create runs.
     */
    public AnatomyScreen(MainScreen mainScreen, AdsController controller, BillingInterface b) {
        game = mainScreen;
        billing = b;
        ads = controller;
        controller.preload();
    }

    @Override
    public final void create() {
        // The parsed value is discarded, but a non-integer setting throws NumberFormatException
        // here and aborts create.
        Integer.parseInt(game.settings.appOpened);
        Integer.parseInt(game.settings.music);
        System.nanoTime();
        game.assets.stopMusic();
        game.assets.loadCommonSounds();
        // A setting of "0", compared ignoring case, keeps the debug overlay off; any other value
        // turns it on.
        if (game.settings.showConsole.equalsIgnoreCase("0")) soundOn = false;
        else soundOn = true;
        Integer.parseInt(game.settings.music);
        // Blocks until the common sounds are loaded, because create fetches the click and denied
        // sounds synchronously further down.
        game.assets.assetManager.finishLoading();

        gameData = new GameData(game);
        // StretchViewport keeps the fixed design world size and stretches it to any window, so all
        // positions below are in design units.
        stage = new Stage(new StretchViewport(MainScreen.designWidth, MainScreen.designHeight));
        // Loads the sounds for the first picture and blocks, so the first tap can already find its
        // sound loaded.
        loadPartSounds(headParts);
        game.assets.assetManager.finishLoading();

        bundle = new ParticleEffect();
        bundle.load(Gdx.files.getFileHandle("bubbleonanatomy.pe", Files.FileType.Internal), Gdx.files.getFileHandle("", Files.FileType.Internal));
        particles = new ParticleActor(bundle, (int) (screenWidth / 2f), 0);
        particles.setOrigin(1);

        // Must come before the actors are added: it creates partImage and the polygon list, which
        // the stage, the tap listener and the abdomen search at the end all use.
        showPart("anatomy");


        // Vertices of a 1×1 square with its corner at the origin; setPosition later moves it
        // without changing its shape.
        touchPolygon = new Polygon(new float[]{0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f});
        screenWidth = stage.getViewport().getWorldWidth();
        screenHeight = stage.getViewport().getWorldHeight();

        System.nanoTime();

        background = new Image(gameData.backgroundRegion);
        // Stretched to the full world width while keeping the region's own height, and anchored to
        // the bottom edge.
        background.setSize(screenWidth, background.getHeight());
        background.setPosition(0, 0);

        skyBackground = new Image(gameData.skyRegion);
        skyBackground.setSize(screenWidth, screenHeight);
        skyBackground.setColor(Color.valueOf("75d0ef"));

        heartImage = new Image(gameData.skin.getRegion("heart"));
        // Not touchable, so taps on the overlay fall through to the stage listener and still hit
        // the heart outline beneath it.
        heartImage.setTouchable(Touchable.disabled);
        heartImage.setScale(0);

        touchSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
        deniedSound = game.assets.assetManager.get(SpanishAudioLoader.pointPath, Sound.class);
        chimeSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/chime", game, game.assets.assetManager, Sound.class);

        backButton = new ImageButton(gameData.backDrawable);
        backButton.setOrigin(1);
        backButton.setTransform(true);
        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A disabled button or blocked input leaves only the default click handling, so
                // repeated taps cannot start a second exit.
                if (backButton.isDisabled()) return super.touchDown(event, x, y, pointer, button);
                if (!inputEnabled) return super.touchDown(event, x, y, pointer, button);
                // Both flags are set before the 0.7 s bounce, so other buttons and the outline
                // hit-test stop reacting during the exit animation.
                inputEnabled = false;
                if (touchSound != null) touchSound.play();
                transitioning = true;
                backButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ads.preload();
                        if (heartbeatSound != null) heartbeatSound.stop();
                        // The heartbeat loop is stopped first, because it would otherwise keep
                        // playing through the 0.5 s fade and past the screen change.
                        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new ScreenOpenAction(AnatomyScreen.this))));
                    }
                })));

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        backButton.setPosition(20, 20);
        backButton.setDisabled(false);

        soundToggle = new ImageButton(gameData.soundDrawable);
        // centered on the back button
        float toggleCenterX = ActorCenterX.of(backButton, 2.0f, backButton.getX());
        float toggleX = ActorAlignX.alignX(soundToggle, 2.0f, toggleCenterX);
        float toggleCenterY = ComponentFactory2.computeY(backButton, 2.0f, backButton.getY());
        ActorMath.alignTo(soundToggle, 2.0f, toggleCenterY, soundToggle, toggleX);
        // Starts at scale zero, so the toggle is invisible unless the intro animation near the end
        // of create scales it up.
        soundToggle.setScale(0f);
        soundToggle.setTransform(true);
        soundToggle.setOrigin(1);
        // A music setting of "0" shows the toggle in its checked state; the toggle stays disabled,
        // so taps never change it here.
        if (game.settings.music.equalsIgnoreCase("0")) {
            soundToggle.setChecked(true);
        } else {
            soundToggle.setChecked(false);
        }
        soundToggle.setDisabled(true);

        ImageButton.ImageButtonStyle headStyle = new ImageButton.ImageButtonStyle();
        headStyle.imageUp = gameData.skin.getDrawable("buttonBody");
        headStyle.imageChecked = gameData.skin.getDrawable("buttonBody");
        anatomyButton = new ImageButton(headStyle);
        anatomyButton.setOrigin(1);
        anatomyButton.setTransform(true);
        anatomyButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) return;
                if (transitioning) return;
                // Tapping the button for the picture already shown does nothing: no sound, no
                // reload and no animation.
                if (currentPart.equalsIgnoreCase("anatomy")) return;
                inputEnabled = false;
                if (touchSound != null) touchSound.play();
                // Sounds are swapped before the bounce starts, and loadPartSounds blocks, so the
                // new list is loaded before showPart runs at the end of the 0.7 s bounce.
                loadPartSounds(headParts);
                anatomyButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        nameLabel.addAction(Actions.fadeOut(0.2f));
                        showPart("anatomy");
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The computed on-screen x is overwritten on the next line; only the y is kept, so the
        // button starts just past the right edge and slides in later.
        anatomyButton.setPosition(ComponentFactory2.computeX(anatomyButton, screenWidth, 20f) - MainScreen.rightInset(), screenHeight - anatomyButton.getHeight() - 20);
        anatomyButton.setX(screenWidth);

        ImageButton.ImageButtonStyle headStyle2 = new ImageButton.ImageButtonStyle();
        headStyle2.imageUp = gameData.skin.getDrawable("buttonHead");
        headStyle2.imageChecked = gameData.skin.getDrawable("buttonHead");
        headButton = new ImageButton(headStyle2);
        headButton.setOrigin(1);
        headButton.setTransform(true);
        headButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) return;
                if (transitioning) return;
                if (currentPart.equalsIgnoreCase("head")) return;
                // Without premium, a denied sound plays and the premium banner opens; state is
                // unchanged and the picture stays as it is.
                if (!((AndroidLauncher) billing).skuConfig.isPremium(game.platformType)) {
                    if (deniedSound != null) deniedSound.play();
                    premiumBanner.animateShow(true);
                    return;
                }


                inputEnabled = false;
                if (touchSound != null) touchSound.play();
                // This button loads the handParts list and then shows the "head" picture; the list
                // and picture names differ and must be kept paired as written.
                loadPartSounds(handParts);
                headButton.addAction(Actions.sequence(
                        Actions.scaleTo(0.85f, 0.85f),
                        Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                nameLabel.addAction(Actions.fadeOut(0.2f));
                                showPart("head");
                            }
                        })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Each later button sits 20 units below the one above it, taking its x from anatomyButton,
        // then is also pushed off screen to the right.
        headButton.setPosition(anatomyButton.getX(), anatomyButton.getY() - headButton.getHeight() - 20f);
        headButton.setX(screenWidth);

        ImageButton.ImageButtonStyle handStyle = new ImageButton.ImageButtonStyle();
        handStyle.imageUp = gameData.skin.getDrawable("buttonHand");
        handStyle.imageChecked = gameData.skin.getDrawable("buttonHand");
        handButton = new ImageButton(handStyle);
        handButton.setOrigin(1);
        handButton.setTransform(true);
        handButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) return;
                if (transitioning) return;
                if (currentPart.equalsIgnoreCase("hand")) return;
                if (!((AndroidLauncher) billing).skuConfig.isPremium(game.platformType)) {
                    if (deniedSound != null) deniedSound.play();
                    premiumBanner.animateShow(true);
                    return;
                }


                inputEnabled = false;
                if (touchSound != null) touchSound.play();
                loadPartSounds(fingerParts);
                handButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        nameLabel.addAction(Actions.fadeOut(0.2f));
                        showPart("hand");
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        handButton.setPosition(anatomyButton.getX(), headButton.getY() - handButton.getHeight() - 20f);
        handButton.setX(screenWidth);

        ImageButton.ImageButtonStyle skeletonStyle = new ImageButton.ImageButtonStyle();
        skeletonStyle.imageUp = gameData.skin.getDrawable("buttonSkeleton");
        skeletonStyle.imageChecked = gameData.skin.getDrawable("buttonSkeleton");
        skeletonButton = new ImageButton(skeletonStyle);
        skeletonButton.setOrigin(1);
        skeletonButton.setTransform(true);
        skeletonButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) return;
                if (transitioning) return;
                if (currentPart.equalsIgnoreCase("skeleton")) return;
                if (!((AndroidLauncher) billing).skuConfig.isPremium(game.platformType)) {
                    if (deniedSound != null) deniedSound.play();
                    premiumBanner.animateShow(true);
                    return;
                }


                inputEnabled = false;
                if (touchSound != null) touchSound.play();
                loadPartSounds(skeletonParts);
                skeletonButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        nameLabel.addAction(Actions.fadeOut(0.2f));
                        showPart("skeleton");
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        skeletonButton.setPosition(anatomyButton.getX(), handButton.getY() - headButton.getHeight() - 20f);
        skeletonButton.setX(screenWidth);

        ImageButton.ImageButtonStyle organsStyle = new ImageButton.ImageButtonStyle();
        organsStyle.imageUp = gameData.skin.getDrawable("buttonOrgans");
        organsStyle.imageChecked = gameData.skin.getDrawable("buttonOrgans");
        organsButton = new ImageButton(organsStyle);
        organsButton.setOrigin(1);
        organsButton.setTransform(true);
        organsButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!inputEnabled) return;
                if (transitioning) return;
                if (!((AndroidLauncher) billing).skuConfig.isPremium(game.platformType)) {
                    if (deniedSound != null) deniedSound.play();
                    premiumBanner.animateShow(true);
                    return;
                }
                // Unlike the other buttons, this one runs the premium check before the
                // same-picture check, so a non-premium tap always shows the banner.
                if (currentPart.equalsIgnoreCase("organs")) return;

                inputEnabled = false;
                if (touchSound != null) touchSound.play();
                loadPartSounds(organParts);
                organsButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        nameLabel.addAction(Actions.fadeOut(0.2f));
                        showPart("organs");
                    }
                })));
                super.touchUp(event, x, y, pointer, button);
            }
        });
        organsButton.setPosition(anatomyButton.getX(), skeletonButton.getY() - organsButton.getHeight() - 20f);
        organsButton.setX(screenWidth);

        // The slide-ins are staggered by 0.1 s, from 1.4 s to 1.8 s, each taking 0.25 s to its
        // final x with a 30-unit margin minus the right inset.
        anatomyButton.addAction(Actions.sequence(Actions.delay(1.4f), Actions.moveTo(ComponentFactory2.computeX(anatomyButton, screenWidth, 30f) - MainScreen.rightInset(), anatomyButton.getY(), 0.25f, Interpolation.smooth)));

        headButton.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(ComponentFactory2.computeX(headButton, screenWidth, 30f) - MainScreen.rightInset(), headButton.getY(), 0.25f, Interpolation.smooth)));
        handButton.addAction(Actions.sequence(Actions.delay(1.6f), Actions.moveTo(ComponentFactory2.computeX(handButton, screenWidth, 30f) - MainScreen.rightInset(), handButton.getY(), 0.25f, Interpolation.smooth)));
        skeletonButton.addAction(Actions.sequence(Actions.delay(1.7f), Actions.moveTo(ComponentFactory2.computeX(skeletonButton, screenWidth, 30f) - MainScreen.rightInset(), skeletonButton.getY(), 0.25f, Interpolation.smooth)));
        organsButton.addAction(Actions.sequence(Actions.delay(1.8f), Actions.moveTo(ComponentFactory2.computeX(organsButton, screenWidth, 30f) - MainScreen.rightInset(), organsButton.getY(), 0.25f, Interpolation.smooth)));

        ImageButton.ImageButtonStyle cursorStyle = new ImageButton.ImageButtonStyle();
        cursorStyle.imageUp = MainScreen.atlas.getDrawable("cursorAnatomy");
        cursorButton = new ImageButton(cursorStyle);
        cursorButton.setOrigin(1);
        cursorButton.setTransform(true);
        cursorButton.getImage().setColor(Color.WHITE);
        cursorButton.getImage().addAction(Actions.alpha(0.9f));
        cursorButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Clearing actions first also cancels any running intro move, so pressing the
                // cursor leaves it where it is, at 0.7 scale.
                cursorButton.clearActions();
                cursorButton.setScale(0.7f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // After an exit has started the cursor stays shrunk; otherwise it bounces back to
                // full size over 0.4 s.
                if (transitioning) return;
                cursorButton.clearActions();
                cursorButton.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.4f, Interpolation.bounceOut)));
            }
        });

        titleFont = TextHelper.createPlainFont(30, 2.0f, Color.BLACK);
        TextButton.TextButtonStyle titleStyle = new TextButton.TextButtonStyle();
        titleStyle.font = titleFont;
        titleStyle.up = MainScreen.atlas.getDrawable("rounded15");
        // The starting text is never visible: the label is faded out on the next lines, and
        // selectPart replaces the text before fading it in.
        nameLabel = new TextButton("Kepala", titleStyle);
        nameLabel.setColor(Color.valueOf("543e41"));
        Cell labelCell = nameLabel.getLabelCell();
        labelCell.padLeft(Value.Fixed.valueOf(20f));
        labelCell.padRight(20f);
        Cell labelCell1 = nameLabel.getLabelCell();
        // Negative top and bottom padding pulls the label cell 4 units into the rounded background
        // on each side, making the pill shorter than the text line.
        labelCell1.padTop(Value.Fixed.valueOf(-4f));
        labelCell1.padBottom(-4f);
        nameLabel.setOrigin(1);
        nameLabel.setPosition(screenWidth / 2f - nameLabel.getWidth() / 2f, 20f);
        // A zero-length fade makes the label fully transparent at once while it keeps its size and
        // position.
        nameLabel.addAction(Actions.fadeOut(0f));
        nameLabel.addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // Converts the drag point from label-local to stage coordinates, then offsets it
                // by half the label size so the point drives the label's corner.
                dragX = x + nameLabel.getX() - nameLabel.getWidth() / 2f;
                dragY = y + nameLabel.getY() - nameLabel.getHeight() / 2f;

                // the label only slides sideways along the bottom edge
                if (dragX < 100f) dragX = 100f;
                // The lower and upper clamps are both 20, so dragY always ends as exactly 20
                // whatever the finger does.
                if (dragY < 20f) dragY = 20f;

                // For example, with a world width of 1280 and a label width of 200, dragX is kept
                // between 100 and 980, leaving a 100-unit margin on each side.
                if (dragX > stage.getViewport().getWorldWidth() - nameLabel.getWidth() - 100f) dragX = stage.getViewport().getWorldWidth() - nameLabel.getWidth() - 100f;
                if (dragY > 20f) dragY = 20f;

                nameLabel.setPosition(dragX, dragY);
            }
        });

        milkyFont = TextHelper.createFont(14, "ttf/MilkyNice.ttf");
        TextButton.TextButtonStyle milkyStyle = new TextButton.TextButtonStyle();
        milkyStyle.font = milkyFont;
        milkyStyle.up = MainScreen.atlas.getDrawable("rounded15");

        backKeyListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
                // Both paths return false, so this processor never claims a key event and every
                // key passes through it unhandled.
                if (backButton.isDisabled()) return false;

                return false;
            }
        };

        // Actors are added back to front: sky, particles, ground, picture, heart, buttons, label,
        // toggle, cursor, back button, then the banner above everything.
        inputMultiplexer = new InputMultiplexer();
        stage.addActor(skyBackground);
        stage.addActor(particles);
        stage.addActor(background);

        stage.addActor(partImage);
        stage.addActor(heartImage);
        stage.addActor(anatomyButton);
        stage.addActor(headButton);
        stage.addActor(skeletonButton);
        stage.addActor(handButton);
        stage.addActor(organsButton);
        stage.addActor(nameLabel);
        stage.addActor(soundToggle);
        stage.addActor(cursorButton);
        stage.addActor(backButton);
        premiumBanner = new PremiumBanner(game);
        stage.addActor(premiumBanner);
        debugLabel = game.debugLabel;
        // The shared debug label is only attached when the overlay is on; update refreshes it
        // under the same condition.
        if (soundOn) stage.addActor(debugLabel);

        // The processor is cleared before the multiplexer is installed, so no input reaches the
        // previous screen's processor while this one is being set up. The stage comes first, so
        // actors see events before the key listener.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(backKeyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Key code 4 is caught so the platform passes it to the input processors instead of acting
        // on it itself.
        Gdx.input.setCatchKey(4, true);

        // Built once here; update writes this same report into the debug label every frame.
        debugText = game.buildAssetReport();
        stage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // On press and on drag the cursor image follows the finger, placed from the touch
                // x and y by the two helpers.
                float centeredX = ActorAlignX.alignX(cursorButton, 2.0f, x);
                ActorMath.alignTo(cursorButton, 2.0f, y, cursorButton, centeredX);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                float centeredX = ActorAlignX.alignX(cursorButton, 2.0f, x);
                ActorMath.alignTo(cursorButton, 2.0f, y, cursorButton, centeredX);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                MainScreen game = AnatomyScreen.this.game;
                // The tap is ignored once an exit or dispose has set transitioning, even though
                // the cursor still moves on press.
                if (transitioning) return;

                Polygon touchPolygon = AnatomyScreen.this.touchPolygon;
                // Moves the square's corner to the tap point; dirty() makes the next overlap test
                // recompute the transformed vertices.
                touchPolygon.setPosition(x * 1f, touchPolygon.getY());
                touchPolygon.setPosition(touchPolygon.getX(), y * 1f);
                touchPolygon.dirty();
                String hitString = null;
                for (PolygonEntry shape : polygons) {
                    // Stops at the first overlapping outline in file order; a tap touching none
                    // leaves hitString null and nothing happens.
                    if (Intersector.overlapConvexPolygons(touchPolygon, shape.shape)) {
                        hitString = shape.name;
                        break;
                    }
                }

                if (hitString != null) {
                    if (heartbeatSound != null) heartbeatSound.stop();
                    heartImage.clearActions();
                    heartImage.setScale(0f);
                    // Taps on a part whose sound is not loaded are only logged, because selectPart
                    // fetches the sound with get, which fails for an unloaded asset.
                    if (game.assets.assetManager.isLoaded(new StringBuilder(game.getSoundDirectory()).append("/anatomy/").append(hitString).append(game.getAudioExtension()).toString()))
                        selectPart(hitString);
                    else System.out.println("sound not loaded: " + hitString);
                }
            }
        });

        // The stage starts fully transparent, waits 1 s, fades in over 1.8 s, and 8 s after that
        // logs the analytics event once.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.delay(1.0f), Actions.fadeIn(1.8f, Interpolation.linear), Actions.delay(8f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ads.logEvent("LearningAnatomy");
            }
        })));
        // Only on the first three app opens does the toggle rise above the back button and scale
        // in; after 14 s more it runs TaskRunner with argument 3.
        if (Integer.parseInt(game.settings.appOpened) <= 3)
            soundToggle.addAction(Actions.parallel(
                    Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, backButton.getHeight() + 1, 0.5f, Interpolation.swingOut), Actions.delay(0.25f), Actions.moveBy(0, -5, 0.25f, Interpolation.swingIn)),
                    Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swingOut), Actions.delay(14f), Actions.run(new TaskRunner(3, this)))));


        // Looks up the first "abdomen" outline so the cursor can demonstrate a tap; if the file
        // has none, input stays enabled and the cursor is not moved.
        Array.ArrayIterator<PolygonEntry> entries = polygons.iterator();
        Rectangle poly = null;
        while (entries.hasNext()) {
            PolygonEntry entry = entries.next();
            if (entry.name.equalsIgnoreCase("abdomen")) {
                poly = entry.shape.getBoundingRectangle();
                break;
            }
        }
        if (poly != null) {
            inputEnabled = false;
            // Input is blocked while the cursor glides for 1.5 s, after a 1 s wait, to the centre
            // of the abdomen's bounding box; the y is lowered by half the cursor height so the
            // image is centred vertically.
            cursorButton.addAction(Actions.sequence(Actions.delay(1.0f), Actions.moveTo(ActorAlignX.alignX(cursorButton, 2.0f, poly.width / 2f + poly.x), poly.height / 2f + poly.y - cursorButton.getHeight() / 2f, 1.5f, Interpolation.smooth), Actions.run(new CursorRevealAction(5, this))));
        }
    }

    @Override
    public final void fromMainActivity(int i) {
    }

    /**
     * The first call, from create, builds the picture and its outlines at once; later calls fade
     * the old picture out and hand the name to PartChangeAction between the fades.
     */
    public final void showPart(final String name) {
        currentPart = name;
        // Clearing the outlines immediately means taps during the 0.2 s fade-out match nothing
        // instead of hitting the old picture's regions.
        if (polygons != null) polygons.clear();
        if (heartImage != null) heartImage.clearActions();
        if (heartImage != null) heartImage.setScale(0f);
        if (heartbeatSound != null) heartbeatSound.stop();

        // The picture is centred in the world: x through ActorAlignX at half the world width, y as
        // half the world height minus half the image height.
        if (partImage == null) {
            partImage = new Image(gameData.skin.getRegion(name));
            partImage.setPosition(ActorAlignX.alignX(partImage, 2.0f, stage.getViewport().getWorldWidth() / 2f), stage.getViewport().getWorldHeight() / 2f - partImage.getHeight() / 2f);
            polygons = new Array<PolygonEntry>();
            // touch outlines of the shown part
            String partPath = TransportContextLoader.joinStrings("json/", name, ".json");
            // Outlines are read after the image is positioned, because parsePolygons scales and
            // moves them using partImage's size and position.
            parsePolygons(polygons, partPath);
        } else {
            partImage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new PartChangeAction(this, name)), Actions.fadeIn(0.2f)));
        }
    }

    @Override
    public final void update() {
        // Particles are advanced here with the frame delta, in addition to the stage's own act in
        // render.
        particles.act(Gdx.graphics.getDeltaTime());
        if (soundOn)
            DebugPrinter.printTo(game, new StringBuilder().append(debugText), debugLabel);
    }

    @Override
    public final void render() {
        // Actions, including the fades, slide-ins and heart pulse, only advance when render runs.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void resize(int w, int h) {
        stage.getViewport().update(w, h);
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {
        // After a resume, queued asset loads are stepped and then finished synchronously, so
        // sounds are available before the next tap.
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    @Override
    public final void dispose() {
        // Setting the flag first makes any listener callback that still arrives return early
        // instead of touching disposed sounds.
        transitioning = true;
        titleFont.dispose();
        milkyFont.dispose();
        bundle.dispose();

        gameData.backDrawable = null;
        gameData.skin.dispose();
        gameData.uiTexture.dispose();
        gameData.buttonTexture.dispose();
        gameData.extraTexture.dispose();
        // Common sounds are unloaded here, and the current part list by unloadPartSounds, which
        // needs loadedParts set by an earlier loadPartSounds.
        game.assets.unloadCommonSounds();
        game.assets.stopSounds();
        unloadPartSounds();

        // The stage is disposed last, after the resources its actors draw with have been released.
        stage.dispose();
    }

    /**
     * Called only after the tap listener confirms the part's sound is loaded; it plays that sound,
     * handles the heartbeat and shows the part's name.
     */
    public final void selectPart(final String name) {
        nameLabel.clearActions();
        // The path is built as sound directory + "/anatomy/" + name + audio extension, the same
        // key the tap listener checked with isLoaded.
        game.assets.assetManager.get(new StringBuilder(game.getSoundDirectory()).append("/anatomy/").append(name).append(game.getAudioExtension()).toString(), Sound.class).play();
        if (name.equalsIgnoreCase("heart")) {
            // The pulsing heart and looping beat start only when the heartbeat sound belongs to
            // the loaded list; among the lists here, only organParts contains it.
            if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/anatomy/heartbeat", game, game.assets.assetManager, Sound.class)) {
                heartImage.setOrigin(heartImage.getWidth() / 2f + 50f, 350f);
                heartImage.setScale(1f);
                heartImage.setPosition(partImage.getX(), partImage.getY());
                // One pulse cycle scales to 1.05 at once, holds 0.2 s, returns to 1 and holds 0.65
                // s, repeating every 0.85 s until another tap or showPart clears it.
                heartImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.05f, 1.05f), Actions.delay(0.2f), Actions.scaleTo(1f, 1f), Actions.delay(0.65f))));
                heartbeatSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/anatomy/heartbeat", game, game.assets.assetManager, Sound.class);
                // Loops at 0.8 volume; the handle is kept in heartbeatSound so taps elsewhere,
                // part changes and the back button can stop it.
                heartbeatSound.loop(0.8f);
            }
        } else {
            if (heartbeatSound != null) heartbeatSound.stop();
            System.out.println("if(heartbeat != null) heartbeat.stop();");
        }
        nameLabel.setOrigin(1);
        // For example, a label at x 500 with width 200 has centre 600; if the new text packs to
        // width 260, x becomes 470 and the centre stays at 600.
        labelX = nameLabel.getX() + nameLabel.getWidth() / 2f;
        nameLabel.setText(game.strings.translate(3, name).toLowerCase());
        nameLabel.pack();
        nameLabel.addAction(Actions.fadeIn(0f));
        nameLabel.setX(labelX - nameLabel.getWidth() / 2f);
    }

    /**
     * Expects a root "rigidBodies" array in which each body has a "name" and a "polygons" array,
     * and each polygon is an array of objects with x and y fields.
     */
    public final void parsePolygons(Array polygonsOut, String partPath) {
        JsonValue node = new JsonReader().parse(Gdx.files.getFileHandle(partPath, Files.FileType.Internal)).get("rigidBodies");
        // Next pointers are read before the body is processed, and the walk follows JsonValue's
        // child/next chain instead of indexing.
        for (JsonValue bodyNode = node.child; bodyNode != null; ) {
            JsonValue nextBody;
            if (bodyNode != null) {
                nextBody = bodyNode.next;
                String bodyName = bodyNode.getString("name");
                JsonValue childNode = bodyNode.get("polygons");
                for (JsonValue polyNode = childNode.child; polyNode != null; ) {
                    JsonValue nextPoly;
                    if (polyNode != null) {
                        nextPoly = polyNode.next;
                        // Each point object gives two floats, so a polygon with 4 points fills an
                        // 8-element array as x0, y0, x1, y1, and so on.
                        float[] vertices = new float[polyNode.size * 2];

                        JsonValue contourNode = polyNode.child;
                        for (int v = 0; contourNode != null; v += 2) {
                            JsonValue nextContour;
                            if (contourNode != null) {
                                nextContour = contourNode.next;
                                vertices[v + 0] = contourNode.getFloat("x");
                                vertices[v + 1] = contourNode.getFloat("y");
                            } else {
                                Errors.noSuchElement();
                                return;
                            }
                            contourNode = nextContour;
                        }
                        // outlines are stored normalized; scale them to the image and move them onto it
                        Polygon shape = new Polygon(vertices);
                        // Both axes take their scale from the image width, not its height, so x
                        // and y of an outline are stretched by the same factor.
                        shape.setScale(shape.getScaleX() + partImage.getWidth(), shape.getScaleY());
                        shape.setScale(shape.getScaleX(), shape.getScaleY() + partImage.getWidth());
                        shape.dirty();
                        // Translated by the picture's stage position, so outlines line up with
                        // partImage as placed by showPart.
                        shape.setPosition(shape.getX() + partImage.getX(), shape.getY());
                        shape.setPosition(shape.getX(), shape.getY() + partImage.getY());
                        shape.dirty();
                        PolygonEntry entry = new PolygonEntry();
                        entry.name = bodyName;
                        // Consecutive polygons of the same body print one line; the shared static
                        // value also suppresses a repeat across separate parses.
                        if (!bodyName.equalsIgnoreCase(lastPrinted)) {
                            System.out.println(AlignHelper.concat("bahasa_indonesia.put(\"", bodyName, "\",\"", bodyName, "\");"));
                            lastPrinted = bodyName;
                        }
                        entry.shape = shape;
                        polygonsOut.add(entry);
                    } else {
                        Errors.noSuchElement();
                        return;
                    }
                    polyNode = nextPoly;
                }
            } else {
                Errors.noSuchElement();
                break;
            }
            bodyNode = nextBody;
        }
    }

    /**
     * Unloads only the entries of the last loaded list that are still reported as loaded, then
     * blocks until the manager has finished processing.
     */
    public final void unloadPartSounds() {
        for (int i = 0; i < loadedParts.length; i++)
            if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()).append("/anatomy/"), loadedParts[i], game, game.assets.assetManager, Sound.class))
                AlignHelper.unload(new StringBuilder(game.getSoundDirectory()).append("/anatomy/"), loadedParts[i], game, game.assets.assetManager);
        game.assets.assetManager.finishLoading();
    }

    public final void loadPartSounds(String[] parts) {
        // The previous list is unloaded first, so only one picture's sounds are held at a time;
        // names shared by both lists are unloaded and then requested again.
        if (loadedParts != null) unloadPartSounds();
        for (int i = 0; i < parts.length; i++)
            if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()).append("/anatomy/"), parts[i], game, game.assets.assetManager, Sound.class))
                MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()).append("/anatomy/"), parts[i], game, game.assets.assetManager, Sound.class);
        game.assets.assetManager.finishLoading();

        // Recorded only after the blocking load, so loadedParts always names a list whose loading
        // has finished.
        loadedParts = parts;
    }
}
