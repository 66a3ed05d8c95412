/*
 * Decrypts AEAD ciphertexts laid out as an optional output prefix, then a 12-byte nonce, then a
 * body that is handed to the gcm object along with the associated data. When outputPrefix is
 * non-empty, decrypt requires the input to match it and strips it before decryptPayload splits off
 * the nonce.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AesGcmPrefixedCipher implements AeadCipher {
    public final ByteBlobFactory gcm;
    public final byte[] outputPrefix;

    public AesGcmPrefixedCipher(byte[] bArr, byte[] bArr2) {
        this.gcm = new ByteBlobFactory(bArr);
        this.outputPrefix = bArr2;
    }

    public final byte[] decryptPayload(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        int length = bArr.length;
        // 28 is the 12-byte nonce plus at least 16 more bytes; for example, a 40-byte input gives
        // bytes 0 to 11 as the nonce and a 28-byte view starting at offset 12.
        if (length >= 28) {
            // The first 12 bytes hold the nonce.
            byte[] nonce = Arrays.copyOf(bArr, 12);
            length -= 12;
            ByteBuffer wrap = ByteBuffer.wrap(bArr, 12, length);
            return this.gcm.decrypt(wrap, nonce, bArr2);
        }
        SecurityErrors.fail("ciphertext too short");
        return null;
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        byte[] bArr3 = this.outputPrefix;
        int length = bArr3.length;
        if (length != 0) {
            if (ByteArrays.startsWith(bArr3, bArr)) {
                return decryptPayload(Arrays.copyOfRange(bArr, length, bArr.length), bArr2);
            }
            SecurityErrors.fail("Decryption failed (OutputPrefix mismatch).");
            return null;
        }
        return decryptPayload(bArr, bArr2);
    }
}
