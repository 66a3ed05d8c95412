/*
 * Returns a shared je7 for the id that the resolver gives for selector.b, storing at most one per
 * key. From API level 24, computeIfAbsent builds the rf7 only on a miss. Older devices build it
 * first and keep whichever instance putIfAbsent stored, keyed there by the rf7's own c field.
 */
package unnamed;

import android.os.Build;

import j$.util.concurrent.ConcurrentHashMap;

public final class ComputeCache {
  public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

  public final je7 getOrCreate(c77 selector, he7 multiplexerIdResolver) {
    if (Build.VERSION.SDK_INT >= 24) {
      di5 wasId = new di5();
      // The mapping function sets this holder's flag because a lambda cannot assign a local
      // variable.
      wasId.a = false;
      je7 rfs =
              (je7)
                      cache.computeIfAbsent(
                              multiplexerIdResolver.a(selector.b),
                              r -> {
                                rf7 newRfs = new rf7(selector, multiplexerIdResolver);
                                wasId.a = true;
                                return new je7(newRfs);
                              });
      // Only the call that created the entry registers the listener.
      if (wasId.a) {
        kh7.a(selector.b, new uo1(19, this));
      }
      return rfs;
    } else {
      rf7 computeClient = new rf7(selector, multiplexerIdResolver);
      je7 rfs = new je7(computeClient);
      // When another call has already stored an entry, the rf7 and je7 built just above are
      // discarded and the stored one is returned.
      je7 wrappedComputeClient = (je7) cache.putIfAbsent(computeClient.c, rfs);
      if (wrappedComputeClient == null) {
        kh7.a(selector.b, new uo1(19, this));
        return rfs;
      } else {
        return wrappedComputeClient;
      }
    }
  }
}
