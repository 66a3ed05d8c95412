package unnamed;

import android.os.Parcel;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: AdLoadCallbackStub), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public interface CallbackInterface {
    default boolean onTransact(int a0, Parcel a1, Parcel a2) {
        throw new UnsupportedOperationException();
    }
}
