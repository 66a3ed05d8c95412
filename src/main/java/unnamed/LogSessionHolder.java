/*
 * Holds a mutable LogSessionId, set at construction by Errors.createLogSessionId.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {

    public LogSessionId logSessionId = Errors.createLogSessionId();
}
