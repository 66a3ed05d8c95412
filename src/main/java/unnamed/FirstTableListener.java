package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A tap on the first family of the settings dialog chooses family type 0; the check moves to it. */
public final class FirstTableListener extends ClickListener {
    public final FamilyTreeDialog dialog;

    public FirstTableListener(FamilyTreeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        dialog.familyType = 0;
        // The refresh must follow the assignment so it reads type 0.
        dialog.updateFamilyState();
    }
}
