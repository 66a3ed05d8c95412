/*
 * Turns incoming transaction codes 1, 2 and 3 into calls on the subclass, which must be a
 * RemoteServiceHandler. Each argument is read and checked as fully consumed before the call is
 * made. Any other code returns false and writes nothing to the reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class RemoteServiceStub2 extends RemoteStubBase implements RemoteInterface2 {
	@Override
	public final boolean dispatchTransact(int code, Parcel data, Parcel reply) {
		if (code != 1) {
			if (code != 2) {
				if (code != 3) {
					return false;
				}

				ParcelableValue value = (ParcelableValue) ParcelWriter.readTyped(data, ParcelableValue.CREATOR);
				ParcelWriter.checkFullyRead(data);
				// Casting this object assumes every concrete subclass is a RemoteServiceHandler.
				// Any other subclass fails here with a ClassCastException.
				RemoteServiceHandler handler = (RemoteServiceHandler) this;
				// Locking the handler keeps this state change from running alongside its other
				// synchronized methods.
				synchronized (handler) {
					handler.notifyState(2, value.value);
				}
			} else {
				String message = data.readString();
				ParcelWriter.checkFullyRead(data);
				((RemoteServiceHandler) this).onFailed(message);
			}
		} else {
			String message = data.readString();
			ParcelWriter.checkFullyRead(data);
			((RemoteServiceHandler) this).onReceived(message);
		}

		// An empty success reply is written only for the three codes that were handled.
		reply.writeNoException();
		return true;
	}

	public RemoteServiceStub2(String descriptor) {
		super(descriptor);
	}
}
