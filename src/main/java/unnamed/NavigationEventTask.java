/*
 * When run, sends one cct_nav event through the tracker's config source; if the tracker has no
 * source, nothing is sent.
 */
package unnamed;

public final class NavigationEventTask implements Runnable
{
    public final TabNavigationTracker owner;
    public final int navIndex;
    
    public NavigationEventTask(final TabNavigationTracker owner, final int navIndex) {
        this.owner = owner;
        this.navIndex = navIndex;
    }
    
    @Override
    public final void run() {
        final ConfigSource source = this.owner.source;
        if (source != null) {
            final EventBuilder event = source.newEvent();
            event.put("action", "cct_nav");
            // The navigation index goes out as its decimal string, for example "3".
            event.put("cct_navs", String.valueOf(this.navIndex));
            event.send();
        }
    }
}
