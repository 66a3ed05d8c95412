/*
 * Presents one slice of the owner's shared keys array as a Set. Bucket b spans offsets[b] up to
 * offsets[b+1], and bucket -1 spans 0 up to offsets[0]. size is the width of that slice. contains
 * binary-searches only inside it, and iteration is handed to BucketKeyIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public final class BucketKeySet extends AbstractSet {

    public final BucketTable owner;


    public final int bucket;

    public BucketKeySet(final BucketTable owner, final int bucket) {
        this.owner = owner;
        this.bucket = bucket;
    }

    public final int startOffset() {
        return bucket == -1 ? 0 : this.owner.offsets[this.bucket];
    }

    @Override
    public final boolean contains(final Object object) {
        final int startOffset = this.startOffset();
        final int endOffset = this.endOffset();

        // The binary search is correct only if the slice is sorted by this same comparator:
        // BucketTable.COMPARATOR for bucket -1, and natural order otherwise.
        final Comparator<Object> keyComparator = this.bucket == -1 ? (Comparator) BucketTable.COMPARATOR : (Comparator) NaturalOrder.INSTANCE;

        final int binarySearch = Arrays.binarySearch(this.owner.keys, startOffset, endOffset, object, keyComparator);
        return binarySearch >= 0;
    }

    public final int endOffset() {
        return this.owner.offsets[this.bucket + 1];
    }

    @Override
    public final Iterator iterator() {
        return new BucketKeyIterator(this);
    }

    @Override
    public final int size() {
        return this.endOffset() - this.startOffset();
    }
}
