/*
 * Packs two counters into one volatile int: retained pointers in the upper 16 bits (each step is
 * 65536) and a cleaned count in the lower bits. Retains use an Unsafe CAS loop, while releases and
 * cleanups use the atomic updater on the same field. A node is cleanable when the packed value
 * equals getMaxPointers(), meaning no pointers remain, and it has a parent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class ReferenceCounted<S extends ReferenceCounted<S>> extends ReferenceNodeBase<S> implements Cleanable {
    /**
     * The same field is reached two ways: this updater for addAndGet and incrementAndGet, and the
     * raw offset for Unsafe volatile reads and CAS.
     */
    public static final AtomicIntegerFieldUpdater<ReferenceCounted> CLEANED_AND_POINTERS_UPDATER;
    public static final long CLEANED_AND_POINTERS_OFFSET;
    public final long sequence;
    private volatile int cleanedAndPointers$volatile;

    static {
        CLEANED_AND_POINTERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ReferenceCounted.class, "cleanedAndPointers$volatile");
        try {
            CLEANED_AND_POINTERS_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ReferenceCounted.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            // Any reflective failure is rethrown unchecked, so class initialization fails.
            throw sneakyThrow(thrown);
        }
    }

    public ReferenceCounted(long j, S s, int i) {
        super(s);
        this.sequence = j;
        // Starts with i pointers and a cleaned count of zero.
        this.cleanedAndPointers$volatile = i << 16;
    }

    public abstract int getMaxPointers();

    public final boolean releasePointer() {
        // True only when this release reaches the cleanable state. For example, with max 3, the
        // value 65539 (one pointer, three cleanups) drops to 3.
        if (CLEANED_AND_POINTERS_UPDATER.addAndGet(this, -65536) == getMaxPointers() && getParent() != null) {
            return true;
        }
        return false;
    }

    public final boolean tryRetainPointer() {
        Unsafe unsafe;
        long offset;
        int intVolatile;
        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = CLEANED_AND_POINTERS_OFFSET;
            intVolatile = unsafe.getIntVolatile(this, offset);
            // Once the node is cleanable, a retain is refused. Otherwise the CAS is retried until
            // the +65536 applies against an unchanged value.
            if (intVolatile == getMaxPointers() && getParent() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, intVolatile, intVolatile + 65536));
        return true;
    }

    @Override
    public final boolean isCleanable() {
        if (UnsafeHolder.UNSAFE.getIntVolatile(this, CLEANED_AND_POINTERS_OFFSET) == getMaxPointers() && getParent() != null) {
            return true;
        }
        return false;
    }

    public final void markCleaned() {
        // release() runs only on the increment that makes the packed value exactly
        // getMaxPointers(), that is, while no pointers remain.
        if (CLEANED_AND_POINTERS_UPDATER.incrementAndGet(this) == getMaxPointers()) {
            release();
        }
    }

    public abstract void onCleanup(int i, CleanupContext context);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
