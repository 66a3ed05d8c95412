/*
 * Reports any connection failure to the callback as a RuntimeException and ignores the error code;
 * the client argument is not stored.
 */
package unnamed;

public final class ConnectionFailureHandler implements uc.b {
  public final ls3 callback;

  public ConnectionFailureHandler(pf3 googleApiClient, ls3 callback) {
    this.callback = callback;
  }

  @Override
  public final void T(pk errorCode)  {
    RuntimeException t = new RuntimeException("Connection failed.");
    callback.b(t);
  }
}
