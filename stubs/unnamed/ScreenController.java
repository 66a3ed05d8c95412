package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ExecuteRunnable, TaskRunner4), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ScreenController extends ViewController {
    public void release() {
        throw new UnsupportedOperationException();
    }
    public void refresh() {
        throw new UnsupportedOperationException();
    }
    public RefreshTask2 refreshTask;
    public void hide() {
        throw new UnsupportedOperationException();
    }
    public void pause() {
        throw new UnsupportedOperationException();
    }
    public void dispose() {
        throw new UnsupportedOperationException();
    }
    public void destroy() {
        throw new UnsupportedOperationException();
    }
    public void report(String a0, String a1, String a2, String a3, String a4) {
        throw new UnsupportedOperationException();
    }
    public void show() {
        throw new UnsupportedOperationException();
    }
    public void resume() {
        throw new UnsupportedOperationException();
    }
}
