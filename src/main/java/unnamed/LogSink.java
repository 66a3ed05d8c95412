/*
 * Callback that receives a named event with a level, throwable, payload and attributes.
 */
package unnamed;

import java.util.Map;

public interface LogSink {

    void logEvent(String eventName, int level, Throwable throwable, byte[] payload, Map attributes);
}
