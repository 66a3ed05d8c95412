/*
 * Abstract description of a logging location, made up of class, method, line and file, with one
 * shared UnknownLogSite kept in UNKNOWN_SITE. toString combines the subclass-supplied parts into a
 * single readable line.
 */
package unnamed;

public abstract class LogSite implements LogSiteKey {
    public static final UnknownLogSite UNKNOWN_SITE;

    public abstract String getClassName();

    public abstract int getLineNumber();

    public abstract String getMethodName();

    static {
        UNKNOWN_SITE = new UnknownLogSite();
    }

    public abstract String getFileName();

    /**
     * Returns null unless a subclass overrides it, and toString leaves out null file entries.
     */
    public String getFilePath() {
        return null;
    }

    @Override
    public final String toString() {
        // Gives, for example, "LogSite{ class=A, method=run, line=12, file=A.java }". A null class
        // or method prints as "null", while a null file or file path is omitted.
        StringBuilder sb = new StringBuilder("LogSite{ ");
        sb.append("class=".concat(String.valueOf(getClassName())));
        sb.append(", ".concat("method=".concat(String.valueOf(getMethodName()))));
        sb.append(", ".concat("line=".concat(String.valueOf(getLineNumber()))));
        if (getFileName() != null) {
            sb.append(", ".concat("file=".concat(String.valueOf(getFileName()))));
        }
        if (getFilePath() != null) {
            sb.append(", ".concat("filePath=".concat(String.valueOf(getFilePath()))));
        }
        sb.append(" }");
        return sb.toString();
    }
}
