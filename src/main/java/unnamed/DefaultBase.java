/*
 * IndexedBase subclass whose protected constructor always passes 0 to the superclass.
 */
package unnamed;

public class DefaultBase extends IndexedBase {
    protected DefaultBase() {
        super(0);
    }
}
