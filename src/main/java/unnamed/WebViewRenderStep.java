/*
 * One async step with two branches chosen by kind. Kind 0 renders an ad in a web view: it creates
 * the view from the renderer's factory and the ad response, builds an ad component, attaches the
 * view, completes a settable future with the component, and returns a future that finishes after
 * the web view loads the ad content and RenderCompletion runs. Any other kind wraps an existing
 * view into an ad at once. Timing marks between the stages of kind 0 are written only while the
 * render timings flag is on.
 */
package unnamed;

import android.view.View;

public final class WebViewRenderStep implements AsyncFunction {
    public final EventSource request;
    public final Object primary;
    public final Object secondary;
    /**
     * 0 comes from the web view constructor and 1 from the view constructor; primary and secondary
     * hold objects of the matching types for that kind.
     */
    public final int kind;

    @Override
    public final ListenableFuture apply(Object obj) throws RenderException {
        EventSource eventSource = this.request;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        switch (this.kind) {
            case 0: {
                WebViewRenderer renderer = (WebViewRenderer) obj3;
                AdResponse adResponse = (AdResponse) obj2;
                TimingTracker timingTracker = renderer.timingTracker;
                BooleanFlag booleanFlag = FeatureFlags.LOG_RENDER_TIMINGS;
                FlagReader flagReader = ConfigHolder5.instance.flags;
                if (((Boolean) flagReader.get(booleanFlag)).booleanValue()) {
                    TimingLog.mark(AppGlobals.SHARED, timingTracker, "rendering-webview-creation-start");
                }
                WebViewFactory webViewFactory = renderer.webViewFactory;
                AdRequestConfig adConfig = renderer.adConfig;
                ResponseDetails responseDetails = (ResponseDetails) adResponse.parsed.info;
                // The view is built from the ad format, the request and the parsed response
                // details, then given the request's settings before the component exists.
                WebViewHost webView = webViewFactory.createWebView(adConfig.format, eventSource, responseDetails);
                webView.applySettings(eventSource.settings);
                if (((Boolean) flagReader.get(booleanFlag)).booleanValue()) {
                    TimingLog.mark(AppGlobals.SHARED, timingTracker, "rendering-webview-creation-end");
                }
                // Handed to the RenderListener inside the component module and completed with the
                // component once it is attached.
                SettableListenableFuture settableListenableFuture = new SettableListenableFuture();
                ComponentFactory componentFactory = renderer.componentFactory;
                SortedPointList sortedPointList = new SortedPointList(adResponse, eventSource, null);
                boolean attachClickHandler = renderer.attachClickHandler;
                ClickHandler clickHandler = renderer.clickHandler;
                // The component joins a SortedPointList over the response, a module pairing a
                // RenderListener with the web view, and the request's component settings.
                AdComponent component = componentFactory.create(sortedPointList, new ComponentModule(new RenderListener(renderer.versionInfo, settableListenableFuture, eventSource, webView, adConfig, attachClickHandler, clickHandler, renderer.dialogHost, renderer.configSource), webView), new ComponentConfig(eventSource.componentSettings));
                if (((Boolean) flagReader.get(booleanFlag)).booleanValue()) {
                    TimingLog.mark(AppGlobals.SHARED, timingTracker, "rendering-ad-component-creation-end");
                }
                // The click handler is passed only when the renderer asks for one; otherwise null
                // is attached.
                component.getController().attach(webView, false, attachClickHandler ? clickHandler : null, timingTracker);
                settableListenableFuture.set(component);
                // WebViewCleanup over this view is registered on the component's event bus with
                // the default executor.
                component.getEventBus().addListener(new WebViewCleanup(webView), ExecutorHolder.DEFAULT);
                RenderSpec renderSpec = eventSource.renderSpec;
                String str = renderSpec.content;
                // URL parameters built from the request are appended only when the flag is on and
                // the component's status check reports active.
                if (((Boolean) flagReader.get(FeatureFlags.APPEND_URL_PARAMS)).booleanValue() && ((StatusCheck) component.statusProvider.get()).isActive()) {
                    str = UrlParams.append(str, UrlParams.build(eventSource));
                }
                component.getController();
                // The result follows the web view load of the content at the render spec's base
                // URL, then runs RenderCompletion on the renderer's executor.
                return FutureHelper.transformAsync(WebViewLoader.load(webView, renderSpec.baseUrl, str, timingTracker, ((ComponentFactoryImpl) componentFactory).getLoadOptions()), new RenderCompletion(webView, eventSource, component), renderer.executor);
            }
            default: {
                ViewRenderer viewRenderer = (ViewRenderer) obj3;
                View view = (View) obj2;
                // This branch needs no loading, so its result is an already completed future.
                return FutureHelper.immediateFuture(ViewAdFactory.create(viewRenderer.config, view, eventSource));
            }
        }
    }

    public WebViewRenderStep(WebViewRenderer renderer, EventSource eventSource, AdResponse adResponse, RenderOptions renderOptions) {
        this.kind = 0;
        this.primary = renderer;
        this.request = eventSource;
        this.secondary = adResponse;
    }

    public WebViewRenderStep(ViewRenderer viewRenderer, View view, EventSource eventSource) {
        this.kind = 1;
        this.primary = viewRenderer;
        this.secondary = view;
        this.request = eventSource;
    }
}
