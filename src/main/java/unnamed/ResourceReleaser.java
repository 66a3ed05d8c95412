/*
 * Releases the host's releasable resource when the host has one; the map is not read.
 */
package unnamed;

import java.util.Map;

public final class ResourceReleaser implements MessageHandler
{
    @Override
    public final void handle(final Object o, final Map map) {
        final ReleasableResource resource = ((WebViewHost)o).getReleasable();
        if (resource != null) {
            resource.release();
        }
    }
}
