/*
 * Binder stub that accepts only transaction code 2 and returns false for any other code. It reads
 * a Status and a byte array and requires no data to remain. When status.q is at most 0 it parses
 * the bytes into ConfigProto2 before delivering, and otherwise it delivers a null config. A parse
 * failure becomes the callback task's exception.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusResponseStub extends ResponseBase {
	public StatusResponseStub(String descriptor) {
		super(descriptor);
	}
	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply) {
		if(code != 2) {
			return false;
		}
		else {
			Status status = (Status)ParcelUtil.readTyped(data, Status.CREATOR);
			byte[] buffer = data.createByteArray();
			ParcelUtil.enforceNoDataAvail(data);
			// The cast requires every concrete subclass to be a Holder.
			Callback holder = ((Holder)this).callback;
			if(status.q <= 0) {
				ConfigProto2 config;
				try {
					RegistryDefaults empty = RegistryDefaults.empty;
					int defaultValue = Defaults.value;
					config = ConfigProto2.parseFrom(buffer, RegistryDefaults.shared);
				}
				catch(DecodeIoException e) {
					holder.task.setException(e);
					return true;
				}

				BillingFeatures.deliver(status, config, holder);
			}
			else {
				BillingFeatures.deliver(status, null, holder);
			}

			return true;
		}
	}
}
