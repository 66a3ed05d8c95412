package unnamed;

/** Outlined string helper (R8): appends three parts to the builder. */
public final class PathJoiner {
    public static void append(StringBuilder builder, String first, String second, String third) {
        // Appends the three parts in order with no separator: "a", "/", "b" gives "a/b".
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }
}
