/*
 * Runnable whose taskId selects the work done on its payload. Id 0 sizes the row table at index to
 * its label button, adds the button at the origin and sets finished. Any other id posts an
 * IndexEvent to the dispatcher's worker thread and then passes index to update.
 */
package unnamed;

import android.os.Looper;

public final class IndexedTaskRunnable implements Runnable {
	public final int index;
	public final Object payload;
	public final int taskId;
	public IndexedTaskRunnable(int index, int taskId, Object payload) {
		this.taskId = taskId;
		this.payload = payload;
		this.index = index;
	}
	@Override
	public final void run() {
		switch (taskId) {
		case 0:
			AnatomyGameScreen ana = ((AnatomyGameScreen) payload);
			ana.rowTables.get(index).setSize(ana.labelButtons.get(index).getWidth(),
					ana.labelButtons.get(index).getHeight());
			ana.rowTables.get(index).addActor(ana.labelButtons.get(index));
			ana.labelButtons.get(index).setPosition(0, 0);
			ana.finished = true;
			break;
		default:
			ScheduledJobState jobState = ((ScheduledJobState) payload);
			String string_ = TaskConstants.tag;
			IndexEvent event = new IndexEvent(index);
			EventDispatcher dispatcher = jobState.owner.core.dispatcher;
			// Must run on the dispatcher's caller looper thread, since pendingCount and update are
			// touched without locking.
			Assertions.checkState(Looper.myLooper() == dispatcher.callerHandler.getLooper());
			// The count rises even when the worker thread is dead and the task is not posted.
			dispatcher.pendingCount++;
			DispatchTask task = new DispatchTask(dispatcher, 2, event);
			// Only hand the task over while the worker thread is still running.
			if (dispatcher.workerHandler.getLooper().getThread().isAlive()) {
				dispatcher.workerHandler.post(task);
			}
			Integer lastValue = (Integer) dispatcher.lastValue;
			dispatcher.update(index);
			break;
		}
	}
}
