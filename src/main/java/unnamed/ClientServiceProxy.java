/*
 * Client-side Binder proxy that turns each RemoteServiceInterface call into one transaction on the
 * wrapped binder, picked out by a fixed integer code. Every method obtains a parcel from the base
 * class, writes its arguments in a fixed order (strings directly, other objects through
 * ParcelHelper as either parcelables or binders) and then sends it. Methods without a return value
 * use transact. Methods that return something use transactForResult, read the reply, recycle it
 * and return what was read. The write order and the codes must match what the receiving side
 * reads, so reordering arguments or changing a code breaks the exchange in a way the compiler
 * cannot catch.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ClientServiceProxy extends BaseRemoteProxy implements RemoteServiceInterface {

    /**
     * Code 13 carries two strings, the message, three binders and the extras; registerListener
     * writes exactly the same layout under code 21, so only the code tells the remote side which
     * of the two was called.
     */
    @Override
    public final void addRecord(String str, String str2, Message message, IObjectWrapper iObjectWrapper, EventRequest eventRequest, ResponseListener responseListener, ParcelableExtras parcelableExtras) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, message);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        ParcelHelper.writeBinder(obtainParcel, eventRequest);
        ParcelHelper.writeBinder(obtainParcel, responseListener);
        ParcelHelper.writeParcelable(obtainParcel, parcelableExtras);
        transact(obtainParcel, 13);
    }

    /**
     * Code 22; it starts with the same four values as the other request methods, then the callback
     * and response binders and a final parcelable.
     */
    @Override
    public final void startSession(String str, String str2, Message message, IObjectWrapper iObjectWrapper, CallbackStub callbackStub, ResponseListener responseListener, StatusListener statusListener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, message);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        ParcelHelper.writeBinder(obtainParcel, callbackStub);
        ParcelHelper.writeBinder(obtainParcel, responseListener);
        ParcelHelper.writeParcelable(obtainParcel, statusListener);
        transact(obtainParcel, 22);
    }

    /**
     * Code 14 uses the six-value layout shared with updateState, removeItem and notifyChange,
     * which differ only in the request binder and the code.
     */
    @Override
    public final void submitRequest(String str, String str2, Message message, IObjectWrapper iObjectWrapper, ViewRequest viewRequest, ResponseListener responseListener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, message);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        ParcelHelper.writeBinder(obtainParcel, viewRequest);
        ParcelHelper.writeBinder(obtainParcel, responseListener);
        transact(obtainParcel, 14);
    }

    /**
     * Code 24; any nonzero int in the reply counts as true, and the reply is recycled before
     * returning, so nothing read from it may be kept by reference.
     */
    @Override
    public final boolean isReady(IObjectWrapper iObjectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        Parcel transactForResult = transactForResult(obtainParcel, 24);
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    @Override
    public final void updateState(String str, String str2, Message message, IObjectWrapper iObjectWrapper, SessionRequest sessionRequest, ResponseListener responseListener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, message);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        ParcelHelper.writeBinder(obtainParcel, sessionRequest);
        ParcelHelper.writeBinder(obtainParcel, responseListener);
        transact(obtainParcel, 23);
    }

    /**
     * Code 15; sends the handle as a binder and reads the boolean the same way as isReady.
     */
    @Override
    public final boolean hasPending(UserHandle userHandle) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBinder(obtainParcel, userHandle);
        Parcel transactForResult = transactForResult(obtainParcel, 15);
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    /**
     * Same shape as hasPending but with code 17, so swapping the two codes would swap their
     * answers.
     */
    @Override
    public final boolean isEnabled(UserHandle userHandle) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBinder(obtainParcel, userHandle);
        Parcel transactForResult = transactForResult(obtainParcel, 17);
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    /**
     * Code 16; its layout matches notifyChange (code 20) exactly, so a wrong code would reach the
     * other operation with arguments that still fit.
     */
    @Override
    public final void removeItem(String str, String str2, Message message, IObjectWrapper iObjectWrapper, ItemRequest itemRequest, ResponseListener responseListener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, message);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        ParcelHelper.writeBinder(obtainParcel, itemRequest);
        ParcelHelper.writeBinder(obtainParcel, responseListener);
        transact(obtainParcel, 16);
    }

    /**
     * Sends a request with no arguments under code 2 and reads a ParcelableResult from the reply
     * through its CREATOR; fetchStatus does the same with code 3.
     */
    @Override
    public final ParcelableResult fetchResult() {
        Parcel transactForResult = transactForResult(obtainParcel(), 2);
        ParcelableResult parcelableResult = (ParcelableResult) ParcelHelper.readParcelable(transactForResult, ParcelableResult.CREATOR);
        transactForResult.recycle();
        return parcelableResult;
    }

    /**
     * Code 1; unlike the request methods it writes the binder wrapper before the string, followed
     * by two bundles, the extras and the callback binder.
     */
    @Override
    public final void initialize(IObjectWrapper iObjectWrapper, String str, Bundle bundle, Bundle bundle2, ParcelableExtras parcelableExtras, ResultCallback resultCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        obtainParcel.writeString(str);
        ParcelHelper.writeParcelable(obtainParcel, bundle);
        ParcelHelper.writeParcelable(obtainParcel, bundle2);
        ParcelHelper.writeParcelable(obtainParcel, parcelableExtras);
        ParcelHelper.writeBinder(obtainParcel, resultCallback);
        transact(obtainParcel, 1);
    }

    /**
     * Code 5; the reply holds a strong binder, which InterfaceStub.asInterface turns into a
     * ServiceInterface for the caller.
     */
    @Override
    public final ServiceInterface getService() {
        Parcel transactForResult = transactForResult(obtainParcel(), 5);
        ServiceInterface asInterface = InterfaceStub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final ParcelableResult fetchStatus() {
        Parcel transactForResult = transactForResult(obtainParcel(), 3);
        ParcelableResult parcelableResult = (ParcelableResult) ParcelHelper.readParcelable(transactForResult, ParcelableResult.CREATOR);
        transactForResult.recycle();
        return parcelableResult;
    }

    /**
     * Code 18; the user handle takes the slot where the other request methods put the object
     * wrapper, followed by the observer and response binders.
     */
    @Override
    public final void queueEvent(String str, String str2, Message message, UserHandle userHandle, ContentObserver contentObserver, ResponseListener responseListener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, message);
        ParcelHelper.writeBinder(obtainParcel, userHandle);
        ParcelHelper.writeBinder(obtainParcel, contentObserver);
        ParcelHelper.writeBinder(obtainParcel, responseListener);
        transact(obtainParcel, 18);
    }

    /**
     * Code 19; the smallest request, carrying just one string.
     */
    @Override
    public final void cancel(String str) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        transact(obtainParcel, 19);
    }

    @Override
    public final void notifyChange(String str, String str2, Message message, IObjectWrapper iObjectWrapper, ItemRequest itemRequest, ResponseListener responseListener) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, message);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        ParcelHelper.writeBinder(obtainParcel, itemRequest);
        ParcelHelper.writeBinder(obtainParcel, responseListener);
        transact(obtainParcel, 20);
    }

    /**
     * Code 21; see addRecord for the shared layout.
     */
    @Override
    public final void registerListener(String str, String str2, Message message, IObjectWrapper iObjectWrapper, EventRequest eventRequest, ResponseListener responseListener, ParcelableExtras parcelableExtras) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelHelper.writeParcelable(obtainParcel, message);
        ParcelHelper.writeBinder(obtainParcel, iObjectWrapper);
        ParcelHelper.writeBinder(obtainParcel, eventRequest);
        ParcelHelper.writeBinder(obtainParcel, responseListener);
        ParcelHelper.writeParcelable(obtainParcel, parcelableExtras);
        transact(obtainParcel, 21);
    }

    /**
     * Hands the remote binder and the string to the base class, whose obtainParcel, transact and
     * transactForResult helpers every method here uses.
     */
    public ClientServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
