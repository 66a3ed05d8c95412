/*
 * Callback for start, pause, resume, stop and progress notifications.
 */
package unnamed;

public interface LifecycleListener {

    void onPause();

    void onProgress(long progress);

    void onResume();

    void onStart();

    void onStop();
}
