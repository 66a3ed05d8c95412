package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;

/**
 * Addition quiz screen. Each round shows two operands and three answer balloons, one with the sum.
 * Green counts first-try correct answers, red counts wrong ones; canTap gates all balloon taps so
 * only one answer is checked at a time.
 */
public final class GameScreen2 extends BaseScreen implements ActivityCallbacks {
   public ea0 gameGroup;
   public Sideboard sideBoard;
   public kg0 firstOperandLabel;
   public kg0 secondOperandLabel;
   public kg0 resultLabel;
   public kg0 equalsLabel;
   public kg0 questionLabel;
   public o5<kg0> labelList;
   public hi1 pinkBalloon;
   public hi1 blueBalloon;
   public hi1 yellowBalloon;
   public o5<hi1> balloonList;
   public ds0 answerTable;
   public ed mainFont;
   public ed balloonFont;
   public o5<qb0> decorImages;
   public o5<qb0> digitImages;
   public qb0 whiteFrame;
   public yr0 frontGroup;
   public yr0 wrongGroup;
   public qb0 sunburst;
   public ea0 patternGroup;
   public int tilesWide;
   public int tilesHigh;
   public qb0 gradientBackground;
   public ed scoreFont;
   public MainScreen game;
   public o5<ed> fontList;
   public fe1 renderer;
   public qb0 cloudGreen;
   public rb0 darkModeButton;
   public kg0 greenScoreLabel;
   public oc0 inputHandler;
   public kg0 redScoreLabel;
   public sc0 inputMultiplexer;
   public qb0 cloudRed;
   public SkinStyles2 skinLoader;
   public rb0 soundToggleButton;
   public ld1 soundPlayer;
   public boolean helpToggled;
   public AdsController adHandler;
   public String[] tileRegions;
   public BillingInterface activityContext;
   public String[] digitRegions;
   public float screenWidth;
   public String[] decorRegions;
   public float screenHeight;
   public boolean darkMode;
   public kg0 infoLabel;
   public String operatorText;
   public String infoText;
   public xh[] colors;
   public boolean canTap;
   public ea0 overlayGroup;
   public boolean soundOn;
   public ea0 foregroundGroup;
   public rb0 sideboardButton;
   public int difficulty;
   public boolean disposed;
   public int operandOne;
   public rb0 toggleButton;
   public int operandTwo;
   public lw0 particles;
   public int answer;
   public ParticleActor particleActor;
   public int wrongOne;
   public GameSettings2 adController;
   public int wrongTwo;
   public qb0 blankBackground;
   public int roundCount;
   public qb0 whiteBoard;
   public int greenScore;
   public qb0 landscape;
   public int redScore;
   public ds0 board;
   public boolean answerPending;
   public qb0 boardFrame;

   @Override
   public final void nudgeSideboardButton() {
      // Short nudge: waits, slides 20 right, waits, then slides 20 back, so the button ends where
      // it started.
      this.sideboardButton.addAction(k1.D(k1.f(0.1F), k1.m(20.0F, 0.0F, 0.15F, rd0.g), k1.f(0.2F), k1.m(-20.0F, 0.0F, 0.35F, rd0.u)));
   }

   @Override
   public final void handleCommand(rb0 buttonID) {
      System.out.println("command: " + buttonID.getName() + " || darkmode: " + this.darkMode);
      // Names compared ignoring case must match the names passed to addButton in create, or the
      // command is silently ignored.
      if (buttonID.getName().equalsIgnoreCase("Darkmode")) {
         boolean enabled;
         if (this.darkMode) {
            enabled = false;
            this.darkMode = false;
         } else {
            enabled = true;
            this.darkMode = true;
         }
         // The sideboard is told first, then the screen restyles itself from the flipped flag.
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
    * Called when a balloon's press animation ends; canTap is already false here. Balloon text must
    * hold a plain integer or parseInt throws.
    */
   public final void checkAnswer(hi1 pressedButton) {
      int a = this.answer;
      int b = Integer.parseInt(pressedButton.getText().toString());
      // Counter for the board shake loop in the wrong branch.
      int shakeIndex = 0;
      //If button pressed correct
      if (a == b) {
         //show the answer in place of the question mark
         this.questionLabel.f(pressedButton.getText().toString());
         //clear all
         this.frontGroup.clear();
         // Stops the shake or scale actions a previous wrong answer may still be running on the
         // board.
         this.gameGroup.clearActions();
         //set display sunburst and pop decor images
         o5<qb0> correctDecorList = this.decorImages;
         // Shuffles the decor list so first() picks a different celebration image each time.
         correctDecorList.A();
         this.frontGroup.addActor(this.whiteFrame);
         this.frontGroup.addActor(this.sunburst);
         this.frontGroup.addActor(this.soundToggleButton);
         // frontGroup sits above every other stage actor, so the frame, sunburst and image cover
         // the whole screen.
         this.frontGroup.addActor(correctDecorList.first());
         //do anims
         correctDecorList.first().addAction(k1.F(
                 k1.w(new ScaleUpRunnable(this)),
                 k1.f(0.6F),
                 k1.w(new TaskRunner(1, this)),
                 k1.y(1.0F, 1.0F, 0.3F, rd0.h),
                 k1.f(1.5F),
                 k1.y(0.0F, 0.0F, 0.3F, rd0.f),
                 k1.f(0.2F),
                 k1.w(new ActionResetRunnable(this))
         ));
         // Endless spin of the sunburst while the celebration is visible.
         this.sunburst.addAction(k1.k(k1.u(-2.0F, 0.3F, null)));

         // answerPending is cleared by the first wrong tap in a round, so green only counts
         // answers right on the first try.
         if (this.answerPending) {
            int score = ++this.greenScore;
            this.greenScoreLabel.f(String.valueOf(score));
            this.greenScoreLabel.pack();
            float centerX = CenterMath.plusHalfWidth(this.cloudGreen, 2.0F, this.cloudGreen.getX());
            // Re-packed and re-centred because the label width changes with the number of digits.
            this.greenScoreLabel.setPosition(LabelCenterMath.minusHalfWidth(this.greenScoreLabel, 2.0F, centerX), this.cloudGreen.getHeight() * 0.12F + this.cloudGreen.getY());
         }
      //If button pressed incorrect
      } else {
         // Only one wrong-answer digit is shown at a time.
         this.wrongGroup.clearChildren();
         o5<qb0> digitImages = this.digitImages;
         // Upper bound is size minus one, so randomBetween is taken as inclusive here.
         qb0 wrongDigit = digitImages.get(MainScreen.fontFactory.randomBetween(0, digitImages.r - 1));
         wrongDigit.setScale(0.0F);
         float wrongDigitX = HalfWidthOffset.minusHalfWidth(wrongDigit, 2.0F, DebugPrinter.centerX(pressedButton, 2.0F, pressedButton.getX()));
         wrongDigit.setPosition(wrongDigitX, pressedButton.getHeight() / 2.0F + pressedButton.getY() - wrongDigit.getHeight() / 2.0F);
         // Centre origin, so the scale-up grows from the middle of the balloon.
         wrongDigit.setOrigin(1);
         this.wrongGroup.addActor(wrongDigit);
         wrongDigit.addAction(k1.C(k1.y(0.6F, 0.6F, 0.4F, rd0.j), k1.f(1.5F), k1.y(0.0F, 0.0F, 0.2F, rd0.o)));
         MainScreen localStrongRef = this.game;
         if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundPath()),
                 "/failed", localStrongRef, localStrongRef.resources.manager, ld1.class)) {
            ((ld1) AssetFactory.get(new StringBuilder(localStrongRef.getSoundPath()), "/failed",
                    localStrongRef, localStrongRef.resources.manager, ld1.class)).d();
         }
         // Turns off touch for the tapped wrong balloon so it cannot be picked again this round.
         pressedButton.addAction(k1.I(false));
         // shake the board
         ea0 gshakeReceiver = this.gameGroup;
         ew0 gshake1 = k1.z();

         // Fifteen random offsets of up to ±2.6 each 0.02 s apart, about 0.3 s of shake.
         for (; shakeIndex < 15; shakeIndex++) {
            u11 random = un0.a_4;
            gshake1.a(k1.o((random.nextFloat() - 0.5F) * 2.6F * 2.0F, (random.nextFloat() - 0.5F) * 2.6F * 2.0F, 0.02F, null));
         }

         // Last step moves back to 0,0 so the board always comes to rest where it began.
         gshake1.a(k1.o(0.0F, 0.0F, 0.02F, null));
         gshakeReceiver.addAction(gshake1);
         // Dirt particles drawn in a colour that shows against the current board colour.
         this.particleActor.setColor(this.darkMode ? xh.e : xh.J);
         lw0 effect = this.particleActor.effect;
         float boardFrameX = this.boardFrame.getX();
         // Emitter centred horizontally on the board frame, 30 above its bottom edge.
         effect.u(CenterMath.plusHalfWidth(this.boardFrame, 2.0F, boardFrameX), this.boardFrame.getY() + 30.0F);
         this.particleActor.effect.v();
         // Board squashes to 95% and back; the score update runs only after the animation, so taps
         // stay blocked until then.
         this.gameGroup.addAction(k1.D(k1.y(0.95F, 0.95F, 0.2F, rd0.e), k1.f(0.1F), k1.B(k1.f(0.1F), k1.y(1.0F, 1.0F, 0.2F, rd0.g)), k1.w(new Runnable() {
         @Override
         public final void run() {
            // Only the first wrong tap of a round adds to red; later wrong taps in that round
            // don't count.
            if (GameScreen2.this.answerPending) {
               int score = ++GameScreen2.this.redScore;

               GameScreen2.this.redScoreLabel.f(String.valueOf(score));
               GameScreen2.this.redScoreLabel.pack();
               float centerX = CenterMath.plusHalfWidth(GameScreen2.this.cloudRed, 2.0F, GameScreen2.this.cloudRed.getX());
               GameScreen2.this.redScoreLabel.setPosition(LabelCenterMath.minusHalfWidth(GameScreen2.this.redScoreLabel, 2.0F, centerX), GameScreen2.this.cloudRed.getHeight() * 0.12F + GameScreen2.this.cloudRed.getY());
            }

            GameScreen2.this.answerPending = false;
            // Lets the player try another balloon; the round does not restart on a wrong answer.
            GameScreen2.this.canTap = true;
         }
      })));
         System.out.println("wrong");
      }

      System.out.println(this.balloonList.r + " << arrayOptions.size");
   }

   //create screen
   @Override
   public final void create() {
      final BillingInterface localActivityCallbackRef = this.activityContext;
      final String[] localDigitRegions = this.digitRegions;
      final String[] localDecorRegions = this.decorRegions;
      final o5<hi1> localBalloons = this.balloonList;
      final o5<kg0> localTextLabels = this.labelList;
      final o5<qb0> localDigits = this.digitImages;
      final o5<qb0> localDecorImages = this.decorImages;
      final MainScreen localMainScreenRef = this.game;

      // Result discarded; this throws NumberFormatException if the stored flag isn't numeric.
      Integer.parseInt(localMainScreenRef.prefs.soundFlag);
      if (localMainScreenRef.darkModeSetting.value.equalsIgnoreCase("0")) {
         this.darkMode = false;
      } else {
         this.darkMode = true;
      }

      // Queues the skin only if not already loaded, so a screen re-entry doesn't load it twice.
      if (!localMainScreenRef.resources.manager.C(ni1.class, "skin/math.pack")) {
         localMainScreenRef.resources.manager.E(ni1.class, "skin/math.pack");
      }

      if (!AssetChecker.isLoaded(new StringBuilder(localMainScreenRef.getSoundPath()), "/yay", localMainScreenRef, localMainScreenRef.resources.manager, ld1.class)) {
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(localMainScreenRef.getSoundPath()), "/yay",
                 localMainScreenRef, localMainScreenRef.resources.manager, ld1.class);
      }

      if (!AssetChecker.isLoaded(new StringBuilder(localMainScreenRef.getSoundPath()), "/shuffle", localMainScreenRef, localMainScreenRef.resources.manager, ld1.class)) {
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(localMainScreenRef.getSoundPath()), "/shuffle",
                 localMainScreenRef, localMainScreenRef.resources.manager, ld1.class);
      }

      if (!AssetChecker.isLoaded(new StringBuilder(localMainScreenRef.getSoundPath()), "/popMath", localMainScreenRef, localMainScreenRef.resources.manager, ld1.class)) {
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(localMainScreenRef.getSoundPath()), "/popMath",
                 localMainScreenRef, localMainScreenRef.resources.manager, ld1.class);
      }

      if (!AssetChecker.isLoaded(new StringBuilder(localMainScreenRef.getSoundPath()), "/failed", localMainScreenRef, localMainScreenRef.resources.manager, ld1.class)) {
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(localMainScreenRef.getSoundPath()), "/failed",
                 localMainScreenRef, localMainScreenRef.resources.manager, ld1.class);
      }

      // Blocks until everything queued above has loaded, so later lookups of the skin and sounds
      // succeed.
      localMainScreenRef.resources.manager.p();
      if (localMainScreenRef.prefs.debugFlag.equalsIgnoreCase("0")) {
         this.soundOn = false;
      } else {
         this.soundOn = true;
      }

      Integer.parseInt(localMainScreenRef.prefs.soundFlag);
      this.skinLoader = new SkinStyles2(localMainScreenRef);
      // Stage with a design-size viewport; every position below is in design units, not device
      // pixels.
      this.renderer = new fe1(new sf1(MainScreen.designWidth, MainScreen.designHeight));
      localMainScreenRef.resources.manager.p();
      sf1 viewport = this.renderer.r;
      this.screenWidth = viewport.b;
      this.screenHeight = viewport.c;

      // Sideboard starts 20 from the right edge, mostly off screen until slideSideboard moves it.
      this.sideBoard = new Sideboard(localMainScreenRef, (int) this.screenWidth - 80, this);
      this.sideBoard.setX(this.screenWidth - 20.0F);
      this.sideBoard.reset();
      this.sideBoard.addButton("Darkmode", true);
      this.sideBoard.addButton("Change_Object", false);
      this.sideBoard.addButton("Reset_Object_Position", false);
      this.sideBoard.setDarkMode(this.darkMode);

      this.blankBackground = new qb0(this.skinLoader.blank);
      // Fully transparent and zero sized, so it draws nothing.
      ColorHelper.setColor(0.0F, 0.0F, 0.0F, 0.0F, this.blankBackground);
      this.blankBackground.setSize(0.0F, 0.0F);
      this.whiteBoard = new qb0(localMainScreenRef.uiAtlas.v("boxWhite"));
      this.whiteBoard.setColor(xh.i("d4f1ff"));
      this.whiteBoard.setSize(this.renderer.r.b, this.renderer.r.c);
      this.whiteBoard.setPosition(0.0F, 0.0F);
      this.landscape = new qb0(MainScreen.atlas.u("landMultiPurpose"));
      this.landscape.setColor(xh.i("89d9fe"));
      this.landscape.setSize(this.renderer.r.b, 64.0F);
      this.landscape.setPosition(0.0F, 0.0F);
      qb0 boat = new qb0(MainScreen.atlas.v("boat"));
      boat.setPosition(0.0F, this.landscape.getHeight() + this.landscape.getY() - 10.0F);
      // Boat sails endlessly: across to 100 past the right edge over 200 s, then jumps back to x
      // -500.
      boat.addAction(k1.k(k1.B(k1.o(this.screenWidth + 100.0F, boat.getY(), 200.0F, null), k1.n(-500.0F, boat.getY()))));
      qb0 palmTree = new qb0(MainScreen.atlas.v("islandPalmTree"));
      palmTree.setPosition(EdgeMath.insetFromRight(palmTree, this.screenWidth, 40.0F) - MainScreen.getScreenOffset(), 30.0F);
      qb0 tent = new qb0(MainScreen.atlas.v("tent"));
      tent.setPosition(EdgeMath.insetFromRight(tent, palmTree.getX(), 20.0F), palmTree.getY() + 10.0F);

      FontFactory scoreFontFactory = MainScreen.fontFactory;
      xh scoreFontColor = xh.i;
      scoreFontFactory.getClass();
      this.scoreFont = FontFactory.createColoredFont(20, 1.0F, scoreFontColor);
      this.fontList.c(this.scoreFont);
      kg0.a scoreTextField = new kg0.a();
      scoreTextField.a = this.scoreFont;
      this.greenScoreLabel = new kg0("0", scoreTextField);
      xh scoreColor = xh.e;
      this.greenScoreLabel.setColor(scoreColor);
      this.cloudGreen = new qb0(MainScreen.atlas.v("cloudScoreGreen"));
      // Green cloud 20 from the top-left, red cloud 20 below it.
      this.cloudGreen.setPosition(20.0F, this.screenHeight - this.cloudGreen.getHeight() - 20.0F);
      this.cloudGreen.setOrigin(1);
      this.redScoreLabel = new kg0("0", scoreTextField);
      this.redScoreLabel.setColor(scoreColor);
      this.cloudRed = new qb0(MainScreen.atlas.v("cloudScoreRed"));
      this.cloudRed.setPosition(20.0F, this.cloudGreen.getY() - this.cloudRed.getHeight() - 20.0F);
      this.cloudRed.setOrigin(1);
      float greenCenterX = CenterMath.plusHalfWidth(this.cloudGreen, 2.0F, this.cloudGreen.getX());
      // Labels sit horizontally centred on their cloud at 12% of its height.
      this.greenScoreLabel.setPosition(LabelCenterMath.minusHalfWidth(this.greenScoreLabel, 2.0F, greenCenterX), this.cloudGreen.getHeight() * 0.12F + this.cloudGreen.getY());
      float redCenterX = CenterMath.plusHalfWidth(this.cloudRed, 2.0F, this.cloudRed.getX());
      this.redScoreLabel.setPosition(LabelCenterMath.minusHalfWidth(this.redScoreLabel, 2.0F, redCenterX), this.cloudRed.getHeight() * 0.12F + this.cloudRed.getY());
      this.gameGroup = new ea0();
      this.gameGroup.setSize(this.screenWidth, this.screenHeight);
      this.gameGroup.setOrigin(1);
      this.board = new ds0();
      this.board.setBackground(this.skinLoader.boardBackground(this.darkMode));
      boolean tablet = localMainScreenRef.isTablet;
      // Tablets get a board with 360 less height instead of 120.
      this.board.setSize(this.screenWidth * (tablet ? 0.6F : 0.61F), this.screenHeight - (tablet ? 360.0F : 120.0F));
      this.board.setPosition(this.screenWidth / 2.0F - this.board.getWidth() / 2.0F, 40.0F);
      this.board.setOrigin(1);
      // Overrides the Y of 40 set above, centring the board vertically.
      this.board.setY(this.screenHeight / 2.0F - this.board.getHeight() / 2.0F);
      this.boardFrame = new qb0(localMainScreenRef.uiAtlas.v("boxWhite"));
      this.boardFrame.setColor(xh.i("119639"));
      this.boardFrame.setSize(this.board.getWidth() - 20.0F, this.board.getHeight() - 20.0F);
      float boardCenterX = this.board.getWidth() / 2.0F + this.board.getX();
      this.boardFrame.setPosition(HalfWidthOffset.minusHalfWidth(this.boardFrame, 2.0F, boardCenterX), this.board.getY() + 10.0F);
      FontFactory mainFontFactory = MainScreen.fontFactory;
      // Example: 1920 by 1080 gives 1.78, so size 60; wider screens above 1.8 get 80.
      int mainFontSize = this.screenWidth / this.screenHeight <= 1.8F ? 60 : 80;
      mainFontFactory.getClass();
      this.mainFont = FontFactory.createFont(mainFontSize, "ttf/MilkyNice.ttf");

      // Decor image section Start
      this.patternGroup = new ea0();
      this.gradientBackground = new qb0(localMainScreenRef.uiAtlas.r("gradationBG"));
      this.gradientBackground.setColor(xh.i("00acff"));
      this.gradientBackground.setOrigin(1);
      // Oversized by 40 each way so a shaking or scaling screen shows no gap at the edges.
      this.gradientBackground.setSize(this.screenWidth + 40.0F, this.screenHeight + 40.0F);
      qb0 gradient = this.gradientBackground;
      float gradientX = HalfWidthOffset.minusHalfWidth(gradient, 2.0F, this.renderer.r.b / 2.0F);
      float gradientCenterY = this.renderer.r.c / 2.0F;
      AlignHelper.placeCenteredY(this.gradientBackground, 2.0F, gradientCenterY, gradient, gradientX);
      // Count of 480-unit tiles needed to cover the screen, rounded up. Example: 1280 wide gives
      // 3.
      this.tilesWide = (int) Math.ceil(this.screenWidth / 480.0F);
      this.tilesHigh = (int) Math.ceil(this.screenHeight / 480.0F);

      this.particles = new lw0();
      tz.a fileType = tz.a.Internal;
      x3 particleFile = new x3(py5.z.c, "particleffects/learningcolors/whiteboardDirt.pe", fileType);
      // The second file is the image directory for the effect.
      this.particles.r(particleFile, new x3(py5.z.c, "", fileType));
      this.particleActor = new ParticleActor(this.particles, (int) this.board.getX(), (int) this.board.getY());
      this.particleActor.setOrigin(1);
      this.whiteFrame = new qb0(localMainScreenRef.uiAtlas.v("boxWhite"));
      ColorHelper.setHexColor(MainScreen.fontFactory, "ffdfd9", 1.0F, this.whiteFrame);
      this.whiteFrame.setSize(this.screenWidth + 40.0F, this.screenHeight + 40.0F);
      this.whiteFrame.setPosition(HalfWidthOffset.minusHalfWidth(this.whiteFrame, 2.0F, this.screenWidth / 2.0F), this.screenHeight / 2.0F - this.whiteFrame.getHeight() / 2.0F);
      qb0 sunburstImage = new qb0(localMainScreenRef.uiAtlas.v("sunburstGradationIn"));
      this.sunburst = sunburstImage;
      float sunburstX = HalfWidthOffset.minusHalfWidth(sunburstImage, 2.0F, this.screenWidth / 2.0F);
      float sunburstCenterY = this.screenHeight / 2.0F;
      AlignHelper.placeCenteredY(this.sunburst, 2.0F, sunburstCenterY, sunburstImage, sunburstX);
      this.sunburst.setOrigin(1);
      ColorHelper.setHexColor(MainScreen.fontFactory, "ffbaad", 1.0F, this.sunburst);

      // Decor images start at scale 0 and centred; checkAnswer scales one up on a correct answer.
      for (int decorIndex = 0; decorIndex < localDecorRegions.length; decorIndex++) {
         localDecorImages.c(new qb0(this.skinLoader.skin.v(localDecorRegions[decorIndex])));
         qb0 decor = localDecorImages.peek();
         float decorX = HalfWidthOffset.minusHalfWidth(localDecorImages.peek(), 2.0F, this.screenWidth / 2.0F);
         float decorCenterY = this.screenHeight / 2.0F;
         AlignHelper.placeCenteredY(localDecorImages.peek(), 2.0F, decorCenterY, decor, decorX);
         localDecorImages.peek().setOrigin(1);
         localDecorImages.peek().setScale(0.0F);
      }

      this.frontGroup = new yr0();

      for (int digitIndex = 0; digitIndex < localDigitRegions.length; digitIndex++) {
         localDigits.c(new qb0(this.skinLoader.skin.v(localDigitRegions[digitIndex])));
         qb0 digit = localDigits.peek();
         // Width is read from the last decor image, not the digit, so an empty decor list breaks
         // this loop.
         float digitX = HalfWidthOffset.minusHalfWidth(localDecorImages.peek(), 2.0F, this.screenWidth / 2.0F);
         float digitCenterY = this.screenHeight / 2.0F;
         AlignHelper.placeCenteredY(localDigits.peek(), 2.0F, digitCenterY, digit, digitX);
         localDigits.peek().setOrigin(1);
         localDigits.peek().setScale(0.0F);
      }

      this.wrongGroup = new yr0();

      // Decor image section end
      this.sideBoard.setDarkMode(this.darkMode);
      // Needs colors, tileRegions, gradientBackground and the sunburst set before this call, since
      // it rebuilds the pattern with them.
      this.applyDarkMode(this.darkMode);

      // Labels
      kg0.a screenTextField = new kg0.a();
      screenTextField.a = this.mainFont;
      screenTextField.b = xh.e;
      this.firstOperandLabel = new kg0("1", screenTextField);
      this.secondOperandLabel = new kg0("2", screenTextField);
      // Middle label shows operatorText; the operands sit either side of it in the table.
      this.resultLabel = new kg0(this.operatorText, screenTextField);
      this.equalsLabel = new kg0("=", screenTextField);
      this.questionLabel = new kg0("?", screenTextField);
      localTextLabels.c(this.firstOperandLabel);
      localTextLabels.c(this.secondOperandLabel);
      localTextLabels.c(this.resultLabel);
      localTextLabels.c(this.equalsLabel);
      localTextLabels.c(this.questionLabel);
      this.answerTable = new ds0();
      this.answerTable.setSize(this.boardFrame.getWidth(), this.boardFrame.getHeight());
      float tableCenterX = this.board.getWidth() / 2.0F + this.board.getX();
      float tableX = HalfWidthOffset.minusHalfWidth(this.boardFrame, 2.0F, tableCenterX);
      this.answerTable.setPosition(tableX, this.board.getHeight() / 2.0F + this.board.getY() - this.answerTable.getHeight() / 2.0F);
      // Table order is first, operator, second, equals, question, each with a pad of 6.
      this.answerTable.add(this.firstOperandLabel).n(6.0F);
      this.answerTable.add(this.resultLabel).n(6.0F);
      this.answerTable.add(this.secondOperandLabel).n(6.0F);
      this.answerTable.add(this.equalsLabel).n(6.0F);
      this.answerTable.add(this.questionLabel).n(6.0F);
      this.gameGroup.setOrigin(1);
      this.gameGroup.addActor(this.particleActor);
      this.gameGroup.addActor(this.boardFrame);
      this.gameGroup.addActor(this.board);
      this.gameGroup.addActor(this.answerTable);
      this.gameGroup.setSize(this.screenWidth, this.screenHeight);
      this.gameGroup.setPosition(this.screenWidth / 2.0F - this.gameGroup.getWidth() / 2.0F, this.screenHeight / 2.0F - this.gameGroup.getHeight() / 2.0F);

      System.out.println("sdds: " + this.gameGroup.getWidth());

      // Answer balloons
      MainScreen.fontFactory.getClass();
      this.balloonFont = FontFactory.createFont(40, "ttf/Tondu_Beta.ttf");
      hi1.a balloonTextStyle1 = new hi1.a();
      balloonTextStyle1.f = this.balloonFont;
      balloonTextStyle1.a = this.skinLoader.skin.r("balloonPink");
      this.pinkBalloon = new hi1("1", balloonTextStyle1);
      this.pinkBalloon.rotateBy(5.0F);
      this.pinkBalloon.setTransform(true);
      this.pinkBalloon.addListener(new ah() {
         @Override
         public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            // canTap is cleared at once so a second tap cannot start another check before this one
            // ends.
            if (!GameScreen2.this.pinkBalloon.isDisabled() && GameScreen2.this.canTap) {
               GameScreen2.this.canTap = false;
               ld1 sound = GameScreen2.this.soundPlayer;
               if (sound != null) {
                  sound.d();
               }

               GameScreen2.this.pinkBalloon.setOrigin(1);
               // Unlike the blue and yellow balloons, this one waits an extra 0.4 s before
               // checking.
               GameScreen2.this.pinkBalloon.addAction(k1.D(
                       k1.x(0.95F, 0.95F),
                       k1.y(1.0F, 1.0F, 0.4F, rd0.u),
                       k1.f(0.4F),
                       k1.w(new Runnable() {
                          @Override
                          public final void run() {
                             GameScreen2.this.checkAnswer(GameScreen2.this.pinkBalloon);
                          }
                       })
               ));
            }
         }
      });
      hi1.a balloonTextStyle2 = new hi1.a();
      balloonTextStyle2.f = this.balloonFont;
      balloonTextStyle2.a = this.skinLoader.skin.r("balloonBlue");
      this.blueBalloon = new hi1("2", balloonTextStyle2);
      this.blueBalloon.rotateBy(5.0F);
      this.blueBalloon.setTransform(true);
      this.blueBalloon.addListener(new ah() {
         @Override
         public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            if (!GameScreen2.this.blueBalloon.isDisabled() && GameScreen2.this.canTap) {
               GameScreen2.this.canTap = false;
               ld1 sound = GameScreen2.this.soundPlayer;
               if (sound != null) {
                  sound.d();
               }

               GameScreen2.this.blueBalloon.setOrigin(1);
               GameScreen2.this.blueBalloon.addAction(k1.C(
                       k1.x(0.95F, 0.95F),
                       k1.y(1.0F, 1.0F, 0.4F, rd0.u),
                       k1.w(new Runnable() {
                          @Override
                          public final void run() {
                             GameScreen2.this.checkAnswer(GameScreen2.this.blueBalloon);
                          }
                       })
               ));
            }
         }
      });
      hi1.a balloonTextStyle3 = new hi1.a();
      balloonTextStyle3.f = this.balloonFont;
      balloonTextStyle3.a = this.skinLoader.skin.r("balloonYellow");
      this.yellowBalloon = new hi1("3", balloonTextStyle3);
      this.yellowBalloon.setTransform(true);
      this.yellowBalloon.setOrigin(4);
      this.yellowBalloon.rotateBy(5.0F);
      this.yellowBalloon.addListener(new ah() {
         @Override
         public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            if (!GameScreen2.this.yellowBalloon.isDisabled() && GameScreen2.this.canTap) {
               GameScreen2.this.canTap = false;
               ld1 sound = GameScreen2.this.soundPlayer;
               if (sound != null) {
                  sound.d();
               }

               GameScreen2.this.yellowBalloon.setOrigin(1);
               GameScreen2.this.yellowBalloon.addAction(k1.C(
                       k1.x(0.95F, 0.95F),
                       k1.y(1.0F, 1.0F, 0.4F, rd0.u),
                       k1.w(new Runnable() {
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
      // Blue sits under the board centre, pink 20 left of it, yellow 20 right; all start just
      // below the screen bottom.
      this.blueBalloon.setPosition(ButtonCenterMath.minusHalfWidth(this.blueBalloon, 2.0F, balloonCenterX), -this.blueBalloon.getHeight());
      this.pinkBalloon.setPosition(this.blueBalloon.getX() - this.pinkBalloon.getWidth() - 20.0F, -this.pinkBalloon.getHeight());
      this.yellowBalloon.setPosition(this.blueBalloon.getWidth() + this.blueBalloon.getX() + 20.0F, -this.yellowBalloon.getHeight());

      // List order matters: startRound writes the correct answer into index 0 before shuffling.
      localBalloons.c(this.pinkBalloon);
      localBalloons.c(this.blueBalloon);
      localBalloons.c(this.yellowBalloon);
      qb0 crescent = new qb0(MainScreen.atlas.v("crescent"));
      crescent.setPosition(40.0F, this.screenHeight - crescent.getHeight() - 40.0F);

      // Click sound
      this.soundPlayer = (ld1) localMainScreenRef.resources.manager.r(ld1.class, SoundAssets.CLICK);

      this.darkModeButton = new rb0(this.skinLoader.backButtonStyle(this.darkMode));
      this.darkModeButton.setOrigin(1);
      this.darkModeButton.setTransform(true);
      this.darkModeButton.addListener(new ah() {
         @Override
         public final boolean touchDown(pc0 event, float x, float y, int pointer, int button) {
            // Starts leaving the screen after a short press animation; canTap stays false so no
            // balloon tap can run meanwhile.
            if (!GameScreen2.this.darkModeButton.isDisabled() && GameScreen2.this.canTap) {
               GameScreen2.this.canTap = false;
               ld1 sound = GameScreen2.this.soundPlayer;
               if (sound != null) {
                  sound.d();
               }

               GameScreen2.this.darkModeButton.addAction(k1.C(
                       k1.x(0.85F, 0.85F),
                       k1.y(1.0F, 1.0F, 0.7F, rd0.u),
                       k1.w(new Runnable() {
                          @Override
                          public final void run() {
                             GameScreen2.this.exitToMenu();
                          }
                       })
               ));
               return super.touchDown(event, x, y, pointer, button);
            } else {
               return super.touchDown(event, x, y, pointer, button);
            }
         }
      });
      this.darkModeButton.setPosition(20.0F, 20.0F);
      this.darkModeButton.setDisabled(false);
      this.soundToggleButton = new rb0(this.skinLoader.helpStyle);
      this.soundToggleButton.setOrigin(1);
      this.soundToggleButton.setTransform(true);
      this.soundToggleButton.addListener(new ah() {
         @Override
         public final void touchUp(pc0 event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            // Only flips helpToggled; the button starts at scale 0 and becomes visible on the
            // correct-answer screen.
            if (GameScreen2.this.helpToggled) {
               GameScreen2.this.helpToggled = false;
            } else {
               GameScreen2.this.helpToggled = true;
            }
         }
      });
      this.soundToggleButton.setPosition(this.screenWidth - this.soundToggleButton.getWidth() - 20.0F, 20.0F);
      this.soundToggleButton.setScale(0.0F);
      this.toggleButton = new rb0(this.skinLoader.toggleStyle);
      float backCenterX = ButtonCenterX.plusHalfWidth(this.darkModeButton, 2.0F, this.darkModeButton.getX());
      float toggleX = ButtonOffsetX.minusHalfWidth(this.toggleButton, 2.0F, backCenterX);
      float backCenterY = ButtonCenterY.plusHalfHeight(this.darkModeButton, 2.0F, this.darkModeButton.getY());
      ButtonPlacement.placeCenteredY(this.toggleButton, 2.0F, backCenterY, this.toggleButton, toggleX);
      this.toggleButton.setScale(0.0F);
      this.toggleButton.setTransform(true);
      this.toggleButton.setOrigin(1);
      // Sound flag "0" shows the toggle checked; the toggle is disabled so the player cannot
      // change it here.
      if (localMainScreenRef.prefs.soundFlag.equalsIgnoreCase("0")) {
         this.toggleButton.setChecked(true);
      } else {
         this.toggleButton.setChecked(false);
      }

      this.toggleButton.setDisabled(true);
      this.sideboardButton = new rb0(this.skinLoader.sideboardStyle);
      this.sideboardButton.setOrigin(1);
      this.sideboardButton.setTransform(true);
      this.sideboardButton.addListener(new ah() {
         @Override
         public final boolean touchDown(pc0 event, float x, float y, int pointer, int button) {
            ld1 sound = GameScreen2.this.soundPlayer;
            if (sound != null) {
               sound.d();
            }
            GameScreen2.this.slideSideboard(0.0F);
            return super.touchDown(event, x, y, pointer, button);
         }
      });
      this.sideboardButton.setPosition(this.screenWidth - this.sideboardButton.getWidth() - 20.0F, 20.0F);
      this.inputHandler = new oc0() {
         @Override
         public final boolean keyDown(int keycode) {
            GameScreen2.this.darkModeButton.isDisabled();
            return false;
         }
      };
      this.inputMultiplexer = new sc0();

      this.overlayGroup = new ea0();
      this.foregroundGroup = new ea0();
      this.foregroundGroup.setPosition(0.0F, 0.0F);

      // Order added is draw order: background first, then board, balloons, buttons, scores,
      // sideboard and frontGroup on top of the game.
      this.renderer.q(this.whiteBoard);
      this.renderer.q(this.patternGroup);
      this.renderer.q(this.gameGroup);
      this.renderer.q(this.pinkBalloon);
      this.renderer.q(this.blueBalloon);
      this.renderer.q(this.yellowBalloon);
      this.renderer.q(this.wrongGroup);
      this.renderer.q(this.toggleButton);
      this.renderer.q(this.overlayGroup);
      this.renderer.q(this.darkModeButton);
      this.renderer.q(this.sideboardButton);
      this.renderer.q(this.cloudGreen);
      this.renderer.q(this.greenScoreLabel);
      this.renderer.q(this.cloudRed);
      this.renderer.q(this.redScoreLabel);
      this.renderer.q(this.sideBoard);
      this.renderer.q(this.frontGroup);

      // Shared overlay, dialog and popup are added after the screen actors so they draw above
      // them.
      this.renderer.q(localMainScreenRef.getTopOverlay());
      this.renderer.q(localMainScreenRef.getDialog());
      localMainScreenRef.getDialog().closeDialog();
      this.renderer.q(this.foregroundGroup);
      this.foregroundGroup.addActor(localMainScreenRef.getPopup());

      this.adController = localMainScreenRef.getSettingsPanel();
      this.renderer.q(this.adController);
      this.infoLabel = localMainScreenRef.debugLabel;
      // Debug label is shown only when soundOn is set, which comes from debugFlag.
      if (this.soundOn) {
         this.renderer.q(this.infoLabel);
      }

      ((AndroidLauncher) localActivityCallbackRef).billing.getClass();
      // Clears the old input processor before installing this screen's multiplexer.
      py5.y.p(null);
      // Stage first, so UI actors get input before the key handler.
      this.inputMultiplexer.a(this.renderer);
      this.inputMultiplexer.a(this.inputHandler);
      py5.y.p(this.inputMultiplexer);
      py5.y.o(4);

      this.infoText = localMainScreenRef.getInfoText();
      // Stage fades in from transparent over 1.8 s, then the screen is logged to analytics 4 s
      // later.
      this.renderer.p(k1.E(k1.i(0.0F), k1.f(1.0F), k1.h(1.8F, rd0.a), k1.f(4.0F), k1.w(new Runnable() {
         @Override
         public final void run() {
            GameScreen2.this.adHandler.logScreen("GameAddition");
         }
      })));
      boolean purchased = ((AndroidLauncher) localActivityCallbackRef).billing.isPurchased(localMainScreenRef.premiumProductId);
      if (purchased) {
         this.adHandler.hideBanner();
      } else {
         this.adHandler.showBanner();
      }

      // hint animation for the first launches
      if (Integer.parseInt(localMainScreenRef.prefs.launchCount) <= 3) {
         rd0.o hintInterpolation = rd0.m;
         // Hint raises the toggle above the back button and scales it in, then after 14 s runs the
         // finish task.
         this.toggleButton.addAction(k1.p(
                 k1.D(
                         k1.f(1.5F),
                         k1.m(0.0F, this.darkModeButton.getHeight() + 1.0F, 0.5F, hintInterpolation),
                         k1.f(0.25F),
                         k1.m(0.0F, -5.0F, 0.25F, rd0.h)
                 ),
                 k1.E(
                         k1.f(1.5F),
                         k1.x(0.7F, 0.7F),
                         k1.y(1.0F, 1.0F, 0.5F, hintInterpolation),
                         k1.f(14.0F),
                         k1.w(new HintFinishedTask(1, this))
                 )
         ));
      }

      // Sideboard slides out after 2 s, so it is seen briefly and then moved aside.
      this.slideSideboard(2.0F);
      this.startRound();
   }

   //exit screen
   public final void exitToMenu() {
      this.adHandler.onScreenExit();
      // Dark mode is saved as "1" or "0", the same form create reads back.
      this.game.darkModeSetting.save(this.darkMode ? "1" : "0");

      // Fade out over 0.5 s before the runnable leaves the screen.
      this.renderer.p(k1.B(
              k1.i(0.5F),
              k1.w(new ExitScreenRunnable(this))
      ));
   }

   @Override
   public final void dispose() {
      // disposed set after freeing particles; fonts in fontList and the two direct fonts are freed
      // separately.
      this.particles.e();
      this.disposed = true;
      this.skinLoader.dispose();

      for (int bitmapFontIndex = 0; bitmapFontIndex < this.fontList.r; ++bitmapFontIndex) {
         this.fontList.get(bitmapFontIndex).e();
      }

      this.mainFont.e();
      this.balloonFont.e();

      MainScreen localStrongRef = this.game;
      // Unloads only what is loaded, matching the conditional loads in create.
      if (localStrongRef.resources.manager.C(ni1.class, "skin/math.pack")) {
         localStrongRef.resources.manager.K("skin/math.pack");
      }

      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundPath()), "/yay", localStrongRef, localStrongRef.resources.manager, ld1.class)) {
         AlignHelper.unloadAsset(new StringBuilder(localStrongRef.getSoundPath()), "/yay", localStrongRef, localStrongRef.resources.manager);
      }

      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundPath()), "/shuffle", localStrongRef, localStrongRef.resources.manager, ld1.class)) {
         AlignHelper.unloadAsset(new StringBuilder(localStrongRef.getSoundPath()), "/shuffle", localStrongRef, localStrongRef.resources.manager);
      }

      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundPath()), "/popMath", localStrongRef, localStrongRef.resources.manager, ld1.class)) {
         AlignHelper.unloadAsset(new StringBuilder(localStrongRef.getSoundPath()), "/popMath", localStrongRef, localStrongRef.resources.manager);
      }

      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundPath()), "/failed", localStrongRef, localStrongRef.resources.manager, ld1.class)) {
         AlignHelper.unloadAsset(new StringBuilder(localStrongRef.getSoundPath()), "/failed", localStrongRef, localStrongRef.resources.manager);
      }

      localStrongRef.resources.manager.p();
      this.renderer.e();
   }

   /**
    * Restyles buttons and recolours the scene; the null checks cover the first call from create,
    * before the buttons exist.
    */
   public final void applyDarkMode(boolean darkMode) {
      xh[] colors = this.colors;
      rb0 backButton = this.darkModeButton;
      if (backButton != null) {
         backButton.setStyle(this.skinLoader.backButtonStyle(darkMode));
      }

      rb0 sideboardToggle = this.sideboardButton;
      if (sideboardToggle != null) {
         SkinStyles2 styles = this.skinLoader;
         sideboardToggle.setStyle(darkMode ? styles.sideboardDarkStyle : styles.sideboardStyle);
      }

      if (darkMode) {
         xh boardColor = xh.h;
         this.whiteBoard.setColor(boardColor);
         xh backgroundColor = xh.i;
         this.gradientBackground.setColor(backgroundColor);
         this.boardFrame.setColor(boardColor);
         ColorHelper.setHexColor(MainScreen.fontFactory, "232323", 1.0F, this.sunburst);
         this.whiteFrame.setColor(backgroundColor);
         PrintStream out = System.out;
         LogHelper.printLine(new StringBuilder("changeBackgroundPattern, darkmode: "), this.darkMode, out);
      } else {
         // Light mode reads colors[0] to colors[2]; the array must hold at least three entries.
         this.whiteBoard.setColor(colors[0]);
         this.gradientBackground.setColor(colors[1]);
         this.boardFrame.setColor(xh.i("119639"));
         ColorHelper.setHexColor(MainScreen.fontFactory, "ffbaad", 1.0F, this.sunburst);
         ColorHelper.setHexColor(MainScreen.fontFactory, "ffdfd9", 1.0F, this.whiteFrame);
         PrintStream out = System.out;
         LogHelper.printLine(new StringBuilder("changeBackgroundPattern, darkmode: "), this.darkMode, out);
      }

      this.board.setBackground(this.skinLoader.boardBackground(this.darkMode));
      // rebuild the tiled background pattern
      this.patternGroup.clear();
      this.patternGroup.setSize(this.screenWidth, this.screenHeight);

      // Outer loop runs tilesHigh times tilesWide, not tilesHigh, so many more rows are built than
      // fit on screen.
      for (int tileCount = 0; tileCount < this.tilesHigh * this.tilesWide; ++tileCount) {
         for (int column = 0; column < this.tilesWide; ++column) {
            this.game.getClass();
            zb1 atlas = MainScreen.atlas;
            String[] tileRegions = this.tileRegions;
            // Tile picked at random on each rebuild, so toggling mode changes the pattern.
            hj1 skin = atlas.v(tileRegions[MainScreen.fontFactory.randomBetween(0, tileRegions.length - 1)]);
            qb0 tile = new qb0(skin);
            if (this.darkMode) {
               tile.setColor(xh.i("515151"));
            } else {
               tile.setColor(colors[2]);
            }

            // Tiles are assumed all the same size; positions use each tile's own size.
            tile.setPosition(tile.getWidth() * (float) column, tile.getHeight() * tileCount);
            this.patternGroup.addActor(tile);
         }
      }

      // Gradient is added last so it draws over the tiles as a tint.
      this.patternGroup.addActor(this.gradientBackground);
   }

   //slide settings sidebar
   public final void slideSideboard(float delayTime) {
      System.out.println("sideboard x: " + this.sideBoard.getWidth());
      // Moves the sideboard to 50 right of the board's right edge after the given delay.
      this.sideBoard.addAction(k1.C(
              k1.f(delayTime),
              k1.o(this.board.getWidth() + this.board.getX() + 50.0F, 0.0F, 0.5F, rd0.o),
              k1.w(new HideSideboardAction())
      ));
   }

   @Override
   public final void fromMainActivity(int fromCallerActivity) {
      MainScreen localStrongRef = this.game;
      int designWidth = MainScreen.designWidth;
      // Code 8014 shows an interstitial only for players who haven't bought the premium item.
      if (fromCallerActivity == 8014 && !localStrongRef.launcher.billing.isPurchased(localStrongRef.premiumProductId)) {
         localStrongRef.interstitialAds.show();
      }

      if (fromCallerActivity == 8010) {
         this.exitToMenu();
      }

      if (fromCallerActivity == 8012) {
         localStrongRef.getPopup().onCode(8013);
      }

      if (fromCallerActivity == 8011) {
         this.adController.open(0);
      }

      // Code 8002 reopens taps, for after a dialog had blocked them.
      if (fromCallerActivity == 8002) {
         this.canTap = true;
      }

      if (fromCallerActivity == 8008) {
         py5.v.v("IAB", "POST_REWARDED_AD_SHOW");
         localStrongRef.getPopup().onCode(8013);
      }

      if (fromCallerActivity == 8007) {
         ea0 overlay = this.overlayGroup;
         if (overlay != null) {
            // Code 8007 runs the reward action after a 30 s wait.
            overlay.addAction(k1.B(k1.f(30.0F), k1.w(new ShowRewardAction())));
         }
      }

      if (fromCallerActivity == 8015) {
         boolean purchased = ((AndroidLauncher) this.activityContext).billing.isPurchased(localStrongRef.premiumProductId);
         if (purchased) {
            this.adHandler.hideBanner();
            return;
         }
         this.adHandler.showBanner();
      }
   }

   public final void startRound() {
      // Taps are blocked until the balloons are launched in the second runnable.
      this.canTap = false;
      this.questionLabel.f("");
      // The 1.2 s wait lets the shuffling digits run before the real question appears.
      this.board.addAction(k1.D(k1.f(1.2F), k1.w(new Runnable() {
         @Override
         public final void run() {
            o5<hi1> balloons = GameScreen2.this.balloonList;
            int round = GameScreen2.this.roundCount + 1;
            GameScreen2.this.roundCount = round;
            GameScreen2.this.answerPending = true;
            // Rounds 10 to 20 use difficulty 2, above 20 difficulty 3; before 10 it stays at its
            // starting value.
            if (round >= 10 && round <= 20) {
               GameScreen2.this.difficulty = 2;
            } else if (round > 20) {
               GameScreen2.this.difficulty = 3;
            }

            GameScreen2.this.questionLabel.f("?");
            int difficulty = GameScreen2.this.difficulty;
            if (difficulty == 1) {
               GameScreen2.this.operandOne = MainScreen.fontFactory.randomNumber(1, 5);
               GameScreen2.this.operandTwo = MainScreen.fontFactory.randomNumber(1, 5);
               GameScreen2.this.answer = GameScreen2.this.operandOne + GameScreen2.this.operandTwo;
               MainScreen.fontFactory.getClass();
               // The two wrong values differ from the answer and from each other; 0 as the first
               // exclude only matters if 0 lies in range.
               GameScreen2.this.wrongOne = FontFactory.randomExcluding(1, 10, 0, GameScreen2.this.answer);
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongTwo = FontFactory.randomExcluding(1, 10, GameScreen2.this.wrongOne, GameScreen2.this.answer);
            } else if (difficulty == 2) {
               GameScreen2.this.operandOne = MainScreen.fontFactory.randomNumber(1, 10);
               GameScreen2.this.operandTwo = MainScreen.fontFactory.randomNumber(1, 10);
               GameScreen2.this.answer = GameScreen2.this.operandOne + GameScreen2.this.operandTwo;
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongOne = FontFactory.randomExcluding(1, 20, 0, GameScreen2.this.answer);
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongTwo = FontFactory.randomExcluding(1, 20, GameScreen2.this.wrongOne, GameScreen2.this.answer);
            } else {
               GameScreen2.this.operandOne = MainScreen.fontFactory.randomNumber(10, 25);
               GameScreen2.this.operandTwo = MainScreen.fontFactory.randomNumber(10, 25);
               GameScreen2.this.answer = GameScreen2.this.operandOne + GameScreen2.this.operandTwo;
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongOne = FontFactory.randomExcluding(1, 50, 0, GameScreen2.this.answer);
               MainScreen.fontFactory.getClass();
               GameScreen2.this.wrongTwo = FontFactory.randomExcluding(1, 50, GameScreen2.this.wrongOne, GameScreen2.this.answer);
            }

            GameScreen2.this.firstOperandLabel.e(GameScreen2.this.operandOne);
            GameScreen2.this.secondOperandLabel.e(GameScreen2.this.operandTwo);
            // Shuffled, filled by index with answer and two wrong values, then shuffled again, so
            // the correct balloon moves each round.
            balloons.A();
            balloons.get(0).setText(String.valueOf(GameScreen2.this.answer));
            balloons.get(1).setText(String.valueOf(GameScreen2.this.wrongOne));
            balloons.get(2).setText(String.valueOf(GameScreen2.this.wrongTwo));
            balloons.A();
            // Stops the digit-shuffle loop started at the end of this method.
            GameScreen2.this.secondOperandLabel.clearActions();
         }
      }), k1.f(0.3F), k1.w(new Runnable() {
         @Override
         public final void run() {
            o5 balloons = GameScreen2.this.balloonList;
            MainScreen localStrongRef = GameScreen2.this.game;
            if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundPath()),
                    "/popMath", localStrongRef, localStrongRef.resources.manager, ld1.class)) {
               ((ld1) AssetFactory.get(new StringBuilder(localStrongRef.getSoundPath()), "/popMath",
                       localStrongRef, localStrongRef.resources.manager, ld1.class)).d();
            }

            // let the balloons float up onto the board
            for (int index = 0; index < balloons.r; ++index) {
               ((hi1) balloons.get(index)).clearActions();
               ((hi1) balloons.get(index)).addAction(k1.I(true));
               ((hi1) balloons.get(index)).setRotation(5.0F);
               ((hi1) balloons.get(index)).setOrigin(4);
               ((hi1) balloons.get(index)).addAction(k1.B(k1.o(((hi1) balloons.get(index)).getX(), GameScreen2.this.board.getY() - 20.0F, MainScreen.fontFactory.randomBetween(2, 6) / 10.0F, rd0.j), k1.k(k1.B(k1.u(-10.0F, 2.0F, null), k1.u(10.0F, 2.0F, null)))));
            }

            GameScreen2.this.canTap = true;
         }
      })));
      MainScreen localStrongRef = this.game;
      if (AssetChecker.isLoaded(new StringBuilder(localStrongRef.getSoundPath()),
              "/shuffle", localStrongRef, localStrongRef.resources.manager, ld1.class)) {
         ((ld1) AssetFactory.get(new StringBuilder(localStrongRef.getSoundPath()), "/shuffle",
                 localStrongRef, localStrongRef.resources.manager, ld1.class)).d();
      }

      // shuffle the operand digits until the round starts
      this.secondOperandLabel.addAction(k1.k(k1.B(k1.w(new Runnable() {
         @Override
         public final void run() {
            GameScreen2.this.firstOperandLabel.e(MainScreen.fontFactory.randomDigit());
            GameScreen2.this.secondOperandLabel.e(MainScreen.fontFactory.randomDigit());
         }
      }), k1.f(0.07F))));
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void render() {
      this.renderer.c(py5.w.D);
      this.renderer.u();
   }

   @Override
   public final void resize(int width, int height) {
      this.renderer.r.a(width, height);
   }

   @Override
   public final void resume() {
      MainScreen localStrongRef = this.game;
      localStrongRef.resources.manager.L();
      localStrongRef.resources.manager.p();
   }

   @Override
   public final void update() {
      this.particleActor.act(py5.w.D);
      if (this.soundOn) {
         kg0 label = this.infoLabel;
         StringBuilder builder = new StringBuilder().append(this.infoText);
         DebugPrinter.updateLabel(this.game, builder, label);
      }
   }
}
