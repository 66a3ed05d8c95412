/*
 * Named feature flags that are on when the device meets a per-subclass condition or when their key
 * appears in an allow list supplied by a factory. Every gate adds itself to a shared static set as
 * it is constructed. Each subclass decides only isSupported, mostly by comparing the platform SDK
 * level to a fixed minimum. The allow list is loaded once, the first time any gate falls through
 * to the debug check.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;

public abstract class FeatureGate implements FeatureFlag {
   /**
    * Holds every gate constructed so far; entries are added by the base constructor and never
    * removed.
    */
   public static final HashSet registry = new HashSet();
   public final String name;
   public final String key;

   public FeatureGate(String name, String key) {
      this.name = name;
      this.key = key;
      registry.add(this);
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final boolean isEnabled() {
      // Short-circuits: the allow list is consulted, and its holder class first loaded, only when
      // isSupported returns false.
      return this.isSupported() || this.isDebugAllowed();
   }

   public boolean isDebugAllowed() {
      HashSet allowed = FeatureGate.AllowedFeatures.allowed;
      String featureKey = this.key;
      // Example: for key "k" with the list holding only "k:dev", the result is true on an eng or
      // userdebug build and false for any other Build.TYPE.
      if (!allowed.contains(featureKey)) {
         String buildType = Build.TYPE;
         if (!"eng".equals(buildType) && !"userdebug".equals(buildType)) {
            return false;
         }

         // debug builds may also enable the ":dev" variant of a feature
         if (!allowed.contains(featureKey.concat(":dev"))) {
            return false;
         }
      }

      return true;
   }

   public abstract boolean isSupported();

   public static final class AlwaysGate extends FeatureGate {
      public AlwaysGate(String name, String key) {
         super(name, key);
      }

      @Override
      public final boolean isSupported() {
         return true;
      }
   }

   public static final class AllowedFeatures {
      public static final HashSet allowed;

      static {
         // Runs in the holder's static initializer, so the factory's feature array is read on
         // first access and copied into a set for constant-time lookups.
         allowed = new HashSet(Arrays.asList(GlueCommunicator.FactoryHolder.factory.getFeatures()));
      }
   }

   /**
    * Each numbered gate returns true when the running SDK level is at or above its number; for
    * example, SDK 28 passes the 24 through 28 gates but not 29 or 33.
    */
   public static final class Api24Gate extends FeatureGate {
      public Api24Gate(String name, String key) {
         super(name, key);
      }

      @Override
      public final boolean isSupported() {
         return Build.VERSION.SDK_INT >= 24;
      }
   }

   public static final class Api26Gate extends FeatureGate {
      public Api26Gate(String name, String key) {
         super(name, key);
      }

      @Override
      public final boolean isSupported() {
         return Build.VERSION.SDK_INT >= 26;
      }
   }

   public static final class Api27Gate extends FeatureGate {
      public Api27Gate(String name, String key) {
         super(name, key);
      }

      @Override
      public final boolean isSupported() {
         return Build.VERSION.SDK_INT >= 27;
      }
   }

   public static final class Api28Gate extends FeatureGate {
      public Api28Gate(String name, String key) {
         super(name, key);
      }

      @Override
      public final boolean isSupported() {
         return Build.VERSION.SDK_INT >= 28;
      }
   }

   public static final class Api29Gate extends FeatureGate {
      public Api29Gate(String name, String key) {
         super(name, key);
      }

      @Override
      public final boolean isSupported() {
         return Build.VERSION.SDK_INT >= 29;
      }
   }

   public static class Api33Gate extends FeatureGate {
      public Api33Gate(String name, String key) {
         super(name, key);
      }

      @Override
      public final boolean isSupported() {
         return Build.VERSION.SDK_INT >= 33;
      }
   }

   public static class NeverGate extends FeatureGate {
      public NeverGate(String name, String key) {
         super(name, key);
      }

      @Override
      public final boolean isSupported() {
         return false;
      }
   }
}
