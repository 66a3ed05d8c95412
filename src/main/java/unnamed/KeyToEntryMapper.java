/*
 * Singleton mapper that casts its input to a String and wraps it in a KeyEntry with 1.
 */
package unnamed;

public final class KeyToEntryMapper implements Mapper {
    public static final KeyToEntryMapper INSTANCE = new KeyToEntryMapper();

    @Override
    public final Object apply(Object obj) {
        return new KeyEntry(1, (String) obj);
    }
}
