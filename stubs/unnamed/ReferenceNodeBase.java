package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ReferenceCounted), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public abstract class ReferenceNodeBase<N extends ReferenceNodeBase<N>> {
    public ReferenceNodeBase(N parent) {
    }

    public final N getParent() {
        throw new UnsupportedOperationException();
    }

    public final void release() {
        throw new UnsupportedOperationException();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
