package unnamed;

import java.io.PrintStream;

/** Outlined console helpers. */
public final class ConsoleLog {
    public static void printCount(StringBuilder text, int count, PrintStream out) {
        // The count is appended to text itself, so the builder still holds it after printing.
        out.println(text.append(count).toString());
    }
}
