package unnamed;

/** Outlined StringBuilder helper (R8). */
public final class TextConcat {
    public static String concat(String... parts) {
        // The parts "a" and "b" give "ab"; with no parts the result has no characters.
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
