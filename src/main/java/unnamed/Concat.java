package unnamed;

import java.io.PrintStream;

/**
 * Printing helper of the save file code: the value is appended to the builder's text and the
 * whole line printed.
 */
public final class Concat {
    public static void appendAndPrint(StringBuilder builder, String value, PrintStream out) {
        builder.append(value);
        out.println(builder.toString());
    }

    public static void printJoined(String first, String second, PrintStream out) {
        out.println(first + second);
    }
}
