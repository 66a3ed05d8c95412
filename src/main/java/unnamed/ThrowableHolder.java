/*
 * Abstract type that exposes one Throwable through getThrowable.
 */
package unnamed;

public abstract class ThrowableHolder {
    public abstract Throwable getThrowable();
}
