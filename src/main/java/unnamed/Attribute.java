/*
 * Maps attribute names to single-bit masks through a shared registry of at most 64 names, where a
 * name's mask is 1 shifted left by its registry position. bitFor looks up or registers a name.
 * Each instance keeps its mask and the index of the mask's lowest set bit, which toString maps
 * back to the name and hashCode scales.
 */
package unnamed;

public abstract class Attribute implements Comparable<Attribute> {

    public static final ObjectArray<String> REGISTERED_NAMES = new ObjectArray<>();

    public final long bits;
    public final int bitIndex;

    public Attribute(long bits) {
        this.bits = bits;
        this.bitIndex = Long.numberOfTrailingZeros(bits);
    }

    public static final long bitFor(String name) {
        long bits = 0;

        for (int i = 0; i < REGISTERED_NAMES.size; i++) {
            if (REGISTERED_NAMES.get(i).compareTo(name) == 0) {
                bits = 1L << i;
                break;
            }
        }

        // No match was found, so the name is registered. For example, with 3 names already
        // registered, a new name takes index 3 and gets mask 8. Once 64 names exist, Logger2.fail
        // is called instead.
        if (bits == 0) {
            if (REGISTERED_NAMES.size < Long.SIZE) {
                REGISTERED_NAMES.add(name);
                bits = 1L << (REGISTERED_NAMES.size - 1);
            } else {
                Logger2.fail(TransportContextLoader.joinStrings("Cannot register ", name, ", maximum registered attribute count reached."));
            }
        }
        return bits;
    }

    @Override
    public final java.lang.String toString() {
        int index = -1;
        while (bits != 0L && ++index < Long.SIZE - 1 && (bits >> index & 1L) == 0L) {
        }
        return index >= 0 && index < REGISTERED_NAMES.size ? REGISTERED_NAMES.get(index) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Attribute) {
                Attribute other = (Attribute)obj;
                if (bits == other.bits) {
                    return other.hashCode() == hashCode();
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitIndex * 7489;
    }
}
