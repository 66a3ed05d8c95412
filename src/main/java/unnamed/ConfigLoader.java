/*
 * Contract for loading configuration with a context and scheduler, then exposing the settings
 * source.
 */
package unnamed;

import android.content.Context;

public interface ConfigLoader {
	public abstract void load(boolean z, Context context, AdRefreshScheduler adRefreshScheduler)
			throws LoadException;

	public abstract EventSource getSettings();
}
