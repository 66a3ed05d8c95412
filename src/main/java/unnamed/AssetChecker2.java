/*
 * Groups small static helpers with a JSON adapter. read parses an object into a ThreadRecord from
 * its name, importance and frames keys, and get supplies a fresh value object chosen by variant.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.media.AudioDescriptor;
import android.os.Parcel;
import android.util.JsonReader;

import java.io.IOException;
import java.util.List;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class AssetChecker2 implements JsonAdapters.JsonAdapterFactory, JsonSupport.SupplierContract {
	public final int variant;

	public AssetChecker2(int variant) {
		this.variant = variant;
	}

	/**
	 * With value 10, origin 2, scale 4 and offset 1, this gives 8 / 4 + 1 = 3.
	 */
	public static float scaleAndOffset(float value, float origin, float scale, float offset) {
		return (value - origin) / scale + offset;
	}

	public static float centeredX(com.badlogic.gdx.scenes.scene2d.Actor label, float size, float end) {
		return end - (label.getWidth() / size);
	}

	public static int sumSizes(int a, int b, int c, int d) {
		return IntHelper.sizeOf(a) + b + c + d;
	}

	public static IObjectWrapper readBinderReply(Parcel data, Parcel reply) {
		IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
		ParcelWriter.checkEnd(reply);
		return wrapper;
	}

	public static TopicsManager asTopicsManager(Object instance) {
		return (TopicsManager) instance;
	}

	public static AudioDescriptor asAudioDescriptor(Object instance) {
		return (AudioDescriptor) instance;
	}

	/**
	 * Appends to the caller's builder, so reusing one builder keeps earlier text in the key that
	 * is looked up.
	 */
	public static boolean isLoaded(StringBuilder builder, String str, AssetManager assets) {
		builder.append(str);
		return assets.contains(builder.toString());
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		reader.beginObject();
		String name = null;
		List list = null;
		int v = 0;
		// Bit 0 records that importance was seen, since v staying 0 can't tell a missing key from
		// a zero.
		byte values = 0;

		while (reader.hasNext()) {
			String key = reader.nextName();

			switch (key) {
				case "frames":
					list = JsonSupport.readList(reader, new FrameReader());
					if (list == null) {
						ParameterChecks.fail("Null frames");
						return null;
					}
					break;
				case "name":
					name = reader.nextString();
					if (name == null) {
						ParameterChecks.fail("Null name");
						return null;
					}
					break;
				case "importance":
					v = reader.nextInt();
					values |= 1;
					break;
				default:
					// Unknown keys are skipped, so extra properties don't fail the parse.
					reader.skipValue();
					break;
			}
		}

		reader.endObject();

		if (values == (byte) 1 && name != null && list != null) {
			return new ThreadRecord(name, v, list);
		}

		// Lists each missing key in the order name, importance, frames; with only importance
		// present, the message ends in " name frames".
		StringBuilder builder = new StringBuilder();

		if (name == null) {
			builder.append(" name");
		}
		if ((values & 1) == 0) {
			builder.append(" importance");
		}
		if (list == null) {
			builder.append(" frames");
		}

		Failures.illegalState(MessageFormatter.concat("Missing required properties:", builder));
		return null;
	}

	@Override
	public Object get() {
		// Variant 1 gives a SimpleValue; any other variant gives a ValueTypes.Holder.
		switch (variant) {
			case 1:
				return new SimpleValue();
			default:
				return new ValueTypes.Holder();
		}
	}
}
