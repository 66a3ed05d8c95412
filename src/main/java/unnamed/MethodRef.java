/*
 * Shared static slots for a reflected Method and an enabled flag, with no behavior.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodRef {
    public static boolean enabled;
    public static Method method;

}
