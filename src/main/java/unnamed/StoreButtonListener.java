package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The store button of the paint screen: the premium purchase flow starts. */
public final class StoreButtonListener extends ClickListener {
    public final FunPaintScreen screen;

    public StoreButtonListener(FunPaintScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        FunPaintScreen screen = this.screen;
        // Taps are ignored once the screen is disposed or while it is locked.
        if (screen.disposed || screen.locked) {
            return;
        }
        // The click plays first. billing must be an AndroidLauncher here, or the cast throws
        // ClassCastException.
        screen.mainScreen.playClickSound();
        ((AndroidLauncher) screen.billing).purchase("premium");
    }
}
