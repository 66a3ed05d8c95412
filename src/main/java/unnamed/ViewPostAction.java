package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * Merged deferred actions chosen by kind; target must be the type its case casts to.
 */
public final class ViewPostAction implements Runnable {
    public final int kind;
    public final Object target;

    public ViewPostAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds other than 4 and 6 do nothing. A target of another class throws ClassCastException
        // at its cast.
        switch (kind) {
            case 4: {
                // Extra stuff: 14 s after the hint rose over the back (speak) button it dips 4,
                // waits, and drops back by that button's height plus 4 while shrinking to 0.7.
                ExtraStuffScreen screen = (ExtraStuffScreen) target;
                // Skipped once the screen is disposed, because this action runs after a delay.
                if (!screen.disposed) {
                    ImageButton hint = screen.infoButton;
                    // After a 0.4 s wait, two things run in parallel: a shrink to 0.7 over 0.3 s,
                    // and a move of +4, a 0.3 s hold, then a move down by the height plus 4. With
                    // a speak button 60 high, that is up 4 and down 64, a net drop of 60.
                    hint.addAction(Actions.sequence(Actions.delay(0.4f), Actions.parallel(
                            Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.bounceOut),
                            Actions.sequence(Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut), Actions.delay(0.3f),
                                    Actions.moveBy(0.0f, -screen.speakButton.getHeight() - 4.0f, 0.3f, Interpolation.bounceOut)))));
                }
                return;
            }
            case 6: {
                // Solar system: 14 s after the hint rose over the play button it dips 4, waits,
                // and drops back by the play button's height plus 4 while shrinking to 0.7.
                AudioManager2 screen = (AudioManager2) target;
                if (!screen.disposed) {
                    ImageButton hint = screen.soundToggle;
                    // Same timing as case 4, but measured against playButton instead of
                    // speakButton.
                    hint.addAction(Actions.sequence(Actions.delay(0.4f), Actions.parallel(
                            Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.bounceOut),
                            Actions.sequence(Actions.moveBy(0.0f, 4.0f, 0.1f, Interpolation.swingOut), Actions.delay(0.3f),
                                    Actions.moveBy(0.0f, -screen.playButton.getHeight() - 4.0f, 0.3f, Interpolation.bounceOut)))));
                }
                return;
            }
            default:
                return;
        }
    }
}
