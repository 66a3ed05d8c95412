/*
 * Dialog button listener that treats a click as a dismissal: it clears the host's tracked events
 * for the current request, logs a dismiss action, then tells the blur listener.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashMap;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogHost host;
    public final BlurRequest listener;

    public DismissClickListener(DialogHost dialogHost, BlurRequest blurRequest) {
        this.host = dialogHost;
        this.listener = blurRequest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHost dialogHost = this.host;
        dialogHost.eventTracker.clear(dialogHost.requestId);
        HashMap hashMap = new HashMap<>();
        hashMap.put("dialog_action", "dismiss");
        dialogHost.logEvent(dialogHost.requestId, "rtsdc", hashMap);
        BlurRequest blurRequest = this.listener;
        // The blur listener is optional; when it is null only the clearing and logging happen.
        if (blurRequest != null) {
            blurRequest.onDismissed();
        }
    }
}
