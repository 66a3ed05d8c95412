package unnamed;

/**
 * Stand-in for the AndroidX linked map (SafeIterableMap) that androidx.savedstate.a names
 * EntryMap, not rebuilt: only the members that code uses (a linked list of entries).
 */
public class EntryMap<K, V> {
    public Entry<K, V> start;
    public Entry<K, V> end;
    public int size;

    public Entry<K, V> getEntry(K key) {
        for (Entry<K, V> e = start; e != null; e = e.next) {
            if (e.key.equals(key)) {
                return e;
            }
        }
        return null;
    }

    public static class Entry<K, V> {
        public final K key;
        public final V value;
        public Entry<K, V> next;
        public Entry<K, V> previous;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
