package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TransportContextLoader), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class CursorParser {
    public interface CursorRowMapper {
        default Object apply(Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public static <R> R withCursor(Object cursor, CursorFunction function) {
        throw new UnsupportedOperationException();
    }
}
