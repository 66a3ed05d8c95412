/*
 * Abstract source of a start time, an end time and a duration, each a long.
 */
package unnamed;

public abstract class TimingSource {
	public abstract long getStart();

	public abstract long getEnd();

	public abstract long getDuration();
}
