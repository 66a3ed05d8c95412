/*
 * Reads an AC-3 audio stream and hands it to one audio reader. The sniff method c first skips any
 * ID3 tags. It then looks for four AC-3 frames in a row, each starting with the sync word. The
 * read method f copies input into a fixed buffer and passes each chunk to the reader. The time is
 * reset to zero on the first read and again after each seek. g declares a single audio track with
 * a seek map that cannot seek.
 */
package unnamed;

import java.util.List;

public final class Ac3StreamExtractor implements q72 {
	public final AudioElementalReader audioReader = new AudioElementalReader(null, 0, "audio/ac3");
	public final ParsableByteBuffer buffer;
	public boolean initialized;

	public Ac3StreamExtractor() {
		// The buffer capacity matches the per-call read size in f, so one read never overflows it.
		ParsableByteBuffer sampleBuffer = new ParsableByteBuffer(2786);
		this.buffer = sampleBuffer;
	}

	@Override
	public final List b() {
		FrozenList emptyList = FrozenLists.EMPTY;
		return ArrayFrozenList.EMPTY;
	}

	@Override
	public final boolean c(r72 input) {
		ParsableByteBuffer scratch = new ParsableByteBuffer(10);
		int startPosition = 0;

		while (true) {
			byte[] data = scratch.data;
			PeekableInput peekable = (PeekableInput) input;
			peekable.peekFully(data, 0, 10, false);
			scratch.setPosition(0);
			// 4801587 is the "ID3" tag header; any such tags are skipped first
			if (scratch.readUnsignedInt24() != 4801587) {
				peekable.peekPosition = 0;
				// Restarts peeking from the stream start, then skips the bytes taken up by the ID3
				// tags.
				peekable.advancePeek(startPosition, false);
				int validFrames = 0;
				int position = startPosition;

				while (true) {
					peekable.peekFully(scratch.data, 0, 6, false);
					scratch.setPosition(0);
					// 2935 is the AC-3 sync word
					if (scratch.readUnsignedShort() != 2935) {
						peekable.peekPosition = 0;
						++position;
						// On a mismatch the scan moves forward one byte and drops the frame count.
						// It gives up once it has moved 8192 bytes past the tags.
						if (position - startPosition < 8192) {
							peekable.advancePeek(position, false);
							validFrames = 0;
							continue;
						}
					} else {
						++validFrames;
						if (validFrames >= 4) {
							return true;
						}

						byte[] header = scratch.data;
						int frameSize;
						if (header.length < 6) {
							frameSize = -1;
						} else if ((header[5] & 248) >> 3 > 10) {
							int words = ((header[2] & 7) << 8 | header[3] & 255) + 1;
							frameSize = words + words;
						} else {
							byte code = header[4];
							frameSize = Ac3FrameSizes.frameSize((code & 192) >> 6, code & 63);
						}

						if (frameSize != -1) {
							// The six header bytes have already been peeked, so only the rest of
							// the frame is skipped.
							frameSize -= 6;
							peekable.advancePeek(frameSize, false);
							continue;
						}
					}

					return false;
				}
			}

			scratch.skipBytes(3);
			int tagSize = scratch.readSyncSafeInt();
			// The ID3 header adds 10 bytes on top of the sync-safe size it carries.
			startPosition += tagSize + 10;
			peekable.advancePeek(tagSize, false);
		}
	}

	@Override
	public final void d(long position, long timeUs) {
		this.initialized = false;
		this.audioReader.seek();
	}

	@Override
	public final void e() {
	}

	@Override
	public final int f(r72 input, h92 seekPosition) throws MediaParseException {
		ParsableByteBuffer sampleBuffer = this.buffer;
		// A result of -1 means the input has ended and is passed straight back to the caller.
		int bytesRead = input.c(sampleBuffer.data, 0, 2786);
		if (bytesRead == -1) {
			return -1;
		}

		sampleBuffer.setPosition(0);
		sampleBuffer.setLimit(bytesRead);
		if (!this.initialized) {
			// Makes the first chunk after start or after a seek count from time zero.
			this.audioReader.timeUs = 0L;
			this.initialized = true;
		}

		this.audioReader.consume(sampleBuffer);
		return 0;
	}

	@Override
	public final void g(t72 output) {
		TrackIds trackIds = new TrackIds(Integer.MIN_VALUE, 0, 1);
		this.audioReader.createTracks(output, trackIds);
		output.F();
		output.H(new UnseekableMap(-9223372036854775807L, 0L));
	}
}
