/*
 * Wraps one child PlayableSource and exposes a MaskedTimeline that stands in for the child's
 * timeline until the child reports one, so periods can be requested early. createPeriod creates
 * the child period at once if a timeline is set; otherwise it parks the period as pendingPeriod
 * and prepares the child. onChildSourceInfoRefreshed then wraps the reported timeline, settles the
 * pending period's position and creates its child period. Period ids map between the placeholder
 * uid and the real period uid in both directions.
 */
package unnamed;

import android.util.Pair;

public final class PlaceholderMediaSource extends CompositeSource {

    public final PlayableSource mediaSource;
    public final boolean useLazyPreparation;
    /**
     * Scratch holders reused by onChildSourceInfoRefreshed and updatePeriodPosition; period holds
     * a WindowInfo and window holds a PeriodInfo.
     */
    public final WindowInfo period;
    public final PeriodInfo window;

    public MaskedTimeline timeline;
    public MaskedPeriod pendingPeriod;
    /**
     * sourcePrepared keeps the child from being prepared twice, and timelineSet marks a report
     * since the last reset. hasTimeline survives resetState, so later timelines keep the uids
     * already exposed.
     */
    public boolean sourcePrepared;
    public boolean timelineSet;
    public boolean hasTimeline;

    public PlaceholderMediaSource(final PlayableSource mediaSource, final boolean lazyPreparation) {
        this.mediaSource = mediaSource;
        final boolean lazy;
        // Lazy preparation defers preparing the child until the first createPeriod.
        if (lazyPreparation) {
            mediaSource.checkSingleWindow();
            lazy = true;
        } else {
            lazy = false;
        }
        useLazyPreparation = lazy;
        period = new WindowInfo();
        window = new PeriodInfo();
        mediaSource.maybeThrowSourceInfoRefreshError();
        // Until the child reports, a stub timeline for the media item is exposed under the
        // placeholder window and period uids.
        timeline = new MaskedTimeline(
                new StubTimeline(mediaSource.getMediaItem()), WindowInfo.SINGLE_WINDOW_UID, MaskedTimeline.PLACEHOLDER_UID);
    }

    @Override
    public final MediaEntry getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        mediaSource.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public final void setMediaItem(final MediaEntry item) {
        // Once a real timeline exists, the new item is laid over the current inner timeline and
        // the exposed uids are kept. An earlier UpdatedItemTimeline is unwrapped so that wrappers
        // never nest.
        if (hasTimeline) {
            final MaskedTimeline current = timeline;
            final MediaTimeline inner = current.inner;
            final UpdatedItemTimeline updated = inner instanceof UpdatedItemTimeline
                    ? new UpdatedItemTimeline(((UpdatedItemTimeline) inner).source, item)
                    : new UpdatedItemTimeline(inner, item);
            timeline = new MaskedTimeline(updated, current.windowUid, current.periodUid);
        } else {
            timeline = new MaskedTimeline(new StubTimeline(item), WindowInfo.SINGLE_WINDOW_UID, MaskedTimeline.PLACEHOLDER_UID);
        }
        mediaSource.setMediaItem(item);
    }

    @Override
    public final void releasePeriod(final PeriodHandle mediaPeriod) {
        final MaskedPeriod maskedPeriod = (MaskedPeriod) mediaPeriod;
        final PeriodHandle innerPeriod = maskedPeriod.period;
        if (innerPeriod != null) {
            final PlayableSource source = maskedPeriod.source;
            source.releasePeriod(innerPeriod);
        }
        // Releasing the parked period drops it, so a later refresh does not create its child
        // period.
        if (mediaPeriod == pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void prepareSourceInternal(final TransferObserver mediaTransferListener) {
        eventHandler = ClassTagHolder.createHandler();
        if (useLazyPreparation) {
            return;
        }
        sourcePrepared = true;
        prepareChildSource(null, mediaSource);
    }

    @Override
    public final void checkSingleWindow() {
        mediaSource.checkSingleWindow();
    }

    @Override
    public final void resetState() {
        timelineSet = false;
        sourcePrepared = false;
        super.resetState();
    }

    @Override
    public final void onChildSourceInfoRefreshed(final Object id, final ChildSource source, final MediaTimeline newTimeline) {
        final boolean timelineSet = this.timelineSet;
        ValueStamp periodId = null;
        // After the first refresh, each new timeline is simply rewrapped under the exposed uids,
        // and any pending period's override position is rechecked.
        if (timelineSet) {
            final MaskedTimeline current = this.timeline;
            this.timeline = new MaskedTimeline(newTimeline, current.windowUid, current.periodUid);
            if (pendingPeriod != null) {
                updatePeriodPosition(pendingPeriod.positionOverrideUs);
            }
        } else if (newTimeline.isEmpty()) {
            if (hasTimeline) {
                final MaskedTimeline current = this.timeline;
                this.timeline = new MaskedTimeline(newTimeline, current.windowUid, current.periodUid);
            } else {
                final Object windowUid = WindowInfo.SINGLE_WINDOW_UID;
                final Object periodUid = MaskedTimeline.PLACEHOLDER_UID;
                this.timeline = new MaskedTimeline(newTimeline, windowUid, periodUid);
            }
        } else {
            // On the first non-empty timeline, the pending period's start position is resolved in
            // window 0 of the new timeline, which gives the real period uid and position.
            final WindowInfo period = this.period;
            newTimeline.getWindow(0, period, 0L);
            final Object windowUid = period.uid;
            final PeriodInfo window = this.window;
            long startPositionUs;
            if (pendingPeriod != null) {
                startPositionUs = pendingPeriod.startPositionUs;
                this.timeline.getPeriodByUid(pendingPeriod.id.tag, window);
                this.timeline.getWindow(0, period, 0L);
                if (startPositionUs == 0L) {
                    startPositionUs = 0L;
                }
            } else {
                startPositionUs = 0L;
            }
            final Pair pair = newTimeline.getPeriodPosition(period, window, 0, startPositionUs);
            final Object periodUid = pair.first;
            final long positionUs = (Long) pair.second;
            // If a timeline was exposed before a reset, its uids stay; otherwise the new window
            // uid and the resolved period uid are adopted.
            if (hasTimeline) {
                final MaskedTimeline current = this.timeline;
                this.timeline = new MaskedTimeline(newTimeline, current.windowUid, current.periodUid);
            } else {
                this.timeline = new MaskedTimeline(newTimeline, windowUid, periodUid);
            }
            final MaskedPeriod pending = pendingPeriod;
            if (pending != null && updatePeriodPosition(positionUs)) {
                final ValueStamp pendingId = pending.id;
                final Object tag = pendingId.tag;
                // The pending period gets an id only when its uid is in the timeline, and a
                // placeholder tag is replaced by the real period uid.
                periodId = pendingId.withTag(
                        this.timeline.periodUid != null && tag.equals(MaskedTimeline.PLACEHOLDER_UID)
                                ? this.timeline.periodUid
                                : tag);
            }
        }
        hasTimeline = true;
        this.timelineSet = true;
        // Listeners see the new timeline before the pending period's child period is created.
        refreshSourceInfo(this.timeline);
        if (periodId != null) {
            pendingPeriod.createPeriod(periodId);
        }
    }

    @Override
    public final void onPeriodReleased(final Object o) {

    }

    @Override
    public final ValueStamp getMediaPeriodIdForChild(final Object id, final ValueStamp mediaPeriodId) {
        final Object periodUid = timeline.periodUid;
        final Object tag = mediaPeriodId.tag;
        // Reverses createPeriod's mapping: a child id tagged with the real period uid is reported
        // under the placeholder uid, and other tags pass through.
        return mediaPeriodId.withTag(
                periodUid != null && periodUid.equals(tag)
                        ? MaskedTimeline.PLACEHOLDER_UID
                        : tag);
    }

    @Override
    public final void onDiscontinuity(final long offsetInFirstPeriodUs, final Object id) {

    }

    @Override
    public final MaskedPeriod createPeriod(final ValueStamp id, final BufferAllocator allocator, final long startPositionUs) {
        final MaskedPeriod maskedPeriod = new MaskedPeriod(id, allocator, startPositionUs);
        StateChecks.checkState(maskedPeriod.source == null);
        final PlayableSource source = maskedPeriod.source = mediaSource;
        // Once a timeline is set, the child period is created at once, with the placeholder tag
        // mapped to the real uid. Before that, the period is parked and the child is prepared only
        // once.
        if (timelineSet) {
            final Object tag = id.tag;
            final ValueStamp periodId = id.withTag(
                    (timeline.periodUid != null && tag.equals(MaskedTimeline.PLACEHOLDER_UID))
                            ? timeline.periodUid
                            : tag);
            maskedPeriod.createPeriod(periodId);
            return maskedPeriod;
        }
        pendingPeriod = maskedPeriod;
        if (!sourcePrepared) {
            sourcePrepared = true;
            prepareChildSource(null, source);
        }
        return maskedPeriod;
    }

    public final boolean updatePeriodPosition(final long positionUs) {
        final MaskedPeriod pending = pendingPeriod;
        // Returns false and leaves the override untouched when the pending period's uid is not in
        // the timeline.
        final int index = timeline.getIndexOfPeriod(pending.id.tag);
        if (index == -1) {
            return false;
        }

        final PeriodInfo window = this.window;
        timeline.getPeriod(index, window, false);
        // With a 10,000,000 µs period, a position of 12,000,000 becomes 9,999,999, and a zero
        // duration clamps any non-negative position to 0.
        final long durationUs = window.durationUs;
        // Keep the position inside the period when its duration is known.
        pending.positionOverrideUs = durationUs != -9223372036854775807L && positionUs >= durationUs
                ? Math.max(0L, durationUs + -1L)
                : positionUs;
        return true;
    }
}
