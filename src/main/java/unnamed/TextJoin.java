package unnamed;

/** Outlined text helper: appends a count and a separator, e.g. "3/" before the total. */
public final class TextJoin {
    public static void append(int value, String separator, StringBuilder builder) {
        // For example, 12 and " / " append "12 / ".
        builder.append(value);
        builder.append(separator);
    }
}
