/*
 * Answers numbered Binder transactions for a NativeAdStub. onTransact switches on the code, reads
 * any argument from the request parcel, gets the value from the stub's session, binder or name
 * field, and writes it to the reply parcel. Codes 2 to 17 are handled, and any other code returns
 * false. Each handled case writes the no-exception header before its result, which is the order an
 * AIDL-style reader takes them back in. Every case casts this to NativeAdStub, so a handled code
 * on any other subclass ends in a ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public abstract class AbstractStubBase extends BinderBase implements StubCallbacks {
    public AbstractStubBase(String str) {
        super(str);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Codes 2-9, 11 and 15-17 take no argument and reply with one value. Codes 12-14 first
        // read a Bundle from the request. Code 10 replies with only the header.
        switch (i) {
            case 2:
                ResultBinder binder = ((NativeAdStub) this).binder;
                // The binder goes out wrapped in a UserHandle and is written with
                // ParcelHelper.writeParcelable, the same path used for the other object results.
                UserHandle wrappedBinder = new UserHandle<>(binder);
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, wrappedBinder);
                return true;
            case 3:
                String id = ((NativeAdStub) this).session.getId();
                parcel2.writeNoException();
                parcel2.writeString(id);
                return true;
            case 4:
                List items = ((NativeAdStub) this).session.getItems();
                parcel2.writeNoException();
                parcel2.writeList(items);
                return true;
            case 5:
                String token = ((NativeAdStub) this).session.getToken();
                parcel2.writeNoException();
                parcel2.writeString(token);
                return true;
            case 6:
                ProxyInfo proxyInfo;
                SessionInfo sessionInfo = ((NativeAdStub) this).session;
                // proxy is read as a plain field while holding the session's monitor, so the read
                // is ordered with other code that holds that lock. The parcel writes happen after
                // the lock is released.
                synchronized (sessionInfo) {
                    proxyInfo = sessionInfo.proxy;
                }
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, proxyInfo);
                return true;
            case 7:
                String account = ((NativeAdStub) this).session.getAccount();
                parcel2.writeNoException();
                parcel2.writeString(account);
                return true;
            case 8:
                String email = ((NativeAdStub) this).session.getEmail();
                parcel2.writeNoException();
                parcel2.writeString(email);
                return true;
            case 9:
                Bundle extras = ((NativeAdStub) this).session.getExtras();
                parcel2.writeNoException();
                ParcelHelper.writeBundle(parcel2, extras);
                return true;
            case 10:
                ((NativeAdStub) this).binder.release();
                parcel2.writeNoException();
                return true;
            case 11:
                ServiceInterface serviceInterface = ((NativeAdStub) this).session.getService();
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, serviceInterface);
                return true;
            case 12: {
                Bundle valueBundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                // The leftover-data check comes after the Bundle is read and before apply, so the
                // binder is called only once that check has returned.
                ParcelHelper.enforceNoDataAvail(parcel);
                ((NativeAdStub) this).binder.apply(valueBundle);
                parcel2.writeNoException();
                return true;
            }
            case 13: {
                Bundle valueBundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                boolean isActive = ((NativeAdStub) this).binder.check(valueBundle);
                parcel2.writeNoException();
                // The parcel carries the boolean as an int, so the caller reads 1 for true and 0
                // for false.
                parcel2.writeInt(isActive ? 1 : 0);
                return true;
            }
            case 14: {
                Bundle valueBundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                ((NativeAdStub) this).binder.store(valueBundle);
                parcel2.writeNoException();
                return true;
            }
            case 15:
                ConfigData configData = ((NativeAdStub) this).session.getConfigData();
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, configData);
                return true;
            case 16:
                IObjectWrapper wrapper = ((NativeAdStub) this).session.getWrapper();
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, wrapper);
                return true;
            case 17:
                String name = ((NativeAdStub) this).name;
                parcel2.writeNoException();
                parcel2.writeString(name);
                return true;
            // Unknown codes write nothing to the reply, and the false result tells the caller the
            // code was not handled.
            default:
                return false;
        }
    }
}
