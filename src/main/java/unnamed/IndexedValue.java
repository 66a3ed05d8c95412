/*
 * Immutable pair of an index and a value, with kind handed to the base class.
 */
package unnamed;

public final class IndexedValue<T> extends IndexedBase<T>
{
    public final T value;
    public final int index;

    public IndexedValue(int index, int kind, Object obj)
    {
        super(kind);
        // Unchecked cast: a value of the wrong type surfaces only where it is used.
        this.value = (T) obj;
        this.index = index;
    }
}
