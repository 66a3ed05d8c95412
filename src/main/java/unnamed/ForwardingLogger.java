/*
 * Passes each key/value pair on to the listener held by the wrapped ListenerHost, reading that
 * field at every call so a replaced listener receives later pairs.
 */
package unnamed;

public final class ForwardingLogger implements PairListener {

    public final ListenerHost delegate;

    public ForwardingLogger(ListenerHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStringPair(String key, String value) {
        this.delegate.listener.onStringPair(key, value);
    }
}
