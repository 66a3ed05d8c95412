package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A checkbox of the solar system settings (setting 1: sound): the box toggles itself and the click plays; closing applies it. */
public final class SettingToggleListener extends ClickListener {
    public final SettingsDialog dialog;
    public final MainScreen game;
    public final AudioManager2 screen;
    public final int setting;

    public SettingToggleListener(SettingsDialog dialog, MainScreen game, AudioManager2 screen, int setting) {
        this.dialog = dialog;
        this.game = game;
        this.screen = screen;
        this.setting = setting;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Only the click sound plays; the checkbox flips its own checked state when clicked.
        dialog.playClickCluck();
    }
}
