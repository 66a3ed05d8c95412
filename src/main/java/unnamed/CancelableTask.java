/*
 * Task element that also exposes the CancellationException describing its cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract interface CancelableTask
  extends TaskElement
{
  public abstract CancellationException getCancellation();
}
