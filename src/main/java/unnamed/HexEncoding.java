/*
 * Encodes each byte as two characters from a 16-character alphabet, using a precomputed 512-entry
 * lookup table. It decodes even-length character sequences back into bytes.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoding extends StandardBaseEncoding {
    public HexEncoding(Alphabet alphabet) {
        super(alphabet, null);

        // The alphabet must hold exactly 16 characters, one for each nibble value.
        Preconditions.a(alphabet.b.length == 16);

        // First half holds the high-nibble character, second half the low-nibble character.
        for (int i = 0; i < 256; i++) {
            hexChars[i] = alphabet.b[i >>> 4];
            hexChars[i | 0x100] = alphabet.b[i & 0xF];
        }
    }

    /**
     * Index with a byte's unsigned value for its high character, and with that value plus bit 8
     * set for its low one. For example, byte 0xAB (171) reads hexChars[171], which is
     * alphabet.b[10], and hexChars[427], which is alphabet.b[11].
     */
    public final char[] hexChars = new char[512];

    @Override
    public final void a(StringBuilder target, byte[] bytes, int i) throws IOException {
        int n = bytes.length;
        // Only the first i bytes are encoded, so i must lie within 0 to bytes.length.
        Preconditions.checkPositionIndexes(0, i, n);
        for (int k = 0; k < i; k++) {
            int result = bytes[k] & 0xFF;
            target.append(hexChars[result]);
            target.append(hexChars[result | 0x100]);
        }
    }

    @Override
    public final int b(byte[] target, CharSequence chars) throws DecodingException {
        if (chars.length() % 2 == 1) {
            throw new DecodingException(DelayedPosition.appendNumber(chars.length(), "Invalid input length ", new StringBuilder(String.valueOf(chars.length()).length() + 21)));
        }
        int k = 0;
        for (int i = 0; i < chars.length(); i += 2) {
            target[k++] = (byte) ((d.a(chars.charAt(i)) << 4) | d.a(chars.charAt(i + 1)));
        }
        // Returns the number of bytes written, which is half the input length.
        return k;
    }

    @Override
    public final BaseEncoding f(Alphabet alphabet, Character character) {
        return new HexEncoding(alphabet);
    }
}
