/*
 * Feeds PCM bytes from a WAV data chunk into a TrackOutput as whole-block samples with timestamps.
 * The constructor checks the block size against bits per sample and channels and builds the output
 * format. init publishes a seek map and that format. sampleData is then called repeatedly to pull
 * bytes and emit samples, and reset sets a new base time and clears the counters. pendingBytes
 * counts bytes already handed to the track but not yet covered by sample metadata, and
 * framesWritten drives each timestamp.
 */
package unnamed;

import java.math.RoundingMode;

public final class WavTrackWriter implements OutputWriter {
    public final TrackOutput trackOutput;
    public final WavFormat format;
    public final TrackFormat outputFormat;
    public final int maxInputSize;
    public final ExtractorOutput output;
    public long baseTimestamp;
    public int pendingBytes;
    public long framesWritten;

    public WavTrackWriter(ExtractorOutput extractorOutput, TrackOutput trackOutput, WavFormat format, String sampleMimeType, int pcmEncoding) throws ParserException {
        this.output = extractorOutput;
        this.trackOutput = trackOutput;
        this.format = format;
        int channelCount = format.channelCount;
        int frameRate = format.frameRate;
        int expectedBlockSize = (format.bitsPerSample * channelCount) / 8;
        int blockSize = format.blockSize;
        // A block is one frame across all channels: 16-bit stereo expects 16 × 2 / 8 = 4 bytes,
        // and any other declared blockSize throws a ParserException.
        if (blockSize != expectedBlockSize) {
            int length = String.valueOf(expectedBlockSize).length();
            int length1 = String.valueOf(blockSize).length();
            // Capacity is both numbers' digit counts plus 28 for the fixed text.
            StringBuilder sb = new StringBuilder(length + 28 + length1);
            sb.append("Expected block size: ");
            sb.append(expectedBlockSize);
            sb.append("; got: ");
            sb.append(blockSize);
            throw ParserException.create(null, sb.toString());
        }
        int bytesPerSecond = frameRate * blockSize;
        int bitrate = bytesPerSecond * 8;
        // Each sample holds about a tenth of a second but never less than one block: 44100 Hz with
        // 4-byte blocks gives 176400 bytes per second, a bitrate of 1411200 and a 17640-byte
        // limit.
        int max = Math.max(blockSize, bytesPerSecond / 10);
        this.maxInputSize = max;
        FormatBuilder builder = new FormatBuilder();
        builder.setContainerMimeType("audio/wav");
        builder.setSampleMimeType(sampleMimeType);
        builder.averageBitrate = bitrate;
        builder.peakBitrate = bitrate;
        builder.maxInputSize = max;
        builder.channelCount = channelCount;
        int extraSize = format.extraSize;
        // No extra data gives -1; otherwise extraSize is multiplied by 4.
        builder.extraBytes = extraSize == 0 ? -1 : extraSize << 2;
        builder.sampleRate = frameRate;
        builder.pcmEncoding = pcmEncoding;
        this.outputFormat = new TrackFormat(builder);
    }

    @Override
    public final void init(long dataEndPosition, int dataStartPosition) {
        WavSeekMap seekMap = new WavSeekMap(this.format, 1, dataStartPosition, dataEndPosition);
        this.output.seekMap(seekMap);
        this.trackOutput.format(this.outputFormat);
    }

    @Override
    public final boolean sampleData(ExtractorInput input, long bytesLeft) {
        while (bytesLeft > 0) {
            int pending = this.pendingBytes;
            int limit = this.maxInputSize;
            // Reading stops once a full sample's worth is buffered, even with bytes left, which
            // makes the call return false.
            if (pending >= limit) {
                break;
            }
            // The request never exceeds the room left below maxInputSize or bytesLeft, and it is
            // at most limit - pending, so the cast to int loses nothing.
            int min = (int) Math.min(limit - pending, bytesLeft);
            int read = this.trackOutput.sampleData(input, min, true);
            // A -1 result zeroes bytesLeft, which ends the loop and makes the method return true.
            if (read == -1) {
                bytesLeft = 0;
            } else {
                this.pendingBytes += read;
                bytesLeft -= (long) read;
            }
        }
        int pending = this.pendingBytes;
        WavFormat wavFormat = this.format;
        int blockSize = wavFormat.blockSize;
        // Only whole blocks are emitted and leftover bytes wait for the next call: 10 pending
        // bytes with 4-byte blocks emit 8 and keep 2.
        int frames = pending / blockSize;
        if (frames > 0) {
            // Timestamp is the base plus framesWritten × 1,000,000 / frameRate, rounded down:
            // 22050 frames at 44100 Hz is 500000 µs after the base.
            long timeUs = this.baseTimestamp + MathUtil.scaleDown(this.framesWritten, 1000000L, wavFormat.frameRate, RoundingMode.DOWN);
            int size = frames * blockSize;
            // The leftover bytes come after the emitted sample in the written data, so they are
            // passed as its offset and become the new pending count.
            int offset = this.pendingBytes - size;
            this.trackOutput.sampleMetadata(timeUs, 1, size, offset, null);
            this.framesWritten += (long) frames;
            this.pendingBytes = offset;
        }
        return bytesLeft <= 0;
    }

    @Override
    public final void reset(long timeUs) {
        // Timestamps restart from timeUs with a zero frame count, and any partial-block byte count
        // is dropped.
        this.baseTimestamp = timeUs;
        this.pendingBytes = 0;
        this.framesWritten = 0;
    }
}
