/*
 * Holds the state, widgets and tuning values for a screen built around consonant and vowel
 * strings, and animates three parts of its UI: a premium banner, a hint label and three setting
 * labels. The constructor fills in only default numbers and flags, empty o5 collections and the
 * app, asset and ads references. The public widget fields the methods use, such as premiumBanner,
 * bannerBackground, hintLabel, speedLabel and menuButton, are never assigned in the constructor,
 * so they must be set before any method runs. animatePremiumBanner checks bannerClosed, which
 * other code sets, and showSettingLabel picks its text from currentScale, capsOn and
 * letterNameMode.
 */
package unnamed;

public final class ScreenOwner extends BaseScreen {
   public int selectedIndex;
   public hi1 hintLabel;
   public float[] pathYs;
   public ld1 backgroundImage;
   public rb0 nextButton;
   public lw0 leftPanel;
   public rb0 previousButton;
   public mw0 leftPanelContent;
   public int leftCount;
   public lw0 rightPanel;
   public qb0 headerTile;
   public int rightCount;
   public mw0 rightPanelContent;
   public hi1 titleLabel;
   public rb0 speedButton;
   public kg0 wordGrid;
   public rb0 bannerBackground;
   public rb0 menuButton;
   public kg0 letterGrid;
   public qb0 leftTile;
   public qb0 rightTile;
   public qb0 topTile;
   public rb0 buyButton;
   public qb0 bottomTile;
   public qb0 centerTile;
   public rb0 closeBannerButton;
   public qb0 upperLeftTile;
   public rb0 premiumBanner;
   public qb0 upperRightTile;
   public yr0 popup;
   public rb0 homeButton;
   public ld1 overlayImage;
   public ff1 effectActor;
   public rb0 soundButton;
   public qb0 lowerLeftTile;
   public gs0 soundPlayer;
   public xa0 tableLayout;
   public qb0 lowerRightTile;
   public qb0 closeTile;
   public f71 screenTransition;
   public qb0 confirmTile;
   public qb0 backTile;
   public fe1 uiSkin;
   public rb0 backButton;
   public StarAnimation starAnimActor;
   public sc0 inputHandler;
   public ld1 leftArrowImage;
   public hi1[] syllableLabels;
   public ld1 rightArrowImage;
   public hi1[] letterLabels;
   public qb0 playTile;
   public boolean capsOn;
   public kg0 syllableGrid;
   public boolean letterNameMode;
   public String currentWord;
   public rb0 capButton;
   public qb0 pauseTile;
   public ld1[] cardImages;
   public qb0 soundTile;
   public ld1[] cardShadows;
   public qb0 musicTile;
   public ld1 leftCard;
   public ld1 centerCard;
   public float dragStartX;
   public ld1 rightCard;
   public float dragStartY;
   public rh1 firstTrack;
   public ab1 tracker;
   public rh1 secondTrack;
   public so1 scoreBoard;
   public e71 screenFader;
   public kc1 keyHandler;
   public ld1 arrowImage;
   public qb0 infoTile;
   public hi1 speedLabel;
   public hi1 capLabel;
   public float[] pathXs;
   public ld1 shadowImage;
   public ca0 audioPlayer;
   public rb0 letterNameButton;
   public tx0 textureCache;
   public hi1 letterNameLabel;
   /**
    * Thirty-five onset strings: the first 23 are one or two characters long, and the last 12 are
    * three-character clusters that each end in "a".
    */
   public final String[] consonants = {"b", "c", "ch", "d", "f", "g", "h", "j", "k", "l", "ll", "m", "n", "\u00f1", "p", "r",
         "s", "t", "v", "w", "x", "y", "z", "bla", "bra", "cla", "cra", "dra", "fla", "fra", "gla", "gra", "pla",
         "pra", "tra"};
   /**
    * Five vowel strings; animAlphaColors and boldColors also hold exactly five entries each.
    */
   public final String[] vowels = {"a", "e", "i", "o", "u"};
   public int charCounter = 0;
   public String currentSyllable = "";
   public int playIndex;
   public String currentConsonant;
   public boolean rotated;
   /**
    * normalSpeed is 1.0 and slowSpeed is 0.3. showSettingLabel compares currentScale only against
    * normalSpeed, so any other currentScale, slowSpeed included, gets the second speed text.
    */
   public final float normalSpeed;
   public final float slowSpeed;
   public float currentScale;
   /**
    * state starts at 0, which is below the range 1 to 2 that firstMenuState and lastMenuState set.
    */
   public final int firstMenuState;
   public final int lastMenuState;
   public int state;
   /**
    * xicas and yicas each get 20 slots, which Java fills with 0.0 until something writes them.
    */
   public final float[] xicas;
   public final float[] yicas;
   public float baseXoffset;
   public float baseY;
   public float columnGap;
   public float rowOffset;
   public float buttonWidth;
   public float buttonHeight;
   public float tileWidth;
   public final float minAlpha;
   public final xh[] animAlphaColors;
   public final xh[] boldColors;
   public boolean inputLocked;
   public final float scrollSpeed;
   public long lastInputTime;
   public long idleThreshold;
   public boolean idleTimingActive;
   public int buttonCount;
   public int targetCount;
   public float progressScore;
   public boolean canTap;
   public boolean debugMode;
   public boolean finished;
   public final o5<cd<pn1>> splinePaths;
   public final o5<pn1> anchorPairs8;
   public final o5<pn1> abcCache;
   public final o5<pn1> actionPoolB;
   public final o5<pn1> actionPoolC;
   public final o5<pn1> anchorPairs14;
   public final o5<pn1> anchorPairs15;
   public final o5<pn1> tipPoint;
   public final o5<pn1> actionPoolE;
   public final o5<pn1> anchorPairs17;
   public final o5<pn1> anchorPairs18;
   public final o5<pn1> gCurves;
   public final o5<pn1> hCurves;
   public final o5<pn1> anchorPairs21;
   public final o5<pn1> anchorPairs22;
   public final o5<pn1> anchorPairs23;
   public final o5<pn1> anchorPairs24;
   public final o5<pn1> anchorPairs25;
   public final o5<pn1> anchorPairs26;
   public final o5<pn1> anchorPairs27;
   public final o5<pn1> anchorPairs28;
   public final pn1 origin;
   public final o5<pn1> trailPoints;
   public final o5<pn1> guidePoints;
   public boolean paused;
   public boolean soundOn;
   public int tapCount;
   public int hintCount;
   public boolean hintShown;
   public final xh shadowColor;
   /**
    * The runnable in animatePremiumBanner reads this flag when it runs. If the flag is true at
    * that moment, no exit sequence is added.
    */
   public boolean bannerClosed;
   public int remainingHints;
   public final String[] premiumMessageKeys;
   public boolean firstRun;
   public int correctCount;
   public int wrongCount;
   public int streak;
   public float zoomScale;
   public float zoomOffset;
   public int gridColumns;
   public int gridRows;
   public int visibleRows;
   public final MainScreen app;
   public final AdsController adsController;
   public final AssetBundle assets;

   /**
    * Sets only scalar defaults, empty collections and the three references passed in. No actor
    * field is assigned here, so every widget the methods below touch stays null until it is set
    * from outside.
    */
   public ScreenOwner(MainScreen app, AssetBundle assets, AdsController adsController) {
      new pn1();
      playIndex = 0;
      currentConsonant = null;
      rotated = false;
      normalSpeed = 1.0F;
      slowSpeed = 0.3F;
      currentScale = 1.0F;
      firstMenuState = 1;
      lastMenuState = 2;
      state = 0;
      xicas = new float[20];
      yicas = new float[20];
      baseXoffset = 190.0F;
      baseY = 370.0F;
      columnGap = 20.0F;
      rowOffset = 0.0F;
      buttonWidth = 54.0F;
      buttonHeight = 74.0F;
      tileWidth = 54.0F;
      minAlpha = 0.3F;
      // Every colour here has alpha 1.0 and RGB parts between about 0.64 and 0.94. The boldColors
      // entries below go as low as about 0.40, so they are deeper tones of similar hues.
      animAlphaColors = new xh[]{new xh(0.9411765F, 0.6392157F, 0.6392157F, 1.0F),
            new xh(0.8509804F, 0.6392157F, 0.9411765F, 1.0F), new xh(0.6392157F, 0.92941177F, 0.9411765F, 1.0F),
            new xh(0.654902F, 0.9411765F, 0.6392157F, 1.0F), new xh(0.9411765F, 0.9098039F, 0.6392157F, 1.0F)};
      boldColors = new xh[]{new xh(0.9372549F, 0.47058824F, 0.47058824F, 1.0F),
            new xh(0.8117647F, 0.48235294F, 0.9490196F, 1.0F), new xh(0.40392157F, 0.8392157F, 0.85490197F, 1.0F),
            new xh(0.47843137F, 0.94509804F, 0.4509804F, 1.0F), new xh(0.9372549F, 0.88235295F, 0.42352942F, 1.0F)};
      inputLocked = false;
      scrollSpeed = 0.2F;
      lastInputTime = 0L;
      // Stored in a long because 14,000,000,000 is larger than the int maximum of 2,147,483,647.
      idleThreshold = 14000000000L;
      idleTimingActive = false;
      buttonCount = 15;
      targetCount = 50;
      progressScore = 0.0F;
      canTap = true;
      debugMode = false;
      finished = false;
      splinePaths = new o5<>();
      anchorPairs8 = new o5<>();
      abcCache = new o5<>();
      actionPoolB = new o5<>();
      actionPoolC = new o5<>();
      anchorPairs14 = new o5<>();
      anchorPairs15 = new o5<>();
      tipPoint = new o5<>();
      actionPoolE = new o5<>();
      anchorPairs17 = new o5<>();
      anchorPairs18 = new o5<>();
      gCurves = new o5<>();
      hCurves = new o5<>();
      anchorPairs21 = new o5<>();
      anchorPairs22 = new o5<>();
      anchorPairs23 = new o5<>();
      anchorPairs24 = new o5<>();
      anchorPairs25 = new o5<>();
      anchorPairs26 = new o5<>();
      anchorPairs27 = new o5<>();
      anchorPairs28 = new o5<>();
      origin = new pn1();
      trailPoints = new o5<>();
      guidePoints = new o5<>();
      paused = false;
      soundOn = true;
      tapCount = 0;
      hintCount = 0;
      hintShown = false;
      // shadowColor keeps the second instance, the one f is called on with shadowBase. shadowBase
      // itself is not stored in any field.
      xh shadowBase = new xh(538976511);
      xh shadow = new xh(0, 0);
      shadow.f(shadowBase);
      shadowColor = shadow;
      xh highlightBase = new xh(-1740279553);
      new xh(0, 0).f(highlightBase);
      bannerClosed = false;
      remainingHints = 3;
      premiumMessageKeys = new String[]{"buyPremiumVersion", "PremiumVersionIsBetter"};
      firstRun = true;
      correctCount = 0;
      wrongCount = 0;
      streak = 0;
      zoomScale = 1.35F;
      zoomOffset = 0.0F;
      gridColumns = 2;
      gridRows = 3;
      visibleRows = 3;
      this.app = app;
      this.adsController = adsController;
      this.assets = assets;
   }

   // Slides the premium banner in, then later bounces it back out unless it was closed.
   public final void animatePremiumBanner() {
      x1 banner = premiumBanner;
      ms startDelay = k1.f(1.5F);
      // dropDistance is the background height plus 1, so a 60-unit background gives 61. Across all
      // four k1.m calls the y values are 61, -5, 4 and -64, which add up to -4 for any height.
      float dropDistance = bannerBackground.getHeight() + 1.0F;
      rd0.o slideCurve = rd0.m;
      banner.addAction(k1.p(k1.D(startDelay, k1.m(0.0F, dropDistance, 0.5F, slideCurve), k1.f(0.25F), k1.m(0.0F, -5.0F, 0.25F, rd0.h)),
            k1.E(k1.f(1.5F), k1.x(0.7F, 0.7F), k1.y(1.0F, 1.0F, 0.5F, slideCurve), k1.f(14.0F), k1.w(new Runnable() {
         @Override
         public final void run() {
            ScreenOwner screen = ScreenOwner.this;
            // The flag is read when the runnable executes, not when animatePremiumBanner was
            // called. A banner closed at any point before then never gets the exit sequence.
            if (screen.bannerClosed) {
               return;
            }
            x1 banner = screen.premiumBanner;
            oq0 nudgeDown = k1.m(0.0F, 4.0F, 0.1F, rd0.m);
            ms pause = k1.f(0.3F);
            // This is recomputed from bannerBackground's height at run time, so it reflects any
            // resize after the first call. With a 60-unit background it is -64, which is 3 more
            // than dropDistance.
            float riseDistance = -screen.bannerBackground.getHeight() - 4.0F;
            rd0.r exitCurve = rd0.h;
            t71 exitSequence = k1.C(nudgeDown, pause, k1.m(0.0F, riseDistance, 0.3F, exitCurve));
            banner.addAction(g0.c(0.0F, 0.0F, k1.f(0.4F), k1.y(0.7F, 0.7F, 0.3F, exitCurve), exitSequence));
         }
      }))));
   }

   // Blinks the hint label repeatedly while enabled, otherwise fades it out.
   public final void setHintBlinking(boolean blinking) {
      x1 hint = hintLabel;
      // Both branches call clearActions before addAction. Toggling therefore replaces the label's
      // earlier sequence instead of adding a second one next to it.
      if (blinking) {
         hint.clearActions();
         x1 label = hintLabel;
         rd0.c fadeCurve = rd0.a;
         label.addAction(k1.k(k1.D(k1.d(1.0F, 0.5F, fadeCurve), k1.f(2.0F), k1.d(0.0F, 0.5F, fadeCurve), k1.f(1.0F))));
         return;
      }
      hint.clearActions();
      hintLabel.addAction(k1.A(k1.d(0.0F, 0.5F, rd0.a)));
   }

   // Shows a short floating label above the toggled setting button: 0 speed, 1 caps, 2 letter name/phonics.
   public final void showSettingLabel(int setting) {
      // The three checks are separate ifs on distinct values. A call handles at most one setting,
      // and a value other than 0, 1 or 2 changes nothing.
      if (setting == 0) {
         float speed = currentScale;
         float normal = normalSpeed;
         hi1 label = this.speedLabel;
         // Exact float equality is reliable here because both fields are set from the literal 1.0F
         // and nothing else is assigned to them in this class.
         if (speed == normal) {
            label.setText("Speed 1x");
         } else {
            label.setText("Speed 2x");
         }
         this.speedLabel.clearActions();
         hi1 floatingLabel = this.speedLabel;
         // Each label is positioned by its own rule. Speed starts 20 left of menuButton's x and
         // passes 2.0 to v.d, caps starts 10 left and passes 1.0, and the letter-name label starts
         // from its own button's x with no menuButton offset.
         float anchorX = menuButton.getX() - 20.0F;
         float shiftedX = v.d(speedButton, 2.0F, anchorX);
         float centerX = v0.a(speedButton, 2.0F, shiftedX);
         float labelX = f1.d(this.speedLabel, 2.0F, centerX);
         float buttonY = speedButton.getY();
         i1.a(speedButton, buttonY, floatingLabel, labelX);
         // All three labels get the same action sequence. Clearing actions just before it means a
         // quick second toggle restarts the label instead of running two sequences on it.
         this.speedLabel.addAction(k1.F(k1.I(false), k1.I(true), k1.g(1.0F), k1.f(1.0F),
               k1.p(k1.m(0.0F, 50.0F, 1.0F, null), k1.i(1.0F)), k1.I(false)));
      }
      if (setting == 1) {
         boolean caps = capsOn;
         hi1 label = this.capLabel;
         if (caps) {
            label.setText("Cap ON");
         } else {
            label.setText("Cap OFF");
         }
         this.capLabel.clearActions();
         hi1 floatingLabel = this.capLabel;
         float anchorX = menuButton.getX() - 10.0F;
         float shiftedX = v.d(capButton, 1.0F, anchorX);
         float centerX = v0.a(capButton, 2.0F, shiftedX);
         float labelX = f1.d(this.capLabel, 2.0F, centerX);
         float buttonY = capButton.getY();
         i1.a(capButton, buttonY, floatingLabel, labelX);
         this.capLabel.addAction(k1.F(k1.I(false), k1.I(true), k1.g(1.0F), k1.f(1.0F),
               k1.p(k1.m(0.0F, 50.0F, 1.0F, null), k1.i(1.0F)), k1.I(false)));
      }
      if (setting == 2) {
         boolean nameMode = letterNameMode;
         hi1 label = this.letterNameLabel;
         if (nameMode) {
            label.setText("Letter Name");
         } else {
            label.setText("Phonics");
         }
         this.letterNameLabel.clearActions();
         hi1 floatingLabel = this.letterNameLabel;
         float buttonX = letterNameButton.getX();
         float centerX = v0.a(letterNameButton, 2.0F, buttonX);
         float labelX = f1.d(this.letterNameLabel, 2.0F, centerX);
         float buttonY = letterNameButton.getY();
         i1.a(letterNameButton, buttonY, floatingLabel, labelX);
         this.letterNameLabel.addAction(k1.F(k1.I(false), k1.I(true), k1.g(1.0F), k1.f(1.0F),
               k1.p(k1.m(0.0F, 50.0F, 1.0F, null), k1.i(1.0F)), k1.I(false)));
      }
   }
}
