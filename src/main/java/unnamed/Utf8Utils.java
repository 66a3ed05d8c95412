/*
 * Encodes Java strings to UTF-8 in a caller-supplied byte array, checks whether a byte range is
 * well-formed UTF-8, and decodes UTF-8 into strings. Malformed input during decoding is reported
 * through ProtocolErrors. Each routine starts with a plain ASCII loop and switches to a
 * per-character or per-byte state machine at the first non-ASCII unit. Encoding falls back to
 * String.getBytes when it meets an unpaired surrogate.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class Utf8Utils
{
  public static final int ZERO;

  static
  {
    ZERO = 0;
    // Reading the field makes sure SystemInfo is initialized.
    int value = SystemInfo.VALUE;
  }

  /**
   * Writes from position using at most remaining bytes and returns the index just past the last
   * byte written, not a count; running out of room throws ArrayIndexOutOfBoundsException. For "aé"
   * at 0, 'a' is written in the fast loop and 'é' becomes 0xC3 0xA9, so the result is 3.
   */
  public static int encodeUtf8(String sequence, byte[] bytesOut, int position, int remaining)
  {
    int sequenceLength = sequence.length();
    int outputBound = position + remaining;
    int i;
    for (i = 0; i < sequenceLength; i++)
    {
      int pos = i + position;
      if (pos >= outputBound)
        break;
      char character = sequence.charAt(i);
      if (character >= '\200')
        break;
      bytesOut[pos] = ((byte)character);
    }
    // The whole string was ASCII and fit, so the byte count equals the char count.
    if (i == sequenceLength)
      return position + sequenceLength;
    int pos = position + i;
    for (; i < sequenceLength; i++)
    {
      char character = sequence.charAt(i);
      // When the first loop stopped for lack of room, this test and the two-byte test both fail,
      // so control reaches the surrogate branch, which throws.
      if ((character < '\200') && (pos < outputBound))
      {
        bytesOut[pos] = ((byte)character);
        pos++;
      }
      else if ((character < '\u0800') && (pos <= outputBound - 2))
      {
        // Only the low eight bits survive the byte cast, so 0x3C0 supplies the 0xC0 lead prefix;
        // U+00E9 >>> 6 is 3, giving 0xC3.
        bytesOut[pos] = ((byte)(character >>> '\006' | 0x3C0));
        bytesOut[(pos + 1)] = ((byte)(character & '?' | 0x80));
        pos += 2;
      }
      else if (((character >= '\ud800') && (character <= '\udfff')) || (pos > outputBound - 3))
      {
        // The branch is entered for any surrogate, or for a three-byte char with under three bytes
        // left. With under four bytes left, a BMP char or valid pair cannot fit and throws. Only
        // an unpaired surrogate reaches the fallback, which checks space against the full
        // re-encoded length.
        if (pos > outputBound - 4)
        {
          if ((character >= '\ud800') && (character <= '\udfff'))
          {
            i++;
            if ((i == sequence.length()) || (!Character.isSurrogatePair(character, sequence.charAt(i))))
            {
              // Unpaired surrogate: fall back to the platform encoder for the whole string.
              byte[] encodedBytes = sequence.getBytes(StandardCharsets.UTF_8);
              int encodedLength = encodedBytes.length;
              if (encodedLength > remaining)
                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
              // The fallback rewrites the whole string from position, overwriting bytes this loop
              // already stored.
              System.arraycopy(encodedBytes, 0, bytesOut, position, encodedLength);
              return position + encodedLength;
            }
          }
          throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        i++;
        if (i != sequence.length())
        {
          char lowSurrogate = sequence.charAt(i);
          if (Character.isSurrogatePair(character, lowSurrogate))
          {
            int codePoint = Character.toCodePoint(character, lowSurrogate);
            // Four-byte form: the 0xF0 prefix over the top three bits, then three bytes each
            // carrying six bits under the 0x80 prefix.
            bytesOut[pos] = ((byte)(codePoint >>> 18 | 0xF0));
            bytesOut[(pos + 1)] = ((byte)(codePoint >>> 12 & 0x3F | 0x80));
            bytesOut[(pos + 2)] = ((byte)(codePoint >>> 6 & 0x3F | 0x80));
            bytesOut[(pos + 3)] = ((byte)(codePoint & 0x3F | 0x80));
            pos += 4;
            continue;
          }
        }
        // Unpaired surrogate: fall back to the platform encoder for the whole string.
        byte[] encodedBytes = sequence.getBytes(StandardCharsets.UTF_8);
        int encodedLength = encodedBytes.length;
        if (encodedLength > remaining)
          throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        System.arraycopy(encodedBytes, 0, bytesOut, position, encodedLength);
        return position + encodedLength;
      }
      else
      {
        // 0x1E0 likewise leaves 0xE0 after the cast, the three-byte lead prefix above the top four
        // bits.
        bytesOut[pos] = ((byte)(character >>> 12 | 0x1E0));
        bytesOut[(pos + 1)] = ((byte)(character >>> 6 & 0x3F | 0x80));
        bytesOut[(pos + 2)] = ((byte)(character & 0x3F | 0x80));
        pos += 3;
      }
    }
    return pos;
  }

  // Checks whether bytes[pos, len) is well-formed UTF-8; len is the end index.
  public static boolean isValidUtf8(byte[] bytes, int pos, int len)
  {
    // Skips the ASCII prefix; a range that is all ASCII returns true without entering the state
    // machine.
    int numBytes;
    for (numBytes = pos; (numBytes < len) && (bytes[numBytes] >= 0); numBytes++);
    if (numBytes >= len)
      return true;
    while (numBytes < len)
    {
      int currentByte = bytes[(numBytes++)];
      if (currentByte < 0)
        if (currentByte < -32) {
          // Signed leads from −128 to −33 (0x80–0xDF) take the two-byte path. Leads below −62
          // (0xC2) are stray continuations or overlong forms. The second byte must be at most −65,
          // that is 0x80–0xBF.
          if (numBytes >= len) {
            return false;
          }
          if ((currentByte < -62) || (bytes[(numBytes++)] > -65)) {
            return false;
          }
        } else if (currentByte < -16) {
          // Leads 0xE0–0xEF need two more bytes. After 0xE0 (−32) the second byte must be at least
          // 0xA0 (−96) to rule out overlong forms. After 0xED (−19) it must be below 0xA0, which
          // excludes surrogate code points.
          if ((numBytes >= len - 1)
                  || (bytes[(numBytes++)] > -65)
                  || ((currentByte == -32) && (bytes[(numBytes - 1)] < -96))
                  || ((currentByte == -19) && (bytes[(numBytes - 1)] >= -96))
                  || (bytes[(numBytes++)] > -65)) {
            return false;
          }
        } else {
          // Leads from 0xF0 (−16) upward need three more bytes before len.
          if (numBytes >= len - 2) {
            return false;
          }
          int currentByteTwo = bytes[(numBytes++)];
          if (currentByteTwo > -65)
            return false;
          // the lead byte and second byte together must give a code point in the four-byte range
          if (((currentByte << 28) + (currentByteTwo + 112) >> 30 == 0) && (bytes[(numBytes++)] <= -65) && (bytes[(numBytes++)] <= -65))
            continue;
          return false;
        }
    }
    return true;
  }

  /**
   * Decodes {@code size} bytes of UTF-8 from {@code buffer} starting at {@code index}.
   * Returns null after reporting malformed input.
   */
  public static String decodeUtf8(byte[] buffer, int index, int size) {
    if (size == 0) {
      return "";
    }
    // The OR is negative exactly when any operand is negative; index 8 and size 4 on a 10-byte
    // buffer give 10 − 8 − 4 = −2.
    if ((index | size | buffer.length - index - size) < 0) {
      throw new ArrayIndexOutOfBoundsException(
              String.format("buffer length=%d, index=%d, size=%d", buffer.length, index, size));
    }
    int offset = index;
    int limit = offset + size;
    // One char per input byte is the most the result can need.
    char[] resultArr = new char[size];
    int resultPos = 0;

    // Leading run of ASCII bytes.
    while (offset < limit) {
      byte b = buffer[offset];
      if (b < 0) {
        break;
      }
      offset++;
      resultArr[resultPos++] = (char) b;
    }
    while (offset < limit) {
      int next = offset + 1;
      byte byte1 = buffer[offset];
      if (byte1 >= 0) {
        // 1 byte, followed by any further ASCII run
        resultArr[resultPos++] = (char) byte1;
        offset = next;
        while (offset < limit) {
          byte b = buffer[offset];
          if (b < 0) {
            break;
          }
          offset++;
          resultArr[resultPos++] = (char) b;
        }
        continue;
      }
      if (byte1 < -32) {
        // 2 bytes
        if (next < limit) {
          offset += 2;
          byte byte2 = buffer[next];
          // Leads 0xC0 and 0xC1 would be overlong and are rejected. Otherwise the low five lead
          // bits join six bits of byte2; 0xC3 0xA9 gives 3 << 6 | 0x29 = 0xE9.
          if (byte1 >= -62 && !Utf8Checks.isNotTrailingByte(byte2)) {
            resultArr[resultPos++] = (char) (byte2 & 0x3f | (byte1 & 0x1f) << 6);
            continue;
          }
          ProtocolErrors.fail("Protocol message had invalid UTF-8.");
          return null;
        }
        ProtocolErrors.fail("Protocol message had invalid UTF-8.");
        return null;
      }
      if (byte1 < -16) {
        // 3 bytes
        if (next < limit - 1) {
          byte byte2 = buffer[next];
          byte byte3 = buffer[offset + 2];
          offset += 3;
          if (!Utf8Checks.isNotTrailingByte(byte2)) {
            // The same overlong and surrogate limits as in isValidUtf8 apply to the second byte.
            if (byte1 == -32 && byte2 < -96) {
              ProtocolErrors.fail("Protocol message had invalid UTF-8.");
              return null;
            }
            if (byte1 == -19 && byte2 >= -96) {
              ProtocolErrors.fail("Protocol message had invalid UTF-8.");
              return null;
            }
            if (!Utf8Checks.isNotTrailingByte(byte3)) {
              resultArr[resultPos++] = (char) ((byte2 & 0x3f) << 6 | (byte1 & 0xf) << 12 | byte3 & 0x3f);
              continue;
            }
          }
          ProtocolErrors.fail("Protocol message had invalid UTF-8.");
          return null;
        }
        ProtocolErrors.fail("Protocol message had invalid UTF-8.");
        return null;
      }
      // 4 bytes, written as a surrogate pair
      if (next < limit - 2) {
        byte byte2 = buffer[next];
        byte byte3 = buffer[offset + 2];
        byte byte4 = buffer[offset + 3];
        offset += 4;
        if (!Utf8Checks.isNotTrailingByte(byte2) && byte2 + 112 + (byte1 << 28) >> 30 == 0
                && !Utf8Checks.isNotTrailingByte(byte3) && !Utf8Checks.isNotTrailingByte(byte4)) {
          // Builds the code point from three lead bits and three six-bit continuation payloads.
          int codePoint = (byte2 & 0x3f) << 12 | (byte1 & 7) << 18 | (byte3 & 0x3f) << 6 | byte4 & 0x3f;
          // 55232 is 0xD7C0, that is 0xD800 − (0x10000 >> 10), so the subtraction of 0x10000 is
          // folded in; 56320 is 0xDC00. U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00 =
          // 0xDE00.
          resultArr[resultPos] = (char) ((codePoint >>> 10) + 55232);
          resultArr[resultPos + 1] = (char) ((codePoint & 0x3ff) + 56320);
          resultPos += 2;
          continue;
        }
        ProtocolErrors.fail("Protocol message had invalid UTF-8.");
        return null;
      }
      ProtocolErrors.fail("Protocol message had invalid UTF-8.");
      return null;
    }
    // resultPos can be below size, because multi-byte sequences produce fewer chars than bytes.
    return new String(resultArr, 0, resultPos);
  }

}
