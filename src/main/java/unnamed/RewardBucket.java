/*
 * Parcelable reward made of a type string and an amount. It is built from the first object of a
 * JSON array, compared and hashed on both fields, and written as one field block into a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.json.JSONArray;

public final class RewardBucket extends BaseParcelable
{
	public static final Parcelable.Creator<RewardBucket> CREATOR = new RewardBucketCreator();
	
	public final String type;
	
	public final int amount;
	
	public RewardBucket(String type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}
	
	public static RewardBucket fromJson(JSONArray jsonArray)
	{
		try
		{
			// A null or empty array gives null; only element 0 is read and any further elements
			// are ignored.
			if (jsonArray != null && jsonArray.length() != 0)
			{
				// Missing keys fall back to the optString and optInt defaults instead of throwing.
				return new RewardBucket(jsonArray.getJSONObject(0).optString("rb_type"), jsonArray.getJSONObject(0).optInt("rb_amount"));
			}
			
			return null;
		}
		catch (Throwable thrown)
		{
			// A JSONException, for example when element 0 is not an object, is rethrown unchanged
			// though it is checked.
			throw rethrowUnchecked(thrown);
		}
	}
	
	@Override
	public final boolean equals(Object otherObj)
	{
		boolean equal;
		if (otherObj instanceof RewardBucket)
		{
			RewardBucket other = (RewardBucket) otherObj;
			if (ObjectsUtil.equal(this.type, other.type) && ObjectsUtil.equal(this.amount, other.amount))
			{
				equal = true;
			}
			else
			{
				equal = false;
			}
		}
		else
		{
			equal = false;
		}
		
		return equal;
	}
	
	@Override
	public final int hashCode()
	{
		// Hash uses the same two fields as equals, so equal buckets hash alike.
		Integer boxedAmount = this.amount;
		return Arrays.hashCode(new Object[] {this.type, boxedAmount});
	}
	
	@Override
	public final void writeToParcel(Parcel destParcel, int flags)
	{
		// The returned start position goes back to endParcelField to close the block.
		int start = ParcelFieldWriter.beginParcelField(destParcel, 20293);
		ParcelFieldWriter.writeStringField(destParcel, 2, this.type);
		// Header for field 3 is written before the amount goes out raw with writeInt; this pairing
		// and order must match the reading side.
		ParcelFieldWriter.writeTwoShorts(destParcel, 3, 4);
		destParcel.writeInt(this.amount);
		ParcelFieldWriter.endParcelField(destParcel, start);
	}
	
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
