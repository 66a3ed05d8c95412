/*
 * Decodes bytes by XORing them with a keystream. For each 8-byte block, the block index is passed
 * to cipher.transformBlock to fill keyBlock, and decodeByte caches the last block so sequential
 * reads transform each block only once.
 */
package unnamed;

public final class XorStreamCipher implements ByteTransform {
    public final XteaCipher cipher;
    public final byte[] keyBlock;
    public int cachedBlock;

    public XorStreamCipher(XteaCipher xteaCipher) {
        this.cachedBlock = -1;
        this.keyBlock = new byte[8];
        this.cipher = xteaCipher;
    }

    @Override
    public final ByteSlice decodeRange(ByteSlice byteSlice, int i, int i2) {
        if (!(i >= 0)) {
            throw new IndexOutOfBoundsException();
        }
        // Accepts 0 <= i <= i2 <= length; an empty range returns an empty slice.
        if (i > i2) {
            throw new IndexOutOfBoundsException();
        }
        if (!(i2 <= byteSlice.data.length)) {
            throw new IndexOutOfBoundsException();
        }
        byte[] bArr = new byte[i2 - i];
        int i3 = i;
        int i4 = 0;
        while (i3 < i2) {
            bArr[i4] = decodeByte(byteSlice, i3);
            i3++;
            i4++;
        }
        return ByteSlice.copyFrom(bArr);
    }

    @Override
    public final ByteTransform duplicate() {
        // The copy shares the cipher but starts with its own empty key cache.
        return new XorStreamCipher(this.cipher);
    }

    @Override
    public final byte decodeByte(ByteSlice byteSlice, int i) {
        // Position 13 falls in block 1 and uses key byte 13 % 8 = 5.
        int i2 = i >>> 3;
        if (i2 != this.cachedBlock) {
            this.cipher.transformBlock(i2, this.keyBlock);
            this.cachedBlock = i2;
        }
        return (byte) ((byteSlice.byteAt(i) ^ this.keyBlock[i % 8]) << 24 >> 24);
    }
}
