/*
 * Contract for checking availability, looking up a Method by class and method name, and closing.
 */
package unnamed;

import java.lang.reflect.Method;

public interface ReflectiveSpec {
    boolean isAvailable();
    Method findMethod(String className, String methodName);
    void close();
}
