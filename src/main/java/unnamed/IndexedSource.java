/*
 * Gives indexed access to elements of type T and shares one AlignHelper built with argument 1.
 */
package unnamed;

public interface IndexedSource<T> {
    static final AlignHelper DEFAULT_INSTANCE = new AlignHelper(1);

    T get(int index);
}
