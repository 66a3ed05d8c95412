package unnamed;


/** Outlined helper (R8): appends a count and a separator. */
public final class TextJoiner {
    public static void appendPair(int value, String separator, StringBuilder builder) {
        // For example, 3 and "/" append "3/".
        builder.append(value);
        builder.append(separator);
    }

    /** Outlined concat: prefix followed by the builder's text. */
    public static String join(String prefix, StringBuilder rest) {
        // "Level " and a builder holding "3/5" give "Level 3/5". A null prefix throws
        // NullPointerException.
        return prefix.concat(rest.toString());
    }
}
