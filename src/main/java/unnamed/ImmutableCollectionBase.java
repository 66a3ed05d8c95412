/*
 * Base for read-only collections: add, remove, their bulk forms and clear all throw
 * UnsupportedOperationException, and reads go through elementIterator. toArray sizes or reuses the
 * caller's array and fills it with copyInto, with a fast path for subclasses that expose a backing
 * array range. ArrayBuilder grows an Object array as elements are appended, using expandedCapacity
 * from CollectionBuilder.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public abstract boolean contains(Object obj);

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public abstract SingleIterator elementIterator();

    public abstract boolean isPartialView();

    /**
     * Writes elements from index 0 in iteration order and returns how many; dst must hold at least
     * that many.
     */
    public int copyInto(Object[] dst) {
        Iterator it = elementIterator();
        int count = 0;
        while (it.hasNext()) {
            dst[count] = it.next();
            count++;
        }
        return count;
    }

    /**
     * Null means no backing array; a subclass that returns one must also override
     * internalArrayStart and internalArrayEnd, which throw here.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final <T> T[] toArray(T[] input) {
        Objects.requireNonNull(input);
        int size = size();
        // Too short: copy the backing range when there is one, else allocate a new array of the
        // same component type sized exactly to size.
        if (input.length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                return (T[])Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), input.getClass());
            }
            T[] resized = (T[]) Array.newInstance(input.getClass().getComponentType(), size);
            input = resized;
        } else if (input.length > size) {
            input[size] = null;
        }
        copyInto(input);
        return input;
    }

    @Override
    public Iterator iterator() {
        return elementIterator();
    }

    public abstract ImmutableList<E> asList();

    public static abstract class ArrayBuilder<E> extends CollectionBuilder<E> {
        public Object[] contents;
        public boolean forceCopy;
        public int size;

        public ArrayBuilder(int initialCapacity) {
            Strings.checkNonNegative(initialCapacity, "initialCapacity");
            this.contents = new Object[initialCapacity];
            this.size = 0;
        }

        /**
         * Null elements are rejected. A full array is grown; with forceCopy set, the array is
         * cloned before the write so the earlier array object is left unchanged. Either path
         * clears the flag.
         */
        public final void append(Object e) {
            Objects.requireNonNull(e);
            int newSize = this.size + 1;
            Object[] array = this.contents;
            if (array.length < newSize) {
                this.contents = Arrays.copyOf(this.contents, expandedCapacity(array.length, newSize));
                this.forceCopy = false;
            } else if (this.forceCopy) {
                this.contents = (Object[]) array.clone();
                this.forceCopy = false;
            }
            Object[] target = this.contents;
            int index = this.size;
            this.size = index + 1;
            target[index] = e;
        }
    }

    public static abstract class CollectionBuilder<E> {
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            // A negative minimum means size + 1 overflowed int.
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            // Grows by about half plus one: old 4 gives 7. If that is still below the minimum, the
            // next power of two at or above it is used: old 4, min 20 gives highestOneBit(19) << 1
            // = 32. An overflow to negative is capped at Integer.MAX_VALUE.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                return Integer.MAX_VALUE;
            }
            return newCapacity;
        }
    }
}
