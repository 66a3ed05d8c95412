/*
 * Wraps a sequence so it can be iterated only once. Later iterator() calls report an error through
 * ActorAlignY.g and return null.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumeOnceSequence<T> implements s71<T> {
    public final AtomicReference<s71<T>> sequenceRef;

    public ConsumeOnceSequence(v71 sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override // unnamed.s71
    public final Iterator<T> iterator() {
        // getAndSet clears the reference atomically, so only one caller, even under concurrency,
        // gets the sequence.
        s71<T> andSet = this.sequenceRef.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        ActorAlignY.g("This sequence can be consumed only once.");
        return null;
    }
}
