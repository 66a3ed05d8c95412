/*
 * File store whose read and write each become a task on the supplied executor and return its
 * PendingTask at once, so the caller's thread never does the file work.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class FileBackedStore extends BaseFileStore {
    public final ExecutorService executor;
    public final FileSerializer serializer;
    public final StoreListener listener;

    public FileBackedStore(File file, ExecutorService executor, FileSerializer serializer, StoreListener listener) {
        super(file);
        this.executor = executor;
        this.serializer = serializer;
        this.listener = listener;
    }

    @Override
    public final PendingTask read() {
        // ReadAction receives this store; write additionally captures the object to be written.
        return Tasks.submit(new ReadAction(2, this), this.executor);
    }

    @Override
    public final PendingTask write(Object obj) {
        return Tasks.submit(new WriteAction(this, 4, obj), this.executor);
    }
}
