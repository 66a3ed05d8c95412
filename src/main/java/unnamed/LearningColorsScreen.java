/*
 * Runs a color-learning balloon game on a scene2d Stage. create loads the color and common sound
 * assets, then builds cloud tiles, corner buttons, two tooltips and five balloons in fixed
 * columns, and routes input through a multiplexer with the stage first. Each balloon rises under a
 * repeating move action. update scrolls the clouds and calls respawnBalloon for any balloon past
 * the top; respawnBalloon gives the slot a random color and a rise time between startDelay and
 * spawnDelay, and both bounds shrink on every respawn. One tap on a balloon swaps in its small
 * color picture and, while soundOn is set, speaks the color. A second tap plays a tinted particle
 * burst from a per-color cache and a pop image, then respawns the slot; canTap is shared by the
 * play and reset buttons, and fromMainActivity reacts to numeric codes from the platform side.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * All screen state lives in public fields that the listeners and runnables below read and write
 * through LearningColorsScreen.this, so create has to run before any input or update call reaches
 * them.
 */
public final class LearningColorsScreen extends BaseScreen {
   public MainScreen game;
   public AdsController navigator;
   public BillingInterface activity;
   public Stage stage;
   public MenuAssets atlas;
   public InputAdapter inputListener;
   /**
    * Scratch value shared by create and respawnBalloon: the last random color picked, used as an
    * index into colorNames, colorButtons and balloonTextures, so it must stay within 0 to 10 for
    * the eleven colors.
    */
   public int randomColorIndex;
   /**
    * Pop images, one per balloon slot; entry n is built in the same pass as balloon n and is
    * always addressed by that same slot.
    */
   public Array<Image> balloonPopEffects;
   public Array<ColorBalloon> balloons;
   /**
    * Cache of burst effects keyed by color name, filled by getParticleEffect; this class only adds
    * to it, and dispose releases every entry.
    */
   public Array<ParticleEffectActor> particleEffects;
   public Group particleGroup;
   public ParticleEffectActor activeParticleEffect;
   public Image frameImage;
   public float screenWidth;
   public float screenHeight;
   /**
    * Leftward cloud step in world units per update call, not per second.
    */
   public float scrollSpeed;
   /**
    * Lower bound in seconds of a respawned balloon's rise; respawnBalloon lowers it by 0.5 down to
    * 5, and the reset button restores 20.
    */
   public float startDelay;
   /**
    * Upper bound of the same rise time; lowered by 0.5 per respawn down to 12, restored to 30 by
    * the reset button.
    */
   public float spawnDelay;
   /**
    * Remembers which way the toggle button last spun, which picks +360 or -360 and the runnable
    * that goes with it.
    */
   public boolean toggleRotated;
   public Image backgroundImage;
   public DecorationSet decorations;
   public AnimatedFrameActor tutorialHand;
   public ImageButton playButton;
   public ImageButton soundToggleButton;
   public ImageButton toggleButton;
   public ImageButton colorButton;
   public TextButton nameLabel;
   public TextButton speedLabel;
   /**
    * Taken from game.getSubscriptionSkin(), added to the stage in create and sent dispatch(0) on
    * code 8011.
    */
   public GameSettings2 balloonPopHandler;
   public Image backdropTileA;
   public Image backdropTileB;
   public Image backdropTileC;
   public Image backdropTileD;
   public Label tracker;
   /**
    * startTime, delayNanos and delayElapsed form a one-shot timer checked in update: once more
    * than delayNanos nanoseconds have passed since startTime, the flag is set and startTime
    * restarts.
    */
   public long startTime;
   public long delayNanos;
   public Group overlayGroup;
   /**
    * Cleared by code 8006 and set again 20 s after code 8007 in fromMainActivity.
    */
   public boolean rewardPending;
   public Group effectsGroup;
   public boolean delayElapsed;
   public InputMultiplexer inputHandler;
   /**
    * Text from game.buildAssetReport, put in front of the tracker output on each update while
    * soundEnabled is true.
    */
   public String trackingPrefix;
   /**
    * X centers of the five balloon columns, filled in create.
    */
   public int[] balloonXPositions;
   /**
    * Full-size balloon pictures by color index, in colorNames order.
    */
   public Array<TextureRegionDrawable> balloonTextures;
   /**
    * Small color pictures by the same index, swapped in on a balloon's first tap.
    */
   public Array<TextureRegionDrawable> balloonColorTextures;
   /**
    * Set from settings.showConsole in create; in this class it only decides whether the tracker
    * label is shown and written, not whether sounds play.
    */
   public boolean soundEnabled;
   /**
    * Gates the spoken color name on a first tap; the sound toggle button flips it.
    */
   public boolean soundOn;
   public String[] colorNames;
   public Sound tapSound;
   public Sound balloonPopSound;
   public Sound chimeSound;
   public Sound dingSound;
   public Sound redSound;
   public Sound yellowSound;
   public Sound greenSound;
   public Sound blueSound;
   public Sound blackSound;
   public Sound whiteSound;
   public Sound purpleSound;
   public Sound orangeSound;
   public Sound pinkSound;
   public Sound brownSound;
   public Sound greySound;
   /**
    * Shared by the play and reset buttons: whichever is tapped first clears it and blocks the
    * other. The reset animation sets it back when done; the play path does not, because it leaves
    * the screen.
    */
   public boolean canTap;
   public boolean openScubaBubble;

   /**
    * Opened from the lesson list (LevelSelectScreen). The colour names follow the order of the
    * balloon pictures, black 0 to yellow 10; the rise time of a balloon starts between 20 and 30 s.
    */
   public LearningColorsScreen(MainScreen game, AdsController navigator, BillingInterface activity) {
      // this() runs first so the default arrays and timings exist before the three references are
      // stored.
      this();
      this.game = game;
      this.navigator = navigator;
      this.activity = activity;
   }

   /** The opener (TransitionRunnable) sets game, navigator and activity itself. */
   public LearningColorsScreen() {
      this.balloonXPositions = new int[5];
      // This is the index order used throughout: the big textures, the small textures and the
      // name-to-index chains all assume black at 0 and yellow at 10.
      this.colorNames = new String[]{"black", "blue", "brown", "green", "grey", "orange", "pink", "purple", "red", "white", "yellow"};
      this.particleEffects = new Array<>();
      // These bounds apply from the first respawn on; the first rise in create draws its time from
      // randomInt(12, 25) instead.
      this.startDelay = 20.0F;
      this.spawnDelay = 30.0F;
      this.scrollSpeed = 0.3F;
      this.canTap = true;
      this.soundOn = true;
   }

   @Override
   public final void create() {
      this.startTime = System.nanoTime();
      game.assets.loadColorAssets();
      game.assets.loadCommonSounds();
      // equalsIgnoreCase is called on showConsole, so that setting must be non-null; only "0", in
      // any letter case, turns soundEnabled off.
      if (game.settings.showConsole.equalsIgnoreCase("0")) {
         soundEnabled = false;
      } else {
         soundEnabled = true;
      }

      // Blocks until every queued asset has loaded, since AssetManager.get below throws for an
      // asset that is not loaded yet.
      game.assets.assetManager.finishLoading();
      this.atlas = new MenuAssets(game);
      // FitViewport keeps the design aspect ratio; the world size read back below sizes and places
      // every other actor.
      FitViewport viewport = new FitViewport(MainScreen.designWidth, MainScreen.designHeight);
      this.stage = new Stage(viewport);
      game.assets.assetManager.finishLoading();
      this.particleGroup = new Group();
      FitViewport stageViewport = (FitViewport) this.stage.getViewport();
      this.screenWidth = stageViewport.getWorldWidth();
      this.screenHeight = stageViewport.getWorldHeight();
      this.balloonPopSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/balloonpop", game, game.assets.assetManager, Sound.class);
      // activity is cast to AndroidLauncher, so a BillingInterface of any other class fails here
      // with a ClassCastException.
      AndroidLauncher launcher = (AndroidLauncher) this.activity;
      // When isPremium holds the banner is shown; otherwise an interstitial is shown only if one
      // has already loaded, and nothing waits for one. The banner is shown again unconditionally
      // at the end of create.
      if (launcher.skuConfig.isPremium(game.platformType)) {
         this.navigator.showBanner();
      } else if (this.navigator.isInterstitialLoaded()) {
         this.navigator.showInterstitial(null);
      }

      // Reset after asset loading and the ad call, so the update timer does not count setup time.
      this.startTime = System.nanoTime();
      this.backgroundImage = new Image(this.atlas.background);
      this.backgroundImage.setSize(this.screenWidth, this.backgroundImage.getHeight());
      this.backgroundImage.setPosition(0.0F, 0.0F);
      this.frameImage = new Image(this.atlas.boxWhite);
      this.frameImage.setSize(this.screenWidth + 80.0F, this.screenHeight + 80.0F);
      this.frameImage.setColor(Color.valueOf("93a2f3"));
      float frameX = ActorAlignX.alignCenterX(this.frameImage, 2.0F, this.screenWidth / 2.0F);
      ActorAlignY.alignTo(this.frameImage, 2.0F, this.screenHeight / 2.0F, this.frameImage, frameX);
      // These gets depend on the loadColorAssets and loadCommonSounds queues being finished, which
      // the finishLoading calls above ensure.
      this.tapSound = game.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
      this.dingSound = game.assets.assetManager.get(SpanishAudioLoader.clickClucksPath, Sound.class);
      this.blackSound = game.assets.assetManager.get(SpanishAudioLoader.blackPath, Sound.class);
      this.blueSound = game.assets.assetManager.get(SpanishAudioLoader.bluePath, Sound.class);
      this.brownSound = game.assets.assetManager.get(SpanishAudioLoader.brownPath, Sound.class);
      this.greenSound = game.assets.assetManager.get(SpanishAudioLoader.greenPath, Sound.class);
      this.greySound = game.assets.assetManager.get(SpanishAudioLoader.greyPath, Sound.class);
      this.orangeSound = game.assets.assetManager.get(SpanishAudioLoader.orangePath, Sound.class);
      this.pinkSound = game.assets.assetManager.get(SpanishAudioLoader.pinkPath, Sound.class);
      this.purpleSound = game.assets.assetManager.get(SpanishAudioLoader.purplePath, Sound.class);
      this.redSound = game.assets.assetManager.get(SpanishAudioLoader.redPath, Sound.class);
      this.whiteSound = game.assets.assetManager.get(SpanishAudioLoader.whitePath, Sound.class);
      this.yellowSound = game.assets.assetManager.get(SpanishAudioLoader.yellowPath, Sound.class);
      this.chimeSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/chime", game, game.assets.assetManager, Sound.class);
      this.playButton = new ImageButton(this.atlas.playButton);
      // setOrigin(1) is Align.center, and setTransform(true) lets the scale and rotation actions
      // below actually render.
      this.playButton.setOrigin(1);
      this.playButton.setTransform(true);
      this.playButton.addListener(new ClickListener() {
         @Override
         public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Taps are ignored while the button is disabled or while another bounce animation
            // holds canTap.
            if (!LearningColorsScreen.this.playButton.isDisabled() && LearningColorsScreen.this.canTap) {
               LearningColorsScreen.this.canTap = false;
               if (LearningColorsScreen.this.tapSound != null) {
                  LearningColorsScreen.this.tapSound.play();
               }

               // The squash to 0.85 is instant and the bounce back to 1 takes 0.7 s; leaveScreen
               // runs only after both finish, so the player sees the press.
               LearningColorsScreen.this.playButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                  @Override
                  public final void run() {
                     LearningColorsScreen.this.leaveScreen();
                  }
               })));
               return super.touchDown(event, x, y, pointer, button);
            } else {
               return super.touchDown(event, x, y, pointer, button);
            }
         }
      });
      // Bottom-left corner, 20 units in from both edges.
      this.playButton.setPosition(20.0F, 20.0F);
      this.playButton.setDisabled(false);
      this.toggleButton = new ImageButton(this.atlas.button05);
      this.toggleButton.setOrigin(1);
      this.toggleButton.setTransform(true);
      this.toggleButton.addListener(new ClickListener() {
         @Override
         public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // A disabled toggle ignores touches; each accepted touch disables it before the spin
            // starts.
            if (LearningColorsScreen.this.toggleButton.isDisabled()) {
               return super.touchDown(event, x, y, pointer, button);
            } else {
               LearningColorsScreen.this.toggleButton.setDisabled(true);
               if (LearningColorsScreen.this.tapSound != null) {
                  LearningColorsScreen.this.tapSound.play();
               }

               // Spinning forward first turns the sound and reset buttons by -90 degrees. Because
               // the run action sits inside parallel, ToggleRotationEnd executes on the first
               // frame of the 0.8 s spin, not after it.
               if (!LearningColorsScreen.this.toggleRotated) {
                  LearningColorsScreen.this.toggleRotated = true;
                  LearningColorsScreen.this.soundToggleButton.setRotation(-90.0F);
                  LearningColorsScreen.this.colorButton.setRotation(-90.0F);
                  LearningColorsScreen.this.toggleButton.addAction(Actions.parallel(Actions.rotateBy(360.0F, 0.8F, Interpolation.swing), Actions.run(new ToggleRotationEnd(LearningColorsScreen.this))));
               } else {
                  // Spinning back by -360 runs DialogShowAnimation in the same way, at the start
                  // of the spin.
                  LearningColorsScreen.this.toggleRotated = false;
                  LearningColorsScreen.this.toggleButton.addAction(Actions.parallel(Actions.rotateBy(-360.0F, 0.8F, Interpolation.swing), Actions.run(new DialogShowAnimation(LearningColorsScreen.this))));
               }

               return super.touchDown(event, x, y, pointer, button);
            }
         }
      });
      // The toggle, sound and reset buttons all take the same spot, 20 units from the right and
      // bottom edges; their add order in create decides which one is drawn on top.
      this.toggleButton.setPosition(this.screenWidth - this.toggleButton.getWidth() - 20.0F, 20.0F);
      this.soundToggleButton = new ImageButton(this.atlas.digitalClockButton);
      this.soundToggleButton.setOrigin(1);
      this.soundToggleButton.setTransform(true);
      this.soundToggleButton.addListener(new ClickListener() {
         @Override
         public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (LearningColorsScreen.this.tapSound != null) {
               LearningColorsScreen.this.tapSound.play();
            }

            // updateLabels(0) reads soundOn before the flip, so text chosen from the old value
            // describes the new state: with soundOn true the label shows the OFF text, then
            // soundOn becomes false.
            LearningColorsScreen.this.updateLabels(0);
            if (LearningColorsScreen.this.soundOn) {
               LearningColorsScreen.this.soundOn = false;
               // The disabled look doubles as the off indicator. This listener does not check
               // isDisabled, so a disabled button still toggles back on.
               LearningColorsScreen.this.soundToggleButton.setDisabled(true);
            } else {
               LearningColorsScreen.this.soundOn = true;
               LearningColorsScreen.this.soundToggleButton.setDisabled(false);
            }

            return super.touchDown(event, x, y, pointer, button);
         }
      });
      this.soundToggleButton.setPosition(this.screenWidth - this.soundToggleButton.getWidth() - 20.0F, 20.0F);
      // Matches the button's look to the starting soundOn value, which the constructor sets to
      // true.
      if (this.soundOn) {
         this.soundToggleButton.setDisabled(false);
      } else {
         this.soundToggleButton.setDisabled(true);
      }

      this.colorButton = new ImageButton(this.atlas.resetButton);
      this.colorButton.setOrigin(1);
      this.colorButton.setTransform(true);
      this.colorButton.addListener(new ClickListener() {
         @Override
         public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            if (LearningColorsScreen.this.canTap) {
               LearningColorsScreen.this.canTap = false;
               if (LearningColorsScreen.this.tapSound != null) {
                  LearningColorsScreen.this.tapSound.play();
               }

               // The speed tooltip shows at once, but the rise-time bounds return to 20 and 30 s
               // only when the 0.7 s bounce ends, at the same moment canTap is released.
               LearningColorsScreen.this.updateLabels(1);
               LearningColorsScreen.this.colorButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F), Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut), Actions.run(new Runnable() {
                  @Override
                  public final void run() {
                     LearningColorsScreen.this.startDelay = 20.0F;
                     LearningColorsScreen.this.spawnDelay = 30.0F;
                     LearningColorsScreen.this.canTap = true;
                  }
               })));
               super.touchUp(event, x, y, pointer, button);
            }
         }
      });
      this.colorButton.setPosition(this.screenWidth - this.colorButton.getWidth() - 20.0F, 20.0F);
      // Tooltip over the sound toggle; it starts hidden and updateLabels(0) shows it.
      this.nameLabel = new TextButton("Nama Balon OFF", this.atlas.tooltipStyle);
      float nameX = this.toggleButton.getX() - 10.0F;
      nameX = ActorOffset.leftOf(this.soundToggleButton, 1.0F, nameX);
      nameX = ActorMidpoint.midX(this.soundToggleButton, 2.0F, nameX);
      nameX = ActorCentering.centerOn(this.nameLabel, 2.0F, nameX);
      ActorStacking.placeAbove(this.soundToggleButton, this.soundToggleButton.getY(), this.nameLabel, nameX);
      // The tint is copied into a new Color before setColor, so the label never holds the object
      // that parseHexColor returned.
      Color nameTint = TextHelper.parseHexColor("fdf064", 0.5F);
      Color nameColor = new Color();
      nameColor.set(nameTint);
      this.nameLabel.setColor(nameColor);
      this.nameLabel.addAction(Actions.visible(false));
      // Tooltip over the reset button, hidden until updateLabels(1) shows it.
      this.speedLabel = new TextButton("Reset Speed", this.atlas.tooltipStyle);
      float speedX = this.colorButton.getX() - 10.0F - this.speedLabel.getWidth() * 2.0F;
      speedX = ActorCenterX.of(this.speedLabel, 2.0F, speedX);
      speedX = ActorAlignRight.right(this.colorButton, 2.0F, speedX);
      float speedY = this.speedLabel.getY();
      this.speedLabel.setPosition(speedX, this.speedLabel.getHeight() + speedY);
      Color speedTint = TextHelper.parseHexColor("fdf064", 0.5F);
      Color speedColor = new Color();
      speedColor.set(speedTint);
      this.speedLabel.setColor(speedColor);
      this.speedLabel.addAction(Actions.visible(false));
      // keyDown always returns false, so key events, including the back key caught below, are not
      // consumed here.
      this.inputListener = new InputAdapter() {
         @Override
         public final boolean keyDown(int keycode) {
            LearningColorsScreen.this.playButton.isDisabled();
            return false;
         }
      };
      this.inputHandler = new InputMultiplexer();
      // Four cloud images from the atlas, set in a band 220 units below the top and scrolled by
      // update.
      this.backdropTileA = new Image(this.atlas.clouds[0]);
      this.backdropTileB = new Image(this.atlas.clouds[1]);
      this.backdropTileC = new Image(this.atlas.clouds[2]);
      this.backdropTileD = new Image(this.atlas.clouds[3]);
      this.backdropTileA.setPosition(0.0F, this.screenHeight - 220.0F);
      this.backdropTileB.setPosition(ActorAlignX.alignCenterX(this.backdropTileB, 2.0F, this.screenWidth / 2.0F), this.screenHeight - 220.0F);
      this.backdropTileC.setPosition(this.screenWidth - this.backdropTileC.getWidth(), this.screenHeight - 220.0F);
      this.backdropTileD.setPosition(this.screenWidth - this.backdropTileD.getWidth() * 2.0F, this.screenHeight - 220.0F);
      // Scaling does not change getWidth, so the wrap checks in update use the unscaled cloud
      // width.
      this.backdropTileA.setScale(0.8F);
      this.backdropTileB.setScale(0.8F);
      this.backdropTileC.setScale(0.8F);
      this.backdropTileD.setScale(0.8F);
      // DecorationSet supplies the drawable for the animated actor, whose frames advance from
      // update.
      this.decorations = new DecorationSet(game);
      this.tutorialHand = new AnimatedFrameActor(this.decorations.decorationDrawable);
      this.tutorialHand.setScale(0.8F);
      // Placed at the left edge, 120 units below the top; the int cast drops any fraction of the
      // world height first.
      this.tutorialHand.setPosition(20.0F, (float) ((int) this.screenHeight - 120));
      this.tutorialHand.setOrigin(1);
      this.tutorialHand.addAction(Actions.forever(Actions.delay(0.3F)));
      this.balloons = new Array();
      // A spacing of one sixth of the width gives five columns with a margin on each side: with a
      // 1200-wide world the spacing is 200 and the columns sit at x 200, 400, 600, 800 and 1000.
      int spacing = (int) this.screenWidth / 6;

      // balloon columns are spread evenly across the screen width
      for (int column = 1; column < this.balloonXPositions.length + 1; ++column) {
         this.balloonXPositions[column - 1] = column * spacing;
      }

      this.balloonPopEffects = new Array();
      this.randomColorIndex = 0;

      // Each slot gets its pop image and its balloon in the same pass, which keeps the two arrays
      // aligned by index.
      for (int slot = 0; slot < 5; ++slot) {
         this.balloonPopEffects.add(new Image(this.atlas.explosion));
         this.balloonPopEffects.peek().setOrigin(1);
         // Pop images start at scale 0, so they stay invisible until a pop scales them up.
         this.balloonPopEffects.peek().setScale(0.0F);
         this.randomColorIndex = MainScreen.fontFactory.randomInt(0, 11);
         ColorBalloon balloon = new ColorBalloon(this.atlas.colorButtons[this.randomColorIndex]);
         // tapCount 0 means the next tap reveals the color; ColorBalloonListener sets it to 1, and
         // a pop or a respawn resets it.
         balloon.tapCount = 0;
         this.balloons.add(balloon);
         // The actor name carries the color; the tap listener, the spoken name and the particle
         // tint all decide by this name.
         this.balloons.peek().setName(this.colorNames[this.randomColorIndex]);
         this.balloons.peek().addListener(new ColorBalloonListener(slot));
         // Starts 100 units below the screen, centered on its column by subtracting half the
         // balloon width.
         this.balloons.get(slot).setPosition((float) this.balloonXPositions[slot] - this.balloons.get(slot).getWidth() / 2.0F, -100.0F);
         float startX = this.balloons.get(slot).getX();
         // moveTo with a null interpolation is linear. The target is one balloon height above the
         // top, but update respawns the slot as soon as y passes the world height, before the move
         // finishes.
         this.balloons.get(slot).addAction(Actions.forever(Actions.moveTo(startX, this.balloons.get(slot).getHeight() + this.screenHeight, MainScreen.fontFactory.randomInt(12, 25), null)));
      }

      this.balloonTextures = new Array();

      // Big pictures are taken straight from colorButtons by index, so that atlas array must
      // follow colorNames order.
      for (int colorIndex = 0; colorIndex < 11; ++colorIndex) {
         this.balloonTextures.add(new TextureRegionDrawable(this.atlas.colorButtons[colorIndex]));
      }

      this.balloonColorTextures = new Array();

      // Small pictures are looked up by name. Since colorNames and the chain share one order,
      // entry i becomes colorButtonsSmall[i]: green at 3 maps to colorButtonsSmall[3]. A name that
      // matches none falls back to index 0.
      for (int colorIndex = 0; colorIndex < 11; ++colorIndex) {
         String colorName = this.colorNames[colorIndex];
         TextureRegion[] smallButtons = this.atlas.colorButtonsSmall;
         TextureRegion drawable;
         if (colorName.equalsIgnoreCase("black")) {
            drawable = smallButtons[0];
         } else if (colorName.equalsIgnoreCase("blue")) {
            drawable = smallButtons[1];
         } else if (colorName.equalsIgnoreCase("brown")) {
            drawable = smallButtons[2];
         } else if (colorName.equalsIgnoreCase("green")) {
            drawable = smallButtons[3];
         } else if (colorName.equalsIgnoreCase("grey")) {
            drawable = smallButtons[4];
         } else if (colorName.equalsIgnoreCase("orange")) {
            drawable = smallButtons[5];
         } else if (colorName.equalsIgnoreCase("pink")) {
            drawable = smallButtons[6];
         } else if (colorName.equalsIgnoreCase("purple")) {
            drawable = smallButtons[7];
         } else if (colorName.equalsIgnoreCase("red")) {
            drawable = smallButtons[8];
         } else if (colorName.equalsIgnoreCase("white")) {
            drawable = smallButtons[9];
         } else if (colorName.equalsIgnoreCase("yellow")) {
            drawable = smallButtons[10];
         } else {
            drawable = smallButtons[0];
         }

         this.balloonColorTextures.add(new TextureRegionDrawable(drawable));
      }

      this.overlayGroup = new Group();
      this.effectsGroup = new Group();
      this.effectsGroup.setPosition(0.0F, 0.0F);
      // Actors draw in add order: clouds, frame and background at the back, then particles behind
      // the balloons, pop images in front of them, and the buttons, overlay groups and tooltips on
      // top.
      this.stage.addActor(this.backdropTileA);
      this.stage.addActor(this.backdropTileB);
      this.stage.addActor(this.backdropTileC);
      this.stage.addActor(this.backdropTileD);
      this.stage.addActor(this.frameImage);
      this.stage.addActor(this.backgroundImage);
      this.stage.addActor(this.tutorialHand);
      this.stage.addActor(this.particleGroup);

      for (int slot = 0; slot < this.balloons.size; ++slot) {
         this.stage.addActor(this.balloons.get(slot));
      }

      for (int slot = 0; slot < 5; ++slot) {
         this.stage.addActor(this.balloonPopEffects.get(slot));
      }

      this.stage.addActor(this.overlayGroup);
      this.stage.addActor(this.playButton);
      this.stage.addActor(this.colorButton);
      this.stage.addActor(this.soundToggleButton);
      this.stage.addActor(this.toggleButton);
      this.stage.addActor(this.effectsGroup);
      this.effectsGroup.addActor(game.getTutorialSkin());
      this.balloonPopHandler = game.getSubscriptionSkin();
      this.stage.addActor(this.balloonPopHandler);
      this.stage.addActor(this.nameLabel);
      this.stage.addActor(this.speedLabel);
      this.tracker = game.debugLabel;
      // The tracker label goes on the stage only when soundEnabled is set, the same condition that
      // gates its printing in update.
      if (soundEnabled) {
         this.stage.addActor(this.tracker);
      }

      // Clears the previous processor before the multiplexer is built; the stage comes first, so
      // buttons and balloons see touches before inputListener does.
      Gdx.input.setInputProcessor(null);
      this.inputHandler.addProcessor(this.stage);
      this.inputHandler.addProcessor(this.inputListener);
      Gdx.input.setInputProcessor(this.inputHandler);
      // Key code 4 is the Android BACK key; catching it stops the system from handling it, and
      // inputListener then passes it on unhandled.
      Gdx.input.setCatchKey(4, true);
      this.trackingPrefix = game.buildAssetReport();
      // The root waits 1 s, fades in over 1.8 s and holds for 8 s, so the LearningColors event is
      // logged about 10.8 s after create.
      this.stage.addAction(Actions.sequence(Actions.delay(0.0F), Actions.delay(1.0F), Actions.fadeIn(1.8F, Interpolation.linear), Actions.delay(8.0F), Actions.run(new Runnable() {
         @Override
         public final void run() {
            LearningColorsScreen.this.navigator.logEvent("LearningColors");
         }
      })));
      this.navigator.showBanner();
   }

   /**
    * Closes the main dialog and the store dialog, each only if its skin has been created, then
    * hides the banner and runs AdLoadRunnable on the stage after 0.5 s.
    */
   public final void leaveScreen() {
      MainScreen screen = this.game;
      if (screen.mainSkinCreated) {
         screen.getMainSkin().closeDialog();
      }

      if (screen.isStoreSkinCreated()) {
         screen.getStoreSkin().closeDialog();
      }

      this.navigator.hideBanner();
      this.stage.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new AdLoadRunnable(this))));
   }

   /**
    * allowCompletion lets each cached effect finish its emitters before the actor is disposed.
    * unloadCommonSounds mirrors loadCommonSounds in create, and the stage goes last.
    */
   @Override
   public final void dispose() {
      MainScreen screen = this.game;
      Array<ParticleEffectActor> effects = this.particleEffects;

      for (int i = 0; i < effects.size; ++i) {
         effects.get(i).effect.allowCompletion();
         effects.get(i).dispose();
      }

      this.atlas.dispose();
      screen.assets.showColorAssets();
      screen.assets.unloadCommonSounds();
      this.stage.dispose();
   }

   /**
    * Reuses the actor in the slot for a new color and rise instead of making a new balloon. Both
    * bounds drop 0.5 per call and are cast to int: from 20 and 30 the first respawn draws from
    * randomInt(19, 29). startDelay stops at 5 after 30 calls and spawnDelay at 12 after 36, so
    * balloons rise faster until the reset button restores them.
    */
   public final void respawnBalloon(int slot) {
      String[] names = this.colorNames;
      if (this.startDelay > 5.0F) {
         this.startDelay -= 0.5F;
      }

      if (this.spawnDelay > 12.0F) {
         this.spawnDelay -= 0.5F;
      }

      this.randomColorIndex = MainScreen.fontFactory.randomInt(0, 11);
      // In scene2d, clear removes the actor's actions and listeners, so the move action and a
      // ColorBalloonListener must be added again below, or the balloon would stop and ignore taps.
      this.balloons.get(slot).clear();
      this.balloons.get(slot).tapCount = 0;
      this.balloons.get(slot).setDrawable(this.balloonTextures.get(this.randomColorIndex));
      // Scale goes back to 1 because a pop sets it to 0 before calling here.
      this.balloons.get(slot).setScale(1.0F);
      this.balloons.get(slot).setSize(this.balloons.get(slot).getWidth(), this.balloons.get(slot).getHeight());
      // pack resizes the actor to the new drawable's preferred size, which matters when the
      // previous picture was the small one.
      this.balloons.get(slot).pack();
      this.balloons.get(slot).setName(names[this.randomColorIndex]);
      this.balloons.get(slot).addListener(new ColorBalloonListener(slot));
      // Restarts 40 units below the bottom edge, fully off screen whatever the balloon height, and
      // keeps its column x.
      this.balloons.get(slot).setPosition(this.balloons.get(slot).getX(), this.balloons.get(slot).getHeight() * -1.0F - 40.0F);
      float startX = this.balloons.get(slot).getX();
      this.balloons.get(slot).addAction(Actions.forever(Actions.moveTo(startX, this.balloons.get(slot).getHeight() + this.screenHeight, MainScreen.fontFactory.randomInt((int) this.startDelay, (int) this.spawnDelay), null)));
   }

   /**
    * Returns the cached effect whose name matches, ignoring case, so each color owns one effect
    * actor that every later pop of that color reuses.
    */
   public final ParticleEffectActor getParticleEffect(String name) {
      Array<ParticleEffectActor> effects = this.particleEffects;

      for (int i = 0; i < effects.size; ++i) {
         if (effects.get(i).getName().equalsIgnoreCase(name)) {
            return effects.get(i);
         }
      }

      // no cached effect for this color yet: create one from a random effect file
      Array fileNames = MainScreen.fontFactory.strings;
      // fileNames is an array held by fontFactory, so clearing and refilling it here discards
      // whatever it held; shuffle then picks one of the four effect files at random for this
      // color.
      fileNames.clear();
      fileNames.add("spreadoutloves.pe");
      fileNames.add("spreadoutstars.pe");
      fileNames.add("spreadouteggs.pe");
      fileNames.add("spreadoutcircles.pe");
      fileNames.shuffle();
      effects.add(new ParticleEffectActor("particleffects/learningcolors/" + fileNames.first()));
      // The name becomes the cache key, so the same color later returns this actor instead of
      // loading a file again.
      effects.peek().setName(name);
      return effects.peek();
   }

   /**
    * Each code is tested by its own if and the values are distinct, so one call runs at most one
    * branch.
    */
   @Override
   public final void fromMainActivity(int code) {
      MainScreen screen = this.game;
      if (code == 8014 && !screen.launcher.skuConfig.isPremium(screen.platformType)) {
         screen.ads.showInterstitial(null);
      }

      if (code == 8010) {
         this.leaveScreen();
      }

      // Code 8012 and code 8008 both close the tutorial skin with result 8013; 8008 also logs
      // under the IAB tag.
      if (code == 8012) {
         screen.getTutorialSkin().closeWithResult(8013);
      }

      if (code == 8011) {
         this.balloonPopHandler.dispatch(0);
      }

      if (code == 8008) {
         Gdx.app.log("IAB", "POST_REWARDED_AD_SHOW");
         screen.getTutorialSkin().closeWithResult(8013);
      }

      if (code == 8006) {
         this.rewardPending = false;
      }

      // The 20 s delay runs as an action on overlayGroup, so it only counts down while the stage
      // is acting.
      if (code == 8007 && this.overlayGroup != null) {
         this.overlayGroup.addAction(Actions.sequence(Actions.delay(20.0F), Actions.run(new Runnable() {
            @Override
            public final void run() {
               LearningColorsScreen.this.rewardPending = true;
            }
         })));
      }

   }

   /**
    * which selects the tooltip: 0 for the sound toggle and 1 for the reset button; any other value
    * does nothing.
    */
   public final void updateLabels(int which) {
      if (which == 0) {
         if (this.soundOn) {
            this.nameLabel.setText("Nama Balon OFF");
         } else {
            this.nameLabel.setText("Nama Balon ON");
         }

         // Clearing first lets a repeated tap restart the tooltip instead of queueing a second run
         // behind the first.
         this.nameLabel.clearActions();
         float nameX = this.toggleButton.getX() - 10.0F;
         nameX = ActorOffset.leftOf(this.soundToggleButton, 1.0F, nameX);
         nameX = ActorMidpoint.midX(this.soundToggleButton, 2.0F, nameX);
         nameX = ActorCentering.centerOn(this.nameLabel, 2.0F, nameX);
         ActorStacking.placeAbove(this.soundToggleButton, this.soundToggleButton.getY(), this.nameLabel, nameX);
         // The label stays visible for 1 s, rises 50 units over the next 1 s and is then hidden,
         // about 2 s in all.
         this.nameLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.alpha(1.0F), Actions.delay(1.0F),
               Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.delay(1.0F)), Actions.visible(false)));
      }

      if (which == 1) {
         this.speedLabel.clearActions();
         // The speed tooltip is centered over the midpoint of colorButton and placed above it, in
         // the same way as the name tooltip over the sound button.
         float speedX = ActorMidpoint.midX(this.colorButton, 2.0F, this.colorButton.getX());
         speedX = ActorCentering.centerOn(this.speedLabel, 2.0F, speedX);
         ActorStacking.placeAbove(this.colorButton, this.colorButton.getY(), this.speedLabel, speedX);
         this.speedLabel.addAction(Actions.sequence(Actions.visible(false), Actions.visible(true), Actions.alpha(1.0F), Actions.delay(1.0F),
               Actions.parallel(Actions.moveBy(0.0F, 50.0F, 1.0F, null), Actions.delay(1.0F)), Actions.visible(false)));
      }
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void render() {
      // Actions advance here by the frame delta, including every balloon rise and tooltip; the
      // game logic in update is called separately.
      this.stage.act(Gdx.graphics.getDeltaTime());
      this.stage.draw();
   }

   @Override
   public final void resize(int width, int height) {
      // Only the screen mapping changes; FitViewport keeps the world size that create read.
      this.stage.getViewport().update(width, height);
   }

   @Override
   public final void resume() {
      // finishLoading blocks until any queued asset has loaded again after the app returns.
      this.game.assets.assetManager.update();
      this.game.assets.assetManager.finishLoading();
   }

   /**
    * Runs once per call with no frame delta: the timer check, balloon respawns, cloud scroll,
    * tracker print and hand animation.
    */
   @Override
   public final void update() {
      float speed = this.scrollSpeed;
      if (!this.delayElapsed) {
         long now = System.nanoTime();
         if (now - this.startTime > this.delayNanos) {
            this.delayElapsed = true;
            this.startTime = System.nanoTime();
         }
      }

      // getY is the balloon's bottom edge, so a slot respawns once the whole balloon has passed
      // the top: with a 720-high world, that is any y above 720.
      for (int slot = 0; slot < 5; ++slot) {
         if (this.balloons.get(slot).getY() > this.screenHeight) {
            this.respawnBalloon(slot);
         }
      }

      // scroll the cloud tiles left and wrap them once they leave the screen
      Image tile = this.backdropTileA;
      // Each cloud moves left by scrollSpeed; at 0.3 per call and 60 calls a second, that is 18
      // units a second.
      tile.setPosition(tile.getX() - speed, this.backdropTileA.getY());
      if (this.backdropTileA.getX() <= -this.backdropTileA.getWidth()) {
         tile = this.backdropTileA;
         float width = this.screenWidth;
         // On wrap a tile restarts to the right of the screen and keeps its own y.
         tile.setPosition(tile.getWidth() + width, tile.getY());
      }

      tile = this.backdropTileB;
      tile.setPosition(tile.getX() - speed, this.backdropTileB.getY());
      if (this.backdropTileB.getX() <= -this.backdropTileB.getWidth()) {
         // Tile B wraps to x = screenWidth, while A, C and D wrap to their own width plus
         // screenWidth.
         this.backdropTileB.setPosition(this.screenWidth, this.backdropTileB.getY());
      }

      tile = this.backdropTileC;
      tile.setPosition(tile.getX() - speed, this.backdropTileC.getY());
      if (this.backdropTileC.getX() <= -this.backdropTileC.getWidth()) {
         tile = this.backdropTileC;
         tile.setPosition(tile.getWidth() + this.screenWidth, tile.getY());
      }

      tile = this.backdropTileD;
      tile.setPosition(tile.getX() - speed, this.backdropTileD.getY());
      if (this.backdropTileD.getX() <= -this.backdropTileD.getWidth()) {
         tile = this.backdropTileD;
         tile.setPosition(tile.getWidth() + this.screenWidth, tile.getY());
      }

      // Rebuilds the tracker text from trackingPrefix on each call while soundEnabled is set.
      if (this.soundEnabled) {
         StringBuilder builder = new StringBuilder().append(this.trackingPrefix);
         DebugPrinter.printTo(this.game, builder, this.tracker);
      }

      // Advances the animated hand's frames.
      this.tutorialHand.update();
   }

   /**
    * Bound to one slot index. respawnBalloon clears the balloon and then adds a new listener, so
    * each balloon carries one of these at a time.
    */
   public final class ColorBalloonListener extends ClickListener {
      public final int index;

      public ColorBalloonListener(int index) {
         this.index = index;
      }

      @Override
      public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
         // pointer <= 0 limits reactions to the first touch or the mouse, so a second finger does
         // nothing.
         if (pointer <= 0) {
            LearningColorsScreen screen = LearningColorsScreen.this;
            int slot = this.index;
            // Taps are ignored while more than half the balloon is below the bottom edge: with
            // height 200, that is any y below -100.
            if (!(screen.balloons.get(slot).getY() < -screen.balloons.get(slot).getHeight() / 2.0F)) {
               // first tap reveals the color, second tap pops the balloon
               if (screen.balloons.get(slot).tapCount == 0) {
                  screen.balloons.get(slot).tapCount += 1;
                  String colorName = screen.balloons.get(slot).getName();
                  ColorBalloon balloon = screen.balloons.get(slot);
                  Array<TextureRegionDrawable> textures = screen.balloonColorTextures;
                  int textureIndex;
                  if (colorName.equalsIgnoreCase("black")) {
                     textureIndex = 0;
                  } else if (colorName.equalsIgnoreCase("blue")) {
                     textureIndex = 1;
                  } else if (colorName.equalsIgnoreCase("brown")) {
                     textureIndex = 2;
                  } else if (colorName.equalsIgnoreCase("green")) {
                     textureIndex = 3;
                  } else if (colorName.equalsIgnoreCase("grey")) {
                     textureIndex = 4;
                  } else if (colorName.equalsIgnoreCase("orange")) {
                     textureIndex = 5;
                  } else if (colorName.equalsIgnoreCase("pink")) {
                     textureIndex = 6;
                  } else if (colorName.equalsIgnoreCase("purple")) {
                     textureIndex = 7;
                  } else if (colorName.equalsIgnoreCase("red")) {
                     textureIndex = 8;
                  } else if (colorName.equalsIgnoreCase("white")) {
                     textureIndex = 9;
                  } else if (colorName.equalsIgnoreCase("yellow")) {
                     textureIndex = 10;
                  } else {
                     textureIndex = 0;
                  }

                  // The small picture replaces the big one, and pack then resizes the actor to it
                  // while its bottom-left corner stays put.
                  balloon.setDrawable(textures.get(textureIndex));
                  screen.balloons.get(slot).pack();
                  // The spoken name plays only while soundOn is set; a name outside the eleven
                  // colors plays nothing.
                  if (screen.soundOn) {
                     if (screen.balloons.get(slot).getName().equalsIgnoreCase("black")) {
                        screen.blackSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("blue")) {
                        screen.blueSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("brown")) {
                        screen.brownSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("green")) {
                        screen.greenSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("grey")) {
                        screen.greySound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("orange")) {
                        screen.orangeSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("pink")) {
                        screen.pinkSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("purple")) {
                        screen.purpleSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("red")) {
                        screen.redSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("white")) {
                        screen.whiteSound.play();
                     } else if (screen.balloons.get(slot).getName().equalsIgnoreCase("yellow")) {
                        screen.yellowSound.play();
                     }
                  }
               } else {
                  // getParticleEffect is called twice: the first call may create and cache the
                  // effect, and the second then returns that same actor.
                  screen.particleGroup.addActor(screen.getParticleEffect(screen.balloons.get(slot).getName()));
                  ParticleEffectActor effect = screen.activeParticleEffect = screen.getParticleEffect(screen.balloons.get(slot).getName());
                  TextHelper helper = MainScreen.fontFactory;
                  String colorName = screen.balloons.get(slot).getName();
                  // The tint defaults to colorWhite, which white and any unmatched name keep.
                  float[] tint = helper.colorWhite;
                  if (colorName.equalsIgnoreCase("red")) {
                     tint = helper.colorRed;
                  } else if (colorName.equalsIgnoreCase("green")) {
                     tint = helper.colorGreen;
                  } else if (colorName.equalsIgnoreCase("blue")) {
                     tint = helper.colorSkyBlue;
                  } else if (colorName.equalsIgnoreCase("yellow")) {
                     tint = helper.colorYellow;
                  } else if (colorName.equalsIgnoreCase("cyan")) {
                     tint = helper.colorCyan;
                  } else if (colorName.equalsIgnoreCase("magenta")) {
                     tint = helper.colorMagenta;
                  } else if (!colorName.equalsIgnoreCase("white")) {
                     if (colorName.equalsIgnoreCase("black")) {
                        tint = helper.colorBlack;
                     } else if (colorName.equalsIgnoreCase("grey")) {
                        tint = helper.colorGrey;
                     } else if (colorName.equalsIgnoreCase("brown")) {
                        tint = helper.colorBrown;
                     } else if (colorName.equalsIgnoreCase("pink")) {
                        tint = helper.colorPink;
                     } else if (colorName.equalsIgnoreCase("purple")) {
                        tint = helper.colorPurple;
                     } else if (colorName.equalsIgnoreCase("orange")) {
                        tint = helper.colorOrange;
                     }
                  }

                  effect.setTint(tint);
                  // start restarts the effect's emitters on each pop, so the cached actor replays
                  // from the beginning.
                  screen.activeParticleEffect.effect.start();
                  screen.activeParticleEffect.setOrigin(1);
                  ParticleEffectActor active = screen.activeParticleEffect;
                  float balloonX = screen.balloons.get(slot).getX();
                  // Centers the effect on the balloon: with balloon x 100, width 200 and effect
                  // width 40, effectX = 100 + 100 - 20 = 180.
                  float effectX = screen.balloons.get(slot).getWidth() / 2.0F + balloonX - screen.activeParticleEffect.getWidth() / 2.0F;
                  float balloonY = screen.balloons.get(slot).getY();
                  active.setPosition(effectX, screen.balloons.get(slot).getHeight() / 2.0F + balloonY - screen.activeParticleEffect.getHeight() / 2.0F);
                  PrintStream out = System.out;
                  // Prints the group's child count and the cache size to standard output on each
                  // pop.
                  ConsoleLog.printCount(new StringBuilder("groupParticles: "), screen.particleGroup.getChildren().size, out);
                  PrintStream particlesOut = System.out;
                  ConsoleLog.printCount(new StringBuilder("particles: "), screen.particleEffects.size, particlesOut);
                  screen.balloonPopSound.play();
                  screen.balloonPopEffects.get(slot).setOrigin(1);
                  Image popEffect = screen.balloonPopEffects.get(slot);
                  float centerX = screen.balloons.get(slot).getWidth() / 2.0F + screen.balloons.get(slot).getX();
                  float popX = ActorAlignX.alignCenterX(screen.balloonPopEffects.get(slot), 2.0F, centerX);
                  float centerY = screen.balloons.get(slot).getHeight() / 2.0F + screen.balloons.get(slot).getY();
                  ActorAlignY.alignTo(screen.balloonPopEffects.get(slot), 2.0F, centerY, popEffect, popX);
                  // The pop image shows at full alpha, grows to 1.1 over 0.3 s, holds for 0.1 s
                  // and then snaps back to scale 0.
                  screen.balloonPopEffects.get(slot).addAction(Actions.sequence(Actions.alpha(1.0F), Actions.scaleTo(1.1F, 1.1F, 0.3F, Interpolation.pow2Out), Actions.delay(0.1F), Actions.scaleTo(0.0F, 0.0F)));
                  // These resets hide the popped balloon at once; respawnBalloon then clears it
                  // again, restores scale 1 and moves it below the screen.
                  screen.balloons.get(slot).clear();
                  screen.balloons.get(slot).tapCount = 0;
                  screen.balloons.get(slot).setScale(0.0F);
                  screen.balloons.get(slot).setPosition(screen.balloons.get(slot).getX(), -100.0F);
                  screen.respawnBalloon(slot);
               }

               super.touchUp(event, x, y, pointer, button);
               return;
            }
         }

         super.touchUp(event, x, y, pointer, button);
      }
   }
}
