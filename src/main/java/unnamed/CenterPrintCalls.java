package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import java.io.PrintStream;

/** R8-outlined helpers of ResumeableScreen. */
public final class CenterPrintCalls {
    /** y + height / divisor: the centre of an actor whose bottom edge is y, when divisor is 2. */
    public static float centerY(Actor actor, float divisor, float y) {
        // For example, y 20, height 30 and divisor 2 give 35.
        return y + actor.getHeight() / divisor;
    }

    public static void printConcat(String label, String value, PrintStream out) {
        // String.concat throws a NullPointerException when either label or value is null.
        out.println(label.concat(value));
    }
}
