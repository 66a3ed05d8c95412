/*
 * HostOwner that also exposes the AndroidX SavedStateRegistry.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateHost extends HostOwner {
	SavedStateRegistry getSavedStateRegistry();
}
