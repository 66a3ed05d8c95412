/*
 * Holds a flag and a timestamp, and when run passes both to applyState on the owner's controller,
 * read at run time.
 */
package unnamed;

public final class TimedCallbackRunnable
  implements Runnable
{
  public final CallbackOwner owner;
  public final boolean flag;
  public final long timestamp;

  @Override
  public final void run()
  {
    this.owner.controller.applyState(this.flag, this.timestamp);
  }
  public TimedCallbackRunnable(CallbackOwner owner, boolean isLeft, long l)
  {
    this.owner = owner;
    this.flag = isLeft;
    this.timestamp = l;
  }
}
