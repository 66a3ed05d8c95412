/*
 * Factory contract that creates a ComponentHandle from a name, context and listener.
 */
package unnamed;

public interface ComponentFactory {
   ComponentHandle create(String name, ComponentContext context, ComponentListener listener);
}
