package unnamed;

import java.io.InputStream;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ParcelFieldWriter), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public interface StreamTransform {
    InputStream wrap(InputStream stream);
}
