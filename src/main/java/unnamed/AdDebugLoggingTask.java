/*
 * Task that asks u2.b whether ad-ID debug logging is enabled and stores the answer in z57's shared
 * flags. It falls back to false when the lookup fails, and it logs the value it finally stores.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdDebugLoggingTask extends StreamingHasher {
    public final Context context;

    public AdDebugLoggingTask(Context context) {
        super(3);
        this.context = context;
    }

    @Override
    public final void e() {
        boolean isDebugLogging;
        try {
            isDebugLogging = u2.b(context);
        } catch (IOException | IllegalStateException | UnknownStateException e) {
            int tag = Logger2.b;
            ed7.d("Fail to get isAdIdFakeForDebugLogging", e);
            isDebugLogging = false;
        }

        // c and d are written together while holding the lock on z57.b, with c set to true
        // alongside the new d.
        synchronized (z57.b) {
            z57.c = true;
            z57.d = isDebugLogging;
        }

        String message = "Update ad debug logging enablement as " + isDebugLogging;
        int tag = Logger2.b;
        ed7.f(message);
    }
}
