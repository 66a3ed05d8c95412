/*
 * Callback for frame counts, which include duplicates, and for resets.
 */
package unnamed;

public interface FrameListener {
    void onFrame(long framesWithDuplicatesCount);

    void onReset();
}
