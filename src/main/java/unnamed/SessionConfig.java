/*
 * Holds, as final fields, the collaborators and timing settings for one session. The constructor
 * copies the duration, offset, deadline and enabled flag out of Settings once, so later changes to
 * Settings are not seen through this object.
 */
package unnamed;

public final class SessionConfig {
    public final ServiceHolder2 sessionState;
    public final ClientInfo clientInfo;
    public final Transport transport;
    public final LoggingBridge encoder;
    public final Sink sink;
    public final long deadlineMs;
    public final long durationMs;
    public final CallbackSource callbacks;
    public final long createdAtMillis;
    public final long offsetMs;
    public final boolean isEnabled;

    public SessionConfig(ServiceHolder2 serviceHolder2, ClientInfo clientInfo, Transport transport, LoggingBridge loggingBridge, Sink sink, CallbackSource callbackSource, Settings settings) {
        this.sessionState = serviceHolder2;
        this.clientInfo = clientInfo;
        this.transport = transport;
        this.encoder = loggingBridge;
        this.sink = sink;
        this.durationMs = settings.getDurationMs();
        this.callbacks = callbackSource;
        this.offsetMs = settings.getOffsetMs();
        // Wall-clock time taken at construction, so it moves with any change to the device clock.
        this.createdAtMillis = System.currentTimeMillis();
        this.isEnabled = settings.isEnabled();
        this.deadlineMs = settings.getDeadlineMs();
    }
}
