/*
 * Maps a time in milliseconds to an adjusted time in milliseconds.
 */
package unnamed;

public interface TimeAdjuster {
    long adjustTime(long timeInMillis);
}
