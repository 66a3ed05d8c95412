/*
 * Insertion-ordered map that rejects null keys and values and can be frozen. put, putAll, remove
 * and clear first call checkMutable, which goes to AssetLoadUtil.fail when mutable is false.
 * equals and hashCode compare byte[] values by content, so maps holding equal arrays match and
 * hash alike. EMPTY is frozen once in the static block, and mutableCopy hands out an editable map.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap extends LinkedHashMap {
    /**
     * The no-arg constructor sets mutable to true, so the static block below has to clear it.
     */
    public static final FrozenMap EMPTY = new FrozenMap();

    static {
        EMPTY.mutable = false;
    }

    public boolean mutable;

    public FrozenMap() {
        mutable = true;
    }

    /**
     * Byte arrays hash by content through ByteHasher, and a result of 0 is remapped to 1. A null
     * value throws NullPointerException at hashCode.
     */
    public static int valueHash(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            int h = ByteHasher.hash(bytes.length, 0, bytes.length, bytes);
            return h == 0 ? 1 : h;
        }
        if (value instanceof UnhashableType) {
            AssetLoadUtil.fail();
            return 0;
        }
        return value.hashCode();
    }

    /**
     * Returns a mutable instance of the same map as this one or a newly allocated mutable map if
     * this one is empty.
     */
    public FrozenMap mutableCopy() {
        if (isEmpty()) {
            return new FrozenMap();
        }
        // The copy constructor leaves mutable at its default false, so the new map must be
        // unlocked here.
        FrozenMap result = new FrozenMap(this);
        result.mutable = true;
        return result;
    }

    public void checkMutable() {
        if (!mutable) {
            AssetLoadUtil.fail();
        }
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public Set entrySet() {
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        Map m = (Map) o;
        if (this == m) {
            return true;
        }
        if (size() != m.size()) {
            return false;
        }

        for (Object key : entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) key;
            if (!m.containsKey(e.getKey())) {
                return false;
            }
            Object mv = e.getValue();
            Object ov = m.get(e.getKey());
            if (mv instanceof byte[] && ov instanceof byte[]) {
                if (!Arrays.equals((byte[]) mv, (byte[]) ov)) {
                    return false;
                }
            } else {
                if (!mv.equals(ov)) {
                    return false;
                }
            }

        }

        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        // Summing key-XOR-value hashes makes the result independent of iteration order, as equals
        // is.
        for (Object key : entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) key;
            h += valueHash(e.getKey()) ^ valueHash(e.getValue());
        }
        return h;
    }

    @Override
    public Object put(Object k, Object v) {
        checkMutable();
        // getClass() runs only to throw NullPointerException for a null key or value before
        // anything is stored.
        k.getClass();
        v.getClass();
        return super.put(k, v);
    }

    @Override
    public void putAll(Map m) {
        checkMutable();
        for (Object key : m.keySet()) {
            key.getClass();
            m.get(key).getClass();
        }
        super.putAll(m);
    }

    @Override
    public Object remove(Object k) {
        checkMutable();
        return super.remove(k);
    }

    public FrozenMap(Map m) {
        super(m);
    }
}
