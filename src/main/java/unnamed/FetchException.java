/*
 * IOException for fetch failures that carries a retryable flag, which stays false unless something
 * sets it after construction.
 */
package unnamed;

import java.io.IOException;

public class FetchException
  extends IOException
{
  public boolean retryable;
  
  public FetchException(String message) {
    super(message);
  }
  
  public FetchException(String message, Throwable cause) {
    super(message, cause);
  }
}
