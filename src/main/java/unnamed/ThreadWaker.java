package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * Task that unparks its owner thread when woken from another thread.
 * 
 * @param <T> the generic type
 */
public final class ThreadWaker<T> extends AbstractTask<T>
{
	
	/** The handler. */
	public final TaskLoop handler;
	
	/** The owner thread. */
	public final Thread ownerThread;
	
	/**
	 * Instantiates a new thread waker.
	 *
	 * @param source the source
	 * @param caller the caller
	 * @param handler the handler
	 */
	public ThreadWaker(TaskContext source, Thread caller, TaskLoop handler)
	{
		super(source, true);
		this.ownerThread = caller;
		this.handler = handler;
	}
	
	/**
	 * Wake.
	 *
	 * @param event the event
	 */
	@Override
	public final void wake(Object event)
	{
		// The owner thread is only unparked when wake runs on some other thread; if the owner
		// calls wake itself, it is running and needs no unpark.
		if (!ObjectEquality.equal(Thread.currentThread(), ownerThread))
		{
			LockSupport.unpark(ownerThread);
		}
	}
}
