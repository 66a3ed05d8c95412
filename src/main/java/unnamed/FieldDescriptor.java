/*
 * Pairs a name with a map of class-keyed properties and gives them value equality: two descriptors
 * with the same name and equal maps are equal and hash alike.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;
    /**
     * Builds a descriptor with an empty, unmodifiable property map.
     */
    public static FieldDescriptor of(String name) {
        Map<Class<?>, Object> properties = Collections.emptyMap();
        return new FieldDescriptor(name, properties);
    }
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FieldDescriptor) {
                FieldDescriptor other2 = (FieldDescriptor) other;
                if (this.name.equals(other2.name)) {
                    Map<Class<?>, Object> properties = this.properties;
                    Map<Class<?>, Object> properties2 = other2.properties;
                    if (properties.equals(properties2)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int name = this.name.hashCode();
        Map<Class<?>, Object> properties = this.properties;
        // Combines 31 times the name hash with the map hash, matching the two fields that equals
        // compares.
        return properties.hashCode() + name * 31;
    }
    @Override
    public String toString() {
        // Only the map's values are printed; its class keys are left out.
        Collection<Object> values = this.properties.values();
        return "FieldDescriptor{name=" + this.name + ", properties=" + values + '}';
    }
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
