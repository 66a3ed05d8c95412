/*
 * Builds a list message by copying it on write and appending items. Only the constructor that
 * takes a default instance is usable; the no-argument one throws.
 */
package unnamed;

public final class ArrayBuilder extends ItemBuilderBase {
    public ArrayBuilder() {
        super(null);
        // this constructor always fails
        throw null;
    }

    public ArrayBuilder(ItemMessageBase defaultInstance) {
        super(defaultInstance);
    }

    public final void addItem(ListItem item) {
        copyOnWrite();
        ItemListMessage.appendItem((ItemListMessage) instance, item);
    }
}
