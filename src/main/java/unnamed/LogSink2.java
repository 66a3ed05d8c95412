/*
 * Receiver for log entries carrying a level, a timestamp, text and a throwable.
 */
package unnamed;

public interface LogSink2 {
    void log(int level, long timestamp, String text, Throwable error);
}
