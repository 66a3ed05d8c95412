/*
 * Binder interface callback that delivers either a ResourceData result or an integer error code.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback4 extends IInterface {
    void onResult(ResourceData resourceData);
    void onFailure(int errorCode);
}
