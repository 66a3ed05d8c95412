/*
 * Holds a cache configuration that is sent as a Parcelable. One constructor takes raw ints in the
 * same order as the parcel fields; the other takes a context, a policy and a policy name.
 * writeToParcel writes only seven fields (ordinal, capacity, maxEntries, maxBytes, name,
 * policyIndex, flags). Policy and policyCode are rebuilt from their indices when the int
 * constructor runs, and context is left null.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class CacheConfigParcel extends AbstractParcelable {
    /**
     * Application context.
     */
    public final Context context;
    public final CachePolicy policy;
    public final int capacity;
    public final int maxEntries;
    public final int maxBytes;
    public final String name;
    public final int policyOrdinal;
    public final int policyIndex;
    public final int policyCode;
    public final int flags;

    /**
     * policyOrdinal must index CachePolicy.values(), and policyIndex must be 0 to 2, which maps to
     * codes 1 to 3. Out-of-range values throw ArrayIndexOutOfBoundsException. For example,
     * policyIndex 2 gives policyCode 3.
     */
    public CacheConfigParcel(int policyOrdinal,
                             int capacity,
                             int maxEntries,
                             int maxBytes,
                             String name,
                             int policyIndex,
                             int flags) {
        CachePolicy[] policies = CachePolicy.values();
        int[] policyCodes = {1, 2, 3};
        int[] flagValues = {1};
        this.context = null;
        this.policyOrdinal = policyOrdinal;
        this.policy = policies[policyOrdinal];
        this.capacity = capacity;
        this.maxEntries = maxEntries;
        this.maxBytes = maxBytes;
        this.name = name;
        this.policyIndex = policyIndex;
        this.policyCode = policyCodes[policyIndex];
        this.flags = flags;
        int flagValue = flagValues[flags];
    }

    /**
     * The name maps to a code, for example "lfu" gives code 3 and policyIndex 2. This keeps
     * policyCode equal to policyIndex + 1, as in the int constructor. flags is always 0 here.
     */
    public CacheConfigParcel(Context context, CachePolicy policy,
                             int capacity, int maxEntries, int maxBytes, String name, String policyName) {
        CachePolicy.values();
        this.context = context;
        this.policyOrdinal = policy.ordinal();
        this.policy = policy;
        this.capacity = capacity;
        this.maxEntries = maxEntries;
        this.maxBytes = maxBytes;
        this.name = name;
        // "oldest" -> 1, "lfu" -> 3, "lru" and anything else -> 2
        int policyCode = "oldest".equals(policyName) ? 1 : "lru".equals(policyName) ? 2 :
                "lfu".equals(policyName) ? 3 : 2;
        this.policyCode = policyCode;
        this.policyIndex = policyCode - 1;
        this.flags = 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position is what endParcelField needs to close the block, so the two
        // calls must stay paired around every field.
        int header = ParcelFieldWriter.beginParcelField(parcel, 20293);
        // Each int is preceded by its field number and 4, the byte size of an int. Fields 1 to 7
        // match the order of the int constructor's parameters.
        ParcelFieldWriter.writeTwoShorts(parcel, 1, 4);
        parcel.writeInt(policyOrdinal);
        ParcelFieldWriter.writeTwoShorts(parcel, 2, 4);
        parcel.writeInt(capacity);
        ParcelFieldWriter.writeTwoShorts(parcel, 3, 4);
        parcel.writeInt(maxEntries);
        ParcelFieldWriter.writeTwoShorts(parcel, 4, 4);
        parcel.writeInt(maxBytes);
        ParcelFieldWriter.writeStringField(parcel, 5, name);
        ParcelFieldWriter.writeTwoShorts(parcel, 6, 4);
        parcel.writeInt(policyIndex);
        ParcelFieldWriter.writeTwoShorts(parcel, 7, 4);
        parcel.writeInt(flags);
        ParcelFieldWriter.endParcelField(parcel, header);
    }

    /**
     * Parcels are read back through this creator.
     */
    public static final Parcelable.Creator<CacheConfigParcel> CREATOR = new ConnectionStatusCreator();

}
