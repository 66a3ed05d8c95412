/*
 * Serves a per-thread Random from a RandomLocal, so each thread works with its own Random
 * instance.
 */
package unnamed;

import java.util.Random;

public final class RandomSource extends RandomProvider {
    public final RandomLocal randomHolder = new RandomLocal();

    @Override // unnamed.RandomProvider
    public final Random getRandom() {
        Object random = this.randomHolder.get();
        // Calling getClass throws NullPointerException if the thread-local value is null.
        random.getClass();
        return (Random) random;
    }
}
