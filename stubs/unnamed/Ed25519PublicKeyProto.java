package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: MultiTypeDelegate), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class Ed25519PublicKeyProto {
    public int getVersion() {
        throw new UnsupportedOperationException();
    }

    public KeyBytes getKeyBytes() {
        throw new UnsupportedOperationException();
    }

    public static Ed25519PublicKeyProto parseFrom(Object value, Object registry) {
        throw new UnsupportedOperationException();
    }

    public static class KeyBytes {
        public byte[] getKeyValue() {
            throw new UnsupportedOperationException();
        }
    }
}
