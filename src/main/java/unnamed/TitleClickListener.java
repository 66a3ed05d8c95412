package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The close label of the anatomy game's end overlay: a tap plays the click and hides the overlay. */
public final class TitleClickListener extends ClickListener {
    public final AnatomyGameScreen screen;

    public TitleClickListener(AnatomyGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // With no chime the tap still resets the overlay.
        if (screen.chimeEffect != null) {
            screen.chimeEffect.play();
        }
        screen.resetOverlay();
    }
}
