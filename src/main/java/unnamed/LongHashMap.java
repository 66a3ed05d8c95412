/*
 * Maps long keys to objects using open addressing and linear probing over two parallel arrays. A
 * key of 0 marks an empty slot, so a real key 0 is kept apart in neValue and hasNullKey. findSlot
 * probes from the hashed slot and either finds the key or reports where to insert it; put relies
 * on that and doubles the arrays when size reaches threshold. Iteration uses two cached iterators
 * handed out in turn, each visiting the zero key first and then the occupied slots in array order;
 * their remove closes the gap left in a probe run.
 */
package unnamed;

import java.util.Iterator;

public final class LongHashMap<V> implements Iterable<LongHashMap.Entry<V>> {
  // accessed directly by the iterators
  public int size;

  /**
   * hash and findSlot assume keys.length is a power of two, mask is length - 1 and shift is
   * Long.numberOfLeadingZeros(mask).
   */
  public long[] keys;
  public V[] values;
  public V neValue; // value stored for key 0
  public boolean hasNullKey;
  public int mask;
  public int shift;
  /**
   * Entry count, zero key included, at which put doubles the table; put sets it to 80% of
   * capacity, so findSlot's loop reaches an empty slot.
   */
  public int threshold;

  /**
   * Created on the first iterator() call and reused afterwards.
   */
  public transient EntryIterator entryIterator1;
  public transient EntryIterator entryIterator2;
  public transient ValueIterator valueIterator1;
  public transient ValueIterator valueIterator2;

  /**
   * Returns the key's slot, or -(insertion slot) - 1 when probing hits an empty slot first; key 0
   * would always look absent, since every empty slot holds 0.
   */
  public final int findSlot(long keyReference) {
    final long keys[] = this.keys;
    int positionIndex = hash(keyReference);
    while (true) {
      long startY = keys[positionIndex];
      if (startY == 0) {
        return -positionIndex - 1;
      }
      if (startY == keyReference) {
        return positionIndex;
      }
      positionIndex = (positionIndex + 1) & mask;
    }
  }

  /**
   * Folds the high 32 bits into the low ones, multiplies by a 64-bit constant and keeps the top
   * bits: with 16 slots shift is 60, so the result lies in 0 to 15.
   */
  public final int hash(long y) {
    return (int)((y ^ (y >>> 32)) * -7046029254386353131L >>> shift);
  }

  @Override
  public final int hashCode() {
    // Parts are added with int wraparound, so the result depends on neither slot order nor
    // capacity; equal contents give the same hash.
    int h = size;

    if (hasNullKey) {
      if (neValue != null) {
        h += neValue.hashCode();
      }
    }

    long[] keys = this.keys;
    V[] values = this.values;
    for (int i = 0, n = keys.length; i < n; i++) {
      long key = keys[i];
      if(key != 0) {
        h = (int)(key * 31 + h);
        V value = values[i];
        if (value != null) {
          h += value.hashCode();
        }
      }
    }

    return h;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) return true;
    if (!(object instanceof LongHashMap)) return false;
    LongHashMap<V> map = (LongHashMap)object;
    if (map.size != size) return false;

    if (map.hasNullKey != hasNullKey) return false;
    if (hasNullKey) {
      if (map.neValue == null ? neValue != null : !map.neValue.equals(this.neValue)) return false;
    }

    // Each nonzero key is looked up in the other map; an absent key is a mismatch even when the
    // local value is null, because the lookup then yields Sentinels.MISSING rather than null.
    long[] keys = this.keys;
    V[] values = this.values;
    for (int i = 0, n = keys.length; i < n; i++) {
      long key = keys[i];
      if (key != 0) {
        V value = values[i];
        if (value == null) {
          if (null != (key == 0 ? (map.hasNullKey ? map.neValue : Sentinels.MISSING) : map.findSlot(key) >= 0 ? map.values[map.findSlot(key)] : Sentinels.MISSING)) return false;
        } else {
          if (!value.equals(key == 0 ? (map.hasNullKey ? map.neValue : null) : map.findSlot(key) >= 0 ? map.values[map.findSlot(key)] : null)) return false;
        }
      }
    }

    return true;
  }

  public final void put(long keyReference, Object value) {
    // Replacing the zero key's value leaves size unchanged; only its first insertion counts.
    if (keyReference == 0) {
      neValue = (V) value;
      if (!hasNullKey) {
        hasNullKey = true;
        size++;
      }
      return;
    }

    int i = findSlot(keyReference);
    if (i >= 0) { // Existing key.
      V previous = this.values[i];
      this.values[i] = (V) value;
    } else { // New key.
      // Decodes findSlot's negative result: -6 becomes slot 5.
      int x = -(i + 1); // Slot index.
      keys[x] = keyReference;
      values[x] = (V) value;
      size++;
      // rehash as necessary
      if (size >= threshold) {
        long[] oldKeys = keys;
        V[] oldValues = values;
        int oldCapacity = oldKeys.length;
        int newCapacity = oldCapacity << 1;
        threshold = (int) (newCapacity * 0.8F);
        mask = newCapacity - 1;
        shift = Long.numberOfLeadingZeros(newCapacity - 1);

        this.keys = new long[newCapacity];
        this.values = (V[]) new Object[newCapacity];

        if (size > 0) {
          for (int o = 0; o < oldCapacity; o++) {
            long key = oldKeys[o];
            if (key != 0) {
              V value2 = oldValues[o];
              long[] localKeys = keys;
              int slot;
              // Old keys are distinct, so reinsertion only looks for the first empty slot without
              // comparing keys.
              for (slot = hash(key); localKeys[slot] != 0; slot = (slot + 1) & mask) {
                // nothing to do
              }
              localKeys[slot] = key;
              this.values[slot] = value2;
            }
          }
        }
      }
    }
  }

  @Override
  public final Iterator<Entry<V>> iterator() {
    if (entryIterator1 == null) {
      entryIterator1 = new EntryIterator(this);
      entryIterator2 = new EntryIterator(this);
    }

    // The returned iterator is marked reusable and the other is not, so one obtained earlier stops
    // working, with hasNext reporting an error, once iterator() is called again, as in a nested
    // loop.
    if (!entryIterator1.reusable) {
      entryIterator1.reset();
      entryIterator1.reusable = true;
      entryIterator2.reusable = false;
      return entryIterator1;
    }
    entryIterator2.reset();
    entryIterator2.reusable = true;
    entryIterator1.reusable = false;
    return entryIterator2;
  }

  @Override
  public final String toString() {
    if (!(size == 0)) {
      StringBuilder minusValue = new StringBuilder(32);
      minusValue.append('[');
      long[] keys = this.keys;
      V[] values = this.values;
      int l = keys.length;
      // The zero key, when present, is printed first; the rest follow from the highest slot down,
      // as in [0=a, 7=b].
      if (hasNullKey) {
        minusValue.append("0=");
        minusValue.append(neValue);
      } else {
        while (true) {
          if (--l < 0) break;
          if (!(keys[l] == 0)) {
            minusValue.append(keys[l]);
            minusValue.append('=');
            minusValue.append(values[l]);
            break;
          }
        }
      }
      while (true) {
        if (--l < 0) break;
        if (!(keys[l] == 0)) {
          minusValue.append(", ");
          minusValue.append(keys[l]);
          minusValue.append('=');
          minusValue.append(values[l]);
        }
      }
      minusValue.append(']');
      return minusValue.toString();
    }
    return "[]";
  }

  /**
   * index -1 stands for the zero key; lastIndex -2 means there is nothing to remove, and next
   * records the returned slot there.
   */
  public static class BaseIterator<V> {
    public boolean hasNextFlag;
    public int index;
    public int lastIndex;
    public boolean reusable;
    public final LongHashMap<V> map;

    public BaseIterator(LongHashMap<V> map) {
      reusable = true;
      this.map = map;
      reset();
    }

    /**
     * Moves index to the next occupied slot and clears hasNextFlag once it runs past the array
     * end.
     */
    public final void advance() {
      long[] keys = map.keys;
      int current = keys.length;
      while (true) {
        index++;
        if (!(index < current)) {
          break;
        }
        if (!(keys[index] == 0)) {
          hasNextFlag = true;
          return;
        }
      }
      hasNextFlag = false;
    }

    public final void reset() {
      lastIndex = -2;
      index = -1;
      // With a zero key, next starts at index -1 and returns that entry before any slot.
      if (map.hasNullKey) {
        hasNextFlag = true;
      } else {
        advance();
      }
    }

    public final void remove() {
      int n = lastIndex;
      if (n == -1) {
        if (map.hasNullKey) {
          map.hasNullKey = false;
          map.neValue = null;
          lastIndex = -2;
          map.size--;
          return;
        }
      }
      if (n < 0) {
        ErrorReporter.illegalState("next must be called before remove.");
        return;
      }
      long[] keys = map.keys;
      Object[] values = (Object[]) map.values;
      int x = map.mask;
      // shift following entries back so probe chains stay unbroken
      for (int i = n + 1; ; i++) {
        i &= x;
        long key = keys[i];
        if (key == 0) {
          break;
        }
        // y is the entry's distance from its home slot and v the hole's; the entry moves only if y
        // > v. With mask 15, hole 5 and an entry at 6 whose home is 4, y = 2 > v = 1, so it moves
        // to 5.
        int j = map.hash(key);
        int y = ((i - j) & x);
        int v = ((n - j) & x);
        if (y > v) {
          keys[n] = key;
          values[n] = values[i];
          n = i;
        }
      }
      keys[n] = 0;
      values[n] = null;
      // When an entry was shifted into the removed slot, index steps back one so that shifted
      // entry is not skipped by the next call.
      if (n != this.lastIndex) {
        this.index--;
      }
      this.lastIndex = -2;
      map.size--;
    }
  }

  public static final class Entry<V> {
    public long key;
    public V value;

    @Override
    public final String toString() {
      return key + "=" + value;
    }
  }

  public static final class EntryIterator<V> extends BaseIterator<V> implements Iterable<Entry<V>>, Iterator {
    /**
     * One Entry is reused by every next call, so its key and value are overwritten; copy them
     * before advancing.
     */
    public final Entry<V> entry = new Entry<>();

    public EntryIterator(LongHashMap map) {
      super(map);
    }

    @Override
    public final boolean hasNext() {
      if (reusable) {
        return hasNextFlag;
      }
      Logger2.reportError("#iterator() cannot be used nested.");
      return false;
    }

    @Override
    public final Iterator<Entry<V>> iterator() {
      return this;
    }

    @Override
    public final Object next() {
      if (hasNextFlag) {
        if (reusable) {
          LongHashMap<V> map = this.map;
          long[] keys = map.keys;
          int i = index;
          Entry entry = this.entry;
          // Index -1 yields the zero key with its separately stored value.
          if (i == -1) {
            entry.key = 0;
            entry.value = map.neValue;
          } else {
            entry.key = keys[i];
            entry.value = map.values[i];
          }
          lastIndex = i;
          advance();
          return entry;
        }
        Logger2.reportError("#iterator() cannot be used nested.");
        return null;
      }
      Errors.noSuchElement();
      return null;
    }
  }

  public static final class ValueIterator<V> extends BaseIterator<V> implements Iterable<V>, Iterator<V> {
    public ValueIterator(LongHashMap map) {
      super(map);
    }

    @Override
    public final boolean hasNext() {
      if (reusable) {
        return hasNextFlag;
      }
      Logger2.reportError("#iterator() cannot be used nested.");
      return false;
    }

    @Override
    public final Iterator<V> iterator() {
      return this;
    }

    /**
     * Same walk as EntryIterator.next, yielding only values, the zero key's value first when
     * present.
     */
    @Override
    public final V next() {
      if (hasNextFlag) {
        if (reusable) {
          int i = index;
          LongHashMap<V> map = this.map;
          V value = i == -1 ? map.neValue : map.values[i];
          lastIndex = i;
          advance();
          return value;
        } else {
          Logger2.reportError("#iterator() cannot be used nested.");
        }
      } else {
        Errors.noSuchElement();
      }
      return null;
    }
  }
}
