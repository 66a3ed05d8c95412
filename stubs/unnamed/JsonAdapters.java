package unnamed;

import android.util.JsonReader;


import android.content.Context;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ComponentFactory2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class JsonAdapters {
    public interface JsonAdapterFactory {
        default Object read(JsonReader a0) throws java.io.IOException {
            throw new UnsupportedOperationException();
        }
        default String a(Context a0) {
            throw new UnsupportedOperationException();
        }
        default Object b(ComponentLookup a0) {
            throw new UnsupportedOperationException();
        }
        default Object get() {
            throw new UnsupportedOperationException();
        }
    }
}
