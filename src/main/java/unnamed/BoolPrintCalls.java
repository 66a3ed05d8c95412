package unnamed;

import java.io.PrintStream;

/** R8-outlined helper of ResumeableScreen: print a label with a flag. */
public final class BoolPrintCalls {
    public static void printBool(StringBuilder label, boolean value, PrintStream out) {
        // Appends to the caller's builder, which keeps the added flag afterwards.
        label.append(value);
        out.println(label.toString());
    }
}
