/*
 * Joins Sized and ListLike into one interface with no members of its own.
 */
package unnamed;

public interface BoundedList<E> extends Sized, ListLike<E> {
}
