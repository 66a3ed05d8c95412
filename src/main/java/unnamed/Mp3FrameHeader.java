/*
 * Decodes a 32-bit MPEG audio frame header into version, layer name, bitrate, sample rate, channel
 * count, frame size in bytes and samples per frame, using values from Mp3Tables. parseHeader
 * writes the fields only after every check passes. A false result, for a missing sync pattern or a
 * reserved or unusable field, leaves the values from the previous header in place.
 */
package unnamed;

public final class Mp3FrameHeader {
    public int mpegVersion;
    public String versionName;
    public int bitrate;
    public int sampleRate;
    public int channelCount;
    public int frameSize;
    public int samplesPerFrame;

    public final boolean parseHeader(int frameHeader) {
        // The mask has the top 11 bits set, so all frame sync bits must be 1.
        if ((frameHeader & -2097152) == -2097152) {
            int version = frameHeader >>> 19 & 3;
            // Version 1 is reserved; 0, 2 and 3 are MPEG 2.5, MPEG 2 and MPEG 1, matching the rate
            // divisions below.
            if (version != 1) {
                int layer = frameHeader >>> 17 & 3;
                // Layer codes run backwards: 3 is Layer I, 2 Layer II, 1 Layer III and 0 reserved.
                if (layer != 0) {
                    int bitrateIndex = frameHeader >>> 12 & 15;
                    // Rejecting 0 and 15 keeps bitrateIndex - 1 within 0 to 13.
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int samplingRateIndex = frameHeader >>> 10 & 3;
                        if (samplingRateIndex != 3) {
                            boolean paddingBit = (frameHeader >>> 9 & 1) == 1;
                            mpegVersion = version;
                            versionName = Mp3Tables.layerNames[3 - layer];
                            sampleRate = Mp3Tables.sampleRates[samplingRateIndex];
                            if (version == 2) {
                                sampleRate /= 2;
                            } else if (version == 0) {
                                sampleRate /= 4;
                            }

                            samplesPerFrame = 384;
                            if (layer == 1) {
                                samplesPerFrame = version == 3 ? 1152 : 576;
                            } else if (layer == 2) {
                                samplesPerFrame = 1152;
                            }

                            int paddingSize;
                            int mult;
                            if (layer == 3) {
                                mult = 12;
                                if (version == 3) {
                                    bitrate = Mp3Tables.mpeg1Layer1Bitrates[bitrateIndex - 1];
                                } else {
                                    bitrate = Mp3Tables.mpeg2Layer1Bitrates[bitrateIndex - 1];
                                }

                                paddingSize = paddingBit ? 1 : 0;
                                frameSize = (bitrate * mult / sampleRate + paddingSize) * 4;
                            } else {
                                mult = 144;
                                if (version == 3) {
                                    if (layer == 2) {
                                        bitrate = Mp3Tables.mpeg1Layer2Bitrates[bitrateIndex - 1];
                                    } else {
                                        bitrate = Mp3Tables.mpeg1Layer3Bitrates[bitrateIndex - 1];
                                    }
                                } else {
                                    // MPEG 2 and 2.5 Layer III frames carry half the samples, so
                                    // the multiplier halves to 72.
                                    mult = layer == 1 ? 72 : 144;
                                    bitrate = Mp3Tables.mpeg2Layer23Bitrates[bitrateIndex - 1];
                                }

                                paddingSize = paddingBit ? 1 : 0;
                                // Division truncates: bitrate 128000 and sampleRate 44100 give
                                // 128000 * 144 / 44100 = 417, or 418 with padding.
                                frameSize = bitrate * mult / sampleRate + paddingSize;
                            }

                            // Channel mode 3 counts as one channel and every other mode as two.
                            channelCount = (frameHeader >> 6 & 3) == 3 ? 1 : 2;
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
}
