/*
 * Keeps string-keyed state providers and one restored Bundle. b(String, b) appends a provider to
 * the insertion-ordered linked map a and rejects a second provider under the same key. a(String)
 * hands out the restored sub-bundle for a key once, only after d is true, and drops c when its
 * last key has been taken.
 */
package androidx.savedstate;

import android.os.Bundle;

import unnamed.EntryMap;
import unnamed.ErrorReporter;
import unnamed.RolloutParameterAdapter;
import unnamed.SavedStateHost;

public final class a {
    public Bundle c;
    public boolean d;
    public final EntryMap<String, b> a = new EntryMap<>();
    public boolean b;

    /**
     * With c holding keys "x" and "y", a("x") returns x's bundle and removes it. a("y") then
     * empties c, which becomes null, so later calls return null without reporting.
     */
    public final Bundle a(String str) {
        if (!this.d) {
            ErrorReporter.report("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
            return null;
        } else if (this.c != null) {
            Bundle bundle = this.c.getBundle(str);
            if (this.c != null) {
                this.c.remove(str);
            }
            // Drop the restored state once every key has been consumed
            if (this.c == null || this.c.isEmpty()) {
                this.c = null;
            }
            return bundle;
        } else {
            return null;
        }
    }

    public final void b(String str, b savedStateProvider) {
        EntryMap<String, b> map = this.a;
        EntryMap.Entry<String, b> existing = map.getEntry(str);
        b obj;
        if (existing != null) {
            obj = existing.value;
        } else {
            // Append a new entry at the end of the linked map
            EntryMap.Entry<String, b> entry = new EntryMap.Entry<>(str, savedStateProvider);
            map.size++;
            EntryMap.Entry<String, b> last = map.end;
            // If the map is empty, the new entry becomes both start and end.
            if (last == null) {
                map.start = entry;
                map.end = entry;
            } else {
                last.next = entry;
                entry.previous = last;
                map.end = entry;
            }
            obj = null;
        }
        // obj is non-null only when the key already existed; the existing provider is kept, not
        // replaced.
        if (!(obj == null)) {
            RolloutParameterAdapter.throwIllegalArgument("SavedStateProvider with the given key is already registered");
        }
    }

    public interface a_2 {
        void a(SavedStateHost androidxActivity);
    }

    public interface b {
        Bundle a();
    }
}
