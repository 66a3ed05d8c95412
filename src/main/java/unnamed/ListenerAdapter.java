/*
 * Forwards playback and reward callbacks to one EventDispatcher2. Pause maps to notifyPaused, stop
 * and error both map to notifyStopped, and the reward-related calls map to notifyReward.
 */
package unnamed;

public class ListenerAdapter extends CompositeListener {
    public final EventDispatcher2 listener;

    public ListenerAdapter(QaContext qaContext, SessionListenerSet sessionListenerSet, PrimaryAction primaryAction, DefaultEventSet defaultEventSet, PendingState pendingState, AdRefreshScheduler adRefreshScheduler, WcState wcState, SetBackedState setBackedState, CcState ccState, EventDispatcher2 eventDispatcher2, UcState ucState) {
        // The superclass takes the shared collaborators in a different order from this
        // constructor's parameters, so arguments must be matched by type, not by position.
        super(qaContext, sessionListenerSet, primaryAction, defaultEventSet, pendingState, wcState, ccState, setBackedState, ucState, adRefreshScheduler);
        this.listener = eventDispatcher2;
    }

    @Override
    public final void onPause() {
        this.listener.notifyPaused();
    }

    @Override
    public final void onStopped() {
        this.listener.notifyStopped();
    }

    @Override
    public final void onCaptionReceived(RewardBucket rewardBucket) {
        this.listener.notifyReward(rewardBucket);
    }

    @Override
    public final void onError() {
        this.listener.notifyStopped();
    }

    @Override
    public final void onTrackChanged(RewardItem item) {
        // The RewardItem is flattened into a new bucket with its type and amount, so the
        // dispatcher always receives a RewardBucket.
        RewardBucket rewardBucket = new RewardBucket(item.getType(), item.getAmount());
        this.listener.notifyReward(rewardBucket);
    }

    @Override
    public final void onEnded() {
        // Ending passes a null bucket, so notifyReward must accept null.
        this.listener.notifyReward(null);
    }
}
