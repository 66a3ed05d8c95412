/*
 * Holds one constant Android Account, named "shared", of type "mobstore".
 */
package unnamed;

import android.accounts.Account;

public final class SyncAccount {

    public static final Account SYNC_ACCOUNT = new Account("shared", "mobstore");
}
