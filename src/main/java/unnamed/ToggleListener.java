package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The plan button of a ProductItem: the touched half picks the plan (left monthly, right
 * lifetime), see ProductItem.updateSelection.
 */
public final class ToggleListener extends ClickListener {
    public final ProductItem item;

    public ToggleListener(ProductItem item) {
        this.item = item;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // x is in the plan button's own coordinates, not the stage's.
        item.updateSelection(x);
    }
}
