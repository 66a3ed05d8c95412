/*
 * Block cipher for one 64-bit block split into two ints, using a key of exactly four ints. The
 * first half comes from the seed field, the second from the argument, and the result is written
 * big-endian into 8 bytes.
 */
package unnamed;

public final class XteaCipher
{
	public final int seed;
	public final int[] key;
	
	public XteaCipher(int seed, int[] key)
	{
		int keyLength = key.length;
		
		// Any key length other than 4, e.g. 3, throws IllegalArgumentException whose message
		// includes that length.
		if (keyLength != 4)
		{
			int capacity = DebugPrinter.capacityFor(keyLength, 44);
			StringBuilder sb = new StringBuilder(capacity);
			String head = StringResources.decode("");
			String tail = StringResources.decode("");
			sb.append(head);
			sb.append(keyLength);
			sb.append(tail);
			String result = sb.toString();
			throw new IllegalArgumentException(result);
		}
		else
		{
			this.seed = seed;
			this.key = key;
		}
	}
	
	/**
	 * output needs at least 8 bytes, or the writes throw ArrayIndexOutOfBoundsException.
	 */
	public final void transformBlock(int second, byte[] output)
	{
		int first = this.seed;
		int sum = 0;
		
		// 32 rounds: after 32 additions of the delta the sum equals -64255200
		while (sum != -64255200)
		{
			int[] keyArray = this.key;
			// Each round updates first from second with a key word chosen by the low two bits of
			// sum, advances sum, then updates second from first with a word chosen by bits 11 and
			// 12.
			first += (second << 4 ^ second >>> 5) + second ^ sum + keyArray[sum & 3];
			sum += 1340169305;
			second += keyArray[sum >>> 11 & 3] + sum ^ (first << 4 ^ first >>> 5) + first;
		}
		
		// first goes out before second, most significant byte first: first = 0x01020304 gives
		// bytes 1, 2, 3, 4; the shifts by 24 just sign-extend the low byte, as a plain cast does.
		output[0] = (byte) (first >> 24);
		output[1] = (byte) ((first >> 16 & 255) << 24 >> 24);
		output[2] = (byte) ((first >> 8 & 255) << 24 >> 24);
		output[3] = (byte) ((first & 255) << 24 >> 24);
		output[4] = (byte) (second >> 24);
		output[5] = (byte) ((second >> 16 & 255) << 24 >> 24);
		output[6] = (byte) ((second >> 8 & 255) << 24 >> 24);
		output[7] = (byte) ((second & 255) << 24 >> 24);
	}
}
