/*
 * Binder IInterface with two string getters: a label and a description.
 */
package unnamed;

import android.os.IInterface;

public interface StringInfoService extends IInterface {
   String getLabel();

   String getDescription();
}
