package unnamed;

/** Outlined string helper (R8): appends the lower-cased, trimmed text and a suffix. */
public final class PathAppender {
    /**
     * Lower-cases with the default locale, then trims; a null text throws before anything is
     * appended.
     */
    public static void append(String text, String suffix, StringBuilder builder) {
        builder.append(text.toLowerCase().trim());
        builder.append(suffix);
    }
}
