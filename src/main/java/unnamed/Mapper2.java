/*
 * Single-method callback that maps a MapRequest to a result object.
 */
package unnamed;

public interface Mapper2<T> {
    Object map(MapRequest request);
}
