/*
 * Binder client proxy that writes call arguments into a Parcel from the base class and sends them
 * as transactions 2 and 3.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleEventProxy extends BaseRemoteProxy implements BundleEventCallback
{
	public BundleEventProxy(IBinder binder, String descriptor)
	{
		super(binder, descriptor);
	}
	
	@Override
	public final void sendEvent(String first, String second, Bundle extras)
	{
		Parcel data = this.obtainData();
		// Write order, two strings then the bundle, must match the order the receiving side reads
		// them.
		data.writeString(first);
		data.writeString(second);
		ParcelHelper.writeParcelable(data, extras);
		this.transact(data, 3);
	}
	
	@Override
	public final void sendMessage(String payload)
	{
		Parcel data = this.obtainData();
		data.writeString(payload);
		// Transaction code 2 carries a single string, while sendEvent uses code 3.
		this.transact(data, 2);
	}
}
