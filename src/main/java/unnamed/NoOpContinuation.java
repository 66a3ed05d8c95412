package unnamed;

/**
 * Continuation that drops every result, shared as one instance.
 */
public final class NoOpContinuation implements Resumable<Object> {
  public static final NoOpContinuation INSTANCE = new NoOpContinuation();

  @Override
  public final void resume(Object obj) {
  }

  @Override
  public final ExecutionContext getContext() {
    // Runs with no context elements.
    return EmptyContext.INSTANCE;
  }

}
