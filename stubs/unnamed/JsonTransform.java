package unnamed;

import java.io.IOException;
import android.util.JsonReader;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: MemoryBlockTypeAdapter), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class JsonTransform {
    public interface JsonAdapterFactory {
        default Object get() {
            throw new UnsupportedOperationException();
        }
        default Object read(JsonReader reader) throws IOException {
            throw new UnsupportedOperationException();
        }
    }
}
