package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Base builder carrying the list-append helpers used when repeated values are added.
 */
public abstract class AbstractMessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>,
                                             BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
    implements CopyableValue {

  /**
   * Removes every element added after {@code sizeBefore} and throws a NullPointerException
   * naming the position of the null element.
   */
  public static void removeTailAndThrow(final int sizeBefore, final List<?> values)
      throws NullPointerException {

    // Computed before removal: the count of elements appended since sizeBefore, which is the
    // position of the null within the added values.
    final int index = values.size() - sizeBefore;
    final String message = "Element at index " + index + " is null.";
    // Removes from the end so earlier indices stay valid; the list is back to sizeBefore on exit.
    for (int i = values.size() - 1; i >= sizeBefore; i--) {
      values.remove(i);
    }
    throw new NullPointerException(message);
  }

  /**
   * Adds the given values to the list. On a null value the elements added so far are removed
   * again before failing.
   *
   * @param values the values to be added
   * @param list the list to add to
   */
  public static <T> void addAllToList(final Iterable<T> values, final List<T> list) {
    // Lazy text lists are unwrapped so their raw elements (strings, byte blocks or byte arrays)
    // are handled one by one.
    if (values instanceof LazyTextList) {
      final List<?> lazyValues = ((LazyTextList) values).getUnderlyingList();
      final LazyTextList lazyList = (LazyTextList) list;
      final int size = list.size();
      for (final Object object : lazyValues) {
        if (object == null) {
          // Same rollback as removeTailAndThrow; the return only ends the method if
          // throwNullPointer does not throw.
          final int index = lazyList.size() - size;
          final String message = "Element at index " + index + " is null.";
          for (int i = lazyList.size() - 1; i >= size; i--) {
            lazyList.remove(i);
          }
          Failures.throwNullPointer(message);
          return;
        } else if (object instanceof ByteBlock) {
          lazyList.add((ByteBlock) object);
        } else if (object instanceof byte[]) {
          final byte[] bytes = (byte[]) object;
          // Byte arrays must be valid UTF-8 before they are added to the list.
          ByteBlock.validateUtf8(bytes, 0, bytes.length);
          lazyList.add(bytes);
        } else {
          lazyList.add((String) object);
        }
      }
    } else {
      if (values instanceof PrimitiveList) {
        list.addAll((Collection<T>) values);
      } else {
        // reserve room for the new elements before copying them
        if (values instanceof Collection<?>) {
          final Collection<?> c = (Collection<?>) values;
          if (list instanceof ArrayList) {
            ((ArrayList<?>) list).ensureCapacity(list.size() + c.size());
          } else if (list instanceof ImmutableArrayList) {
            final ImmutableArrayList arrayList = (ImmutableArrayList) list;
            final int required = arrayList.size + c.size();
            int length = arrayList.elements.length;
            if (required > length) {
              if (length != 0) {
                while (length < required) {
                  // Grows repeatedly until the required size fits; an empty backing array skips
                  // growth and is sized to at least 10.
                  length = Capacity.grow(length, 3, 2, 1, 10);
                }
                arrayList.elements = Arrays.copyOf(arrayList.elements, length);
              } else {
                arrayList.elements = new Object[Math.max(required, 10)];
              }
            }
          }
        }

        // Size before appending, used to roll the list back if a null is met.
        final int size = list.size();
        // Indexed access avoids creating an iterator for random-access lists.
        if (values instanceof List && values instanceof RandomAccess) {
          List<?> random = (List<?>) values;
          for (int i = 0, length = random.size(); i < length; i++) {
            final Object element = random.get(i);
            if (element == null) {
              removeTailAndThrow(size, list);
            }
            list.add((T) element);
          }
        } else {
          for (final T value : values) {
            if (value == null) {
              removeTailAndThrow(size, list);
            }
            list.add(value);
          }
        }
      }
    }
  }

}
