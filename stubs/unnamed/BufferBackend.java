package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DeprecatedBuffer), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class BufferBackend {
    public BufferBackend(BufferSource a0, DeprecatedBuffer a1) {
    }
    public <R> R getUsedCount() {
        throw new UnsupportedOperationException();
    }
    public void writeLong(long a0, int a1) {
        throw new UnsupportedOperationException();
    }
    public <R> R getPosition() {
        throw new UnsupportedOperationException();
    }
    public <R> R getLimit() {
        throw new UnsupportedOperationException();
    }
    public <R> R hasRemaining() {
        throw new UnsupportedOperationException();
    }
    public void syncMarks() {
        throw new UnsupportedOperationException();
    }
    public <R> R getCursor() {
        throw new UnsupportedOperationException();
    }
    public <R> R getSize() {
        throw new UnsupportedOperationException();
    }
    public State state;
    public static class State {
        public Info info;
    }
    public static class Info {
        public StorageBlock storageBlock;
    }
    public <R> R getLongA() {
        throw new UnsupportedOperationException();
    }
    public <R> R getLongB() {
        throw new UnsupportedOperationException();
    }
    public <R> R getLongC() {
        throw new UnsupportedOperationException();
    }
    public <R> R isFlagSet() {
        throw new UnsupportedOperationException();
    }
    public <R> R getIntA() {
        throw new UnsupportedOperationException();
    }
    public void setVolume(float a0) {
        throw new UnsupportedOperationException();
    }
}
