/*
 * Runs a timed multiplication quiz on a libGDX stage: create builds the scene, nextRound deals a
 * problem onto three balloons, and a balloon tap goes through checkAnswer, which plays either a
 * reward sequence or a wrong-answer shake. Taps are gated by the shared inputEnabled flag, which
 * is cleared when a round starts or a balloon is pressed, and set again when the balloons have
 * risen or a wrong answer's animation ends. scoreUpdatePending lets only the first answer of a
 * round change a score cloud. Dark mode is read from settings in create, toggled through
 * onCommand, repainted by applyDarkMode and saved by exitGame. dispose frees the fonts, particles,
 * stage and the sounds and atlas that create queued.
 */
package unnamed;



import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class GameScreen extends BaseScreen implements ActivityCallbacks {

    // Screen, container and board actors
    public Group boardGroup;
    public Sideboard sideboard;
    public Label numberLabel1;
    public Label numberLabel2;
    public Label operatorLabel;
    public Label equalsLabel;
    public Label answerLabel;
    public Array<Label> labels;
    public TextButton balloonOne;
    public TextButton balloonTwo;
    public TextButton balloonThree;
    public Array<TextButton> balloons;
    public Table equationTable;
    public BitmapFont milkyFont;
    public BitmapFont tonduFont;

    // Arrays for the reward sprites and the wrong-answer sprites.
    public Array<Image> objectArray;
    public Array<Image> wrongObjects;
    public Image overlayBackground;
    public Group correctGroup;
    public Group wrongGroup;
    public Image sunbeamBackdrop;
    public Group groupTileContainer;
    /**
     * Background tile counts per axis, worked out in create as the world size divided by 480 and
     * rounded up, and used by applyDarkMode to lay out tiles.
     */
    public int tilesX;
    public int tilesY;
    public Image bgImage;
    public BitmapFont cloudFont;
    public MainScreen game;
    public Array<BitmapFont> fontList;
    public Stage stage;
    public Image cloudGreen;

    // Exit/Back button at bottom-left
    public ImageButton exitButton;
    public Label greenScoreLabel;
    public InputAdapter inputListener;
    public Label redScoreLabel;
    public InputMultiplexer inputMultiplexer;
    public Image cloudRed;
    public SkinStyles2 skinAssets;
    public ImageButton muteButton;
    public Sound soundHandler;
    /**
     * Flipped by muteButton's listener on each touch-up.
     */
    public boolean soundOn;
    public AdsController adsController;
    public String[] startingBgNames;
    public BillingInterface mainActivity;
    public String[] wrongSprites;
    public float screenWidth;
    public String[] objectSprites;
    public float screenHeight;
    /**
     * True when the dark palette is active. It starts from the saved setting and is written back
     * as "1" or "0" by exitGame.
     */
    public boolean darkMode;
    public Label debugLabel;
    public String operatorSymbol;
    public String debugText;
    public Color[] colors;
    /**
     * Gate for balloon and exit taps. A tap handler clears it at once, so a second tap during its
     * animation is ignored. It is set again at the end of nextRound's balloon rise, by the
     * wrong-answer animation in checkAnswer, or by fromMainActivity.
     */
    public boolean inputEnabled;
    public Group popupOverlay;
    public boolean showDebugLabel;
    public Group overlayGroup;
    public ImageButton sideboardButton;
    /**
     * Chooses the number ranges in nextRound. It is raised to 2 from round 10 to round 20 and to 3
     * after round 20. Earlier rounds leave it unchanged.
     */
    public int difficultyLevel;
    public boolean disposed;
    /**
     * Factors shown on the board this round. The product field below holds num1 * num2, the
     * correct balloon value.
     */
    public int num1;
    public ImageButton tooltip;
    public int num2;
    public ParticleEffect particles;
    public int product;
    public ParticleActor particleActor;
    /**
     * Decoy values for the other two balloons, drawn in nextRound with GameUtils.randomExcluding
     * so that they differ from product.
     */
    public int wrong1;
    public GameSettings2 store;

    public int wrong2;
    public Image backdrop;
    /**
     * Count of rounds dealt so far. nextRound increments it before choosing the difficulty, so the
     * first round is round 1.
     */
    public int roundCount;
    public Image whiteBackGround;
    public int greenScore;
    public Image seaBackGround;
    public int redScore;
    public Table numberPanel;
    /**
     * Set to true at the start of each round. The first answer of that round consumes it: a
     * correct answer adds to the green score only while it is still set, and a wrong answer adds
     * to the red score and then clears it, so later taps in the same round leave both scores
     * alone.
     */
    public boolean scoreUpdatePending;
    public Image boardFrame;

    /**
     * Nudges the sideboard button out and back. After 0.1 s it slides right by 20 over 0.15 s,
     * waits 0.2 s, then returns by 20 with a bounce over 0.35 s. The net movement is zero and the
     * whole sequence takes 0.8 s.
     */
    @Override
    public final void nudgeSideboardButton() {
        sideboardButton.addAction(Actions.sequence(
                Actions.delay(0.1F),
                Actions.moveBy(20.0F, 0.0F, 0.15F, Interpolation.smooth),
                Actions.delay(0.2F),
                Actions.moveBy(-20.0F, 0.0F, 0.35F, Interpolation.bounceOut)));
    }

    /**
     * Handles sideboard commands by the button's name, compared without regard to case. The three
     * names must match the ones registered with sideboard.addCommand in create, or the tap does
     * nothing.
     */
    @Override
    public final void onCommand(ImageButton imageActor) {
        System.out.println("command: " + imageActor.getName() + " || darkmode: " + darkMode);
        if (imageActor.getName().equalsIgnoreCase("Darkmode")) {
            // Toggle the dark-mode state.
            darkMode = !darkMode;

            // Update the dark-mode toggle button of the sideboard.
            sideboard.setDarkMode(darkMode);
            // Immediately update game visuals.
            applyDarkMode(darkMode);
        }

        if (imageActor.getName().equalsIgnoreCase("Change_Object")) {
            sideboard.changeObject();
        }

        if (imageActor.getName().equalsIgnoreCase("Reset_Object_Position")) {
            sideboard.resetObjectPosition();
        }
    }

    /**
     * Decides the tapped balloon by parsing its label as an int and comparing it with product.
     * nextRound has already written numbers into every balloon before input is enabled, so the
     * parse sees one of product, wrong1 or wrong2. On a correct answer it leaves inputEnabled
     * false, and the reward sequence's last step hands off to NextRoundTask. On a wrong answer it
     * hides that balloon and enables input again once the board animation ends.
     */
    public final void checkAnswer(TextButton balloon) {
        // Check if the tapped balloon bears the correct answer.
        if (product == Integer.parseInt(balloon.getText().toString())) {
            // The tapped text replaces the "?" that nextRound put in the equation.
            answerLabel.setText(balloon.getText().toString());

            // Drops the previous round's overlay actors and stops any leftover shake or scale on
            // the board before the reward is staged.
            correctGroup.clear();
            boardGroup.clearActions();

            Array<Image> objectArray1 = objectArray;
            // Shuffling, then taking first(), picks a random reward sprite each time. Each sprite
            // starts at scale 0, from create, so it stays invisible until scaled below.
            objectArray1.shuffle();

            // Added in drawing order: the overlay at the back, then the rotating sunbeam, the mute
            // button and the reward sprite on top.
            correctGroup.addActor(overlayBackground);
            correctGroup.addActor(sunbeamBackdrop);
            correctGroup.addActor(muteButton);
            correctGroup.addActor(objectArray1.first());
            // Timeline of about 3.1 s in total: CorrectStartTask runs, then after 0.6 s
            // TaskRunnable runs with the sprite growing to full size over 0.3 s. The sprite holds
            // for 1.5 s, shrinks over 0.3 s, and after 0.2 s more NextRoundTask runs.
            objectArray1.first().addAction(Actions.sequence(
                    Actions.run(new CorrectStartTask(this)),
                    Actions.delay(0.6F),
                    Actions.run(new TaskRunnable(1, this)),
                    Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.swingOut),
                    Actions.delay(1.5F),
                    Actions.scaleTo(0.0F, 0.0F, 0.3F, Interpolation.swingIn),
                    Actions.delay(0.2F),
                    Actions.run(new NextRoundTask(this))));

            // Spins the sunbeam 2 degrees counter-clockwise every 0.3 s with no end. The next
            // correct answer clears correctGroup, which removes the actor from the group but does
            // not clear this action.
            sunbeamBackdrop.addAction(Actions.forever(Actions.rotateBy(-2.0F, 0.3F, null)));

            // Only the first answer of a round scores. After a wrong tap the flag is false, so a
            // later correct tap adds no green point.
            if (scoreUpdatePending) {
                greenScoreLabel.setText(String.valueOf(++greenScore));
                greenScoreLabel.pack();
                // The label is re-packed and re-centred because a longer number, such as 9
                // becoming 10, widens it. It sits at 12% of the cloud's height above the cloud's
                // bottom.
                greenScoreLabel.setPosition(
                        LabelHelper.alignCenter(greenScoreLabel, 2.0F, CenterHelper.centerX(cloudGreen, 2.0F, cloudGreen.getX())),
                        cloudGreen.getHeight() * 0.12F + cloudGreen.getY());
            }
        } else {
            // Wrong answer: remove the previous wrong node,
            // then show a new one next to the tapped balloon.
            wrongGroup.clearChildren();

            Array<Image> wrongChoices = wrongObjects;
            // Picks a random wrong-answer sprite with randomBetween over indices 0 to size - 1.
            // clearChildren above removes the previous one, so only one shows at a time.
            final Image choice = wrongChoices.get(MainScreen.fontFactory.randomBetween(0, wrongChoices.size - 1));
            // Starting at scale 0 lets the sprite grow from nothing, about its centre (alignment
            // 1), to 0.6 and shrink back after 1.5 s.
            choice.setScale(0.0F);

            // Position the node at the tapped balloon.
            float choiceX = ActorAlignX.alignX(choice, 2.0F, ActorCenterX.of(balloon, 2.0F, balloon.getX()));
            // The vertical position lines the sprite's middle up with the balloon's middle:
            // balloon y + half the balloon's height - half the sprite's height.
            choice.setPosition(choiceX, balloon.getHeight() / 2.0F + balloon.getY() - choice.getHeight() / 2.0F);
            choice.setOrigin(1);

            wrongGroup.addActor(choice);
            choice.addAction(Actions.sequence(
                    Actions.scaleTo(0.6F, 0.6F, 0.4F, Interpolation.pow2Out),
                    Actions.delay(1.5F),
                    Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.pow2In)));

            // The failure sound is played only if the asset manager reports it loaded, so a
            // missing file gives a silent wrong answer instead of an exception.
            if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/failed", game, game.assets.assetManager, Sound.class)) {
                AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/failed", game, game.assets.assetManager, Sound.class).play();
            }

            // Disable the tapped balloon so that the wrong choice cannot be repeated.
            balloon.addAction(Actions.visible(false));

            // Shake the board.
            SequenceAction shake = Actions.sequence();
            // Fifteen jitter steps of 0.02 s each, about 0.3 s in all. Each offset is (r - 0.5) *
            // 5.2 with r in [0, 1), so it lies in [-2.6, 2.6). For example, r = 0.9 gives 2.08.
            for (int u = 0; u < 15; u++) {
                float randomX = (MathUtils.random.nextFloat() - 0.5F) * 2.6F * 2.0F;
                float randomY = (MathUtils.random.nextFloat() - 0.5F) * 2.6F * 2.0F;
                shake.addAction(Actions.moveTo(randomX, randomY, 0.02F, null));
            }
            // Each moveTo is absolute. The board is screen-sized and placed at (0, 0) in create,
            // so ending at (0, 0) puts it back where it rests.
            shake.addAction(Actions.moveTo(0.0F, 0.0F, 0.02F, null));
            boardGroup.addAction(shake);

            // White particles stand out on the dark board and magenta on the light one. The
            // emitter is moved to the frame's centre, 30 units above its bottom, before it starts.
            particleActor.setColor(darkMode ? Color.WHITE : Color.MAGENTA);
            particleActor.effect.setPosition(CenterHelper.centerX(boardFrame, 2.0F, boardFrame.getX()), boardFrame.getY() + 30.0F);
            particleActor.effect.start();

            // Squeezes the board to 95% over 0.2 s, waits 0.2 s, and grows back over 0.2 s. Only
            // then is input re-enabled, so no balloon can be tapped during the shake.
            boardGroup.addAction(Actions.sequence(
                    Actions.scaleTo(0.95F, 0.95F, 0.2F, Interpolation.smooth),
                    Actions.delay(0.1F),
                    Actions.sequence(
                            Actions.delay(0.1F),
                            Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.smooth)),
                    Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            if (scoreUpdatePending) {
                                redScoreLabel.setText(String.valueOf(++redScore));
                                redScoreLabel.pack();
                                redScoreLabel.setPosition(
                                        LabelHelper.alignCenter(redScoreLabel, 2.0F, CenterHelper.centerX(cloudRed, 2.0F, cloudRed.getX())),
                                        cloudRed.getHeight() * 0.12F + cloudRed.getY());
                            }
                            // Cleared whether or not it was set, so every later answer in this
                            // round leaves both scores unchanged.
                            scoreUpdatePending = false;
                            inputEnabled = true;
                        }
                    })));

            System.out.println("wrong");
        }

        System.out.println(balloons.size + " << arrayOptions.size");
    }

    /**
     * Builds the whole screen in one pass: it loads assets, creates the actors, adds them to the
     * stage in drawing order, wires input, and finally starts the sideboard slide and the first
     * round. The steps depend on each other. Assets must finish loading before any sound is
     * fetched, the actors that applyDarkMode touches must exist before it is called, and nextRound
     * needs the labels and balloons.
     */
    @Override
    public final void create() {
        BillingInterface activity = mainActivity;

        Integer.parseInt(game.settings.music);

        // Set dark mode based on saved preference
        if (game.settings.darkModeSetting.equalsIgnoreCase("0")) {
            darkMode = false;
        } else {
            darkMode = true;
        }

        // The atlas is queued only when it is absent, so a second visit to this screen does not
        // load it twice.
        if (!game.assets.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
            game.assets.assetManager.load("skin/math.pack", TextureAtlas.class);
        }

        // For each of the four sounds that is not yet loaded, the sound directory and name go to
        // MemoryBlockTypeAdapter.logWithReflection. The later isLoaded checks and plays use the
        // same directory-plus-name pairs.
        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/shuffle", game, game.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/shuffle", game, game.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/popMath", game, game.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/popMath", game, game.assets.assetManager, Sound.class);
        }
        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/failed", game, game.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/failed", game, game.assets.assetManager, Sound.class);
        }

        // Blocks until everything queued in the asset manager has loaded, so the checks and get
        // calls later in this screen see finished assets.
        game.assets.assetManager.finishLoading();

        if (game.settings.showConsole.equalsIgnoreCase("0")) {
            showDebugLabel = false;
        } else {
            showDebugLabel = true;
        }
        Integer.parseInt(game.settings.music);

        skinAssets = new SkinStyles2(game);

        // A FitViewport keeps the design aspect ratio, so the world width and height read back
        // below equal the design size on any device, and all layout is done in those units.
        FitViewport viewport = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
        stage = new Stage(viewport);
        game.assets.assetManager.finishLoading();

        screenWidth = stage.getViewport().getWorldWidth();
        screenHeight = stage.getViewport().getWorldHeight();
        // The sideboard is 80 units narrower than the world. It starts 20 units in from the right
        // edge and moves into place through slideSideboard.
        int sideboardWidth = (int) screenWidth - 80;
        sideboard = new Sideboard(game, sideboardWidth, this);
        sideboard.setX(screenWidth - 20.0F);
        sideboard.reset();

        // These names are the ones onCommand matches. Only the dark-mode entry is given true.
        sideboard.addCommand("Darkmode", true);
        sideboard.addCommand("Change_Object", false);
        sideboard.addCommand("Reset_Object_Position", false);

        sideboard.setDarkMode(darkMode);

        // --- Background ---
        backdrop = new Image(skinAssets.blank);
        ActorMath.tint(0.0F, 0.0F, 0.0F, 0.0F, backdrop);
        backdrop.setSize(0.0F, 0.0F);

        // Full-world base colour, drawn first on the stage. applyDarkMode recolours it, dark grey
        // in dark mode and palette[0] in light mode.
        whiteBackGround = new Image(game.skin.getDrawable("boxWhite"));
        whiteBackGround.setColor(Color.valueOf("d4f1ff"));
        whiteBackGround.setSize(stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight());
        whiteBackGround.setPosition(0.0F, 0.0F);

        seaBackGround = new Image(MainScreen.atlas.getRegion("landMultiPurpose"));
        seaBackGround.setColor(Color.valueOf("89d9fe"));
        seaBackGround.setSize(stage.getViewport().getWorldWidth(), 64.0F);
        seaBackGround.setPosition(0.0F, 0.0F);

        Image boat = new Image(MainScreen.atlas.getDrawable("boat"));
        boat.setPosition(0.0F, seaBackGround.getHeight() + seaBackGround.getY() - 10.0F);
        // Drifts right to 100 past the right edge over 200 s, jumps back to x = -500, and repeats
        // forever.
        boat.addAction(Actions.forever(Actions.sequence(
                Actions.moveTo(screenWidth + 100.0F, boat.getY(), 200.0F, null),
                Actions.moveTo(-500.0F, boat.getY()))));

        Image tree = new Image(MainScreen.atlas.getDrawable("islandPalmTree"));
        // The tree's x comes from ActorMath.leftOf against the world width with a 40 gap, shifted
        // left by MainScreen.getMaxScreenDimension(). The tent is then placed the same way 20 to
        // the left of the tree and 10 units higher.
        tree.setPosition(ActorMath.leftOf(tree, screenWidth, 40.0F) - MainScreen.getMaxScreenDimension(), 30.0F);

        Image tent = new Image(MainScreen.atlas.getDrawable("tent"));
        tent.setPosition(ActorMath.leftOf(tent, tree.getX(), 20.0F), tree.getY() + 10.0F);

        // --- Score clouds ---
        cloudFont = TextHelper.createPlainFont(20, 1.0F, Color.BLACK);
        // Kept in fontList so that dispose frees it in its loop.
        fontList.add(cloudFont);

        Label.LabelStyle cloudFontStyle = new Label.LabelStyle();
        cloudFontStyle.font = cloudFont;
        // Both score labels share one style and font. The white label colour tints the font's
        // black glyphs.
        greenScoreLabel = new Label("0", cloudFontStyle);
        greenScoreLabel.setColor(Color.WHITE);

        cloudGreen = new Image(MainScreen.atlas.getDrawable("cloudScoreGreen"));
        // The green cloud sits 20 units from the top-left corner and the red one 20 units below
        // it. Both use centre origins (alignment 1).
        cloudGreen.setPosition(20.0F, screenHeight - cloudGreen.getHeight() - 20.0F);
        cloudGreen.setOrigin(1);

        redScoreLabel = new Label("0", cloudFontStyle);
        redScoreLabel.setColor(Color.WHITE);

        cloudRed = new Image(MainScreen.atlas.getDrawable("cloudScoreRed"));
        cloudRed.setPosition(20.0F, cloudGreen.getY() - cloudRed.getHeight() - 20.0F);
        cloudRed.setOrigin(1);

        // Same centring rule that checkAnswer applies after each score change, so a label keeps
        // its place as its digits change.
        greenScoreLabel.setPosition(
                LabelHelper.alignCenter(greenScoreLabel, 2.0F, CenterHelper.centerX(cloudGreen, 2.0F, cloudGreen.getX())),
                cloudGreen.getHeight() * 0.12F + cloudGreen.getY());
        redScoreLabel.setPosition(
                LabelHelper.alignCenter(redScoreLabel, 2.0F, CenterHelper.centerX(cloudRed, 2.0F, cloudRed.getX())),
                cloudRed.getHeight() * 0.12F + cloudRed.getY());

        // ----- Board Group -----
        boardGroup = new Group();
        // The board fills the world and scales about its centre, which gives the wrong-answer
        // squeeze a fixed middle point.
        boardGroup.setSize(screenWidth, screenHeight);
        boardGroup.setOrigin(1);

        numberPanel = new Table();
        numberPanel.setBackground(skinAssets.boardBackground(darkMode));
        boolean tabletScreen = game.isTablet;
        // Tablets get a 0.6-wide panel that is 360 shorter than the world, phones a 0.61-wide
        // panel that is 120 shorter. For example, in a 1280 by 720 world a phone panel is 780.8 by
        // 600.
        numberPanel.setSize(screenWidth * (tabletScreen ? 0.6F : 0.61F), screenHeight - (tabletScreen ? 360.0F : 120.0F));
        numberPanel.setPosition(screenWidth / 2.0F - numberPanel.getWidth() / 2.0F, 40.0F);
        numberPanel.setOrigin(1);
        // Replaces the y of 40 given just above with true vertical centring. With a 720 world and
        // a 600 panel, y = 360 - 300 = 60.
        numberPanel.setY(screenHeight / 2.0F - numberPanel.getHeight() / 2.0F);

        boardFrame = new Image(game.skin.getDrawable("boxWhite"));
        boardFrame.setColor(Color.valueOf("119639"));
        // The frame is 20 smaller than the panel each way and starts 10 above the panel's bottom,
        // which leaves 10 units of panel showing above and below it.
        boardFrame.setSize(numberPanel.getWidth() - 20.0F, numberPanel.getHeight() - 20.0F);
        boardFrame.setPosition(
                LayoutHelper.leftOfCenter(boardFrame, 2.0F, numberPanel.getWidth() / 2.0F + numberPanel.getX()),
                numberPanel.getY() + 10.0F);

        // Wide screens get the larger equation font. A 1280 by 720 world, ratio about 1.78, gets
        // 60, while a 2340 by 1080 world, ratio about 2.17, gets 80.
        int milkySize = screenWidth / screenHeight <= 1.8F ? 60 : 80;
        milkyFont = TextHelper.createFont(milkySize, "ttf/MilkyNice.ttf");

        groupTileContainer = new Group();

        bgImage = new Image(game.skin.getDrawable("gradationBG"));
        bgImage.setColor(Color.valueOf("00acff"));
        bgImage.setOrigin(1);
        // The gradient is 40 larger than the world each way, so its placement around the world's
        // centre leaves no gap at the edges.
        bgImage.setSize(screenWidth + 40.0F, screenHeight + 40.0F);
        float bgX = ActorAlignX.alignX(bgImage, 2.0F, stage.getViewport().getWorldWidth() / 2.0F);
        ActorMath.alignTo(bgImage, 2.0F, stage.getViewport().getWorldHeight() / 2.0F, bgImage, bgX);

        // Rounding up covers a partial last tile. A 1280 by 720 world gives 3 by 2, since 1280 /
        // 480 = 2.67 and 720 / 480 = 1.5.
        tilesX = (int) Math.ceil(screenWidth / 480.0F);
        tilesY = (int) Math.ceil(screenHeight / 480.0F);

        // ----- Particles -----
        particles = new ParticleEffect();
        Files.FileType internal = Files.FileType.Internal;
        FileHandle effectFile = Gdx.files.getFileHandle("particleffects/learningcolors/whiteboardDirt.pe", internal);
        // The effect file is read as an internal file, and its images are resolved against the
        // root of the internal files, the empty path.
        particles.load(effectFile, Gdx.files.getFileHandle("", internal));
        particleActor = new ParticleActor(particles, (int) numberPanel.getX(), (int) numberPanel.getY());
        particleActor.setOrigin(1);

        // ----- Reward overlay -----
        overlayBackground = new Image(game.skin.getDrawable("boxWhite"));
        // Light-mode tints, applied with the same hex values that applyDarkMode restores when dark
        // mode is switched off.
        Effects.tintWithHex(MainScreen.fontFactory, "ffdfd9", 1.0F, overlayBackground);
        overlayBackground.setSize(screenWidth + 40.0F, screenHeight + 40.0F);
        overlayBackground.setPosition(LayoutHelper.leftOfCenter(overlayBackground, 2.0F, screenWidth / 2.0F),
                screenHeight / 2.0F - overlayBackground.getHeight() / 2.0F);

        sunbeamBackdrop = new Image(game.skin.getDrawable("sunburstGradationIn"));
        float sunbeamX = LayoutHelper.leftOfCenter(sunbeamBackdrop, 2.0F, screenWidth / 2.0F);
        MiscHelpers.placeCenteredY(sunbeamBackdrop, 2.0F, screenHeight / 2.0F, sunbeamBackdrop, sunbeamX);
        sunbeamBackdrop.setOrigin(1);
        Effects.tintWithHex(MainScreen.fontFactory, "ffbaad", 1.0F, sunbeamBackdrop);

        // One reward image per sprite name. Each is centred on the world, given a centre origin
        // and set to scale 0, so it stays invisible until checkAnswer grows it.
        for (int i = 0; i < objectSprites.length; i++) {
            objectArray.add(new Image(skinAssets.atlas.getDrawable(objectSprites[i])));
            Image added = objectArray.peek();
            float x = LayoutHelper.leftOfCenter(objectArray.peek(), 2.0F, screenWidth / 2.0F);
            MiscHelpers.placeCenteredY(objectArray.peek(), 2.0F, screenHeight / 2.0F, added, x);
            objectArray.peek().setOrigin(1);
            objectArray.peek().setScale(0.0F);
        }
        correctGroup = new Group();

        // Wrong-answer images start at scale 0 with a centre origin too. checkAnswer moves each
        // one next to the tapped balloon before showing it.
        for (int i = 0; i < wrongSprites.length; i++) {
            wrongObjects.add(new Image(skinAssets.atlas.getDrawable(wrongSprites[i])));
            Image added = wrongObjects.peek();
            float x = LayoutHelper.leftOfCenter(objectArray.peek(), 2.0F, screenWidth / 2.0F);
            MiscHelpers.placeCenteredY(wrongObjects.peek(), 2.0F, screenHeight / 2.0F, added, x);
            wrongObjects.peek().setOrigin(1);
            wrongObjects.peek().setScale(0.0F);
        }
        wrongGroup = new Group();

        sideboard.setDarkMode(darkMode);
        // At this point exitButton and sideboardButton have not been built, so applyDarkMode's
        // null checks skip them. Both are later created with the style for the current mode.
        applyDarkMode(darkMode);

        // ----- Equation labels -----
        Label.LabelStyle numberStyle = new Label.LabelStyle();
        numberStyle.font = milkyFont;
        numberStyle.fontColor = Color.WHITE;
        numberLabel1 = new Label("1", numberStyle);
        numberLabel2 = new Label("2", numberStyle);
        // The operator shown comes from the operatorSymbol field. The five labels share one white
        // MilkyNice style.
        operatorLabel = new Label(operatorSymbol, numberStyle);
        equalsLabel = new Label("=", numberStyle);
        answerLabel = new Label("?", numberStyle);
        labels.add(numberLabel1);
        labels.add(numberLabel2);
        labels.add(operatorLabel);
        labels.add(equalsLabel);
        labels.add(answerLabel);

        equationTable = new Table();
        equationTable.setSize(boardFrame.getWidth(), boardFrame.getHeight());
        float tableX = LayoutHelper.leftOfCenter(boardFrame, 2.0F, numberPanel.getWidth() / 2.0F + numberPanel.getX());
        equationTable.setPosition(tableX, numberPanel.getHeight() / 2.0F + numberPanel.getY() - equationTable.getHeight() / 2.0F);
        // Cells run left to right as first number, operator, second number, equals sign and
        // answer, each with 6 units of padding. nextRound rewrites the two numbers and the answer.
        equationTable.add(numberLabel1).pad(6.0F);
        equationTable.add(operatorLabel).pad(6.0F);
        equationTable.add(numberLabel2).pad(6.0F);
        equationTable.add(equalsLabel).pad(6.0F);
        equationTable.add(answerLabel).pad(6.0F);

        boardGroup.setOrigin(1);
        // Children draw in this order: particles behind the frame, the panel over the frame, and
        // the equation on top.
        boardGroup.addActor(particleActor);
        boardGroup.addActor(boardFrame);
        boardGroup.addActor(numberPanel);
        boardGroup.addActor(equationTable);
        boardGroup.setSize(screenWidth, screenHeight);
        boardGroup.setPosition(screenWidth / 2.0F - boardGroup.getWidth() / 2.0F, screenHeight / 2.0F - boardGroup.getHeight() / 2.0F);
        System.out.println("sdds: " + boardGroup.getWidth());

        // ----- Balloons -----
        tonduFont = TextHelper.createFont(40, "ttf/Tondu_Beta.ttf");

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = tonduFont;
        textButtonStyle.up = skinAssets.atlas.getDrawable("balloonPink");

        // Each balloon is rotated 5 degrees and transformed so that it can rotate and scale. Its
        // label is only a placeholder until nextRound writes the round's numbers.
        balloonOne = new TextButton("1", textButtonStyle);
        balloonOne.rotateBy(5.0F);
        balloonOne.setTransform(true);
        balloonOne.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Checking and clearing inputEnabled here stops a second balloon, or the exit
                // button, from acting while this press animates. The answer is checked only after
                // the bounce ends.
                if (!balloonOne.isDisabled() && inputEnabled) {
                    inputEnabled = false;
                    if (soundHandler != null) soundHandler.play();
                    // A centre origin makes the press squeeze about the middle. nextRound sets the
                    // origin back to the bottom (alignment 4) for the sway.
                    balloonOne.setOrigin(1);
                    balloonOne.addAction(Actions.sequence(
                            Actions.scaleTo(0.95F, 0.95F),
                            Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.bounceOut),
                            Actions.delay(0.4F),
                            Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    checkAnswer(balloonOne);
                                }
                            })));
                }
            }
        });

        textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = tonduFont;
        textButtonStyle.up = skinAssets.atlas.getDrawable("balloonBlue");

        balloonTwo = new TextButton("2", textButtonStyle);
        balloonTwo.rotateBy(5.0F);
        balloonTwo.setTransform(true);
        balloonTwo.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!balloonTwo.isDisabled() && inputEnabled) {
                    inputEnabled = false;
                    if (soundHandler != null) soundHandler.play();
                    balloonTwo.setOrigin(1);
                    balloonTwo.addAction(Actions.sequence(
                            Actions.scaleTo(0.95F, 0.95F),
                            Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.bounceOut),
                            Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    checkAnswer(balloonTwo);
                                }
                            })));
                }
            }
        });

        textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = tonduFont;
        textButtonStyle.up = skinAssets.atlas.getDrawable("balloonYellow");

        balloonThree = new TextButton("3", textButtonStyle);
        balloonThree.setTransform(true);
        // This balloon gets a bottom origin (alignment 4) before it is rotated, so its initial
        // 5-degree tilt pivots on its base.
        balloonThree.setOrigin(4);
        balloonThree.rotateBy(5.0F);
        balloonThree.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!balloonThree.isDisabled() && inputEnabled) {
                    inputEnabled = false;
                    if (soundHandler != null) soundHandler.play();
                    balloonThree.setOrigin(1);
                    balloonThree.addAction(Actions.sequence(
                            Actions.scaleTo(0.95F, 0.95F),
                            Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.bounceOut),
                            Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    checkAnswer(balloonThree);
                                }
                            })));
                }
            }
        });

        // The middle balloon is centred under the panel and the other two sit 20 units to either
        // side. All three start just below the world, at y = -height, and rise in nextRound.
        balloonTwo.setPosition(ActorAlignX.alignX(balloonTwo, 2.0F, numberPanel.getWidth() / 2.0F + numberPanel.getX()), -balloonTwo.getHeight());
        balloonOne.setPosition(balloonTwo.getX() - balloonOne.getWidth() - 20.0F, -balloonOne.getHeight());
        balloonThree.setPosition(balloonTwo.getWidth() + balloonTwo.getX() + 20.0F, -balloonThree.getHeight());

        balloons.add(balloonOne);
        balloons.add(balloonTwo);
        balloons.add(balloonThree);

        Image crescent = new Image(MainScreen.atlas.getDrawable("crescent"));
        crescent.setPosition(40.0F, screenHeight - crescent.getHeight() - 40.0F);

        // AssetManager.get throws if this sound is not loaded. The listeners still check for null
        // before playing it.
        soundHandler = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);

        // Exit (Home) Button at bottom left
        exitButton = new ImageButton(skinAssets.backButtonStyle(darkMode));
        exitButton.setOrigin(1);
        exitButton.setTransform(true);
        exitButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Starts the exit only when input is open. Both branches return the result of
                // super.touchDown, so the ClickListener tracks the press either way.
                if (!exitButton.isDisabled() && inputEnabled) {
                    inputEnabled = false;
                    if (soundHandler != null) soundHandler.play();
                    // The button shrinks to 85% and bounces back over 0.7 s before exitGame starts
                    // the fade-out.
                    exitButton.addAction(Actions.sequence(
                            Actions.scaleTo(0.85F, 0.85F),
                            Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                            Actions.run(new Runnable() {
                                @Override
                                public final void run() {
                                    exitGame();
                                }
                            })));
                    return super.touchDown(event, x, y, pointer, button);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        exitButton.setPosition(20.0F, 20.0F);
        exitButton.setDisabled(false);

        // Sideboard Toggle Button at bottom right
        muteButton = new ImageButton(skinAssets.muteStyle);
        muteButton.setOrigin(1);
        muteButton.setTransform(true);
        muteButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (soundOn) {
                    soundOn = false;
                    return;
                }
                soundOn = true;
            }
        });
        muteButton.setPosition(screenWidth - muteButton.getWidth() - 20.0F, 20.0F);
        muteButton.setScale(0.0F);

        // Tooltip, centered over the exit button
        tooltip = new ImageButton(skinAssets.tooltipStyle);
        float tooltipX = ActorAlignX.alignX(tooltip, 2.0F, ActorCenterX.of(exitButton, 2.0F, exitButton.getX()));
        float tooltipY = ComponentFactory2.computeY(exitButton, 2.0F, exitButton.getY());
        ActorMath.alignTo(tooltip, 2.0F, tooltipY, tooltip, tooltipX);
        tooltip.setScale(0.0F);
        tooltip.setTransform(true);
        tooltip.setOrigin(1);

        // Checked when the saved music setting is "0". It is disabled so that taps do not toggle
        // this state.
        if (game.settings.music.equalsIgnoreCase("0")) {
            tooltip.setChecked(true);
        } else {
            tooltip.setChecked(false);
        }
        tooltip.setDisabled(true);

        ImageButton.ImageButtonStyle pointerButtonStyle;
        if (darkMode) {
            pointerButtonStyle = skinAssets.darkStyle;
        } else {
            pointerButtonStyle = skinAssets.lightStyle;
        }

        sideboardButton = new ImageButton(pointerButtonStyle);
        sideboardButton.setOrigin(1);
        sideboardButton.setTransform(true);
        // Plays the click and slides the sideboard at once, with zero delay, without checking
        // inputEnabled.
        sideboardButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (soundHandler != null) soundHandler.play();
                slideSideboard(0.0F);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        sideboardButton.setPosition(screenWidth - sideboardButton.getWidth() - 20.0F, 20.0F);

        // Key events are caught but not acted upon.
        inputListener = new InputAdapter() {
            @Override
            public final boolean keyDown(int keycode) {
                exitButton.isDisabled();
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();
        popupOverlay = new Group();
        overlayGroup = new Group();
        overlayGroup.setPosition(0.0F, 0.0F);

        // ----- Stage Setup -----
        // Add all groups and buttons to the stage in drawing order
        stage.addActor(whiteBackGround);
        stage.addActor(groupTileContainer);
        stage.addActor(boardGroup);
        stage.addActor(balloonOne);
        stage.addActor(balloonTwo);
        stage.addActor(balloonThree);
        stage.addActor(wrongGroup);
        stage.addActor(tooltip);
        stage.addActor(popupOverlay);
        stage.addActor(exitButton);
        stage.addActor(sideboardButton);
        stage.addActor(cloudGreen);
        stage.addActor(greenScoreLabel);
        stage.addActor(cloudRed);
        stage.addActor(redScoreLabel);
        stage.addActor(sideboard);
        stage.addActor(correctGroup);
        stage.addActor(game.getStoreSkin());
        stage.addActor(game.getMainSkin());
        game.getMainSkin().closeDialog();
        stage.addActor(overlayGroup);
        overlayGroup.addActor(game.getTutorialSkin());
        store = game.getSubscriptionSkin();
        stage.addActor(store);
        debugLabel = game.debugLabel;
        if (showDebugLabel) {
            stage.addActor(debugLabel);
        }

        // The previous input processor is removed before the multiplexer is built. The stage is
        // added first, so UI listeners see events before inputListener.
        Gdx.input.setInputProcessor(null);
        // Add our stage to the multiplexer
        inputMultiplexer.addProcessor(stage);
        // Also add the input handler listener
        inputMultiplexer.addProcessor(inputListener);
        // Set the multiplexer as the input processor for the application
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Key code 4 is libGDX's back key. Catching it keeps the system from acting on a back
        // press while this screen is active.
        Gdx.input.setCatchKey(4, true);

        debugText = game.buildAssetReport();

        // Opacity drops to 0 at once, holds for 1 s, then fades in over 1.8 s. The analytics event
        // is logged 4 s later, about 6.8 s after create.
        stage.addAction(Actions.sequence(
                Actions.fadeOut(0.0F),
                Actions.delay(1.0F),
                Actions.fadeIn(1.8F, Interpolation.fade),
                Actions.delay(4.0F),
                Actions.run(new Runnable() {
                    @Override
                    public final void run() {
                        adsController.logEvent("GameMultiplication");
                    }
                })));

        // mainActivity is cast to the launcher activity to read its premium status. A premium user
        // gets no banner.
        if (((AndroidLauncher) activity).skuConfig.isPremium(game.platformType)) {
            adsController.hideBanner();
        } else {
            adsController.showBanner();
        }

        // Hint animation on the tooltip for the first launches
        if (Integer.parseInt(game.settings.appOpened) <= 3) {
            Interpolation hintCurve = Interpolation.swingOut;
            tooltip.addAction(Actions.parallel(
                    Actions.sequence(
                            Actions.delay(1.5F),
                            Actions.moveBy(0.0F, exitButton.getHeight() + 1.0F, 0.5F, hintCurve),
                            Actions.delay(0.25F),
                            Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.swingOut)),
                    Actions.sequence(
                            Actions.delay(1.5F),
                            Actions.scaleTo(0.7F, 0.7F),
                            Actions.scaleTo(1.0F, 1.0F, 0.5F, hintCurve),
                            Actions.delay(14.0F),
                            Actions.run(new DispatchRunnable4(1, this)))));
        }

        // Slides the sideboard into place after 2 s, and the first round starts in the same call.
        slideSideboard(2.0F);
        nextRound();
    }

    /**
     * Saves dark mode as "1" or "0", the same text that create reads back, before the 0.5 s
     * fade-out hands control to ExitTask.
     */
    public final void exitGame() {
        adsController.preload();
        game.settings.darkModeSetting = darkMode ? "1" : "0"; game.settings.save();

        stage.addAction(Actions.sequence(
                Actions.fadeOut(0.5F),
                Actions.run(new ExitTask(this)
)));
    }

    /**
     * Frees in this order: particles, skin assets, the fonts in fontList, then milkyFont and
     * tonduFont, which create never adds to fontList. Next it unloads the atlas and each sound
     * that is still loaded, and disposes the stage last. disposed is set before any freeing
     * starts.
     */
    @Override
    public final void dispose() {
        particles.dispose();
        disposed = true;

        skinAssets.dispose();

        for (int i = 0; i < fontList.size; i++) {
            fontList.get(i).dispose();
        }

        milkyFont.dispose();
        tonduFont.dispose();

        if (game.assets.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
            game.assets.assetManager.unload("skin/math.pack");
        }
        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager, Sound.class)) {
            AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/yay", game, game.assets.assetManager);
        }
        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/shuffle", game, game.assets.assetManager, Sound.class)) {
            AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/shuffle", game, game.assets.assetManager);
        }
        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/popMath", game, game.assets.assetManager, Sound.class)) {
            AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/popMath", game, game.assets.assetManager);
        }
        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/failed", game, game.assets.assetManager, Sound.class)) {
            AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), "/failed", game, game.assets.assetManager);
        }
        game.assets.assetManager.finishLoading();
        stage.dispose();
    }

    /**
     * The parameter picks the style and colours for the buttons, backgrounds, frame and overlays.
     * The panel background and tile tint read the darkMode field instead, so callers pass the
     * field's current value, as onCommand and create do. Light mode reads palette entries 0 to 2
     * from colors.
     */
    public final void applyDarkMode(boolean pretty) {
        Color[] palette = colors;

        // The null checks matter during create, which calls this method before these buttons
        // exist.
        if (exitButton != null) {
            exitButton.setStyle(skinAssets.backButtonStyle(pretty));
        }

        if (sideboardButton != null) {
            sideboardButton.setStyle(pretty ? skinAssets.darkStyle : skinAssets.lightStyle);
        }

        // Change the background colours accordingly.
        if (pretty) {
            whiteBackGround.setColor(Color.DARK_GRAY);
            bgImage.setColor(Color.BLACK);
            boardFrame.setColor(Color.DARK_GRAY);
            Effects.tintWithHex(MainScreen.fontFactory, "232323", 1.0F, sunbeamBackdrop);
            overlayBackground.setColor(Color.BLACK);
            PrintStream out = System.out;
            out.println("changeBackgroundPattern, darkmode: " + darkMode);
        } else {
            whiteBackGround.setColor(palette[0]);
            bgImage.setColor(palette[1]);
            boardFrame.setColor(Color.valueOf("119639"));
            Effects.tintWithHex(MainScreen.fontFactory, "ffbaad", 1.0F, sunbeamBackdrop);
            Effects.tintWithHex(MainScreen.fontFactory, "ffdfd9", 1.0F, overlayBackground);
            PrintStream out = System.out;
            out.println("changeBackgroundPattern, darkmode: " + darkMode);
        }

        numberPanel.setBackground(skinAssets.boardBackground(darkMode));
        // The tiles are rebuilt on every call. Clearing first drops the previous set, so toggling
        // the mode does not pile up copies.
        groupTileContainer.clear();
        groupTileContainer.setSize(screenWidth, screenHeight);

        // Fill the background with randomly picked tiles.
        for (int row = 0; row < tilesY * tilesX; row++) {
            for (int column = 0; column < tilesX; column++) {
                // Each tile takes a random name from startingBgNames, so the pattern changes on
                // every toggle. Tiles are tinted 515151 in dark mode and palette[2] in light mode.
                Drawable tileDrawable = MainScreen.atlas.getDrawable(startingBgNames[MainScreen.fontFactory.randomBetween(0, startingBgNames.length - 1)]);
                Image tile = new Image(tileDrawable);

                if (darkMode) {
                    tile.setColor(Color.valueOf("515151"));
                } else {
                    tile.setColor(palette[2]);
                }

                // Tiles are placed edge to edge by their own size, so tile (column 2, row 1)
                // starts at (2 * width, height).
                tile.setPosition(tile.getWidth() * column, tile.getHeight() * row);
                groupTileContainer.addActor(tile);
            }
        }

        // The gradient is added last, so it is drawn over the tiles within this group.
        groupTileContainer.addActor(bgImage);
    }

    /**
     * Moves the sideboard to an absolute x 70 units past the panel's right edge, at y = 0, after
     * the given delay, easing in over 0.5 s, then runs HideRunnable. Calling it again aims at the
     * same x.
     */
    public final void slideSideboard(float delay) {
        System.out.println("sideboard x: " + sideboard.getWidth());

        sideboard.addAction(Actions.sequence(
                Actions.delay(delay),
                Actions.moveTo(numberPanel.getWidth() + numberPanel.getX() + 70.0F, 0.0F, 0.5F, Interpolation.pow2In),
                Actions.run(new HideRunnable())));
    }

    /**
     * Each code is tested by its own if. Since type is a single value, one call matches at most
     * one branch, and unknown codes are ignored.
     */
    @Override
    public final void fromMainActivity(int type) {
        // Purchases are restored only for a user who is not premium.
        if (type == 8014 && !game.launcher.skuConfig.isPremium(game.platformType)) {
            game.launcher.billingManager.restorePurchases(true);
        }

        if (type == 8010) {
            exitGame();
        }

        if (type == 8012) {
            game.getTutorialSkin().closeWithResult(8013);
        }

        if (type == 8011) {
            store.show(0);
        }

        // Re-opens balloon and exit input, which taps and rounds otherwise close.
        if (type == 8002) {
            inputEnabled = true;
        }

        if (type == 8008) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getTutorialSkin().closeWithResult(8013);
        }

        if (type == 8007) {
            if (popupOverlay != null) {
                // Queues a 30 s delay followed by NoOpRunnable on popupOverlay, when that group
                // exists.
                popupOverlay.addAction(Actions.sequence(Actions.delay(30.0F), Actions.run(new NoOpRunnable())));
            }
        }

        // Re-checks premium status and sets the banner to match, the same rule create applies at
        // start-up.
        if (type == 8015) {
            if (((AndroidLauncher) mainActivity).skuConfig.isPremium(game.platformType)) {
                adsController.hideBanner();
                return;
            }
            adsController.showBanner();
        }
    }

    /**
     * Deals a new round in timed steps. Right away it blocks input, blanks the answer, plays the
     * shuffle sound and starts digits flickering on the board. After 1.2 s it picks the numbers
     * and labels the balloons, and 0.3 s later the balloons rise and input opens again. The whole
     * deal takes 1.5 s plus the balloons' rise.
     */
    public final void nextRound() {
        inputEnabled = false;
        answerLabel.setText("");
        numberPanel.addAction(Actions.sequence(Actions.delay(1.2F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                Array<TextButton> options = balloons;
                roundCount++;
                // A fresh round may score once more. See checkAnswer.
                scoreUpdatePending = true;

                if (roundCount >= 10 && roundCount <= 20) {
                    difficultyLevel = 2;
                } else if (roundCount > 20) {
                    difficultyLevel = 3;
                }

                answerLabel.setText("?");
                // Level 1 multiplies two numbers from randomBetween(1, 5), level 2 uses 3 to 6 by
                // 4 to 6, and any other level uses 3 to 10 by 6 to 10. For example, 4 and 5 give a
                // product of 20, which becomes one balloon's text.
                if (difficultyLevel == 1) {
                    num1 = MainScreen.fontFactory.randomBetween(1, 5);
                    num2 = MainScreen.fontFactory.randomBetween(1, 5);
                    product = num1 * num2;
                    wrong1 = GameUtils.randomExcluding(1, 16, 0, product);
                    wrong2 = GameUtils.randomExcluding(product, product + 10, wrong1, product);
                } else if (difficultyLevel == 2) {
                    num1 = MainScreen.fontFactory.randomBetween(3, 6);
                    num2 = MainScreen.fontFactory.randomBetween(4, 6);
                    product = num1 * num2;
                    wrong1 = GameUtils.randomExcluding(1, 37, 0, product);
                    wrong2 = GameUtils.randomExcluding(product, product + 10, wrong1, product);
                } else {
                    num1 = MainScreen.fontFactory.randomBetween(3, 10);
                    num2 = MainScreen.fontFactory.randomBetween(6, 10);
                    product = num1 * num2;
                    wrong1 = GameUtils.randomExcluding(4, 100, 0, product);
                    wrong2 = GameUtils.randomExcluding(product, product + 10, wrong1, product);
                }

                numberLabel1.setText(num1);
                numberLabel2.setText(num2);

                // The array is shuffled and the correct value and the two decoys are written to
                // its first three entries. Balloons keep their screen positions, so the correct
                // answer lands on a random one. The second shuffle reorders only the array.
                options.shuffle();
                options.get(0).setText(String.valueOf(product));
                options.get(1).setText(String.valueOf(wrong1));
                options.get(2).setText(String.valueOf(wrong2));
                options.shuffle();

                // Stops the digit flicker only after the real numbers have been written, so no
                // flicker step can overwrite them.
                numberLabel2.clearActions();
            }
        }), Actions.delay(0.3F), Actions.run(new Runnable() {
            @Override
            public final void run() {
                if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/popMath", game, game.assets.assetManager, Sound.class)) {
                    AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/popMath", game, game.assets.assetManager, Sound.class).play();
                }

                // Let the balloons rise into view and sway.
                for (int c = 0; c < balloons.size; c++) {
                    balloons.get(c).clearActions();
                    balloons.get(c).addAction(Actions.visible(true));
                    balloons.get(c).setRotation(5.0F);
                    balloons.get(c).setOrigin(4);
                    balloons.get(c).addAction(Actions.sequence(
                            Actions.moveTo(balloons.get(c).getX(), numberPanel.getY() - 20.0F,
                                    MainScreen.fontFactory.randomBetween(2, 6) / 10.0F, Interpolation.pow2Out),
                            Actions.forever(Actions.sequence(
                                    Actions.rotateBy(-10.0F, 2.0F, null),
                                    Actions.rotateBy(10.0F, 2.0F, null)))));
                }

                // Input opens when the rise actions are queued, not when they finish.
                inputEnabled = true;
            }
        })));

        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/shuffle", game, game.assets.assetManager, Sound.class)) {
            AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/shuffle", game, game.assets.assetManager, Sound.class).play();
        }

        // Flicker random digits until the new round is shown.
        numberLabel2.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public final void run() {
                numberLabel1.setText(MainScreen.fontFactory.randomNonZeroDigit());
                numberLabel2.setText(MainScreen.fontFactory.randomNonZeroDigit());
            }
        }), Actions.delay(0.07F))));
    }

    @Override
    public final void pause() {
    }

    /**
     * Advances every stage actor by the frame time, then draws the stage.
     */
    @Override
    public final void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // The FitViewport recomputes its letterboxing for the new window size, while the world
        // size stays fixed.
        stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() {
        // Runs one loading step, then blocks until anything still queued in the asset manager has
        // finished loading.
        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    /**
     * Advances the particle actor by the frame time. When the debug label is enabled, it passes a
     * builder starting with the asset report text from create to DebugPrinter.printTo along with
     * the label.
     */
    @Override
    public final void update() {
        particleActor.act(Gdx.graphics.getDeltaTime());
        if (showDebugLabel) {
            Label label = debugLabel;
            StringBuilder builder = new StringBuilder().append(debugText);
            DebugPrinter.printTo(game, builder, label);
        }
    }
}
