/*
 * Takes queued video frame timestamps in order and asks FrameTimingControl whether each is
 * rendered now, rendered at a computed time, dropped, or left for later, then tells the output
 * host. timestamps and sampleTimes are polled at each frame's time to pick up size and stream
 * changes. Each frame removed from pendingFrames is paired with removing one callback from the
 * host's pendingCallbacks, so the two queues must stay in step.
 */
package unnamed;

public final class FrameScheduler
{
    public long lastFrameTime;
    /**
     * Set to the timestamp of every frame taken off the queue, whether it is rendered or dropped.
     */
    public long lastDropTime;
    public final LongQueue pendingFrames;
    public final FrameTimingControl frameSource;
    public FrameSize frameListener;
    public final TimedQueue timestamps;
    public final TimedQueue sampleTimes;
    public final TimestampListener format;
    public final ReleaseInfo decodeState;
    public final PlaybackClock clock;
    public final FrameOutput renderer;
    public long startTime;
    public long lastRenderedTime;

    public FrameScheduler(FrameOutput output, FrameTimingControl timingControl, TimestampListener timestampListener, PlaybackClock playbackClock) {
        this.renderer = output;
        this.frameSource = timingControl;
        this.format = timestampListener;
        this.clock = playbackClock;
        this.decodeState = new ReleaseInfo();
        this.timestamps = new TimedQueue();
        this.sampleTimes = new TimedQueue();
        LongQueue queue = new LongQueue();
        // Capacity is rounded up to a power of two.
        int capacity = 16;
        // 16 has exactly one bit set, so capacity stays 16 and capacityMask is 15.
        if (Integer.bitCount(16) != 1) {
            int highestOneBit = Integer.highestOneBit(15);
            capacity = highestOneBit + highestOneBit;
        }
        queue.head = 0;
        queue.tail = -1;
        queue.size = 0;
        queue.elements = new long[capacity];
        queue.capacityMask = capacity - 1;
        this.pendingFrames = queue;
        this.startTime = -9223372036854775807L;
        this.frameListener = FrameSize.UNKNOWN;
        this.lastDropTime = -9223372036854775807L;
        this.lastRenderedTime = -9223372036854775807L;
    }

    public final void drainFrames(final long n, final long n2) {
        final FrameOutput output = this.renderer;
        final OutputHost host = output.host;
        while (true) {
            final LongQueue pendingFrames = this.pendingFrames;
            final int size = pendingFrames.size;
            if (size == 0) {
                return;
            }
            if (size == 0) {
                QueueChecks.throwEmpty();
                return;
            }
            final long n3 = pendingFrames.elements[pendingFrames.head];
            // When sampleTimes returns an entry for this frame time that differs from
            // lastFrameTime, the entry is recorded and reported once through onStreamChanged(2).
            final Long n4 = (Long) this.sampleTimes.pollFloor(n3);
            if (n4 != null && n4.longValue() != this.lastFrameTime) {
                this.lastFrameTime = n4;
                this.frameSource.onStreamChanged(2);
            }
            // The clock is advanced with the frame timestamp scaled by 1000 before its position
            // and elapsed time are read for the decision.
            final long n6 = 1000L * n3;
            final PlaybackClock g = this.clock;
            g.update(n6);
            final long n5 = this.lastFrameTime;
            final long b2 = g.getPositionUs();
            final long elapsed = g.elapsedUs;
            final FrameTimingControl frameSource = this.frameSource;
            final ReleaseInfo decodeState = this.decodeState;
            final int e = frameSource.getReleaseAction(n3, n, n2, n5, false, false, b2, elapsed, decodeState);
            // Actions 4 and 5 skip the timestamp listener. Every other action, including the drops
            // 2 and 3, reports the frame together with its earlyUs.
            if (e != 5 && e != 4) {
                this.format.onTimestamp(n3, decodeState.earlyUs);
            }
            int changed = 1;
            // Actions 0 and 1 render, 2 and 3 drop, 4 records the time and removes the frame
            // without rendering it, anything else stops.
            if (e != 0 && e != 1) {
                if (e != 2 && e != 3) {
                    if (e != 4) {
                        // The frame stays queued, so the next call retries it from the same head.
                        return;
                    }
                    this.lastDropTime = n3;
                    pendingFrames.remove();
                    ((FrameCallback) host.pendingCallbacks.remove()).onFrameDropped();
                    continue;
                }
                this.lastDropTime = n3;
                pendingFrames.remove();
                // Drops by actions 2 and 3 also post an IndexedTask to the host executor, which
                // action 4 does not.
                IndexedTask dropTask = new IndexedTask(9, output);
                host.executor.execute(dropTask);
                ((FrameCallback) host.pendingCallbacks.remove()).onFrameDropped();
                continue;
            }
            this.lastDropTime = n3;
            final long timestamp = pendingFrames.remove();
            // A known size at this frame that differs from the current one becomes a new raw video
            // output format and is posted to the host as a SizeChangeTask.
            final FrameSize frameSize = (FrameSize) this.timestamps.pollFloor(timestamp);
            if (frameSize != null && !frameSize.equals(FrameSize.UNKNOWN) && !frameSize.equals(this.frameListener)) {
                this.frameListener = frameSize;
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.width = frameSize.width;
                formatBuilder.height = frameSize.height;
                formatBuilder.setMimeType("video/raw");
                output.outputFormat = new TrackFormat(formatBuilder);
                SizeChangeTask sizeTask = new SizeChangeTask(output, frameSize);
                host.executor.execute(sizeTask);
            }
            // Action 0 releases at the current System.nanoTime. Action 1 uses the release time
            // computed into decodeState.
            final long releaseTime = e == 0 ? System.nanoTime() : decodeState.releaseTimeNs;
            final int previousState = frameSource.state;
            frameSource.state = 3;
            frameSource.lastReleaseUs = ClassTagHolder.msToUs(frameSource.clock.elapsedRealtime());
            // A SwitchTask is posted only when state moves to 3 from another value and a host
            // listener exists, so repeated renders post nothing.
            if (previousState == 3) {
                changed = 0;
            }
            if (changed != 0 && host.listener != null) {
                SwitchTask firstFrameTask = new SwitchTask(8, output);
                host.executor.execute(firstFrameTask);
            }
            TrackFormat trackFormat = output.outputFormat;
            // When no output format exists yet, an empty TrackFormat is passed to the metadata
            // listener.
            if (trackFormat == null) {
                FormatBuilder formatBuilder = new FormatBuilder();
                trackFormat = new TrackFormat(formatBuilder);
            }
            host.metadataListener.onFrameAboutToBeRendered(timestamp, releaseTime, trackFormat, null);
            ((FrameCallback) host.pendingCallbacks.remove()).onFrameRendered(releaseTime);
        }
    }
}
