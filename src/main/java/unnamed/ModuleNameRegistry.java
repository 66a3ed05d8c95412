/*
 * Process-wide record of registered module names, kept both as a set and as a comma-separated
 * string that starts with "media3.common".
 */
package unnamed;

import java.util.HashSet;

public final class ModuleNameRegistry {
    public static final HashSet modules;
    public static String moduleList;

    static {
        HashSet hashSet;
        modules = hashSet = new HashSet();
        moduleList = "media3.common";
    }

    public static synchronized void register(String name) {
        // Duplicates change nothing; register("x") turns the list into "media3.common, x".
        if (modules.add(name)) {
            String previous = moduleList;
            int capacity = String.valueOf(previous).length() + 2;
            int length = name.length();
            moduleList = new StringBuilder(capacity + length).append(previous).append(", ").append(name).toString();
            return;
        }
    }
}
