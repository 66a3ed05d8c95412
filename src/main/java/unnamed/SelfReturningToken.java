/*
 * Token that always reports ready and returns itself from self.
 */
package unnamed;

public final class SelfReturningToken extends BaseToken implements ReadyToken {
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final SelfReturningToken self() {
        return this;
    }
}
