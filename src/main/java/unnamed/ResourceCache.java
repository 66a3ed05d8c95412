/*
 * Holds five int-keyed SparseArray tables, all empty at construction, with capacity and ttl fixed
 * when built; listener and observer stay null until assigned.
 */
package unnamed;

import android.util.SparseArray;

public final class ResourceCache {
   public final SparseArray entries;
   public final SparseArray entriesByKey;
   public final SparseArray tagsById;
   public final SparseArray ordering;
   public final SparseArray pending;
   public final int capacity;
   public final int ttl;
   public CacheListener listener;
   public CacheObserver observer;

   public ResourceCache(int capacity, int ttl) {
      this.capacity = capacity;
      this.ttl = ttl;
      this.entries = new SparseArray();
      this.entriesByKey = new SparseArray();
      this.tagsById = new SparseArray();
      this.ordering = new SparseArray();
      this.pending = new SparseArray();
   }
}
