/*
 * Writes the settings and metadata of a config message to the cache's two URIs through the
 * resolver, each write under its own static lock, and returns null. StrictMode disk writes are
 * allowed only for the duration of the call, and the caller's thread policy is restored in the
 * finally block.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;

import java.io.IOException;

public final class ImageCacheLoader implements Transformer {
   public final ImageCache cacheHolder;

   public ImageCacheLoader(ImageCache cacheHolder) {
      this.cacheHolder = cacheHolder;
   }

   @Override
   public final Object apply(Object input) {
      ImageCache cache = this.cacheHolder;
      ConfigProto2 config = (ConfigProto2) input;
      ImageTransformation transformation = new ImageTransformation();
      StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
      // The new policy copies the current one and adds only permission for disk writes.
      StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());

      try {
         synchronized(ImageCache.settingsLock) {
            ContentResolverRef resolver = (ContentResolverRef) cache.resolverSupplier.get();
            Uri settingsUri = cache.settingsUri;
            AdSignal settings = config.getSettings();
            EventVariable entry = new EventVariable(settings);
            // Both entries share the same transformation instance.
            entry.transformations = new ImageTransformation[]{transformation};
            resolver.write(settingsUri, entry);
            // The cached settings change only after the write returns, so an IOException leaves
            // the previous settings in place.
            cache.settings = config.getSettings();
         }

         synchronized(ImageCache.metadataLock) {
            ContentResolverRef resolver = (ContentResolverRef) cache.resolverSupplier.get();
            Uri metadataUri = cache.metadataUri;
            ImageInfo metadata = config.getMetadata();
            EventVariable entry = new EventVariable(metadata);
            entry.transformations = new ImageTransformation[]{transformation};
            resolver.write(metadataUri, entry);
            config.getMetadata();
         }
      } catch (IOException e) {
         // Any write failure leaves apply as an unchecked RuntimeException wrapping the
         // IOException.
         throw new RuntimeException(e);
      } finally {
         StrictMode.setThreadPolicy(threadPolicy);
      }

      return null;
   }
}
