package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * End of the hint: the badge above the close button bumps up 4 units, then drops behind the
 * button again while shrinking to 0.7 (skipped once the screen is finished).
 */
public final class HintCallback implements Runnable {
    public final int kind;
    public final SyllableLessonScreen screen;

    public HintCallback(int kind, SyllableLessonScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        SyllableLessonScreen s = screen;
        // Once the screen is finished, no new actions are queued on its badge.
        if (s.finished) {
            return;
        }
        // Drops by the button's height plus the 4 it rose. A button 60 high gives -64, so the
        // badge ends 60 below where it started.
        float drop = -s.closeButton.getHeight() - 4.0F;
        s.checkToggle.addAction(Actions.sequence(Actions.delay(0.4F), Actions.parallel(
            Actions.scaleTo(0.7F, 0.7F, 0.3F, Interpolation.pow4Out),
            Actions.sequence(Actions.moveBy(0.0F, 4.0F, 0.1F, Interpolation.exp5Out), Actions.delay(0.3F),
                Actions.moveBy(0.0F, drop, 0.3F, Interpolation.pow4Out)))));
    }
}
