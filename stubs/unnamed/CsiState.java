package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: MultiTypeDelegate), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class CsiState {
    public android.content.Context context;
    public Object afmaVersion;
    public Object adapterVersion;
    public AtomicBoolean enabled;
    public File dataFile;
    public Extras extras;
    public static class Extras {
        public void put(String a0, String a1) {
            throw new UnsupportedOperationException();
        }
    }
    public Labels labels;
    public static class Labels {
        public void put(String a0, Object a1) {
            throw new UnsupportedOperationException();
        }
    }
}
