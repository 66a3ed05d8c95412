/*
 * Gives nodes of a lock-free doubly linked list volatile next and prev links, accessed through
 * Unsafe at field offsets computed once in the static block. getNext turns the closed sentinel
 * into null. unlink splices a node out by joining its nearest live neighbours with a
 * compare-and-swap on the next node's prev link, and starts over if either neighbour was removed
 * meanwhile. Subclasses decide removal through isRemoved.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Base class for lock-free doubly linked list nodes whose links are updated through {@link Unsafe}.
 */
public abstract class LockFreeNode<N extends LockFreeNode<N>> {
    public static final int STATE_OPEN;
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;

    private volatile Object _next$volatile;

    private volatile Object _prev$volatile;

    public abstract boolean isRemoved();

    public LockFreeNode(ReferenceCounted prev) {
        // Only prev is set here; next starts null, so getNext returns null and unlink does nothing
        // until next is set.
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        // Volatile write, so other threads reading through getObjectVolatile see the cleared link.
        UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    public final N getNext() {
        Object next = UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);

        if (next == ParcelFieldWriter.closedState) {
            return null;
        }

        return (N) next;
    }

    public final void unlink() {
        // A node with no next, or whose next is the closed sentinel, is left alone.
        if (getNext() == null) {
            return;
        }

        do {
            LockFreeNode prev = (LockFreeNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, PREV_OFFSET);

            // Walks back to the nearest prev that is not removed, or to null.
            while (prev != null && prev.isRemoved()) {
                prev = (LockFreeNode) UnsafeHolder.UNSAFE.getObjectVolatile(prev, PREV_OFFSET);
            }

            LockFreeNode next = getNext();

            // Walks forward past removed nodes but stops at one whose own next is null, so next
            // never becomes null.
            while (next.isRemoved()) {
                LockFreeNode newNext = next.getNext();

                if (newNext == null) {
                    break;
                }

                next = newNext;
            }

            for (; ; ) {
                Object oldPrev = UnsafeHolder.UNSAFE.getObjectVolatile(next, PREV_OFFSET);

                // A null back link stays null, so a node already cut off from its predecessor is
                // not re-linked.
                LockFreeNode newPrev = (oldPrev == null) ? null : prev;

                if (UnsafeHolder.UNSAFE.compareAndSwapObject(next, PREV_OFFSET, oldPrev, newPrev)) {
                    if (prev != null) {
                        // The forward link is written only after the back-link swap succeeds; a
                        // failed swap rereads next's prev and tries again.
                        UnsafeHolder.UNSAFE.putObjectVolatile(prev, NEXT_OFFSET, next);
                    }

                    // Start over if a neighbour was removed in the meantime.
                    if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                        break;
                    }

                    return;
                }
            }
        } while (true);
    }

    static {
        try {
            STATE_OPEN = 0;
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable ex) {
            // Reflection errors escape the static block unwrapped.
            throw rethrow(ex);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The generic cast lets any Throwable leave a method that declares none; the return type
        // only lets callers write throw.
        throw (T) ex;
    }
}
