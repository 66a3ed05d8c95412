/*
 * Shared ValueProvider whose get() returns the value held by a Lazy.Memoized built from a
 * SessionsFixFlag, cast to ReadyCheck.
 */
package unnamed;

public final class LazyHolder implements ValueProvider {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public final Lazy.Memoized holder;

    public LazyHolder() {
        SessionsFixFlag sessionsFixFlag = new SessionsFixFlag();
        holder = new Lazy.Memoized<>(sessionsFixFlag);
    }

    @Override
    public final Object get() {
        return (ReadyCheck) holder.value;
    }
}
