/*
 * Holds two nullable Long values and exposes them as a map keyed 0 and 1. The int constructor
 * argument is passed through to KeyedValues.
 */
package unnamed;

import java.util.HashMap;

public final class LongPair extends KeyedValues {


    public Long firstValue;

    public Long secondValue;

    @Override
    public final HashMap toIndexedMap() {
        final HashMap hashMap = new HashMap();
        hashMap.put(0, this.firstValue);
        hashMap.put(1, this.secondValue);
        return hashMap;
    }

    public LongPair(final int n) {
        super(n);
    }

}
