/*
 * Immutable hash map that stores keys and values interleaved in one array, with the key of pair i
 * at index 2i and its value at 2i+1, and finds keys through a separate open-addressing table of
 * key indices. create() fills that table with linear probing, using byte, short or int slots
 * depending on table size, and on duplicate keys keeps the last value and records a KeyConflict.
 * get() probes the same table, and the entry, key and value views read the interleaved array
 * bounded by length. Maps with zero or one entry carry no table.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;

public final class RegularImmutableMap extends ImmutableMap {
    public static final RegularImmutableMap EMPTY;
    /**
     * Interleaved key/value pairs; only the first 2 * length slots belong to the map, and the
     * array may be longer.
     */
    public final transient Object[] entries;
    /**
     * Number of pairs, not array slots.
     */
    public final transient int length;
    /**
     * Null, a byte[], short[] or int[] of even key indices into entries, or, only while create()
     * runs, an Object[] wrapper. An all-ones slot (0xff, 0xffff or -1) is empty.
     */
    public final transient Object table;
    
    static {
        // Shared empty map with no table and zero entries; get() on it always returns null.
        EMPTY = new RegularImmutableMap(null, new Object[0], 0);
    }
    
    public RegularImmutableMap(Object table, Object[] entries, int length) {
        this.table = table;
        this.entries = entries;
        this.length = length;
    }
    
    /**
     * Builds a map from the first size pairs of entries, compacting them in place, so the caller's
     * array is reordered and overwritten. Keys and values must be non-null. On duplicate keys the
     * last value wins; the conflict goes into conflictHolder, or is thrown if the holder is null.
     */
    public static RegularImmutableMap create(int size, Object[] entries, KeyConflictHolder conflictHolder) {
        if (size == 0) {
            return EMPTY;
        }
        // A single pair needs no hash table, because get() compares directly against entries[0].
        if (size == 1) {
            Objects.requireNonNull(entries[0]);
            Objects.requireNonNull(entries[1]);
            return new RegularImmutableMap(null, entries, 1);
        }
        // size may be at most the number of pairs the array holds, entries.length / 2.
        Preconditions.checkPositionIndex(size, entries.length >> 1);
        Object table = null;
        int tableSize = HashTables.chooseTableSize(size);
        Object conflicts = null;
        int len = size;
        if (size == 1) {
            Objects.requireNonNull(entries[0]);
            Objects.requireNonNull(entries[1]);
        } else {
            // The mask wraps probes into range, which requires tableSize to be a power of two.
            int mask = tableSize - 1;
            // Byte slots for tables of up to 128 slots; 0xff marks an empty slot, so stored
            // indices stay below 255.
            if (tableSize <= 128) {
                byte[] byteTable = new byte[tableSize];
                Arrays.fill(byteTable, (byte) -1);
                int uniqueCount = 0;
                for (int i = 0; i < size; i++) {
                    // srcIndex is where pair i started; dstIndex is where it goes once earlier
                    // duplicates are dropped. Example with pairs (a,1), (b,2), (a,3), (c,4): at i
                    // = 2, a is found at index 0, so slot 1 becomes 3 and uniqueCount stays 2. At
                    // i = 3, c moves to slots 4 and 5, giving a=3, b=2, c=4 and uniqueCount 3.
                    int srcIndex = i + i;
                    int dstIndex = uniqueCount + uniqueCount;
                    Object key = entries[srcIndex];
                    Objects.requireNonNull(key);
                    // srcIndex is even, so srcIndex ^ 1 is its value slot, srcIndex + 1.
                    Object value = entries[srcIndex ^ 1];
                    Objects.requireNonNull(value);
                    int hash = Hashing.smear(key.hashCode());
                    int probe = hash;
                    while (true) {
                        probe = probe & mask;
                        int existing = byteTable[probe] & 0xff;
                        // Empty slot: record where the key will sit, and move the pair down only
                        // if an earlier duplicate left a gap.
                        if (existing == 255) {
                            byteTable[probe] = (byte) dstIndex;
                            if (uniqueCount < i) {
                                entries[dstIndex] = key;
                                entries[dstIndex ^ 1] = value;
                            }
                            uniqueCount++;
                            break;
                        }
                        // Duplicate key: the later value overwrites the earlier one in place and
                        // uniqueCount does not grow. Only the most recent KeyConflict is kept.
                        if (key.equals(entries[existing])) {
                            int existingValueIndex = existing ^ 1;
                            Object existingValue = entries[existingValueIndex];
                            Objects.requireNonNull(existingValue);
                            KeyConflict keyConflict = new KeyConflict(key, value, existingValue);
                            entries[existingValueIndex] = value;
                            conflicts = keyConflict;
                            break;
                        }
                        // Linear probing; the mask at the top of the loop wraps the index past the
                        // last slot.
                        probe++;
                    }
                }
                table = byteTable;
                // If any pair was dropped, the table, unique count and conflict are packed into an
                // Object[3] so the code below can trim entries and handle the conflict.
                if (uniqueCount != size) {
                    Object[] result = new Object[3];
                    result[0] = table;
                    result[1] = uniqueCount;
                    result[2] = conflicts;
                    table = result;
                }
            } else if (tableSize > 32768) {
                // Int slots for tables larger than 32768, with -1 as the empty marker.
                int[] intTable = new int[tableSize];
                Arrays.fill(intTable, -1);
                int uniqueCount = 0;
                for (int i = 0; i < size; i++) {
                    int srcIndex = i + i;
                    int dstIndex = uniqueCount + uniqueCount;
                    Object key = entries[srcIndex];
                    Objects.requireNonNull(key);
                    Object value = entries[srcIndex ^ 1];
                    Objects.requireNonNull(value);
                    int hash = Hashing.smear(key.hashCode());
                    int probe = hash;
                    while (true) {
                        probe = probe & mask;
                        int existing = intTable[probe];
                        if (existing == -1) {
                            intTable[probe] = dstIndex;
                            if (uniqueCount < i) {
                                entries[dstIndex] = key;
                                entries[dstIndex ^ 1] = value;
                            }
                            uniqueCount++;
                            break;
                        }
                        if (key.equals(entries[existing])) {
                            int existingValueIndex = existing ^ 1;
                            Object existingValue = entries[existingValueIndex];
                            Objects.requireNonNull(existingValue);
                            KeyConflict keyConflict = new KeyConflict(key, value, existingValue);
                            entries[existingValueIndex] = value;
                            conflicts = keyConflict;
                            break;
                        }
                        probe++;
                    }
                }
                table = intTable;
                if (uniqueCount != size) {
                    Object[] result = new Object[3];
                    result[0] = table;
                    result[1] = uniqueCount;
                    result[2] = conflicts;
                    table = result;
                }
            } else {
                // Short slots for tables of more than 128 and at most 32768 slots.
                short[] shortTable = new short[tableSize];
                Arrays.fill(shortTable, (short) -1);
                int uniqueCount = 0;
                for (int i = 0; i < size; i++) {
                    int srcIndex = i + i;
                    int dstIndex = uniqueCount + uniqueCount;
                    Object key = entries[srcIndex];
                    Objects.requireNonNull(key);
                    Object value = entries[srcIndex ^ 1];
                    Objects.requireNonNull(value);
                    int hash = Hashing.smear(key.hashCode());
                    int probe = hash;
                    while (true) {
                        probe = probe & mask;
                        // Masking with 0xffff reads the slot unsigned, so indices up to 65534 work
                        // and 65535 means empty.
                        int existing = shortTable[probe] & '\uffff';
                        if (existing == '\uffff') {
                            shortTable[probe] = (short) dstIndex;
                            if (uniqueCount < i) {
                                entries[dstIndex] = key;
                                entries[dstIndex ^ 1] = value;
                            }
                            uniqueCount++;
                            break;
                        }
                        if (key.equals(entries[existing])) {
                            int existingValueIndex = existing ^ 1;
                            Object existingValue = entries[existingValueIndex];
                            Objects.requireNonNull(existingValue);
                            KeyConflict keyConflict = new KeyConflict(key, value, existingValue);
                            entries[existingValueIndex] = value;
                            conflicts = keyConflict;
                            break;
                        }
                        probe++;
                    }
                }
                table = shortTable;
                if (uniqueCount != size) {
                    Object[] result = new Object[3];
                    result[0] = table;
                    result[1] = uniqueCount;
                    result[2] = conflicts;
                    table = result;
                }
            }
        }
        Object[] finalEntries = entries;
        // An Object[] here means create() found at least one duplicate key.
        if (table instanceof Object[]) {
            Object[] items = (Object[]) table;
            Object raw = items[2];
            KeyConflict conflict = (KeyConflict) raw;
            // With a holder the map is still built and the conflict is handed back; without one,
            // conflict.toException() is thrown.
            if (conflictHolder != null) {
                conflictHolder.conflict = conflict;
            } else {
                throw conflict.toException();
            }
            table = items[0];
            len = (Integer) items[1];
            // Trims to the unique pairs; in the example above 4 pairs become 3, or 6 slots.
            finalEntries = Arrays.copyOf(entries, len + len);
        }
        RegularImmutableMap map = new RegularImmutableMap(table, finalEntries, len);
        return map;
    }

    @Override
    public final EntrySet createEntrySet() {
        // The views share the entries array without copying it, and length limits them to the live
        // pairs.
        return new EntrySet(this, this.entries, this.length);
    }

    @Override
    public final KeySet createKeySet() {
        // Offset 0 reads keys from the interleaved array; createValues uses offset 1 for values.
        ArrayView view = new ArrayView(this.entries, 0, this.length);
        KeySet keySet = new KeySet(this, view);
        return keySet;
    }

    @Override
    public final ArrayView createValues() {
        return new ArrayView(this.entries, 1, this.length);
    }
    
    @Override
    public final Object get(Object key) {
        Object result = null;
        boolean found = false;
        if (key != null) {
            int len = this.length;
            Object[] entries = this.entries;
            if (len == 1) {
                Object singleKey = entries[0];
                Objects.requireNonNull(singleKey);
                if (singleKey.equals(key)) {
                    result = entries[1];
                    Objects.requireNonNull(result);
                    found = true;
                }
            } else {
                Object table = this.table;
                if (table != null) {
                    if (table instanceof byte[]) {
                        byte[] tableBytes = (byte[]) table;
                        int mask = tableBytes.length - 1;
                        int hash = Hashing.smear(key.hashCode());
                        int i = hash;
                        while (true) {
                            i = i & mask;
                            // Masking with 255 reads the byte unsigned, so a stored index of 200
                            // is not taken as -56; 255 is the empty marker.
                            int keyIndex = tableBytes[i] & 255;
                            if (keyIndex == 255) {
                                break;
                            } else if (key.equals(entries[keyIndex])) {
                                // The value sits next to its key at keyIndex ^ 1.
                                result = entries[keyIndex ^ 1];
                                break;
                            } else {
                                i++;
                            }
                        }
                    } else if (table instanceof short[]) {
                        short[] tableShorts = (short[]) table;
                        int mask = tableShorts.length - 1;
                        int hash = Hashing.smear(key.hashCode());
                        int i = hash;
                        while (true) {
                            i = i & mask;
                            int keyIndex = tableShorts[i] & 65535;
                            if (keyIndex == 65535) {
                                break;
                            } else if (key.equals(entries[keyIndex])) {
                                result = entries[keyIndex ^ 1];
                                break;
                            } else {
                                i++;
                            }
                        }
                    } else {
                        int[] tableInts = (int[]) table;
                        int mask = tableInts.length - 1;
                        int hash = Hashing.smear(key.hashCode());
                        int i = hash;
                        while (true) {
                            i = i & mask;
                            int keyIndex = tableInts[i];
                            if (keyIndex == -1) {
                                break;
                            } else if (key.equals(entries[keyIndex])) {
                                result = entries[keyIndex ^ 1];
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
    
    @Override
    public final int size() {
        return this.length;
    }
}
