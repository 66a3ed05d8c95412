package unnamed;

public abstract class Pool<T> {
    /**
     * The maximum number of objects that will be pooled.
     */
    public final int maxSize;
    public final ObjectArray<T> pool;
    /**
     * The highest number of free objects. Can be reset any time.
     */
    public int peakSize;

    /**
     * Creates a pool with an initial capacity of 16 and no maximum.
     */
    public Pool() {
        this(Integer.MAX_VALUE);
    }

    /**
     * Creates a pool with an initial capacity of 16 and the specified maximum.
     *
     * @param maxSize The maximum number of free objects to store in this pool.
     */
    public Pool(int maxSize) {
        this.pool = new ObjectArray<T>(16, false);
        this.maxSize = maxSize;
    }

    /**
     * Returns a new object instance. This is called when the pool is empty and a new instance is required.
     */
    public abstract T newObject();

    /**
     * Returns an instance from this pool if available, else a new instance.
     */
    public T obtain() {
        // Pops the most recently freed object first, so reuse is last-in first-out.
        ObjectArray<T> freeObjects = this.pool;
        return freeObjects.size == 0 ? newObject() : freeObjects.pop();
    }

    public static void resetObject(Object object) {
        if (object instanceof Resettable) ((Resettable) object).reset();
    }

    /**
     * Puts the specified object in the pool, making it eligible to be returned by {@link #obtain()}. If the pool already
     * contains {@link #maxSize} free objects, the specified object is reset but not added to the pool.
     */
    public void free(T object) {
        if (object == null) {
            ErrorUtil.throwIllegalArgument("object cannot be null.");
            return;
        }
        ObjectArray<T> freeObjects = this.pool;
        // Once maxSize free objects are held, extra objects are still reset but then dropped for
        // garbage collection.
        if (freeObjects.size < maxSize) {
            freeObjects.add(object);
            peakSize = Math.max(peakSize, freeObjects.size);
            // Reset happens after the add, so a throwing reset leaves the object already pooled.
            resetObject(object);
        } else {
            resetObject(object);
        }
    }

    /**
     * Puts the specified objects in the pool. Null objects within the array are silently ignored.
     *
     * @see Pool#free(Object)
     */
    public void freeAll(ObjectArray<T> objects) {
        if (objects == null) {
            ErrorUtil.throwIllegalArgument("objects cannot be null.");
            return;
        }
        ObjectArray<T> freeObjects = this.pool;
        for (int i = 0, n = objects.size; i < n; i++) {
            T object = objects.get(i);
            if (object == null) continue;
            if (freeObjects.size < maxSize) {
                freeObjects.add(object);
                resetObject(object);
            } else {
                resetObject(object);
            }
        }
        // Updated once after the loop, so it records the final size of this batch rather than each
        // step.
        peakSize = Math.max(peakSize, freeObjects.size);
    }

    /**
     * Iface for resetting objects.
     */
    public interface Resettable {
        void reset();
    }
}
