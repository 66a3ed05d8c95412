/*
 * Captures an event dispatcher, payload options, payload metadata, an IOException and a finished
 * flag. onResult writes them, together with the dispatcher's owner, to the PayloadSink it
 * receives.
 */
package unnamed;

import java.io.IOException;

public final class StreamCallback implements ResultCallback2 {
    public final EventDispatcher state;
    public final PayloadOptions reader;
    public final PayloadMeta writer;
    public final IOException error;
    public final boolean finished;

    public StreamCallback(EventDispatcher eventDispatcher, PayloadOptions payloadOptions, PayloadMeta payloadMeta, IOException iOException, boolean z) {
        this.state = eventDispatcher;
        this.reader = payloadOptions;
        this.writer = payloadMeta;
        this.error = iOException;
        this.finished = z;
    }

    @Override // unnamed.ResultCallback2
    public final void onResult(Object obj) {
        ValueStamp valueStamp = state.owner;
        PayloadSink payloadSink = (PayloadSink) obj;
        IOException iOException = error;
        boolean z = finished;
        payloadSink.write(0, valueStamp, reader, writer, iOException, z);
    }
}
