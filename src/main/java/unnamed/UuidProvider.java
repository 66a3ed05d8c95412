/*
 * Factory that returns a fresh random UUID string on every get call. Its only constructor fixes
 * kind at 0, so the executor-wrapping branch is never chosen.
 */
package unnamed;

import java.util.UUID;

public final class UuidProvider implements Factory {
    public final int kind;

    public UuidProvider() {
        this.kind = 0;
    }

    @Override
    public final Object get() {
        // Kind 0 is the sole value the constructor sets.
        switch (this.kind) {
            case 0:
                AppComponent component = AppGlobals.instance.component;
                String uuid = UUID.randomUUID().toString();
                // Fails fast if the UUID string were null.
                ParcelFieldWriter.checkNonNullReturn(uuid);
                return uuid;
            default:
                Executor2 executor = ExecutorHolder.workerExecutor;
                ParcelFieldWriter.checkNonNullReturn(executor);
                return new ResultWrapper(executor);
        }
    }
}
