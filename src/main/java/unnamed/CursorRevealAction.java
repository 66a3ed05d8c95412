package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of the opening hint of the anatomy lesson: the cursor, now over the abdomen, taps once
 * (the same press and spring back as a touch) and the screen takes input again.
 */
public final class CursorRevealAction implements Runnable {
    public final int kind;
    public final AnatomyScreen screen;

    public CursorRevealAction(int kind, AnatomyScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        AnatomyScreen screen = this.screen;
        // An instant drop to 70%, then a 0.4 s bounce back to full size.
        screen.cursorButton.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1f, 1f, 0.4f, Interpolation.bounceOut)));
        // Input returns as the tap starts, not after the 0.4 s bounce ends.
        screen.inputEnabled = true;
    }
}
