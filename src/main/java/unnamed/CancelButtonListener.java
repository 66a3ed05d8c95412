package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A button of the family tree settings dialog: the click plays and the dialog closes, applying the choice. */
public final class CancelButtonListener extends ClickListener {
    public final FamilyTreeDialog dialog;
    public final MainScreen game;
    public final int kind;

    public CancelButtonListener(FamilyTreeDialog dialog, MainScreen game, int kind) {
        this.dialog = dialog;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // This is the same for every kind: the sound plays, then the dialog closes.
        game.playClickSound();
        dialog.closeDialog();
    }
}
