/*
 * Notifies each registered listener only when the keys it watches differ between the old and the
 * new state snapshot.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateTracker
{
    public final HashMap listeners = new HashMap<>();
    public StateSnapshot currentState = StateSnapshot.EMPTY;

    public StateTracker(final ConfigSource source) {}
    
    public final void setState(final StateSnapshot snapshot) {
        // Iterates over a copy of the map, so a listener can change registrations during its
        // callback. currentState is updated only after all listeners have run, so callbacks still
        // see the old snapshot.
        for (final Map.Entry<StateListener, List<String>> entry : new HashMap<StateListener, List<String>>(this.listeners).entrySet()) {
            final StateListener key = entry.getKey();
            final List<String> list = entry.getValue();
            if (!filterState(snapshot, list).equals(filterState(this.currentState, list))) {
                key.onStateChanged();
            }
        }
        this.currentState = snapshot;
    }
    
    public static final StateSnapshot filterState(final StateSnapshot snapshot, final List list) {
        final HashMap map = new HashMap(snapshot.values);
        final HashSet set = new HashSet(list);
        // Keeps only the watched keys, so watching a with {a:1,b:2} yields {a:1}.
        for (final String s : (Set<String>) snapshot.values.keySet()) {
            if (!set.contains(s)) {
                map.remove(s);
            }
        }
        return new StateSnapshot(map);
    }
}
