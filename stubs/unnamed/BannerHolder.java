package unnamed;

import android.view.View;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class BannerHolder {
    public View view;
    public static class View {
        public <R> R setLayoutParams(Object a0) {
            throw new UnsupportedOperationException();
        }
        public <R> R getParent() {
            throw new UnsupportedOperationException();
        }
    }
    public Parent parent;
    public static class Parent {
        public <R> R getContext() {
            throw new UnsupportedOperationException();
        }
        public void addView(View a0) {
            throw new UnsupportedOperationException();
        }
    }
}
