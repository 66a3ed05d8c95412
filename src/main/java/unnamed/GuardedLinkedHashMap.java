/*
 * Insertion-ordered map that can be frozen: each mutating call goes through checkMutable, which
 * calls IntLog.fail once mutable is false, as it is for the shared EMPTY instance. put and putAll
 * reject null keys and values. equals and hashCode compare byte-array values by content, so two
 * maps holding equal arrays match.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class GuardedLinkedHashMap extends LinkedHashMap {
  public boolean mutable;

  public static final GuardedLinkedHashMap EMPTY;
  static {
    EMPTY = new GuardedLinkedHashMap();
    EMPTY.mutable = false;
  }

  public GuardedLinkedHashMap() {
    this.mutable = true;
  }
  public GuardedLinkedHashMap(Map map) {
    super(map);
    this.mutable = true;
  }

  // Byte arrays hash by content; a zero content hash becomes 1.
  public static int hashOf(Object o) {
    if (o instanceof byte[]) {
      byte[] val = (byte[]) o;
      int r = HashUtil.hash(val.length, 0, val.length, val);
      return r != 0 ? r : 1;
    }
    if (o instanceof NonHashable) {
      IntLog.fail();
      return 0;
    }
    return o.hashCode();
  }

  public final void checkMutable() {
    if (this.mutable) {
      return;
    }
    IntLog.fail();
  }

  @Override
  public final void clear() {
    this.checkMutable();
    super.clear();
  }

  @Override
  public final Set entrySet() {
    // An empty map returns the shared empty set instead of a live view.
    return isEmpty() ? Collections.emptySet() : super.entrySet();
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Map)) {
      return false;
    }
    Map otherMap = (Map) other;
    if (this == otherMap) {
      return true;
    }
    if (size() != otherMap.size()) {
      return false;
    }
    Iterator it = entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry e = (Map.Entry) it.next();
      if (!otherMap.containsKey(((Map.Entry) e).getKey())) {
        return false;
      }
      Object value = ((Map.Entry) e).getValue();
      Object other2 = otherMap.get(((Map.Entry) e).getKey());
      // Byte arrays are compared with Arrays.equals because an array's own equals is identity; any
      // other pair uses the value's equals.
      if (value instanceof byte[] && other2 instanceof byte[]) {
        if (!Arrays.equals((byte[]) value, (byte[]) other2)) {
          return false;
        }
      } else if (!value.equals(other2)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash = 0;
    Iterator it = entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry e = (Map.Entry) it.next();
      // Each entry adds key hash XOR value hash, so the sum does not depend on iteration order.
      hash += hashOf(((Map.Entry)e).getKey()) ^ hashOf(((Map.Entry)e).getValue());
    }
    return hash;
  }

  @Override
  public final Object put(Object key, Object value) {
    this.checkMutable();
    key.getClass();
    value.getClass();
    return super.put(key, value);
  }

  @Override
  public final void putAll(Map map) {
    this.checkMutable();
    Iterator it = map.keySet().iterator();
    while (it.hasNext()) {
      Object key = it.next();
      key.getClass();
      // Every key and value is checked for null before any entry is copied, so a null partway
      // through leaves the map unchanged.
      map.get(key).getClass();
    }
    super.putAll(map);
  }

  @Override
  public final Object remove(Object key) {
    this.checkMutable();
    return super.remove(key);
  }
}
