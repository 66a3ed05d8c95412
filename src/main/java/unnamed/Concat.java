package unnamed;

import java.io.PrintStream;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Printing helper of the save file code: the value is appended to the builder's text and the
 * whole line printed.
 */
public final class Concat {
    public static void appendAndPrint(StringBuilder builder, String value, PrintStream out) {
        // The builder keeps the appended value, so reusing it carries the earlier text into later
        // lines.
        builder.append(value);
        out.println(builder.toString());
    }

    public static void printJoined(String first, String second, PrintStream out) {
        out.println(first + second);
    }
    /** The x that centres an actor on x (div 2): x - width / div. */
    public static float textButtonOffsetX(Actor actor, float div, float x) {
        // With div 2 the actor is centred on x: width 100 and x 300 give 250.
        return x - actor.getWidth() / div;
    }

    /** The x that puts an actor's right edge a margin left of right. */
    public static float rightInsetX(Actor actor, float right, float margin) {
        // E.g. right 800, width 100 and margin 20 give 680.
        return right - actor.getWidth() - margin;
    }

    /** Sizes a bar's fill: the given width, the bar's height less the inset. */
    public static void sizeFill(float inset, float width, Actor bar, Actor fill) {
        fill.setSize(width, bar.getHeight() - inset);
    }
}
