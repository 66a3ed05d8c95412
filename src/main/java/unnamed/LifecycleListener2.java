/*
 * Callback interface with separate no-argument notifications for pause and resume.
 */
package unnamed;

public interface LifecycleListener2 {
    void onPause();

    void onResume();
}
