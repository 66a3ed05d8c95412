package unnamed;


/** Outlined helper (R8): appends a count and a separator. */
public final class TextAppend {
    public static void appendInt(int value, String separator, StringBuilder builder) {
        // For example, 3 and "/" append "3/".
        builder.append(value);
        builder.append(separator);
    }
}
