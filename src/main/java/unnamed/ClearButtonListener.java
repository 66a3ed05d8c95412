package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The change-background button of the paint screen: the colouring page chooser opens (applying a page clears the canvas). */
public final class ClearButtonListener extends ClickListener {
    public final FunPaintScreen screen;

    public ClearButtonListener(FunPaintScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        FunPaintScreen screen = this.screen;
        // A disposed or locked screen ignores the tap before any sound plays.
        if (screen.disposed || screen.locked) {
            return;
        }
        // The click sound may be null, and then the tap is silent.
        if (screen.clickSound != null) {
            screen.clickSound.play();
        }
        screen.coloringPageDialog.reset();
    }
}
