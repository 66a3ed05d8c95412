package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * GameOneScreen: sends a star on its curve (1: to the star counter, 2: to the fish counter); the
 * screen's update moves it and counts it on arrival.
 */
public final class StarFlightTask implements Runnable {
    public final int kind;
    public final GameOneScreen screen;

    public StarFlightTask(int kind, GameOneScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameOneScreen screen = this.screen;
        switch (this.kind) {
            case 1:
                // Restarting the time at 0 sends the star from the start of its curve, even if a
                // flight was already under way.
                screen.starTime = 0.0F;
                screen.starFlying = true;
                // The visible action takes effect on the group's next act, not at once.
                screen.trailGroup1.addAction(Actions.visible(true));
                screen.trailActor1.effect.start();
                return;
            case 2:
                screen.star2Time = 0.0F;
                screen.star2Flying = true;
                screen.trailGroup2.addAction(Actions.visible(true));
                screen.trailActor2.effect.start();
                return;
            // Any kind other than 1 or 2 does nothing.
            default:
                return;
        }
    }
}
