/*
 * Runnable that reports its stored timestamp and code to the host's listener when run.
 */
package unnamed;

public final class DeferredTask2 implements Runnable {
    public final int code;
    public final long timestamp;
    public final ActivityHost host;

    public DeferredTask2(int code, long timestamp, ActivityHost host) {
        this.host = host;
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ActivityHost host = this.host;
        String tag = DeferredTaskScheduler.tag;
        // The timestamp comes first here, the reverse of the constructor's order.
        host.listener.report(this.timestamp, this.code);
    }
}
