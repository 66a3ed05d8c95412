/*
 * Wraps a timeline and adjusts each period it returns: if the period's window is dynamic, the
 * period is re-set from the passed-in period's fields with true as last argument, otherwise it is
 * only flagged as a placeholder.
 */
package unnamed;

import j$.util.Objects;

public final class DelegatingTimeline extends WrappingTimeline {
    /**
     * Scratch object that getWindow fills on every getPeriod call.
     */
    public final WindowInfo window = new WindowInfo();

    public DelegatingTimeline(TimelineOwner owner, MediaTimeline timeline) {
        super(timeline);
        // The owner is only checked for null and is not kept.
        Objects.requireNonNull(owner);
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        MediaTimeline timeline = this.timeline;
        PeriodInfo result = timeline.getPeriod(periodIndex, period, setIds);
        if (timeline.getWindow(result.windowIndex, window, 0L).isDynamic()) {
            AdPlaybackInfo adState = AdPlaybackInfo.NONE;
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, true);
        } else {
            result.isPlaceholder = true;
        }
        return result;
    }
}
