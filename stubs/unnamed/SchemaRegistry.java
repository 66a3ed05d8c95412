package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchTask2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class SchemaRegistry {
    public static Instance instance;
    public static class Schema {
        public void makeImmutable(Object message) {
            throw new UnsupportedOperationException();
        }
    }
    public static class Instance {
        public Schema schemaFor(Class a0) {
            throw new UnsupportedOperationException();
        }
    }
}
