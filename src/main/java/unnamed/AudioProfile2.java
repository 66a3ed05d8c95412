/*
 * Describes an audio encoding and how many channels it can carry, either as a plain maximum or as
 * a frozen set of channel masks whose widest mask sets that maximum. getMaxChannelCountForRate
 * returns the stored maximum when masks are present. Otherwise it probes the platform for direct
 * playback on API 29+, or falls back to a per-encoding lookup table. Equality and hashing cover
 * all three fields, and DEFAULT is chosen once at class load from the running API level.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import j$.util.Objects;

import java.util.Iterator;
import java.util.Set;

public final class AudioProfile2 {
    public final int encoding;
    public final int maxChannelCount;
    public final FrozenSet channelMasks;

    public AudioProfile2(int encoding, int maxChannelCount) {
        this.encoding = encoding;
        this.maxChannelCount = maxChannelCount;
        // The count-based constructor leaves channelMasks null, and that null later makes
        // getMaxChannelCountForRate ask the platform instead of returning maxChannelCount.
        this.channelMasks = null;
    }

    public AudioProfile2(int encoding, Set channelMasks) {
        this.encoding = encoding;
        this.channelMasks = FrozenSet.copyOf(channelMasks);

        int maxChannelCount = 0;
        Iterator iterator = this.channelMasks.valueIterator();
        while (iterator.hasNext()) {
            // Each mask's set bits are its channels, so masks with 2 and 6 bits set give a maximum
            // of 6; an empty set leaves the maximum at 0.
            maxChannelCount = Math.max(maxChannelCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxChannelCount;
    }

    public final int getMaxChannelCountForRate(int sampleRate, AudioAttrs audioAttributes) {
        // A mask set means the count was already derived in the constructor, so sampleRate and
        // audioAttributes play no part in this case.
        if (channelMasks != null) {
            return maxChannelCount;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // On API29+, we can query whether direct playback is supported for specific channel counts.
            for (int channelCount = 10; channelCount > 0; channelCount--) {
                // The loop counts down from 10, so the first supported count is the largest one;
                // counts that have no matching mask are skipped.
                int channelConfig = TaskConstants.channelMaskForCount(channelCount);
                if (channelConfig == AudioFormat.CHANNEL_INVALID) {
                    continue;
                }
                AudioFormat audioFormat =
                        new AudioFormat.Builder()
                                .setEncoding(encoding)
                                .setSampleRate(sampleRate)
                                .setChannelMask(channelConfig)
                                .build();
                if (AudioTrack.isDirectPlaybackSupported(audioFormat, audioAttributes.platformAttributes())) {
                    return channelCount;
                }
            }
            // 0 means no count from 1 to 10 was reported as supported for direct playback with
            // this encoding and rate.
            return 0;
        } else {
            // Look up the stored channel count for the encoding.
            Integer channelCount = (Integer) AudioChannelLimits.maxChannelsByEncoding.get(encoding);
            // Encodings absent from the table report 0 channels.
            return channelCount != null ? channelCount : 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile2)) {
            return false;
        }
        AudioProfile2 that = (AudioProfile2) obj;
        return encoding == that.encoding
                && maxChannelCount == that.maxChannelCount
                && Objects.equals(channelMasks, that.channelMasks);
    }

    @Override
    public int hashCode() {
        int channelMasksHash = 0;
        if (channelMasks != null) {
            channelMasksHash = channelMasks.hashCode();
        }
        // A null channelMasks contributes 0 here, which agrees with Objects.equals treating two
        // null sets as equal.
        return (encoding * 31 + maxChannelCount) * 31 + channelMasksHash;
    }

    @Override
    public String toString() {
        return "AudioProfile[format="
                + encoding
                + ", maxChannelCount="
                + maxChannelCount
                + ", channelMasks="
                + channelMasks
                + "]";
    }

    // On API 33+ the default profile lists the channel masks for 1 to 10 channels.
    public static final AudioProfile2 DEFAULT;

    static {
        AudioProfile2 profile;
        // The mask-based branch makes getMaxChannelCountForRate return the derived maximum
        // directly. The count-based branch leaves channelMasks null, so later calls probe the
        // platform or consult the table instead.
        if (Build.VERSION.SDK_INT >= 33) {
            FrozenSetBuilder builder = new FrozenSetBuilder();
            for (int channelCount = 1; channelCount <= 10; channelCount++) {
                builder.add(TaskConstants.channelMaskForCount(channelCount));
            }
            profile = new AudioProfile2(AudioFormat.ENCODING_PCM_16BIT, builder.build());
        } else {
            profile = new AudioProfile2(AudioFormat.ENCODING_PCM_16BIT, /* maxChannelCount= */ 10);
        }
        DEFAULT = profile;
    }
}
