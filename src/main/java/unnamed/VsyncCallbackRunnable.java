/*
 * When run, posts the wrapped callback back to its own choreographer as a vsync callback, so
 * callback.choreographer must already be set.
 */
package unnamed;

public final class VsyncCallbackRunnable implements Runnable {
    public final FrameCallback callback;

    public VsyncCallbackRunnable(FrameCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        FrameCallback callback = this.callback;
        callback.choreographer.postVsyncCallback(callback);
    }
}
