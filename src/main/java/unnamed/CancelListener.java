package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A button of the solar system settings: the click plays and the dialog closes, applying the controls. */
public final class CancelListener extends ClickListener {
    public final SettingsDialog dialog;
    public final MainScreen game;

    public CancelListener(SettingsDialog dialog, MainScreen game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The dialog's own click sound is used, not the game's playClickSound.
        dialog.playClickCluck();
        dialog.closeDialog();
    }
}
