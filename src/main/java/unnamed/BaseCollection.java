/*
 * Abstract type that adds no members to ImmutableHashSet; subclasses inherit all its behaviour.
 */
package unnamed;

public abstract class BaseCollection<E> extends ImmutableHashSet<E> {
}
