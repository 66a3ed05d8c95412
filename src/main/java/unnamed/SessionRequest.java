/*
 * Binder-backed interface with one method taking a ParcelableValue status update.
 */
package unnamed;

import android.os.IInterface;

public interface SessionRequest extends IInterface {
    void onStatusChanged(ParcelableValue parcelableValue);
}
