package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class PressUpListener extends TouchListener {

    public final ClockLessonScreen screen;

    public PressUpListener(final ClockLessonScreen screen) {
        super();

        this.screen = screen;
    }

    @Override
    public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        final ClockLessonScreen clockLessonScreen = this.screen;
        if (!clockLessonScreen.buttonsEnabled) {
            super.touchUp(event, x, y, pointer, button);
            return;
        }
        clockLessonScreen.buttonsEnabled = false;
        clockLessonScreen.clickSound.d();
        clockLessonScreen.closeButton.addAction(Actions.C(
                Actions.x(0.95F, 0.95F),
                Actions.y(1.0F, 1.0F, 0.80F, Interpolation.u),
                Actions.w(new Runnable() {

                    @Override
                    public final void run() {
                        x1 actor = PressUpListener.this.screen.dialog;
                        actor.addAction(Actions.B(Actions.o(actor.getX(), PressUpListener.this.screen.screenHeight + 10.0F, 0.8F, Interpolation.m), Actions.w(new ActionWithTarget(6, PressUpListener.this.screen))));
                        PressUpListener.this.screen.blankSprite.addAction(Actions.B(Actions.f(1.3F), Actions.w(new Runnable() {

                            @Override
                            public final void run() {
                                PressUpListener.this.screen.blankSprite.addAction(Actions.B(Actions.d(0.0F, 0.8F, Interpolation.o), Actions.G(0.0F, 0.0F)));
                            }
                        })));
                    }
                })));
        super.touchUp(event, x, y, pointer, button);
    }

}
