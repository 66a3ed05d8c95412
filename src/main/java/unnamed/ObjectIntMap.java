/*
 * Maps non-null keys to int values in one open-addressing table, with keyTable and valueTable as
 * parallel arrays. A key's home slot comes from multiplying its hash code by a 64-bit constant and
 * keeping the top bits, and collisions probe forward one slot at a time. findIndex is the shared
 * lookup behind get, put and equals. put doubles the table once size reaches threshold, and resize
 * then reinserts every key. iterator hands out one of two reusable Entries in turn; each walks the
 * slots in index order and can delete the entry it last returned.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIntMap<K> implements Iterable<ObjectIntMap.Entry<K>> {
   /**
    * Number of occupied slots. put raises it only for new keys, and iterator removal lowers it.
    */
   public int size;
   public transient ObjectIntMap.Entries entries1;
   public transient ObjectIntMap.Entries entries2;
   /**
    * Size at which put doubles the table: capacity times 0.8, truncated, so a capacity of 64 would
    * give (int)51.2 = 51.
    */
   public int threshold;
   /**
    * Capacity minus one. The & mask wrap in probing acts as a modulo only while the capacity is a
    * power of two.
    */
   public int mask;
   /**
    * The unsigned shift by this count leaves just enough top bits of the hash product to index a
    * slot: mask 63 has 58 leading zeros as a long, and shifting by 58 leaves 6 bits, 0..63.
    */
   public int hashShift;
   public K[] keyTable;
   public int[] valueTable;

   public ObjectIntMap() {
      int capacity = hu0.q(0.8F, 51);
      this.threshold = (int)((float)capacity * 0.8F);
      this.mask = capacity - 1;
      this.hashShift = Long.numberOfLeadingZeros((long)this.mask);
      this.keyTable = (K[])(new Object[capacity]);
      this.valueTable = new int[capacity];
   }

   /**
    * Returns defaultValue, the first argument, when key is absent, so a stored value equal to the
    * default can't be told apart from a missing key without findIndex.
    */
   public final int get(int defaultValue, Object key) {
      int index = this.findIndex((K) key);
      return index < 0 ? defaultValue : this.valueTable[index];
   }

   /**
    * Returns the slot holding an equal key. If the probe reaches an empty slot first, it returns
    * -(slot + 1), so an absent key always gives a negative result: empty slot 3 gives -4 and slot
    * 0 gives -1. The loop needs an empty slot to exist, which put keeps true by resizing at
    * threshold. A null key goes to throwIllegalArgument, and 0 is returned if that call comes
    * back.
    */
   public final int findIndex(K key) {
      if (key == null) {
         RolloutParameterAdapter.throwIllegalArgument("key cannot be null.");
         return 0;
      } else {
         K[] keyTable = this.keyTable;
         // multiplicative hashing; the top bits pick the slot
         int index = (int)((long)key.hashCode() * -7046029254386353131L >>> this.hashShift);

         while(true) {
            K other = keyTable[index];
            if (other == null) {
               return -(index + 1);
            }

            if (other.equals(key)) {
               return index;
            }

            index = index + 1 & this.mask;
         }
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ObjectIntMap)) {
         return false;
      } else {
         ObjectIntMap other = (ObjectIntMap)obj;
         if (other.size != this.size) {
            return false;
         } else {
            K[] keyTable = this.keyTable;
            int[] valueTable = this.valueTable;
            int i = 0;

            for(int n = keyTable.length; i < n; ++i) {
               K key = keyTable[i];
               if (key != null) {
                  int otherValue = other.get(0, key);
                  // A 0 from get may be the default or a stored zero, so findIndex decides whether
                  // the key is missing.
                  if (otherValue == 0 && other.findIndex(key) < 0) {
                     return false;
                  }

                  if (otherValue != valueTable[i]) {
                     return false;
                  }
               }
            }

            return true;
         }
      }
   }

   /**
    * An existing key has its value overwritten and size is left alone. A new key goes into the
    * empty slot that findIndex encoded, decoded with -(index + 1): for example, -4 becomes slot 3.
    */
   public final void put(int value, String key) {
      int index = this.findIndex((K) key);
      if (index >= 0) {
         this.valueTable[index] = value;
      } else {
         index = -(index + 1);
         this.keyTable[index] = (K) key;
         this.valueTable[index] = value;
         ++this.size;
         if (this.size >= this.threshold) this.resize(this.keyTable.length << 1);
      }

   }

   /**
    * Adds key hash plus value for each entry. The total doesn't depend on order, so equal maps
    * hash the same whatever their slot layout.
    */
   @Override
   public final int hashCode() {
      int h = this.size;
      K[] keyTable = this.keyTable;
      int[] valueTable = this.valueTable;
      int i = 0;

      for(int n = keyTable.length; i < n; ++i) {
         K key = keyTable[i];
         if (key != null) {
            h += key.hashCode() + valueTable[i];
         }
      }

      return h;
   }

   /**
    * Only the two cached Entries ever exist. Whichever one is not valid is reset to the first
    * occupied slot and returned, and the other is marked invalid. An iterator from an earlier call
    * therefore fails in hasNext or next once a newer one is taken, as happens in nested loops over
    * one map.
    */
   @Override
   public final Iterator iterator() {
      if (this.entries1 == null) {
         this.entries1 = new ObjectIntMap.Entries(this);
         this.entries2 = new ObjectIntMap.Entries(this);
      }

      ObjectIntMap.Entries entries;
      if (this.entries1.valid) {
         entries = this.entries2;
         entries.currentIndex = -1;
         entries.nextIndex = -1;
         Object[] keyTable = entries.map.keyTable;
         int n = keyTable.length;

         while(true) {
            if (++entries.nextIndex >= n) {
               entries.hasNext = false;
               break;
            }
            if (keyTable[entries.nextIndex] != null) {
               entries.hasNext = true;
               break;
            }
         }

         entries = this.entries2;
         entries.valid = true;
         this.entries1.valid = false;
         return this.entries2;
      } else {
         entries = this.entries1;
         entries.currentIndex = -1;
         entries.nextIndex = -1;
         Object[] keyTable = entries.map.keyTable;
         int n = keyTable.length;

         while(true) {
            if (++entries.nextIndex >= n) {
               entries.hasNext = false;
               break;
            }
            if (keyTable[entries.nextIndex] != null) {
               entries.hasNext = true;
               break;
            }
         }

         entries = this.entries1;
         entries.valid = true;
         this.entries2.valid = false;
         return this.entries1;
      }
   }

   /**
    * Allocates arrays of newSize and puts each key at its home slot in the new table, probing past
    * occupied slots. No equals checks are needed because keys are already distinct, and size is
    * unchanged.
    */
   public final void resize(int newSize) {
      int oldEndIndex = this.keyTable.length;
      this.threshold = (int)((float)newSize * 0.8F);
      this.mask = newSize - 1;
      this.hashShift = Long.numberOfLeadingZeros((long)this.mask);
      K[] oldKeyTable = this.keyTable;
      int[] oldValueTable = this.valueTable;
      this.keyTable = (K[])(new Object[newSize]);
      this.valueTable = new int[newSize];
      if (this.size > 0) {
         for(int i = 0; i < oldEndIndex; ++i) {
            K key = oldKeyTable[i];
            if (key != null) {
               int value = oldValueTable[i];

               int index;
               for(index = (int)((long)key.hashCode() * -7046029254386353131L >>> this.hashShift); this.keyTable[index] != null; index = index + 1 & this.mask) {
               }

               this.keyTable[index] = key;
               this.valueTable[index] = value;
            }
         }

      }
   }

   @Override
   public final String toString() {
      if (this.size == 0) {
         return "{}";
      } else {
         StringBuilder buffer = new StringBuilder(32);
         buffer.append('{');
         K[] keyTable = this.keyTable;
         int[] valueTable = this.valueTable;

         int i = keyTable.length;
         K key;
         // Scans from the last slot down and stops at the first occupied one, so only the entries
         // after it get the ", " separator. Output runs in descending slot order, not insertion
         // order.
         while(i-- > 0) {
            key = keyTable[i];
            if (key != null) {
               buffer.append(key);
               buffer.append('=');
               buffer.append(valueTable[i]);
               break;
            }
         }

         while(i-- > 0) {
            key = keyTable[i];
            if (key != null) {
               buffer.append(", ");
               buffer.append(key);
               buffer.append('=');
               buffer.append(valueTable[i]);
            }
         }

         buffer.append('}');
         return buffer.toString();
      }
   }

   /**
    * Walk state shared by Entries. nextIndex is the next occupied slot to return, or
    * keyTable.length when none is left. currentIndex is the slot last returned, or -1 before next
    * and after remove.
    */
   public static class MapIterator<K> {
      public boolean valid = true;
      public final ObjectIntMap<K> map;
      public int nextIndex;
      public int currentIndex;
      public boolean hasNext;

      public MapIterator(ObjectIntMap<K> map) {
         this.map = map;
         this.currentIndex = -1;
         this.nextIndex = -1;
         K[] keyTable = map.keyTable;
         int n = keyTable.length;

         while(true) {
            if (++this.nextIndex >= n) {
               this.hasNext = false;
               break;
            }
            if (keyTable[this.nextIndex] != null) {
               this.hasNext = true;
               break;
            }
         }
      }

      /**
       * Deletes the entry at currentIndex by shifting back later entries of the same probe run
       * into the hole, then clears the last hole. This way a lookup never stops early at a gap
       * left in the middle of a run.
       */
      public final void remove() {
         int index = this.currentIndex;
         if (index < 0) {
            IteratorErrors.illegalState("next must be called before remove.");
         } else {
            K[] keyTable = this.map.keyTable;
            int[] valueTable = this.map.valueTable;
            int mask = this.map.mask;
            int next = index + 1 & mask;

            K key;
            while((key = keyTable[next]) != null) {
               int placement = (int)((long)key.hashCode() * -7046029254386353131L >>> this.map.hashShift);
               // Moves the entry only if its distance from its home slot exceeds the hole's
               // distance from that slot, that is, if the hole lies on its probe path. With mask
               // 7, hole 6 and next 7: home 5 gives 2 > 1, so it moves; home 7 gives 0 > 7, false,
               // so it stays.
               if ((next - placement & mask) > (index - placement & mask)) {
                  keyTable[index] = key;
                  valueTable[index] = valueTable[next];
                  index = next;
               }

               next = next + 1 & mask;
            }

            keyTable[index] = null;
            --this.map.size;
            if (index != this.currentIndex) {
               --this.nextIndex;
            }

            this.currentIndex = -1;
         }
      }
   }

   public static final class Entry<K> {
      public K key;
      public int value;

      @Override
      public final String toString() {
         return this.key + "=" + this.value;
      }
   }

   public static final class Entries<K> extends MapIterator<K> implements Iterable<ObjectIntMap.Entry<K>>, Iterator {
      /**
       * A single Entry is overwritten by every next call, so a caller keeping a key or value past
       * the next call must copy it.
       */
      public final ObjectIntMap.Entry<K> entry = new ObjectIntMap.Entry();

      public Entries(ObjectIntMap<K> map) {
         super(map);
      }

      @Override
      public final boolean hasNext() {
         if (this.valid) {
            return this.hasNext;
         } else {
            Logger2.fail("#iterator() cannot be used nested.");
            return false;
         }
      }

      @Override
      public final Iterator iterator() {
         return this;
      }

      /**
       * Checks hasNext before validity, fills entry from slot nextIndex and records that slot as
       * currentIndex for remove. It then scans forward to the next occupied slot or to the table
       * end.
       */
      @Override
      public final Object next() {
         if (!this.hasNext) {
            Errors.noSuchElement();
            return null;
         } else if (!this.valid) {
            Logger2.fail("#iterator() cannot be used nested.");
            return null;
         } else {
            K key = this.map.keyTable[this.nextIndex];
            this.entry.key = key;
            this.entry.value = this.map.valueTable[this.nextIndex];
            this.currentIndex = this.nextIndex;

            this.hasNext = false;
            while(++this.nextIndex < this.map.keyTable.length) {
               if (this.map.keyTable[this.nextIndex] != null) {
                  this.hasNext = true;
                  break;
               }
            }

            return this.entry;
         }
      }
   }
}
