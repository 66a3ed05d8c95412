/*
 * Stores a view, web view host, settings and timer in public final fields. createFilter returns a
 * new ViewFilter on every call, built from the given set alone.
 */
package unnamed;

import android.view.View;

import java.util.Set;

/**
 * Factory to create a view filter
 */
public class ViewFilterFactory {
	public final View view;
	public final WebViewHost adWebView;
	public final AdSettings settings;
	public final AdTimer timer;

	public ViewFilterFactory(View view, WebViewHost adWebView, AdSettings settings, AdTimer timer) {
		this.view = view;
		this.adWebView = adWebView;
		this.settings = settings;
		this.timer = timer;
	}

	public ViewFilter createFilter(Set blacklistedViews) {
		return new ViewFilter(blacklistedViews);
	}
}
