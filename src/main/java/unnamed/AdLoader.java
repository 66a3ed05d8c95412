/*
 * Loads one ad session into a web view host and forwards lifecycle callbacks either to the
 * mediator or to that session. onLoad and onImpression first ask isAdAvailable. When a flag is on
 * and the mediator has an active host, they hand off to the mediator. Otherwise they call loadAd,
 * but only while adLoaded is false. A successful loadAd registers views, attaches the result,
 * starts the session, sets adLoaded and fires "onSdkLoaded". loadAd, onLoad and onImpression lock
 * this object, while isAdAvailable locks the mediator.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** Entity responsible for triggering loading of ads. */
public final class AdLoader implements LifecycleListener, AdEventListener {
	public boolean adLoaded;
	public final Context context;
	public final WebViewHost adWebView;
	public final EventSource adSettings;
	public final AppContextHolder version;
	public final Mediator mediator;

	public AdLoadResult loadedAd;

	public AdLoader(
		Context context,
		WebViewHost adWebView,
		EventSource adSettings,
		AppContextHolder version,
		Mediator mediator) {
		this.context = context;
		this.adWebView = adWebView;
		this.adSettings = adSettings;
		this.version = version;
		this.mediator = mediator;
	}

	public final synchronized void loadAd() {
		if (!adSettings.loadingEnabled) {
			return;
		}
		if (adWebView != null) {
			if (!AppGlobals.instance.adsService.isInitialized(context)) {
				return;
			}
			int major = version.major;
			int minor = version.minor;
			// Capacity is the exact text length, so major 4 and minor 12 give "4.12" in a
			// 4-character builder.
			String adSdkAppInfoString = new StringBuilder(
					String.valueOf(major).length() + 1 + String.valueOf(minor).length())
				.append(major).append(".").append(minor).toString();
			AdFormat adFormat = adSettings.format;
			// scriptType is null only when getType() returns 2 and is "javascript" for every other
			// type.
			String scriptType = adFormat.getType() - 1 != 1 ? "javascript" : null;
			int typeCode;
			int ownerCode;
			// Type 1 gives codes 2/3, formatCode 1 gives 3/1, and anything else gives 1/1.
			if (adFormat.getType() == 1) {
				typeCode = 2;
				ownerCode = 3;
			} else if (adSettings.formatCode == 1) {
				typeCode = 3;
				ownerCode = 1;
			} else {
				typeCode = 1;
				ownerCode = 1;
			}
			String adLocale = adSettings.locale;
			loadedAd =
				AppGlobals.instance.adsService.createSession(
					typeCode, ownerCode,
					adWebView.getView(),
					adSdkAppInfoString,
					scriptType,
					adLocale);
			// adLoaded stays false here, so a later onLoad or onImpression tries again.
			if (loadedAd == null) {
				return;
			}

			AdSession session = loadedAd.session;
			// With the flag on, the main view is registered directly and each extra view goes
			// through a posted ViewTask. With the flag off, only the fallback view is registered.
			if ((Boolean) AdsGlobals.instance.flagValues.get(FeatureFlags.registerAllViews)) {
				AppGlobals.instance.adsService.registerView(session, adWebView.getView());
				ArrayList views = adWebView.getViews();
				int size = views.size();
				for (int index = 0; index < size; index++) {
					View webView = (View) views.get(index);
					AppGlobals.instance.adsService.post(new ViewTask(session, 2, webView));
				}
			} else {
				View webView = adWebView.getFallbackView();
				AppGlobals.instance.adsService.registerView(session, webView);
			}
			adWebView.attachAd(loadedAd);
			AppGlobals.instance.adsService.startSession(session);
			adLoaded = true;
			adWebView.notifyEvent("onSdkLoaded", new EventParams<>());
		}
	}

	public final boolean isAdAvailable() {
		if ((Boolean) AdsGlobals.instance.flagValues.get(FeatureFlags.useMediatorHost)) {
			AdHost host;
			synchronized (mediator) {
				host = mediator.activeHost;
			}
			if (host != null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final synchronized void onLoad() {
		if (isAdAvailable()) {
			mediator.handleLoad();
			return;
		}

		if (adLoaded) {
			return;
		}
		loadAd();
	}

	@Override
	public final synchronized void onImpression() {
		if (isAdAvailable()) {
			mediator.handleImpression();
			return;
		}

		// An impression can trigger the load itself, and the event is sent only if that produced a
		// session.
		if (!adLoaded) {
			loadAd();
		}
		if (!adSettings.loadingEnabled) {
			return;
		}
		if (loadedAd == null) {
			return;
		}
		if (adWebView != null) {
			adWebView.notifyEvent("onSdkImpression", new EventParams<>());
		}
	}
}
