package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The message button of the family tree settings dialog: the dialog closes. */
public final class MessageButtonListener extends ClickListener {
    public final FamilyTreeDialog dialog;

    public MessageButtonListener(FamilyTreeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Any click closes the dialog; no click sound is played here.
        dialog.closeDialog();
    }
}
