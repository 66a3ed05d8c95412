package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Click listener chosen by kind. Kind 0: a tap on the anatomy game's congratulation image hides the end overlay. */
public final class ScreenClickListener extends ClickListener {
    public final int kind;
    public final Object screen;

    public ScreenClickListener(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Every kind reaches default, so screen must be an AnatomyGameScreen; any other object
        // throws ClassCastException.
        switch (kind) {
            default:
                ((AnatomyGameScreen) screen).resetOverlay();
                return;
        }
    }
}
