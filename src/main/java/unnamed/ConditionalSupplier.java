/*
 * Supplies either freshly created app info or a fallback instance, chosen by whether the injected
 * tag list contains "29", and rejects a null result.
 */
package unnamed;

import java.util.List;

public final class ConditionalSupplier implements Factory {
   public final Provider2 source;
   public final Provider2 fallback;
   public final Provider2 tags;

   public ConditionalSupplier(AppInfoProvider source, InstanceProvider fallback, InstanceProvider tags) {
      this.source = source;
      this.fallback = fallback;
      this.tags = tags;
   }

   @Override
   public final Object get() {
      Object info = ((AppInfoProvider)this.source).createInfo();
      FallbackInfo fallbackInfo = (FallbackInfo)this.fallback.get();
      // Both candidates are produced on every call; the tag check only decides which one is
      // returned.
      if (true == ((List)this.tags.get()).contains("29")) {
         info = fallbackInfo;
      }

      ParcelFieldWriter.checkNonNullReturn(info);
      return info;
   }
}
