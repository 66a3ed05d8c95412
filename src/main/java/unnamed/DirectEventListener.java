/*
 * Reports a response's tag URI to a signal handler when one is present. When a feature flag, the
 * handler and the platform all allow it, it first waits for the handler's lock. Failures are
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class DirectEventListener implements ResponseEventListener {

  public final Context context;
  public final SignalHandler signalHandler;

  public DirectEventListener(Context context, SignalHandler signalHandler) {
    super();
    this.context = context;
    this.signalHandler = signalHandler;
  }

  @Override
  public final void onEvent(ResponseEvent event) {
    String vastTagSchemeUri = ((ResponseDetails) event.response.details).tagUri;
    // TextUtils.isEmpty treats null as empty, so an event without a URI reports nothing.
    if (!TextUtils.isEmpty(vastTagSchemeUri)) {
      if ((Boolean) ConfigHolder5.INSTANCE.flags.get(FeatureFlags.SIGNAL_HANDLER_SYNC)
          && signalHandler.isEnabled(context)
          && SignalHandler.isSupported(context)) {
        // only waits until the handler's lock is free
        synchronized (signalHandler.lock) {}
      }
      signalHandler.report(context, "", vastTagSchemeUri, null);
    }
  }

  @Override
  public final void onFailure(Request error) {
  }
}
