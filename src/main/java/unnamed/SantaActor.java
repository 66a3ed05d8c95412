package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ParticleEffectActor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class SantaActor extends Group {
   public final MainScreen game;
   public final Image santaImage;
   public final TextureRegionDrawable santaDrawableRight;
   public final TextureRegionDrawable santaDrawableLeft;
   public final ParticleEffectActor trailRight;
   public final ParticleEffectActor trailLeft;
   public boolean animating = false;
   public boolean fromLeft = true;
   public float slideOffset;

   public SantaActor(MainScreen game) {
      this.game = game;
      super.setSize(MainScreen.designWidth, MainScreen.designHeight);
      super.setTouchable(Touchable.disabled);
      AssetStore manager = game.assets.manager;
      // Queue the sound only when it is not loaded yet, then block until it is.
      if (!AssetChecker.isAssetLoaded(new StringBuilder(game.getSoundDirectory()), "/misc/santahoho", game, manager, Sound.class)) {
         manager = game.assets.manager;
         MemoryBlockTypeAdapter.logWithReflection(new StringBuilder(game.getSoundDirectory()), "/misc/santahoho", game, manager, Sound.class);
         game.assets.manager.finishLoading();
      }

      Drawable3 region = MainScreen.atlas.findRegion("santa");
      Drawable3 flipped = new Drawable3(0);
      flipped.copyFrom(region);
      flipped.flip(true, false);
      this.santaDrawableRight = new TextureRegionDrawable(region);
      this.santaDrawableLeft = new TextureRegionDrawable(flipped);
      Image image = new Image(this.santaDrawableRight);
      this.santaImage = image;
      image.setOrigin(1);
      image = this.santaImage;
      image.setSize(region.regionWidth, region.regionHeight);
      this.trailRight = new ParticleEffectActor("particleffects/santaTrailToTheRight.p");
      this.trailRight.effect.stop();
      super.addActor(this.trailRight);
      this.trailLeft = new ParticleEffectActor("particleffects/santaTrailToTheLeft.p");
      this.trailLeft.effect.stop();
      super.addActor(this.trailLeft);
      super.addActor(this.santaImage);
      this.santaImage.setPosition(-this.getWidth(), this.getHeight() - (float)20);
      this.reset();
      super.setScale(0.0F);
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      if (this.animating) {
         Actor santa = this.santaImage;
         if (this.fromLeft) {
            this.trailRight.setPosition(santa.getX() - (float)30, santa.getHeight() / (float)2 + santa.getY());
         } else {
            this.trailLeft.setPosition(santa.getWidth() + santa.getX(), santa.getHeight() / (float)2 + santa.getY());
         }
      }

   }

   public final void animateReturn(float delay) {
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
            this.slideOffset = this.getWidth();
            this.trailRight.effect.start();
         } else {
            santa.setPosition(this.getWidth(), (float)20);
            santa.setDrawable(this.santaDrawableLeft);
            this.slideOffset = -santa.getWidth();
            this.trailLeft.effect.start();
         }

         santa.addAction(ActionFactory.parallel(
               ActionFactory.sequence(ActionFactory.delay(delay), ActionFactory.moveTo(this.slideOffset, santa.getY(), 30.0F, Easing.linear), ActionFactory.run(new TaskRunnable10(7, this))),
               ActionFactory.sequence(ActionFactory.delay(delay), ActionFactory.delay(15.0F), ActionFactory.run(new IndexedTask(3, this)))));
      }

   }

   public final void reset() {
      Actor santa = this.santaImage;
      santa.clearActions();
      float width = this.getWidth();
      float y = this.getY();
      santa.setPosition(width, y);
      this.animating = false;
      this.trailRight.effect.stop();
      this.trailLeft.effect.stop();
      this.clearActions();
   }
}
