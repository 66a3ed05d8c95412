/*
 * On a click event while the owner has a native ad, records the key as clicked and rebinds the
 * ad's views with the last argument true. When the syncClickHandling flag is on, this runs under
 * the listener's lock and re-reads nativeAd, returning early if it is null.
 */
package unnamed;

public final class LoadCompleteListener implements EventListener {

  public final String key;
  public final NativeAdOwner owner;

  public LoadCompleteListener(NativeAdOwner nativeAdOwner, String key) {
    this.key = key;
    this.owner = nativeAdOwner;
  }

  @Override
  public final void onAdEvent(Event event) {
    ConfigFlag flag = FeatureFlags.syncClickHandling;
    if ((Boolean) FlagRegistry.instance.values.get(flag)) {
      synchronized (this) {
        if (event.clicked && owner.nativeAd != null) {
          owner.clickedKeys.put(key, true);
          NativeAdAssets nativeAd = owner.nativeAd;
          if (nativeAd == null) {
            return;
          }
          owner.bindViews(nativeAd.getAdView(), nativeAd.getAssetViews(), nativeAd.getClickableViews(), true);
        }
        return;
      }
    }
    if (event.clicked && owner.nativeAd != null) {
      owner.clickedKeys.put(key, true);
      NativeAdAssets nativeAd = owner.nativeAd;
      if (nativeAd != null) {
        owner.bindViews(nativeAd.getAdView(), nativeAd.getAssetViews(), nativeAd.getClickableViews(), true);
      }
    }
  }
}
