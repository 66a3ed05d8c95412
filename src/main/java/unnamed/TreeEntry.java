/*
 * Map entry that serves as a tree node through left, right and parent, while next and prev link
 * entries in a circular doubly linked list. The no-argument constructor builds that list's header
 * node.
 */
package unnamed;

import java.util.Map;

/**
 * Map entry kept as a tree node that is also linked to its neighbours in a doubly linked list.
 */
public final class TreeEntry implements Map.Entry {
    public TreeEntry left;
    public TreeEntry next;
    public TreeEntry parent;
    public TreeEntry prev;
    public TreeEntry right;
    public final Object key;
    public int height;
    public Object value;
    
    /**
     * Splices the new node between treeEntry and treeEntry2, so the caller must pass adjacent
     * neighbours; height starts at 1, as for a leaf.
     */
    public TreeEntry(TreeEntry parent, Object key, TreeEntry treeEntry, TreeEntry treeEntry2) {
        this.parent = parent;
        this.key = key;
        height = 1;
        next = treeEntry2;
        prev = treeEntry;
        treeEntry2.prev = this;
        treeEntry.next = this;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry other = (Map.Entry) obj;
            // Key and value are each compared with null-safe equals, following the Map.Entry
            // contract.
            if (key == null ? other.getKey() == null : key.equals(other.getKey())) {
                if (value == null ? other.getValue() == null : value.equals(other.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Object getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    public final int hashCode() {
        int i;
        int i2 = 0;
        if (key == null) {
            i = 0;
        } else {
            i = key.hashCode();
        }
        if (value != null) {
            i2 = value.hashCode();
        }
        // XOR of the key and value hashes, with 0 for null, matching Map.Entry's hashCode; for
        // example, key hash 5 with a null value gives 5.
        return i ^ i2;
    }

    public final Object setValue(Object val) {
        // Null values are refused: reportNull is called, the old value is kept and null is
        // returned.
        if (val != null) {
            Object oldValue = value;
            value = val;
            return oldValue;
        }
        ParameterChecks.reportNull("value == null");
        return null;
    }

    public final String toString() {
        return String.valueOf(key) + "=" + String.valueOf(value);
    }

    /**
     * Header node: both list links point to itself, so an empty list is a one-node cycle.
     */
    public TreeEntry() {
        key = null;
        next = this;
        prev = this;
    }
}
