/*
 * Six methods are final: the window and period counts and the four window-index navigation
 * methods. Subclasses can therefore override only getWindow, getPeriod, getIndexOfPeriod and
 * getUidOfPeriod, and such overrides still see the wrapped timeline's counts and ordering.
 */
package unnamed;

/**
 * A {@link Timeline} that passes every call on to the wrapped timeline.
 */
public class ForwardingTimeline extends Timeline {

    /**
     * Stored without a null check, so a null timeline fails with a NullPointerException on the
     * first forwarded call.
     */
    public final Timeline timeline;

    /**
     * @param timeline The wrapped {@link Timeline}.
     */
    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionMs) {
        // Overridable hook: the default returns whatever the wrapped timeline fills in and
        // returns.
        return timeline.getWindow(windowIndex, window, defaultPositionMs);
    }

    @Override
    public final int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // The repeat and shuffle arguments pass through unchanged, so navigation follows the
        // wrapped timeline's rules.
        return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex) {
        return timeline.getPreviousWindowIndex(windowIndex);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        return timeline.getLastWindowIndex(shuffleModeEnabled);
    }
}
