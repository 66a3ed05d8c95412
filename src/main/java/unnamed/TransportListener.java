/*
 * Callbacks for transport events; onPacket is the only one that declares a checked exception, en2.
 */
package unnamed;

public interface TransportListener {
    void onClose();

    void onPacket(c05 data) throws en2;

    void onProgress(long time, int flags);

    void onRequest(t72 output, fm2 config);

    void onStart();

    void onStop();
}
