/*
 * Plain mutable holder for an audio sample rate and a channel count, both zero until set.
 */
package unnamed;

public final class AudioFormatInfo
{
    public int sampleRate = 0;
	
    public int channelCount = 0;
}
