/*
 * Runs a subtraction quiz on a libGDX scene2d stage: create loads the atlas and sounds, builds the
 * board with its operand labels, three answer balloons, score clouds and theme layers, wires
 * input, then starts the first round with askQuestion. Each round scrambles the operand labels,
 * picks operands by round number, writes the answer and two distractors into shuffled balloons and
 * floats them up. A balloon tap goes through checkAnswer, which plays either a reward sequence
 * with a green point or a shake with a red point. The inputEnabled flag gates balloon and menu
 * taps, awaitingAnswer lets only a round's first try score, and dark mode flows from onCommand to
 * applyTheme and is saved by exitToMenu.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.Random;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class SubtractionGameScreen extends BaseScreen implements ActivityCallbacks {
    /**
     * Holds particleActor, boardBackground, board and answerTable; it fills the world at (0, 0),
     * so the wrong-answer shake ends with moveTo(0, 0) to put it back in place.
     */
    public Group gameGroup;
    public Sideboard sideboard;
    public Label leftOperandLabel;
    public Label rightOperandLabel;
    public Label operatorLabel;
    public Label equalsLabel;

    public Label answerLabel;
    public Array<Label> labelList;
    public TextButton firstBalloon;
    public TextButton secondBalloon;
    public TextButton thirdBalloon;

    /**
     * The three answer balloons; askQuestion shuffles this array before filling it, so the array
     * order, not the balloons' fixed places, decides which one shows the correct answer.
     */
    public Array<TextButton> balloons;

    public Table answerTable;
    public BitmapFont milkyFont;
    public BitmapFont tonduFont;

    /**
     * One hidden, centred decoration per decorationNames entry; checkAnswer shuffles them and
     * grows the first into the reward sprite.
     */
    public Array<Image> trailingSprites;
    /**
     * One Image per numberImageNames entry; a random one pops up beside the tapped balloon after a
     * wrong try.
     */
    public Array<Image> promptSprites;
    public Image backdrop;
    // The backdrop under the names ExecuteRunnable and ResetAndBounceTask read it by.
    public Image titleLabel, ribbon;

    public Group promptGroup;
    public Group wrongGroup;
    public Image sunburst;

    public Group patternGroup;
    /**
     * Counts of 480-unit tiles, rounded up, that applyTheme uses to lay out the background
     * pattern.
     */
    public int tilesAcross;
    public int tilesDown;
    public Image gradientBackground;
    public BitmapFont scoreFont;
    public String[] decorationNames;
    public MainScreen game;
    public Array<BitmapFont> fonts;
    public Stage stage;
    public Image greenCloud;
    public ImageButton menuButton;
    public BackKeyListener backKeyListener;
    public Label greenScoreLabel;
    public Label redScoreLabel;
    public InputMultiplexer inputMultiplexer;
    public Image redCloud;
    public SkinStyles2 skins;
    public ImageButton muteButton;
    public Sound clickSound;
    public AdsController platform;
    public BillingInterface context;
    public float screenWidth;
    public float screenHeight;
    public Label debugLabel;
    public String debugText;
    /**
     * Gate for balloon and menu taps: each such tap clears it first, and only askQuestion, the
     * wrong-answer path and event 8002 set it again.
     */
    public boolean inputEnabled;
    public boolean showDebug;
    public ImageButton resetButton;
    public boolean disposed;
    public ImageButton tooltip;
    public ParticleEffect particleEffect;
    public ParticleActor particleActor;
    public GameSettings2 store;
    public Image skyImage;
    public Image whiteBackground;
    public Image landImage;
    public Table board;
    public Image boardBackground;
    public Group rewardOverlay;

    public Group overlayGroup;

    /**
     * 1 and 2 select the small and middle operand ranges in askQuestion; any other value uses
     * 30..100.
     */
    public int difficultyLevel;
    public int firstOperand;
    public int secondOperand;
    /**
     * Difference of the two operands; checkAnswer compares a balloon's parsed text with it.
     */
    public int correctAnswer;
    /**
     * Distractor values written into the two balloons that do not hold the answer.
     */
    public int leftNumber;
    public int rightNumber;
    /**
     * Incremented at the start of each question, before difficultyLevel is chosen from it.
     */
    public int roundCount;
    public int correctCount;
    public int redCount;

    /**
     * True from the moment a question is set until the first wrong try is handled, so only a
     * round's first try adds a green or red point.
     */
    public boolean awaitingAnswer;
    public boolean muteToggled;
    public String[] tileNames;
    public String[] numberImageNames;
    public String operatorSymbol;
    public boolean darkMode;
    /**
     * Light-mode colours: index 0 tints whiteBackground, 1 gradientBackground and 2 the pattern
     * tiles, so at least three entries are needed.
     */
    public Color[] colorPalette;

    // Key listener that consumes no key events.
    public final class BackKeyListener extends InputAdapter {
        @Override
        public final boolean keyDown(int keycode) {
            menuButton.isDisabled();
            return false;
        }
    }

    @Override
    public final void nudgeSideboardButton() {
        // Moves resetButton 20 units right and, after a pause, 20 back with a bounce; the net move
        // is zero, so the button ends where it began about 0.8 s later.
        resetButton.addAction(Actions.sequence(Actions.delay(0.1F), Actions.moveBy(20, 0, 0.15f, Interpolation.smooth), Actions.delay(0.2F),
                Actions.moveBy(-20, 0, 0.35F, Interpolation.bounceOut)));
    }

    @Override
    public final void onCommand(ImageButton buttonRef) {
        System.out.println("command: " + buttonRef.getName() + " || darkmode: " + darkMode);
        // Names are matched case-insensitively against the options registered on the sideboard in
        // create; the three tests are separate ifs, but the names differ, so one command runs at
        // most one branch.
        if (buttonRef.getName().equalsIgnoreCase("Darkmode")) {
            // The field is flipped before applyTheme runs because applyTheme reads the field, not
            // its parameter, for the board background and tile tint.
            boolean newDarkMode;
            if (darkMode) {
                newDarkMode = false;
                darkMode = false;
            } else {
                darkMode = true;
                newDarkMode = true;
            }
                sideboard.setDarkMode(newDarkMode);
                applyTheme(newDarkMode);
        }

        if (buttonRef.getName().equalsIgnoreCase("Change_Object")) {
                sideboard.changeObject();
        }

        if (buttonRef.getName().equalsIgnoreCase("Reset_Object_Position")) {
                sideboard.resetObjectPosition();
        }
    }

    /**
     * Runs once a balloon's press animation ends. Parses the tapped balloon's text and compares it
     * with the field correctAnswer, which the local of the same name shadows; balloon texts start
     * as "1", "2", "3" and askQuestion only writes integers, so there is always a number to parse.
     */
    public final void checkAnswer(TextButton buttonRef) {
        int correctAnswer = Integer.parseInt(buttonRef.getText().toString());
        if (this.correctAnswer == correctAnswer) {
            answerLabel.setText(buttonRef.getText().toString());

            // clear drops the previous reward's children; gameGroup.clearActions stops any shake
            // or shrink still running from a wrong try.
            promptGroup.clear();
            gameGroup.clearActions();
            Array<Image> positiveAnswerSprites = trailingSprites;
            // Shuffling makes first() a random decoration on each correct answer.
            positiveAnswerSprites.shuffle();

            promptGroup.addActor(backdrop);
            promptGroup.addActor(sunburst);
            promptGroup.addActor(muteButton);
            promptGroup.addActor(positiveAnswerSprites.first());
            // The sprite starts at scale 0, so it grows in after 0.6 s, holds 1.5 s, shrinks, and
            // after 0.2 s more ResetAndBounceTask runs: 0.6 + 0.3 + 1.5 + 0.3 + 0.2 = 2.9 s after
            // this point.
            positiveAnswerSprites.first().addAction(Actions.sequence(Actions.run(new CorrectAnswerTask(this)), Actions.delay(0.6F), Actions.run(new ExecuteRunnable(1, this)), Actions.scaleTo(1, 1, 0.3f, Interpolation.swingIn), Actions.delay(1.5F), Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn), Actions.delay(0.2f), Actions.run(new ResetAndBounceTask(this))));

            // rotateBy(-2) every 0.3 s turns the sunburst clockwise at about 6.7 degrees per
            // second.
            sunburst.addAction(Actions.forever(Actions.rotateBy(-2, 0.3f, null)));

            // Scores only when no wrong try has been handled this round.
            if (awaitingAnswer) {
                correctCount++;
                greenScoreLabel.setText(String.valueOf(correctCount));
                greenScoreLabel.pack();
                // Re-centres the label on its cloud after pack, because a number with more digits,
                // such as 10, is wider.
                greenScoreLabel.setPosition(AssetChecker2.centeredX(greenScoreLabel,2.0f, RolloutParameterAdapter.widthRatioPlus(greenCloud, 2.0f, greenCloud.getX())), greenCloud.getHeight() * 0.12f + greenCloud.getY());
            }

        } else {
            // Removes the previous wrong sprite, so at most one is shown.
            wrongGroup.clearChildren();
            Array<Image> negativeAnswerSprites = promptSprites;
            Image imgWrong = negativeAnswerSprites.get(MainScreen.fontFactory.randomInt(0, negativeAnswerSprites.size - 1));
            imgWrong.setScale(0);
            // Vertically centred on the tapped balloon: for a balloon at y 100 with height 160 and
            // a sprite 80 high, y = 100 + 80 - 40 = 140.
            imgWrong.setPosition(ActorAlignX.alignCenterX(imgWrong, 2.0f,DebugPrinter.computeButtonX(buttonRef, 2, buttonRef.getX())), buttonRef.getY() + (buttonRef.getHeight() / 2.0f) - (imgWrong.getHeight() / 2.0f));
            // Align.center, so the pop grows from the sprite's middle.
            imgWrong.setOrigin(1);
            wrongGroup.addActor(imgWrong);
            // Pops to 0.6 scale over 0.4 s, stays 1.5 s, then shrinks away over 0.2 s.
            imgWrong.addAction(Actions.sequence(Actions.scaleTo(0.6f, 0.6f, 0.4f, Interpolation.pow2Out), Actions.delay(1.5F), Actions.scaleTo(0, 0, 0.2f, Interpolation.swing)));

            MainScreen game = this.game;
            // The failure sound plays only if AssetChecker reports it; otherwise the wrong path is
            // silent.
            if (AssetChecker.exists(new StringBuilder(game.getSoundDirectory()), "/failed", game, game.assets.assetManager, Sound.class)) {
                ((Sound) AssetFetcher.fetch(new StringBuilder(game.getSoundDirectory()), "/failed", game, game.assets.assetManager, Sound.class)).play();
            }

            // A hidden actor receives no touches, so the same wrong balloon cannot be tapped again
            // this round; askQuestion makes it visible again.
            buttonRef.addAction(Actions.visible(false));
            Group gameGroup = this.gameGroup;
            // Shake the board with random offsets, then return it to its place.
            SequenceAction parallel = Actions.sequence();
            // Fifteen 0.02 s steps, each to a random offset within plus or minus 2.6 units ((r -
            // 0.5) * 5.2), then one step back to (0, 0): about 0.32 s of shake.
            for (int i = 0; i < 15; i++) {
                Random randomSource = MathUtils.random;
                parallel.addAction(Actions.moveTo((randomSource.nextFloat() - 0.5f) * 2.6f * 2, (randomSource.nextFloat() - 0.5f) * 2.6f * 2, 0.02f, null));
            }
            parallel.addAction(Actions.moveTo(0, 0, 0.02f, null));
            gameGroup.addAction(parallel);
            particleActor.setColor(darkMode ? Color.WHITE : Color.MAGENTA);
            // The dust burst is placed 30 units above the bottom of boardBackground before each
            // start.
            particleActor.effect.setPosition(RolloutParameterAdapter.widthRatioPlus(boardBackground, 2.0f, boardBackground.getX()), (boardBackground.getY() + 30.0f));
            particleActor.effect.start();

            // Runs alongside the shake: the group shrinks to 0.95 and grows back, and about 0.6 s
            // in (0.2 + 0.1 + 0.1 + 0.2) the runnable scores the try and reopens input so another
            // balloon can be tried.
            gameGroup.addAction(Actions.sequence(
                    Actions.scaleTo(0.95f, 0.95f, 0.2f, Interpolation.smooth),
                    Actions.delay(0.1F),
                    Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1, 1, 0.2F, Interpolation.smooth)),
                    Actions.run(new Runnable() {
                        @Override
                        public final void run() {
                            // Only the round's first wrong try adds a red point; clearing
                            // awaitingAnswer below also keeps a later correct try from adding a
                            // green one.
                            if (awaitingAnswer) {
                                redCount++;
                                redScoreLabel.setText(String.valueOf(redCount));
                                redScoreLabel.pack();
                                redScoreLabel.setPosition(AssetChecker2.centeredX(redScoreLabel, 2.0f, RolloutParameterAdapter.widthRatioPlus(redCloud, 2.0f, redCloud.getX())), redCloud.getHeight() * 0.12f + redCloud.getY());
                            }
                            awaitingAnswer = false;
                            inputEnabled = true;
                        }
                    })
            ));
            System.out.println("wrong");
        }
        System.out.println(balloons.size + " << arrayOptions.size");
    }

    /**
     * Builds the whole screen and has to run before render, update or any event, since every
     * actor, font and sound the other methods use is made here; it ends by sliding in the
     * sideboard and asking the first question.
     */
    @Override
    public final void create() {
        BillingInterface context = this.context;

        String[] numberImageNames = this.numberImageNames;
        String[] decorationNames = this.decorationNames;
        Array<TextButton> balloons = this.balloons;
        Array<Label> labelList = this.labelList;
        Array<Image> promptSprites = this.promptSprites;
        Array<Image> trailingSprites = this.trailingSprites;

        MainScreen game2 = this.game;

        Integer.parseInt(game2.settings.uiLanguage);

        // Any value other than "0" turns dark mode on; exitToMenu writes back "1" or "0".
        if (game2.settings.darkModeSetting.equalsIgnoreCase("0")) {
            darkMode = false;
        } else {
            darkMode = true;
        }

        // Queued only when absent; the finishLoading call below waits for it.
        if (!game2.assets.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
            game2.assets.assetManager.load("skin/math.pack", TextureAtlas.class);
        }

        if (!AssetChecker.exists(new StringBuilder(game2.getSoundDirectory()), "/yay", game2, game2.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game2.getSoundDirectory()), "/yay", game2, game2.assets.assetManager, Sound.class);
        }

        if (!AssetChecker.exists(new StringBuilder(game2.getSoundDirectory()), "/shuffle", game2, game2.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game2.getSoundDirectory()), "/shuffle", game2, game2.assets.assetManager, Sound.class);
        }

        if (!AssetChecker.exists(new StringBuilder(game2.getSoundDirectory()), "/popMath", game2, game2.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game2.getSoundDirectory()), "/popMath", game2, game2.assets.assetManager, Sound.class);
        }

        if (!AssetChecker.exists(new StringBuilder(game2.getSoundDirectory()), "/failed", game2, game2.assets.assetManager, Sound.class)) {
            MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game2.getSoundDirectory()), "/failed", game2, game2.assets.assetManager, Sound.class);
        }

        // Blocks until everything queued above is loaded, so those assets are ready for the code
        // below.
        game2.assets.assetManager.finishLoading();
        // Same "0" rule as dark mode: anything else adds the debug label to the stage.
        if (game2.settings.showConsole.equalsIgnoreCase("0")) {
            showDebug = false;
        } else {
            showDebug = true;
        }

        Integer.parseInt(game2.settings.uiLanguage);
        this.skins = new SkinStyles2(game2);
        // FitViewport keeps the world at designWidth by designHeight whatever the window size, so
        // screenWidth and screenHeight are those design values and all layout below is in world
        // units.
        this.stage = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
        game2.assets.assetManager.finishLoading();
        screenWidth = stage.getViewport().getWorldWidth();
        screenHeight = stage.getViewport().getWorldHeight();

        // Starts at x = screenWidth - 20, leaving at most 20 units in view until showSideboard
        // slides it in.
        sideboard = new Sideboard(game2, (int) screenWidth - 80, this);
        sideboard.setX(screenWidth - 20.0f);
        sideboard.reset();
        // These option names are the ones onCommand matches.
        sideboard.addOption("Darkmode", true);
        sideboard.addOption("Change_Object", false);
        sideboard.addOption("Reset_Object_Position", false);
        sideboard.setDarkMode(darkMode);

        Effects.tintWithRgba(0.0f, 0.0f, 0.0f, 0.0f, skyImage = new Image(skins.blank));
        skyImage.setSize(0, 0);
        whiteBackground = new Image(game2.skin.getRegion("boxWhite"));
        whiteBackground.setColor(Color.valueOf("d4f1ff"));
        Viewport viewport = stage.getViewport();
        whiteBackground.setSize(viewport.getWorldWidth(), viewport.getWorldHeight());
        whiteBackground.setPosition(0, 0);
        landImage = new Image(MainScreen.atlas.getRegion("landMultiPurpose"));
        landImage.setColor(Color.valueOf("89d9fe"));
        // A 64-unit strip along the bottom of the world.
        landImage.setSize(stage.getViewport().getWorldWidth(), 64f);
        landImage.setPosition(0, 0);

        Image boatImg = new Image(MainScreen.atlas.getRegion("boat"));
        boatImg.setPosition(0, landImage.getY() + landImage.getHeight() - 10);
        // The boat crosses to screenWidth + 100 over 200 s, then jumps to x -500 at once and
        // repeats.
        boatImg.addAction(Actions.forever(Actions.sequence(Actions.moveTo(screenWidth + 100, boatImg.getY(), 200, null), Actions.moveTo(-500, boatImg.getY()))));
        Image treeRight = new Image(MainScreen.atlas.getRegion("islandPalmTree"));
        treeRight.setPosition(ActorAlignY.alignCenterY(treeRight, screenWidth, 40.0f) - MainScreen.getMaxScreenDimension(), 30);
        Image tent = new Image(MainScreen.atlas.getRegion("tent"));
        tent.setPosition(ActorAlignY.alignCenterY(tent, treeRight.getX(), 20.0f), treeRight.getY() + 10.0f);
        // Added to fonts so dispose frees it along with the rest of that array.
        scoreFont = TextHelper.createPlainFont(20, 1.0f, Color.BLACK);
        fonts.add(scoreFont);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = scoreFont;
        this.greenScoreLabel = new Label("0", labelStyle);
        greenScoreLabel.setColor(Color.WHITE);
        greenCloud = new Image(MainScreen.atlas.getRegion("cloudScoreGreen"));
        // The green cloud sits 20 units in from the top-left corner, the red one 20 units below
        // it.
        greenCloud.setPosition(20, screenHeight - greenCloud.getHeight() - 20.0f);
        greenCloud.setOrigin(1);
        redScoreLabel = new Label("0", labelStyle);
        redScoreLabel.setColor(Color.WHITE);
        redCloud = new Image(MainScreen.atlas.getRegion("cloudScoreRed"));
        redCloud.setPosition(20, greenCloud.getY() - redCloud.getHeight() - 20.0f);
        redCloud.setOrigin(1);
        // Each score label is centred on its cloud and raised 12% of the cloud's height above its
        // bottom.
        greenScoreLabel.setPosition(AssetChecker2.centeredX(greenScoreLabel, 2.0f, RolloutParameterAdapter.widthRatioPlus(greenCloud, 2.0f, greenCloud.getX())), greenCloud.getHeight() * 0.12f + greenCloud.getY());
        redScoreLabel.setPosition(AssetChecker2.centeredX(redScoreLabel, 2.0f, RolloutParameterAdapter.widthRatioPlus(redCloud, 2.0f, redCloud.getX())), redCloud.getHeight() * 0.12f + redCloud.getY());
        gameGroup = new Group();
        gameGroup.setSize(screenWidth, screenHeight);
        gameGroup.setOrigin(1);
        board = new Table();

        board.setBackground(skins.getBoardBackground(darkMode));
        Actor actor = board;
        boolean z2 = game2.isTablet;
        // Tablets get 60% of the width and 360 less height, others 61% and 120 less; for a 1280 by
        // 720 world on a phone that is 780.8 by 600.
        actor.setSize(screenWidth * (z2 ? 0.6f : 0.61f), screenHeight - (z2 ? 360 : 120));
        board.setPosition((screenWidth / 2) - (board.getWidth() / 2.0f), 40f);
        board.setOrigin(1);
        // Replaces the y of 40 just set with a centred one: 720 / 2 - 600 / 2 = 60 in that
        // example, while x was centred to 640 - 390.4 = 249.6.
        board.setY((screenHeight / 2.0f) - (board.getHeight() / 2.0f));
        boardBackground = new Image(game2.skin.getRegion("boxWhite"));
        boardBackground.setColor(Color.valueOf("119639"));
        // 10-unit inset on every side of the board.
        boardBackground.setSize(board.getWidth() - 20f, board.getHeight() - 20f);
        boardBackground.setPosition(ActorAlignX.alignCenterX(boardBackground, 2.0f, board.getX() + (board.getWidth() / 2.0f)), board.getY() + 10);

        // Font size follows the world's aspect ratio: 1280 / 720 is about 1.78 and gives 60; a
        // ratio above 1.8 gives 80.
        milkyFont = TextHelper.createFont(screenWidth / screenHeight <= 1.8f ? 60 : 80, "ttf/MilkyNice.ttf");
        System.out.println("----- width / height: " + (screenWidth / screenHeight));

        patternGroup = new Group();
        gradientBackground = new Image(game2.skin.getDrawable("gradationBG"));
        gradientBackground.setColor(Color.valueOf("00acff"));
        gradientBackground.setOrigin(1);
        // Sized 40 units larger than the world and centred, so it overhangs each edge by 20.
        gradientBackground.setSize(screenWidth + 40, screenHeight + 40);
        AlignHelper.alignActor(gradientBackground, 2.0f, stage.getViewport().getWorldHeight() / 2, gradientBackground, ActorAlignX.alignCenterX(gradientBackground, 2.0f, stage.getViewport().getWorldWidth() / 2));
        // A 1280 by 720 world gives ceil(2.67) = 3 across and ceil(1.5) = 2 down.
        tilesAcross = (int) Math.ceil(screenWidth / 480f);
        tilesDown = (int) Math.ceil(screenHeight / 480f);
        particleEffect = new ParticleEffect();
        // The second handle is the directory the effect's images are read from.
        particleEffect.load(Gdx.files.getFileHandle("particleffects/learningcolors/whiteboardDirt.pe", FileType.Internal), Gdx.files.getFileHandle("", FileType.Internal));
        // Starts at the board's corner; checkAnswer moves the effect before each start.
        particleActor = new ParticleActor(particleEffect, (int) board.getX(), (int) board.getY());
        particleActor.setOrigin(1);
        backdrop = new Image(game2.skin.getRegion("boxWhite"));
        titleLabel = ribbon = backdrop;
        Effects.tintWithHex(MainScreen.fontFactory, "ffdfd9", 1.0f, backdrop);
        backdrop.setSize(screenWidth + 40f, screenHeight + 40f);
        // Oversized by 40 and centred, so the reward backdrop covers the whole world.
        backdrop.setPosition(ActorAlignX.alignCenterX(backdrop, 2.0f, screenWidth / 2f), (screenHeight / 2.0f) - (backdrop.getHeight() / 2.0f));
        sunburst = new Image(game2.skin.getRegion("sunburstGradationIn"));
        AlignHelper.alignActor(sunburst, 2.0f, screenHeight / 2f, sunburst, ActorAlignX.alignCenterX(sunburst, 2.0f, screenWidth / 2f));
        sunburst.setOrigin(1);
        Effects.tintWithHex(MainScreen.fontFactory, "ffbaad", 1.0f, sunburst);
        int index = 0;
        // Each decoration is centred on screen with a centre origin and kept at scale 0 until
        // checkAnswer grows it.
        while (index < decorationNames.length) {
            trailingSprites.add(new Image(skins.atlas.getRegion(decorationNames[index])));
            Array<Image> trailingSprites2 = trailingSprites;
            Image imageActor = trailingSprites2.peek();
            AlignHelper.alignActor(trailingSprites2.peek(), 2.0f, screenHeight / 2f, imageActor, ActorAlignX.alignCenterX(trailingSprites2.peek(), 2.0f, screenWidth / 2f));
            trailingSprites2.peek().setOrigin(1);
            trailingSprites2.peek().setScale(0);
            index++;
        }
        promptGroup = new Group();
        for (int i3 = 0; i3 < numberImageNames.length; i3++) {
            promptSprites.add(new Image(skins.atlas.getRegion(numberImageNames[i3])));
            Array<Image> promptSprites2 = promptSprites;
            Image imageActor2 = promptSprites2.peek();
            // Repositioned next to the tapped balloon before it is shown.
            AlignHelper.alignActor(promptSprites2.peek(), 2.0f, screenHeight / 2f, imageActor2, ActorAlignX.alignCenterX(trailingSprites.peek(), 2.0f, screenWidth / 2f));
            promptSprites2.peek().setOrigin(1);
            promptSprites2.peek().setScale(0);
        }
        wrongGroup = new Group();

        sideboard.setDarkMode(darkMode);
        // Called before menuButton and resetButton exist, which is why applyTheme null-checks
        // them.
        applyTheme(darkMode);
        Label.LabelStyle labelStyle2 = new Label.LabelStyle();
        labelStyle2.font = milkyFont;
        labelStyle2.fontColor = Color.WHITE;
        this.leftOperandLabel = new Label("1", labelStyle2);
        this.rightOperandLabel = new Label("2", labelStyle2);
        this.operatorLabel = new Label(operatorSymbol, labelStyle2);
        equalsLabel = new Label("=", labelStyle2);
        answerLabel = new Label("?", labelStyle2);
        labelList.add(leftOperandLabel);
        labelList.add(rightOperandLabel);
        labelList.add(operatorLabel);
        labelList.add(equalsLabel);
        labelList.add(answerLabel);
        answerTable = new Table();
        answerTable.setSize(boardBackground.getWidth(), boardBackground.getHeight());
        answerTable.setPosition(ActorAlignX.alignCenterX(boardBackground, 2.0f, board.getX() + (board.getWidth() / 2f)), (board.getY() + (board.getHeight() / 2f)) - (answerTable.getHeight() / 2f));

        // The row reads left operand, operator, right operand, "=", answer, each padded by 6
        // units.
        answerTable.add(leftOperandLabel).pad(6.0f);
        answerTable.add(operatorLabel).pad(6.0f);
        answerTable.add(rightOperandLabel).pad(6.0f);
        answerTable.add(equalsLabel).pad(6.0f);
        answerTable.add(answerLabel).pad(6.0f);
        gameGroup.setOrigin(1);
        // particleActor goes in first, so the dust is drawn behind the board.
        gameGroup.addActor(particleActor);
        gameGroup.addActor(boardBackground);
        gameGroup.addActor(board);

        gameGroup.addActor(answerTable);
        gameGroup.setSize(screenWidth, screenHeight);
        // With the group as large as the world this puts it at (0, 0), the point the shake returns
        // to.
        gameGroup.setPosition((screenWidth / 2) - (gameGroup.getWidth() / 2), (screenHeight / 2) - (gameGroup.getHeight() / 2));
        System.out.println("sdds: " + gameGroup.getWidth());
        tonduFont = TextHelper.createFont(40, "ttf/Tondu_Beta.ttf");

        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = tonduFont;
        buttonStyle.up = skins.atlas.getDrawable("balloonPink");
        firstBalloon = new TextButton("1", buttonStyle);
        firstBalloon.rotateBy(5.0f);
        // setTransform lets scale and rotation actions apply to the button and its text.
        firstBalloon.setTransform(true);
        firstBalloon.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Reacts on release; clearing inputEnabled at once blocks the other balloons and
                // the menu button until the round logic sets it again.
                if (!firstBalloon.isDisabled()) {
                    if (inputEnabled) {
                        inputEnabled = false;
                        if (clickSound != null) {
                            clickSound.play();
                        }
                        // Centre origin for the press bounce; askQuestion restores the bottom
                        // origin for the sway.
                        firstBalloon.setOrigin(1);
                        // This balloon waits 0.4 s longer than the other two before checkAnswer
                        // runs.
                        firstBalloon.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.bounceOut), Actions.delay(0.4F), Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                checkAnswer(firstBalloon);
                            }
                        })));
                    }
                }
            }
        });

        TextButton.TextButtonStyle buttonStyle2 = new TextButton.TextButtonStyle();
        buttonStyle2.font = tonduFont;
        buttonStyle2.up = skins.atlas.getDrawable("balloonBlue");
        secondBalloon = new TextButton("2", buttonStyle2);
        secondBalloon.rotateBy(5.0f);
        secondBalloon.setTransform(true);
        secondBalloon.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!secondBalloon.isDisabled()) {
                    if (inputEnabled) {
                        inputEnabled = false;
                        if (clickSound != null) {
                            clickSound.play();
                        }
                        secondBalloon.setOrigin(1);
                        secondBalloon.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.bounceOut), Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                checkAnswer(secondBalloon);
                            }
                        })));
                    }
                }
            }
        });

        TextButton.TextButtonStyle buttonStyle3 = new TextButton.TextButtonStyle();
        buttonStyle3.font = tonduFont;
        buttonStyle3.up = skins.atlas.getDrawable("balloonYellow");
        thirdBalloon = new TextButton("3", buttonStyle3);
        thirdBalloon.setTransform(true);
        // Align.bottom, the same pivot askQuestion uses for the sway.
        thirdBalloon.setOrigin(4);
        thirdBalloon.rotateBy(5.0f);
        thirdBalloon.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!thirdBalloon.isDisabled()) {
                    if (inputEnabled) {
                        inputEnabled = false;
                        if (clickSound != null) {
                            clickSound.play();
                        }
                        thirdBalloon.setOrigin(1);
                        thirdBalloon.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.bounceOut), Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                checkAnswer(thirdBalloon);
                            }
                        })));
                    }
                }
            }
        });
        // The middle balloon is centred under the board and the others sit 20 units either side of
        // it; y = -height puts all three just below the world until askQuestion floats them up.
        secondBalloon.setPosition(DelayedPosition.computeAlignedX(secondBalloon, 2.0f, board.getX() + (board.getWidth() / 2f)), -secondBalloon.getHeight());
        firstBalloon.setPosition(secondBalloon.getX() - firstBalloon.getWidth() - 20, -firstBalloon.getHeight());
        thirdBalloon.setPosition(secondBalloon.getX() + secondBalloon.getWidth() + 20, -thirdBalloon.getHeight());
        balloons.add(firstBalloon);
        balloons.add(secondBalloon);
        balloons.add(thirdBalloon);
        Image moonImg = new Image(MainScreen.atlas.getRegion("crescent"));
        moonImg.setPosition(40, screenHeight - moonImg.getHeight() - 40f);
        // AssetManager.get throws when the asset is not loaded, so the click sound must have been
        // loaded before this screen is built.
        clickSound = game2.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);

        menuButton = new ImageButton(skins.menuStyle);
        menuButton.setOrigin(1);
        menuButton.setTransform(true);
        menuButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Reacts on press rather than release and, like the balloons, only while
                // inputEnabled; exitToMenu runs after the 0.7 s bounce.
                if (!menuButton.isDisabled()) {
                    if (inputEnabled) {
                        inputEnabled = false;
                        if (clickSound != null) {
                            clickSound.play();
                        }

                        menuButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f), Actions.scaleTo(1.0f, 1.0f, 0.7f, Interpolation.bounceOut), Actions.run(new Runnable() {
                            @Override
                            public final void run() {
                                exitToMenu();
                            }
                        })));
                        return super.touchDown(event, x, y, pointer, button);
                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        menuButton.setPosition(20.0f, 20.0f);
        menuButton.setDisabled(false);

        muteButton = new ImageButton(skins.muteStyle);
        muteButton.setOrigin(1);
        muteButton.setTransform(true);
        muteButton.addListener(new ClickListener() {
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (muteToggled) {
                    muteToggled = false;
                } else {
                    muteToggled = true;
                }
            }
        });
        // Hidden at scale 0 in the same corner as resetButton; it reaches the stage only when
        // checkAnswer adds it to promptGroup.
        muteButton.setPosition(screenWidth - muteButton.getWidth() - 20, 20.0f);
        muteButton.setScale(0.0f);

        tooltip = new ImageButton(skins.tooltipStyle);
        // Anchored to menuButton and kept at scale 0 so the tutorial animation below can reveal
        // it.
        float tooltipX = TransportContextLoader.computeRightAlignedX(tooltip, 2.0f, ActorCenterX.computeCenterX(menuButton, 2.0f, menuButton.getX()));
        float tooltipY = ComponentFactory2.computeY(menuButton, 2.0f, menuButton.getY());
        CenterAlignHelper.alignActor(tooltip, 2.0f, tooltipY, tooltip, tooltipX);
        tooltip.setScale(0.0f);
        tooltip.setTransform(true);
        tooltip.setOrigin(1);
        // tooltip starts checked when the dark mode setting is "0" and is disabled, so it only
        // shows state.
        if (game2.settings.uiLanguage.equalsIgnoreCase("0")) {
            tooltip.setChecked(true);
        } else {
            tooltip.setChecked(false);
        }
        tooltip.setDisabled(true);
        resetButton = new ImageButton(skins.lightStyle);
        resetButton.setOrigin(1);
        resetButton.setTransform(true);
        resetButton.addListener(new ClickListener() {
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Not gated by inputEnabled, so the sideboard can be called in at any time, even
                // mid-round.
                if (clickSound != null) {
                    clickSound.play();
                }
                showSideboard(0.0f);

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        resetButton.setPosition(screenWidth - resetButton.getWidth() - 20, 20.0f);

        backKeyListener = new BackKeyListener();

        inputMultiplexer = new InputMultiplexer();
        rewardOverlay = new Group();
        overlayGroup = new Group();
        overlayGroup.setPosition(0.0f, 0.0f);
        // Draw order follows add order: backgrounds, board, balloons, buttons, scores and
        // sideboard, then promptGroup over all of them, with the store, main and tutorial skins,
        // overlayGroup and the subscription store added above it.
        stage.addActor(whiteBackground);
        stage.addActor(patternGroup);
        stage.addActor(gameGroup);
        stage.addActor(firstBalloon);
        stage.addActor(secondBalloon);
        stage.addActor(thirdBalloon);
        stage.addActor(wrongGroup);
        stage.addActor(tooltip);
        stage.addActor(rewardOverlay);
        stage.addActor(menuButton);
        stage.addActor(resetButton);
        stage.addActor(greenCloud);
        stage.addActor(greenScoreLabel);
        stage.addActor(redCloud);
        stage.addActor(redScoreLabel);
        stage.addActor(sideboard);
        stage.addActor(promptGroup);
        stage.addActor(game2.getStoreSkin());
        stage.addActor(game2.getMainSkin());
        game2.getMainSkin().closeDialog();
        stage.addActor(overlayGroup);
        overlayGroup.addActor(game2.getTutorialSkin());
        store = game2.getSubscriptionSkin();
        stage.addActor(store);
        debugLabel = game2.debugLabel;
        if (showDebug) {
            stage.addActor(debugLabel);
        }

        // The stage is added first and sees every event before BackKeyListener, which only gets
        // events the stage leaves unhandled.
        Gdx.input.setInputProcessor(null);
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(backKeyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Keycode 4 is Input.Keys.BACK; catching it keeps the Android back key from being handled
        // by the system.
        Gdx.input.setCatchKey(4, true);
        debugText = game2.buildAssetReport();
        // The stage starts invisible, waits 1 s and fades in over 1.8 s; the analytics event is
        // logged about 6.8 s after create.
        stage.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.delay(1.00f), Actions.fadeIn(1.8f, Interpolation.fade), Actions.delay(4.00f), Actions.run(new Runnable() {
            @Override
            public final void run() {
                platform.logEvent("GameSubtraction");
            }
        })));
        // The cast requires context to be an AndroidLauncher; premium users get no banner.
        if (((AndroidLauncher) context).skuConfig.isPremium(game2.platformType)) {
            platform.hideBanner();
        } else {
            platform.showBanner();
        }

        // Only for tutorial steps 3 and below: tooltip pops up beside the menu button, and
        // after about 16.5 s the follow-up task runs.
        if (Integer.parseInt(game2.settings.appOpened) <= 3) {
            // Rises by the menu button's height plus 1 over 0.5 s and settles 5 units back, while
            // scaling from 0.7 to 1.
            tooltip.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f), Actions.moveBy(0, menuButton.getHeight() + 1, 0.5f, Interpolation.swingOut), Actions.delay(0.25f), Actions.moveBy(0, -5, 0.25f, Interpolation.swingIn)),
                            Actions.sequence(Actions.delay(1.5f), Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut), Actions.delay(14.0f), Actions.run(new TaskRunnable6(3, this)))));
        }

        // The sideboard slides in after 2 s while the first question starts.
        showSideboard(2.0f);
        askQuestion();
    }

    /**
     * Saves the theme as "1" or "0", the form create parses, then fades the stage out over 0.5 s
     * before ConditionalRunnable runs.
     */
    public final void exitToMenu() {
        platform.preload();
        game.settings.darkModeSetting = darkMode ? "1" : "0"; game.settings.save();
        stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new ConditionalRunnable(this))));
    }

    /**
     * Frees what create made: every font in the fonts array plus milkyFont and tonduFont, which
     * are not in it, then unloads the atlas and each sound only when it is loaded, and disposes
     * the stage last.
     */
    @Override
    public final void dispose() {
        particleEffect.dispose();
        disposed = true;
        skins.dispose();
        for (int i = 0; i < fonts.size; i++) {
            fonts.get(i).dispose();
        }
        milkyFont.dispose();
        tonduFont.dispose();
        MainScreen game2 = this.game;
        if (game2.assets.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
            game2.assets.assetManager.unload("skin/math.pack");
        }

        if (AssetChecker.exists(new StringBuilder(game2.getSoundDirectory()), "/yay", game2, game2.assets.assetManager, Sound.class)) {
            AlignHelper.unloadAsset(new StringBuilder(game2.getSoundDirectory()), "/yay", game2, game2.assets.assetManager);
        }

        if (AssetChecker.exists(new StringBuilder(game2.getSoundDirectory()), "/shuffle", game2, game2.assets.assetManager, Sound.class)) {
            AlignHelper.unloadAsset(new StringBuilder(game2.getSoundDirectory()), "/shuffle", game2, game2.assets.assetManager);
        }

        if (AssetChecker.exists(new StringBuilder(game2.getSoundDirectory()), "/popMath", game2, game2.assets.assetManager, Sound.class)) {
            AlignHelper.unloadAsset(new StringBuilder(game2.getSoundDirectory()), "/popMath", game2, game2.assets.assetManager);
        }

        if (AssetChecker.exists(new StringBuilder(game2.getSoundDirectory()), "/failed", game2, game2.assets.assetManager, Sound.class)) {
            AlignHelper.unloadAsset(new StringBuilder(game2.getSoundDirectory()), "/failed", game2, game2.assets.assetManager);
        }

        // Blocks until the AssetManager's queue is empty before the stage is disposed.
        game2.assets.assetManager.finishLoading();
        stage.dispose();
    }

    /**
     * Recolours the backgrounds, sunburst and backdrop, then rebuilds the tile pattern. The
     * parameter picks the background colours, but the board background and tile tint read the
     * field, so callers set the field first, as onCommand and create do.
     */
    public final void applyTheme(boolean darkMode) {
        Color[] palette = colorPalette;

        if (menuButton != null) {
            menuButton.setStyle(skins.getButtonStyle(darkMode));
        }
        if (resetButton != null) {
            resetButton.setStyle(darkMode ? skins.darkStyle : skins.lightStyle);
        }
        if (darkMode) {
            whiteBackground.setColor(Color.DARK_GRAY);
            gradientBackground.setColor(Color.BLACK);
            boardBackground.setColor(Color.DARK_GRAY);
            Effects.tintWithHex(MainScreen.fontFactory, "232323", 1.0f, sunburst);
            backdrop.setColor(Color.BLACK);
            System.out.println("changeBackgroundPattern, darkmode: " + this.darkMode);
        } else {
            whiteBackground.setColor(palette[0]);
            gradientBackground.setColor(palette[1]);
            boardBackground.setColor(Color.valueOf("119639"));
            Effects.tintWithHex(MainScreen.fontFactory, "ffbaad", 1.0f, sunburst);
            Effects.tintWithHex(MainScreen.fontFactory, "ffdfd9", 1.0f, backdrop);
            System.out.println("changeBackgroundPattern, darkmode: " + this.darkMode);
        }
        board.setBackground(skins.getBoardBackground(this.darkMode));
        // clear also removes the gradient, so each call rebuilds the layer from scratch and adds
        // the gradient again.
        patternGroup.clear();
        patternGroup.setSize(screenWidth, screenHeight);
        // The outer loop runs tilesDown * tilesAcross times, so 2 down and 3 across give 6 rows of
        // 3, 18 tiles, each placed by its own width and height.
        for (int row = 0; row < tilesDown * tilesAcross; row++) {
            for (int col = 0; col < tilesAcross; col++) {
                // randomInt(0, length - 1) picks a random tile name for each cell.
                TextureRegion drawable = MainScreen.atlas.getRegion(tileNames[MainScreen.fontFactory.randomInt(0, tileNames.length - 1)]);
                Image tile = new Image(drawable);
                if (this.darkMode) {
                    tile.setColor(Color.valueOf("515151"));
                } else {
                    tile.setColor(palette[2]);
                }
                tile.setPosition(tile.getWidth() * (float) col, tile.getHeight() * (float) row);
                patternGroup.addActor(tile);
            }
        }
        // Added last, so the gradient is drawn over the tiles.
        patternGroup.addActor(gradientBackground);
    }

   /**
    * After delay seconds, slides the sideboard to y 0 and 70 units right of the board's right edge
    * over 0.5 s, 249.6 + 780.8 + 70 = 1100.4 in the example layout, then runs SideboardHideAction,
    * whose run is empty.
    */
   public final void showSideboard(float delay) {
        System.out.println("sideboard x: " + sideboard.getWidth());
        sideboard.addAction(Actions.sequence(Actions.delay(delay), Actions.moveTo(70 + (board.getX() + board.getWidth()), 0, 0.5f, Interpolation.swing), Actions.run(new SideboardHideAction())));
    }

    /**
     * Handles numeric event codes from the platform side; unlisted codes fall to default and do
     * nothing.
     */
    @Override
    public final void fromMainActivity(int event) {
        MainScreen game2 = game;
        switch (event) {
            default:
                break;
            case 8002:
                inputEnabled = true;
                break;
            case 8007:
                // Adds a 30 s wait followed by RewardWaitAction, whose run is empty.
                if (rewardOverlay != null) {
                    rewardOverlay.addAction(Actions.sequence(Actions.delay(30.0f), Actions.run(new RewardWaitAction())));
                    break;
                }
                break;
            case 8008:
                Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
                // 8008 and 8012 both close the tutorial skin with result 8013.
                game2.getTutorialSkin().closeWithResult(8013);
                break;
            case 8010:
                exitToMenu();
                break;
            case 8011:
                store.apply(0);
                break;
            case 8012:
                game2.getTutorialSkin().closeWithResult(8013);
                break;
            // Asks for a purchase restore only when the item is not yet owned.
            case 8014:
                if (!game2.launcher.skuConfig.isPremium(game2.platformType)) {
                    game2.launcher.billingManager.restorePurchases(true);
                    break;
                }
                break;
            case 8015:
                // Same banner rule as create.
                if (((AndroidLauncher) context).skuConfig.isPremium(game2.platformType)) {
                    platform.hideBanner();
                } else {
                    platform.showBanner();
                }
                break;
        }
    }

    /**
     * Starts a round in three timed steps on board: at once the labels scramble and the shuffle
     * sound plays, at 1.2 s the question is set, and at 1.5 s the balloons rise and input reopens;
     * taps stay blocked until then.
     */
    public final void askQuestion() {
        inputEnabled = false;
        // Blank while the scramble runs; set to "?" once the question is made.
        answerLabel.setText("");
        Runnable runnableWrapper = new Runnable() {
            @Override
            public final void run() {
                Array<TextButton> balloons2 = balloons;
                System.out.println("createQuestion: " + difficultyLevel);
                int i = roundCount + 1;
                roundCount = i;
                awaitingAnswer = true;
                // Rounds 1 to 9 keep the current level, rounds 10 to 20 set 2, and from round 21
                // on it is 3.
                if (i < 10 || i > 20) {
                    if (roundCount > 20) {
                        difficultyLevel = 3;
                    }
                } else difficultyLevel = 2;

                answerLabel.setText("?");
                int diff = difficultyLevel;
                // secondOperand is drawn with firstOperand as its upper bound, so for 7 and 3 the
                // answer is 4. Each distractor is drawn from the same level range, with
                // correctAnswer, and for the second one also leftNumber, passed to
                // randomExcluding.
                if (diff == 1) {
                    firstOperand = MainScreen.fontFactory.randomBetween(1, 10);
                    secondOperand = MainScreen.fontFactory.randomBetween(1, firstOperand);
                    correctAnswer = firstOperand - secondOperand;
                    leftNumber = TextHelper.randomExcluding(1, 10, 0, correctAnswer);
                    rightNumber = TextHelper.randomExcluding(1, 10, leftNumber, correctAnswer);
                } else if (diff == 2) {
                    firstOperand = MainScreen.fontFactory.randomBetween(10, 30);
                    secondOperand = MainScreen.fontFactory.randomBetween(10, firstOperand);
                    correctAnswer = firstOperand - secondOperand;
                    leftNumber = TextHelper.randomExcluding(10, 40, 0, correctAnswer);
                    rightNumber = TextHelper.randomExcluding(10, 40, leftNumber, correctAnswer);
                } else {
                    firstOperand = MainScreen.fontFactory.randomBetween(30, 100);
                    secondOperand = MainScreen.fontFactory.randomBetween(30, firstOperand);
                    correctAnswer = firstOperand - secondOperand;
                    leftNumber = TextHelper.randomExcluding(30, 100, 0, correctAnswer);
                    rightNumber = TextHelper.randomExcluding(30, 100, leftNumber, correctAnswer);
                }

                leftOperandLabel.setText(firstOperand);
                rightOperandLabel.setText(secondOperand);
                // The first shuffle decides which balloon, and so which colour and place, shows
                // the answer; the second only reorders the array.
                balloons2.shuffle();
                balloons2.get(0).setText(String.valueOf(correctAnswer));
                balloons2.get(1).setText(String.valueOf(leftNumber));
                balloons2.get(2).setText(String.valueOf(rightNumber));
                balloons2.shuffle();
                // Stops the scramble; without it the forever action would overwrite the operands
                // just set.
                rightOperandLabel.clearActions();
            }
        };
        board.addAction(Actions.sequence(Actions.delay(1.2f), Actions.run(runnableWrapper), Actions.delay(0.3f), Actions.run(new Runnable() {
            @Override
            public final void run() {
                Array<TextButton> balloons2 = balloons;
                MainScreen game = SubtractionGameScreen.this.game;
                if (AssetChecker.exists(new StringBuilder(game.getSoundDirectory()), "/popMath", game, game.assets.assetManager, Sound.class)) {
                    ((Sound) AssetFetcher.fetch(new StringBuilder(game.getSoundDirectory()), "/popMath", game, game.assets.assetManager, Sound.class)).play();
                }
                for (int i = 0; i < balloons2.size; i++) {
                    // clearActions drops last round's sway and any hide from a wrong tap;
                    // visible(true) brings that balloon back.
                    balloons2.get(i).clearActions();
                    balloons2.get(i).addAction(Actions.visible(true));
                    // Resetting rotation and the bottom origin makes each round sway from the same
                    // pose about the balloon's base.
                    balloons2.get(i).setRotation(5.0f);
                    balloons2.get(i).setOrigin(4);
                    // Rises from where it is to 20 units below the board in randomInt(2, 6) / 10
                    // s, for example 4 gives 0.4 s, then swings 10 degrees each way every 2 s
                    // forever.
                    balloons2.get(i).addAction(Actions.sequence(Actions.moveTo(balloons2.get(i).getX(), board.getY() - 20.0f, MainScreen.fontFactory.randomInt(2, 6) / 10.0f, Interpolation.pow2Out), Actions.forever(Actions.sequence(Actions.rotateBy(-10, 2.0f, null), Actions.rotateBy(10, 2.0f, null)))));
                }
                inputEnabled = true;
            }
        })));
        MainScreen game = this.game;
        if (AssetChecker.exists(new StringBuilder(game.getSoundDirectory()), "/shuffle", game, game.assets.assetManager, Sound.class)) {
            ((Sound) AssetFetcher.fetch(new StringBuilder(game.getSoundDirectory()), "/shuffle", game, game.assets.assetManager, Sound.class)).play();
        }
        // Every 0.07 s both operand labels show a random non-zero digit until the question step
        // clears these actions.
        rightOperandLabel.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public final void run() {
                leftOperandLabel.setText(MainScreen.fontFactory.randomNonZeroDigit());
                rightOperandLabel.setText(MainScreen.fontFactory.randomNonZeroDigit());
            }
        }), Actions.delay(0.07f))));
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render() {
        // act advances every timed action set up above before the frame is drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() {
        MainScreen game2 = this.game;
        // finishLoading blocks until any queued loading is done, so the next render finds its
        // assets in place.
        game2.assets.assetManager.update();
        game2.assets.assetManager.finishLoading();
    }

    @Override
    public final void update() {
        particleActor.act(Gdx.graphics.getDeltaTime());
        // The debug text is rebuilt each frame only when the console setting was on at create.
        if (showDebug) {
            Label label = debugLabel;
            StringBuilder builder = new StringBuilder().append(debugText);
            DebugPrinter.computeDebugText(game, builder, label);
        }
    }
}
