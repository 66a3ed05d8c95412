/*
 * Callback holding a tag, timestamp and payload; when a result arrives it casts the value to
 * EventLogger and logs the event with them.
 */
package unnamed;

public final class PendingWriteTask implements Callbacks.Callback
{
	public final String tag;
	public final long timestamp;
	public final EventPayload payload;
	
	public PendingWriteTask(final String tag, final long timestamp, final EventPayload payload)
	{
		this.tag = tag;
		this.timestamp = timestamp;
		this.payload = payload;
	}

	@Override
	public final void onResult(final ValueHolder result)
	{
		((EventLogger) result.get()).logEvent(tag, timestamp, payload);
	}
}
