/*
 * When run, animates the game group to 95% scale over 0.4 seconds with smooth interpolation, using
 * a scene2d action.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ScaleUpRunnable implements Runnable {
    public final GameScreen2 owner;

    public ScaleUpRunnable(GameScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.gameGroup.addAction(Actions.scaleTo(
0.95f, 0.95f, 0.4f, Interpolation.smooth));
    }
}
