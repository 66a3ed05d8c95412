/*
 * Detects and reads ADTS audio. sniff skips any leading ID3 tags, then slides through up to 8192
 * bytes looking for four consecutive frame headers. init registers the reader's tracks on the
 * output. read hands each chunk of up to 2048 bytes to adtsReader. seek resets that reader and
 * records the start time for the next sample.
 */
package unnamed;

import java.util.List;

public final class AdtsExtractor implements Extractor {

    public final AdtsPayloadReader adtsReader = new AdtsPayloadReader(null, 0, "audio/mp4a-latm", true);
    /**
     * Cleared by seek so that the next read copies startTimeUs into the reader once.
     */
    public boolean seenFirstSample;

    public final ParsableByteBuffer readBuffer = new ParsableByteBuffer(2048);

    /**
     * Offset just past the leading ID3 tags, recorded by the first sniff that reaches the frame
     * scan; it stays -1 until then.
     */
    public long firstFramePosition = -1;

    public final ParsableByteBuffer headerBuffer = new ParsableByteBuffer(10);

    public final BitReader scratchBits;

    public ExtractorOutput output;
    public boolean outputFormatSent;
    public long startTimeUs;

    public AdtsExtractor() {
        ParsableByteBuffer header = this.headerBuffer;
        byte[] data = header.data;
        this.scratchBits = new BitReader(data.length, data);
    }

    @Override
    public final List getDetails() {
        ItemSequence sequence = Collections2.EMPTY_SEQUENCE;
        return ArrayItems.EMPTY;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        int i = 0;
        while (true) {
            ParsableByteBuffer header = this.headerBuffer;
            byte[] data = header.data;
            PeekableInput input = (PeekableInput) extractorInput;
            input.peekFully(data, 0, 10, false);
            header.setPosition(0);
            // 0x494433 spells "ID3"
            if (header.readUnsignedInt24() != 4801587) {
                input.peekPosition = 0;
                input.advancePeekPosition(i, false);
                if (this.firstFramePosition == -1) {
                    this.firstFramePosition = i;
                }
                int frames = 0;
                int frameBytes = 0;
                int position = i;
                do {
                    input.peekFully(header.data, 0, 2, false);
                    header.setPosition(0);
                    // 12-bit sync word with the layer bits set to zero
                    if ((65526 & header.readUnsignedShort()) == 65520) {
                        frames++;
                        // Tested at each new sync word, when frameBytes holds only the earlier
                        // frames: sizes 100, 50 and 60 make the fourth sync word succeed with 210
                        // > 188.
                        if (frames >= 4 && frameBytes > 188) {
                            return true;
                        }
                        input.peekFully(header.data, 0, 4, false);
                        BitReader bitReader = new BitReader(header.data.length, header.data);
                        bitReader.skipBits(14);
                        // Skipping 14 bits of the 4 bytes after the 2 sync bytes reaches the
                        // 13-bit frame length, which starts at header bit 30.
                        int frameSize = bitReader.readBits(13);
                        if (frameSize > 6) {
                            // The 6 header bytes already peeked are subtracted, so a 200-byte
                            // frame skips 194 more to reach the next header.
                            input.advancePeekPosition(frameSize - 6, false);
                            frameBytes += frameSize;
                            continue;
                        }
                        // A length of 6 or less can't hold its own header, so slide one byte and
                        // retry.
                        position++;
                        input.peekPosition = 0;
                        input.advancePeekPosition(position, false);
                    } else {
                        position++;
                        input.peekPosition = 0;
                        input.advancePeekPosition(position, false);
                    }
                    // Every miss lands here and resets both counts, so only consecutive frames
                    // count toward the four.
                    frames = 0;
                    frameBytes = 0;
                } while (position - i < 8192);
                return false;
            }
            header.skipBytes(3);
            // The synch-safe size excludes the 10-byte header, so i adds both. The peek is already
            // 10 bytes in and moves only tagSize, and the loop then checks for another tag.
            int tagSize = header.readSynchSafeInt();
            i += tagSize + 10;
            input.advancePeekPosition(tagSize, false);
        }
    }

    @Override
    public final void seek(long j, long j2) {
        this.seenFirstSample = false;
        this.adtsReader.reset();
        this.startTimeUs = j2;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws InputException, ParserException {
        // init must have set output before read is called.
        this.output.getClass();
        ParsableByteBuffer buffer = this.readBuffer;
        int bytesRead = extractorInput.read(buffer.data, 0, 2048);
        if (!this.outputFormatSent) {
            // Sent once and before the end-of-input check, so even an empty stream gets an
            // unseekable map.
            this.output.seekMap(new UnseekableMap(-9223372036854775807L, 0L));
            this.outputFormatSent = true;
        }
        if (bytesRead == -1) {
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);
        if (!this.seenFirstSample) {
            this.adtsReader.timeUs = this.startTimeUs;
            this.seenFirstSample = true;
        }
        this.adtsReader.consume(buffer);
        return 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
        TrackIdSequence trackIds = new TrackIdSequence(Integer.MIN_VALUE, 0, 1);
        this.adtsReader.createTracks(extractorOutput, trackIds);
        extractorOutput.endTracks();
    }

    @Override
    public final void release() {
    }
}
