package unnamed;

import java.io.PrintStream;

/** Outlined helper (R8): prints a text and a number. */
public final class ConsoleOutput {
    public static void println(String text, int value, PrintStream out) {
        // Both go on one line: "n=" and 3 print n=3.
        out.println(text + value);
    }
}
