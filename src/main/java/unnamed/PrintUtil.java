package unnamed;

import java.io.PrintStream;

/** Outlined print helper (R8). */
public final class PrintUtil {
    public static void printJoined(String first, String second, PrintStream out) {
        // Joined with no separator: "a" and "b" print "ab".
        out.println(first + second);
    }
}
