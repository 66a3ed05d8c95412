/*
 * Collects objects in ArrayBuilderBase storage, with four slots by default. add returns the
 * builder for chaining, and build sets forceCopy before passing the size and contents array to
 * ListFactory.wrap.
 */
package unnamed;

public final class ObjectArrayBuilder extends ArrayBuilderBase {
    public ObjectArrayBuilder() {
        this(4);
    }

    @Override
    public final CollectionBuilder add(Object element) {
        this.addElement(element);
        return this;
    }

    public final ArrayBackedList build() {
        this.forceCopy = true;
        Object[] contents = this.contents;
        return ListFactory.wrap(this.size, contents);
    }

    public ObjectArrayBuilder(int initialCapacity) {
        super(initialCapacity);
    }
}
