/*
 * Abstract base whose subclasses supply a string id and a string name.
 */
package unnamed;

public abstract class NamedValue {
    public abstract String getId();

    public abstract String getName();
}
