/*
 * One class serves three roles, and the constructor decides which. The no-argument form is a lazy,
 * lock-guarded cache of two SdkCoreLoader instances. The four-argument form with a ClientKind
 * fills a request with client kind, ad unit id, format and URL. The form with a BannerLoadState
 * reports the success or failure of a banner load to that state, its listeners and tracing. The
 * four generic fields are reinterpreted by each role, so each method only works on an instance
 * built by the matching constructor. Loader URLs come from flags, and the Russian-language check
 * takes priority.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class BannerAdLoader implements RequestFiller, LoadCallback {
    /**
     * Lock for the banner loader cache in the no-argument form; otherwise holds the ClientKind for
     * request filling, or the TraceRecorder (possibly null) for load callbacks.
     */
    public final Object primaryLock;

    /**
     * Lock for the second loader cache; otherwise the ad unit id string, or the TraceSpan for load
     * callbacks.
     */
    public final Object adUnitId;

    /**
     * Cached banner loader, the AdFormat, or the RendererComponent3, depending on the constructor.
     */
    public Object adTarget;

    /**
     * Cached second loader, the page URL, or the BannerLoadState whose monitor the callbacks lock.
     */
    public Object webViewUrl;

    public BannerAdLoader() {
        // Fresh objects whose only job is to act as monitors for the two cache methods.
        primaryLock = new Object();
        adUnitId = new Object();
    }

    public BannerAdLoader(ClientKind kind, String id, AdFormat format, String url) {
        primaryLock = kind;
        adUnitId = id;
        adTarget = format;
        webViewUrl = url;
    }

    public BannerAdLoader(BannerLoadState state, TraceRecorder recorder, TraceSpan span, RendererComponent3 component) {
        primaryLock = recorder;
        adUnitId = span;
        adTarget = component;
        webViewUrl = state;
    }

    public static final boolean isRussianLocale(Context c) {
        // The disabling flag wins over the language check, so with it set Russian-language users
        // get the non-Russian URLs.
        if ((Boolean) SdkFlags.russianLoaderDisabled.value()) {
            return false;
        }
        Context ctx = c.getApplicationContext();
        // Lower-casing with Locale.ROOT keeps the comparison independent of the device locale; the
        // application context is preferred, with the given context as fallback.
        return ((String) ConfigSource2.fromContext(ctx != null ? ctx : c).languageCode)
                .toLowerCase(Locale.ROOT).equals("ru");
    }

    public SdkCoreLoader getSdkCoreLoaderForBanner(Context context, AppContextHolder vn, TraceSink sink) {
        // The lock makes check-and-create atomic, so concurrent callers share one loader.
        synchronized (primaryLock) {
            SdkCoreLoader loader = (SdkCoreLoader) adTarget;
            if (loader == null) {

                final String sdkCoreLoaderUrl;
                // URL priority: the Russian-language flag first, then the alternate-loader flag's
                // primary URL, then the default banner URL.
                if (isRussianLocale(context)) {
                    AdFlagKey flag = Flags.russianLoaderUrl;
                    sdkCoreLoaderUrl = (String) Ads.instance.flags.get(flag);
                } else if ((Boolean) SdkFlags.useAlternateBannerLoader.value()) {
                    AdFlagKey flag = Flags.primaryBannerLoaderUrl;
                    sdkCoreLoaderUrl = (String) Ads.instance.flags.get(flag);
                } else {
                    AdFlagKey flag = Flags.defaultBannerLoaderUrl;
                    sdkCoreLoaderUrl = (String) Ads.instance.flags.get(flag);
                }

                Context ctx = context.getApplicationContext();
                loader = new SdkCoreLoader(ctx != null ? ctx : context, vn, sdkCoreLoaderUrl, sink);
                adTarget = loader;
            }
            return loader;
        }
    }

    public SdkCoreLoader getSdkCoreLoader(Context context, AppContextHolder vn, TraceSink sink) {
        // Separate lock and cache field from the banner loader, so the two loaders are created and
        // held independently.
        synchronized (adUnitId) {
            SdkCoreLoader loader = (SdkCoreLoader) webViewUrl;
            if (loader == null) {

                final String sdkCoreLoaderUrl;
                if (isRussianLocale(context)) {
                    AdFlagKey flag = Flags.russianLoaderUrl;
                    sdkCoreLoaderUrl = (String) Ads.instance.flags.get(flag);
                } else {
                    // Without an active flag source, the missing-flags listener, if registered, is
                    // notified and the built-in URL is used; with one, that same URL is the
                    // default for the gads:sdk_core_location key.
                    FlagSource flags = (FlagSource) FlagRegistry.activeFlags.get();
                    if (flags == null) {
                        if (FlagRegistry.missingFlagsListener() != null) {
                            FlagRegistry.missingFlagsListener().onMissingFlags();
                        }
                        sdkCoreLoaderUrl = "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40-loader.html";
                    } else {
                        sdkCoreLoaderUrl = flags.getString("gads:sdk_core_location", "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40-loader.html");
                    }
                }

                Context ctx = context.getApplicationContext();
                loader = new SdkCoreLoader(ctx != null ? ctx : context, vn, sdkCoreLoaderUrl, sink);
                webViewUrl = loader;
            }
            return loader;
        }
    }

    @Override
    public void onAdLoadFailed(Throwable e) {

        // Optional logging happens before the state lock is taken.
        if ((Boolean) Ads.instance.flags.get(Flags.logBannerFailures)) {
            Logger2.warn("Banner ad failed to load", e);
        }

        BannerLoadState state = (BannerLoadState) webViewUrl;
        // All failure bookkeeping runs under the state's monitor, the same one sendRequest takes,
        // so a success and a failure cannot interleave their updates.
        synchronized (state) {
            RendererComponent3 component = (RendererComponent3) adTarget;

            ParcelableValue error = MessageFactory.fromThrowable(e, component.config().errorContext);
            // The error is stored on the state before the failure listener sees it.
            state.lastError = error;

            AdFailureListener listener = (AdFailureListener) component.failureListener.get();
            listener.onAdFailed(error);

            ErrorReporter.report(error.code, e, "BannerAdLoader.onFailure");

            // Only a still-pending load is marked failed and has its failure callback invoked.
            if (state.pending) {
                state.onFailed();
                state.failureCallback.onFailure(state.errorFactory.create());
            }

            // With tracing on and a recorder present, the span goes to the recorder, which is
            // flushed, and the method returns. Otherwise the span itself carries the error and is
            // built into a record for the state's sink.
            if ((Boolean) MonitoringFlags.tracingEnabled.value()) {
                TraceRecorder recorder = (TraceRecorder) primaryLock;

                if (recorder != null) {
                    recorder.setError(error);

                    TraceSpan span = (TraceSpan) adUnitId;
                    span.setThrowable(e);
                    span.setSuccess(false);

                    recorder.add(span);
                    recorder.flush();
                    return;
                }
            }

            TraceSink sink = state.traceSink;
            TraceSpan span = (TraceSpan) adUnitId;
            span.setError(error);
            span.setThrowable(e);
            span.setSuccess(false);
            TraceRecord record = span.build();
            sink.record(record);
        }
    }

    @Override
    public void sendRequest(Object o) {
        LoadedAd ad = (LoadedAd) o;

        BannerLoadState state = (BannerLoadState) webViewUrl;
        synchronized (state) {
            // A null ad still counts as success; only its response id and ad type are skipped.
            if (ad != null) {
                ad.onDelivered();
            }

            if (state.pending) {
                state.onLoaded();
            }

            TraceRecorder recorder;
            // Mirrors the failure path: the recorder when tracing is on and one exists, else the
            // state's sink. The recorder is assigned inside the condition.
            if (!((Boolean) MonitoringFlags.tracingEnabled.value())
                    || (recorder = (TraceRecorder) primaryLock) == null) {

                TraceSink sink = state.traceSink;
                TraceSpan span = (TraceSpan) adUnitId;
                if (ad != null) {
                    span.setResponseId(ad.response.responseId);
                    span.setAdType(ad.config.adType);
                }
                span.setSuccess(true);
                TraceRecord record = span.build();
                sink.record(record);
            } else {
                if (ad != null) {
                    recorder.setResponseId(ad.response.responseId);
                    recorder.setAdType(ad.config.adType);
                }

                TraceSpan span = (TraceSpan) adUnitId;
                span.setSuccess(true);

                recorder.add(span);
                recorder.flush();
            }
        }
    }

    @Override
    public void fillRequest(RequestBuilder f) {
        // Each nested message is copied to a builder, edited and set back; ensureMutable is called
        // before every write to a builder's message.
        ClientInfoBuilder clientBuilder = (ClientInfoBuilder) f.message.getClientInfo().toBuilder();

        ClientKind kind = (ClientKind) primaryLock;
        clientBuilder.ensureMutable();

        ClientInfo clientInfo = (ClientInfo) clientBuilder.message;
        clientInfo.setKind(kind);

        f.ensureMutable();
        f.message.setClientInfo((ClientInfo) clientBuilder.build());

        AdInfoBuilder adBuilder = (AdInfoBuilder) f.message.getAdInfo().toBuilder();

        adBuilder.ensureMutable();

        AdInfo adInfo = (AdInfo) adBuilder.message;
        adInfo.setId((String) adUnitId);

        AdFormat format = (AdFormat) adTarget;

        adBuilder.ensureMutable();

        AdInfo formatInfo = (AdInfo) adBuilder.message;
        formatInfo.setFormat(format);

        f.ensureMutable();
        f.message.setAdInfo((AdInfo) adBuilder.build());

        String url = (String) webViewUrl;
        f.ensureMutable();
        f.message.setUrl(url);
    }

    /**
     * Destroys the cached banner loader and clears the reference to it.
     */
    public void destroy() {
        // Takes the banner cache lock, so destruction cannot race getSdkCoreLoaderForBanner; only
        // the banner loader is released, and the second cache is left as it is.
        synchronized (primaryLock) {
            SdkCoreLoader loader = (SdkCoreLoader) adTarget;
            if (loader != null) {
                LoaderSession session = loader.session;
                LoaderView view = session.view;
                if (view != null) {
                    view.release();
                    session.view = null;
                }
                // Clearing the field lets the next getSdkCoreLoaderForBanner call build a new
                // loader.
                adTarget = null;
            }
        }
    }
}
