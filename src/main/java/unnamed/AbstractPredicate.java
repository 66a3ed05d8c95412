/*
 * Predicate base that is always enabled at priority 0 and leaves range matching over a
 * ByteSequence to subclasses.
 */
package unnamed;

public abstract class AbstractPredicate extends ByteString2 {
    // This constructor always throws.
    public AbstractPredicate() {
        throw null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public abstract boolean matches(ByteSequence byteString2, int i, int i2);

    @Override
    public final int getPriority() {
        return 0;
    }

    /**
     * The usable constructor; its int argument is ignored.
     */
    public AbstractPredicate(int i) {
    }
}
