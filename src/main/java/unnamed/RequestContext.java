/*
 * Groups a tracker with the item list and clock taken from a config; the list is the config's own
 * object, so changes are seen through both.
 */
package unnamed;

import java.util.List;

public final class RequestContext {
    public final Tracker2 tracker;
    public final List items;
    public final Clock2 clock;
    public boolean isReady;

    public RequestContext(ConfigSource3 config, Tracker2 tracker) {
        this.items = config.items;
        this.tracker = tracker;
        this.clock = config.clock;
    }
}
