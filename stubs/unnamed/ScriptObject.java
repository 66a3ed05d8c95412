package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DeferredTask), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ScriptObject {
    public ScriptObject(String a0) {
    }
    public Methods methods;
    public static class Methods {
        public void put(String a0, ScriptFunction a1) {
            throw new UnsupportedOperationException();
        }
    }
}
