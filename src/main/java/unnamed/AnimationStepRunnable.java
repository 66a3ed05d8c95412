/*
 * Animates one syllable tile and then chains to the next. It picks the label at the screen's
 * current attempts index and waits currentScale seconds. Over 0.4 seconds of smooth interpolation
 * it tints the label to its tile color, scales it to full size and moves it to its base Y. It then
 * advances attempts by four and asks the screen to animate the next tile.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class AnimationStepRunnable implements Runnable {
    public final SyllableScreen animator;

    public AnimationStepRunnable(final SyllableScreen animator) {
      this.animator = animator;
    }

    @Override
    public void run() {
        final SyllableScreen screen = this.animator;
        // The index is read before attempts is advanced, so both baseYs and tileColorAt use the
        // same slot as this label.
        final TextButton label = screen.syllableLabels[screen.attempts];
        final DelayAction start = Actions.delay(screen.currentScale);
        final Color tileColor = screen.tileColorAt(screen.attempts);
        final Interpolation curve = Interpolation.smooth;
        label.addAction(Actions.sequence(start, Actions.parallel(
                Actions.color(tileColor, 0.4F, curve),
                Actions.scaleTo(1.0F, 1.0F, 0.4F, curve),
                Actions.moveTo(label.getX(), screen.baseYs[screen.attempts], 0.4F, curve))));
        screen.attempts += 4;
        screen.animateNextTileD();
    }
}
