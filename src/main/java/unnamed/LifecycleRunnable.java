/*
 * Runnable that forwards to a WebViewHost lifecycle call chosen by code: 0 calls onPause(), and
 * every other value calls resumeInternal().
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {
    
    public final WebViewHost target;
    public final int code;
    
    public LifecycleRunnable(WebViewHost target, int code) {
        this.code = code;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (code) {
            case 0:
                target.onPause();
                break;
            default:
                target.resumeInternal();
                break;
        }
    }
}
