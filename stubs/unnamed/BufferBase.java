package unnamed;

/**
 * Stand-in for the decompiled SDK buffer base class that DeprecatedBuffer extends (its real
 * superclass; no file holds it), not rebuilt: only the constructor and the abstract methods
 * that DeprecatedBuffer overrides.
 */
public abstract class BufferBase {
    public BufferBase(int kind) {
    }

    public abstract void writeLong(long value, int byteCount);

    public abstract int getPosition();

    public abstract int getLimit();

    public abstract boolean hasRemaining();

    public abstract void flipMarks();

    public abstract void resetMarks();

    public abstract BufferCursor getCursor();

    public abstract int getSize();
}
