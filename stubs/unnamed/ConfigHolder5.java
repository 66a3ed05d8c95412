package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DeferredTask, ExecuteRunnable, TaskRunnable2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ConfigHolder5 {
    public static Holder holder;
    public static class Holder {
        public Lookup store;
    }

    public static class Lookup {
        public Object get(Object key) {
            throw new UnsupportedOperationException();
        }
    }
    public static ConfigHolder5 instance;
    public Flags flags;
    public static class Flags {
        public Object get(Object key) {
            throw new UnsupportedOperationException();
        }
    }
    public Config config;
    public static class Config {
        public Object get(Object key) {
            throw new UnsupportedOperationException();
        }
    }
    public static ConfigHolder5 INSTANCE;
    public ConfigValues values;
    public FlagReader flagReader;
    public static class FlagReader {
        public Object read(Object flag) {
            throw new UnsupportedOperationException();
        }
    }
}
