/*
 * Pairs a media source, wrapped for optionally lazy preparation, with its own lock object, a
 * pending list, a reference count and a released flag, and exposes the lock and the wrapped
 * source's timeline.
 */
package unnamed;

import java.util.ArrayList;

/** Holds a {@link MediaSource}. */
public final class MediaSourceHolder implements TimelineHolder {

  public final PreparableMediaSource mediaSource;
  public final Object lock;
  public final ArrayList pending;

  public int refCount;
  public boolean released;

  public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
    this.mediaSource = new PreparableMediaSource(mediaSource, useLazyPreparation);
    pending = new ArrayList<>();
    lock = new Object();
  }

  @Override
  public Object getLock() {
    return lock;
  }

  @Override
  public Timeline getTimeline() {
    // Reads the field on every call, so the result is whatever timeline the wrapped source
    // currently holds.
    return mediaSource.timeline;
  }
}
