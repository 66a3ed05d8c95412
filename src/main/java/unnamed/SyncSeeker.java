/*
 * Seeks by scanning for a two-byte sync word and checking candidate frames. findSyncPosition
 * advances the input to the next frame SyncMatcher accepts and returns result's timestamp, or
 * header.defaultPosition near the end. getSeekPoints calls it twice and picks a seek point by
 * comparing both values with timeUs.
 */
package unnamed;

import java.nio.ByteOrder;

public final class SyncSeeker implements SeekMap {

    public final FrameHeader header;

    public final int syncWord;

    /**
     * Passed to SyncMatcher.matches; findSyncPosition returns its timestamp after a match.
     */
    public final TimestampHolder result;
    public SyncSeeker(FrameHeader frameHeader, int searchSyncWord) {
        super();
        this.header = frameHeader;
        this.syncWord = searchSyncWord;
        this.result = new TimestampHolder();
    }

    @Override
    public final SeekPoints getSeekPoints(ExtractorInput input, long timeUs) {
        SeekPoints seekPoints;
        long previousPosition = input.getPosition();
        long firstSynchronizationPosition = findSyncPosition(input);
        long firstSynchronizationPositionPeekPosition = input.getPeekPosition();
        // Skips at least 6 bytes, or header.minSize if larger, so the second search starts past
        // the first frame's start.
        input.skipFully(Math.max(6, this.header.minSize));
        long secondSynchronizationPosition = findSyncPosition(input);
        long secondSynchronizationPositionPeekPosition = input.getPeekPosition();
        // timeUs between the two values: seek to the first frame's start. At or past the second:
        // use the second value and its start. Before the first: use the first value with the
        // position held before searching.
        if (firstSynchronizationPosition <= timeUs && secondSynchronizationPosition > timeUs) {
            seekPoints = new SeekPoints(0, -9223372036854775807L, firstSynchronizationPositionPeekPosition);
        } else if (secondSynchronizationPosition <= timeUs) {
            seekPoints = new SeekPoints(-2, secondSynchronizationPosition, secondSynchronizationPositionPeekPosition);
        } else {
            seekPoints = new SeekPoints(-1, firstSynchronizationPosition, previousPosition);
        }
        return seekPoints;
    }

    @Override
    public final void release() {
    }

    public final long findSyncPosition(ExtractorInput input) {
        while (true) {
            long peekPosition = input.getPeekPosition();
            long endPosition = input.getLength() + -6;
            if (peekPosition >= endPosition) {
                break;
            }
            long startPeekPosition = input.getPeekPosition();
            ParsableByteBuffer byteBuffer = new ParsableByteBuffer(17);
            byte[] headerBytes = byteBuffer.data;
            int offset = 0;
            input.peekFully(headerBytes, 0, 2);
            char syncWord = byteBuffer.readChar(0, ByteOrder.BIG_ENDIAN);
            int searchSyncWord = this.syncWord;
            // A two-byte match peeks up to 15 more bytes into the 17-byte buffer, then rewinds so
            // the read position is back at the candidate's first byte before SyncMatcher.matches
            // checks it.
            if (syncWord == searchSyncWord) {
                byte[] frameBytes = byteBuffer.data;
                while (true) {
                    if (offset >= 15) {
                        break;
                    }
                    // peek may return fewer bytes than asked, so it loops until 15 bytes are peeked
                    // or input ends (-1).
                    int bytesPeeked = input.peek(frameBytes, offset + 2, 15 - offset);
                    if (bytesPeeked == -1) {
                        break;
                    }
                    offset += bytesPeeked;
                }
                // The limit is the bytes actually peeked: 2 sync bytes plus offset, at most 17.
                byteBuffer.setLimit(offset + 2);
                input.resetPeekPosition();
                input.skipFully((int) (startPeekPosition - input.getPosition()));
                if (SyncMatcher.matches(byteBuffer, this.header, searchSyncWord, this.result)) {
                    break;
                }
            } else {
                input.resetPeekPosition();
                input.skipFully((int) (startPeekPosition - input.getPosition()));
            }
            // No accepted frame here: step one byte and scan again.
            input.skipFully(1);
        }
        // Near the end, the rest of the input is skipped and header.defaultPosition is returned
        // instead of a timestamp.
        if (input.getPeekPosition() >= input.getLength() + -6) {
            input.skipFully((int) (input.getLength() - input.getPeekPosition()));
            return this.header.defaultPosition;
        }
        return this.result.timestamp;
    }
}
