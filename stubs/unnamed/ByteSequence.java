package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ByteArrayLiteral, ParcelFieldWriter), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public abstract class ByteSequence {
    public static final ByteSequence EMPTY = new ByteArrayLiteral(new byte[0]);

    public static int checkRange(int beginIndex, int endIndex, int size) {
        throw new UnsupportedOperationException();
    }

    public byte byteAt(int index) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        throw new UnsupportedOperationException();
    }

    public ByteSequence slice(int beginIndex, int endIndex) {
        throw new UnsupportedOperationException();
    }

    public ByteSequence substring(int beginIndex, int endIndex) {
        throw new UnsupportedOperationException();
    }

    public void copyTo(int offset, int writeAt, int length, byte[] target) {
        throw new UnsupportedOperationException();
    }

    public ByteBuffer asReadOnlyByteBuffer() {
        throw new UnsupportedOperationException();
    }

    public void writeTo(IntHelper output) {
        throw new UnsupportedOperationException();
    }

    public boolean equalsOther(ByteSequence other) {
        throw new UnsupportedOperationException();
    }

    public int partialHash(int h, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    public CodedReader newCodedInput() {
        throw new UnsupportedOperationException();
    }

    public boolean isEnabled() {
        throw new UnsupportedOperationException();
    }

    public int getPriority() {
        throw new UnsupportedOperationException();
    }
}
