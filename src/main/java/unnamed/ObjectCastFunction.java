/*
 * Mapper that returns its input unchanged as a MappedValue; other types throw ClassCastException.
 */
package unnamed;

public final class ObjectCastFunction implements Mapper {
    @Override // unnamed.Mapper
    public final Object apply(Object obj) {
        return (MappedValue) obj;
    }
}
