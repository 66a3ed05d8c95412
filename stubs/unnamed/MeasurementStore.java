package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunner), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class MeasurementStore extends Store {
    public MeasurementStore(ServerSession a0) {
    }
    public void initialize() {
        throw new UnsupportedOperationException();
    }
    public void prepare() {
        throw new UnsupportedOperationException();
    }
    public void checkOnWorkerThread() {
        throw new UnsupportedOperationException();
    }
    public void checkInitialized() {
        throw new UnsupportedOperationException();
    }
    public <R> R hasDatabase() {
        throw new UnsupportedOperationException();
    }
    public <R> R getDatabase() {
        throw new UnsupportedOperationException();
    }
    public MeasurementContext context;
}
