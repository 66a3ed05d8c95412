package unnamed;

import java.io.PrintStream;

/** R8-outlined print helper: prints the text built so far followed by a flag. */
public final class MiscHelper {
    public static void printFlag(StringBuilder builder, boolean flag, PrintStream out) {
        // Appends to the caller's builder, so the builder still holds the flag afterwards.
        builder.append(flag);
        out.println(builder.toString());
    }
}
