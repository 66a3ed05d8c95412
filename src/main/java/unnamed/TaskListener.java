/*
 * Three no-argument callbacks, start, stop and release, for implementers to provide.
 */
package unnamed;

public interface TaskListener {
    void start();
    void stop();
    void release();
}
