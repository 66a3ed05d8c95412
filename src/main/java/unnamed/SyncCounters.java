/*
 * Holds counters and times for concurrent use. Each field is guarded by its own lock object, so
 * the count methods do not wait on the timestamp's lock. The timestamp, first and last accessors
 * are also synchronized methods, so they take the instance monitor and then their field's own
 * lock.
 */
package unnamed;

public final class SyncCounters {

    public SyncCounters() {
    }

    public final synchronized void setTimestamp(long newTimestamp) {
        synchronized(this.timestampLock) {
            this.timestamp = newTimestamp;
        }
    }

    public final synchronized long getTimestamp() {
        synchronized(this.timestampLock) {
            return this.timestamp;
        }
    }

    /**
     * Only countLock guards count; neither count method locks the instance.
     */
    public final void setCount(int newCount) {
        synchronized(this.countLock) {
            this.count = newCount;
        }
    }

    public final int getCount() {
        synchronized(this.countLock) {
            return this.count;
        }
    }


    public final synchronized long getFirst() {
        synchronized (this.firstLock) {
            return this.first;
        }
    }

    public final synchronized long getLast() {
        synchronized (this.lastLock) {
            return this.last;
        }
    }

    public long timestamp = 0L;
    public int count = 0;
    public long total = 0L;
    public long first = 0L;
    public long last = 0L;
    public final Object timestampLock = new Object();
    public final Object countLock = new Object();
    public final Object totalLock = new Object();
    public final Object firstLock = new Object();
    public final Object lastLock = new Object();

}
