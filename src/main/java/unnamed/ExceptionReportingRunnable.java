package unnamed;

/**
 * Wraps a {@link Runnable} task; any exception it throws is reported to the
 * owner's enclosing instance and then rethrown.
 *
 * <p>The report happens on the <em>executing thread</em> before the
 * exception is rethrown.</p>
 */
public final class ExceptionReportingRunnable implements Runnable {

  public final Listener owner;
  public final Runnable delegate;

  /**
   * Creates a new wrapper for the provided runnable.
   *
   * @param delegate original runnable to execute
   * @param owner listener whose enclosing instance receives exceptions
   */
  public ExceptionReportingRunnable(Runnable delegate, Listener owner) {
    this.delegate = delegate;
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      delegate.run();
    } catch(Exception e) {
      owner.this$0.reportError(e);
      throw e;
    }
  }
}
