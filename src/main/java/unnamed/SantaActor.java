/*
 * Full-screen, non-touchable group that flies a santa image across the screen with a particle
 * trail behind it. The constructor makes sure the santahoho sound is loaded and builds right- and
 * left-facing drawables from one atlas region. It layers both trails under the image, then resets
 * and hides the group at scale 0. animateReturn picks a direction from fromLeft and starts the
 * flight, act keeps the active trail attached to santa while animating is set, and reset stops
 * everything.
 */
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class SantaActor extends Group {
   public final MainScreen game;
   public final Image santaImage;
   public final TextureRegionDrawable santaDrawableRight;
   public final TextureRegionDrawable santaDrawableLeft;
   public final ParticleEffectActor trailRight;
   public final ParticleEffectActor trailLeft;
   /**
    * Stops animateReturn from restarting mid-flight; within this class only reset sets it back to
    * false.
    */
   public boolean animating = false;
   /**
    * True means entering at the left edge near the top and flying right; false means entering at
    * the right edge 20 units up and flying left.
    */
   public boolean fromLeft = true;
   public float slideOffset;

   public SantaActor(MainScreen game) {
      this.game = game;
      // Sized to the design resolution, so getWidth and getHeight give the flight bounds used by
      // animateReturn.
      super.setSize(MainScreen.designWidth, MainScreen.designHeight);
      super.setTouchable(Touchable.disabled);
      AssetManager manager = game.assets.assetManager;
      // Queue the sound only when it is not loaded yet, then block until it is.
      if (!AssetChecker.isLoaded(new StringBuilder(game.getSoundDirectory()), "/misc/santahoho", game, manager, Sound.class)) {
         manager = game.assets.assetManager;
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/misc/santahoho", game, manager, Sound.class);
         // Blocks the constructor until the queued sound has finished loading.
         game.assets.assetManager.finishLoading();
      }

      TextureRegion region = MainScreen.atlas.getRegion("santa");
      TextureRegion flipped = new TextureRegion();
      flipped.setRegion(region);
      // The flip is applied to a copy, so the atlas region itself stays unflipped.
      flipped.flip(true, false);
      this.santaDrawableRight = new TextureRegionDrawable(region);
      this.santaDrawableLeft = new TextureRegionDrawable(flipped);
      Image image = new Image(this.santaDrawableRight);
      this.santaImage = image;
      // Align value 1 is center, so any scaling or rotation of the image pivots on its middle.
      image.setOrigin(1);
      image = this.santaImage;
      image.setSize(region.getRegionWidth(), region.getRegionHeight());
      // The trails are added before the image, so santa is drawn on top of its own trail.
      this.trailRight = new ParticleEffectActor("particleffects/santaTrailToTheRight.p");
      this.trailRight.effect.allowCompletion();
      super.addActor(this.trailRight);
      this.trailLeft = new ParticleEffectActor("particleffects/santaTrailToTheLeft.p");
      this.trailLeft.effect.allowCompletion();
      super.addActor(this.trailLeft);
      super.addActor(this.santaImage);
      this.santaImage.setPosition(-this.getWidth(), this.getHeight() - (float)20);
      this.reset();
      // Scale 0 hides the group until animateReturn sets it back to 1.
      super.setScale(0.0F);
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      if (this.animating) {
         Actor santa = this.santaImage;
         if (this.fromLeft) {
            // Flying right, the trail sits 30 units behind santa's left edge at its vertical
            // middle; flying left, it sits at the right edge.
            this.trailRight.setPosition(santa.getX() - (float)30, santa.getHeight() / (float)2 + santa.getY());
         } else {
            this.trailLeft.setPosition(santa.getWidth() + santa.getX(), santa.getHeight() / (float)2 + santa.getY());
         }
      }

   }

   public final void animateReturn(float delay) {
      // A call during a flight only logs and leaves the current flight running.
      if (this.animating) {
         System.out.println("is animatin RETURN");
      } else {
         this.setScale(1.0F);
         Image santa = this.santaImage;
         santa.clearActions();
         this.animating = true;
         this.slideOffset = 0.0F;
         if (this.fromLeft) {
            santa.setPosition(-santa.getWidth(), this.getHeight() - santa.getHeight() - (float)20);
            santa.setDrawable(this.santaDrawableRight);
            // slideOffset is the target x: the right edge when entering from the left, or one
            // image width past the left edge otherwise, so santa leaves the screen completely.
            this.slideOffset = this.getWidth();
            this.trailRight.effect.start();
         } else {
            santa.setPosition(this.getWidth(), (float)20);
            santa.setDrawable(this.santaDrawableLeft);
            this.slideOffset = -santa.getWidth();
            this.trailLeft.effect.start();
         }

         // Both branches wait the same delay; the move lasts 30 seconds and then runs the
         // TaskRunnable10 callback, while the other branch runs the IndexedTask callback 15
         // seconds in, halfway through the flight.
         santa.addAction(Actions.parallel(
               Actions.sequence(Actions.delay(delay), Actions.moveTo(this.slideOffset, santa.getY(), 30.0F, Interpolation.linear), Actions.run(new TaskRunnable10(7, this))),
               Actions.sequence(Actions.delay(delay), Actions.delay(15.0F), Actions.run(new IndexedTask(3, this)))));
      }

   }

   public final void reset() {
      // Parks santa at the right edge using the group's y and clears both its own actions and the
      // group's. The trails are allowed to finish their current particles rather than being cut
      // off.
      Actor santa = this.santaImage;
      santa.clearActions();
      float width = this.getWidth();
      float y = this.getY();
      santa.setPosition(width, y);
      this.animating = false;
      this.trailRight.effect.allowCompletion();
      this.trailLeft.effect.allowCompletion();
      this.clearActions();
   }
}
