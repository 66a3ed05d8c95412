/*
 * Each AdManagerBase method declared here is either a no-op or returns a fixed default such as
 * null, false, 0 or an empty Bundle. setListener is the only one that keeps state, and
 * onLoadFailed is the only one that acts, logging a warning, posting a TaskRunner5 built with 15
 * and this loader to the main-thread handler, and returning false.
 */
package unnamed;

import android.os.Bundle;

/** Ad manager stub used when Google Play services is missing or out of date; calls do nothing. */
public final class StubAdLoader extends AdManagerBase {

  /** Any listener that was set with {@link #setListener}. */
  public Callback2 listener;

  /** Does nothing. Has no effect. */
  @Override
  public final void setMuted(boolean muted) {}

  /**
   * The delay is dropped; nothing is scheduled.
   */
  @Override
  public final void setDelay(long delay) {}

  /**
   * Stores the listener.
   *
   * @param setListener listener to keep
   */
  @Override
  public final void setListener(Callback2 setListener) {
    listener = setListener;
  }

  @Override
  public final void setRewardedListener(RewardedListenerProxy rewardedVideoAdListener) {}

  @Override
  public final void setVideoListener(VideoListenerProxy videoListener) {}

  @Override
  public final void initialize() {}

  @Override
  public final Bundle getResponseExtras() {
    // A new empty Bundle on each call, so callers never get null here and anything they put in it
    // is not kept.
    return new Bundle();
  }

  /**
   * Logs that Google Play services is missing or out of date, posts a task to the main thread and
   * reports failure.
   */
  @Override
  public final boolean onLoadFailed(Message message) {
    AdLog.log(
        "This app is using a lightweight version of the Google Mobile Ads SDK that requires the"
            + " latest Google Play services to be installed, but Google Play services is either"
            + " missing or out of date.");
    // Posting only queues the task, so false goes back to the caller regardless of when the task
    // runs on the main thread.
    MainThread.handler.post(new TaskRunner5(15, this));
    return false;
  }

  /** Always false. */
  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void show() {}

  @Override
  public final void pause() {}

  @Override
  public final void resume() {}

  @Override
  public final ObjectWrapper getAdSize() {
    // Callers must cope with a null size here, as with the other null-returning getters below.
    return null;
  }

  @Override
  public final void recycle() {}

  /**
   * The callback is never invoked, so a caller waiting on it gets no answer.
   */
  @Override
  public final void loadAdWithCallback(Message message, CallbackInterface callback) {}

  @Override
  public final String getAdUnitId() {
    return null;
  }

  @Override
  public final void stop() {}

  @Override
  public final void destroy() {}

  @Override
  public final void setAdSize(ObjectWrapper adSize){}

  @Override
  public final boolean isLoading() {
    // Never loading, which matches isReady always being false.
    return false;
  }

  @Override
  public final void release() {}

  @Override
  public final void setImmersive(boolean isImmersive) {}

  @Override
  public final void setUserId(String userId) {}

  @Override
  public final void setAdListener(AdListenerProxy adListener) {}

  @Override
  public final void setAdMetadataListener(MetadataListenerProxy adMetadataListener) {}

  @Override
  public final void reset() {}

  @Override
  public final void setValidationCallback(ValidationCallbackProxy scionServerCallback) {}

  @Override
  public final void setShowListener(ShowListenerProxy showListener) {}

  @Override
  public final String getAdId() {
    return null;
  }

  @Override
  public final PublisherInfo getPublisherInfo() {
    return null;
  }

  @Override
  public final void setOnUserEarnedReward(BooleanTriple onUserEarnedAdReward) {}

  @Override
  public final BooleanTriple getAdInfo() {
    return null;
  }

  @Override
  public final void setAdInfo(AdInfoProxy adInfo) {}

  @Override
  public final Callback2 getVideoController() {
    // Returns null rather than the listener stored by setListener, even though both are Callback2.
    return null;
  }

  @Override
  public final VideoListenerProxy getAdLoadInfo() {
    return null;
  }

  @Override
  public final boolean hasPendingAd() {
    return false;
  }

  @Override
  public final ServiceInterface getPreloadState() {
    return null;
  }

  @Override
  public final long getLoadTime() {
    // 0 because no load ever takes place.
    return 0;
  }

  @Override
  public final void close() {}

  @Override
  public final void setAdContentCallback(ContentCallbackProxy adContentCallback) {}

  @Override
  public final String getAdapterClassName() {
    return null;
  }

  @Override
  public final void setFullScreenCallback(FullScreenCallbackProxy fullScreenContentCallback) {}

  @Override
  public final void setRewardListener(RewardCallbackProxy rewardedAdLoadCallback) {}
}
