package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The continue button of a ProductItem: starts the purchase of the chosen plan's SKU through the
 * launcher (the billing stand-in ends it unpaid).
 */
public final class ContinueListener extends ClickListener {
    public final ProductItem item;

    public ContinueListener(ProductItem item) {
        this.item = item;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The sku is read from the item at click time, not when the listener is made.
        item.launcher.purchase(item.sku);
    }
}
