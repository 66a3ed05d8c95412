/*
 * Reads bits least-significant first from a byte array, tracking a byte position and a bit offset
 * from 0 to 7. readBool and readBits both advance the cursor through skipBits, which checks that
 * the cursor stays inside the buffer or sits exactly at its end.
 */
package unnamed;

public final class BitReader2 {
    public final byte[] buffer;
    public final int length;
    public int bytePosition;
    public int bitOffset;

    public BitReader2(byte[] buf) {
        this.buffer = buf;
        this.length = buf.length;
    }

    public final boolean readBool() {
        int current = (buffer[bytePosition] & 0xff) >> bitOffset;
        skipBits(1);
        return (1 & current) == 1;
    }

    public final int readBits(int numBits) {
        int result = 0;
        int remaining = numBits;
        int outBit = 0;
        int curPos = bytePosition;
        int nextPos = curPos + 1;
        int maskBits = 8 - bitOffset;
        
        // The first chunk takes only the bits left in the current byte. Example: bitOffset 5 and
        // numBits 6 give toRead 3 and mask 0b111, which takes bits 5 to 7; the loop then ORs the
        // next byte shifted left by 3, and the final mask keeps the low 6 bits.
        int toRead = Math.min(remaining, maskBits);
        int mask = 0xff >> (8 - toRead);
        
        result |= ((buffer[curPos] & 0xff) >> bitOffset) & mask;
        curPos = nextPos;
        remaining -= toRead;
        outBit += toRead;

        while (remaining > 0) {
            result |= (buffer[curPos] & 0xff) << outBit;
            remaining -= 8;
            outBit += 8;
            curPos++;
        }

        skipBits(numBits);
        // For numBits 32 the shift is 0 and the mask keeps every bit.
        int finalMask = 0xffffffff >>> (32 - numBits);
        return result & finalMask;
    }

    public final void skipBits(int numBits) {
        int byteAdvance = numBits / 8;
        bytePosition += byteAdvance;
        
        int leftover = numBits - byteAdvance * 8;
        bitOffset += leftover;

        // Carries an offset overflow into the next byte, e.g. offset 6 plus 3 bits gives the next
        // byte at offset 1.
        if (bitOffset > 7) {
            bytePosition++;
            bitOffset -= 8;
        }

        // Landing exactly at the end is allowed only with offset 0. The check runs after the
        // position has already moved.
        boolean valid = bytePosition >= 0 && (bytePosition < length || 
                (bytePosition == length && bitOffset == 0));
        Checks.checkState(valid);
    }
}
