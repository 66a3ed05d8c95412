/*
 * SignPrimitive implementation with no state and no methods of its own.
 */
package unnamed;

public final class EmptyPrimitive implements SignPrimitive {
    public EmptyPrimitive() {
    }
}
