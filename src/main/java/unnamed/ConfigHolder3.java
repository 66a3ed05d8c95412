/*
 * The meaning of each object depends on kind, which is set by the constructor that ran. Kind 0
 * holds JSON configuration settings shown by toString, and kind 1 shows an interstitial through
 * load. Kind 2 pairs two holders with an extra value, kind 3 tracks pooled byte-array holders
 * against a settings object and per-settings counters, and kind 4 builds default scaling and
 * layout configs. The three Object fields hold different types per kind, so each method casts them
 * and works only for the kind it serves.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ConfigHolder3 implements ConfigLoader, HolderPool {
  /**
   * kind decides how primary, secondary and tertiary are read; the casts in each method assume the
   * matching constructor was used.
   */
  public final int kind;
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;

  public ConfigHolder3(ConfigNode[] configNodes) {
    this.kind = 4;
    ScalingConfig scalingConfig = new ScalingConfig();
    scalingConfig.minimum = 0;
    scalingConfig.offset = 0;
    scalingConfig.padding = 0;
    scalingConfig.fillX = scalingConfig.fillY = ScalingDefaults.FILL;

    LayoutConfig layoutConfig = new LayoutConfig();
    layoutConfig.scaleX = 1.0F;
    layoutConfig.scaleY = 1.0F;
    EmptyStyle style = EmptyStyle.EMPTY;
    layoutConfig.primaryStyle = layoutConfig.secondaryStyle = layoutConfig.tertiaryStyle = layoutConfig.quaternaryStyle = style;
    layoutConfig.sideA = layoutConfig.sideB = ConfigNode.DEFAULT;
    layoutConfig.index = -1;

    this.primary = new ConfigNode[2];
    System.arraycopy(configNodes, 0, this.primary, 0, 0);
    this.secondary = scalingConfig;
    this.tertiary = layoutConfig;
    ((ConfigNode[])this.primary)[0] = (ConfigNode) this.secondary;
    ((ConfigNode[])this.primary)[1] = (ConfigNode) this.tertiary;
  }

  public ConfigHolder3(ConfigRoot configRoot, ConfigRef ref, EventSource eventSource) {
    this.kind = 1;
    this.primary = ref;
    this.secondary = eventSource;
    this.tertiary = configRoot;
  }

  public ConfigHolder3(GenericHolder holderA, GenericHolder holderB, Object extra) {
    this.kind = 2;
    this.primary = holderA;
    this.secondary = holderB;
    this.tertiary = extra;
  }

  /**
   * Kind 3: the map in primary records which settings each handed-out holder was registered under,
   * so unregister can find the counter to decrement.
   */
  public ConfigHolder3(ConfigStore store, Settings settings) {
    this.kind = 3;
    this.tertiary = store;
    this.primary = new HashMap();
    this.secondary = settings;
  }

  public ConfigHolder3() {
    this.kind = 0;
    this.primary = "    ";
    this.secondary = "type";
    this.tertiary = Polymorphism.POLYMORPHIC;
  }

  /**
   * Acquires a holder from the store's pool, maps it to this settings object, and increments that
   * settings' counter when the store has one. The method is synchronized, so the map and pool
   * change together.
   */
  @Override
  public synchronized ByteArrayHolder register() {
    ConfigStore store = (ConfigStore) this.tertiary;
    BufferPool pool = store.pool;
    HashMap map = (HashMap) this.primary;
    ByteArrayHolder holder = pool.acquire();
    map.put(holder, (Settings) this.secondary);
    Settings settings = (Settings) this.secondary;
    Counter counter = (Counter) store.counters.get(settings);
    if (counter != null) counter.increment();
    return holder;
  }

  @Override
  public final EventSource getSettings() {
    return (EventSource) this.secondary;
  }

  /**
   * Drops the holder's mapping and decrements its settings' counter under the counter's own lock.
   * A holder with no mapping yields null settings and throws a NullPointerException at getClass.
   */
  public final void unregister(ByteArrayHolder holder) {
    Settings settings = (Settings) ((HashMap) this.primary).remove(holder);
    settings.getClass();
    ConfigStore store = (ConfigStore) this.tertiary;
    Counter counter = (Counter) store.counters.get(settings);
    if (counter != null) {
      synchronized (counter) {
        counter.count--;
      }
    }
  }

  /**
   * Kind 1: prepares the interstitial, then calls show() when the root's core version is below the
   * flag threshold and showWithContext otherwise. For example, version 5 with threshold 7 takes
   * show(). A throwable from either call is wrapped, logged once and rethrown as a ShowException
   * carrying the original cause.
   */
  @Override
  public void load(boolean forward, Context context, ShowCallback callback) throws ShowException {
    try {
      InterstitialHolder holder = (InterstitialHolder) ((ConfigRef) this.primary).holder;
      holder.prepare(forward);
      ConfigRoot root = (ConfigRoot) this.tertiary;
      int version = root.core.version;
      IntFlag flag = FeatureFlags.interstitialMinVersion;
      int threshold = (Integer) ConfigHolder5.instance.flags.get(flag);
      if (version < threshold) {
        InterstitialAd ad = holder.ad;
        try {
          ad.show();
        } catch (Throwable t) {
          throw new InterstitialException(t);
        }
      } else {
        InterstitialAd ad2 = holder.ad;
        try {
          ad2.showWithContext(new WrappedObject<>(context));
        } catch (Throwable t) {
          throw new InterstitialException(t);
        }
      }
    } catch (InterstitialException e) {
      int logLevel = Logger2.level;
      LogHelper.error("Cannot show interstitial.");
      throw new ShowException(e.getCause());
    }
  }

  @Override
  public synchronized void pause() {
    ConfigStore store = (ConfigStore) this.tertiary;
    store.pool.pause();
  }

  /**
   * Removes the chain from the pool, then walks the linked nodes and unregisters each holder. The
   * walk stops at the end of the chain or at the first node whose value is null.
   */
  @Override
  public synchronized void removeAll(LinkedNode node) {
    ConfigStore store = (ConfigStore) this.tertiary;
    store.pool.removeAll(node);

    while (node != null) {
      ByteArrayHolder holder = (ByteArrayHolder) node.value;
      holder.getClass();
      this.unregister(holder);
      node = (LinkedNode) node.next;
      if (node != null) {
        ByteArrayHolder nextHolder = (ByteArrayHolder) node.value;
        if (nextHolder == null) {
          node = null;
        }
      }
    }
  }

  /**
   * Releases the holder to the pool before dropping its mapping and counter.
   */
  @Override
  public synchronized void remove2(ByteArrayHolder holder) {
    ConfigStore store = (ConfigStore) this.tertiary;
    store.pool.release(holder);
    this.unregister(holder);
  }

  /**
   * Only kind 0 has a custom form, filling the indent, class discriminator and discriminator mode
   * from primary, secondary and tertiary. Other kinds fall back to Object's form.
   */
  @Override
  public String toString() {
    switch (this.kind) {
      case 0:
        return "JsonConfiguration(encodeDefaults=false, ignoreUnknownKeys=false, isLenient=false, allowStructuredMapKeys=false, prettyPrint=false, explicitNulls=true, prettyPrintIndent='" + (String) this.primary + "', coerceInputValues=false, useArrayPolymorphism=false, classDiscriminator='" + (String) this.secondary + "', allowSpecialFloatingPointValues=false, useAlternativeNames=true, namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=false, allowComments=false, classDiscriminatorMode=" + (Polymorphism) this.tertiary + ")";
      default:
        return super.toString();
    }
  }
}
