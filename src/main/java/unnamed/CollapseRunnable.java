package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Folds the theme and auto-scroll buttons back under the rotate button, the reverse of the
 * expanding FadeInTask, and enables the rotate button again at the end.
 */
public final class CollapseRunnable implements Runnable {
    public final AudiobookScreen screen;

    public CollapseRunnable(AudiobookScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        final AudiobookScreen screen = this.screen;
        // The target is read now, so both buttons fold to where the rotate button stands when the
        // collapse starts.
        float x = screen.rotateButton.getX();
        float y = screen.rotateButton.getY();
        screen.autoScrollButton.addAction(Actions.parallel(
                Actions.rotateBy(-90f, 0.8f, Interpolation.exp10Out),
                Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.exp10Out),
                Actions.moveTo(x, y, 0.8f, Interpolation.exp10Out)));
        // Only the theme button's sequence re-enables the rotate button; both motions last 0.8 s,
        // so this happens as the fold ends.
        screen.themeButton.addAction(Actions.parallel(
                Actions.rotateBy(-90f, 0.8f, Interpolation.exp10Out),
                Actions.scaleTo(0.95f, 0.95f, 0.8f, Interpolation.exp10Out),
                Actions.sequence(Actions.moveTo(x, y, 0.8f, Interpolation.exp10Out),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                screen.rotateButton.setDisabled(false);
                            }
                        }))));
    }
}
