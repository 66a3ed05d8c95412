package unnamed;

import java.io.IOException;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ParcelFieldWriter), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public interface ValueSource<T> extends ValueReader {
    // ParcelFieldWriter names this type and ValueReader side by side; the read it would carry is not
    // in the decompiled class.
    @Override
    default Object read(DecodeSource src) throws IOException {
        throw new UnsupportedOperationException();
    }
}
