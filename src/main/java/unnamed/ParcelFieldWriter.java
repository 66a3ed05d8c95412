/*
 * Collects static helpers and a service object whose behaviour depends on kind. Many helpers write
 * optional Parcel fields: beginVariableField writes a header and a length placeholder and returns
 * a position that endParcelField must receive once the value is written, and a null value writes
 * nothing. Other helpers sniff an ISO base media container, filter, combine and compare sets,
 * chain input streams, and walk a lock-free linked list of segments. Static fields cache the main
 * thread and a main-looper Handler. Instance methods branch on kind, which every constructor sets.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.crypto.KeyAgreement;

import sun.misc.Unsafe;

public class ParcelFieldWriter implements ExtractorSink, ResultProvider, ImageDecoder, ObjectConsumer, EngineFactory, KeyCreator, SerializedKeyParser, ValueSource, ValueReader {
    /**
     * Chooses the branch in getValue and releaseResource; the constructors set it to 27, 12 or the
     * value passed in.
     */
    public final int kind;
    /**
     * Sentinel held in a segment's next link; findSegment returns it as is when it reaches a
     * closed list.
     */
    public static final Marker closedState = new SegmentSymbol("CLOSED", 1);
    /**
     * Filled in by isMainThread on its first call.
     */
    public static Thread mainThread;
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built Handler.
     */
    public static volatile Handler mainHandler;
    public static final ExecutorFactory intTypeThree = new ExecutorFactory(3);
    public static final ExecutorFactory intTypeFour = new ExecutorFactory(4);
    public static final ExecutorFactory intTypeFive = new ExecutorFactory(5);
    /**
     * Guards only the creation of mainHandler.
     */
    public static final Object handlerLock = new Object();
    /**
     * Shared instances whose kind picks the branch: 14, 15 and 17 read flag values in getValue,
     * and 16 releases a Controller.
     */
    public static final ParcelFieldWriter serviceFourteen = new ParcelFieldWriter(14);
    public static final ParcelFieldWriter serviceFifteen = new ParcelFieldWriter(15);
    public static final ParcelFieldWriter serviceSixteen = new ParcelFieldWriter(16);
    public static final ParcelFieldWriter serviceSeventeen = new ParcelFieldWriter(17);
    public static final ParcelFieldWriter serviceEighteen = new ParcelFieldWriter(18);
    public static final ParcelFieldWriter serviceTwenty = new ParcelFieldWriter(20);
    public static final ParcelFieldWriter serviceTwentyOne = new ParcelFieldWriter(21);

    public ParcelFieldWriter(OwnerContext owner, int i) {
        super();
        // Both arguments are ignored; kind 27 takes the default branch in getValue and
        // releaseResource.
        this.kind = 27;
    }

    // Walks the top-level boxes: the first must be an ftyp box whose major brand is 'heic';
    // when allowBoxes is set, a later moov box is required as well.
    public static boolean isHeifContainer(PeekableInput input, boolean allowBoxes) {
        // Sixteen bytes hold an eight-byte header plus the optional eight-byte extended size.
        ByteScanner scratch = new ByteScanner(16);
        boolean isFirst = true;
        while (true) {
            scratch.reset(8);
            // If a full header can't be peeked, the result is false.
            if (!input.peekFully(scratch.data, 0, 8, true)) {
                return false;
            }
            long boxSize = scratch.readUnsignedInt();
            int boxType = scratch.readInt();
            // compute header size
            int headerSize = 8;
            // A 32-bit size of 1 means the real size is the next 64-bit field, so the header grows
            // to 16 bytes.
            if (boxSize == 1L) {
                // extended size
                if (!input.peekFully(scratch.data, 8, 8, true)) {
                    return false;
                }
                boxSize = scratch.readLong();
                headerSize += 8;
            }
            long minBoxSize = (long) headerSize;
            // A declared size smaller than its own header is malformed; the check also keeps
            // payloadSize from going negative.
            if (boxSize < minBoxSize) {
                return false;
            }
            // Example: a box of size 24 with an 8-byte header has 16 payload bytes.
            int payloadSize = (int) (boxSize - minBoxSize);
            if (isFirst) {
                // first box must be FTYP (1718909296) and big enough
                if (boxType != 1718909296 || payloadSize < 8) {
                    return false;
                }
                // The major brand is the first four payload bytes, peeked right after the header.
                scratch.reset(4);
                input.peekBytes(scratch.data, 0, 4);
                int major = scratch.readInt();
                if (major != 1751476579) {
                    return false;
                }
                // Without allowBoxes, the brand check alone decides the result.
                if (!allowBoxes) {
                    return true;
                }
                // The four brand bytes are already consumed, so only the rest of the ftyp payload
                // is skipped; with 16 payload bytes, 12 are skipped.
                payloadSize -= 4;
                input.skipPeek(payloadSize);
                // continue scanning after FTYP
            } else {
                if (boxType == 1836086884) {
                    // MOOV
                    return true;
                }
                // Any other box is skipped whole, and the loop reads the next header until a match
                // or a false return.
                if (payloadSize != 0) {
                    input.skipPeek(payloadSize);
                }
            }
            isFirst = false;
        }
    }

    // Writes a field header with a placeholder length and returns the position after it.
    public static int beginVariableField(Parcel parcel, int i) {
        // The header int holds the field id in its low 16 bits and all ones in its high 16 bits,
        // and a zero stands in for the length; a header written at position 100 makes the method
        // return 108.
        parcel.writeInt(i | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once the Handler exists, and the
     * second test stops two threads that both saw null from each creating one.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (handlerLock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * An input that is already a FilteringSet is unwrapped, and its predicate is joined to the new
     * one in an AllOfPredicate, so filters never nest; sorted inputs get a FilteringSortedSet so
     * that ordering stays available.
     */
    public static FilteringSet filteredSet(Set unfiltered, ElementPredicate predicate) {
        if (unfiltered instanceof SortedSet) {
            SortedSet sortedUnfiltered = (SortedSet) unfiltered;
            // A sorted FilteringSet is rewrapped around its own unfiltered set, which is cast to
            // SortedSet.
            if (sortedUnfiltered instanceof FilteringSet) {
                FilteringSet filtered = (FilteringSet) sortedUnfiltered;
                ElementPredicate combinedPredicate = filtered.predicate;
                AllOfPredicate combined = new AllOfPredicate((List) Arrays.asList(combinedPredicate, predicate));
                return new FilteringSortedSet((SortedSet) filtered.unfiltered, combined);
            } else {
                return new FilteringSortedSet(sortedUnfiltered, predicate);
            }
        }
        if (unfiltered instanceof FilteringSet) {
            FilteringSet filtered = (FilteringSet) unfiltered;
            ElementPredicate combinedPredicate = filtered.predicate;
            AllOfPredicate combined = new AllOfPredicate((List) Arrays.asList(combinedPredicate, predicate));
            return new FilteringSet((Set) filtered.unfiltered, combined);
        }
        // A null set fails both instanceof tests and is rejected here with NullPointerException.
        Objects.requireNonNull(unfiltered);
        return new FilteringSet(unfiltered, predicate);
    }

    public static void checkNonNullReturn(Object providesValue) {
        if (providesValue != null) {
            return;
        }
        AlignHelper.fail("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Sums the element hash codes, counting null as 0, so the result doesn't depend on iteration
     * order; the int sum wraps on overflow. For Integer elements 1 and 2 the hash is 3.
     */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    // Opens the backend stream, adds a monitoring stream when any monitor listens, applies the
    // transforms in order and returns the outermost stream.
    public static final InputStream openInputStream(OpenRequest request) throws FileNotFoundException, StreamOpenException, StreamAccessException {
        // The backend stream is the innermost layer; each later entry in streams wraps the one
        // added before it.
        InputStream stream = ((FileBackend) request.backend).openForRead((Uri) request.uri);
        ArrayList streams = new ArrayList<>();
        streams.add(stream);
        ArrayList monitors = (ArrayList) request.monitors;
        if (!monitors.isEmpty()) {
            int mode = MonitoredInputStream.MODE;
            ArrayList listeners = new ArrayList<>();
            int size = monitors.size();
            int i = 0;
            while (i < size) {
                Object monitor = monitors.get(i);
                i++;
                // A monitor whose monitorRead returns null adds no listener.
                ReadListener listener = ((StreamMonitor) monitor).monitorRead();
                if (listener != null) {
                    listeners.add(listener);
                }
            }
            MonitoredInputStream monitored;
            // The monitoring layer is added only when at least one listener remains.
            if (!listeners.isEmpty()) {
                monitored = new MonitoredInputStream(stream, listeners);
            } else {
                monitored = null;
            }
            if (monitored != null) {
                streams.add(monitored);
            }
        }
        FixedList transforms = (FixedList) request.transforms;
        int size = transforms.size();
        int i = 0;
        while (i < size) {
            Object element = transforms.get(i);
            i++;
            StreamTransform transform = (StreamTransform) element;
            // Each transform wraps the current outermost stream, so the transforms apply in list
            // order.
            InputStream previous = (InputStream) ListUtils.last(streams);
            streams.add(transform.wrap(previous));
        }
        // Reversing puts the last-added, outermost stream first. With backend B, monitor M and
        // transforms T1 and T2, each wraps the one before, and T2 is returned.
        Collections.reverse(streams);
        return (InputStream) streams.get(0);
    }

    // Goes back to the placeholder written by beginVariableField and fills in the field length.
    public static void endParcelField(Parcel parcel, int i) {
        // i is the position returned by beginVariableField, and the length excludes the header and
        // placeholder; with i at 108 and end at 140, the value 32 is written at 104.
        int end = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(end - i);
        // Restoring the end position lets the next field append after this one.
        parcel.setDataPosition(end);
    }

    public static void checkRequired(Object requirement, Class clazz) {
        if (requirement != null) {
            return;
        }
        // String.valueOf turns a null canonical name, as an anonymous class has, into the text
        // null.
        StateErrors.raise(String.valueOf(clazz.getCanonicalName()).concat(" must be set"));
    }

    public static boolean setEquals(Set set, Object object) {
        // The same reference is equal without comparing any elements.
        if (set != object) {
            if (object instanceof Set) {
                Set other = (Set) object;
                try {
                    // Equal sizes plus containsAll mean equal contents; a set that throws
                    // NullPointerException or ClassCastException on a foreign element counts as
                    // unequal.
                    if (set.size() == other.size() && set.containsAll(other)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {}
            }
            return false;
        }
        return true;
    }

    // False only for UTF-8 continuation bytes (0x80..0xBF).
    public static boolean isNotContinuationByte(byte b) {
        // Bytes are signed and 0xBF is -65, so 0xC3 (-61) gives true and 0xA9 (-87) gives false;
        // ASCII bytes are positive and give true.
        return b > -65;
    }

    public static boolean removeAllOf(RemovableSet set, Collection collection) {
        // Throws NullPointerException on a null collection before anything is removed.
        collection.getClass();
        if (collection instanceof MultiCollection) {
            // A multi-collection is reduced to its distinct elements, so each is looked up once.
            collection = ((MultiCollection) collection).elementSet();
        }
        // When the argument is a larger Set, it is cheaper to walk the smaller target and test
        // membership; with 3 elements in set and 10 in collection, only 3 lookups run.
        if (collection instanceof Set && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            boolean modified = false;
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    modified = true;
                }
            }
            return modified;
        }
        boolean modified = false;
        // Otherwise each element is removed directly, and modified records whether any removal
        // succeeded.
        for (Object element : collection) {
            modified |= set.remove(element);
        }
        return modified;
    }

    /**
     * Produces C-style escaped text: named escapes for control and quote characters, printable
     * ASCII as is, and every other byte as a backslash plus three octal digits.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            switch (b) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\');
                        // The three digits come from bits 7-6, 5-3 and 2-0, and the masks drop the
                        // sign extension, so -128 (0x80) becomes \200 and 0 becomes \000.
                        sb.append((char) (((b >>> 6) & 3) + 48));
                        sb.append((char) (((b >>> 3) & 7) + 48));
                        sb.append((char) ((b & 7) + 48));
                    }
                    break;
            }
        }
        return sb.toString();
    }

    // Follows the next links from segm until a live segment with a sequence of at least id,
    // appending new segments through the combiner where the list ends.
    public static final Object findSegment(ReferenceCounted segm, long id, Combiner combiner) {
        while (true) {
            ReferenceCounted segment = segm;
            while (true) {
                // A segment qualifies only once it has reached id and is not cleanable; otherwise
                // the walk moves on.
                if (segment.sequence >= id && !segment.isCleanable()) {
                    return segment;
                }
                // The next link is read with volatile semantics because other threads append to it
                // by CAS.
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(segment, ListNode.NEXT_OFFSET);
                if (next == closedState) {
                    return closedState;
                }
                segm = (ReferenceCounted) next;
                if (segm != null) {
                    // A non-null next restarts the outer loop with that segment as the new start.
                    break;
                }
                // At the tail, the combiner builds a successor with a sequence one higher;
                // starting at 5 with id 7, the walk appends 6 and then 7.
                ReferenceCounted preliminary = (ReferenceCounted) combiner.accumulate(segment.sequence + 1L, segment);
                Unsafe unsafe;
                long offset;
                // Only one thread wins the CAS. If it fails because another thread linked a
                // segment, the do loop ends, this preliminary is dropped, and the inner loop
                // rereads next. On success, a cleanable segment is unlinked now that it has a
                // successor, and the walk moves to the new segment.
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = ListNode.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(segment, offset, null, preliminary)) {
                        if (segment.isCleanable()) {
                            segment.remove();
                        }
                        segment = preliminary;
                        break;
                    }
                } while (unsafe.getObjectVolatile(segment, offset) == null);
            }
        }
    }

    /**
     * Rotates and multiplies in 32-bit arithmetic, with the products wrapping on overflow, to
     * spread the input bits across the result.
     */
    public static int mixHash(int hash) {
        return 461845907 * Integer.rotateLeft(hash * -862048943, 15);
    }

    /**
     * Each write*Field helper writes nothing for a null value, so that field is absent from the
     * parcel; otherwise the value sits between beginVariableField and endParcelField.
     */
    public static void writeBundleField(Parcel parcel, int fieldId, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginVariableField(parcel, fieldId);
        parcel.writeBundle(bundle);
        endParcelField(parcel, start);
    }

    public static void writeByteArrayField(Parcel parcel, int i, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        int position = beginVariableField(parcel, i);
        parcel.writeByteArray(bArr);
        endParcelField(parcel, position);
    }

    public static void writeByteArrayArrayField(Parcel parcel, int fieldId, byte[][] values) {
        if (values == null) {
            return;
        }
        int start = beginVariableField(parcel, fieldId);
        // The count comes first, then each array in order.
        int length = values.length;
        parcel.writeInt(length);
        for (int j = 0; j < length; j++) {
            parcel.writeByteArray(values[j]);
        }
        endParcelField(parcel, start);
    }

    public static void writeBinderField(Parcel parcel, int fieldId, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginVariableField(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        endParcelField(parcel, start);
    }

    public static void writeIntArrayField(Parcel parcel, int fieldId, int[] values) {
        if (values == null) {
            return;
        }
        int position = beginVariableField(parcel, fieldId);
        parcel.writeIntArray(values);
        endParcelField(parcel, position);
    }

    public static void writeIntListField(Parcel parcel, int fieldId, List values) {
        if (values == null) {
            return;
        }
        int position = beginVariableField(parcel, fieldId);
        int size = values.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Each element is unboxed, so the list must not hold null entries.
            parcel.writeInt(((Integer) values.get(i)).intValue());
        }
        endParcelField(parcel, position);
    }

    public static void writeParcelableField(Parcel parcel, int field, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int position = beginVariableField(parcel, field);
        parcelable.writeToParcel(parcel, flags);
        endParcelField(parcel, position);
    }

    public static void writeStringField(Parcel parcel, int fieldId, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariableField(parcel, fieldId);
        parcel.writeString(value);
        endParcelField(parcel, start);
    }

    public static void writeStringArrayField(Parcel parcel, int fieldId, String[] values) {
        if (values == null) {
            return;
        }
        int start = beginVariableField(parcel, fieldId);
        parcel.writeStringArray(values);
        endParcelField(parcel, start);
    }

    public static void writeStringListField(Parcel parcel, int fieldId, List values) {
        if (values == null) {
            return;
        }
        int start = beginVariableField(parcel, fieldId);
        parcel.writeStringList(values);
        endParcelField(parcel, start);
    }

    /**
     * Each element gets its own prefix: 0 for null; otherwise a slot is first written as 1 and
     * then overwritten with the element's byte length.
     */
    public static void writeParcelableArrayField(Parcel parcel, int i, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = beginVariableField(parcel, i);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (Parcelable parcelable : parcelables) {
            if (parcelable == null) {
                parcel.writeInt(0);
                continue;
            }
            int lengthPos = parcel.dataPosition();
            parcel.writeInt(1);
            int objStart = parcel.dataPosition();
            parcelable.writeToParcel(parcel, flags);
            int end = parcel.dataPosition();
            parcel.setDataPosition(lengthPos);
            // Overwrites the slot at lengthPos: an element that writes 12 bytes leaves 12 there,
            // and writing resumes at end.
            parcel.writeInt(end - objStart);
            parcel.setDataPosition(end);
        }
        endParcelField(parcel, start);
    }

    public static void writeParcelableListField(Parcel parcel, int fieldId, List parcelables) {
        if (parcelables == null) {
            return;
        }
        int start = beginVariableField(parcel, fieldId);
        int size = parcelables.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = (Parcelable) parcelables.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
                continue;
            }
            int lengthPos = parcel.dataPosition();
            parcel.writeInt(1);
            int objStart = parcel.dataPosition();
            // Flags are always 0 here, unlike in writeParcelableArrayField.
            parcelable.writeToParcel(parcel, 0);
            int end = parcel.dataPosition();
            parcel.setDataPosition(lengthPos);
            parcel.writeInt(end - objStart);
            parcel.setDataPosition(end);
        }
        endParcelField(parcel, start);
    }

    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            // Any token outside 1 to 9, including 0, is reported as END_DOCUMENT.
            default:
                return "END_DOCUMENT";
        }
    }

    public static SetPair combineSets(Set set1, ImmutableSetView set2) {
        ArgumentChecks.checkNotNull(set1, "set1");
        ArgumentChecks.checkNotNull(set2, "set2");
        return new SetPair(set1, set2);
    }

    public static void writeTwoShorts(Parcel parcelOut, int short1, int short2) {
        // short2 fills the high 16 bits and short1 the low 16, so 3 and 2 give 131075; short1 must
        // fit in 16 non-negative bits, or its high bits merge into short2's.
        parcelOut.writeInt((short2 << 16) | short1);
    }

    public static boolean isMainThread(Thread thread) {
        // The main thread is looked up once and cached, and the test compares by identity.
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        return thread == mainThread;
    }

    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, FutureState target, Object expect, Object update) {
        do {
            // Retries while the field still holds expect, so the loop ends with false only after
            // the value has actually changed.
            if (updater.compareAndSet(target, expect, update)) {
                return true;
            }
        } while (updater.get(target) == expect || updater.get(target) == expect);
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public SampleSink newSink(int pid, int streamType) {
        // Every pid and stream type gets a new sink that discards its samples.
        return new DiscardingSampleSink();
    }

    @Override
    public void onEvent(StreamEvent event) {
    }

    @Override
    public Object getValue() {
        // Kinds 14 and 15 read two values from one flag set, 17 reads another flag set, and every
        // other kind returns -1 boxed as an Integer.
        switch (this.kind) {
            case 14: {
                List localList = FlagRegistry.DEFAULTS;
                return FlagSet.SUPPLIER.get().primaryValue();
            }
            case 15: {
                List localList = FlagRegistry.DEFAULTS;
                return FlagSet.SUPPLIER.get().secondaryValue();
            }
            case 17: {
                List localList = FlagRegistry.DEFAULTS;
                return ExtraFlagSet.SUPPLIER.get().value();
            }
            default:
                return -1;
        }
    }

    @Override
    public Object parseKey(KeyRecord record) throws GeneralSecurityException {
        // Any record that isn't a ProtoKeyRecord fails with ClassCastException.
        ProtoKeyRecord keyProto = (ProtoKeyRecord) record;
        Object key = KeyProtoParser.parse(keyProto);
        return key;
    }

    @Override
    public void releaseResource(Object obj) {
        // Kind 16 releases a Controller; every other kind expects a ResourceHandle and closes it.
        switch (this.kind) {
            case 16: {
                Controller meta = (Controller) obj;
                meta.release();
                break;
            }
            default: {
                ResourceHandle cs = (ResourceHandle) obj;
                int count = ResourceRegistry.count;
                cs.close();
                break;
            }
        }
    }

    @Override
    public Object createKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider lets the JCA choose the first installed provider that supports the
        // algorithm.
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public ParamsWrapper2 createKey(KeyParameters parameters) throws GeneralSecurityException {
        CtrHmacParameters localRef = (CtrHmacParameters) parameters;
        SerializationRegistry all = CtrHmacProtoSerialization.REGISTRY;
        // The variant decides the output prefix that is stored beside the serialized format.
        PrefixKind key = CtrHmacProtoSerialization.toOutputPrefix(localRef.variant);
        // The format nests: CtrParams with the IV size goes inside a CtrKeyFormat with the AES key
        // size, and an HmacKeyFormat sits beside it, all within one CtrHmacKeyFormat.
        MessageBuilder3 params = CtrHmacKeyFormat.newBuilder();
        MessageBuilder3 aes = CtrKeyFormat.newBuilder();
        MessageBuilder3 ctr = CtrParams.newBuilder();
        int iv = localRef.ivSize;
        // copyOnWrite runs before every direct write to a builder's instance.
        ctr.copyOnWrite();
        ((CtrParams) ctr.instance).setIvSize(iv);
        CtrParams ctrNode = (CtrParams) ctr.build();
        aes.copyOnWrite();
        ((CtrKeyFormat) aes.instance).setParams(ctrNode);
        int aesKeySize = localRef.aesKeySize;
        aes.copyOnWrite();
        ((CtrKeyFormat) aes.instance).setKeySize(aesKeySize);
        CtrKeyFormat aesNode = (CtrKeyFormat) aes.build();
        params.copyOnWrite();
        ((CtrHmacKeyFormat) params.instance).setCtrKeyFormat(aesNode);
        // build hmac part
        MessageBuilder3 hmac = HmacKeyFormat.newBuilder();
        HmacParams alg = CtrHmacProtoSerialization.toHmacParams(localRef);
        hmac.copyOnWrite();
        ((HmacKeyFormat) hmac.instance).setParams(alg);
        int hmacKeySize = localRef.hmacKeySize;
        hmac.copyOnWrite();
        ((HmacKeyFormat) hmac.instance).setKeySize(hmacKeySize);
        HmacKeyFormat hmacNode = (HmacKeyFormat) hmac.build();
        params.copyOnWrite();
        ((CtrHmacKeyFormat) params.instance).setHmacKeyFormat(hmacNode);
        CtrHmacKeyFormat built = (CtrHmacKeyFormat) params.build();
        // The result combines the serialized format bytes, the fixed type URL and the prefix.
        return ParamsWrapper2.newKeysetHandle(
                "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                key,
                (ByteArrayLiteral) built.toByteString());
    }

    public ParcelFieldWriter(int kind) {
        // Used for the shared instances, whose kind selects the getValue and releaseResource
        // branches.
        this.kind = kind;
    }

    public ParcelFieldWriter(ConfigContext config) {
        // config is not used; kind is fixed at 12.
        this.kind = 12;
    }
}
