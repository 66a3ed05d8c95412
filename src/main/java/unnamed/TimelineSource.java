/*
 * Timeline element that remaps millisecond timestamps and reports a count and a timestamp.
 */
package unnamed;

public interface TimelineSource extends TimelineElement {

    long remapTime(long timestampMs);

    int getCount();

    long getTimestamp();
}
