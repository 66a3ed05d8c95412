package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable10 case 14, TaskRunner case 15), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class BlurRequest {
    public android.view.ViewGroup container;
    public android.view.View view;
    public void submit() {
        throw new UnsupportedOperationException();
    }
    public void finish(boolean a0) {
        throw new UnsupportedOperationException();
    }
}
