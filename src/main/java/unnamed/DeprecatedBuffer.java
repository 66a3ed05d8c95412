package unnamed;

/**
 * Deprecated wrapper that forwards its calls to a backend created in the constructor.
 */
@Deprecated
public final class DeprecatedBuffer extends BufferBase
{
	
	/** The lock. */
	public final ConditionGate lock = new ConditionGate(0);
	
	/** The backend. */
	public final BufferBackend backend;
	
	/**
	 * Instantiates a new deprecated buffer.
	 *
	 * @param source the source
	 */
	public DeprecatedBuffer(BufferSource source)
	{
		// The gate starts closed, and every method below waits on it before it touches the
		// backend.
		super(6);
		try
		{
			// The backend gets this object while it is still being built, and it can call back
			// into it before the gate opens.
			backend = new BufferBackend(source, this);
		}
		finally
		{
			lock.open();
		}
	}
	
	/**
	 * Gets the used count.
	 *
	 * @return the used count
	 */
	public final int getUsedCount()
	{
		lock.await();
		return backend.getUsedCount();
	}
	
	/**
	 * Write long.
	 *
	 * @param value the value
	 * @param byteCount the byte count
	 */
	@Override
	public final void writeLong(long value, int byteCount)
	{
		lock.await();
		backend.writeLong(value, byteCount);
	}
	
	/**
	 * Gets the position.
	 *
	 * @return the position
	 */
	@Override
	public final int getPosition()
	{
		lock.await();
		return backend.getPosition();
	}
	
	/**
	 * Gets the limit.
	 *
	 * @return the limit
	 */
	@Override
	public final int getLimit()
	{
		lock.await();
		return backend.getLimit();
	}
	
	/**
	 * Checks for remaining.
	 *
	 * @return true, if successful
	 */
	@Override
	public final boolean hasRemaining()
	{
		lock.await();
		return backend.hasRemaining();
	}
	
	/**
	 * Flip marks.
	 */
	@Override
	public final void flipMarks()
	{
		// flipMarks and resetMarks both call the same syncMarks on the backend.
		lock.await();
		backend.syncMarks();
	}
	
	/**
	 * Reset marks.
	 */
	@Override
	public final void resetMarks()
	{
		lock.await();
		backend.syncMarks();
	}
	
	/**
	 * Gets the cursor.
	 *
	 * @return the cursor
	 */
	@Override
	public final BufferCursor getCursor()
	{
		lock.await();
		return backend.getCursor();
	}
	
	/**
	 * Gets the size.
	 *
	 * @return the size
	 */
	@Override
	public final int getSize()
	{
		lock.await();
		return backend.getSize();
	}
	
	/**
	 * Gets the storage block.
	 *
	 * @return the storage block
	 */
	public final StorageBlock getStorageBlock()
	{
		lock.await();
		// The marks are synced before the storage block is read, so the block reflects the current
		// marks.
		backend.syncMarks();
		return backend.state.info.storageBlock;
	}
	
	/**
	 * Gets the long A.
	 *
	 * @return the long A
	 */
	public final long getLongA()
	{
		lock.await();
		return backend.getLongA();
	}
	
	/**
	 * Gets the long B.
	 *
	 * @return the long B
	 */
	public final long getLongB()
	{
		lock.await();
		return backend.getLongB();
	}
	
	/**
	 * Gets the long C.
	 *
	 * @return the long C
	 */
	public final long getLongC()
	{
		lock.await();
		return backend.getLongC();
	}
	
	/**
	 * Checks if is flag set.
	 *
	 * @return true, if is flag set
	 */
	public final boolean isFlagSet()
	{
		lock.await();
		return backend.isFlagSet();
	}
	
	/**
	 * Gets the int A.
	 *
	 * @return the int A
	 */
	public final int getIntA()
	{
		lock.await();
		return backend.getIntA();
	}
}
