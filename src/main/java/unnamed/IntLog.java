package unnamed;

import java.io.PrintStream;

/** Outlined print helper (R8). */
public final class IntLog {
    public static void print(String text, int value, PrintStream out) {
        // Joins text and value with no separator: "n=" and 5 print n=5.
        out.println(text + value);
    }
}
