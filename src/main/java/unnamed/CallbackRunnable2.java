/*
 * Packages a state-change notification as a Runnable: run() passes the stored flag and value to
 * the watcher reached through target.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final int kind;

    public CallbackRunnable2(Object target, boolean flag, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    public final Object target;
    public final boolean flag;
    public final long value;

    @Override
    public final void run() {
        // Kind 0 casts target to ScreenHolder and every other kind casts it to WatcherHost, so a
        // target of the wrong type fails with ClassCastException only when run.
        switch (this.kind) {
            case 0:
                ((ScreenHolder) this.target).watcher.onStateChanged(this.flag, this.value);
                return;
            default:
                ((WatcherHost) this.target).watcher.onStateChanged(this.flag, this.value);
                return;
        }
    }

}
