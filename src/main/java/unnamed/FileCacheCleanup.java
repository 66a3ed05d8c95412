/*
 * Callback that removes a file's absolute path from FileCacheRegistry's shared active set while
 * holding the registry lock, then returns the unit value.
 */
package unnamed;

import java.io.File;

public final class FileCacheCleanup extends LambdaBase implements NoArgFunction {
    public final File file;

    public FileCacheCleanup(File file) {
        super(0);
        this.file = file;
    }

    @Override
    public final Object invoke() {
        Object lock = FileCacheRegistry.lock;
        File file = this.file;
        synchronized (lock) {
            FileCacheRegistry.activePaths.remove(file.getAbsolutePath());
        }
        return UnitValue.INSTANCE;
    }
}
