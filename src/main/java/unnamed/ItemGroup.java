package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A product panel of the store (ProductItem on Android, PremiumUpsellScreen on iOS): a Table that
 * rebuilds its rows in refresh(), which the store panel calls each time it shows the panel.
 */
public abstract class ItemGroup extends Table {
    /**
     * kind is neither stored nor read here.
     */
    public ItemGroup(int kind) {
    }

    /**
     * Runs on every showing, so it must rebuild the rows each time.
     */
    public abstract void refresh();
}
