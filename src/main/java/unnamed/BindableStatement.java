/*
 * Stores a SQL string with per-index argument values so they can be bound later onto a
 * StatementBinder, and keeps released instances in a static pool keyed by capacity. A caller takes
 * an instance from obtain, sets arguments with the bind methods, passes it to a binder through
 * bind, and then returns it with recycle. POOL is shared by all threads and is only touched inside
 * a lock on itself.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class BindableStatement implements Bindable, Closeable {
    // Released statements keyed by capacity, reused by obtain()
    public static final TreeMap<Integer, BindableStatement> POOL = new TreeMap<>();
    public int argCount;
    public final int capacity;
    public volatile String sql;
    // Binding type per argument index: 1 null, 2 long, 3 double, 4 string, 5 blob
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    /**
     * Each array has capacity+1 slots because argument indexes start at 1, so slot 0 is never read
     * by bind.
     */
    public BindableStatement(int i) {
        this.capacity = i;
        int i2 = i + 1;
        this.types = new int[i2];
        this.longs = new long[i2];
        this.doubles = new double[i2];
        this.strings = new String[i2];
        this.blobs = new byte[i2][];
    }

    /**
     * Reuses the smallest pooled statement whose capacity is at least i. For example, asking for 3
     * while capacities 2 and 5 are pooled returns the capacity-5 one. argCount is set to i so that
     * bind walks only slots 1..i. Values bound during an earlier use stay in the arrays, so the
     * caller must set every index up to i.
     */
    public static BindableStatement obtain(int i, String str) {
        synchronized (POOL) {
            Map.Entry<Integer, BindableStatement> ceilingEntry = POOL.ceilingEntry(Integer.valueOf(i));
            if (ceilingEntry != null) {
                // The entry is taken out of the pool while the lock is held, so two callers never
                // receive the same instance.
                POOL.remove(ceilingEntry.getKey());
                BindableStatement bindableStatement = ceilingEntry.getValue();
                bindableStatement.sql = str;
                bindableStatement.argCount = i;
                return bindableStatement;
            }
        }
        // Reached when no pooled entry is large enough. The new instance is allocated outside the
        // lock.
        BindableStatement bindableStatement = new BindableStatement(i);
        bindableStatement.sql = str;
        bindableStatement.argCount = i;
        return bindableStatement;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bind(StatementBinder statementBinder) {
        for (int i = 1; i <= this.argCount; i++) {
            switch (this.types[i]) {
                case 1:
                    statementBinder.bindNull(i);
                    break;
                case 2:
                    statementBinder.bindLong(this.longs[i], i);
                    break;
                case 3:
                    statementBinder.statement.bindDouble(i, this.doubles[i]);
                    break;
                case 4:
                    statementBinder.bindString(i, this.strings[i]);
                    break;
                case 5:
                    statementBinder.bindBlob(i, this.blobs[i]);
                    break;
            }
        }
    }

    public final void bindLong(long j, int i) {
        this.types[i] = 2;
        this.longs[i] = j;
    }

    public final void bindNull(int i) {
        this.types[i] = 1;
    }

    public final void bindString(int i, String str) {
        this.types[i] = 4;
        this.strings[i] = str;
    }

    @Override
    public final void close() {
    }

    /**
     * Files this instance under its capacity and replaces any pooled entry of equal capacity. Once
     * more than 15 entries are pooled, the largest capacities are removed until 10 remain. For
     * example, 16 entries gives size 6, and the loop removes six keys from the top.
     */
    public final void recycle() {
        synchronized (POOL) {
            POOL.put(Integer.valueOf(this.capacity), this);
            if (POOL.size() > 15) {
                int size = POOL.size() - 10;
                Iterator<Integer> it = POOL.descendingKeySet().iterator();
                while (true) {
                    int i = size;
                    size--;
                    if (i <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                }
            }
        }
    }
}
