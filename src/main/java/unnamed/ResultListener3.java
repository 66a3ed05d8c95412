/*
 * A binder callback interface that receives a result together with a message string.
 */
package unnamed;

import android.os.IInterface;

public interface ResultListener3 extends IInterface {
    void onResult(ResultInfo result, String message);
}
