/*
 * Adapts UnknownFields to the schema interface so unknown protobuf fields can be stored, merged,
 * sized and written. Each add method stores a value under a wire tag made from the field number
 * and wire type. A message keeps the shared DEFAULT_INSTANCE until getBuilderFromMessage swaps in
 * a set of its own. makeImmutable and toImmutable clear isMutable, after which merge no longer
 * appends into that set. The MessageSet methods treat each entry as an extension keyed by its
 * field number.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSetSchema extends FieldSchemaBase {
    /**
     * Tag is the field number shifted left 3 bits with wire type 5 (fixed32) in the low bits:
     * field 4 gives 37.
     */
    @Override
    public final void addFixed32(int number, int value, Object object) {
        ((UnknownFields) object).storeField(number << 3 | 5, value);
    }

    /**
     * Wire type 1 (fixed64): field 2 gives tag 17.
     */
    @Override
    public final void addFixed64(int number, long value, Object object) {
        ((UnknownFields) object).storeField(number << 3 | 1, value);
    }

    /**
     * Wire type 3 starts a group; the nested UnknownFields is stored as the value.
     */
    @Override
    public final void addGroup(Object object, int number, Object value) {
        ((UnknownFields) object).storeField(number << 3 | 3, (UnknownFields) value);
    }

    /**
     * Wire type 2 (length-delimited): field 1 gives tag 10.
     */
    @Override
    public final void addLengthDelimited(Object object, int number, ByteData value) {
        ((UnknownFields) object).storeField(number << 3 | 2, value);
    }

    /**
     * Varint is wire type 0, so the tag is just number << 3: field 3 gives 24.
     */
    @Override
    public final void addVarint(int number, long value, Object object) {
        ((UnknownFields) object).storeField(number << 3, value);
    }

    @Override
    public final UnknownFields getBuilderFromMessage(Object object) {
        LiteMessageBase generatedMessageLite = (LiteMessageBase) object;
        UnknownFields unknownFieldSetLite = generatedMessageLite.unknownFields;
        // A message still pointing at the shared default gets its own empty set first, so
        // additions never land in the shared instance.
        if (unknownFieldSetLite == UnknownFields.DEFAULT_INSTANCE) {
            unknownFieldSetLite = new UnknownFields();
            generatedMessageLite.unknownFields = unknownFieldSetLite;
        }
        return unknownFieldSetLite;
    }

    /**
     * Returns the field as it is, which may be the shared default.
     */
    @Override
    public final UnknownFields getFromMessage(Object object) {
        return ((LiteMessageBase) object).unknownFields;
    }

    @Override
    public final int getSerializedSize(Object object) {
        return ((UnknownFields) object).getSerializedSize();
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object object) {
        UnknownFields unknownFieldSetLite = (UnknownFields) object;
        int memoized = unknownFieldSetLite.memoizedSerializedSize;
        // -1 means the size has not been computed; any other value is returned as cached.
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        int index = 0;
        while (index < unknownFieldSetLite.count) {
            int fieldNumber = unknownFieldSetLite.tags[index] >>> 3;
            // Each value is cast to ByteData, so every entry on this path is expected to hold raw
            // bytes.
            ByteData value = (ByteData) unknownFieldSetLite.objects[index];
            int tagSize = CodedSink.computeTagSize(1);
            int numberSize = CodedSink.computeUInt32SizeNoTag(fieldNumber);
            // Each entry is sized as a MessageSet item: tag 1 twice (group start and end), tag 2
            // plus the field number as a uint32, and the bytes as field 3.
            size += CodedSink.computeBytesSize(3, value) + CodedSink.computeTagSize(2) + (tagSize * 2) + numberSize;
            index++;
        }
        unknownFieldSetLite.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void makeImmutable(Object object) {
        UnknownFields unknownFieldSetLite = ((LiteMessageBase) object).unknownFields;
        if (unknownFieldSetLite.isMutable) {
            unknownFieldSetLite.isMutable = false;
        }
    }

    @Override
    public final UnknownFields merge(Object object, Object object2) {
        Object[] objects;
        UnknownFields unknownFieldSetLite = (UnknownFields) object;
        UnknownFields unknownFieldSetLite2 = (UnknownFields) object2;
        UnknownFields unknownFieldSetLite3 = UnknownFields.DEFAULT_INSTANCE;
        // Nothing to add when the second set equals the default, so the first is returned
        // untouched.
        if (unknownFieldSetLite3.equals(unknownFieldSetLite2)) {
            return unknownFieldSetLite;
        }
        // When the first set equals the default, a new set is built from copies of both arrays and
        // the first is left alone: counts 2 and 3 give a new set of 5 entries.
        if (unknownFieldSetLite3.equals(unknownFieldSetLite)) {
            int count = unknownFieldSetLite.count + unknownFieldSetLite2.count;
            int[] tags = Arrays.copyOf(unknownFieldSetLite.tags, count);
            System.arraycopy(unknownFieldSetLite2.tags, 0, tags, unknownFieldSetLite.count, unknownFieldSetLite2.count);
            objects = Arrays.copyOf(unknownFieldSetLite.objects, count);
            System.arraycopy(unknownFieldSetLite2.objects, 0, objects, unknownFieldSetLite.count, unknownFieldSetLite2.count);
            return new UnknownFields(count, tags, objects, true);
        } else {
            if (unknownFieldSetLite2.equals(unknownFieldSetLite3)) {
                return unknownFieldSetLite;
            }
            // Only a mutable set is appended in place: capacity grows to the combined count, the
            // second set's tags and values are copied after the old end, and count is updated last
            // because the copies use the old count as their offset.
            if (unknownFieldSetLite.isMutable) {
                int newCount = unknownFieldSetLite.count + unknownFieldSetLite2.count;
                unknownFieldSetLite.ensureCapacity(newCount);
                System.arraycopy(unknownFieldSetLite2.tags, 0, unknownFieldSetLite.tags, unknownFieldSetLite.count, unknownFieldSetLite2.count);
                System.arraycopy(unknownFieldSetLite2.objects, 0, unknownFieldSetLite.objects, unknownFieldSetLite.count, unknownFieldSetLite2.count);
                unknownFieldSetLite.count = newCount;
                return unknownFieldSetLite;
            } else {
                // Merging into an immutable, non-default set calls throwUnsupported; null is
                // returned only if that call returns.
                AssetLoadUtil.throwUnsupported();
                return null;
            }
        }
    }

    @Override
    public final UnknownFields newBuilder() {
        return new UnknownFields();
    }

    /**
     * Stores the set on the message's unknownFields with no copy; setToMessage below does the
     * same.
     */
    @Override
    public final void setBuilderToMessage(Object object, Object object2) {
        UnknownFields unknownFieldSetLite = (UnknownFields) object2;
        ((LiteMessageBase) object).unknownFields = unknownFieldSetLite;
    }

    @Override
    public final void setToMessage(Object object, Object object2) {
        UnknownFields unknownFieldSetLite = (UnknownFields) object2;
        ((LiteMessageBase) object).unknownFields = unknownFieldSetLite;
    }

    /**
     * Marks this same object immutable and returns it; no copy is made.
     */
    @Override
    public final UnknownFields toImmutable(Object object) {
        UnknownFields unknownFieldSetLite = (UnknownFields) object;
        if (unknownFieldSetLite.isMutable) {
            unknownFieldSetLite.isMutable = false;
        }
        return unknownFieldSetLite;
    }

    @Override
    public final void writeAsMessageSetTo(Object object, FieldWriter r) {
        UnknownFields unknownFieldSetLite = (UnknownFields) object;
        for (int i = 0; i < unknownFieldSetLite.count; i++) {
            int fieldNumber = unknownFieldSetLite.tags[i] >>> 3;
            Object obj = unknownFieldSetLite.objects[i];
            StreamFieldWriter writer = (StreamFieldWriter) r;
            // Raw bytes go out as a raw MessageSet extension; any other value is cast to
            // LiteMessage and written as a message extension.
            if (obj instanceof ByteData) {
                writer.output.writeRawMessageSetExtension(fieldNumber, (ByteData) obj);
            } else {
                writer.output.writeMessageSetExtension(fieldNumber, (LiteMessage) obj);
            }
        }
    }

    @Override
    public final void writeTo(Object object, FieldWriter r) {
        UnknownFields unknownFieldSetLite = (UnknownFields) object;
        unknownFieldSetLite.writeTo(r);
    }
}
