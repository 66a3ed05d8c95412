/*
 * Binder-side reward item holding a type string and an amount. Transaction 1 replies with the type
 * and transaction 2 with the amount, each after writing no exception. Any other code returns false
 * and leaves the reply untouched.
 */
package unnamed;

import android.os.Parcel;

public final class RewardItemStub extends BinderBase implements RewardItem {
    public final int amount;

    public final String rewardType;
    public RewardItemStub(String str, int i) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.rewardType = str;
        this.amount = i;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            parcel2.writeNoException();
            parcel2.writeString(this.rewardType);
            return true;
        }
        if (i != 2) {
            return false;
        }
        parcel2.writeNoException();
        parcel2.writeInt(this.amount);
        return true;
    }

    @Override
    public final String getType() {
        return this.rewardType;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }
}
