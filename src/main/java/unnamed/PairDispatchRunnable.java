/*
 * Defers one dispatch call to whatever thread runs it. The pair's first element is unboxed as an
 * int key and its second is cast to SignedPayload. Both go, with the sink and callback, to the
 * host's dispatcher. A null key or wrong element types throw at run time.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchRunnable implements Runnable {
    public final DispatchHost host;
    public final Pair entry;
    public final PayloadOptions sink;
    public final PayloadMeta callback;

    public PairDispatchRunnable(DispatchHost host, Pair entry, PayloadOptions sink, PayloadMeta callback) {
        this.host = host;
        this.entry = entry;
        this.sink = sink;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Pair first = this.entry;
        int key = ((Integer) first.first).intValue();
        SignedPayload op = (SignedPayload) first.second;
        host.service.dispatcher.dispatch(key, op, sink, callback);
    }
}
