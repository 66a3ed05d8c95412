/*
 * Binder interface that exposes an SDK version and an adapter creator.
 */
package unnamed;

import android.os.IInterface;

public interface AdSdkInterface extends IInterface {
   LiteSdkVersion getLiteSdkVersion();

   AdapterCreator getAdapterCreator();
}
