package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: MultiTypeDelegate), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class AesCmacKeyProto {
    public int getVersion() {
        throw new UnsupportedOperationException();
    }

    public Params getParams() {
        throw new UnsupportedOperationException();
    }

    public TagParams getTagParams() {
        throw new UnsupportedOperationException();
    }

    public static AesCmacKeyProto parseFrom(Object value, Object registry) {
        throw new UnsupportedOperationException();
    }

    public static class Params {
        public int getKeySize() {
            throw new UnsupportedOperationException();
        }

        public byte[] getKeyValue() {
            throw new UnsupportedOperationException();
        }
    }

    public static class TagParams {
        public int getTagSize() {
            throw new UnsupportedOperationException();
        }
    }
}
