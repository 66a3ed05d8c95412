/*
 * Opens an ad target URI in a custom-tabs intent and navigates to it through the render context's
 * navigator. The notifier shares its result future with this call. apply waits for the navigation
 * response, completes that future with an overlay parcel and logs an analytics event. It then
 * returns the navigation result as an already-completed future. Any failure is logged and
 * rethrown.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class CustomTabsRenderer implements AsyncTransform
{
  public final RenderContext renderContext;
  public final Uri targetUri;
  public final AdRequestPair adRequest;
  public final ConfigSource3 adListener;
  public final ViewState viewState;

  public CustomTabsRenderer(RenderContext ctx, Uri uri, AdRequestPair request, ConfigSource3 listener, ViewState state)
  {
    renderContext = ctx;
    targetUri = uri;
    this.adRequest = request;
    this.adListener = listener;
    viewState = state;
  }

  @Override
  public final ResultFuture apply(final Object object)
  {
    // The argument to apply is ignored; every input comes from the fields set by the constructor.
    RenderContext ctx = this.renderContext;
    Uri uri = this.targetUri;
    AdRequestPair adRequest = this.adRequest;
    ConfigSource3 adListener = this.adListener;
    ViewState viewState = this.viewState;
    try
    {
      Intent intent = new Tabs.Builder().build().intent;
      intent.setData(uri);
      AuthRequestParcel overlayTrampoline = new AuthRequestParcel(intent, null);
      SettableResult resultFuture = new SettableResult();
      NavigationBridge navigator = ctx.navigator;
      SortedPointList request = new SortedPointList(adRequest, adListener, null);
      NodeKeyframes notifier = new NodeKeyframes();
      // All three notifier fields are filled before navigate, so the notifier is complete when the
      // navigator receives it.
      notifier.future = resultFuture;
      notifier.adListener = adListener;
      notifier.renderContext = ctx;
      RenderResult result = navigator.navigate(request, new SetProvider(notifier, null));
      // Blocks the calling thread until the navigation response future completes.
      OverlayInfo overlayInfo = (OverlayInfo) result.response.get();
      resultFuture.set(new AdOverlayInfoParcel(overlayTrampoline, null, overlayInfo, null, new AppContextHolder(0, 0, false), null, null, viewState.state));
      ctx.analytics.logEvent(2, 3);
      return FutureFactory.immediate(result.getResult());
    }
    catch (Throwable throwable)
    {
      int level = LogSettings.verbosity;
      AdsLog.errorThrowable("Error in CustomTabsAdRenderer", throwable);
      throw throwable;
    }
  }
}
