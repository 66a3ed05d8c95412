/*
 * BufferHolder whose getBuffer submits a new TaskCallback(1, this) to the scheduler and returns
 * its future. getSize is fixed at 21.
 */
package unnamed;

public final class TaskProvider implements BufferHolder {
	public final TaskScheduler source;
	public final AdResponse config;

	public TaskProvider(TaskScheduler source, AdResponse config) {
		this.source = source;
		this.config = config;
	}

	@Override
	public final ResultFuture getBuffer() {
		TaskCallback callback = new TaskCallback(1, this);
		return source.submit(callback);
	}

	@Override
	public final int getSize() {
		return 21;
	}
}
