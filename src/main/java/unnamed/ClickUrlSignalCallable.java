/*
 * Appends signals to a click URL and returns the resulting Uri. A flag chooses the alternate
 * appender, which is used only when the flag is on and the handler has one; otherwise the default
 * appender is used. A ClickSignalException is logged and the original URL is kept. The call then
 * fails unless the result carries an "ms" query parameter.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import java.util.concurrent.Callable;

public final class ClickUrlSignalCallable implements Callable {
    public final ClickSignalHandler urlHandler;
    public final Uri clickUrl;
    public final WrappedObject viewRef;

    public ClickUrlSignalCallable(ClickSignalHandler urlHandler, Uri clickUrl, WrappedObject viewRef) {
        this.urlHandler = urlHandler;
        this.clickUrl = clickUrl;
        this.viewRef = viewRef;
    }

    @Override
    public final Object call() throws Exception {
        Uri uri = this.clickUrl;
        String logError = "";
        try {
            // Both branches pass the same URL, context and unwrapped view, and null as the last
            // argument.
            if (!((Boolean) Ads.instance.settings.get(Flags.useAlternateSignalAppender)).booleanValue() || this.urlHandler.alternateAppender == null) {
                uri = this.urlHandler.signalAppender.appendSignals(this.clickUrl, this.urlHandler.context, (View) ObjectWrappers.unwrap(this.viewRef), null);
            } else {
                uri = this.urlHandler.alternateAppender.appendSignals(this.clickUrl, this.urlHandler.context, (View) ObjectWrappers.unwrap(this.viewRef), null);
            }
        } catch (ClickSignalException e) {
            int logLevel = Logger2.level;
            ErrorLog.error(logError, e);
        }
        // Also throws when appending failed, because uri still holds the original URL.
        if (uri.getQueryParameter("ms") == null) {
            throw new Exception("Failed to append spam signals to click url.");
        }
        return uri;
    }
}
