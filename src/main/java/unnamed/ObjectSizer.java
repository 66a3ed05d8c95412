/*
 * Single-method contract that reports an integer size for an object.
 */
package unnamed;

public interface ObjectSizer {
    int computeSize(Object obj);
}
