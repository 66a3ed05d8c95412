/*
 * Carries three video flags across a Parcel. writeToParcel wraps them in a block opened and closed
 * through ParcelFieldWriter, and writes each flag as a header pair of its field id and 4, followed
 * by the int 1 for true or 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoOptionsParcel extends AbstractParcelable {
	public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new TripleBooleanParcelCreator();

	public final boolean muteRequested;

	public final boolean customControls;

	public final boolean startMuted;

	public VideoOptionsParcel(VideoConfig options) {
		// Copies the three flags from a VideoConfig.
		this(options.muteRequested, options.customControls, options.startMuted);
	}

	public VideoOptionsParcel(boolean muteRequested, boolean customControls, boolean startMuted) {
		this.muteRequested = muteRequested;
		this.customControls = customControls;
		this.startMuted = startMuted;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int startPosition = ParcelFieldWriter.beginParcelField(dest, 20293);

		// muteRequested is field 2, customControls field 3 and startMuted field 4.
		ParcelFieldWriter.writeTwoShorts(dest, 2, 4);
		dest.writeInt(muteRequested ? 1 : 0);

		ParcelFieldWriter.writeTwoShorts(dest, 3, 4);
		dest.writeInt(customControls ? 1 : 0);

		ParcelFieldWriter.writeTwoShorts(dest, 4, 4);
		dest.writeInt(startMuted ? 1 : 0);

		ParcelFieldWriter.endParcelField(dest, startPosition);
	}
}
