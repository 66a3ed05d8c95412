package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ParcelFieldWriter), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class CtrHmacKeyFormat extends GeneratedMessage {
    public static MessageBuilder3 newBuilder() {
        throw new UnsupportedOperationException();
    }

    public void setCtrKeyFormat(CtrKeyFormat format) {
        throw new UnsupportedOperationException();
    }

    public void setHmacKeyFormat(HmacKeyFormat format) {
        throw new UnsupportedOperationException();
    }

    public ByteSequence toByteString() {
        throw new UnsupportedOperationException();
    }
}
