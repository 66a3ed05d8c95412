package unnamed;

import android.os.Bundle;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: StubAdLoader), not rebuilt: only the members that code names.
 * Only the abstract methods its subclass implements.
 */
public abstract class AdManagerBase {
    public abstract void setMuted(boolean muted);

    public abstract void setDelay(long delay);

    public abstract void setListener(Callback2 setListener);

    public abstract void setRewardedListener(RewardedListenerProxy rewardedVideoAdListener);

    public abstract void setVideoListener(VideoListenerProxy videoListener);

    public abstract void initialize();

    public abstract Bundle getResponseExtras();

    public abstract boolean onLoadFailed(Message message);

    public abstract boolean isReady();

    public abstract void show();

    public abstract void pause();

    public abstract void resume();

    public abstract ObjectWrapper getAdSize();

    public abstract void recycle();

    public abstract void loadAdWithCallback(Message message, CallbackInterface callback);

    public abstract String getAdUnitId();

    public abstract void stop();

    public abstract void destroy();

    public abstract void setAdSize(ObjectWrapper adSize);

    public abstract boolean isLoading();

    public abstract void release();

    public abstract void setImmersive(boolean isImmersive);

    public abstract void setUserId(String userId);

    public abstract void setAdListener(AdListenerProxy adListener);

    public abstract void setAdMetadataListener(MetadataListenerProxy adMetadataListener);

    public abstract void reset();

    public abstract void setValidationCallback(ValidationCallbackProxy scionServerCallback);

    public abstract void setShowListener(ShowListenerProxy showListener);

    public abstract String getAdId();

    public abstract PublisherInfo getPublisherInfo();

    public abstract void setOnUserEarnedReward(BooleanTriple onUserEarnedAdReward);

    public abstract BooleanTriple getAdInfo();

    public abstract void setAdInfo(AdInfoProxy adInfo);

    public abstract Callback2 getVideoController();

    public abstract VideoListenerProxy getAdLoadInfo();

    public abstract boolean hasPendingAd();

    public abstract ServiceInterface getPreloadState();

    public abstract long getLoadTime();

    public abstract void close();

    public abstract void setAdContentCallback(ContentCallbackProxy adContentCallback);

    public abstract String getAdapterClassName();

    public abstract void setFullScreenCallback(FullScreenCallbackProxy fullScreenContentCallback);

    public abstract void setRewardListener(RewardCallbackProxy rewardedAdLoadCallback);
}
