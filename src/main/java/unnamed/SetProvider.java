/*
 * Builds single-element sets, each holding a Subscription that pairs the given subscriber with the
 * shared ExecutorHolder executor.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class SetProvider {
    public final ConfigLoader config;
    public final WebViewHost network;

    public SetProvider(ConfigLoader config, WebViewHost network) {
        this.config = config;
        this.network = network;
    }

    /**
     * Collections.singleton returns an immutable set; the config and network fields are not read
     * here.
     */
    public Set newSingleSetFor(Subscriber request) {
        return Collections.singleton(new Subscription(request, ExecutorHolder.executor));
    }

    /**
     * Builds the same set as newSingleSetFor.
     */
    public Set newSingleSetForEvent(Subscriber request) {
        return Collections.singleton(new Subscription(request, ExecutorHolder.executor));
    }
}
