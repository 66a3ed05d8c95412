package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The orbit checkbox of the solar system settings: the box toggles itself and the click plays; closing applies it. */
public final class OrbitToggleListener extends ClickListener {
    public final SettingsDialog dialog;
    public final MainScreen game;
    public final AudioManager2 screen;

    public OrbitToggleListener(SettingsDialog dialog, MainScreen game, AudioManager2 screen) {
        this.dialog = dialog;
        this.game = game;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Plays on every click, whether the box turns on or off; nothing else changes here.
        dialog.playClickCluck();
    }
}
