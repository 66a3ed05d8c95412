package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helpers (R8) of the quiz screens. */
public final class ErrorReporter {
    /** Reports a problem and lets the caller go on with its fallback value. */
    public static void report(String message) {
        System.err.println(message);
    }

    /** Fails at once with the message (AutoValue's missing-properties check in the SDK code). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The x that puts the actor margin units left of the right edge at width. */
    public static float alignCenter(Actor actor, float width, float margin) {
        return width - actor.getWidth() - margin;
    }
}
