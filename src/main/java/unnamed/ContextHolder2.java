/*
 * Abstract source of an Android Context together with an EventLogger.
 */
package unnamed;

import android.content.Context;

public abstract class ContextHolder2 {
    public abstract Context getContext();

    public abstract EventLogger getLogger();
}
