/*
 * Carries an auth request across a Parcel: seven strings, an optional Intent, a callback, a flag
 * and a Bundle. The full constructor receives the callback as a raw IBinder and unwraps it back
 * into an AuthCallback. writeToParcel wraps that callback in a UserHandle again so it travels as a
 * binder. The two shorter constructors wrap their callback first and fill in defaults. CREATOR is
 * the Parcelable.Creator the platform uses to read the object back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AuthRequestParcel extends AbstractParcelable {
    public static final Parcelable.Creator<AuthRequestParcel> CREATOR = new ValuesParcelCreator();
    public final String accountName;
    public final String scope;
    public final boolean enabled;
    public final String clientId;
    public final Bundle extras;
    public final String redirectUri;
    public final AuthCallback callback;
    public final Intent intent;
    public final String nonce;
    public final String state;
    public final String token;

    public AuthRequestParcel(String accountName, String scope, String clientId, String redirectUri, String state, String nonce, String token, Intent intent, IBinder callback, boolean enabled, Bundle extras) {
        this.accountName = accountName;
        this.scope = scope;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.state = state;
        this.nonce = nonce;
        this.token = token;
        this.intent = intent;
        // The binder is viewed as an object-wrapper interface and unwrapped, so the field holds
        // the AuthCallback itself; the cast throws if the wrapped object is some other type.
        this.callback = (AuthCallback)UserHandle.unwrap(IObjectWrapper.Stub.asInterface(callback));
        this.enabled = enabled;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each value goes under its own field number, from 2 to 12; the returned position is
        // handed to endParcelField so the header can be closed once every field is written.
        int beginObjectHeader = ParcelFieldWriter.beginParcelField(parcel, 20293);
        ParcelFieldWriter.writeStringField(parcel, 2, this.accountName);
        ParcelFieldWriter.writeStringField(parcel, 3, this.scope);
        ParcelFieldWriter.writeStringField(parcel, 4, this.clientId);
        ParcelFieldWriter.writeStringField(parcel, 5, this.redirectUri);
        ParcelFieldWriter.writeStringField(parcel, 6, this.state);
        ParcelFieldWriter.writeStringField(parcel, 7, this.nonce);
        ParcelFieldWriter.writeStringField(parcel, 8, this.token);
        ParcelFieldWriter.writeParcelableField(parcel, 9, this.intent, flags);
        ParcelFieldWriter.writeBinderField(parcel, 10, new UserHandle(this.callback));
        // The boolean has no single writer here: field 11's header is written first, then the
        // value as an int, 1 for true and 0 for false.
        ParcelFieldWriter.writeTwoShorts(parcel, 11, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelFieldWriter.writeBundleField(parcel, 12, this.extras);
        ParcelFieldWriter.endParcelField(parcel, beginObjectHeader);
    }

    public AuthRequestParcel(String accountName, String scope, String clientId, String redirectUri, String state, String nonce, String token, AuthCallback callback) {
        // No Intent, enabled false and an empty Bundle; the callback is wrapped here only so the
        // full constructor can unwrap it again.
        this(accountName, scope, clientId, redirectUri, state, nonce, token, null, new UserHandle(callback), false, new Bundle());
    }

    public AuthRequestParcel(Intent intent, AuthCallback callback) {
        // Only the Intent and the callback are set; every string field stays null.
        this(null, null, null, null, null, null, null, intent, new UserHandle(callback), false, new Bundle());
    }
}
