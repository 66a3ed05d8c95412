/*
 * Routes ad lifecycle callbacks to four collaborators. Reward and video-start events go to the
 * billing presenter, and close and completion events go to the analytics tracker. Load results go
 * to the load presenter and clicks go to the navigator. Callbacks for failed loads, opening,
 * initialization and metadata changes do nothing.
 */
package unnamed;

public final class PlayerEventListener extends AdEventListenerBase {
    public final LoadPresenter primaryPresenter;
    public final ScreenNavigator navigator;
    public final AnalyticsTracker analyticsTracker;
    public final BillingPresenter billingPresenter;

    public PlayerEventListener(PresenterHost presenter, LoadPresenter primaryPresenter, ScreenNavigator navigator, AnalyticsTracker analyticsTracker, BillingPresenter billingPresenter) {
        super();
        this.primaryPresenter = primaryPresenter;
        this.navigator = navigator;
        this.analyticsTracker = analyticsTracker;
        this.billingPresenter = billingPresenter;
    }

    @Override
    public final void onRewardCleared(WrappedObject w) {
        // Sends null where onRewarded sends the bucket, so the billing presenter is given no
        // bucket.
        billingPresenter.onEvent(null);
    }

    @Override
    public final void onRewarded(WrappedObject a, RewardBucket bucket) {
        // The bucket from the callback is passed on unchanged.
        billingPresenter.onEvent(bucket);
    }

    @Override
    public final void onFailedToLoad(WrappedObject a, int i) {

    }

    @Override
    public final void onOpened(WrappedObject a) {

    }

    @Override
    public final void onInitialized(WrappedObject a) {
    }

    @Override
    public final void onVideoStarted(WrappedObject a) {
        // A starting video resets the billing presenter's state.
        billingPresenter.onReset();
    }

    @Override
    public final void onClosed(WrappedObject w) {
        analyticsTracker.dispatch(BillingFeatures.CLOSED);
    }

    @Override
    public final void onMetadataChanged() {
    }

    @Override
    public final void onVideoCompleted() {
        // Completion dispatches the tracker's default event, unlike onClosed, which names CLOSED.
        analyticsTracker.dispatchDefault();
    }

    @Override
    public final void onLoaded(WrappedObject a) {
        primaryPresenter.notifyLoaded();
    }

    @Override
    public final void onClicked(WrappedObject a) {
        navigator.handleClick();
    }

    @Override
    public final void onLoadError(WrappedObject a) {
        // Load errors report the fixed code 4 through the same presenter that receives successful
        // loads.
        primaryPresenter.notifyError(4);
    }
}
