package unnamed;

import j$.util.Objects;

import java.util.Arrays;
import java.util.Set;

/** An immutable {@link Set} that does not permit null elements. */
public abstract class ImmutableHashSet2 extends AbstractImmutableCollection
    implements Set, j$.util.Set {
  public static final int FLAGS;

  static {
    FLAGS = 0;
  }

  // We use power-of-2 tables, and this is the highest int that's a power of 2
  static final int MAX_TABLE_SIZE = 1 << 30;

  // Represents how tightly we can pack things, as a maximum.
  private static final double DESIRED_LOAD_FACTOR = 0.7;

  // If the set has this many elements, it will "max out" the table size
  private static final int CUTOFF = (int) (MAX_TABLE_SIZE * DESIRED_LOAD_FACTOR);

  /**
   * Returns an array size suitable for the backing array of a hash table that uses open addressing
   * with linear probing in its implementation. The returned size is the smallest power of two that
   * can hold setSize elements with the desired load factor.
   */
  public static int tableSizeFor(int setSize) {
    setSize = Math.max(setSize, 2);
    if (setSize < CUTOFF) {
      // round up to the next power of 2
      int tableSize = Integer.highestOneBit(setSize - 1);

      // double the value until the load factor is no longer exceeded
      do {
        tableSize <<= 1;
      } while (tableSize * DESIRED_LOAD_FACTOR < setSize);
      return tableSize;
    }

    if (setSize < MAX_TABLE_SIZE) {
      return MAX_TABLE_SIZE;
    }
    IllegalArguments.raise("collection too large");
    return 0;
  }

  /**
   * Returns an immutable set containing the first {@code n} given elements, in order. Repeated
   * occurrences of an element (according to {@link Object#equals}) after the first are ignored.
   */
  public static ImmutableHashSet2 construct(int n, Object... elements) {
    switch (n) {
      case 0:
        return ObjectConstants.EMPTY;
      case 1:
        {
          Object o = elements[0];
          Objects.requireNonNull(o);
          return new SingleElementSet(o);
        }
    }
    int tableSize = tableSizeFor(n);
    Object[] table = new Object[tableSize];
    int mask = tableSize - 1;
    int hashCode = 0;
    int uniques = 0;
    for (int i = 0; i < n; i++) {
      Object o = elements[i];
      if (o == null) {
        NullArguments.raise(TextJoin.prefixed(i, "at index "));
        return null;
      }
      int hash = o.hashCode();
      for (int j = HashMixer.smear(hash); ; j++) {
        int index = j & mask;
        Object value = table[index];
        if (value == null) {
          // Came to an empty slot.  Put the element here.
          elements[uniques++] = o;
          table[index] = o;
          hashCode += hash;
          break;
        } else if (value.equals(o)) {
          break;
        }
      }
    }
    Arrays.fill(elements, uniques, n, null);
    if (uniques == 1) {
      // There is only one element or elements are all duplicates
      Object o = elements[0];
      Objects.requireNonNull(o);
      return new SingleElementSet(o);
    } else if (tableSizeFor(uniques) < (tableSize / 2)) {
      // Resize the table when the array includes too many duplicates.
      return construct(uniques, elements);
    } else {

      Object[] uniqueElements =
          uniques < ((elements.length >> 1) + (elements.length >> 2))
              ? Arrays.copyOf(elements, uniques)
              : elements;
      return new ObjectConstants(hashCode, mask, uniques, uniqueElements, table);
    }
  }

  public transient ArrayBackedList asListCache;

  @Override
  public ArrayBackedList asList() {
    ArrayBackedList list = asListCache;
    return (list == null) ? (asListCache = createAsList()) : list;
  }

  public ArrayBackedList createAsList() {
    Object[] array = toArray(AbstractImmutableCollection.EMPTY_ARRAY);
    return ArrayBackedList.ofArray(array.length, array);
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ImmutableHashSet2 && this instanceof ObjectConstants && object instanceof ObjectConstants && hashCode() != object.hashCode()) {
      return false;
    }
    if (object == this) {
      return true;
    }
    if (object instanceof Set) {
      Set set = (Set) object;
      try {
        if (size() == set.size()) {
          return containsAll(set);
        }
      } catch (NullPointerException | ClassCastException e) {
        // incomparable elements count as unequal
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hashCode = 0;
    for (Object element : this) {
      hashCode += element != null ? element.hashCode() : 0;
    }
    return hashCode;
  }
}
