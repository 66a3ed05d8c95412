/*
 * Array-backed List whose capacity grows through ArrayGrowth.newCapacity once the array is full.
 * Every mutator calls ensureMutable before touching state, and every index-taking accessor
 * validates through ensureIndexInRange. Only the first size slots of elements count as contents.
 * equals and hashCode follow the List contract over those slots. mutableCopyWithCapacity produces
 * an independent mutable list that keeps the same size.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

/**
 * Array-backed list whose mutability is fixed when it is constructed. Methods whose names start
 * with {@code add}, {@code remove}, or {@code set} update {@code modCount}.
 */
public final class ImmutableArrayList<E>
        extends AbstractImmutableList<E> implements RandomAccess {

    /**
     * Shared zero-length backing array. Sharing it is harmless because the first add sees size 0
     * equal to length 0 and replaces it before writing.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Shared empty instance built with mutable false, so its mutators reach ensureMutable with
     * that flag.
     */
    public static final ImmutableArrayList EMPTY_LIST = new ImmutableArrayList<>(EMPTY_ARRAY, 0, false);

    /**
     * The elements in this list.
     */
    public Object[] elements;

    /**
     * The number of elements in this list.
     */
    public int size;

    public ImmutableArrayList() {
        this(EMPTY_ARRAY, 0, true);
    }

    /**
     * The given array is used directly as backing storage, and initialArraySize must not exceed
     * its length.
     */
    public ImmutableArrayList(Object[] initialArray, int initialArraySize, boolean mutable) {
        super(mutable);
        this.elements = initialArray;
        this.size = initialArraySize;
    }

    @Override public final boolean add(E object) {
        ensureMutable();
        int s = size;
        Object[] a = elements;
        int length = a.length;
        // Growth happens only when every slot is used, so the first add to an empty list always
        // reallocates.
        if (s == length) {
            int capacity = ArrayGrowth.newCapacity(length, 3, 2, 1, 10);
            a = Arrays.copyOf(elements, capacity);
            elements = a;
        }
        a[size++] = object;
        modCount++;
        return true;
    }

    @Override @SuppressWarnings("unchecked") public final E get(int index) {
        ensureIndexInRange(index);
        return (E) elements[index];
    }

    @Override public final int size() {
        return size;
    }

    @Override public final void add(int index, E element) {
        ensureMutable();
        // An index equal to size is accepted and appends. A negative index or one above size falls
        // through to the failure call.
        if (index >= 0) {
            final int s = size;
            if (index <= s) {
                Object[] elementData = elements;
                int length = elementData.length;
                // With spare room the tail shifts right in place, so size 3 with index 1 moves
                // slots 1..2 to 2..3. Otherwise the two halves are copied around a gap in a larger
                // array.
                if (s < length) {
                    System.arraycopy(elementData, index, elementData, index + 1, s - index);
                }
                else {
                    Object[] newArray = new Object[ArrayGrowth.newCapacity(length, 3, 2, 1, 10)];
                    System.arraycopy(elements, 0, newArray, 0, index);
                    System.arraycopy(elements, index, newArray, index + 1, size - index);
                    elements = newArray;
                }

                elements[index] = element;
                size++;
                modCount++;
                return;
            }
        }
        Failures.indexOutOfBounds(IndexMessages.format(size, index, (byte) 13, "Index:", ", Size:"));
    }

    @Override @SuppressWarnings("unchecked") public final E remove(int index) {
        ensureMutable();
        E result;
        ensureIndexInRange(index);
        Object[] newArray = elements;
        result = (E) newArray[index];
        final int size = this.size;
        // Removing the last element needs no shift, and shrinking size alone drops it from view.
        if (index < size - 1) {
            System.arraycopy(newArray, index + 1, newArray, index, size - index - 1);
        }
        this.size = size - 1;
        ++modCount;
        return result;
    }

    @Override @SuppressWarnings("unchecked") public final E set(int index, E element) {
        ensureMutable();
        E result;
        ensureIndexInRange(index);
        result = (E) elements[index];
        elements[index] = element;
        modCount++;
        return result;
    }

    @Override public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof List)) {
            return false;
        }

        // Non-random-access lists use the inherited comparison, and random-access ones are
        // compared index by index below.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }

        int size = this.size;
        var list = (List<?>) o;
        if (size != list.size()) {
            return false;
        }

        // Another ImmutableArrayList is read through its backing array directly rather than
        // through get.
        if (o instanceof ImmutableArrayList) {
            var array = (ImmutableArrayList<?>) o;
            for (int i = 0; i < size; ++i) {
                if (!elements[i].equals(array.elements[i])) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < size; ++i) {
                if (!elements[i].equals(list.get(i))) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override public final int hashCode() {
        int result = 1;
        for (int i = 0, s = size; i < s; i++) {
            // Same formula as List.hashCode, so element hashes 2 and 5 give 31*1+2 = 33, then
            // 31*33+5 = 1028.
            result = (31 * result) + elements[i].hashCode();
        }
        return result;
    }

    public final void ensureIndexInRange(int index) {
        if (index >= 0 && index < size) {
            return;
        }
        Failures.indexOutOfBounds(IndexMessages.format(size, index, (byte) 13, "Index:", ", Size:"));
    }

    @Override public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // The copy keeps size and pads the extra slots with nulls. Capacity 0 is reachable only
        // when size is 0 and reuses the shared empty array.
        if (capacity >= size) {
            Object[] newArray = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(elements, capacity);
            return new ImmutableArrayList<>(newArray, size, true);
        }
        Failures.illegalArgument();
        return null;
    }
}
