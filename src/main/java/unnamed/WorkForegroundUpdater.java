/*
 * Holds the foreground controller, task executor and a DAO from the work database, all fixed at
 * construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater
{
	public final ForegroundController foregroundProcessor;
	public final TaskExecutor taskExecutor;
	public final WorkSpecDao workSpecDao;
	
	static
	{
		// Runs once when the class loads.
		Logger.tagWithPrefix("WMFgUpdater");
	}
	
	public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutorProvider taskExecutorImpl)
	{
		this.foregroundProcessor = foregroundProcessor;
		this.taskExecutor = taskExecutorImpl;
		this.workSpecDao = workDatabase.n();
	}
}
