/*
 * Holds one static EntryMap for the whole process, and clearAll takes the class lock, walks the
 * map's values and then clears the map.
 */
package unnamed;

import java.util.Iterator;

public final class ObserverRegistry {
    public static final EntryMap registry = new EntryMap();

    public static synchronized void clearAll() {
        EntryMap map = registry;
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((ObserverRegistry) it.next()).getClass();
            throw null;
        }
        map.clear();
    }
}
