package unnamed;

import java.security.GeneralSecurityException;
/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: MultiTypeDelegate), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public interface DefaultValueSupplier {
    default Object getDefaultValue() {
        throw new UnsupportedOperationException();
    }

    default StackTraceElement[] trimStackTrace(StackTraceElement[] input) {
        throw new UnsupportedOperationException();
    }

    default Object createPrimitive(SharedBase key) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }

    default void cleanup(Object object) {
        throw new UnsupportedOperationException();
    }

    default SharedBase parseKey(KeyData keyData) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }
}
