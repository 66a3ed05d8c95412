/*
 * Binds a BindingComponent through BindingGroup and adds no behavior of its own.
 */
package unnamed;

public final class ScopedBindings extends BindingGroup implements ScopedBindingGroup
{
    public ScopedBindings(final BindingComponent component) {
        super(component);
    }
}
