package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * GameOneScreen: after the food has been poured the star counter, now empty, goes back to its place
 * in the top right corner and turns upright again.
 */
public final class StarCounterReturnTask implements Runnable {
    public final GameOneScreen screen;

    public StarCounterReturnTask(GameOneScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameOneScreen screen = this.screen;
        StarCounter counter = screen.starCounter;
        counter.setCount(0);
        // foodFalling is cleared before the move starts, so it is already false during the return.
        screen.foodFalling = false;
        // Home is 14 units in from the right and 10 down from the top. A world of 800 x 480 and a
        // 40 x 47 counter give 746, 423.
        float homeX = screen.worldWidth - counter.getWidth() - 14.0F;
        float homeY = screen.worldHeight - counter.getHeight() - 10.0F;
        counter.addAction(Actions.parallel(Actions.moveTo(homeX, homeY, 0.8F, Interpolation.swingOut),
                Actions.rotateTo(0.0F, 0.8F, Interpolation.swingOut)));
    }
}
