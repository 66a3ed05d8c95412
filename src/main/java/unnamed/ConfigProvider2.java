/*
 * Factory whose get wraps the shared ExecutorHolder executor, after a non-null check, in a new
 * RefreshTask on each call.
 */
package unnamed;

public final class ConfigProvider2 implements Factory {
    @Override
    public final Object get() {
        Executor2 runnable = ExecutorHolder.instance;
        ParcelFieldWriter.checkNonNullReturn(runnable);
        return new RefreshTask(runnable);
    }
}
