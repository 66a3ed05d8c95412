package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ByteArrayLiteral), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public final class BoundedByteSequence extends ByteSequence {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public BoundedByteSequence(byte[] bytes, int offset, int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }
}
