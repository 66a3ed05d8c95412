/*
 * Implements the ChaCha20 core permutation and an HChaCha20-style derivation over arrays of 32-bit
 * words. hChaCha20 fills a 16-word state, mixes it through chachaRounds and quarterRound, and
 * returns eight words. toIntArray turns little-endian bytes into such words.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public final class ChaCha20
{
	public static final int[] SIGMA = toIntArray(new byte[] {});

	public static void chachaRounds(int[] x)
	{
		// Each pass is a double round of four column quarter rounds and then four diagonal ones,
		// so ten passes give twenty rounds.
		for (int i = 0; i < 10; i++)
		{
			quarterRound(x, 0, 4, 8, 12);
			quarterRound(x, 1, 5, 9, 13);
			quarterRound(x, 2, 6, 10, 14);
			quarterRound(x, 3, 7, 11, 15);
			quarterRound(x, 0, 5, 10, 15);
			quarterRound(x, 1, 6, 11, 12);
			quarterRound(x, 2, 7, 8, 13);
			quarterRound(x, 3, 4, 9, 14);
		}
	}

	public static void quarterRound(int[] pArr, int a, int b, int c, int d)
	{
		// Additions wrap on overflow, which gives the arithmetic modulo 2 to the 32 that ChaCha
		// uses.
		pArr[a] += pArr[b];
		pArr[d] = ChaCha20.rotl(pArr[d] ^ pArr[a], 16);
		pArr[c] += pArr[d];
		pArr[b] = ChaCha20.rotl(pArr[b] ^ pArr[c], 12);
		pArr[a] += pArr[b];
		pArr[d] = ChaCha20.rotl(pArr[d] ^ pArr[a], 8);
		pArr[c] += pArr[d];
		pArr[b] = ChaCha20.rotl(pArr[b] ^ pArr[c], 7);
	}

	// Rotates the value left by the given distance.
	private static int rotl(int value, int distance)
	{
		// Java masks shift distances to five bits, so the negative distance acts as 32 minus it;
		// for example, distance 12 gives an unsigned right shift of 20.
		return value << distance | value >>> -distance;
	}

	public static int[] toIntArray(byte[] bytes)
	{
		// The length must be a multiple of four: 10 bytes gives 10 & 3 = 2 and is rejected.
		if ((bytes.length & 3) != 0)
		{
			RolloutParameterAdapter.throwIllegalArgument("invalid input length");
			return null;
		}
		IntBuffer buffer = ByteBuffer.wrap(bytes)
				.order(ByteOrder.LITTLE_ENDIAN)
				.asIntBuffer();
		int[] result = new int[buffer.remaining()];
		buffer.get(result);
		return result;
	}

	public static int[] hChaCha20(int[] src, int[] key)
	{
		int[] state = new int[16];
		int SIGMA_LENGTH = SIGMA.length;
		System.arraycopy(SIGMA, 0, state, 0, SIGMA_LENGTH);
		System.arraycopy(src, 0, state, SIGMA_LENGTH, 8);
		state[12] = key[0];
		state[13] = key[1];
		state[14] = key[2];
		state[15] = key[3];

		chachaRounds(state);
		// The output is words 0 to 3 and then words 12 to 15 of the mixed state, with no
		// feed-forward addition of the input.
		state[4] = state[12];
		state[5] = state[13];
		state[6] = state[14];
		state[7] = state[15];

		return Arrays.copyOf(state, 8);
	}
}
