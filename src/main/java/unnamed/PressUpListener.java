/*
 * Handles a touch release that closes a clock lesson dialog. While the screen's buttons are
 * enabled, it disables them, plays a click and bounces the close button. Nested runnables then
 * move the dialog up off the screen and, after a delay, fade and shrink the second word-sound
 * actor. The runnables chain these steps so that each starts only when the action before it ends.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class PressUpListener extends ClickListener {

    public final ClockLessonScreen screen;

    public PressUpListener(final ClockLessonScreen screen) {
        super();

        this.screen = screen;
    }

    @Override
    public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        final ClockLessonScreen clockLessonScreen = this.screen;
        // While buttons are disabled, the release is otherwise ignored, but it still passes on to
        // ClickListener.touchUp.
        if (!clockLessonScreen.buttonsEnabled) {
            super.touchUp(event, x, y, pointer, button);
            return;
        }
        // The flag is cleared before any animation starts, so presses during the sequence do
        // nothing; this class never sets it back to true.
        clockLessonScreen.buttonsEnabled = false;
        clockLessonScreen.clickSound.play();
        clockLessonScreen.closeButton.addAction(Actions.sequence(
                Actions.scaleTo(0.95F, 0.95F),
                Actions.scaleTo(1.0F, 1.0F, 0.80F, Interpolation.bounceOut),
                Actions.run(new Runnable() {

                    @Override
                    public final void run() {
                        Actor actor = PressUpListener.this.screen.dialog;
                        // The dialog keeps its x and moves to 10 units above the screen height
                        // over 0.8 s. After that, a DispatchRunnable is run with 6 and the screen.
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX(), PressUpListener.this.screen.screenHeight + 10.0F, 0.8F, Interpolation.swingOut), Actions.run(new DispatchRunnable(6, PressUpListener.this.screen))));
                        // The 1.3 s delay starts at the same moment as the 0.8 s dialog move, so
                        // fading begins about 0.5 s after the dialog has left.
                        PressUpListener.this.screen.wordSounds2.addAction(Actions.sequence(Actions.delay(1.3F), Actions.run(new Runnable() {

                            @Override
                            public final void run() {
                                PressUpListener.this.screen.wordSounds2.addAction(Actions.sequence(Actions.alpha(0.0F, 0.8F, Interpolation.swing), Actions.sizeTo(0.0F, 0.0F)));
                            }
                        })));
                    }
                })));
        super.touchUp(event, x, y, pointer, button);
    }

}
