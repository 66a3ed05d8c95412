/*
 * setMbsState optionally logs the new value, then asks to move 1 to 2 for true or 2 to 3 for
 * false. A move applies only if the current state matches its start. Entering 3 stamps the clock
 * time, and updateState, called by both transition and isInState, first turns an expired 3 back
 * into 1 under the lock.
 */
package unnamed;

// Tracks the mbs state; state 3 falls back to 1 once its configured timeout has passed.
public final class MbsStateTracker {
    public final ConfigSource eventLogger;
    public final TimeSource clock;
    public final Object lock = new Object();
    /**
     * Starts at 1, so a false before any true changes nothing.
     */
    public volatile int state = 1;
    public volatile long stateChangedAt = 0L;

    public MbsStateTracker(TimeSource clock, ConfigSource eventLogger2) {
        this.clock = clock;
        this.eventLogger = eventLogger2;
    }

    public final void setMbsState(boolean z) {
        if (((Boolean) ConfigHolder5.instance.flags.get(FeatureFlags.mbsStateLogging)).booleanValue()) {
            EventRecord record = this.eventLogger.newRecord();
            record.put("action", "mbs_state");
            record.put("mbs_state", true != z ? "0" : "1");
            record.submit();
        }
        if (z) {
            transition(1, 2);
        } else {
            transition(2, 3);
        }
    }

    public final boolean isInState() {
        boolean z;
        synchronized (this.lock) {
            updateState();
            z = this.state == 3;
        }
        return z;
    }

    public final void updateState() {
        long now = this.clock.now();
        synchronized (this.lock) {
            if (this.state == 3) {
                long stateTimeout = ((Long) ConfigHolder5.instance.flags.get(FeatureFlags.mbsStateTimeout)).longValue();
                // Inclusive check: with timeout 500 and stateChangedAt 1000, state is still 3 at
                // now 1499 and becomes 1 at 1500.
                if (stateTimeout + this.stateChangedAt <= now) {
                    this.state = 1;
                }
            }
        }
    }

    public final void transition(int before, int after) {
        // Expiring first means an old 3 counts as 1, so a later true can move it to 2.
        updateState();
        long now = this.clock.now();
        synchronized (this.lock) {
            if (this.state != before) {
                return;
            }
            this.state = after;
            // Only entering 3 records a time; 2 needs none because only 3 expires.
            if (this.state == 3) {
                this.stateChangedAt = now;
            }
        }
    }
}
