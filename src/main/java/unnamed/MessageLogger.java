package unnamed;

import java.util.Map;

/**
 * Logs messages received from onMessageReceived.
 */
public final class MessageLogger implements MessageListener {
    /**
     * Logs message data received from onMessageReceived().
     */
    @Override
    public final void onMessageReceived(Object acknowledge, Map packet) {
        // Only the "string" entry is logged. A missing entry logs as "null", and a non-String
        // value throws.
        String message = String.valueOf((String) packet.get("string"));
        int chunkLimit = Logger2.MAX_CHUNK;
        AdsLog.info("Received log message: " + message);
    }
}
