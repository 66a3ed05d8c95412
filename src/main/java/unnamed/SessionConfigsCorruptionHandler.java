/*
 * When the session-configs store is corrupted, logs a warning with the exception and returns
 * SessionResult.DEFAULT as the replacement value.
 */
package unnamed;

import android.util.Log;

public final class SessionConfigsCorruptionHandler implements CorruptionHandler {

  @Override
  public final Object handleCorruption(Object o) {
    StoreCorruptionException exception = (StoreCorruptionException) o;
    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
    return SessionResult.DEFAULT;
  }
}
