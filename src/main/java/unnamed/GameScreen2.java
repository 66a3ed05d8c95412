/*
 * Runs an addition quiz screen on a libGDX Stage. create builds the board, score clouds, three
 * answer balloons, sideboard and overlays, then startRound shows a sum and floats the balloons up,
 * one carrying the answer and two carrying wrong values. A balloon tap clears canTap and calls
 * checkAnswer, which plays a reward overlay on a match; on a miss it hides the balloon, shakes the
 * board and may add a red point. answerPending is set at each round start and cleared after a
 * wrong tap, which keeps later taps in that round from scoring. Dark mode lives in darkMode, is
 * applied by applyDarkMode to backgrounds, buttons and the tiled pattern, and is saved by
 * exitToMenu.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import java.util.Random;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class GameScreen2 extends BaseScreen implements ActivityCallbacks {
   public Group gameGroup;
   public Sideboard sideBoard;
   public Label firstOperandLabel;
   public Label secondOperandLabel;
   public Label resultLabel;
   public Label equalsLabel;
   public Label questionLabel;
   public Array<Label> labelList;
   public TextButton pinkBalloon;
   public TextButton blueBalloon;
   public TextButton yellowBalloon;
   /**
    * Holds the pink, blue and yellow balloons in the order create adds them; startRound shuffles
    * it, so which colour sits at index 0 changes from round to round.
    */
   public Array<TextButton> balloonList;
   public Table answerTable;
   public BitmapFont mainFont;
   public BitmapFont balloonFont;
   public Array<Image> decorImages;
   public Array<Image> digitImages;
   public Image whiteFrame;
   public Group frontGroup;
   public Group wrongGroup;
   public Image sunburst;
   public Group patternGroup;
   /**
    * Count of background tiles across and down, set in create as ceil(world size / 480); e.g. a
    * width of 1280 gives ceil(2.67) = 3. applyDarkMode uses both counts to rebuild patternGroup.
    */
   public int tilesWide;
   public int tilesHigh;
   public Image gradientBackground;
   public BitmapFont scoreFont;
   public MainScreen game;
   /**
    * Extra fonts released in dispose; create adds scoreFont here, while mainFont and balloonFont
    * are disposed on their own.
    */
   public Array<BitmapFont> fontList;
   public Stage renderer;
   public Image cloudGreen;
   public ImageButton darkModeButton;
   public Label greenScoreLabel;
   public InputAdapter inputHandler;
   public Label redScoreLabel;
   public InputMultiplexer inputMultiplexer;
   public Image cloudRed;
   public SkinStyles2 skinLoader;
   public ImageButton soundToggleButton;
   public Sound soundPlayer;
   /**
    * Flipped on each release of soundToggleButton.
    */
   public boolean helpToggled;
   public AdsController adHandler;
   /**
    * Atlas region names for background tiles; applyDarkMode picks one at random for each tile.
    * This file reads the array but never fills it, so it must be set before create.
    */
   public String[] tileRegions;
   public BillingInterface activityContext;
   /**
    * Region names that create turns into digitImages; a miss shows one of them at random.
    */
   public String[] digitRegions;
   public float screenWidth;
   /**
    * Region names that create turns into decorImages; a correct answer shows one of them at
    * random.
    */
   public String[] decorRegions;
   public float screenHeight;
   /**
    * Current theme flag. create reads it from settings.darkModeSetting, where any value but "0"
    * means on; onCommand flips it, and exitToMenu writes it back as "1" or "0".
    */
   public boolean darkMode;
   public Label infoLabel;
   public String operatorText;
   public String infoText;
   /**
    * Light-mode palette. applyDarkMode uses index 0 for whiteBoard, 1 for gradientBackground and 2
    * for pattern tiles, so it needs at least three entries.
    */
   public Color[] colors;
   /**
    * Tap gate shared by the balloon and back-button listeners. It is cleared by a tap or a round
    * start, and set again when the balloons start rising, when a wrong answer's pulse ends, or on
    * host code 8002.
    */
   public boolean canTap;
   public Group overlayGroup;
   /**
    * Set from settings.showConsole. When it is true, create adds infoLabel to the stage and update
    * rewrites that label.
    */
   public boolean soundOn;
   public Group foregroundGroup;
   public ImageButton sideboardButton;
   /**
    * Level used by startRound to pick operand ranges. It becomes 2 for rounds 10 to 20 and 3 above
    * 20; before round 10 it keeps whatever value it already holds.
    */
   public int difficulty;
   public boolean disposed;
   public int operandOne;
   public ImageButton toggleButton;
   public int operandTwo;
   public ParticleEffect particles;
   public int answer;
   public ParticleActor particleActor;
   public int wrongOne;
   public GameSettings2 adController;
   public int wrongTwo;
   public Image blankBackground;
   /**
    * Counts rounds; it is raised when each round's numbers are revealed, and it drives difficulty.
    */
   public int roundCount;
   public Image whiteBoard;
   public int greenScore;
   public Image landscape;
   public int redScore;
   public Table board;
   /**
    * True from a round's reveal until the first wrong tap, and scores change only while it holds.
    * So a miss followed by a correct tap adds no green point, and a second miss adds no red one.
    */
   public boolean answerPending;
   public Image boardFrame;

   /**
    * Rocks sideboardButton 20 units right with a swing and back with a bounce, about 0.8 s in all.
    * The two moves cancel, so the button ends where it started.
    */
   @Override
   public final void nudgeSideboardButton() {
      this.sideboardButton.addAction(Actions.sequence(Actions.delay(0.1F), Actions.moveBy(20.0F, 0.0F, 0.15F, Interpolation.swing), Actions.delay(0.2F), Actions.moveBy(-20.0F, 0.0F, 0.35F, Interpolation.bounceOut)));
   }

   /**
    * Handles sideboard buttons by name, ignoring case; the names must match those passed to
    * addButton in create. Each name has its own if, so one call runs at most one branch. Darkmode
    * flips darkMode, updates the sideboard, then restyles the screen through applyDarkMode, which
    * reads the field just set.
    */
   @Override
   public final void onCommand(ImageButton buttonID) {
      System.out.println("command: " + buttonID.getName() + " || darkmode: " + this.darkMode);
      if (buttonID.getName().equalsIgnoreCase("Darkmode")) {
         boolean enabled;
         if (this.darkMode) {
            enabled = false;
            this.darkMode = false;
         } else {
            enabled = true;
            this.darkMode = true;
         }
         this.sideBoard.setDarkMode(enabled);
         this.applyDarkMode(this.darkMode);
      }

      if (buttonID.getName().equalsIgnoreCase("Change_Object")) {
        this.sideBoard.changeObject();
      }

      if (buttonID.getName().equalsIgnoreCase("Reset_Object_Position")) {
        this.sideBoard.resetObjectPosition();
      }
   }

   /**
    * Compares the balloon's number with answer. The text goes through Integer.parseInt, so a
    * balloon must show only an integer or a NumberFormatException is thrown; startRound writes
    * integers there. A match shows the reward overlay in frontGroup and may add a green point. A
    * miss hides the balloon, pops a digit image over it, shakes and pulses gameGroup, and starts
    * the particles. When the pulse ends, it may add a red point and reopens tapping.
    */
   public final void checkAnswer(TextButton pressedButton) {
      int a = this.answer;
      int b = Integer.parseInt(pressedButton.getText().toString());
      int shakeIndex = 0;
      //If button pressed correct
      if (a == b) {
         //show the answer in place of the question mark
         this.questionLabel.setText(pressedButton.getText().toString());
         //clear all
         this.frontGroup.clear();
         // Emptying frontGroup removes the overlay of an earlier correct answer; clearing
         // gameGroup's actions stops any shake or pulse still running from a miss.
         this.gameGroup.clearActions();
         //set display sunburst and pop decor images
         Array<Image> correctDecorList = this.decorImages;
         // Shuffling makes first() a random decor image each time.
         correctDecorList.shuffle();
         // addActor order sets drawing order: whiteFrame at the back, then the sunburst, the sound
         // toggle and the decor image on top.
         this.frontGroup.addActor(this.whiteFrame);
         this.frontGroup.addActor(this.sunburst);
         this.frontGroup.addActor(this.soundToggleButton);
         this.frontGroup.addActor(correctDecorList.first());
         //do anims
         correctDecorList.first().addAction(Actions.sequence(
                 Actions.run(new ScaleUpRunnable(this)),
                 Actions.delay(0.6F),
                 Actions.run(new RewardShowTask(this)),
                 Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.swingIn),
                 Actions.delay(1.5F),
                 Actions.scaleTo(0.0F, 0.0F, 0.3F, Interpolation.pow3Out),
                 Actions.delay(0.2F),
                 Actions.run(new ActionResetRunnable(this))
         ));
         // Turns the sunburst 2 degrees every 0.3 s with no end, spinning about its centre because
         // create set its origin to 1.
         this.sunburst.addAction(Actions.forever(Actions.rotateBy(-2.0F, 0.3F, null)));

         // A point is only added while the round is still unanswered; see answerPending.
         if (this.answerPending) {
            int score = ++this.greenScore;
            this.greenScoreLabel.setText(String.valueOf(score));
            this.greenScoreLabel.pack();
            // The label is re-centred on its cloud after pack, because a two-digit score is wider
            // than a one-digit one. Its y sits 12% of the cloud height above the cloud's bottom.
            float centerX = CenterMath.plusHalfWidth(this.cloudGreen, 2.0F, this.cloudGreen.getX());
            this.greenScoreLabel.setPosition(LabelCenterMath.minusHalfWidth(this.greenScoreLabel, 2.0F, centerX), this.cloudGreen.getHeight() * 0.12F + this.cloudGreen.getY());
         }
      //If button pressed incorrect
      } else {
         // Removes the digit from an earlier miss, so only the newest one shows.
         this.wrongGroup.clearChildren();
         Array<Image> digitImages = this.digitImages;
         // randomBetween(0, size - 1) picks an index into digitImages.
         Image wrongDigit = digitImages.get(MainScreen.fontFactory.randomBetween(0, digitImages.size - 1));
         // The digit starts at scale 0 and is centred on the pressed balloon. With its origin at
         // the centre (1), it grows to 0.6 from its middle in 0.4 s, stays 1.5 s, then shrinks
         // away.
         wrongDigit.setScale(0.0F);
         float wrongDigitX = ActorAlignX.alignX(wrongDigit, 2.0F, ActorCenterX.of(pressedButton, 2.0F, pressedButton.getX()));
         wrongDigit.setPosition(wrongDigitX, pressedButton.getHeight() / 2.0F + pressedButton.getY() - wrongDigit.getHeight() / 2.0F);
         wrongDigit.setOrigin(1);
         this.wrongGroup.addActor(wrongDigit);
         wrongDigit.addAction(Actions.sequence(Actions.scaleTo(0.6F, 0.6F, 0.4F, Interpolation.smooth), Actions.delay(1.5F), Actions.scaleTo(0.0F, 0.0F, 0.2F, Interpolation.pow2Out)));
         MainScreen localStrongRef = this.game;
         // The failed sound is only fetched and played when AssetChecker.isLoaded reports it
         // loaded.
         if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundDirectory()),
                 "/failed", localStrongRef, localStrongRef.assets.assetManager, Sound.class)) {
            AssetFactory.create(new StringBuilder(localStrongRef.getSoundDirectory()), "/failed",
                    localStrongRef, localStrongRef.assets.assetManager, Sound.class).play();
         }
         // Hiding the balloon stops it from being tapped again this round; startRound makes every
         // balloon visible again.
         pressedButton.addAction(Actions.visible(false));
         // shake the board
         Group gshakeReceiver = this.gameGroup;
         SequenceAction gshake1 = Actions.sequence();

         // Fifteen moves of 0.02 s each to random offsets. (nextFloat - 0.5) * 2.6 * 2 lies in
         // [-2.6, 2.6); e.g. 0.75 gives 1.3. The closing moveTo returns the group to (0, 0), where
         // create placed it.
         for (; shakeIndex < 15; shakeIndex++) {
            Random random = MathUtils.random;
            gshake1.addAction(Actions.moveTo((random.nextFloat() - 0.5F) * 2.6F * 2.0F, (random.nextFloat() - 0.5F) * 2.6F * 2.0F, 0.02F, null));
         }

         gshake1.addAction(Actions.moveTo(0.0F, 0.0F, 0.02F, null));
         gshakeReceiver.addAction(gshake1);
         // Particle colour follows the theme: white when dark, magenta when light. The effect is
         // placed at the board frame's horizontal centre, 30 units above its bottom.
         this.particleActor.setColor(this.darkMode ? Color.WHITE : Color.MAGENTA);
         ParticleEffect effect = this.particleActor.effect;
         float boardFrameX = this.boardFrame.getX();
         effect.setPosition(ActorCenterX.of(this.boardFrame, 2.0F, boardFrameX), this.boardFrame.getY() + 30.0F);
         this.particleActor.effect.start();
         // The pulse shrinks the board to 0.95 in 0.2 s, waits 0.1 + 0.1 s, and grows back in 0.2
         // s. Only then, about 0.6 s after the miss, does the runnable score and set canTap, so
         // taps during the shake are ignored.
         this.gameGroup.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F, 0.2F, Interpolation.pow3), Actions.delay(0.1F), Actions.sequence(Actions.delay(0.1F), Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.swing)), Actions.run(new Runnable() {
         @Override
         public final void run() {
            if (GameScreen2.this.answerPending) {
               int score = ++GameScreen2.this.redScore;

               GameScreen2.this.redScoreLabel.setText(String.valueOf(score));
               GameScreen2.this.redScoreLabel.pack();
               float centerX = CenterMath.plusHalfWidth(GameScreen2.this.cloudRed, 2.0F, GameScreen2.this.cloudRed.getX());
               GameScreen2.this.redScoreLabel.setPosition(LabelCenterMath.minusHalfWidth(GameScreen2.this.redScoreLabel, 2.0F, centerX), GameScreen2.this.cloudRed.getHeight() * 0.12F + GameScreen2.this.cloudRed.getY());
            }

            // Cleared after the first miss whether or not a red point was added, so no later tap
            // in this round scores.
            GameScreen2.this.answerPending = false;
            // Reopens tapping on the balloons still visible.
            GameScreen2.this.canTap = true;
         }
      })));
         System.out.println("wrong");
      }

      System.out.println(this.balloonList.size + " << arrayOptions.size");
   }

   //create screen
   @Override
   public final void create() {
      // Local copies of fields. The four arrays are appended to in place below, so balloonList,
      // labelList, digitImages and decorImages must already exist.
      final BillingInterface localActivityCallbackRef = this.activityContext;
      final String[] localDigitRegions = this.digitRegions;
      final String[] localDecorRegions = this.decorRegions;
      final Array<TextButton> localBalloons = this.balloonList;
      final Array<Label> localTextLabels = this.labelList;
      final Array<Image> localDigits = this.digitImages;
      final Array<Image> localDecorImages = this.decorImages;
      final MainScreen localMainScreenRef = this.game;

      // The result is discarded, but a settings.music value that is not an integer makes create
      // throw NumberFormatException here.
      Integer.parseInt(localMainScreenRef.settings.music);
      // Any darkModeSetting other than "0" turns dark mode on.
      if (localMainScreenRef.settings.darkModeSetting.equalsIgnoreCase("0")) {
         this.darkMode = false;
      } else {
         this.darkMode = true;
      }

      // The atlas and the four sounds are queued only when not already loaded. The finishLoading
      // call below blocks until everything queued is ready.
      if (!localMainScreenRef.assets.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
         localMainScreenRef.assets.assetManager.load("skin/math.pack", TextureAtlas.class);
      }

      if (!AssetChecker.isLoaded(new StringBuilder(localMainScreenRef.getSoundDirectory()), "/yay", localMainScreenRef, localMainScreenRef.assets.assetManager, Sound.class)) {
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(localMainScreenRef.getSoundDirectory()), "/yay",
                 localMainScreenRef, localMainScreenRef.assets.assetManager, Sound.class);
      }

      if (!AssetChecker.isLoaded(new StringBuilder(localMainScreenRef.getSoundDirectory()), "/shuffle", localMainScreenRef, localMainScreenRef.assets.assetManager, Sound.class)) {
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(localMainScreenRef.getSoundDirectory()), "/shuffle",
                 localMainScreenRef, localMainScreenRef.assets.assetManager, Sound.class);
      }

      if (!AssetChecker.isLoaded(new StringBuilder(localMainScreenRef.getSoundDirectory()), "/popMath", localMainScreenRef, localMainScreenRef.assets.assetManager, Sound.class)) {
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(localMainScreenRef.getSoundDirectory()), "/popMath",
                 localMainScreenRef, localMainScreenRef.assets.assetManager, Sound.class);
      }

      if (!AssetChecker.isLoaded(new StringBuilder(localMainScreenRef.getSoundDirectory()), "/failed", localMainScreenRef, localMainScreenRef.assets.assetManager, Sound.class)) {
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(localMainScreenRef.getSoundDirectory()), "/failed",
                 localMainScreenRef, localMainScreenRef.assets.assetManager, Sound.class);
      }

      // Blocks until queued assets are loaded, so the atlas regions and sounds can be read
      // directly below.
      localMainScreenRef.assets.assetManager.finishLoading();
      // Any showConsole value other than "0" turns on the debug label.
      if (localMainScreenRef.settings.showConsole.equalsIgnoreCase("0")) {
         this.soundOn = false;
      } else {
         this.soundOn = true;
      }

      Integer.parseInt(localMainScreenRef.settings.music);
      this.skinLoader = new SkinStyles2(localMainScreenRef);
      // FitViewport keeps the design world size and letterboxes other aspect ratios, so
      // screenWidth and screenHeight are in design units, not pixels.
      this.renderer = new Stage(new FitViewport(MainScreen.designWidth, MainScreen.designHeight));
      localMainScreenRef.assets.assetManager.finishLoading();
      Viewport viewport = this.renderer.getViewport();
      this.screenWidth = viewport.getWorldWidth();
      this.screenHeight = viewport.getWorldHeight();

      // The sideboard is 80 units narrower than the world and parked at x = width - 20, which
      // leaves only a 20-unit strip inside the world until slideSideboard moves it.
      this.sideBoard = new Sideboard(localMainScreenRef, (int) this.screenWidth - 80, this);
      this.sideBoard.setX(this.screenWidth - 20.0F);
      this.sideBoard.reset();
      // These names are the strings that onCommand compares.
      this.sideBoard.addButton("Darkmode", true);
      this.sideBoard.addButton("Change_Object", false);
      this.sideBoard.addButton("Reset_Object_Position", false);
      this.sideBoard.setDarkMode(this.darkMode);

      this.blankBackground = new Image(this.skinLoader.blank);
      ColorHelper.setColor(0.0F, 0.0F, 0.0F, 0.0F, this.blankBackground);
      this.blankBackground.setSize(0.0F, 0.0F);
      // Full-world base layer; applyDarkMode recolours it.
      this.whiteBoard = new Image(localMainScreenRef.skin.getRegion("boxWhite"));
      this.whiteBoard.setColor(Color.valueOf("d4f1ff"));
      this.whiteBoard.setSize(this.renderer.getViewport().getWorldWidth(), this.renderer.getViewport().getWorldHeight());
      this.whiteBoard.setPosition(0.0F, 0.0F);
      this.landscape = new Image(MainScreen.atlas.getRegion("landMultiPurpose"));
      this.landscape.setColor(Color.valueOf("89d9fe"));
      this.landscape.setSize(this.renderer.getViewport().getWorldWidth(), 64.0F);
      this.landscape.setPosition(0.0F, 0.0F);
      Image boat = new Image(MainScreen.atlas.getRegion("boat"));
      boat.setPosition(0.0F, this.landscape.getHeight() + this.landscape.getY() - 10.0F);
      boat.addAction(Actions.forever(Actions.sequence(Actions.moveTo(this.screenWidth + 100.0F, boat.getY(), 200.0F, null), Actions.moveTo(-500.0F, boat.getY()))));
      Image palmTree = new Image(MainScreen.atlas.getRegion("islandPalmTree"));
      palmTree.setPosition(ActorMath.leftOf(palmTree, this.screenWidth, 40.0F) - MainScreen.getMaxScreenDimension(), 30.0F);
      Image tent = new Image(MainScreen.atlas.getRegion("tent"));
      tent.setPosition(EdgeMath.insetFromRight(tent, palmTree.getX(), 20.0F), palmTree.getY() + 10.0F);

      TextHelper scoreFontFactory = MainScreen.fontFactory;
      Color scoreFontColor = Color.BLACK;
      scoreFontFactory.getClass();
      // Both score labels share one style and this black font, and setColor tints them white.
      this.scoreFont = FontFactory.createColoredFont(20, 1.0F, scoreFontColor);
      this.fontList.add(this.scoreFont);
      Label.LabelStyle scoreTextField = new Label.LabelStyle();
      scoreTextField.font = this.scoreFont;
      this.greenScoreLabel = new Label("0", scoreTextField);
      Color scoreColor = Color.WHITE;
      this.greenScoreLabel.setColor(scoreColor);
      this.cloudGreen = new Image(MainScreen.atlas.getRegion("cloudScoreGreen"));
      // The green cloud sits 20 units below the top-left corner, and the red cloud 20 units under
      // the green one.
      this.cloudGreen.setPosition(20.0F, this.screenHeight - this.cloudGreen.getHeight() - 20.0F);
      this.cloudGreen.setOrigin(1);
      this.redScoreLabel = new Label("0", scoreTextField);
      this.redScoreLabel.setColor(scoreColor);
      this.cloudRed = new Image(MainScreen.atlas.getRegion("cloudScoreRed"));
      this.cloudRed.setPosition(20.0F, this.cloudGreen.getY() - this.cloudRed.getHeight() - 20.0F);
      this.cloudRed.setOrigin(1);
      // The starting score labels are centred on their clouds the same way checkAnswer re-centres
      // them after each point.
      float greenCenterX = CenterMath.plusHalfWidth(this.cloudGreen, 2.0F, this.cloudGreen.getX());
      this.greenScoreLabel.setPosition(LabelCenterMath.minusHalfWidth(this.greenScoreLabel, 2.0F, greenCenterX), this.cloudGreen.getHeight() * 0.12F + this.cloudGreen.getY());
      float redCenterX = CenterMath.plusHalfWidth(this.cloudRed, 2.0F, this.cloudRed.getX());
      this.redScoreLabel.setPosition(LabelCenterMath.minusHalfWidth(this.redScoreLabel, 2.0F, redCenterX), this.cloudRed.getHeight() * 0.12F + this.cloudRed.getY());
      this.gameGroup = new Group();
      this.gameGroup.setSize(this.screenWidth, this.screenHeight);
      this.gameGroup.setOrigin(1);
      this.board = new Table();
      this.board.setBackground(this.skinLoader.boardBackground(this.darkMode));
      boolean tablet = localMainScreenRef.isTablet;
      // The board takes 60% of the width on tablets and 61% otherwise, and the height minus 360 or
      // 120; e.g. a world 720 high on a phone gives 600. setY below overrides the y of 40 to
      // centre it vertically.
      this.board.setSize(this.screenWidth * (tablet ? 0.6F : 0.61F), this.screenHeight - (tablet ? 360.0F : 120.0F));
      this.board.setPosition(this.screenWidth / 2.0F - this.board.getWidth() / 2.0F, 40.0F);
      this.board.setOrigin(1);
      this.board.setY(this.screenHeight / 2.0F - this.board.getHeight() / 2.0F);
      // The frame is 20 units smaller than the board each way, centred horizontally and 10 units
      // above the board's bottom, which leaves a 10-unit border all round.
      this.boardFrame = new Image(localMainScreenRef.skin.getRegion("boxWhite"));
      this.boardFrame.setColor(Color.valueOf("119639"));
      this.boardFrame.setSize(this.board.getWidth() - 20.0F, this.board.getHeight() - 20.0F);
      float boardCenterX = this.board.getWidth() / 2.0F + this.board.getX();
      this.boardFrame.setPosition(ActorAlignX.alignX(this.boardFrame, 2.0F, boardCenterX), this.board.getY() + 10.0F);
      TextHelper mainFontFactory = MainScreen.fontFactory;
      // Wider worlds get the larger font. A width-to-height ratio up to 1.8 gives 60, e.g.
      // 1280/720 ≈ 1.78; anything wider gives 80.
      int mainFontSize = this.screenWidth / this.screenHeight <= 1.8F ? 60 : 80;
      mainFontFactory.getClass();
      this.mainFont = FontFactory.createFont(mainFontSize, "ttf/MilkyNice.ttf");

      // Decor image section Start
      this.patternGroup = new Group();
      this.gradientBackground = new Image(localMainScreenRef.skin.getDrawable("gradationBG"));
      this.gradientBackground.setColor(Color.valueOf("00acff"));
      this.gradientBackground.setOrigin(1);
      // The gradient is 40 units larger than the world and centred, so it overhangs each edge by
      // 20.
      this.gradientBackground.setSize(this.screenWidth + 40.0F, this.screenHeight + 40.0F);
      Image gradient = this.gradientBackground;
      float gradientX = ActorAlignX.alignX(gradient, 2.0F, this.renderer.getViewport().getWorldWidth() / 2.0F);
      float gradientCenterY = this.renderer.getViewport().getWorldHeight() / 2.0F;
      ActorMath.alignTo(this.gradientBackground, 2.0F, gradientCenterY, gradient, gradientX);
      this.tilesWide = (int) Math.ceil(this.screenWidth / 480.0F);
      this.tilesHigh = (int) Math.ceil(this.screenHeight / 480.0F);

      // The effect file is read as an internal file, with its images looked up from the root
      // folder. The actor starts at the board's corner, and checkAnswer moves the effect before
      // each start.
      this.particles = new ParticleEffect();
      Files.FileType fileType = Files.FileType.Internal;
      FileHandle particleFile = Gdx.files.getFileHandle("particleffects/learningcolors/whiteboardDirt.pe", fileType);
      this.particles.load(particleFile, Gdx.files.getFileHandle("", fileType));
      this.particleActor = new ParticleActor(this.particles, (int) this.board.getX(), (int) this.board.getY());
      this.particleActor.setOrigin(1);
      this.whiteFrame = new Image(localMainScreenRef.skin.getRegion("boxWhite"));
      ColorHelper.setHexColor(MainScreen.fontFactory, "ffdfd9", 1.0F, this.whiteFrame);
      // Full-screen backdrop for the reward overlay, also 40 units oversize and centred.
      this.whiteFrame.setSize(this.screenWidth + 40.0F, this.screenHeight + 40.0F);
      this.whiteFrame.setPosition(ActorAlignX.alignX(this.whiteFrame, 2.0F, this.screenWidth / 2.0F), this.screenHeight / 2.0F - this.whiteFrame.getHeight() / 2.0F);
      Image sunburstImage = new Image(localMainScreenRef.skin.getRegion("sunburstGradationIn"));
      this.sunburst = sunburstImage;
      float sunburstX = ActorAlignX.alignX(sunburstImage, 2.0F, this.screenWidth / 2.0F);
      float sunburstCenterY = this.screenHeight / 2.0F;
      ActorMath.alignTo(this.sunburst, 2.0F, sunburstCenterY, sunburstImage, sunburstX);
      this.sunburst.setOrigin(1);
      ColorHelper.setHexColor(MainScreen.fontFactory, "ffbaad", 1.0F, this.sunburst);

      // Each decor region becomes an Image centred in the world, with its origin at the centre and
      // scale 0, so it stays invisible until the reward sequence scales it up.
      for (int decorIndex = 0; decorIndex < localDecorRegions.length; decorIndex++) {
         localDecorImages.add(new Image(this.skinLoader.atlas.getRegion(localDecorRegions[decorIndex])));
         Image decor = localDecorImages.peek();
         float decorX = ActorAlignX.alignX(localDecorImages.peek(), 2.0F, this.screenWidth / 2.0F);
         float decorCenterY = this.screenHeight / 2.0F;
         ActorMath.alignTo(localDecorImages.peek(), 2.0F, decorCenterY, decor, decorX);
         localDecorImages.peek().setOrigin(1);
         localDecorImages.peek().setScale(0.0F);
      }

      this.frontGroup = new Group();

      // Digit images are built the same way at scale 0; checkAnswer moves the chosen one over the
      // pressed balloon before growing it.
      for (int digitIndex = 0; digitIndex < localDigitRegions.length; digitIndex++) {
         localDigits.add(new Image(this.skinLoader.atlas.getRegion(localDigitRegions[digitIndex])));
         Image digit = localDigits.peek();
         float digitX = ActorAlignX.alignX(localDecorImages.peek(), 2.0F, this.screenWidth / 2.0F);
         float digitCenterY = this.screenHeight / 2.0F;
         ActorMath.alignTo(localDigits.peek(), 2.0F, digitCenterY, digit, digitX);
         localDigits.peek().setOrigin(1);
         localDigits.peek().setScale(0.0F);
      }

      this.wrongGroup = new Group();

      // Decor image section end
      this.sideBoard.setDarkMode(this.darkMode);
      // Must run after the frame, sunburst, gradient, board and patternGroup exist, because it
      // recolours them. darkModeButton and sideboardButton are still null here, which
      // applyDarkMode allows for.
      this.applyDarkMode(this.darkMode);

      // Labels
      Label.LabelStyle screenTextField = new Label.LabelStyle();
      // All five labels share the main font in white; resultLabel shows operatorText between the
      // operands.
      screenTextField.font = this.mainFont;
      screenTextField.fontColor = Color.WHITE;
      this.firstOperandLabel = new Label("1", screenTextField);
      this.secondOperandLabel = new Label("2", screenTextField);
      this.resultLabel = new Label(this.operatorText, screenTextField);
      this.equalsLabel = new Label("=", screenTextField);
      this.questionLabel = new Label("?", screenTextField);
      localTextLabels.add(this.firstOperandLabel);
      localTextLabels.add(this.secondOperandLabel);
      localTextLabels.add(this.resultLabel);
      localTextLabels.add(this.equalsLabel);
      localTextLabels.add(this.questionLabel);
      this.answerTable = new Table();
      // The table matches the frame's size and is centred on the board. Its cells, added left to
      // right, read first operand, operator, second operand, "=", "?".
      this.answerTable.setSize(this.boardFrame.getWidth(), this.boardFrame.getHeight());
      float tableCenterX = this.board.getWidth() / 2.0F + this.board.getX();
      float tableX = ActorAlignX.alignX(this.boardFrame, 2.0F, tableCenterX);
      this.answerTable.setPosition(tableX, this.board.getHeight() / 2.0F + this.board.getY() - this.answerTable.getHeight() / 2.0F);
      this.answerTable.add(this.firstOperandLabel).pad(6.0F);
      this.answerTable.add(this.resultLabel).pad(6.0F);
      this.answerTable.add(this.secondOperandLabel).pad(6.0F);
      this.answerTable.add(this.equalsLabel).pad(6.0F);
      this.answerTable.add(this.questionLabel).pad(6.0F);
      this.gameGroup.setOrigin(1);
      // Children draw in the order added: particles behind the frame, then the board, then the
      // sums.
      this.gameGroup.addActor(this.particleActor);
      this.gameGroup.addActor(this.boardFrame);
      this.gameGroup.addActor(this.board);
      this.gameGroup.addActor(this.answerTable);
      this.gameGroup.setSize(this.screenWidth, this.screenHeight);
      // The group is as large as the world, so this centring puts it at (0, 0), the point the
      // shake returns to.
      this.gameGroup.setPosition(this.screenWidth / 2.0F - this.gameGroup.getWidth() / 2.0F, this.screenHeight / 2.0F - this.gameGroup.getHeight() / 2.0F);

      System.out.println("sdds: " + this.gameGroup.getWidth());

      // Answer balloons
      MainScreen.fontFactory.getClass();
      // One balloon font serves all three styles.
      this.balloonFont = FontFactory.createFont(40, "ttf/Tondu_Beta.ttf");
      TextButton.TextButtonStyle balloonTextStyle1 = new TextButton.TextButtonStyle();
      balloonTextStyle1.font = this.balloonFont;
      balloonTextStyle1.up = this.skinLoader.atlas.getDrawable("balloonPink");
      this.pinkBalloon = new TextButton("1", balloonTextStyle1);
      this.pinkBalloon.rotateBy(5.0F);
      this.pinkBalloon.setTransform(true);
      // The canTap check and the immediate reset let only one balloon react until tapping reopens.
      // The pink balloon waits an extra 0.4 s after its 0.4 s bounce before checkAnswer, while
      // blue and yellow call it as soon as the bounce ends.
      this.pinkBalloon.addListener(new ClickListener() {
         @Override
         public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            if (!GameScreen2.this.pinkBalloon.isDisabled() && GameScreen2.this.canTap) {
               GameScreen2.this.canTap = false;
               Sound sound = GameScreen2.this.soundPlayer;
               if (sound != null) {
                  sound.play();
               }

               // The centre origin makes the bounce scale about the middle; startRound sets the
               // origin back to the bottom for rocking.
               GameScreen2.this.pinkBalloon.setOrigin(1);
               GameScreen2.this.pinkBalloon.addAction(Actions.sequence(
                       Actions.scaleTo(0.95F, 0.95F),
                       Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.bounceOut),
                       Actions.delay(0.4F),
                       Actions.run(new Runnable() {
                          @Override
                          public final void run() {
                             GameScreen2.this.checkAnswer(GameScreen2.this.pinkBalloon);
                          }
                       })
               ));
            }
         }
      });
      TextButton.TextButtonStyle balloonTextStyle2 = new TextButton.TextButtonStyle();
      balloonTextStyle2.font = this.balloonFont;
      balloonTextStyle2.up = this.skinLoader.atlas.getDrawable("balloonBlue");
      this.blueBalloon = new TextButton("2", balloonTextStyle2);
      this.blueBalloon.rotateBy(5.0F);
      this.blueBalloon.setTransform(true);
      this.blueBalloon.addListener(new ClickListener() {
         @Override
         public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            if (!GameScreen2.this.blueBalloon.isDisabled() && GameScreen2.this.canTap) {
               GameScreen2.this.canTap = false;
               Sound sound = GameScreen2.this.soundPlayer;
               if (sound != null) {
                  sound.play();
               }

               GameScreen2.this.blueBalloon.setOrigin(1);
               GameScreen2.this.blueBalloon.addAction(Actions.sequence(
                       Actions.scaleTo(0.95F, 0.95F),
                       Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.bounceOut),
                       Actions.run(new Runnable() {
                          @Override
                          public final void run() {
                             GameScreen2.this.checkAnswer(GameScreen2.this.blueBalloon);
                          }
                       })
               ));
            }
         }
      });
      TextButton.TextButtonStyle balloonTextStyle3 = new TextButton.TextButtonStyle();
      balloonTextStyle3.font = this.balloonFont;
      balloonTextStyle3.up = this.skinLoader.atlas.getDrawable("balloonYellow");
      this.yellowBalloon = new TextButton("3", balloonTextStyle3);
      this.yellowBalloon.setTransform(true);
      // setOrigin(4) is Align.bottom, so yellow's first 5-degree tilt pivots on its bottom edge;
      // pink and blue tilt about the default origin.
      this.yellowBalloon.setOrigin(4);
      this.yellowBalloon.rotateBy(5.0F);
      this.yellowBalloon.addListener(new ClickListener() {
         @Override
         public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            if (!GameScreen2.this.yellowBalloon.isDisabled() && GameScreen2.this.canTap) {
               GameScreen2.this.canTap = false;
               Sound sound = GameScreen2.this.soundPlayer;
               if (sound != null) {
                  sound.play();
               }

               GameScreen2.this.yellowBalloon.setOrigin(1);
               GameScreen2.this.yellowBalloon.addAction(Actions.sequence(
                       Actions.scaleTo(0.95F, 0.95F),
                       Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.bounceOut),
                       Actions.run(new Runnable() {
                          @Override
                          public final void run() {
                             GameScreen2.this.checkAnswer(GameScreen2.this.yellowBalloon);
                          }
                       })
               ));
            }
         }
      });
      float balloonCenterX = this.board.getWidth() / 2.0F + this.board.getX();
      // Blue is centred under the board, pink sits 20 units to its left and yellow 20 to its
      // right. y = -height places all three just below the world, from where startRound raises
      // them.
      this.blueBalloon.setPosition(ActorAlignX.alignX(this.blueBalloon, 2.0F, balloonCenterX), -this.blueBalloon.getHeight());
      this.pinkBalloon.setPosition(this.blueBalloon.getX() - this.pinkBalloon.getWidth() - 20.0F, -this.pinkBalloon.getHeight());
      this.yellowBalloon.setPosition(this.blueBalloon.getWidth() + this.blueBalloon.getX() + 20.0F, -this.yellowBalloon.getHeight());

      // This order only holds until the first shuffle in startRound.
      localBalloons.add(this.pinkBalloon);
      localBalloons.add(this.blueBalloon);
      localBalloons.add(this.yellowBalloon);
      Image crescent = new Image(MainScreen.atlas.getRegion("crescent"));
      crescent.setPosition(40.0F, this.screenHeight - crescent.getHeight() - 40.0F);

      // Click sound
      this.soundPlayer = localMainScreenRef.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);

      // Uses the back-button style, which applyDarkMode swaps with the theme. A tap bounces it
      // over 0.7 s and then calls exitToMenu.
      this.darkModeButton = new ImageButton(this.skinLoader.backButtonStyle(this.darkMode));
      this.darkModeButton.setOrigin(1);
      this.darkModeButton.setTransform(true);
      this.darkModeButton.addListener(new ClickListener() {
         @Override
         public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (!GameScreen2.this.darkModeButton.isDisabled() && GameScreen2.this.canTap) {
               GameScreen2.this.canTap = false;
               Sound sound = GameScreen2.this.soundPlayer;
               if (sound != null) {
                  sound.play();
               }

               GameScreen2.this.darkModeButton.addAction(Actions.sequence(
                       Actions.scaleTo(0.85F, 0.85F),
                       Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                       Actions.run(new Runnable() {
                          @Override
                          public final void run() {
                             GameScreen2.this.exitToMenu();
                          }
                       })
               ));
               // Both branches return super's touchDown result, so the listener tracks the press
               // whether or not the tap was accepted.
               return super.touchDown(event, x, y, pointer, button);
            } else {
               return super.touchDown(event, x, y, pointer, button);
            }
         }
      });
      this.darkModeButton.setPosition(20.0F, 20.0F);
      this.darkModeButton.setDisabled(false);
      // Starts at scale 0 in the bottom-right corner. checkAnswer puts it into frontGroup with the
      // reward overlay, and each release flips helpToggled.
      this.soundToggleButton = new ImageButton(this.skinLoader.muteStyle);
      this.soundToggleButton.setOrigin(1);
      this.soundToggleButton.setTransform(true);
      this.soundToggleButton.addListener(new ClickListener() {
         @Override
         public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            if (GameScreen2.this.helpToggled) {
               GameScreen2.this.helpToggled = false;
            } else {
               GameScreen2.this.helpToggled = true;
            }
         }
      });
      this.soundToggleButton.setPosition(this.screenWidth - this.soundToggleButton.getWidth() - 20.0F, 20.0F);
      this.soundToggleButton.setScale(0.0F);
      // Centred on darkModeButton and kept at scale 0 unless the hint below scales it. It is
      // checked when settings.music is "0", and disabled, so taps do not change that state.
      this.toggleButton = new ImageButton(this.skinLoader.tooltipStyle);
      float backCenterX = ActorCenterX.of(this.darkModeButton, 2.0F, this.darkModeButton.getX());
      float toggleX = ActorAlignX.alignX(this.toggleButton, 2.0F, backCenterX);
      float backCenterY = ComponentFactory2.computeY(this.darkModeButton, 2.0F, this.darkModeButton.getY());
      ActorMath.alignTo(this.toggleButton, 2.0F, backCenterY, this.toggleButton, toggleX);
      this.toggleButton.setScale(0.0F);
      this.toggleButton.setTransform(true);
      this.toggleButton.setOrigin(1);
      if (localMainScreenRef.settings.music.equalsIgnoreCase("0")) {
         this.toggleButton.setChecked(true);
      } else {
         this.toggleButton.setChecked(false);
      }

      this.toggleButton.setDisabled(true);
      this.sideboardButton = new ImageButton(this.skinLoader.lightStyle);
      this.sideboardButton.setOrigin(1);
      this.sideboardButton.setTransform(true);
      // Has no canTap check, so the sideboard can be opened during animations; slideSideboard(0)
      // starts the slide at once.
      this.sideboardButton.addListener(new ClickListener() {
         @Override
         public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            Sound sound = GameScreen2.this.soundPlayer;
            if (sound != null) {
               sound.play();
            }
            GameScreen2.this.slideSideboard(0.0F);
            return super.touchDown(event, x, y, pointer, button);
         }
      });
      this.sideboardButton.setPosition(this.screenWidth - this.sideboardButton.getWidth() - 20.0F, 20.0F);
      // Returns false, so key events are never consumed here.
      this.inputHandler = new InputAdapter() {
         @Override
         public final boolean keyDown(int keycode) {
            GameScreen2.this.darkModeButton.isDisabled();
            return false;
         }
      };
      this.inputMultiplexer = new InputMultiplexer();

      this.overlayGroup = new Group();
      this.foregroundGroup = new Group();
      this.foregroundGroup.setPosition(0.0F, 0.0F);

      // Stage draw order follows addActor order. The background, tile pattern, board, balloons,
      // miss digit, buttons, scores and sideboard come first, then frontGroup, so the reward
      // overlay covers play, and the shared dialogs, tutorial and subscription views draw above
      // that.
      this.renderer.addActor(this.whiteBoard);
      this.renderer.addActor(this.patternGroup);
      this.renderer.addActor(this.gameGroup);
      this.renderer.addActor(this.pinkBalloon);
      this.renderer.addActor(this.blueBalloon);
      this.renderer.addActor(this.yellowBalloon);
      this.renderer.addActor(this.wrongGroup);
      this.renderer.addActor(this.toggleButton);
      this.renderer.addActor(this.overlayGroup);
      this.renderer.addActor(this.darkModeButton);
      this.renderer.addActor(this.sideboardButton);
      this.renderer.addActor(this.cloudGreen);
      this.renderer.addActor(this.greenScoreLabel);
      this.renderer.addActor(this.cloudRed);
      this.renderer.addActor(this.redScoreLabel);
      this.renderer.addActor(this.sideBoard);
      this.renderer.addActor(this.frontGroup);

      this.renderer.addActor(localMainScreenRef.getStoreSkin());
      this.renderer.addActor(localMainScreenRef.getMainSkin());
      localMainScreenRef.getMainSkin().closeDialog();
      this.renderer.addActor(this.foregroundGroup);
      this.foregroundGroup.addActor(localMainScreenRef.getTutorialSkin());

      this.adController = localMainScreenRef.getSubscriptionSkin();
      this.renderer.addActor(this.adController);
      // The debug label is only put on stage when soundOn is true.
      this.infoLabel = localMainScreenRef.debugLabel;
      if (this.soundOn) {
         this.renderer.addActor(this.infoLabel);
      }

      ((AndroidLauncher) localActivityCallbackRef).skuConfig.getClass();
      // The processor is cleared, then the multiplexer gives the stage the first chance at each
      // event and inputHandler the second.
      Gdx.input.setInputProcessor(null);
      this.inputMultiplexer.addProcessor(this.renderer);
      this.inputMultiplexer.addProcessor(this.inputHandler);
      Gdx.input.setInputProcessor(this.inputMultiplexer);
      // Key code 4 is libGDX's BACK key; catching it keeps the system from handling it.
      Gdx.input.setCatchKey(4, true);

      // Snapshot of the asset report that update prefixes to the debug label.
      this.infoText = localMainScreenRef.buildAssetReport();
      // The stage turns transparent at once and fades in over 1.8 s after a 1 s wait. Four seconds
      // later it logs the "GameAddition" event through adHandler, so adHandler must be set before
      // create.
      this.renderer.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.delay(1.0F), Actions.fadeIn(1.8F, Interpolation.fade), Actions.delay(4.0F), Actions.run(new Runnable() {
         @Override
         public final void run() {
            GameScreen2.this.adHandler.logEvent("GameAddition");
         }
      })));
      // activityContext is cast to AndroidLauncher, so it must be one. The banner shows only when
      // premium is not owned.
      boolean purchased = ((AndroidLauncher) localActivityCallbackRef).skuConfig.isPremium(localMainScreenRef.platformType);
      if (purchased) {
         this.adHandler.hideBanner();
      } else {
         this.adHandler.showBanner();
      }

      // hint animation for the first launches
      if (Integer.parseInt(localMainScreenRef.settings.appOpened) <= 3) {
         // Only on the first three opens (appOpened up to 3): after 1.5 s, toggleButton jumps from
         // scale 0 to 0.7 and grows to 1 while rising by the back button's height plus 1, then
         // sinks 5. TaskRunner(1, this) runs 14 s after the growth, about 16 s in.
         Interpolation hintInterpolation = Interpolation.swingOut;
         this.toggleButton.addAction(Actions.parallel(
                 Actions.sequence(
                         Actions.delay(1.5F),
                         Actions.moveBy(0.0F, this.darkModeButton.getHeight() + 1.0F, 0.5F, hintInterpolation),
                         Actions.delay(0.25F),
                         Actions.moveBy(0.0F, -5.0F, 0.25F, Interpolation.swingIn)
                 ),
                 Actions.sequence(
                         Actions.delay(1.5F),
                         Actions.scaleTo(0.7F, 0.7F),
                         Actions.scaleTo(1.0F, 1.0F, 0.5F, hintInterpolation),
                         Actions.delay(14.0F),
                         Actions.run(new TaskRunner(1, this))
                 )
         ));
      }

      // The sideboard slides out after 2 s, and the first round starts.
      this.slideSideboard(2.0F);
      this.startRound();
   }

   //exit screen
   public final void exitToMenu() {
      // Saves darkMode into settings before the fade, so the choice outlives this screen.
      // ExitScreenRunnable runs when the 0.5 s fade ends.
      this.adHandler.preload();
      this.game.settings.darkModeSetting = this.darkMode ? "1" : "0"; this.game.settings.save();

      this.renderer.addAction(Actions.sequence(
              Actions.fadeOut(0.5F),
              Actions.run(new ExitScreenRunnable(this)
)
      ));
   }

   /**
    * Frees the particle effect, styles and fonts, then unloads the atlas and the four sounds that
    * create queued, each only if still loaded. finishLoading lets the manager finish pending work,
    * and the stage is disposed last.
    */
   @Override
   public final void dispose() {
      this.particles.dispose();
      this.disposed = true;
      this.skinLoader.dispose();

      // fontList holds scoreFont; mainFont and balloonFont are released right after.
      for (int bitmapFontIndex = 0; bitmapFontIndex < this.fontList.size; ++bitmapFontIndex) {
         this.fontList.get(bitmapFontIndex).dispose();
      }

      this.mainFont.dispose();
      this.balloonFont.dispose();

      MainScreen localStrongRef = this.game;
      if (localStrongRef.assets.assetManager.isLoaded("skin/math.pack", TextureAtlas.class)) {
         localStrongRef.assets.assetManager.unload("skin/math.pack");
      }

      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundDirectory()), "/yay", localStrongRef, localStrongRef.assets.assetManager, Sound.class)) {
         AlignHelper.unload(new StringBuilder(localStrongRef.getSoundDirectory()), "/yay", localStrongRef, localStrongRef.assets.assetManager);
      }

      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundDirectory()), "/shuffle", localStrongRef, localStrongRef.assets.assetManager, Sound.class)) {
         AlignHelper.unload(new StringBuilder(localStrongRef.getSoundDirectory()), "/shuffle", localStrongRef, localStrongRef.assets.assetManager);
      }

      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundDirectory()), "/popMath", localStrongRef, localStrongRef.assets.assetManager, Sound.class)) {
         AlignHelper.unload(new StringBuilder(localStrongRef.getSoundDirectory()), "/popMath", localStrongRef, localStrongRef.assets.assetManager);
      }

      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundDirectory()), "/failed", localStrongRef, localStrongRef.assets.assetManager, Sound.class)) {
         AlignHelper.unload(new StringBuilder(localStrongRef.getSoundDirectory()), "/failed", localStrongRef, localStrongRef.assets.assetManager);
      }

      localStrongRef.assets.assetManager.finishLoading();
      this.renderer.dispose();
   }

   /**
    * Restyles the screen for the given flag and rebuilds the tiled background. The board
    * background and tile colour read the field darkMode, not the argument, so callers set the
    * field first, as onCommand and create do. Button styles are only swapped for buttons that
    * already exist.
    */
   public final void applyDarkMode(boolean darkMode) {
      Color[] colors = this.colors;
      ImageButton backButton = this.darkModeButton;
      if (backButton != null) {
         backButton.setStyle(this.skinLoader.backButtonStyle(darkMode));
      }

      ImageButton sideboardToggle = this.sideboardButton;
      if (sideboardToggle != null) {
         SkinStyles2 styles = this.skinLoader;
         sideboardToggle.setStyle(darkMode ? styles.darkStyle : styles.lightStyle);
      }

      if (darkMode) {
         Color boardColor = Color.DARK_GRAY;
         this.whiteBoard.setColor(boardColor);
         Color backgroundColor = Color.BLACK;
         this.gradientBackground.setColor(backgroundColor);
         this.boardFrame.setColor(boardColor);
         ColorHelper.setHexColor(MainScreen.fontFactory, "232323", 1.0F, this.sunburst);
         this.whiteFrame.setColor(backgroundColor);
         PrintStream out = System.out;
         out.println("changeBackgroundPattern, darkmode: " + this.darkMode);
      } else {
         // Light mode reads colors[0] to colors[2]; see the colors field.
         this.whiteBoard.setColor(colors[0]);
         this.gradientBackground.setColor(colors[1]);
         this.boardFrame.setColor(Color.valueOf("119639"));
         ColorHelper.setHexColor(MainScreen.fontFactory, "ffbaad", 1.0F, this.sunburst);
         ColorHelper.setHexColor(MainScreen.fontFactory, "ffdfd9", 1.0F, this.whiteFrame);
         PrintStream out = System.out;
         out.println("changeBackgroundPattern, darkmode: " + this.darkMode);
      }

      // Board background follows the field, not the argument.
      this.board.setBackground(this.skinLoader.boardBackground(this.darkMode));
      // rebuild the tiled background pattern
      this.patternGroup.clear();
      // patternGroup is cleared first, so repeated calls do not pile up tiles; each call builds a
      // new random layout.
      this.patternGroup.setSize(this.screenWidth, this.screenHeight);

      // The outer index is the row and the inner one the column, so each tile lands at (column ×
      // width, row × height). E.g. tilesWide 3 and tilesHigh 2 give 6 outer passes and 18 tiles.
      for (int tileCount = 0; tileCount < this.tilesHigh * this.tilesWide; ++tileCount) {
         for (int column = 0; column < this.tilesWide; ++column) {
            this.game.getClass();
            Skin atlas = MainScreen.atlas;
            String[] tileRegions = this.tileRegions;
            // Each tile gets a random region from tileRegions.
            TextureRegion skin = atlas.getRegion(tileRegions[MainScreen.fontFactory.randomBetween(0, tileRegions.length - 1)]);
            Image tile = new Image(skin);
            if (this.darkMode) {
               tile.setColor(Color.valueOf("515151"));
            } else {
               tile.setColor(colors[2]);
            }

            tile.setPosition(tile.getWidth() * (float) column, tile.getHeight() * tileCount);
            this.patternGroup.addActor(tile);
         }
      }

      // The gradient is added after the tiles, so it draws over them inside patternGroup.
      this.patternGroup.addActor(this.gradientBackground);
   }

   //slide settings sidebar
   public final void slideSideboard(float delayTime) {
      // Moves the sideboard to 50 units past the board's right edge, at y 0, over 0.5 s after
      // delayTime, then runs HideSideboardAction.
      System.out.println("sideboard x: " + this.sideBoard.getWidth());
      this.sideBoard.addAction(Actions.sequence(
              Actions.delay(delayTime),
              Actions.moveTo(this.board.getWidth() + this.board.getX() + 50.0F, 0.0F, 0.5F, Interpolation.pow2Out),
              Actions.run(new HideSideboardAction())
      ));
   }

   /**
    * Reacts to an integer code from the host activity. Each code has its own if; as the values
    * differ, one call matches at most one branch. The branches restore purchases when not premium,
    * exit, close the tutorial skin with 8013, open the subscription view, reopen tapping, schedule
    * ShowRewardAction after 30 s, or re-check premium status to hide or show the banner.
    */
   @Override
   public final void fromMainActivity(int fromCallerActivity) {
      MainScreen localStrongRef = this.game;
      int designWidth = MainScreen.designWidth;
      if (fromCallerActivity == 8014 && !localStrongRef.launcher.skuConfig.isPremium(localStrongRef.platformType)) {
         localStrongRef.launcher.billingManager.restorePurchases(true);
      }

      if (fromCallerActivity == 8010) {
         this.exitToMenu();
      }

      if (fromCallerActivity == 8012) {
         localStrongRef.getTutorialSkin().closeWithResult(8013);
      }

      if (fromCallerActivity == 8011) {
         this.adController.open(0);
      }

      if (fromCallerActivity == 8002) {
         this.canTap = true;
      }

      if (fromCallerActivity == 8008) {
         Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
         localStrongRef.getTutorialSkin().closeWithResult(8013);
      }

      if (fromCallerActivity == 8007) {
         Group overlay = this.overlayGroup;
         // overlayGroup only exists once create has run.
         if (overlay != null) {
            overlay.addAction(Actions.sequence(Actions.delay(30.0F), Actions.run(new ShowRewardAction())));
         }
      }

      if (fromCallerActivity == 8015) {
         boolean purchased = ((AndroidLauncher) this.activityContext).skuConfig.isPremium(localStrongRef.platformType);
         if (purchased) {
            this.adHandler.hideBanner();
            // Returns after hiding, so showBanner only runs for non-premium users.
            return;
         }
         this.adHandler.showBanner();
      }
   }

   /**
    * Runs a round in timed steps on the board's actions. First it plays the shuffle sound and
    * cycles random digits in both operand labels every 0.07 s. After 1.2 s it picks operands, the
    * answer and two wrong values, fills the balloons and stops the cycling. 0.3 s later it raises
    * the balloons and reopens tapping; canTap stays false until then.
    */
   public final void startRound() {
      this.canTap = false;
      // Blank until the numbers are revealed.
      this.questionLabel.setText("");
      this.board.addAction(Actions.sequence(Actions.delay(1.2F), Actions.run(new Runnable() {
         @Override
         public final void run() {
            Array<TextButton> balloons = GameScreen2.this.balloonList;
            // E.g. the tenth round sets difficulty 2 and the twenty-first sets 3.
            int round = GameScreen2.this.roundCount + 1;
            GameScreen2.this.roundCount = round;
            GameScreen2.this.answerPending = true;
            if (round >= 10 && round <= 20) {
               GameScreen2.this.difficulty = 2;
            } else if (round > 20) {
               GameScreen2.this.difficulty = 3;
            }

            GameScreen2.this.questionLabel.setText("?");
            int difficulty = GameScreen2.this.difficulty;
            // Level 1 draws both operands with randomBetween(1, 5) and wrong values with
            // randomExcluding over 1 to 10. Level 2 uses 1 to 10 and 1 to 20, and any other level
            // 10 to 25 and 1 to 50. E.g. 3 + 4 gives answer 7.
            if (difficulty == 1) {
               GameScreen2.this.operandOne = MainScreen.fontFactory.randomBetween(1, 5);
               GameScreen2.this.operandTwo = MainScreen.fontFactory.randomBetween(1, 5);
               GameScreen2.this.answer = GameScreen2.this.operandOne + GameScreen2.this.operandTwo;
               MainScreen.fontFactory.getClass();
               // The first wrong value passes 0 alongside the answer; the second passes wrongOne
               // and the answer.
               GameScreen2.this.wrongOne = FontFactory.randomExcluding(1, 10, 0, GameScreen2.this.answer);
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongTwo = FontFactory.randomExcluding(1, 10, GameScreen2.this.wrongOne, GameScreen2.this.answer);
            } else if (difficulty == 2) {
               GameScreen2.this.operandOne = MainScreen.fontFactory.randomBetween(1, 10);
               GameScreen2.this.operandTwo = MainScreen.fontFactory.randomBetween(1, 10);
               GameScreen2.this.answer = GameScreen2.this.operandOne + GameScreen2.this.operandTwo;
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongOne = FontFactory.randomExcluding(1, 20, 0, GameScreen2.this.answer);
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongTwo = FontFactory.randomExcluding(1, 20, GameScreen2.this.wrongOne, GameScreen2.this.answer);
            } else {
               GameScreen2.this.operandOne = MainScreen.fontFactory.randomBetween(10, 25);
               GameScreen2.this.operandTwo = MainScreen.fontFactory.randomBetween(10, 25);
               GameScreen2.this.answer = GameScreen2.this.operandOne + GameScreen2.this.operandTwo;
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongOne = FontFactory.randomExcluding(1, 50, 0, GameScreen2.this.answer);
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongTwo = FontFactory.randomExcluding(1, 50, GameScreen2.this.wrongOne, GameScreen2.this.answer);
            }

            GameScreen2.this.firstOperandLabel.setText(GameScreen2.this.operandOne);
            GameScreen2.this.secondOperandLabel.setText(GameScreen2.this.operandTwo);
            // After this shuffle the answer goes to a random balloon; the balloons stay where they
            // are on screen, only their texts change.
            balloons.shuffle();
            balloons.get(0).setText(String.valueOf(GameScreen2.this.answer));
            balloons.get(1).setText(String.valueOf(GameScreen2.this.wrongOne));
            balloons.get(2).setText(String.valueOf(GameScreen2.this.wrongTwo));
            balloons.shuffle();
            // Removes the digit-cycling action, so the labels keep the operands just set.
            GameScreen2.this.secondOperandLabel.clearActions();
         }
      }), Actions.delay(0.3F), Actions.run(new Runnable() {
         @Override
         public final void run() {
            // Each balloon's actions are cleared and it is made visible again, tilted 5 degrees
            // about its bottom (origin 4). It then moves to 20 units below the board's bottom over
            // randomBetween(2, 6) / 10 s, e.g. 4 gives 0.4 s, and rocks 10 degrees back and forth
            // every 2 s forever.
            Array balloons = GameScreen2.this.balloonList;
            MainScreen localStrongRef = GameScreen2.this.game;
            if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundDirectory()),
                    "/popMath", localStrongRef, localStrongRef.assets.assetManager, Sound.class)) {
               AssetFactory.create(new StringBuilder(localStrongRef.getSoundDirectory()), "/popMath",
                       localStrongRef, localStrongRef.assets.assetManager, Sound.class).play();
            }

            // let the balloons float up onto the board
            for (int index = 0; index < balloons.size; ++index) {
               ((TextButton) balloons.get(index)).clearActions();
               ((TextButton) balloons.get(index)).addAction(Actions.visible(true));
               ((TextButton) balloons.get(index)).setRotation(5.0F);
               ((TextButton) balloons.get(index)).setOrigin(4);
               ((TextButton) balloons.get(index)).addAction(Actions.sequence(Actions.moveTo(((TextButton) balloons.get(index)).getX(), GameScreen2.this.board.getY() - 20.0F, MainScreen.fontFactory.randomBetween(2, 6) / 10.0F, Interpolation.smooth), Actions.forever(Actions.sequence(Actions.rotateBy(-10.0F, 2.0F, null), Actions.rotateBy(10.0F, 2.0F, null)))));
            }

            // Tapping reopens when the rise starts, not when it ends.
            GameScreen2.this.canTap = true;
         }
      })));
      // The shuffle sound plays at once, before the 1.2 s delay.
      MainScreen localStrongRef = this.game;
      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundDirectory()),
              "/shuffle", localStrongRef, localStrongRef.assets.assetManager, Sound.class)) {
         AssetFactory.create(new StringBuilder(localStrongRef.getSoundDirectory()), "/shuffle",
                 localStrongRef, localStrongRef.assets.assetManager, Sound.class).play();
      }

      // shuffle the operand digits until the round starts
      this.secondOperandLabel.addAction(Actions.forever(Actions.sequence(Actions.run(new Runnable() {
         @Override
         public final void run() {
            // Both labels are refilled every 0.07 s. The forever action lives on
            // secondOperandLabel so that the round runnable can stop it with clearActions.
            GameScreen2.this.firstOperandLabel.setText(MainScreen.fontFactory.randomNonZeroDigit());
            GameScreen2.this.secondOperandLabel.setText(MainScreen.fontFactory.randomNonZeroDigit());
         }
      }), Actions.delay(0.07F))));
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void render() {
      // Advances every stage action by the frame delta, then draws; the timed sequences on this
      // screen only progress through this call.
      this.renderer.act(Gdx.graphics.getDeltaTime());
      this.renderer.draw();
   }

   @Override
   public final void resize(int width, int height) {
      // The viewport recomputes the letterbox for the new window size; the world stays at the
      // design size.
      this.renderer.getViewport().update(width, height);
   }

   @Override
   public final void resume() {
      MainScreen localStrongRef = this.game;
      // update, then finishLoading, blocks until all queued assets are loaded again before play
      // continues.
      localStrongRef.assets.assetManager.update();
      localStrongRef.assets.assetManager.finishLoading();
   }

   @Override
   public final void update() {
      // Advances the particle actor by the frame delta; when soundOn is true, it writes infoText
      // and DebugPrinter's output into infoLabel.
      this.particleActor.act(Gdx.graphics.getDeltaTime());
      if (this.soundOn) {
         Label label = this.infoLabel;
         StringBuilder builder = new StringBuilder().append(this.infoText);
         DebugPrinter.printTo(this.game, builder, label);
      }
   }
}
