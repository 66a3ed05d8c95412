/*
 * Binder interface of twelve lifecycle calls. Ten take an ObjectWrapperHandle, with
 * requestConnection also taking a RewardBucket and setVisibility an int, while notifyImpression
 * and notifyDestroyed take nothing.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallbacks extends IInterface {
    void requestConnection(ObjectWrapperHandle wrapper, RewardBucket bucket);

    void setVisibility(ObjectWrapperHandle wrapper, int i);

    void notifyOpened(ObjectWrapperHandle wrapper);

    void notifyLoaded(ObjectWrapperHandle wrapper);

    void notifyFailed(ObjectWrapperHandle wrapper);

    void notifyImpression();

    void notifyLeftApp(ObjectWrapperHandle wrapper);

    void notifyClosed(ObjectWrapperHandle wrapper);

    void notifyClicked(ObjectWrapperHandle wrapper);

    void notifyDestroyed();

    void notifyRewarded(ObjectWrapperHandle wrapper);

    void notifyStarted(ObjectWrapperHandle wrapper);
}
