package unnamed;

import java.util.HashMap;

/**
 * Stand-in for Firebase's component runtime (com.google.firebase.components.ComponentRuntime),
 * not rebuilt: a map from component type to its instance; get answers null for a component the
 * app does not have.
 */
public final class ComponentRuntime {
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    /**
     * Registering a type twice keeps the last instance here; Firebase throws on duplicate
     * providers.
     */
    final synchronized void register(Class<?> type, Object component) {
        components.put(type, component);
    }

    public final synchronized Object get(Class<?> type) {
        return components.get(type);
    }
}
