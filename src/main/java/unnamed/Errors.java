package unnamed;

import java.util.NoSuchElementException;

/** Synthetic throw helpers of the compiled code. */
public final class Errors {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void missingElement() {
        throw new NoSuchElementException();
    }
}
