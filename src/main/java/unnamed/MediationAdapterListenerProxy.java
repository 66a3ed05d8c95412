/*
 * Forwards each listener callback across a Binder to a remote object identified by the descriptor
 * given to BaseRemoteProxy. Each forwarding method takes a fresh parcel from obtainParcel, writes
 * its arguments in a fixed order and calls transact with a numeric transaction code. By Binder
 * convention the code selects the remote method, so the codes and write orders here must match
 * what the remote side reads. Methods without arguments send an empty payload under their code
 * alone.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MediationAdapterListenerProxy extends BaseRemoteProxy implements ResponseListener {
    /**
     * The descriptor string names the remote interface this proxy speaks for; changing it breaks
     * the pairing with the remote stub.
     */
    public MediationAdapterListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override // unnamed.ResponseListener
    public final void onAdClosed() {
        transact(obtainParcel(), 4);
    }

    @Override // unnamed.ResponseListener
    public final void onAdComplete() {
        transact(obtainParcel(), 25);
    }

    /**
     * The int is written before the string, so the receiver must read them in that order under
     * code 22.
     */
    @Override // unnamed.ResponseListener
    public final void onAdFailed(int i, String str) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        parcel.writeString(str);
        transact(parcel, 22);
    }

    @Override // unnamed.ResponseListener
    public final void onAdImpression() {
        transact(obtainParcel(), 18);
    }

    @Override // unnamed.ResponseListener
    public final void onAdLeftApp() {
        transact(obtainParcel(), 15);
    }

    @Override // unnamed.ResponseListener
    public final void onAdLoaded() {
        transact(obtainParcel(), 1);
    }

    @Override // unnamed.ResponseListener
    public final void onAdMetadataChanged(ParcelableValue parcelableValue) {
        Parcel parcel = obtainParcel();
        // onAdMetadataChanged and onAdMetadataUpdated write the same payload, so only their codes,
        // 24 and 23, tell them apart.
        ParcelHelper.writeParcelable(parcel, parcelableValue);
        transact(parcel, 24);
    }

    @Override // unnamed.ResponseListener
    public final void onAdMetadataUpdated(ParcelableValue parcelableValue) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, parcelableValue);
        transact(parcel, 23);
    }

    @Override // unnamed.ResponseListener
    public final void onAdOpened() {
        transact(obtainParcel(), 13);
    }

    @Override // unnamed.ResponseListener
    public final void onAdShown(AdShownCallback adShownCallback, String str) {
        Parcel parcel = obtainParcel();
        // The callback goes in as a strong Binder interface ahead of the string, letting the
        // remote side call back through it.
        ParcelHelper.writeStrongInterface(parcel, adShownCallback);
        parcel.writeString(str);
        transact(parcel, 10);
    }

    @Override // unnamed.ResponseListener
    public final void onAdStarted() {
        transact(obtainParcel(), 2);
    }

    @Override // unnamed.ResponseListener
    public final void onCustomEvent(String str, String str2) {
        // Both strings travel in argument order under code 9; swapping the writes would swap them
        // on the receiving side.
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        transact(parcel, 9);
    }

    @Override // unnamed.ResponseListener
    public final void onErrorCode(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        transact(parcel, 3);
    }

    @Override // unnamed.ResponseListener
    public final void onLoadFailed(int i) {
        throw null;
    }

    @Override // unnamed.ResponseListener
    public final void onMediaFailed(String str) {
        throw null;
    }

    @Override // unnamed.ResponseListener
    public final void onRecordedEvent(RecordedEventCallback recordedEventCallback) {
        // Sends only the callback interface, under code 16.
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, recordedEventCallback);
        transact(parcel, 16);
    }

    @Override // unnamed.ResponseListener
    public final void onRewardEarned() {
        transact(obtainParcel(), 11);
    }

    @Override // unnamed.ResponseListener
    public final void onVideoCompleted() {
        transact(obtainParcel(), 20);
    }

    @Override // unnamed.ResponseListener
    public final void onVideoPaused() {
        transact(obtainParcel(), 5);
    }

    @Override // unnamed.ResponseListener
    public final void onVideoPlayed() {
        transact(obtainParcel(), 6);
    }

    @Override // unnamed.ResponseListener
    public final void onVideoStarted() {
        transact(obtainParcel(), 8);
    }

    @Override // unnamed.ResponseListener
    public final void onAppEvent(RewardBucket rewardBucket) {
        throw null;
    }
}
