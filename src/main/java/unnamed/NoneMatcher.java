/*
 * Character matcher whose matches returns false for every char; NONE is a shared ready-made
 * instance.
 */
package unnamed;

public final class NoneMatcher extends BaseMatcher {
    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");

    @Override // unnamed.BaseMatcher
    public final boolean matches(char c) {
        return false;
    }

    public NoneMatcher(String str) {
        super(str);
    }
}
