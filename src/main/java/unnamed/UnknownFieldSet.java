/*
 * Keeps raw protocol-buffer style fields in a growing pair of parallel arrays, where each tag
 * packs a field number above a wire type in its low three bits. addField appends while the set is
 * mutable and clears the cached size. getSerializedSize computes and caches the byte count, and
 * writeTo emits each entry through the output's IntHelper2 according to its wire type. Groups are
 * nested UnknownFieldSets, handled recursively by both methods.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds fields as parallel tag and value arrays and writes them out by wire type.
 */
public final class UnknownFieldSet   {

    /**
     * Shared empty set; it is immutable, so addField on it goes to throwImmutable instead of
     * changing it.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE =
            new UnknownFieldSet(0, new int[0], new Object[0], false);

    /**
     * Construct an empty, mutable UnknownFieldSet.
     */
    public UnknownFieldSet() {
        // Starts with room for 8 fields; ensureCapacity grows the arrays later.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values,
                            boolean mutable) {
        // The arrays are kept, not copied, and only the first count slots hold fields, so both
        // arrays must have at least count entries.
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /** Create a new {@code UnknownFieldSet}. */
    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    /**
     * Number of used slots in tags and values; writeTo, getSerializedSize, equals and hashCode
     * ignore entries past it.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    public void writeTo(final OutputBuffer output) {

        final IntHelper2 intHelper = output.intHelper;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            Object value = values[i];
            // For example, tag 26 splits into wire type 2 and field 3.
            int type = tag & 0x07;
            int field = tag >>> 3;

            switch(type) {

                // Wire type 0 holds a Long written as a varint, and type 1 holds a Long written as
                // 8 fixed bytes.
                case 0: {
                    intHelper.writeVarint64(((Long)value), field);
                    break;
                }

                case 1: {
                    intHelper.writeFixed64(((Long)value), field);
                    break;
                }

                case 2: {
                    intHelper.writeBytes(field, (ByteString) value);

                    break;
                }

                // A group is written as a start tag of type 3, then the nested set's own fields,
                // then an end tag of type 4.
                case 3: {
                    intHelper.writeGroupTag(field, 3);
                    ((UnknownFieldSet) value).writeTo(output);
                    intHelper.writeGroupTag(field, 4);

                    break;
                }

                case 5: {
                    intHelper.writeFixed32(field, ((Integer) value).intValue());

                    break;
                }

                // Any other wire type, including 4, has no stored form here, so it fails.
                default: {
                    throw new RuntimeException(new MalformedException());
                }
            }


        }
    }

    /**
     * -1 means not yet computed. addField clears the cached size so it is computed again.
     */
    public int memoizedSize = -1;

    public int getSerializedSize() {
        // Returns the cached value unless it is -1; otherwise sums each field's tag size and
        // payload size and caches the total.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < count; i++) {
            int a = tags[i];
            int b = a >>> 3;

            switch(a & 0x07) {

                case 0: {
                    // The tag size is computed from the field number shifted back into place with
                    // zero type bits.
                    size += IntHelper2.tagSize(b << 3) + IntHelper2.varint64Size((Long)values[i]);
                    break;
                }

                case 1: {
                    // Fixed64 payloads take 8 bytes and fixed32 payloads 4, plus the tag.
                    size += 8 + IntHelper2.tagSize(b << 3);

                    break;
                }

                case 2: {
                    ByteString bytes = (ByteString) values[i];
                    int tagSize = IntHelper2.tagSize(b << 3);
                    int length = bytes.size();
                    size = RolloutParameterAdapter.addDelimitedSize(length, length, tagSize, size);

                    break;
                }

                case 3: {
                    // A group costs two tags, start and end, plus the nested set's size, which
                    // that set computes or takes from its own cache.
                    size += 2 * IntHelper2.tagSize(b << 3) + ((UnknownFieldSet) values[i]).getSerializedSize();

                    break;
                }

                case 5: {
                    size += 4 + IntHelper2.tagSize(b << 3);

                    break;
                }

                default: {
                    throw new IllegalStateException(new MalformedException());
                }
            }


        }
        // The total stays cached until addField resets it to -1.
        memoizedSize = size;
        return size;
    }

    /**
     * Add a field to the {@code UnknownFieldSet}.
     */
    public void addField(int number, Object value) {
        if (!mutable) {
            AssetLoadUtil.throwImmutable();
            return;
        }


        ensureCapacity(count + 1);
        // number is stored as the full tag, since writeTo splits it, so callers pass the field
        // number shifted left by 3 with the wire type in the low bits.
        tags[count] = number;
        values[count] = value;
        count++;
        // Resetting the cached size makes the next getSerializedSize count the new field.
        memoizedSize = -1;
    }

    /**
     * Check if two unknown field sets are equal.
     */
    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            return true;
        }


        if (other == null || !(other instanceof UnknownFieldSet)) {
            return false;
        }


        final UnknownFieldSet that = (UnknownFieldSet) other;

        // Sets are equal only with the same count and the same tags and values in the same order;
        // the same fields added in a different order compare unequal.
        if (count != that.count) {
            return false;
        }
        int[] fields = this.tags;
        int[] otherFields = that.tags;

        for (int i = 0; i < count; i++) {
            if (fields[i] != otherFields[i]) {
                return false;
            }
        }

        Object[] objects = this.values;
        Object[] otherObjects = that.values;

        for (int i = 0; i < count; i++) {
            // Values are compared with their own equals, so nested groups compare recursively.
            if (!objects[i].equals(otherObjects[i])) {
                return false;
            }
        }


        return true;
    }


    @Override
    public int hashCode() {
        // Combines count, a hash over the tags and a hash over the values, in the same order
        // equals uses, so equal sets hash alike.
        int hashCode = 17;
        hashCode = 31 * hashCode + count;

        int tagHash = 17;
        for (int i = 0; i < count; i++) {
            tagHash = 31 * tagHash + tags[i];
        }
        hashCode = 31 * hashCode + tagHash;

        int valueHash = 17;
        for (int i = 0; i < count; i++) {
            valueHash = 31 * valueHash + values[i].hashCode();
        }
        hashCode = 31 * hashCode + valueHash;

        return hashCode;
    }


    /**
     * Called by the builder to ensure we can add field number.
     */
    public void ensureCapacity(int capacity) {
        int[] fields = tags;
        if (capacity > fields.length) {
            // Growth is based on count, not the current length: with count 8 and capacity 9, size
            // becomes 8 + 4 = 12, and it never drops below the requested capacity or below 8.
            int size = count;

            size = size + (size / 2);
            if (size < capacity) {
                size = capacity;
            }
            if (size < 8) {
                size = 8;
            }

            // Both arrays are copied to the same new length so a tag and its value keep sharing an
            // index.
            tags = Arrays.copyOf(fields, size);
            values = Arrays.copyOf(values, size);
        }
    }
}
