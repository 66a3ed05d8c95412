/*
 * Derives per-track values from a StreamHeader and maps a playback time to the stored seek points
 * around it. The constructor packs two int values from the channel count and track type, computes
 * durationUs, and sizes two parallel 512-slot tables. seekPoints() divides a time by the duration
 * of one step to get a table index, then calls getSeekPoint() to turn table slots into time and
 * position pairs. When seekable is 0 it returns a single point at lastPosition instead.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekTableBuilder {
    public final TrackOutput index;
    public final StreamHeader seekPoints;

    public final int codecFlags;
    public final int frameFlags;
    public final long durationUs;

    public long[] timestamps;
    public int[] offsets;
    public int timeStep;

    public int byteCount;
    public int frameCount;
    public int sampleCount;
    public int bitrate;
    public int seekable;

    public long lastPosition;

    public SeekTableBuilder(int numChannels, StreamHeader table, TrackOutput index) {
        int sampleRate = table.length;

        seekPoints = table;

        int type = table.trackType();
        boolean isValid = type == 1 || type == 2;
        // Only track types 1 and 2 are accepted; any other value fails the argument check.
        Checks.checkArgument(isValid);

        int channelFlag = type == 2 ? 0x63640000 : 0x62770000;
        int digitBase = 0x00000030;
        int tens = 8;

        // Each decimal digit becomes its ASCII character, with the tens digit in the low byte and
        // the units digit in the next. For 5 channels this gives 0x30 | 0x35 << 8 = 0x3530. Only
        // counts from 0 to 99 give two digits.
        int unitsDigit = numChannels % 10 + digitBase;
        int tensDigit = numChannels / 10 + digitBase;

        int channelEncoding = tensDigit | (unitsDigit << tens);
        codecFlags = channelFlag | channelEncoding;

        long nanosPerSecond = 1000000L;
        long raw = nanosPerSecond * table.scale;
        long totalDuration = table.rate;
        RoundingMode mode = RoundingMode.DOWN;

        long durationNs = ClassTagHolder.scaleLargeValue(sampleRate, raw, totalDuration, mode);
        durationUs = durationNs;

        this.index = index;

        if (type == 2) {
            channelEncoding |= 0x62640000;
            frameFlags = channelEncoding;
        } else {
            frameFlags = -1;
        }

        lastPosition = -1L;

        timestamps = new long[512];
        offsets = new int[512];

        timeStep = sampleRate;
    }

    public final SeekRange seekPoints(long timePosition) {
        int presence = seekable;

        if (presence != 0) {
            long durationUs = timeStep;
            long totalDuration = this.durationUs;
            // The time per step is durationUs / timeStep, truncated. For example, 10,000,000 /
            // 1,000 = 10,000, so time 25,000 maps to index 2. If durationUs is below timeStep, the
            // divisor is 0 and this throws ArithmeticException.
            long indexBase = timePosition / (totalDuration / durationUs);
            int index = (int) indexBase;

            int slot = ClassTagHolder.binarySearchFloor(offsets, index, true, true);
            int candidate = offsets[slot];

            if (candidate == index) {
                SeekPosition current = getSeekPoint(slot);
                return new SeekRange(current, current);
            } else {
                SeekPosition current = getSeekPoint(slot);

                int nextIndex = slot + 1;
                int storedCount = timestamps.length;

                // When the next slot falls outside the timestamps array, both ends of the range
                // are the same point.
                if (nextIndex >= storedCount) {
                    return new SeekRange(current, current);
                } else {
                    SeekPosition next = getSeekPoint(nextIndex);
                    SeekRange window = new SeekRange(current, next);
                    return window;
                }
            }
        } else {
            // Without seek data the range is one point at time 0 and position lastPosition, which
            // starts at -1.
            SeekPosition fallback = new SeekPosition(0L, lastPosition);
            return new SeekRange(fallback, fallback);
        }
    }

    public final SeekPosition getSeekPoint(int idx) {
        int offsetIndex = idx;
        long offset = offsets[offsetIndex];
        long per = timeStep;
        long totalDuration = durationUs;
        // Divides before multiplying, so the step duration is truncated first. A step of 10,000
        // with offset 3 gives time 30,000.
        long durationPerStep = totalDuration / per * offset;
        long start = timestamps[offsetIndex];
        return new SeekPosition(durationPerStep, start);
    }
}
