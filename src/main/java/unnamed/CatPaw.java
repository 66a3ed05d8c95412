/*
 * Builds a cat out of skin images: a body and, above it, a face group holding sockets, pupils,
 * lids, a mouth and an enlarged pupil image that receives touches. Pressing that image calls
 * startPurring, which closes the eyes, shows the mouth, starts the owner's purr effect and fades
 * in its catBox, while the purr sound plays if it is loaded. Releasing calls stopPurring, which
 * reverses this, fades the catBox out, runs a DispatchRunnable and restarts blinking.
 * startPurring, stopPurring and startBlinking each clear the lids' actions first, so whichever ran
 * last decides what the lids do. movePupils pulls a pupil toward a stage point within a small
 * radius, and setTilt rotates the whole face by a horizontal position.
 */
package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.assets.AssetManager;

public final class CatPaw extends Group {
   /**
    * Supplies the purrEffect and catBox animated while purring, and the game whose asset manager
    * holds the purr sound.
    */
   public final InstrumentScreen owner;
   public final Image leftSocket;
   public final Image rightSocket;
   public final Image leftPupil;
   public final Image rightPupil;
   /**
    * Parent of every face part; setTilt rotates it, and movePupils reads touch points in its
    * coordinates, so pupil positions follow the tilt.
    */
   public final Group container;
   /**
    * Together with maxPupilOffset this sets the pupil travel limit in movePupils: 50 - 1.5 × 30 =
    * 5 units from the socket point.
    */
   public final float maxRadius;
   public final MainScreen screen;
   public final Image mouthSmile;
   public final Image leftLid;
   public final Image rightLid;
   public final float maxPupilOffset;
  /**
   * Scratch values from the last movePupils call: the touch in container coordinates, the socket
   * point and the clamped offset. They keep their last values between calls.
   */
  public Vector2 localTouch;
   public  float offsetY;
  public float centerY;
  public  float centerX;
    public float offsetX;


    /**
     * The mouth and lids come from the MainScreen skin and every other image from the
     * XylophoneScreen skin. Parts are positioned from the head and sockets, then added to the
     * container in back-to-front order, and the blink loop starts last.
     */
    public CatPaw(final MainScreen _screen, XylophoneScreen screen, final InstrumentScreen instrumentScreen) {
      this.maxRadius = 50.0F;
      this.maxPupilOffset = 30.0F;
      this.screen = _screen;
      this.owner = instrumentScreen;
      Image catHead = new Image(screen.skin.getRegion("catHead"));
      Image touchPupil = new Image(screen.skin.getRegion("pupil"));
      // Widened 1.6× and heightened 2×, so the touch area is larger than a normal pupil.
      touchPupil.setSize(touchPupil.getWidth() * 1.6F, touchPupil.getHeight() * 2.0F);
       this.mouthSmile = new Image(_screen.skin.getRegion("mouthSmile"));
      mouthSmile.setTouchable(Touchable.disabled);

      this.leftPupil = new Image(screen.skin.getRegion("pupil"));
      leftPupil.setTouchable(Touchable.disabled);
      this.rightPupil = new Image(screen.skin.getRegion("pupil"));
      rightPupil.setTouchable(Touchable.disabled);


      // Origin 1 is Align.center, so the 0.92 scale shrinks each pupil about its middle instead of
      // its lower-left corner.
      rightPupil.setScale(0.92F);
      rightPupil.setOrigin(1);
      this.leftPupil.setScale(0.92F);
      this.leftPupil.setOrigin(1);

        this.leftSocket = new Image(screen.skin.getRegion("socket"));
        this.leftSocket.setTouchable(Touchable.disabled);
        this.rightSocket = new Image(screen.skin.getRegion("socket"));
        this.rightSocket.setTouchable(Touchable.disabled);
        // These alias the same Image objects, so changes made through either name affect the drawn
        // parts.
        leftPaw = leftPupil;
        rightPaw = rightPupil;
        leftAnchor = leftSocket;
        rightAnchor = rightSocket;

        Image socketBehindLeft = new Image(screen.skin.getRegion("socketBehind"));
        socketBehindLeft.setColor(Color.WHITE);
       socketBehindLeft.setTouchable(Touchable.disabled);
       // Each back layer is enlarged 1.8× in both directions so it extends past the socket
       // outline.
       socketBehindLeft.setSize(leftSocket.getWidth() * 1.8F, rightSocket.getHeight() * 1.8F);
      Image socketBehindRight = new Image(screen.skin.getRegion("socketBehind"));
       socketBehindRight.setColor(Color.WHITE);
       socketBehindRight.setSize(socketBehindRight.getWidth() * 1.8F, socketBehindRight.getHeight() * 1.8F);
      socketBehindRight.setTouchable(Touchable.disabled);
       Image eyesGradationLeft = new Image(screen.skin.getRegion("eyesGradation"));
       eyesGradationLeft.setTouchable(Touchable.disabled);
        Image eyesGradationRight = new Image(screen.skin.getRegion("eyesGradation"));
        eyesGradationLeft.setTouchable(Touchable.disabled);
        Actor mouth = this.mouthSmile;
        Image sparkleLeft = new Image(screen.skin.getRegion("eyeSparkle"));
        sparkleLeft.setTouchable(Touchable.disabled);
        Image sparkleRight = new Image(screen.skin.getRegion("eyeSparkle"));
        sparkleLeft.setTouchable(Touchable.disabled);
      this.leftLid = new Image(_screen.skin.getRegion("eyeLidLeft"));
      this.leftLid.setTouchable(Touchable.disabled);
    this.rightLid = new Image(_screen.skin.getRegion("eyeLidRight"));
    leftLid.setTouchable(Touchable.disabled);

      // The sockets sit 19 units either side of the head's horizontal reference point. Their
      // height is the head's vertical reference point minus the socket width, plus 4.
      this.leftSocket.setPosition(ActorMath.leftOf(this.leftSocket, RolloutParameterAdapter.widthRatioPlus(catHead, 2.0F, catHead.getX()), 19.0F), ButtonStyleFactory.heightRatioPlus(catHead, 2.0F, catHead.getY()) - this.leftSocket.getWidth() + 4.0F);
      this.rightSocket.setPosition(catHead.getX() + catHead.getWidth() / 2.0F + 19.0F, ButtonStyleFactory.heightRatioPlus(catHead, 2.0F, catHead.getY()) - this.rightSocket.getWidth() + 4.0F);
        // Gradations, back layers, pupils and sparkles are all centred on the socket reference
        // point read here. It is read only once, so moving a socket later leaves these parts where
        // they are.
        eyesGradationLeft.setPosition(ActorAlignX.alignX(eyesGradationLeft, 2.0F, RolloutParameterAdapter.widthRatioPlus(leftSocket, 2.0F, leftSocket.getX())), ButtonStyleFactory.heightRatioPlus(leftSocket, 2.0F, leftSocket.getY()) - eyesGradationLeft.getHeight() / 2.0F);
        eyesGradationRight.setPosition(ActorAlignX.alignX(eyesGradationRight, 2.0F, RolloutParameterAdapter.widthRatioPlus(rightSocket, 2.0F , rightSocket.getX())), ButtonStyleFactory.heightRatioPlus(rightSocket, 2.0F, rightSocket.getY()) - eyesGradationRight.getHeight() / 2.0F);

        socketBehindLeft.setPosition(ActorAlignX.alignX(socketBehindLeft, 2.0F, RolloutParameterAdapter.widthRatioPlus(leftSocket, 2.0F, leftSocket.getX())), ButtonStyleFactory.heightRatioPlus(leftSocket, 2.0F, leftSocket.getY()) - socketBehindLeft.getHeight() / 2.0F);
        socketBehindRight.setPosition(ActorAlignX.alignX(socketBehindRight, 2.0F, RolloutParameterAdapter.widthRatioPlus(rightSocket, 2.0F, rightSocket.getX())), ButtonStyleFactory.heightRatioPlus(rightSocket, 2.0F, rightSocket.getY()) - socketBehindRight.getHeight() / 2.0F);
      this.leftPupil.setPosition(ActorAlignX.alignX(this.leftPupil, 2.0F, RolloutParameterAdapter.widthRatioPlus(this.leftSocket, 2.0F, this.leftSocket.getX())), ButtonStyleFactory.heightRatioPlus(this.leftSocket, 2.0F, this.leftSocket.getY()) - this.leftPupil.getWidth() / 2.0F);
      this.rightPupil.setPosition(ActorAlignX.alignX(this.rightPupil, 2.0F, RolloutParameterAdapter.widthRatioPlus(this.rightSocket, 2.0F, this.rightSocket.getX())), ButtonStyleFactory.heightRatioPlus(this.rightSocket, 2.0F, this.rightSocket.getY()) - this.rightPupil.getWidth() / 2.0F);
      sparkleLeft.setPosition(ActorAlignX.alignX(sparkleLeft, 2.0F, RolloutParameterAdapter.widthRatioPlus(this.leftSocket, 2.0F, this.leftSocket.getX())), ButtonStyleFactory.heightRatioPlus(this.leftSocket, 2.0F, this.leftSocket.getY()) - sparkleLeft.getWidth() / 2.0F);
      sparkleRight.setPosition(ActorAlignX.alignX(sparkleRight, 2.0F, RolloutParameterAdapter.widthRatioPlus(rightSocket, 2.0F, rightSocket.getX())), ButtonStyleFactory.heightRatioPlus(rightSocket, 2.0F, rightSocket.getY()) - sparkleRight.getWidth() / 2.0F);
      // The lids get fixed nudges: −2 on the left and +3 on the right horizontally, and +2
      // vertically, so they are not exact mirrors of each other.
      leftLid.setPosition(RolloutParameterAdapter.widthRatioPlus(leftSocket, 2.0F, leftSocket.getX()) - leftLid.getWidth() / 2.0F - 2.0F, ButtonStyleFactory.heightRatioPlus(leftSocket, 2.0F, leftSocket.getY()) - leftLid.getWidth() / 2.0F + 2.0F);
    rightLid.setPosition(RolloutParameterAdapter.widthRatioPlus(rightSocket, 2.0F, rightSocket.getX()) - rightLid.getWidth() / 2.0F + 3.0F, ButtonStyleFactory.heightRatioPlus(rightSocket, 2.0F, rightSocket.getY()) - rightLid.getWidth() / 2.0F + 2.0F);
      // The mouth sits at the container's bottom (y 0), centred on the head, and starts out
      // visible.
      mouth.setPosition(RolloutParameterAdapter.widthRatioPlus(catHead, 2.0F, catHead.getX()) - mouth.getWidth() / 2.0F, 0.0F);
      mouth.addAction(Actions.visible(true));

      // The touch target is centred on the head horizontally and placed 20 units lower than the
      // head's vertical reference point minus half its width.
      touchPupil.setPosition(ActorAlignX.alignX(touchPupil, 2.0F, RolloutParameterAdapter.widthRatioPlus(catHead, 2.0F, catHead.getX())), ButtonStyleFactory.heightRatioPlus(catHead, 2.0F, catHead.getY()) - touchPupil.getWidth() / 2.0F - 20.0F);
    touchPupil.addListener(new ClickListener() {
         @Override
         public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            MainScreen game = instrumentScreen.game;
            AssetManager manager = game.assets.assetManager;
            // The sound plays only if it is already loaded, but startPurring below runs either
            // way.
            if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/purr", game, manager, Sound.class)) {
               AssetManager purrManager = game.assets.assetManager;
               AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/purr", game, purrManager, Sound.class).play();
            }
            CatPaw.this.startPurring();
            // Returning the ClickListener result matters: the matching touchUp, and so
            // stopPurring, arrives only when this result is true.
            return super.touchDown(event, x, y, pointer, button);
         }

      @Override
      public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
         super.touchUp(event, x, y, pointer, button);
    CatPaw.this.stopPurring();
      }
   });
      this.container = new Group();
      this.container.setSize(catHead.getWidth(), catHead.getHeight());
      // Both groups take the head's size, so the centring below gives the container an x of 0.
      this.setSize(catHead.getWidth(), catHead.getHeight());

    Image catBody = new Image(screen.skin.getRegion("catBody"));
       // 4 is Align.bottom, so the body scales from and aligns to its bottom edge; it is centred
       // horizontally at the group's bottom.
       catBody.setOrigin(4);
      catBody.setAlign(4);
      catBody.setPosition(this.getWidth() / 2.0F - catBody.getWidth() / 2.0F, 0.0F);
      // Children draw in the order they are added: the touch target at the back, then back layers,
      // pupils, gradations, head, mouth and sparkles, with the lids on top.
      this.container.addActor(touchPupil);
      this.container.addActor(socketBehindLeft);
      this.container.addActor(socketBehindRight);
      this.container.addActor(leftPupil);
      this.container.addActor(rightPupil);
      this.container.addActor(eyesGradationLeft);
      this.container.addActor(eyesGradationRight);
      this.container.addActor(catHead);
      this.container.addActor(mouth);
      this.container.addActor(sparkleLeft);
      this.container.addActor(sparkleRight);
      this.container.addActor(leftLid);
      this.container.addActor(rightLid);
      this.container.setX(this.getWidth() / 2.0F - catHead.getWidth() / 2.0F);
      // This origin is the pivot for setTilt's rotation: the head's horizontal reference point at
      // the head's y.
      this.container.setOrigin(RolloutParameterAdapter.widthRatioPlus(catHead, 2.0F, catHead.getX()), catHead.getY());
      catHead.setTouchable(Touchable.disabled);
      touchPupil.setTouchable(Touchable.enabled);
      // The body is added before the container, so it is drawn behind the face.
      this.addActor(catBody);
      this.addActor(this.container);
      this.startBlinking();
   }

   /**
    * Clearing the lid actions stops the blink loop, so the lids stay shown (eyes closed) for as
    * long as purring lasts.
    */
   public final void startPurring() {
      Actor lid = this.leftLid;
      lid.clearActions();
      lid.addAction(Actions.visible(true));
      lid = this.rightLid;
      lid.clearActions();
      lid.addAction(Actions.visible(true));
      InstrumentScreen instrument = this.owner;
      instrument.purrEffect.effect.start();
      Actor catBox = instrument.catBox;
      // The scale is reset to 1 and earlier actions are dropped before the catBox fades toward
      // alpha 0.25 over 1.5 s. The fade starts from whatever alpha the box has now.
      catBox.setScale(1.0F);
      catBox.clearActions();
      catBox.addAction(Actions.sequence(Actions.alpha(0.25F, 1.5F, Interpolation.smooth)));
      Actor mouth = this.mouthSmile;
      mouth.clearActions();
      mouth.addAction(Actions.visible(true));
   }

   /**
    * Moves the pupil to the socket point plus the touch offset, with the offset clamped to a
    * length of maxRadius − 1.5 × maxPupilOffset = 5. Example: a touch 30 right of and 40 above the
    * socket point is 50 away, so the offset is scaled by 5/50 to (3, 4).
    */
   public final void movePupils(float touchX, float touchY, Image pupil, Image socket) {
      Vector2 touchPoint = new Vector2(touchX, touchY);
       // Converting into container space keeps the result right even while setTilt has the
       // container rotated.
       localTouch = this.container.stageToLocalCoordinates(touchPoint);
         centerX = RolloutParameterAdapter.widthRatioPlus(socket, 2.0F, socket.getX());
      centerY = ButtonStyleFactory.heightRatioPlus(socket, 2.0F, socket.getY());
      System.out.println("centerX: " + centerX);
      System.out.println("screenX: " + touchX);
      System.out.println("screenY: " + touchY);
      System.out.println("screenY: " + touchY);

       offsetX = this.localTouch.x - centerX;
       offsetY = this.localTouch.y - centerY;
       float distance = (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
       float maxDist = 1.5F * this.maxPupilOffset;
       maxDist = this.maxRadius - maxDist;
       // Inside the limit the pupil lands on the touch point itself; at distance 0 this branch is
       // skipped, so there is no division by zero.
       if (distance > maxDist) {
          float scale = maxDist / distance;
          offsetX *= scale;
          offsetY *= scale;
       }

      float finalX = centerX + offsetX;
      float finalY = centerY + offsetY;
      pupil.setPosition(ActorAlignX.alignX(pupil, 2.0F, finalX), finalY - pupil.getHeight() / 2.0F);

   }

   public final void stopPurring() {
      Actor lid = this.leftLid;
      lid.clearActions();
      lid.addAction(Actions.visible(false));
      lid = this.rightLid;
      lid.clearActions();
      lid.addAction(Actions.visible(false));
      InstrumentScreen instrument = this.owner;
      MainScreen game = instrument.game;
      AssetManager manager = game.assets.assetManager;
      // Sound.stop with no id stops every playing instance of the purr sound.
      if (AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/purr", game, manager, Sound.class)) {
         AssetManager purrManager = game.assets.assetManager;
         Object purrSound = AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/purr", game, purrManager, Sound.class);
         ((Sound)purrSound).stop();
      }

      DispatchRunnable onFinished = new DispatchRunnable(8, instrument);

      // The catBox fades to alpha 0 in 0.6 s and only then runs onFinished. Unlike in
      // startPurring, its earlier actions are not cleared here.
      instrument.catBox.addAction(Actions.sequence(Actions.alpha(0.0F, 0.6F, Interpolation.sineOut), Actions.run(onFinished)));
      // startBlinking clears the lid actions queued just above before they run, so the lids next
      // show for 0.135 s and then follow the blink loop.
      this.startBlinking();
      Actor mouth = this.mouthSmile;
      mouth.clearActions();
      mouth.addAction(Actions.visible(false));
   }

   /**
    * Each lid repeats a cycle: show for 0.135 s, hide, then wait 4 s. Both eyes blink together
    * once every 4.135 s until another method clears their actions.
    */
   public final void startBlinking() {
      Actor left = this.leftLid;
      left.clearActions();
      left.addAction(Actions.forever(Actions.sequence(Actions.visible(true), Actions.delay(0.135F), Actions.visible(false), Actions.delay(4.0F))));

      Actor right = this.rightLid;
      right.clearActions();
      right.addAction(Actions.forever(Actions.sequence(Actions.visible(true), Actions.delay(0.135F), Actions.visible(false), Actions.delay(4.0F))));
   }

   /** InstrumentScreen's names for the pupils and sockets, and for movePupils/setTilt/startPurring/stopPurring. */
   public Image leftPaw, rightPaw, leftAnchor, rightAnchor;

   /**
    * point, moveTo, show and hide only forward to movePupils, setTilt, startPurring and
    * stopPurring.
    */
   public final void point(float touchX, float touchY, Image pupil, Image socket) {
      movePupils(touchX, touchY, pupil, socket);
   }

   public final void moveTo(float x) {
      setTilt(x);
   }

   public final void show() {
      startPurring();
   }

   public final void hide() {
      stopPurring();
   }

   /**
    * Maps x linearly to a rotation from −10 to +10 degrees across designWidth. x = 0 gives −10,
    * the middle gives 0, and 0.75 × designWidth gives (0.25 / 0.5) × 10 = 5. x outside that range
    * is not clamped, so the rotation can go past 10 degrees either way.
    */
   public final void setTilt(float x) {

      float half = MainScreen.designWidth / 2.0F;
      this.container.setRotation((x - half) / half * 10.0F);
   }
}
