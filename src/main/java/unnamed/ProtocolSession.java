/*
 * Holds per-session state: the listener and transport given at construction, a 64-byte BitReader
 * buffer, and closed, reading and writing flags that start false.
 */
package unnamed;

public final class ProtocolSession {
    public final TransportListener callback;
    public final BitReader buffer = new BitReader(64, new byte[64]);
    public boolean isClosed = false;
    public boolean isReading = false;
    public boolean isWriting = false;
    public final sa5 transport;

    public ProtocolSession(TransportListener callback, sa5 transport) {
        this.callback = callback;
        this.transport = transport;
    }
}
