/*
 * Thread-local whose first read on a thread creates an inactive ThreadState with no owner and
 * registers it under that thread in a shared map, so the registry knows each thread's state from
 * first use.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ThreadLocalState extends ThreadLocal
{
	
	@Override
	public final Object initialValue()
	{
		Thread currentThread = Thread.currentThread();
		ParcelFieldWriter.isMainThread(currentThread);
		ThreadState state = new ThreadState();
		state.active = false;
		state.owner = null;
		Thread currentThread2 = Thread.currentThread();
		
		WeakHashMap states = ThreadRegistry.states;
		// WeakHashMap is not synchronized and several threads can initialize at once, so the
		// shared map is locked; its weak keys let entries go once threads are collected.
		synchronized (states)
		{
			states.put(currentThread2, state);
			
			return state;
		}
	}
}
