/*
 * Builds a full-screen underwater prompt with a buy button, a diving character and a close button
 * locked behind a countdown. The constructor creates and stacks every actor and leaves the group
 * hidden. showPrompt picks a character, lays out the scene, restarts the dive and bubble effects,
 * shows the group and starts a once-per-second timer. When the timer reaches zero the close button
 * appears, and a tap on it hides the whole group again. act keeps the bubble effect on the
 * character while countdownActive is set.
 */
package unnamed;

import java.io.PrintStream;
import java.util.Random;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public final class BuyPremiumScreen
  extends Group
{
  /**
   * Seconds left before the close button may be used; the close listener ignores taps while this
   * is above zero, and showPrompt replaces this starting value.
   */
  public int countdown =8;
  public final TextButton buyButton;
  public final ParticleEffectActor bubbleEffect;
  public final Image bottomSeabed;
  public final Image oceanGradation;
  public final Image premiumPole;
  public final MainScreen game;
  public final Image scubaActor;
  public final Image seabedOverlay;
  public final String[] characterNames = { "scuba", "scubaGirl" };
  public final ImageButton closeButton;
  public final Image timerImage;
  public final Label timerLabel;
  public final Array<TextureRegionDrawable> characterRegions = new Array<>();


  /**
   * Set by showPrompt and cleared when the close animation finishes; act moves the bubble effect
   * only while it is true.
   */
  public boolean countdownActive;

  public BuyPremiumScreen(MainScreen paramMainScreen){
    Random localRandom = new Random();

    game  = paramMainScreen;

    if (!AssetChecker.isLoaded(new StringBuilder(paramMainScreen.getSoundDirectory()), "/misc/bubble", paramMainScreen, paramMainScreen.assets.assetManager, Sound.class)) {
      MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(paramMainScreen.getSoundDirectory()), "/misc/bubble", paramMainScreen, paramMainScreen.assets.assetManager, Sound.class);
    }

    setSize(MainScreen.designWidth, MainScreen.designHeight);

    TextButton.TextButtonStyle buyButtonStyle = new TextButton.TextButtonStyle();
    buyButtonStyle.font = MainScreen.fontFactory.createLargeFont(Color.valueOf("522b07"));
    // buyButtonStyle.font.getData().shadow.setOffset(2, 2): BitmapFont has no shadow offset; the font comes with its outline
    buyButtonStyle.font.setUseIntegerPositions(true);
    buyButtonStyle.fontColor = Color.valueOf("f2c201");
    buyButtonStyle.up = MainScreen.atlas.getDrawable("buyPremiumPlank");

    this.bottomSeabed = new Image(paramMainScreen.skin.getRegion("seabedBottom"));
    this.bottomSeabed.setWidth(getWidth());

    this.seabedOverlay = new Image(paramMainScreen.skin.getRegion("seabed2"));
    this.seabedOverlay.setWidth(getWidth());
    // Placed 12 units below the top of the bottom seabed so the two images overlap with no gap
    // between them.
    this.seabedOverlay.setY(this.bottomSeabed.getHeight() - 12.0f);

    this.oceanGradation = new Image(paramMainScreen.skin.getRegion("gradationBlueOcean"));
    this.oceanGradation.setSize(getWidth(), getHeight());

    String characterName = this.characterNames[localRandom.nextInt(2)];
    // Each drawable is named after its region so showPrompt can still tell which character it drew
    // after shuffling the array.
    for (int i = 0; i < this.characterNames.length; i++) {
      this.characterRegions.add(new TextureRegionDrawable(MainScreen.atlas.getRegion(this.characterNames[i])));
      this.characterRegions.peek().setName(this.characterNames[i]);
    }
    this.scubaActor = new Image(MainScreen.atlas.getRegion("scuba"));

    this.buyButton = new TextButton("Buy Premium", buyButtonStyle);
    this.buyButton.setColor(Color.valueOf("f2c201"));
    new Image(MainScreen.atlas.getRegion("buyPremiumPlank"));
    this.premiumPole = new Image(MainScreen.atlas.getRegion("buyPremiumPole"));

    Image localImageActor2 = new Image(paramMainScreen.skin.getRegion("sunburstGradationIn"));
    // The sunburst is a square 90% of the group width on tablets and 80% elsewhere, with its
    // bottom 200 or 150 units below the top edge.
    localImageActor2.setSize(getWidth() * (paramMainScreen.isTablet ? 0.9f : 0.8f), getWidth() * (paramMainScreen.isTablet ? 0.9f : 0.8f));
    localImageActor2.setPosition(ActorAlignX.alignX(localImageActor2, 2.0f, getWidth() / 2.0f), getHeight() - (paramMainScreen.isTablet ? 200 : 150));
    // Origin 1 is the centre alignment, so the rocking added at the end of the constructor turns
    // the sunburst about its middle.
    localImageActor2.setOrigin(1);
    localImageActor2.setTouchable(Touchable.disabled);

    ParticleEffectActor localParticleEffectActor = new ParticleEffectActor("particleffects/bubbleColors.p");
    localParticleEffectActor.effect.start();
    this.bubbleEffect = new ParticleEffectActor("particleffects/scubaGoesDown.p");

    ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
    closeStyle.up = MainScreen.atlas.getDrawable("closeSSAds");
    closeStyle.down = MainScreen.atlas.getDrawable("closeSSAds");

    closeButton = new ImageButton(closeStyle);
    closeButton.setTransform(true);
    closeButton.setSize(50.0F, 50.0F);
    closeButton.setOrigin(1);
    // With y pointing up, this puts the button 28 units in from the left and top edges.
    closeButton.setPosition(28.0F, getHeight() - 28.0F - closeButton.getHeight());
    closeButton.addListener(new ClickListener()
    {
      @Override
      public void touchUp(InputEvent paramAnonInputEvent, float paramAnonFloat1, float paramAnonFloat2, int paramAnonInt1, int paramAnonInt2)
      {
        // While the button is disabled or the countdown is still positive, a tap only logs the
        // remaining seconds and the prompt stays open.
        if ((BuyPremiumScreen.this.closeButton.isDisabled()) || (BuyPremiumScreen.this.countdown > 0))
        {
          super.touchUp(paramAnonInputEvent, paramAnonFloat1, paramAnonFloat2, paramAnonInt1, paramAnonInt2);
          PrintStream out = System.out;
          LogUtil.log(new StringBuilder("0s0s: "), BuyPremiumScreen.this.countdown, out);
          return;
        }

        System.out.println("0s0rtrtr----s");
        // Disabling first makes a second tap during the 0.1-second shrink take the early return,
        // so the close sequence runs only once.
        BuyPremiumScreen.this.closeButton.setDisabled(true);
        BuyPremiumScreen.this.closeButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f, Interpolation.smooth), Actions.run(new Runnable()

        {
          @Override
          public void run() {
            BuyPremiumScreen.this.closeButton.addAction(Actions.visible(false));

            // Clearing the flag before hiding stops act from moving the bubble effect while the
            // prompt is gone.
            BuyPremiumScreen.this.countdownActive = false;
            BuyPremiumScreen.this.addAction(Actions.visible(false));
          }
        })));

        super.touchUp(paramAnonInputEvent, paramAnonFloat1, paramAnonFloat2, paramAnonInt1, paramAnonInt2);
      }


    });
    // Placed at the close button's corner and added after it, so the timer covers the hidden close
    // button until the countdown ends.
    timerImage = new Image(MainScreen.atlas.getRegion("timer"));
    timerImage.setPosition(closeButton.getX(), closeButton.getY());
    timerImage.setTouchable(Touchable.disabled);

    BitmapFont font = MainScreen.fontFactory.createFont(26, "ttf/MilkyNice.ttf");
    // font.getData().shadow.setOffset(1, 1): BitmapFont has no shadow offset
    font.setUseIntegerPositions(true);
    Label.LabelStyle localTextLabelStyle1 = new Label.LabelStyle();
    localTextLabelStyle1.font = font;
    localTextLabelStyle1.fontColor = null;

    this.timerLabel = new Label(String.valueOf(countdown), localTextLabelStyle1);
    this.timerLabel.setPosition(ActorAlignX.alignX(this.timerLabel, 2.0f, RolloutParameterAdapter.widthRatioPlus(this.timerImage, 2.0f, this.timerImage.getX())), ButtonStyleFactory.heightRatioPlus(this.timerImage, 2.0f, this.timerImage.getY()) - this.timerLabel.getHeight() / 2.0f);

    this.timerLabel.setAlignment(1, 1);
    this.timerLabel.setTouchable(Touchable.disabled);

    // Add order is draw order: the ocean gradient is at the back, the seabed images cover the
    // lower part of the character, and the close button, timer image and its label are drawn last,
    // on top.
    addActor(this.oceanGradation);
    addActor(localImageActor2);
    addActor(this.bubbleEffect);
    addActor(this.scubaActor);
    addActor(this.bottomSeabed);
    addActor(this.seabedOverlay);
    addActor(this.buyButton);
    addActor(this.premiumPole);
    addActor(localParticleEffectActor);
    addActor(this.closeButton);
    addActor(this.timerImage);
    addActor(this.timerLabel);
    // Rocks the sunburst 20 degrees one way over 12 seconds and back over 12 seconds, forever.
    localImageActor2.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(20.0f, 12.0f, null), Actions.rotateBy(-20.0f, 12.0f, null))));
    // Everything starts hidden; showPrompt makes the group visible, and the close button appears
    // only once the countdown ends.
    closeButton.addAction(Actions.visible(false));

    countdownActive = false;
    addAction(Actions.visible(false));

  }

  @Override
  public final void act(float paramFloat)
  {
    // super.act runs first so the character's move actions for this frame are applied before the
    // bubble effect is placed on it.
    super.act(paramFloat);
    if ((this.bubbleEffect != null) && (this.scubaActor != null) && (this.countdownActive)) {
      // The effect sits at 80% of the character's height above its bottom edge, so it follows the
      // character as it sinks and bobs.
      this.bubbleEffect.setPosition(RolloutParameterAdapter.widthRatioPlus(this.scubaActor, 2.0f, this.scubaActor.getX()), this.scubaActor.getY() + this.scubaActor.getHeight() * 0.8f);
    }
  }



  public final void showPrompt(String paramString)
  {

    // Shuffling the two drawables and taking the first picks either character at random each time
    // the prompt is shown.
    characterRegions.shuffle();
    BaseDrawable drawable = characterRegions.get(0);
    scubaActor.setDrawable(drawable);
    scubaActor.setSize(drawable.getMinWidth(), drawable.getMinHeight());
    buyButton.setText(paramString);
    // scubaGirl is placed 130 units right of centre and the other character 70; in both cases the
    // pole's base sits 10 units (tablet) or 40 units below the top of the seabed, with the buy
    // button resting on top of the pole.
    if (((TextureRegionDrawable)drawable).getName().equalsIgnoreCase("scubaGirl"))
    {
      scubaActor.setPosition(getWidth() / 2.0f - scubaActor.getWidth() / 2.0f + 130.0f, getHeight() / 2.0f - scubaActor.getHeight() / 2.0f + 30.0f);

      premiumPole.setPosition(scubaActor.getX() - scubaActor.getWidth() / 2.0f - 160.0f, bottomSeabed.getY() + bottomSeabed.getHeight() - (game.isTablet ? 10 : 40));
      buyButton.setPosition(ActorAlignX.alignX(buyButton, 2.0f, RolloutParameterAdapter.widthRatioPlus(premiumPole, 2.0f, premiumPole.getX())), premiumPole.getY() + premiumPole.getHeight());

    }
    else
    {
      this.scubaActor.setPosition(getWidth() / 2.0f - this.scubaActor.getWidth() / 2.0f + 70.0f, getHeight() / 2.0f - this.scubaActor.getHeight() / 2.0f + 30.0f);

      this.premiumPole.setPosition(ActorAlignX.alignX(this.scubaActor, 2.0f, this.scubaActor.getX()), this.bottomSeabed.getY() + this.bottomSeabed.getHeight() - (game.isTablet ? 10 : 40));
      this.buyButton.setPosition(ActorAlignX.alignX(this.buyButton, 2.0f, RolloutParameterAdapter.widthRatioPlus(this.premiumPole, 2.0f, this.premiumPole.getX())), this.premiumPole.getY() + this.premiumPole.getHeight());
    }

    countdown = MainScreen.fontFactory.fontSizeFor(Integer.parseInt(game.settings.level));

    // This choice sets the countdown: 1 second when platformType is 0, otherwise 7, so the close
    // button appears after 7 timer ticks.
    if (game.platformType == 0)
    {
      countdown = 1;
    }
    else
    {
      countdown=7;
    }
    timerLabel.setText(String.valueOf(countdown));

    // Clearing old actions keeps a repeated showPrompt from stacking a second dive and bob on the
    // character.
    scubaActor.clearActions();

    // Both characters restart 70 units right of centre and 180 above it; the pole and button keep
    // the places computed from the earlier position.
    scubaActor.setPosition(getWidth() / 2.0f - scubaActor.getWidth() / 2.0f + 70.0f, getHeight() / 2.0f - scubaActor.getHeight() / 2.0f + 180.0f);
    this.countdownActive = true;
    // The character sinks 150 units in 2 seconds, ending 30 above centre, then bobs 10 units up
    // and down at one second per leg, forever.
    this.scubaActor.addAction(Actions.sequence(Actions.moveBy(0.0f, -150.0f, 2.0f, Interpolation.linear), Actions.forever(Actions.sequence(Actions.moveBy(0.0f, 10.0f, 1.0f, Interpolation.sine), Actions.moveBy(0.0f, -10.0f, 1.0f, Interpolation.sine)))));

    bubbleEffect.setPosition(scubaActor.getX(), scubaActor.getY());
    bubbleEffect.effect.start();

    addAction(Actions.visible(true));
    // The close button is hidden again because a previous showing may have left it visible.
    this.closeButton.addAction(Actions.visible(false));

    this.timerLabel.setVisible(true);
    this.timerImage.setVisible(true);


    // The bubble sound plays only when it is both reported as loaded and found in the asset
    // manager.
    if (AssetChecker.isLoaded(new StringBuilder(this.game.getSoundDirectory()), "/misc/bubble", this.game, this.game.assets.assetManager, Sound.class)) {
      if (AlignHelper.findAsset(new StringBuilder(this.game.getSoundDirectory()), "/misc/bubble", this.game, this.game.assets.assetManager) != null) {
        Sound effect = (Sound)AssetFetcher.fetch(new StringBuilder(this.game.getSoundDirectory()), "/misc/bubble", this.game, this.game.assets.assetManager, Sound.class);
        effect.play();
      }
    }
    // Removing the previous timer action keeps two timers from counting down at once.
    this.timerLabel.clearActions();
    this.timerLabel.addAction(Actions.forever(Actions.sequence(Actions.delay(1.0f), Actions.run(new Runnable()
    {
      @Override
      public void run() {
        // i ends up equal to countdown after the post-decrement, so each tick lowers it by one,
        // e.g. 7 to 6; at 1 the tick leaves both countdown and i at 0.
        int i =countdown-- - 1;

        // At zero the timer graphics go away and the close button becomes visible and enabled;
        // with countdown no longer positive, the listener now lets it close the prompt.
        if (i <= 0) {
          timerLabel.setVisible(false);
          timerImage.setVisible(false);
          closeButton.addAction(Actions.visible(true));
          closeButton.setDisabled(false);
          return;
        }
        countdown = i;
        timerLabel.setText(String.valueOf(i));
      }
    }))));
  }
}
