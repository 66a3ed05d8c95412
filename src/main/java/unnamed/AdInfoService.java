/*
 * Binder interface with one call that takes an iu0 and an ai3 and returns a kl3.
 */
package unnamed;

import android.os.IInterface;

public interface AdInfoService extends IInterface {
    kl3 requestAdInfo(iu0 wrapper, ai3 request);
}
