/*
 * Holds the context, size, ad unit id and extras for a banner ad and offers three ways to build
 * it. It can return a stub after a context check, go through the loader factory's loader, or use a
 * caller-supplied creator that gets the context wrapped.
 */
package unnamed;

import android.content.Context;

import j$.util.Objects;

public final class BannerAdFactory extends AdFactory {
    public final Context context;
    public final ParcelableExtras adSize;
    public final String adUnitId;
    public final Extras extras;
    public final LoaderFactory loaderFactory;

    public BannerAdFactory(LoaderFactory loaderFactory, Context context, ParcelableExtras adSize, String adUnitId, Extras extras) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.extras = extras;
        // A null loaderFactory fails here, at construction, rather than later in createAd.
        Objects.requireNonNull(loaderFactory);
        this.loaderFactory = loaderFactory;
    }

    @Override
    public final Object createBanner() {
        LoaderFactory.checkContext(this.context, "banner");
        return new StubAdLoader();
    }

    @Override
    public final Object createAd() {
        Loader loader = this.loaderFactory.loader;
        return loader.create(this.context, this.adSize, this.adUnitId, this.extras, 1);
    }

    @Override
    public final Object createAdWithCallback(AdCreator unitCreator) {
        // The context is wrapped before it is handed to the creator, which also receives a fixed
        // version code.
        final WrappedObject h = new WrappedObject<>(this.context);
        Extras extras = this.extras;
        int versionCode = 262180000;
        return unitCreator.createAd(h, this.adSize, this.adUnitId, extras, versionCode);
    }
}
