/*
 * Runs a division quiz. create loads the atlas and sounds, builds the stage and themed backdrop,
 * then calls createQuestion. createQuestion picks a numerator/denominator pair from one of three
 * difficulty tables, shows it on the keypad and writes the quotient and two other numbers onto
 * three shuffled balloons. A balloon tap plays a click, clears canAnswer so further taps are
 * ignored, and calls checkAnswer. checkAnswer either plays a celebration and raises the left
 * score, or hides that balloon, shakes the board and raises the right score once per question.
 * canAnswer and countingEnabled order these steps, while onCommand and fromMainActivity handle
 * sideboard and platform commands.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.MathUtils;
import java.util.Random;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * Implements ActivityCallbacks so platform code can route commands into this screen through
 * onCommand, fromMainActivity and nudgeSideboardButton. Almost every actor is built in create
 * rather than in a constructor, so only the arrays the constructor fills exist before create has
 * run.
 */
public final class BalloonMathScreen extends BaseScreen implements ActivityCallbacks {

    public ImageButton settingsButton;



    public Table board;
    public Table keypad;

    public Color[] colorPalette;
    public Image blankBackground, gradientBackground, whiteBackground,
            sunburst, frameBackground, cloud1, cloud2, boardBorder, landscapeBar;


    /**
     * keyOne shows the numerator and keyTwo the denominator. keyQuestion shows "?" until a correct
     * balloon's number replaces it. The keypad lays them out as keyOne, keyThree, keyTwo,
     * keyEquals, keyQuestion.
     */
    public Label keyOne,keyTwo, keyThree, keyEquals, keyQuestion,
            scoreLabel, scoreLabel2;
    public Array<Label> keyList;
    /**
     * answer is numerator/denominator, and choice1 and choice2 are the two other numbers put on
     * balloons. level chooses which pair table createQuestion draws from.
     */
    public int numerator, denominator,  answer, choice1, choice2, level;
    /**
     * questionCount counts questions asked and drives level. leftCounter counts correct answers,
     * shown on cloud1, and rightCounter counts wrong ones, shown on cloud2.
     */
    public int questionCount, rightCounter, leftCounter;
    /**
     * canAnswer gates every balloon tap and the back button. countingEnabled lets each question
     * change a score at most once: a wrong answer clears it, so a later tap on the same question
     * is not counted.
     */
    public boolean canAnswer, countingEnabled;
    public  String[] decoNamesA;
    public String[] decoNamesB;
    public String keyThreeText, sessionKey;

    // BALLOONS
    public TextButton balloon1, balloon2, balloon3;
    /**
     * Holds the three balloons. createQuestion shuffles it so that index 0, which receives the
     * answer, is a random balloon.
     */
    public Array<TextButton> balloonList;

    /**
     * gridBackground holds the star tiles and gradient that applyTheme rebuilds. balloonGroup
     * holds the particles, board border, board and keypad, and is what a wrong answer shakes and
     * pulses.
     */
    public Group gridBackground,balloonGroup, topLayer;
    /**
     * Overlay that checkAnswer empties and refills on each correct answer.
     */
    public Group answerGroup;
    /**
     * Holds at most one wrong-answer deco, because checkAnswer detaches its children before adding
     * a new one.
     */
    public Group wrongGroup;

    public BitmapFont fontHuge, fontLarge, fontSmall;
    public ParticleEffect particles;
    public ParticleActor particleActor;
    /**
     * Built in create from decoNamesA and decoNamesB, in the same order, each image starting at
     * scale 0.
     */
    public Array<Image> decoListA, decoListB;
    /**
     * Count of 480-unit cells needed to cover the world on each axis, rounded up.
     */
    public int tilesX, tilesY;
    /**
     * applyTheme picks one of these regions at random for each background tile.
     */
    public String[] tileNames = new String[]{"starGreen","starYellow","starPink"};
    public Array<BitmapFont> fonts;
    /**
     * Each row is {numerator, denominator}. Every row in all three tables divides exactly, so
     * answer has no remainder: here {18,6} gives 3, and the first eight rows are n/n and give 1.
     */
    public int[][] easyPairs =
            new int[][]{
                    {2,2},
                    {3,3},
                    {4,4},
                    {5,5},
                    {6,6},
                    {7,7},
                    {8,8},
                    {9,9},
                    {4,2},
                    {6,3},
                    {8,2},
                    {9,3},
                    {10,5},
                    {12,4},
                    {14,7},
                    {15,3},
                    {15,5},
                    {16,4},
                    {18,2},
                    {18,6},
                    {18,9},
                    {18,3},
                    {20,2},
            {20,5}};

    /**
     * Quotients here run from 2 to 10, for example {84,12} gives 7.
     */
    public int[][] mediumPairs =
            new int[][]{
                    {27,9},
                    {25,5},
                    {24,4},
                    {49,7},
                    {72,9},
                    {81,9},
                    {56,8},
                    {15,5},
                    {80,10},
                    {100,10},
                    {56,7},
                    {64,8},
                    {70,10},
                    {84,12},
                    {90,10},
                    {100,50}
            };

    /**
     * Quotients here run from 5 to 19, for example {343,49} gives 7 and {361,19} gives 19.
     */
    public int[][] hardPairs =
            new int[][]{
                    {104,8},
                    {81,9},
                    {196,14},
                    {225,15},
                    {300,20},
                    {225,25},
                    {125,25},
                    {169,13},
                    {289,17},
                    {243,27},
                    {343,49},
                    {289,17},
                    {361,19}
            };

    // UI
    public AdsController adsController;
    public ImageButton soundToggle;
    public ImageButton backButton;
    public ImageButton tooltip;
    public Label debugLabel;
    public Sideboard sideboard;
    public boolean darkMode;
    /**
     * Flipped by soundToggle on each release.
     */
    public boolean soundOn;
    public boolean disposed;
    public boolean showDebugLabel;
    public InputAdapter keyListener;

    public MainScreen game;
    public InputMultiplexer inputMultiplexer;
    /**
     * Subscription skin that fromMainActivity shows for code 8011.
     */
    public GameSettings2 store;
    public Group fxLayer;

    public Stage stage;
    public SkinStyles2 skinStyles;
    /**
     * Click sound fetched in create. Every listener null-checks it before playing.
     */
    public Sound soundPlayer;
    public AdsController platformSupport;
    public BillingInterface launcher;
    /**
     * World size read once from the FitViewport in create. Every layout position below is derived
     * from these two values.
     */
    public float screenWidth;
    public float screenHeight;

    /**
     * Leaves every field unset, including the arrays the other constructor allocates. create reads
     * game and appends to those arrays, so a screen built here cannot run create.
     */
    public BalloonMathScreen() {
    }

    /**
     * Allocates the arrays create appends to and fixes the palette and deco name lists. The stage,
     * fonts and actors wait for create.
     */
    public BalloonMathScreen(AdsController platformSupport, MainScreen game) {
        this.platformSupport = platformSupport;
        this.game = game;

        fonts = new Array<BitmapFont>();
        decoListA = new Array<Image>();
        decoListB = new Array<Image>();
        balloonList = new Array<TextButton>();
        keyList = new Array<Label>();

        // light mode: background, gradient, tiles
        colorPalette = new Color[] {
            Color.valueOf("d5f2ff"),Color.valueOf("7ddaf9"),Color.valueOf("b3dbf5")
        };

        // Region names for the celebration decos, one shown per correct answer. "daisy" is listed
        // twice, so it gets two separate Image instances.
        decoNamesA = new String[] {
                "shadeEye","starSparkle","daisy","starptGreen",
                "daisy","starptPink","flower5Pink"
        };

        // Region names for the decos that pop over a wrongly chosen balloon.
        decoNamesB = new String[] {
                "heart", "highlightT","leafGreen","cloudPink","dropBlue"
        };
    }

    @Override
    public final void nudgeSideboardButton() {
        settingsButton.addAction(
                Actions.sequence(
                (Actions.delay(0.1F)),
                (Actions.moveBy(20F, 0F, 0.15F, Interpolation.smooth)),
                (Actions.delay(0.2F)),
                (Actions.moveBy(-20F, 0,0.35F, Interpolation.bounceOut))
        ));
    }

    @Override
    public final void onCommand(ImageButton button) {
        System.out.println("command: "+button.getName()+" || darkmode: "+darkMode);
        if(button.getName().equalsIgnoreCase("Darkmode")) {
            boolean dark;
            if(darkMode){
                dark = false;
                darkMode = false;
            } else {
                dark = true;
                darkMode = true;
            }
            sideboard.setDarkMode(dark);
            applyTheme(darkMode);
        }
        if(button.getName().equalsIgnoreCase("Change_Object")) {
            sideboard.changeObject();
        }
        if(button.getName().equalsIgnoreCase("Reset_Object_Position")) {
            sideboard.resetObjectPosition();
        }
    }

    /**
     * Called at the end of a balloon's tap animation, after canAnswer was cleared. It parses the
     * balloon's label, which createQuestion set from an int, and compares it with answer. On a
     * miss, the balloon is hidden, the board shakes, and answering reopens about 0.6 s later,
     * leaving the remaining balloons to choose from.
     */
    public final void checkAnswer(final TextButton b){
        int a = answer;
        int c = Integer.parseInt(b.getText().toString());
        if(a == c) {
            keyQuestion.setText(b.getText().toString());
            // Removes the previous celebration's actors before adding this one's four, so only one
            // deco shows at a time.
            answerGroup.clear();
            // Stops a shake or pulse still running from an earlier wrong tap on this question.
            balloonGroup.clearActions();

            Array<Image> decoListA = this.decoListA;
            // Shuffling and then taking first() picks a random deco each time.
            decoListA.shuffle();
            answerGroup.addActor(frameBackground);
            answerGroup.addActor(sunburst);
            answerGroup.addActor(soundToggle);
            answerGroup.addActor(decoListA.first());
            // The deco scales in over 0.3 s, stays 1.5 s, then scales back to 0, which leaves it
            // ready for reuse. After another 0.2 s ResetAfterAnswerRunnable runs, about 2.9 s
            // after the sequence starts.
            decoListA.first().addAction(Actions.sequence(
                    Actions.run(new CorrectAnswerRunnable(this)),
                    Actions.delay(0.6F),
                    (Actions.run(new DelayedScoreRunnable(2, this))),
                    Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.swingIn),
                    Actions.delay(1.5f),
                    Actions.scaleTo(0.0F, 0.0F, 0.3F, Interpolation.swingIn),
                    Actions.delay(0.2F),
                    Actions.run(new ResetAfterAnswerRunnable(this))
            ));
            // Turns 2 degrees every 0.3 s, about 6.7 degrees per second, for as long as the action
            // stays attached.
            sunburst.addAction(Actions.forever(
                    Actions.rotateBy(-2.0F, 0.3F, null)
            ));

            // Only a first answer counts: after a wrong tap countingEnabled is false, so a correct
            // tap that follows leaves leftCounter unchanged.
            if(this.countingEnabled) {
                this.scoreLabel.setText(String.valueOf(++leftCounter));
                // pack resizes the label to its new text, so the centering below uses the current
                // width, for example when the score grows from 9 to 10.
                this.scoreLabel.pack();
                // Centers the label on cloud1 and places it 12% of the cloud's height above the
                // cloud's bottom edge, the same formula create uses.
                scoreLabel.setPosition(
                        (AssetChecker2.centeredX(scoreLabel, 2.0F,
                                RolloutParameterAdapter.widthRatioPlus(cloud1, 2.0F, cloud1.getX())
                        )),
                        cloud1.getY()+(cloud1.getHeight()*0.12F)
                );
            }

        } else {
            // The previous deco is detached even if its animation has not finished.
            wrongGroup.clearChildren();
            Image deco = decoListB.get(
                    MainScreen.fontFactory.randomInt(0,
                            decoListB.size -1)
            );
            deco.setScale(0.0F);
            // Vertical position is the balloon's middle minus half the deco's height, which
            // centers the deco on the tapped balloon.
            deco.setPosition(
                    ActorAlignX.alignX(deco, 2.0F, DebugPrinter.computeButtonX(b, 2.0F, b.getX())),
                    b.getY()+(b.getHeight()/2.0F) - deco.getHeight()/2.0F
            );
            // Origin 1 is center alignment, so the scale animation grows from the deco's middle.
            deco.setOrigin(1);

            wrongGroup.addActor(deco);
            // Grows to 60% over 0.4 s, holds 1.5 s, then shrinks back to 0 so the same image can
            // be reused.
            deco.addAction(Actions.sequence(
                    Actions.scaleTo(0.6F,0.6F,0.4F, Interpolation.pow2Out),
                    Actions.delay(1.5F),
                    Actions.scaleTo(0.0F, 0.0F,0.2F, Interpolation.swing)
            ));
            MainScreen game = this.game;
            AssetManager assets = game.assets.assetManager;
            // The failed sound plays only while the asset manager has it loaded. create queues it
            // and dispose unloads it.
            if (AssetChecker
                    .isLoaded(new StringBuilder(game.getSoundDirectory()), "/failed",
                            game, assets, Sound.class))
            {
                AssetManager assets2 = game.assets.assetManager;
                Sound effect2 = AssetFactory
                        .create(new StringBuilder(game.getSoundDirectory()), "/failed",
                                game, assets2, Sound.class);
                effect2.play();
            }
            // Hidden actors receive no touches, so this balloon is out of play until
            // createQuestion makes it visible again.
            b.addAction(Actions.visible(false));
            SequenceAction spawn = Actions.sequence();
            // Builds a 0.3 s shake of 15 jumps, 0.02 s each. Each jump goes to a random offset,
            // and (nextFloat() - 0.5) * 2.6 * 2 spans -2.6 up to 2.6 on each axis.
            float spawnWidth = 2.6F, spawnHeight = 2.6F;
            for(int s=0; s<15; s++){
                Random r = MathUtils.random;
                spawn.addAction(Actions.moveTo((r.nextFloat()-.5F)*spawnWidth*2,
                        (r.nextFloat()-.5F)*spawnHeight*2, 0.02F, null));
            }
            // Returns the group to (0,0), where create puts it: balloonGroup is world-sized, so
            // its centering formula gives 0 on both axes.
            spawn.addAction(Actions.moveTo(0.0F, 0.0F, 0.02f, null) );
            balloonGroup.addAction(spawn);

            // The particle actor is white on the dark theme and magenta on the light one.
            particleActor.setColor( darkMode
                    ? Color.WHITE : Color.MAGENTA);

            // Restarts the effect at the board border, 30 units above its bottom edge.
            particleActor.effect.setPosition(
                    RolloutParameterAdapter.widthRatioPlus(boardBorder, 2, boardBorder.getX()),
                    boardBorder.getY()+30
            );
            particleActor.effect.start();

            // Pulses the board group to 95% and back over about 0.6 s in total, then records the
            // wrong answer and reopens input.
            balloonGroup.addAction(Actions.sequence(
                    Actions.scaleTo(0.95F,0.95F, 0.2F, Interpolation.smooth),
                    Actions.delay(0.1F),
                    Actions.sequence(
                            Actions.delay(0.1F),
                            Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.smooth)
                    ),
                    Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            // rightCounter rises only for the first wrong tap of a question,
                            // because clearing countingEnabled below stops both counters for the
                            // rest of it.
                            if(countingEnabled){
                                scoreLabel2.setText(String.valueOf(++rightCounter));
                                scoreLabel2.pack();
                                scoreLabel2.setPosition(
                                        (AssetChecker2.centeredX(scoreLabel2, 2.0F,
                                                RolloutParameterAdapter.widthRatioPlus(cloud2, 2.0F, cloud2.getX())
                                        )),
                                        cloud2.getY()+(cloud2.getHeight()*0.12F)
                                );
                            }

                        countingEnabled = false;
                        // Reopened only after the pulse, so taps made during the shake are
                        // ignored.
                        canAnswer = true;
                        }
                    })
            )    );
            System.out.println("wrong");
        }

        System.out.println(balloonList.size +" << arrayOptions.size");
    }

    @Override
    public final void create() {
        MainScreen game = this.game;
        Integer.parseInt(game.settings.uiLanguage);
        // Any stored value other than "0" starts the screen in dark mode; exitToMenu writes "1"
        // or "0".
        boolean darkmode = !game.settings.darkModeSetting.equalsIgnoreCase("0");

        this.darkMode = darkmode ;
        // Assets are queued only if absent, then loaded synchronously by finishLoading, so the
        // code below can fetch them at once.
        if (!game.assets.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
            game.assets.assetManager.load("skin/math.pack", TextureAtlas.class);
        }
        loadSoundIfMissing(game, "/yay");
        loadSoundIfMissing(game, "/shuffle");
        loadSoundIfMissing(game, "/popMath");
        loadSoundIfMissing(game, "/failed");
        game.assets.assetManager.finishLoading();

        // Any value other than "0" shows the debug label, which update then fills each frame.
        showDebugLabel = !game.settings.showConsole.equalsIgnoreCase("0");
        Integer.parseInt(game.settings.uiLanguage);

        skinStyles = new SkinStyles2(game);
        // FitViewport keeps the design size as the world size and letterboxes other aspect ratios,
        // so screenWidth and screenHeight equal the design dimensions.
        stage = new Stage(
                new FitViewport(MainScreen.designWidth, MainScreen.designHeight)
        );

        game.assets.assetManager.finishLoading();
        screenWidth = stage.getViewport().getWorldWidth();
        screenHeight = stage.getViewport().getWorldHeight();

        // Placed 20 units left of the right edge, so only its leftmost 20 units fall inside the
        // world until slideSideboard moves it.
        sideboard = new Sideboard(game,(int)screenWidth-80, this);
        sideboard.setX(screenWidth - 20.0F);
        sideboard.reset();

        // These names must match the strings onCommand compares against.
        sideboard.addButton("Darkmode", true);
        sideboard.addButton("Change_Object", false);
        sideboard.addButton("Reset_Object_Position", false);
        sideboard.setDarkMode(darkMode);
        this.blankBackground = new Image(skinStyles.blank);
        Effects.tintWithRgba(0.0F, 0.0F, 0.0F, 0.0F, this.blankBackground);
        blankBackground.setSize(0.0F, 0.0F);

        // Full-world backdrop, added to the stage first so it is drawn beneath everything.
        // applyTheme recolors it.
        whiteBackground = new Image(game.skin.getRegion("boxWhite"));
        whiteBackground.setColor(Color.valueOf("d4f1ff"));
        whiteBackground.setSize(stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight());
        whiteBackground.setPosition(0.0F, 0.0F);

        landscapeBar = new Image(MainScreen.atlas.getPatch("landMultiPurpose"));
        landscapeBar.setColor(Color.valueOf("89d9fe"));
        landscapeBar.setSize(stage.getViewport().getWorldWidth(), 64);
        landscapeBar.setPosition(0.0F, 0.0F);

        Image buoy = new Image(MainScreen.atlas.getRegion("boat"));
        buoy.setPosition(0.0F, landscapeBar.getY()+landscapeBar.getHeight()-10);
        buoy.addAction(Actions.forever(
                Actions.sequence(
                        Actions.moveTo(screenWidth+100,buoy.getY(), 200.0F, null),
                        Actions.moveTo(-500F, buoy.getY())
                )
        ));

        Image palmTree = new Image(MainScreen.atlas.getRegion("islandPalmTree"));
        palmTree.setPosition(
                ActorAlignY.computeRightX(palmTree, screenWidth, 40F)-MainScreen.getMaxScreenDimension(),
                30
        );

        Image tent = new Image(MainScreen.atlas.getRegion("tent"));
        tent.setPosition(
                (ActorAlignY.computeRightX(tent, palmTree.getX(), 20)),
                (palmTree.getY()+10)
        );

        // Added to fonts so dispose frees it through that list.
        fontHuge = MainScreen.fontFactory.createPlainFont(20, 1.0F, Color.BLACK);
        fonts.add(fontHuge);

        Label.LabelStyle scoreStyle = new Label.LabelStyle();
        scoreStyle.font = fontHuge;
        scoreLabel = new Label("0",scoreStyle);
        scoreLabel.setColor(Color.WHITE);

        // The score clouds stack at the top-left: cloud1 sits 20 units below the top edge and
        // cloud2 20 units below cloud1.
        cloud1 = new Image(MainScreen.atlas.getRegion("cloudScoreGreen"));
        cloud1.setPosition(20F,
                (screenHeight-cloud1.getHeight()-20F)
        );
        cloud1.setOrigin(1);


        // Shares scoreStyle with scoreLabel, so both use fontHuge.
        scoreLabel2 = new Label("0", scoreStyle);
        scoreLabel2.setColor(Color.WHITE);
        cloud2 = new Image(MainScreen.atlas.getRegion("cloudScoreRed"));
        cloud2.setPosition( 20F, (cloud1.getY()-cloud2.getHeight()-20F) ) ;
        cloud2.setOrigin(1);

        scoreLabel.setPosition(
                (AssetChecker2.centeredX(scoreLabel, 2.0F,
                        RolloutParameterAdapter.widthRatioPlus(cloud1, 2.0F, cloud1.getX())
                )),
                cloud1.getY()+(cloud1.getHeight()*0.12F)
        );
        scoreLabel2.setPosition(
                (AssetChecker2.centeredX(scoreLabel2, 2.0F,
                        RolloutParameterAdapter.widthRatioPlus(cloud2, 2.0F, cloud2.getX())
                )),
                cloud2.getY()+(cloud2.getHeight()*0.12F)
        );

        balloonGroup = new Group();
        balloonGroup.setSize(screenWidth, screenHeight);

        balloonGroup.setOrigin(1);

        board = new Table();
        board.setBackground(skinStyles.boardBackground(darkMode));
        // On a tablet the board takes 60% of the width and the height minus 360, otherwise 61% and
        // minus 120. A 1280×720 world on a phone, for example, gives about 781×600.
        board.setSize(
                (screenWidth) * (game.isTablet ? .6F: .61F)
                ,(screenHeight- (game.isTablet ? 360F : 120F))
        );
        // The y of 40 is replaced by setY below, which centers the board vertically: (720 - 600) /
        // 2 = 60 in that example.
        board.setPosition((screenWidth/2)-(board.getWidth()/2), 40.0F);
        board.setOrigin(1);
        board.setY((screenHeight/2)-(board.getHeight()/2));


        // 20 units smaller than the board, 10 above its bottom and centered on it horizontally,
        // forming an inset panel behind the keypad.
        boardBorder = new Image(game.skin.getRegion("boxWhite"));
        boardBorder.setColor(Color.valueOf("119639"));
        boardBorder.setSize(board.getWidth()-20, board.getHeight()-20);
        boardBorder.setPosition(
                (ActorAlignX.alignX(boardBorder, 2, board.getX()+(board.getWidth()/2))),
                board.getY()+10);

        // An aspect ratio of 1.8 or less gets size 60 and wider screens 80. For example, 1280/720
        // ≈ 1.78 gives 60, and 2340/1080 ≈ 2.17 gives 80.
        fontLarge = MainScreen.fontFactory.createFont(
                screenWidth/screenHeight <= 1.8F
                        ? 60 : 80,"ttf/MilkyNice.ttf"
        );

        gridBackground = new Group();
        gradientBackground = new Image(game.skin.getDrawable("gradationBG"));
        gradientBackground.setColor(Color.valueOf("00acff"));
        gradientBackground.setOrigin(1);
        // 40 units larger than the world on each axis.
        gradientBackground.setSize(screenWidth+40F,screenHeight+40F);
        AlignHelper.placeAbove(gradientBackground, 2, stage.getViewport().getWorldHeight()/2F, gradientBackground,
                ActorAlignX.alignX(gradientBackground, 2,stage.getViewport().getWorldWidth()/2F));

        // For example, a 1280×720 world needs 3 cells across and 2 up.
        tilesX = (int)Math.ceil(screenWidth / 480F);
        tilesY = (int)Math.ceil(screenHeight / 480F);

        particles = new ParticleEffect();
        // The second handle is the directory the effect's images load from, here the root of the
        // internal files.
        particles.load(
                Gdx.files.getFileHandle("particleffects/learningcolors/whiteboardDirt.pe", FileType.Internal),
                Gdx.files.getFileHandle("", FileType.Internal)
        );

        particleActor = new ParticleActor(particles, (int)board.getX(), (int)board.getY() );
        particleActor.setOrigin(1);

        // Pink full-screen panel behind the celebration. It reaches the stage only when
        // checkAnswer adds it to answerGroup.
        frameBackground = new Image(game.skin.getRegion("boxWhite"));
        Effects.tintWithHex(MainScreen.fontFactory, "ffdfd9", 1.0F,
                this.frameBackground
        );

        frameBackground.setSize(screenWidth+40F,screenHeight+40F);
        frameBackground.setPosition(
                ActorAlignX.alignX(frameBackground, 2, screenWidth/2F),
                (screenHeight /2F) - (frameBackground.getHeight()/2F)
        );

        sunburst = new Image(game.skin.getRegion("sunburstGradationIn"));

        AlignHelper.placeAbove(sunburst, 2, screenHeight/2F, sunburst,
                ActorAlignX.alignX(sunburst, 2,screenWidth/2F));
        sunburst.setOrigin(1);
        Effects.tintWithHex(MainScreen.fontFactory, "ffbaad", 1.0F,
                this.sunburst
        );

        // Each deco starts at scale 0, which makes it invisible, with a center origin so
        // checkAnswer's scaleTo grows it from the middle. peek() is the image just added.
        for(int d=0; d<decoNamesA.length; d++){
            decoListA.add( new Image(skinStyles.atlas.getRegion(decoNamesA[d]) ) );
            AlignHelper.placeAbove(decoListA.peek(), 2, screenHeight / 2F, decoListA.peek(),
                    ActorAlignX.alignX(decoListA.peek(), 2, screenWidth / 2F));
            decoListA.peek().setOrigin(1);
            decoListA.peek().setScale(0.0F);
        }

        answerGroup = new Group();

        for(int d=0; d<decoNamesB.length; d++){
            decoListB.add( new Image(skinStyles.atlas.getRegion(decoNamesB[d]) ) );
            AlignHelper.placeAbove(decoListB.peek(), 2, screenHeight / 2F, decoListB.peek(),
                    ActorAlignX.alignX(decoListA.peek(), 2, screenWidth / 2F));
            decoListB.peek().setOrigin(1);
            decoListB.peek().setScale(0.0F);
        }

        wrongGroup = new Group();

        // Runs after every actor applyTheme recolors has been created. backButton and
        // settingsButton do not exist yet, and applyTheme's null checks allow for that.
        sideboard.setDarkMode(darkMode);
        applyTheme(darkMode);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = fontLarge;
        style.fontColor = Color.WHITE;
        keyOne = new Label("1", style);
        keyTwo = new Label("2", style);
        keyThree = new Label(keyThreeText, style);
        keyEquals = new Label("=", style);
        keyQuestion = new Label("?", style);
        keyList.add(keyOne);
        keyList.add(keyTwo);
        keyList.add(keyThree);
        keyList.add(keyEquals);
        keyList.add(keyQuestion);

        // Sized like boardBorder and centered on the board. The Table centers its single row of
        // keys, so keyThree sits between numerator and denominator.
        keypad = new Table();

        keypad.setSize(boardBorder.getWidth(), boardBorder.getHeight() );
        keypad.setPosition(
                ActorAlignX.alignX(boardBorder, 2, board.getX()+(board.getWidth()/2)),
                board.getY()+(board.getHeight()/2)-(keypad.getHeight()/2)
        );

        keypad.add(keyOne).pad(6);
        keypad.add(keyThree).pad(6);
        keypad.add(keyTwo).pad(6);
        keypad.add(keyEquals).pad(6);
        keypad.add(keyQuestion).pad(6);

        balloonGroup.setOrigin(1);
        // Add order is draw order inside the group: particles lowest, then the border, the board,
        // and the keypad on top.
        balloonGroup.addActor(particleActor);

        balloonGroup.addActor(boardBorder);
        balloonGroup.addActor(board);
        balloonGroup.addActor(keypad);

        balloonGroup.setSize(screenWidth,screenHeight);
        // Centering a world-sized group puts it at (0,0), the spot checkAnswer's shake returns it
        // to.
        balloonGroup.setPosition(
                ( (screenWidth/2)-(balloonGroup.getWidth()/2) ),
                screenHeight/2-(balloonGroup.getHeight()/2)
        );
        System.out.println("sdds: "+balloonGroup.getWidth());

        fontSmall = TextHelper.createFont(40,"ttf/Tondu_Beta.ttf");

        TextButton.TextButtonStyle balloonStyle1 = new TextButton.TextButtonStyle();
        balloonStyle1.font =  fontSmall;
        balloonStyle1.up  = skinStyles.atlas.getDrawable("balloonPink");

        // Transform must be enabled for the rotation and scale actions to render.
        balloon1 = new TextButton("1", balloonStyle1);
        balloon1.rotateBy(5);
        balloon1.setTransform(true);
        // Acts on release, and only while canAnswer is set. Clearing canAnswer first stops a
        // second tap, on this or another balloon, from running checkAnswer again before the first
        // finishes. This balloon waits an extra 0.4 s after its bounce before checking, while the
        // other two check right after theirs.
        balloon1.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if(!balloon1.isDisabled() && canAnswer) {
                    canAnswer = false;
                    Sound sound = soundPlayer;
                    if(sound !=null) {sound.play();}
                    balloon1.setOrigin(1);
                    balloon1.addAction(Actions.sequence(
                            (Actions.scaleTo(0.95F, 0.95F)),
                            (Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.bounceOut)),
                            (Actions.delay(0.4F)),
                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    checkAnswer(balloon1);
                                }
                            })
                    ));
                }
            }
        });

        TextButton.TextButtonStyle balloonStyle2 = new TextButton.TextButtonStyle();
        balloonStyle2.font =  fontSmall;
        balloonStyle2.up  = skinStyles.atlas.getDrawable("balloonBlue");
        balloon2 = new TextButton("2", balloonStyle2);
        balloon2.rotateBy(5);
        balloon2.setTransform(true);
        // Same flow as balloon1's listener without the extra delay, about 0.4 s from release to
        // checkAnswer.
        balloon2.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if(!balloon2.isDisabled() && canAnswer) {
                    canAnswer = false;
                    Sound sound = soundPlayer;
                    if(sound !=null) {sound.play();}
                    balloon2.setOrigin(1);
                    balloon2.addAction(Actions.sequence(
                            (Actions.scaleTo(0.95F, 0.95F)),
                            (Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.bounceOut)),
                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    checkAnswer(balloon2);}

                            })
                    ));
                }
            }
        });

        TextButton.TextButtonStyle balloonStyle3 = new TextButton.TextButtonStyle();
        balloonStyle3.font =  fontSmall;
        balloonStyle3.up  = skinStyles.atlas.getDrawable("balloonYellow");
        balloon3 = new TextButton("3", balloonStyle3);
        balloon3.setTransform(true);
        // Origin 4 is bottom alignment, but each tap sets it back to center before the bounce.
        balloon3.setOrigin(4);
        balloon3.rotateBy(5);
        // Same flow as balloon2's listener.
        balloon3.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if(!balloon3.isDisabled() && canAnswer) {
                    canAnswer = false;
                    Sound sound = soundPlayer;
                    if(sound !=null) {sound.play();}
                    balloon3.setOrigin(1);
                    balloon3.addAction(Actions.sequence(
                            (Actions.scaleTo(0.95F,0.95F)),
                            (Actions.scaleTo(1.0F,1.0F,0.4F, Interpolation.bounceOut)),

                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    checkAnswer(balloon3);
                                }
                            })
                    ));
                }
            }
        });

        // Balloons start just below the bottom edge at y = -height, in a row centered on the board
        // with 20-unit gaps: balloon2 in the middle, balloon1 left and balloon3 right.
        // createQuestion floats them up from there.
        balloon2.setPosition(ActorAlignX
                .alignX(balloon2, 2,
                        board.getX()+(board.getWidth()/2)),
                -balloon2.getHeight()
        );
        balloon1.setPosition(balloon2.getX()-balloon1.getWidth()-20.0F, -balloon1.getHeight());
        balloon3.setPosition(
                balloon2.getX()+balloon2.getWidth()+20.0F,
                -balloon3.getHeight()
        );

        // Order here does not decide which balloon gets the answer, because createQuestion
        // shuffles the list.
        balloonList.add(balloon1);
        balloonList.add(balloon2);
        balloonList.add(balloon3);

        Image crescent = new Image(MainScreen.atlas.getRegion("crescent"));
        crescent.setPosition(40,(screenHeight-crescent.getHeight()-40));

        // Fetched directly, so this path must already be loaded; AssetManager.get throws if it is
        // not.
        soundPlayer = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);

        backButton = new ImageButton(skinStyles.menuStyle);
        backButton.setOrigin(1);
        backButton.setTransform(true);
        // Acts on touch down, and only while canAnswer is set, so it cannot interrupt a question
        // that is animating or being checked. canAnswer stays false afterwards, which blocks the
        // balloons during exitToMenu's fade-out.
        backButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!backButton.isDisabled() && canAnswer) {
                    canAnswer = false;
                    Sound sound = soundPlayer;
                    if(sound !=null) {sound.play();}
                    backButton.addAction(Actions.sequence(
                            Actions.scaleTo(0.85F,0.85F),
                            (Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut)),
                            Actions.run(new Runnable() {

                                @Override
                                public void run() {
                                    exitToMenu();
                                }
                            })

                    ));
                    return super.touchDown(event, x, y, pointer, button);
                } else {
                    return super.touchDown(event, x, y, pointer, button);
                }

            }
        });

        backButton.setPosition(20, 20);
        backButton.setDisabled(false);

        soundToggle = new ImageButton(skinStyles.muteStyle);

        soundToggle.setOrigin(1);
        soundToggle.setTransform(true);
        soundToggle.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if(soundOn){
                    soundOn = false;
                } else {
                    soundOn = true;
                }
            }
        });

        soundToggle.setPosition(
                screenWidth-soundToggle.getWidth()-20, 20F
        );
        soundToggle.setScale(0.0F);
        // Positioned from backButton's bounds and kept at scale 0 until the hint animation.
        // Disabled, so clicking does not toggle its checked state.
        tooltip = new ImageButton(skinStyles.tooltipStyle);
        float tooltipX = TransportContextLoader.computeRightAlignedX(
                tooltip,2, ActorAlignLeft.centerX(backButton, 2, backButton.getX()));
        float tooltipY = ComponentFactory2.computeY(backButton,2,backButton.getY());
        PositionHelper.placeCentered(tooltip, 2, tooltipY, tooltip, tooltipX);
        tooltip.setScale(0.0F);
        tooltip.setTransform(true);
        tooltip.setOrigin(1);
        // The checked state, and with it the drawable the style shows, follows whether uiLanguage
        // is "0".
        tooltip.setChecked(game.settings.uiLanguage.equalsIgnoreCase("0")?
                true
                : false
        );
        tooltip.setDisabled(true);

        settingsButton = new ImageButton(skinStyles.lightStyle);
        settingsButton.setOrigin(1);
        settingsButton.setTransform(true);
        // Opens the sideboard immediately on touch down. Unlike the back button, it does not check
        // canAnswer.
        settingsButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Sound sound = soundPlayer;
                if(sound !=null) {sound.play();}

                slideSideboard(0);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        settingsButton.setPosition(
                screenWidth - settingsButton.getWidth() - 20,
                20F
        );

        // Placed after the stage in the multiplexer and always returns false, so it never consumes
        // a key.
        keyListener = new InputAdapter() {

            @Override
            public boolean keyDown(int keycode) {
                backButton.isDisabled();
                return false;
            }
        };

        inputMultiplexer = new InputMultiplexer();

        fxLayer = new Group();
        topLayer =  new Group();
        topLayer.setPosition(0.0F, 0.0F);

        stage.addActor(whiteBackground);
        stage.addActor(gridBackground);
        stage.addActor(balloonGroup);
        stage.addActor(balloon1);
        stage.addActor(balloon2);
        stage.addActor(balloon3);
        stage.addActor(wrongGroup);
        stage.addActor(tooltip);
        stage.addActor(fxLayer);
        stage.addActor(backButton);
        stage.addActor(settingsButton);
        stage.addActor(cloud1);
        stage.addActor(scoreLabel);
        stage.addActor(cloud2);
        stage.addActor(scoreLabel2);
        stage.addActor(sideboard);
        stage.addActor(answerGroup);

        stage.addActor(game.getStoreSkin());
        stage.addActor(game.getMainSkin());
        game.getMainSkin().closeDialog();
        stage.addActor(topLayer);
        topLayer.addActor(game.getTutorialSkin());

        store = game.getSubscriptionSkin();
        stage.addActor(store);
        debugLabel = game.debugLabel;
        if(showDebugLabel){
            stage.addActor(debugLabel);
        }

        // The stage receives events first, then keyListener.
        Gdx.input.setInputProcessor(null);

        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(keyListener);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Keycode 4 is the Android back key. Catching it keeps the system from handling it.
        Gdx.input.setCatchKey(4, true);
        // update writes this text to the debug label when the label is enabled.
        sessionKey = game.buildAssetReport();

        // fadeOut(0) makes the stage transparent at once, so it appears after 1 s and fades in
        // over 1.8 s. An analytics event is logged 4 s after that.
        stage.addAction(Actions.sequence(
                Actions.fadeOut(0F),
                Actions.delay(1.0F),
                Actions.fadeIn(1.80F, Interpolation.fade),
                Actions.delay(4.0F),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        platformSupport.logEvent("GameDivision");
                    }
                })
        ));
        // Assumes launcher is an AndroidLauncher; on any other type this cast throws
        // ClassCastException.
        if (((AndroidLauncher) launcher).skuConfig.isPremium(game.platformType)) {
            platformSupport.hideBanner();
        } else {
            platformSupport.showBanner();
        }

        // Only players whose stored count is 3 or less see the tooltip hint animation.
        if(Integer.parseInt(game.settings.appOpened) <= 3) {
            // The two tracks run in parallel after 1.5 s. One raises the tooltip by the back
            // button's height plus one, then settles it 5 units down; the other pops it from 0.7
            // to full scale. LevelIntroAction runs about 16 s in.
            this.tooltip.addAction(
                    Actions.parallel(Actions.sequence(Actions.delay(1.5F),
                            (Actions.moveBy(0F, (this.backButton.getHeight() + 1), 0.5F, Interpolation.swingOut)),
                            (Actions.delay(0.25F)),
                            (Actions.moveBy(0F, -5F, 0.25F, Interpolation.swingIn))
                    ),
                    Actions.sequence(
                            Actions.delay(1.5F),
                            Actions.scaleTo(0.7F, 0.7F),
                            Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.swingOut),
                            Actions.delay(14.0F),
                            Actions.run(new LevelIntroAction(2, this))))
            );
        }
        // The sideboard slides in after 2 s, while createQuestion starts the first question.
        slideSideboard(2.0F);
        createQuestion();
    }

    // Queues a sound for loading unless it is already loaded
    private void loadSoundIfMissing(MainScreen game, String name) {
        AssetManager assets = game.assets.assetManager;
        // The path is the sound directory followed by name, for example "/yay". The load is only
        // queued, and create's finishLoading performs it.
        if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), name, game, assets, Sound.class)) {
            AssetManager assets2 = game.assets.assetManager;
            AssetLoadHelper.loadAsset(new StringBuilder(game.getSoundDirectory()), name, game, assets2, Sound.class);
        }
    }

    // Unloads a sound if it is loaded
    private void unloadSoundIfLoaded(MainScreen game, String name) {
        AssetManager assets = game.assets.assetManager;
        // dispose calls this for the same four names create loads.
        if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), name, game, assets, Sound.class)) {
            AssetManager assets2 = game.assets.assetManager;
            AlignHelper.unload(new StringBuilder(game.getSoundDirectory()), name, game, assets2);
        }
    }

    /**
     * Saves darkMode as "1" or "0" so the next create restores it, then fades the stage out over
     * 0.5 s before DelayedRunnable runs. Triggered by the back button and by fromMainActivity code
     * 8010.
     */
    public final void exitToMenu(){
        platformSupport.preload();
        game.settings.darkModeSetting = (
                darkMode ? "1" : "0"
        ); game.settings.save();
        stage.addAction(Actions.sequence(
                (Actions.fadeOut(0.5F)),
                Actions.run(new DelayedRunnable(this))
        ));
    }

    @Override
    public final void dispose() {
        particles.dispose();
        disposed = true;
        skinStyles.dispose();
        for(int f=0; f<fonts.size; f++){
            fonts.get(f).dispose();
        }
        fontLarge.dispose();
        fontSmall.dispose();

        MainScreen game = this.game;
        if (game.assets.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
            game.assets.assetManager.unload("skin/math.pack");
        }
        unloadSoundIfLoaded(game, "/yay");
        unloadSoundIfLoaded(game, "/shuffle");
        unloadSoundIfLoaded(game, "/popMath");
        unloadSoundIfLoaded(game, "/failed");
        game.assets.assetManager.finishLoading();
        stage.dispose();
    }

    /**
     * Recolors every themed actor for dark (true) or light (false) and rebuilds the star tiles
     * with fresh random picks. The board background and tile tint read the darkMode field rather
     * than the parameter. Both callers pass that field, so the two agree.
     */
    public final void applyTheme(boolean back) {

        Color[] palette = colorPalette;
        boolean darkmode = back;

        if(backButton != null) {
            backButton.setStyle(
                    skinStyles.backButtonStyle(darkmode)
            );
        }
        if(settingsButton != null) {
            settingsButton.setStyle(
                    darkmode
                    ? skinStyles.darkStyle : skinStyles.lightStyle
            );

        }

        if(darkmode) {
            whiteBackground.setColor(Color.DARK_GRAY);
            gradientBackground.setColor(Color.BLACK);
            boardBorder.setColor(Color.DARK_GRAY);
            Effects.tintWithHex(MainScreen.fontFactory,"232323",1.0F, this.sunburst);
            frameBackground.setColor(Color.BLACK);
            System.out.println("changeBackgroundPattern, darkmode: "+darkMode);

        } else {
            whiteBackground.setColor(palette[0]);
            gradientBackground.setColor(palette[1]);
            boardBorder.setColor(Color.valueOf("119639"));
            Effects.tintWithHex(MainScreen.fontFactory,"ffbaad",1.0F, this.sunburst);
            Effects.tintWithHex(MainScreen.fontFactory, "ffdfd9", 1.0F,
                    this.frameBackground
            );
            System.out.println("changeBackgroundPattern, darkmode: "+darkMode);
        }

        board.setBackground(skinStyles.boardBackground(darkMode));

        // Tiles are discarded and recreated on every call, so the star pattern changes each time
        // the theme toggles.
        gridBackground.clear();
        gridBackground.setSize(screenWidth, screenHeight);

        // The loop bounds give tilesX * tilesY rows of tilesX tiles each. For example, 3 by 2
        // cells make 6 rows of 3, 18 tiles in all, stacking up from y = 0 by each tile's own size.
        for(int y=0; y<tilesX * tilesY; y++) {

            for(int x=0; x<tilesX; x++) {
                Image spriteActor  = new Image(
                        MainScreen.atlas.getRegion(
                                tileNames[
                                        MainScreen.fontFactory.randomInt(0,
                                                tileNames.length - 1)
                                ]
                        )
                );

                if(darkMode) {
                    spriteActor.setColor(Color.valueOf("515151"));
                } else {
                    spriteActor.setColor(palette[2]);
                }

                spriteActor.setPosition(
                   +(spriteActor.getWidth()*x),
                   (spriteActor.getHeight()*y)
                );

                gridBackground.addActor(spriteActor);
            }
        }
        // Added after the tiles, so the gradient is drawn over them.
        gridBackground.addActor(gradientBackground);
    }

    /**
     * After n seconds, moves the sideboard to 70 units right of the board and y = 0 over 0.5 s.
     * create passes 2 and the settings button 0. Every call queues a new sequence, so repeated
     * taps replay the move to the same spot.
     */
    public final void slideSideboard(float n){
        System.out.println("sideboard x: "+sideboard.getWidth());
        sideboard.addAction(Actions.sequence(
                Actions.delay(n),
                Actions.moveTo((board.getX()+board.getWidth() +70), 0F,0.5F, Interpolation.swing),
                Actions.run(new SideboardSlideTask())
        ));
    }

    @Override
    public final void fromMainActivity(int i) {

        MainScreen game = this.game;
        int w = MainScreen.designWidth;

        if (i == 8014) {
            if(!game.launcher.skuConfig.isPremium(game.platformType)){
                game.launcher.billingManager.restorePurchases(true);
            }
        }

        if (i == 8010) {
            exitToMenu();
        }
        if (i == 8012) {
            game.getTutorialSkin().closeWithResult(8013);
        }
        if (i == 8011) {
            store.show(0);
        }
        if (i == 8002) {
            canAnswer = true;
        }
        if (i == 8008) {
            Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
            game.getTutorialSkin().closeWithResult(8013);
        }

        if (i == 8007) {
            if (fxLayer != null) {
                fxLayer.addAction(Actions.sequence(
                        (Actions.delay(30.0F)),
                        (Actions.run(new OverlayHideTask()))
                ));
            }
        }
        if (i == 8015) {
            // Same premium check and launcher cast as at the end of create.
            if(((AndroidLauncher) launcher).skuConfig.isPremium(game.platformType)){
                platformSupport.hideBanner();
            } else {
                platformSupport.showBanner();

            }
        }
    }

    /**
     * Clears canAnswer and the answer slot, plays the shuffle sound and makes keyOne and keyTwo
     * flicker random digits every 0.07 s. After 1.2 s the first runnable chooses the question and
     * labels the balloons. 0.3 s later the second floats the balloons up and reopens answering, so
     * input stays blocked for 1.5 s.
     */
    public final void createQuestion() {
        canAnswer = false;
        keyQuestion.setText("");

        board.addAction(Actions.sequence(
                (Actions.delay(1.2F)),
                (Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Array<TextButton> arrayOptions = balloonList;
                        System.out.println("createQuestion: level: "+level);

                        // questionCount is incremented first, so questions 8 to 20 use level 2 and
                        // question 21 onward uses level 3. Before question 8, level is not changed
                        // here, and any level other than 1 or 2 takes the hardPairs branch.
                        questionCount++;
                        // Re-arms scoring for this question; checkAnswer consumes it.
                        countingEnabled = true;
                        if (questionCount >= 8 && questionCount <= 20) {
                            level = 2;
                        } else if (questionCount > 20) {
                            level = 3;
                        }

                        int r;

                        keyQuestion.setText("?");
                        int facNum, facDen;
                        if (level == 1){
                            r = MainScreen.fontFactory.randomInt(
                                    0, easyPairs.length);
                            int[] p = easyPairs[r];

                            numerator = facNum = p[0];
                            denominator = facDen = p[1];
                            answer = facNum/facDen;
                            choice1 = MainScreen.fontFactory
                                    .randomEvenNumber(2,10, 0, answer);
                            choice2 = MainScreen.fontFactory
                                    .randomEvenNumber(2,10, choice1, answer);

                        } else if (level == 2) {
                            r = MainScreen.fontFactory.
                                    randomInt(0,
                                            mediumPairs.length);
                            int[] p = mediumPairs[r];

                            numerator = facNum = p[0];
                            denominator = facDen = p[1];

                            answer = facNum/facDen;

                            choice1 = MainScreen.fontFactory
                                    .randomEvenNumber(answer,answer+10, 0, answer);
                            choice2 = MainScreen.fontFactory
                                    .randomEvenNumber(2,60, choice1, answer);
                        } else {

                            r = MainScreen.fontFactory.
                                    randomInt(0,
                                            hardPairs.length);
                            int[] p = hardPairs[r];

                            numerator = facNum = p[0];
                            denominator = facDen = p[1];
                            answer = facNum/facDen;

                            choice1 = MainScreen.fontFactory
                                    .randomEvenNumber(40,60, 0, answer);

                            choice2 = MainScreen.fontFactory
                                    .randomEvenNumber(answer,answer+10,
                                            choice1, answer);
                        }
                        // These overwrite the flicker digits. keyTwo.clearActions below then ends
                        // the flicker, which would otherwise replace them within 0.07 s.
                        keyOne.setText(numerator);
                        keyTwo.setText(denominator);

                        // Balloon positions are fixed, so the first shuffle decides which balloon
                        // shows the answer. The second only reorders the list that the next
                        // runnable loops over.
                        arrayOptions.shuffle();
                        arrayOptions.get(0).setText(String.valueOf(answer));
                        arrayOptions.get(1).setText(String.valueOf(choice1));
                        arrayOptions.get(2).setText(String.valueOf(choice2));
                        arrayOptions.shuffle();
                        keyTwo.clearActions();

                    }
                })),
                (Actions.delay(0.3F)),
                (Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        Array<TextButton> arrayOptions = balloonList;
                        MainScreen game = BalloonMathScreen.this.game;
                        AssetManager assets = game.assets.assetManager;
                        if(!AssetChecker
                                .isLoaded(new StringBuilder(game.getSoundDirectory()), "/popMath",
                                        game, assets, Sound.class))
                        {

                        } else {
                            AssetManager assets2 = game.assets.assetManager;
                            Sound effect2 = AssetFactory
                                    .create(new StringBuilder(game.getSoundDirectory()), "/popMath",
                                            game, assets2,
                                            Sound.class);
                            effect2.play();
                        }

                        // Every balloon is made visible again, including one hidden by a wrong
                        // answer. Old sway actions are cleared first so new ones don't pile up.
                        for (int i = 0; i < arrayOptions.size; i++) {
                            arrayOptions.get(i).clearActions();
                            arrayOptions.get(i).addAction(Actions.visible(true));
                            arrayOptions.get(i).setRotation(5F);
                            // Origin 4 is bottom alignment, so the sway pivots on the balloon's
                            // bottom edge.
                            arrayOptions.get(i).setOrigin(4);
                            // Rises from its current spot to 20 below the board's bottom over
                            // randomInt(2,6)/10 seconds, so 3 gives 0.3 s. It then sways 10
                            // degrees each way, 4 s per cycle, forever.
                            arrayOptions.get(i).addAction(Actions.sequence(
                                    (Actions.moveTo(arrayOptions.get(i).getX(),
                                            board.getY()-20F,
                                            MainScreen.fontFactory.randomInt(2,6)/10F,
                                            Interpolation.pow2Out)),
                                    (Actions.forever(Actions.sequence(
                                            (Actions.rotateBy(-10F, 2F, null)),
                                            (Actions.rotateBy(10F,2F, null)))
                                    ))
                            ));
                        }
                        // Set right after the rise is queued, so a balloon can be tapped while it
                        // is still moving.
                        canAnswer = true;
                    }
                }))
        ));


        MainScreen game = this.game;
        AssetManager assets = game.assets.assetManager;
        if (!AssetChecker
                .isLoaded(new StringBuilder(game.getSoundDirectory()), "/shuffle",
                        game,  assets, Sound.class))
        {

        } else {
            AssetManager assets2 = game.assets.assetManager;
            Sound effect2 = AssetFactory
                    .create(new StringBuilder(game.getSoundDirectory()), "/shuffle",
                            game, assets2, Sound.class);
            effect2.play();
        }

        // Runs until the first runnable above clears keyTwo's actions.
        keyTwo.addAction(Actions.forever(Actions.sequence(
                Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        keyOne.setText(MainScreen
                                .fontFactory.randomNonZeroDigit());
                        keyTwo.setText(MainScreen
                                .fontFactory.randomNonZeroDigit());
                    }
                }),
                Actions.delay(0.07f)
        )));
    }

    @Override
    public final void pause() {
    }


    @Override
    public final void render() {
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() {

        game.assets.assetManager.update();
        game.assets.assetManager.finishLoading();
    }

    @Override
    public final void update() {
        particleActor.act(Gdx.graphics.getDeltaTime());
        if(showDebugLabel){
            Label label = this.debugLabel;
            StringBuilder log = new StringBuilder().append(this.sessionKey);
            DebugPrinter.printTo(game, log, label);
        }
    }
}
