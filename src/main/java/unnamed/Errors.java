package unnamed;

import java.util.NoSuchElementException;

/** Synthetic throw helpers of the compiled code. */
public final class Errors {
    /**
     * noSuchElement and missingElement throw the same exception with no message.
     */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void missingElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports a failed check to the log; the caller then leaves the step undone. */
    public static void report(String message) {
        // Logs at error level through Gdx.app, so the application must already be running.
        com.badlogic.gdx.Gdx.app.error("Errors", message);
    }
}
