/*
 * Holds an owner string and a byte payload as a chunk created with the id "PRIV". Equality and
 * hashing use the owner text and the payload contents, while toString shows only the id and owner.
 */
package unnamed;

import java.util.Arrays;

public final class OwnedPayload extends ChunkBase {
   public final String owner;
   public final byte[] payload;

   /**
    * The payload array is stored by reference, so later writes to it change the results of equals
    * and hashCode.
    */
   public OwnedPayload(String owner, byte[] payload) {
        super("PRIV");
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && OwnedPayload.class == other.getClass()) {
                OwnedPayload that = (OwnedPayload)other;
                // A null owner makes this, hashCode and toString throw NullPointerException.
                return this.owner.equals(that.owner) && Arrays.equals(this.payload, that.payload);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int ownerHash = this.owner.hashCode();
        // 527 is 17 × 31, so this matches the usual 31·(31·17 + ownerHash) + payloadHash pattern.
        return 31 * (ownerHash + 527) + Arrays.hashCode(this.payload);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String owner = this.owner;
        int idLength = id.length();
        // Capacity 8 covers the ": owner=" separator.
        StringBuilder builder = new StringBuilder(idLength + 8 + owner.length());
        return StringConcat.concat(builder, id, ": owner=", owner);
    }
}
