/*
 * BaseActor built from an ItemPrototype. Its setItems calls ensureInitialized and then hands the
 * list to its ItemList target's update.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListView extends BaseActor implements Copyable {
    public ItemListView() {
        if (true) {
            throw null;
        }
        super(null);
    }

    public final void setItems(ArrayList arrayList) {
        ensureInitialized();
        ((ItemList) this.target).update(arrayList);
    }

    public ItemListView(ItemPrototype prototype) {
        super(prototype);
    }
}
