/*
 * Runs one animation step on an alphabet screen. Three toggle actors each rotate to 90 degrees,
 * scale to normal size and slide left over 0.8 seconds with a pow2Out ease. The last of them
 * re-enables the menu button when its slide ends.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

public final class ActionSequenceRunnable implements Runnable {
  public final AlphabetScreen screen;

  public ActionSequenceRunnable(AlphabetScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    AlphabetScreen target = this.screen;
    Actor actorForRotation = target.capsToggle;
    Interpolation easing = Interpolation.pow2Out;
    RotateToAction rotate = Actions.rotateTo(90.0F, 0.8F, easing);
    ScaleToAction scale = Actions.scaleTo(1.0F, 1.0F, 0.8F, easing);
    float referenceX = target.capsToggle.getX();
    actorForRotation.addAction(Actions.parallel(rotate, scale,
        Actions.moveTo(ActorMath.leftOf(target.capsToggle, referenceX, 10.0F), target.capsToggle.getY(), 0.8F, easing)));

    // The speed toggle slides left by two of its widths plus 20 units, and the random toggle below
    // by three widths plus 30. With a width of 50 they move 120 and 180 units.
    target.speedToggle.addAction(Actions.parallel(Actions.rotateTo(90.0F, 0.8F, easing),
        Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
        Actions.moveTo(target.speedToggle.getX() - target.speedToggle.getWidth() * 2.0F - 20.0F,
            target.speedToggle.getY(), 0.8F, easing)));

    target.randomToggle.addAction(Actions.parallel(Actions.rotateTo(90.0F, 0.8F, easing),
        Actions.scaleTo(1.0F, 1.0F, 0.8F, easing),
        Actions.sequence(Actions.moveTo(target.randomToggle.getX() - target.randomToggle.getWidth() * 3.0F - 30.0F,
            target.randomToggle.getY(), 0.8F, easing), Actions.run(new Runnable() {
          @Override
          public final void run() {
            ActionSequenceRunnable.this.screen.menuButton.setDisabled(false);
          }
        }))));
  }
}
