/*
 * Callable that looks up a method by class and method name through the spec and hands it, with the
 * stored target, to the subclass's invokeMethod. Every attempt is bracketed by begin and end on
 * the context; a failure is recorded there and rethrown, and a success returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveInvocationTask implements InvocationCallable {
    public final String className;
    public final String methodName;
    public final ReflectiveContext tracer;
    public final ReflectiveTarget argument;
    public final ReflectiveSpec loader;

    public abstract void invokeMethod(Method method, ReflectiveTarget reflectiveTarget) throws IllegalAccessException, InvocationTargetException;

    public ReflectiveInvocationTask(String str, String str2, ReflectiveTarget reflectiveTarget, ReflectiveSpec reflectiveSpec, ReflectiveContext reflectiveContext) {
        this.className = str;
        this.methodName = str2;
        this.argument = reflectiveTarget;
        this.loader = reflectiveSpec;
        this.tracer = reflectiveContext;
    }

    @Override
    public final Object call() throws IllegalAccessException, InvocationTargetException {
        ReflectiveContext reflectiveContext = this.tracer;
        try {
            reflectiveContext.begin();
            Method method = this.loader.findMethod(this.className, this.methodName);
            // A method the spec can't find is skipped without error, and call still returns null.
            if (method != null) {
                invokeMethod(method, this.argument);
            }
        } catch (Throwable th) {
            // Report the failure, close the trace and rethrow
            try {
                reflectiveContext.recordFailure(th);
                throw th;
            } finally {
                // end runs even if recordFailure itself throws.
                reflectiveContext.end();
            }
        }
        // The success path ends the trace here, outside the catch, so end runs exactly once on
        // either path.
        reflectiveContext.end();
        return null;
    }
}
