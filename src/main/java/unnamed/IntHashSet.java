/*
 * Sets up an int key table and two 256-slot flag arrays. Membership is answered from the size
 * counter and the low flags.
 */
package unnamed;

public abstract class IntHashSet {
    public int size;
    public boolean hasNullKey;
    public final boolean[] lowFlags;
    public final boolean[] highFlags;
    public final IntKeyTable table;

    public IntHashSet() {
        IntKeyTable keyTable = new IntKeyTable();
        // For example, if q returned 64, d would be 51 (64 × 0.8, truncated), the mask f would be
        // 63, and e would be 58, the count of leading zeros of 63 taken as a long.
        int capacity = HashUtil.q(0.8F, 51);
        keyTable.d = (int) (capacity * 0.8F);
        keyTable.e = Long.numberOfLeadingZeros(keyTable.f = capacity - 1);
        keyTable.b = new int[capacity];
        this.table = keyTable;
        this.lowFlags = new boolean[256];
        this.highFlags = new boolean[256];
    }

    // -1 asks whether any entry is counted; 0..255 are looked up in the flag table
    public final boolean contains(int value) {
        if (value == -1) {
            return size > 0;
        }
        if (value < 0 || value > 255) {
            return false;
        }
        return lowFlags[value];
    }
}
