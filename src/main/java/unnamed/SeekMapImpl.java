/*
 * Seek table for a stream of known length that reports seekable and not live. Duration comes from
 * total samples and sample rate. Seek points come from linearly interpolating a position between
 * the start and end positions.
 */
package unnamed;

import java.math.BigInteger;

public final class SeekMapImpl implements SeekTable {

    public final PageSeeker track;

    public SeekMapImpl(PageSeeker track) {
        this.track = track;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final long getDurationUs() {
        PageSeeker track = this.track;
        StreamHeaderReader timeline = track.reader;
        // For example, 441000 samples at 44100 Hz give 10,000,000 microseconds.
        return (track.totalSamples * 1000000L) / (timeline.sampleRate);
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        PageSeeker track = this.track;
        BigInteger targetSample = BigInteger.valueOf((track.reader.sampleRate * timeUs) / 1000000L);
        long firstSample = track.startPosition;
        long lastSample = track.endPosition;
        // BigInteger keeps the product of target sample and position span from overflowing long
        // before it is divided by the total samples.
        long position = firstSample + (targetSample.multiply(BigInteger.valueOf(lastSample - firstSample))
                .divide(BigInteger.valueOf(track.totalSamples)).longValue());
        String constant = TaskConstants.DEVICE_INFO;
        // The position backs off 30000, then is clamped to the range from start to end minus one;
        // one point fills both slots of the pair.
        long boundedPos = Math.max(firstSample, Math.min(position + -30000L, lastSample -1L));
        SeekPosition point = new SeekPosition(timeUs, boundedPos);
        return new SeekPointPair(point, point);
    }

}
