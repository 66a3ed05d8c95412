/*
 * Names three ad render types, each bound to a lowercase string that toString returns instead of
 * the constant name.
 */
package unnamed;

public enum AdRenderType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");
    
    public final String value;

    private AdRenderType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
