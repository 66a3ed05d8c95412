/*
 * Turns playback lifecycle callbacks into timing records on a shared TimingAccumulator, reading
 * times from a TimeSource and doing every update under the accumulator's lock. onStart sets
 * startedAt. While startedAt is -1, the stall, buffer and release handlers record nothing, though
 * onRelease still marks the callback released. Each stall appends a TimingEntry and a buffer end
 * closes the newest open one. Pause and play only mark state on the callback, and the other
 * callbacks do nothing.
 */
package unnamed;

public final class RequestTimingListener implements LifecycleListener, RequestInfo, PlaybackListener, BufferListener, StallListener, ImageTarget {
    public final TimingAccumulator accumulator;
    public final TimeSource clock;

    public RequestTimingListener(TimeSource clock, TimingAccumulator accumulator) {
        this.clock = clock;
        this.accumulator = accumulator;
    }

    @Override
    public final void onBufferEnd() {
        TimingAccumulator bandwidthMeter;
        bandwidthMeter = this.accumulator;
        synchronized (bandwidthMeter.lock) {
            // Only the newest entry is closed, and only while its endedAt is still -1, so a
            // repeated buffer end keeps the first end time and sends no second notification.
            if (bandwidthMeter.startedAt != -1L) {
                if (!bandwidthMeter.entries.isEmpty()) {
                    TimingEntry last = (TimingEntry) bandwidthMeter.entries.getLast();
                    if (last.endedAt == -1L) {
                        last.endedAt = last.accumulator.clock.now();
                        bandwidthMeter.callback.notifyUpdated(bandwidthMeter);
                    }
                }
            }
        }

    }

    @Override
    public final void onBufferStart() {
        TimingAccumulator bandwidthMeter;
        bandwidthMeter = this.accumulator;
        synchronized (bandwidthMeter.lock) {
            if (bandwidthMeter.startedAt != -1L) {
                // Overwritten by each buffer start and sends no update notification.
                bandwidthMeter.bufferStartedAt = bandwidthMeter.clock.now();
            }
        }

    }

    @Override
    public final void onEnded() {
    }

    @Override
    public final void onError(Request request) {
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onLoop(boolean var1) {
    }

    @Override
    public final void onMetadata(MetadataTag tag, String var2, String var3) {
    }

    @Override
    public final void onMuteChanged(boolean var1) {
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onPauseEvent(PlaybackEvent event) {
        TimingAccumulator bandwidthMeter = this.accumulator;
        synchronized (bandwidthMeter.lock) {
            // Marks state even before onStart, since no startedAt check is made here.
            bandwidthMeter.callback.markPaused();
        }

    }

    @Override
    public final void onPlayEvent(PlaybackEvent event) {
        TimingAccumulator bandwidthMeter = this.accumulator;
        synchronized (bandwidthMeter.lock) {
            bandwidthMeter.callback.markPlaying();
        }

    }

    @Override
    public final void onRelease() {
        TimingAccumulator bandwidthMeter = this.accumulator;
        synchronized (bandwidthMeter.lock) {
            if (bandwidthMeter.startedAt != -1L) {
                // releasedAt is set only once, so later releases keep the first time; markReleased
                // below runs on every call, started or not.
                if (bandwidthMeter.releasedAt == -1L) {
                    bandwidthMeter.releasedAt = bandwidthMeter.clock.now();
                    bandwidthMeter.callback.notifyUpdated(bandwidthMeter);

                }
            }
            bandwidthMeter.callback.markReleased();
        }

    }

    @Override
    public final void onResume(PlaybackEvent event) {
    }

    @Override
    public final void onSeek() {
    }

    @Override
    public final void onStall() {
        TimingAccumulator bandwidthMeter;
        bandwidthMeter = this.accumulator;
        synchronized (bandwidthMeter.lock) {
            if (bandwidthMeter.startedAt != -1L) {
                // Each stall adds one open entry stamped with the current time and bumps
                // stallCount, so two stalls give two entries and a count of 2.
                TimingEntry entry = new TimingEntry(bandwidthMeter);
                entry.startedAt = entry.accumulator.clock.now();
                bandwidthMeter.entries.add(entry);
                ++bandwidthMeter.stallCount;
                TimingCallback callback = bandwidthMeter.callback;
                callback.markStalled();
                callback.notifyUpdated(bandwidthMeter);
            }
        }

    }

    @Override
    public final void onSkip() {
    }

    @Override
    public final void onStart(AdRequestPair source) {
        TimingAccumulator bandwidthMeter;
        TimeSource clock = this.clock;
        bandwidthMeter = this.accumulator;
        // The time is read before taking the lock; a clock value of -1 puts the accumulator back
        // into the not-started state without a notification.
        long now = clock.now();
        synchronized (bandwidthMeter.lock) {
            bandwidthMeter.startedAt = now;
            if (now != -1L) {
                bandwidthMeter.callback.notifyUpdated(bandwidthMeter);
            }
        }

    }
}
