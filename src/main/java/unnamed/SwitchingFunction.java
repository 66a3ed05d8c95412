/*
 * One AsyncFunction whose behaviour is chosen by kind, with source cast to the type that kind
 * needs. Kind 0 calls a named native-ads function on the holder and transforms its result with a
 * UriFunction carrying the input Uri on the holder's executor. Kind 1 loads from the holder's
 * booleanSource and ignores the input. Any other kind fetches from Telemetry's intSource. A source
 * of the wrong type throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

public final class SwitchingFunction implements AsyncFunction {
    public final int kind;
    public final Object source;

    public SwitchingFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (this.kind) {
            case 0:
                NativeAdsHolder holder = (NativeAdsHolder) source;
                Uri uri = (Uri) input;
                return FutureTransforms.transformAsync(holder.invokeFunction("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new UriFunction(0, uri), holder.executor);
            case 1:
                ToggleHolder holder2 = (ToggleHolder) source;
                Boolean bool = (Boolean) input;
                return holder2.booleanSource.load();
        }

        // Reached for any kind other than 0 or 1, for example 2; the Integer input is cast but not
        // used.
        Telemetry telemetry = (Telemetry) source;
        Integer agreementAcceptance = (Integer) input;
        return telemetry.intSource.fetch();

    }
}
