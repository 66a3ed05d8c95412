/*
 * Declares one method, get, which returns a plain Object whatever T is.
 */
package unnamed;

public interface RequestHandler<T> {
    Object get();
}
