package unnamed;

import java.io.PrintStream;

/** R8-outlined helper: prints a label followed by a number. */
public final class PrintHelper {
    public static void printLine(StringBuilder label, int value, PrintStream out) {
        // The value is appended to the caller's builder, which stays changed.
        label.append(value);
        out.println(label.toString());
    }
}
