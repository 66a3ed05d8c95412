package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Delayed steps of XylophoneScreen, picked by kind. */
public final class DelayedScreenRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedScreenRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The music toggle that popped up over the play button rises 4, then drops back
                // below it while shrinking, as the other screens' first-opens hint does.
                XylophoneScreen screen = (XylophoneScreen) owner;
                // The delayed step can run after the screen is gone; a disposed screen is left
                // untouched.
                if (screen.disposed) {
                    return;
                }
                Actor toggle = screen.musicToggle;
                Interpolation easing = Interpolation.swingIn;
                // Negative height: after the rise of 4, a move of height - 4 lands the toggle one
                // play-button height below where it started.
                float height = -screen.playButton.getHeight();
                // The 0.3 s shrink comes before the rise; the whole run takes 0.4 + 0.3 + 0.1 +
                // 0.3 + 0.3 = 1.4 s.
                toggle.addAction(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0.7f, 0.7f, 0.3f, easing),
                        Actions.sequence(Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut), Actions.delay(0.3f),
                                Actions.moveBy(0.0f, height - 4.0f, 0.3f, easing))));
                return;
            }
            default:
                return;
        }
    }
}
