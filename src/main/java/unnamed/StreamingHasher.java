/*
 * Abstract base whose constructors fill state with an object chosen by kind or argument. The
 * buffer default supports streaming hashing, where putBytes buffers bytes and passes each 16-byte
 * block to processBlock. Kind 3 supports submitTask, and kind 7 backs a key-to-state map used by
 * getOrCreate. Each helper casts state to the type it expects, so calling it on an instance built
 * for another kind throws ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.concurrent.ConcurrentHashMap;

// Subclasses keep different kinds of state in the state field; the constructor picks which one.
public abstract class StreamingHasher {

    public static MessageDigest md5Digest;

    public Object state;

    /**
     * Kind 1 leaves state null. Kinds not listed, such as 0, 2 and 5, get a 23-byte little-endian
     * buffer for block hashing.
     */
    public StreamingHasher(int kind) {
        switch (kind) {
            case 1:
                return;
            case 3:
                state = new DispatchRunnable4(9, this);
                return;
            case 4:
                state = new Object();
                return;
            case 6:
                state = new SharedState();
                return;
            case 7:
                state = new ConcurrentHashMap<>();
                return;
            default:
                state = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
                return;
        }
    }

    public StreamingHasher(InitialState initialState) {
        this.state = initialState;
    }

    public StreamingHasher(View view) {
        this.state = new WeakReference<>(view);
    }

    public StreamingHasher(String state) {
        // Runs the kind 1 constructor, which leaves state null, and then stores the string.
        this(1);
        this.state = state;
    }

    public boolean isReady() {
        return getState() == 3 && isEmpty() && getCount() == 0;
    }

    public abstract boolean isEmpty();

    /**
     * Flips the buffer to reading mode and consumes whole 16-byte blocks. compact moves the
     * leftover bytes, always fewer than 16, to the front for more writes. processBlock must
     * advance the position by 16, or this loop never ends. For example, 20 buffered bytes give one
     * block and leave 4.
     */
    public void flushBlocks() {

        ByteBuffer buffer = (ByteBuffer) this.state;
        buffer.flip();
        while (buffer.remaining() >= 16) {
            processBlock(buffer);
        }
        buffer.compact();
    }

    public StreamingHasher putBytes(byte[] input) {
        ByteBuffer inputBuffer = ByteBuffer.wrap(input, 0, input.length).order(ByteOrder.LITTLE_ENDIAN);
        // Between calls fewer than 16 bytes stay buffered, so bytesNeeded below is positive.
        // Flushing when under 8 of 23 slots remain means at least 16 bytes are buffered. For
        // example, 10 buffered plus 7 new makes 17; 6 slots remain, so one block runs and 1 byte
        // is left.
        if (inputBuffer.remaining() <= ((ByteBuffer) this.state).remaining()) {
            ((ByteBuffer) this.state).put(inputBuffer);
            if (((ByteBuffer) this.state).remaining() < 8) {
                flushBlocks();
            }

            return this;
        } else {
            // Tops the buffer up to exactly one block, hashes whole blocks straight from the
            // input, and buffers the tail. For example, 10 buffered plus 40 new: 6 fill the first
            // block, 32 go as two blocks, and 2 remain buffered.
            int bytesNeeded = 16 - ((ByteBuffer) this.state).position();

            for (int i = 0; i < bytesNeeded; i++) {
                ((ByteBuffer) this.state).put(inputBuffer.get());
            }

            flushBlocks();

            while (inputBuffer.remaining() >= 16) {
                processBlock(inputBuffer);
            }

            ((ByteBuffer) this.state).put(inputBuffer);
            return this;
        }
    }


    public abstract void processBlock(ByteBuffer block);

    public abstract DescriptorInfo getDescriptor();

    public MessageDigest getMd5Digest() {
        // Each call gets its own digest, since a digest must not be shared between threads.
        MessageDigest digest = null;
        // Tries twice and returns null if MD5 is unavailable both times.
        for (int i = 0; i < 2 && digest == null; ++i) {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        return digest;

    }

    public abstract void clear();

    public abstract void reset();

    public abstract void recycle();

    public ListenableFuture submitTask() {
        // Only valid when state came from the kind 3 constructor.
        return ExecutorHolder.executor.submit((DispatchRunnable4) state);
    }

    /**
     * Returns the state stored for key in the kind 7 map, creating it on first use. If two threads
     * race, putIfAbsent keeps one instance and the loser gets the winner's instance. Only the
     * thread whose instance was stored calls notifyClosed on each LogScope value under the
     * grouping key in record.
     */
    public Object getOrCreate(LogRecordEntry key, LogRecord record) {
        ConcurrentHashMap callbacks = (ConcurrentHashMap) state;

        Object res = callbacks.get(key);
        if (res != null) {
            return res;
        }
        Object newInstance = createState();
        Object prevInstance = callbacks.putIfAbsent(key, newInstance);

        if (prevInstance == null) {
            int n = record.size();

            RemovalHook removalHook = null;
            for (int i = 0; i < n; ++i) {
                if (!LogKeys.GROUPING_KEY.equals(record.getKey(i))) {
                    continue;
                }
                Object value = record.getValue(i);
                if (value instanceof LogScope) {
                    if (removalHook == null) {
                        removalHook = new RemovalHook(this, key);
                    }
                    ((LogScope) value).notifyClosed();
                }
            }
            return newInstance;
        }
        return prevInstance;
    }

    public abstract int size();

    public abstract Object createState();

    public abstract boolean isLoggable(Level level);

    public abstract void logEvent(long probability, int seed);

    public void logError(RuntimeException exception, LogHandler handler) {
        // Writes the exception to the Android error log under the backend tag.
        Log.e("AbstractAndroidBackend", "Internal logging error", exception);
    }

    public abstract void log(LogHandler handler);

    public abstract int getState();

    public abstract int getCount();

    /** Ends the stream (DispatchRunnable4's SDK case); that SDK path is not started here. */
    public void finish() {
        // Always throws unless a subclass overrides it.
        throw new UnsupportedOperationException();
    }
}
