/*
 * Record of eleven nullable Long values stored under the integer keys 0 to 10. The constructor
 * parses a string into a map and reads each key, and toMap writes the same keys back, so both
 * places must keep the same pairing of keys to fields.
 */
package unnamed;

import java.util.HashMap;

public final class PersistedMetrics extends MapRecord {
    public Long value0;
    public Long value1;
    public Long value2;
    public Long value3;
    public Long value4;
    public Long value5;
    public Long value6;
    public Long value7;
    public Long value8;
    public Long value9;
    public Long value10;

    public PersistedMetrics(String str) {
        super(24);
        HashMap map = MapRecord.parseMap(str);
        // When parsing yields null, every field stays null; a present value that is not a Long
        // fails with ClassCastException.
        if (map != null) {
            this.value0 = (Long) map.get(0);
            this.value1 = (Long) map.get(1);
            this.value2 = (Long) map.get(2);
            this.value3 = (Long) map.get(3);
            this.value4 = (Long) map.get(4);
            this.value5 = (Long) map.get(5);
            this.value6 = (Long) map.get(6);
            this.value7 = (Long) map.get(7);
            this.value8 = (Long) map.get(8);
            this.value9 = (Long) map.get(9);
            this.value10 = (Long) map.get(10);
        }
    }

    @Override
    public final HashMap toMap() {
        // Null fields are put as null values, so the map always holds all eleven keys.
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.value0);
        hashMap.put(1, this.value1);
        hashMap.put(2, this.value2);
        hashMap.put(3, this.value3);
        hashMap.put(4, this.value4);
        hashMap.put(5, this.value5);
        hashMap.put(6, this.value6);
        hashMap.put(7, this.value7);
        hashMap.put(8, this.value8);
        hashMap.put(9, this.value9);
        hashMap.put(10, this.value10);
        return hashMap;
    }
}
