/*
 * Callback receiving a single ParcelableValue result.
 */
package unnamed;

public interface ResultListener {
    void onResult(ParcelableValue parcelableValue);
}
