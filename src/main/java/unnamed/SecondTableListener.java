package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the second family of the settings dialog chooses family type 1; the check moves to it. */
public final class SecondTableListener extends ClickListener {
    public final FamilyTreeDialog dialog;
    public final FamilyTreeScreen screen;
    public final MainScreen game;

    public SecondTableListener(FamilyTreeDialog dialog, FamilyTreeScreen screen, MainScreen game) {
        this.dialog = dialog;
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The type is set before updateFamilyState so the check is redrawn from the new value.
        dialog.familyType = 1;
        dialog.updateFamilyState();
    }
}
