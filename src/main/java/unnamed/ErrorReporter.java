package unnamed;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Outlined helpers (R8) of the quiz screens. */
public final class ErrorReporter {
    /** Reports a problem and lets the caller go on with its fallback value. */
    public static void report(String message) {
        // Goes to standard error, not through Gdx's log like Errors.report.
        System.err.println(message);
    }

    /** Fails at once with the message (AutoValue's missing-properties check in the SDK code). */
    public static void fail(String message) {
        // Unchecked, so callers need no throws clause; nothing after a fail call in the caller
        // runs.
        throw new IllegalStateException(message);
    }

    /**
     * The ads SDK's crash reporter for a context (TaskRunnable's ANR watchdog): its stand-in; that
     * SDK path is never started.
     */
    public static AppGlobals.ErrorReporter forContext(Context context) {
        return AppGlobals.ErrorReporter.forContext(context);
    }

    /** The same reporter as the ads views reach it (TaskRunnable9, BaseAdView.pause). */
    public static AppGlobals.ErrorReporter getInstance(Context context) {
        return AppGlobals.ErrorReporter.getInstance(context);
    }

    /** The x that puts the actor margin units left of the right edge at width. */
    public static float alignCenter(Actor actor, float width, float margin) {
        // This right-aligns: width 200, actor 50 wide, margin 10 gives x = 140.
        return width - actor.getWidth() - margin;
    }
}
