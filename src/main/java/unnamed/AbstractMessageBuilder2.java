/*
 * Provides builder helpers for generated messages. addAllChecked appends every element of an
 * iterable to a list and rejects nulls, and mergeFrom parses a byte array into the builder's
 * message. addAllChecked picks a path by source type. Lazy string lists copy their raw elements,
 * lazy collections are added in bulk, and other collections first pre-size the target and then
 * copy one element at a time. When a null element turns up, the elements this call added are
 * removed before the failure, so the target ends as it began.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class AbstractMessageBuilder2<MessageType extends MessageTemplate<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder2<MessageType, BuilderType>> implements MessageLiteBuilder {
    /**
     * Precondition: when the source is a LazyStringList, the target must be one too, because it is
     * cast without a check. A null source fails at once through getClass().
     */
    public static <T> void addAllChecked(Iterable<T> iterable, List<? super T> list) {
        iterable.getClass();
        if (iterable instanceof LazyStringList) {
            List<?> underlyingList = ((LazyStringList) iterable).getUnderlyingList();
            LazyStringList lazyStringList = (LazyStringList) list;
            int size = list.size();
            for (Object obj : underlyingList) {
                if (obj == null) {
                    // The index of the null element equals the number of elements this call has
                    // already appended. Example: the target had 3 items and the source is [a, b,
                    // null]. After a and b the size is 5, so the message names index 5 - 3 = 2.
                    int size2 = lazyStringList.size() - size;
                    StringBuilder sb = new StringBuilder(String.valueOf(size2).length() + 26);
                    sb.append("Element at index ");
                    sb.append(size2);
                    sb.append(" is null.");
                    String sb2 = sb.toString();
                    // Removes entries from the end back to the original size, so no partial batch
                    // remains.
                    for (int size3 = lazyStringList.size() - 1; size3 >= size; size3--) {
                        lazyStringList.remove(size3);
                    }
                    AlignHelper.throwNullPointer(sb2);
                    return;
                } else if (obj instanceof ByteString2) {
                    // Byte-based elements mark the list modified; String elements are added
                    // without doing so.
                    lazyStringList.add((ByteString2) obj);
                    lazyStringList.markModified();
                } else if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    lazyStringList.add(ByteString2.copyFrom(bArr, 0, bArr.length));
                    lazyStringList.markModified();
                } else {
                    lazyStringList.add((String) obj);
                }
            }
        } else if (iterable instanceof LazyCollection) {
            // Bulk add, without the per-element null check used on the other paths.
            list.addAll((Collection) iterable);
        } else {
            // Pre-sizes the target once, so the element-by-element loop below does not have to
            // regrow it repeatedly.
            if (iterable instanceof Collection) {
                int size4 = ((Collection) iterable).size();
                if (list instanceof ArrayList) {
                    ((ArrayList) list).ensureCapacity(list.size() + size4);
                } else if (list instanceof GrowableArray) {
                    GrowableArray growableArray = (GrowableArray) list;
                    int i = growableArray.size + size4;
                    Object[] objArr = growableArray.elements;
                    int length = objArr.length;
                    // Grows only when the needed size exceeds the current array. An empty array is
                    // replaced by one of max(needed, 10) slots. Otherwise the length is stepped up
                    // through growCapacity until it reaches the needed size, and the array is
                    // copied once.
                    if (i > length) {
                        if (length != 0) {
                            while (length < i) {
                                length = DelayedPosition.growCapacity(length, 3, 2, 1, 10);
                            }
                            growableArray.elements = Arrays.copyOf(objArr, length);
                        } else {
                            growableArray.elements = new Object[Math.max(i, 10)];
                        }
                    }
                }
            }
            // Starting size, used both to report the null index and to roll back.
            int size5 = list.size();
            // Lists that are both List and RandomAccess are walked by index; everything else uses
            // the for-each iterator.
            if (!(iterable instanceof List) || !(iterable instanceof RandomAccess)) {
                for (T t : iterable) {
                    if (t == null) {
                        throwNullElement(size5, list);
                        // Not reached, because throwNullElement always throws; this line only
                        // marks the end of the path.
                        throw null;
                    }
                    list.add(t);
                }
                return;
            }
            List list2 = (List) iterable;
            int size6 = list2.size();
            for (int i2 = 0; i2 < size6; i2++) {
                T t2 = (T) list2.get(i2);
                if (t2 == null) {
                    throwNullElement(size5, list);
                    throw null;
                }
                list.add(t2);
            }
        }
    }

    /**
     * Rolls the list back to size i and throws a NullPointerException that names the offending
     * index, counted as list.size() - i. Example: i = 2 and size 4 gives "Element at index 2 is
     * null." and removes indices 3 and 2.
     */
    public static void throwNullElement(int i, List list) {
        int size = list.size() - i;
        StringBuilder sb = new StringBuilder(String.valueOf(size).length() + 26);
        sb.append("Element at index ");
        sb.append(size);
        sb.append(" is null.");
        String sb2 = sb.toString();
        for (int size2 = list.size() - 1; size2 >= i; size2--) {
            list.remove(size2);
        }
        throw new NullPointerException(sb2);
    }

    /**
     * Parses the whole array, from 0 to length, into messageBuilder3.message in place. The
     * receiver must be a MessageBuilder3, and ensureMutable is called before the schema writes
     * into the message.
     */
    public final void mergeFrom(byte[] input, ExtensionRegistry extensionRegistry) throws FetchException {
        int length = input.length;
        MessageBuilder3 messageBuilder3 = (MessageBuilder3) this;
        messageBuilder3.ensureMutable();
        try {
            ProtoSchemaRegistry protoSchemaRegistry = ProtoSchemaRegistry.instance;
            GeneratedMessage generatedMessage = messageBuilder3.message;
            protoSchemaRegistry.schemaFor(generatedMessage.getClass()).mergeFrom(generatedMessage, input, 0, length, new ArrayReader(extensionRegistry));
        } catch (FetchException e) {
            throw e;
        } catch (IndexOutOfBoundsException unused) {
            MemoryBlockTypeAdapter.throwWithMessage("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        } catch (IOException e2) {
            RolloutParameterAdapter.throwRuntime("Reading from byte array should not throw IOException.", e2);
        }
    }
}
