/*
 * Serves native ad media content over a binder interface, reading images and video state from the
 * NativeAdAssets it wraps.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class MediaContentStub extends BaseBinderStub {
   public final NativeAdAssets source;
   public IObjectWrapper cachedImage;

   public MediaContentStub(NativeAdAssets source) {
      super("com.google.android.gms.ads.internal.formats.client.IMediaContent");
      this.source = source;
   }

   public static float getAspectRatio(IObjectWrapper image) {
      if (image != null) {
         Drawable drawable = (Drawable) ObjectUnwrapper.unwrap(image);
         // A Drawable reports -1 when it has no intrinsic size, which gives 0 here; otherwise the
         // ratio is width over height, so 1200 by 600 yields 2.0.
         if (drawable != null && drawable.getIntrinsicWidth() != -1 && drawable.getIntrinsicHeight() != -1) {
            return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
         }
      }

      return 0.0F;
   }

   @Override
   public final IObjectWrapper getMainImage() {
      // A cached image wins; otherwise the first image of the assets is used, or null if there is
      // none.
      IObjectWrapper image = this.cachedImage;
      if (image != null) {
         return image;
      } else {
         NativeImage firstImage = this.source.getFirstImage();
         return firstImage == null ? null : firstImage.getDrawableWrapper();
      }
   }

   public final boolean hasVideoContent() {
      NativeAdAssets assets = this.source;
      // Reads videoWebView under the lock of the assets object.
      synchronized (assets) {
         return assets.videoWebView != null;
      }
   }
}
