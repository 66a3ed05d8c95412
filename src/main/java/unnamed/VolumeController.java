/*
 * Two-method interface: set an integer level, and flush.
 */
package unnamed;

public interface VolumeController {
    void setLevel(int level);
    void flush();
}
