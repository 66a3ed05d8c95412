/*
 * Holds newline and indent strings plus a preserveSpace flag, with both strings validated at
 * construction.
 */
package unnamed;

public final class LineFormat {
    public static final LineFormat EMPTY = new LineFormat("", "", false);
    static {
        new LineFormat("\n", "  ", true);
    }

    public final String indent;
    public final String newline;
    public final boolean preserveSpace;

    public LineFormat(String str, String str2, boolean z) {
        // The first argument becomes newline and may contain only \r and \n characters. The second
        // becomes indent and may contain only spaces and tabs. Any other character is reported
        // through throwIllegalArgument.
        if (!str.matches("[\r\n]*")) {
            RolloutParameterAdapter.throwIllegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        } else if (str2.matches("[ \t]*")) {
            this.newline = str;
            this.indent = str2;
            this.preserveSpace = z;
        } else {
            RolloutParameterAdapter.throwIllegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
    }
}
