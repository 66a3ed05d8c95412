package unnamed;

import android.content.Context;
import java.util.ArrayList;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class EventBatchBuffer {
    public Object builderLock;
    public MessageBuilder batchBuilder;
    public Object pendingLock;
    public ArrayList pendingEvents;
    public boolean flushScheduled;
    public int maxBatchSize;
    public void sendBatch(DeviceInfoMessage a0) {
        throw new UnsupportedOperationException();
    }
    public boolean enabled;
    public Started started;
    public static class Started {
        public boolean getAndSet(boolean a0) {
            throw new UnsupportedOperationException();
        }
    }
    public Context context;
    public String label;
    public int environment;
    public double samplingRate;
    public long createdAt;
    public Lock lock;
    public static class Lock {
    }
    public Sink sink;
    public static class Sink {
        public void enqueue(DeviceInfoMessage a0) {
            throw new UnsupportedOperationException();
        }
    }
}
