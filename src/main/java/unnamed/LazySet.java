/*
 * Builds a set lazily: the first get() creates a concurrent set under double-checked locking on
 * volatile fields, adds each provider's value and nulls the providers. Every call returns an
 * unmodifiable view of that set.
 */
package unnamed;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;

public final class LazySet<T> implements Provider {

  public volatile Set<Provider<T>> providers;
  public volatile Set<T> set;

  public final synchronized void drainProviders() {
    for (Provider<T> provider : providers) {
      set.add(provider.get());
    }
    providers = null;
  }

  @Override
  public final Object get() {
    if (set == null) {
      synchronized (this) {
        if (set == null) {
          set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          drainProviders();
        }
      }
    }
    return DesugarCollections.unmodifiableSet(set);
  }

  public LazySet() {
    throw null;
  }

  public LazySet(int i) {
  }
}
