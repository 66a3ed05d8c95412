/*
 * Consumer subclass built on a given set that adds a mutable enabled flag.
 */
package unnamed;

import java.util.Set;

public final class SetBackedState extends Consumer {
    public SetBackedState(Set set) {
        super(set);
    }

    public boolean enabled;
}
