/*
 * Ad event listener that reacts only to the ad opening, by closing the controller's target when
 * the owner asks for it. Every other callback is a no-op.
 */
package unnamed;

public final class DeferredCloseListener implements AdEventListener {
    public final EventSource owner;
    public final CloseController closer;

    public DeferredCloseListener(EventSource owner, CloseController closer) {
        this.owner = owner;
        this.closer = closer;
    }

    @Override
    public final void onAdOpened() {
        // The flag is read on each open, so changing closeOnOpen later affects subsequent opens.
        if (this.owner.closeOnOpen) {
            CloseController closer = this.closer;
            // Closing under closer.lock serializes this call with any other code that locks the
            // same object around the target.
            synchronized (closer.lock) {
                closer.target.close();
            }
        }
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onRewarded(RewardItem rewardItem, final String first, String second) {
    }

    @Override
    public final void onAdClicked() {
    }
}
