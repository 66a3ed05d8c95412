/*
 * Queue whose one backing field holds either an ArrayList of QueueItem, from the no-argument
 * constructor, or a TimedStore, from the other one. count is the number of occupied slots. The
 * list methods cast backing to ArrayList and the callback methods cast it to TimedStore, so an
 * instance supports only the group matching its constructor; the other group fails with
 * ClassCastException. Each list method catches any throwable and rethrows the same object
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class ResponseQueue implements QueueContract {
    public final Object backing;
    /**
     * Marks the next slot add writes to; poll refuses to run while it is zero or below.
     */
    public int count;

    public ResponseQueue() {
        this.backing = new ArrayList<>();
        this.count = 0;
    }

    /**
     * count is taken as given here and later formatted as the key in onSuccess.
     */
    public ResponseQueue(TimedStore timedStore, int count) {
        this.count = count;
        this.backing = timedStore;
    }

    public int resolveIndex(long offset) {
        try {
            // Opaque constants read from an empty array
            int[] keys = {};
            int key0 = keys[0];
            int key1 = keys[1];
            int key2 = keys[2];
            int key3 = keys[3];
            int key4 = keys[4];
            int key5 = keys[5];
            int key6 = keys[6];
            int key7 = keys[7];
            int mixed = IntMixer.mix(key1 & ~key0 | key2, key0 & key3 | key4, key5, key6);
            int remainder = key7 % 84353895;
            long[] longKeys = {};
            long longKey0 = longKeys[0];
            long longKey1 = longKeys[1];
            long longKey2 = longKeys[2];
            long longKey3 = longKeys[3];
            long longKey4 = longKeys[4];
            long longKey5 = longKeys[5];
            long longKey6 = longKeys[6];
            long longKey7 = longKeys[7];
            long longMixed = (~longKey0 & longKey1 | longKey2) + (longKey0 & longKey3 | longKey4) - longKey5 + longKey6;
            long longRemainder = longKey7 % 438792350L;
            long index;
            if (offset >= 0L) {
                index = count + (mixed ^ remainder) - offset;
            } else {
                index = (longMixed ^ longRemainder) + -offset;
            }
            // Valid indexes lie in [0, count): with count 3, index 3 or -1 throws
            // QueueEmptyException.
            if (index < 0L || index >= count) {
                throw new QueueEmptyException();
            }
            return (int) index;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void add(QueueItem queueItem) {
        try {
            // Opaque constants read from an empty array
            int[] keys = {};
            int key0 = keys[0];
            int key1 = keys[1];
            int key2 = keys[2];
            int key3 = keys[3];
            int key4 = keys[4];
            int key5 = keys[5];
            int key6 = keys[6];
            int key7 = keys[7];
            int mixed = IntMixer.mix(key1 & ~key0 | key2, key0 & key3 | key4, key5, key6);
            int remainder = key7 % 937558955;
            int count = this.count;
            if (count >= (remainder ^ mixed)) {
                throw new QueueFullException();
            }
            ArrayList items = (ArrayList) this.backing;
            // Appends when every slot is in use; otherwise overwrites the slot at count, reusing
            // slots that poll has nulled instead of growing the list.
            if (count == items.size()) {
                items.add(queueItem);
            } else {
                items.set(this.count, queueItem);
            }
            this.count++;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public QueueItem poll() {
        try {
            // Opaque constants read from an empty array
            int[] keys = {};
            int key0 = keys[0];
            int key1 = keys[1];
            int key2 = keys[2];
            int key3 = keys[3];
            int key4 = keys[4];
            int key5 = keys[5];
            int key6 = keys[6];
            int key7 = keys[7];
            int mixed = IntMixer.mix(key1 & ~key0 | key2, key0 & key3 | key4, key5, key6);
            int remainder = key7 % 459541652;
            int count = this.count;
            // An empty queue throws QueueEmptyException before the list is touched.
            if (count <= 0) {
                throw new QueueEmptyException();
            }
            int step = remainder ^ mixed;
            ArrayList items = (ArrayList) this.backing;
            QueueItem queueItem = (QueueItem) items.get(count + step);
            // Clears the slot so the list no longer refers to the returned item.
            items.set(this.count + step, null);
            this.count += step;
            return queueItem;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public QueueItem getAt(long offset) {
        // The index is range-checked by resolveIndex before the list is read.
        return (QueueItem) ((ArrayList) backing).get(resolveIndex(offset));
    }

    @Override
    public void onSuccess(Object result) {
        // Records the current count, formatted, with the wall-clock time of the success.
        String key = LogUtil.format(count);
        AppGlobals.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        ((TimedStore) backing).recorder.record(key, currentTimeMillis);
    }

    @Override
    public void onFailure(Throwable th) {}

    /**
     * The cast to T is erased, so the original throwable, checked ones included, is thrown as is;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
