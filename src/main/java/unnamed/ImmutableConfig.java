/*
 * An immutable value built from ImmutableConfigBuilder that holds video and audio settings. It
 * compares field by field, and hashes those fields together with constant placeholders.
 */
package unnamed;

import j$.util.Objects;

public final class ImmutableConfig {
	public final int width;
	public final int height;
	public final int depth;
	public final int bitrate;
	public final ConfigFormat format;
	public final int sampleRate;
	public final int channels;

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && ImmutableConfig.class == other.getClass()) {
			ImmutableConfig config = (ImmutableConfig) other;
			return this.width == config.width && this.height == config.height && this.depth == config.depth && this.bitrate == config.bitrate && this.sampleRate == config.sampleRate && this.channels == config.channels && this.format.equals(config.format);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		Integer width = this.width;
		Integer height = this.height;
		Integer depth = this.depth;
		// The four constant false entries take part in every hash the same way. So two configs
		// that are equal under equals always produce the same hash.
		Boolean unset = false;
		return Objects.hash(new Object[]{width, height, depth, unset, unset, this.bitrate, this.format, this.sampleRate, this.channels, unset, unset});
	}

	/**
	 * The builder's values are read once here, so changing the builder later has no effect on this
	 * object.
	 */
	public ImmutableConfig(ImmutableConfigBuilder builder) {
		this.width = builder.width;
		this.height = builder.height;
		this.depth = builder.depth;
		this.bitrate = builder.bitrate;
		this.format = builder.format;
		this.sampleRate = builder.sampleRate;
		this.channels = builder.channels;
	}
}
