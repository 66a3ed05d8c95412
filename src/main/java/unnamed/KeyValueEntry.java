package unnamed;

import java.util.Map;

/**
 * Entry ordered by key alone, while equals and hashCode use key and value together, so compareTo
 * can return 0 for entries that are not equal.
 */
public final class KeyValueEntry implements Map.Entry, Comparable {
  public final SortedEntryMap owner;
  public final FieldKey key;
  public Object value;

  public KeyValueEntry(SortedEntryMap owner, FieldKey key, Object obj) {
    this.owner = owner;
    this.key = key;
    this.value = obj;
  }

  @Override // java.lang.Comparable
  public final int compareTo(Object obj) {
    KeyValueEntry adapter = (KeyValueEntry) obj;
    return this.key.compareTo(adapter.key);
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) obj;
      Object key = entry.getKey();
      FieldKey ownKey = this.key;
      // Compares against any Map.Entry, following the Map.Entry contract, so it can match entries
      // of other map types.
      if (ownKey == null ? key == null : ownKey.equals(key)) {
        Object obj2 = this.value;
        Object value = entry.getValue();
        if (obj2 == null ? value == null : obj2.equals(value)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override // java.util.Map.Entry
  public final Object getKey() {
    return this.key;
  }

  @Override // java.util.Map.Entry
  public final Object getValue() {
    return this.value;
  }

  public final int hashCode() {
    FieldKey ownKey = this.key;
    int hashCode = ownKey == null ? 0 : ownKey.hashCode();
    Object obj = this.value;
    // XOR of key and value hashes, the formula Map.Entry specifies, keeping hashes consistent with
    // other entry types.
    return hashCode ^ (obj != null ? obj.hashCode() : 0);
  }

  @Override // java.util.Map.Entry
  public final Object setValue(Object obj) {
    int i = SortedEntryMap.mutationGuard;
    // Mutation is refused through the owner's check before the value is replaced.
    this.owner.checkMutable();
    Object obj2 = this.value;
    this.value = obj;
    return obj2;
  }

  public final String toString() {
    String valueOf = String.valueOf(this.key);
    String valueOf2 = String.valueOf(this.value);
    int length = valueOf.length();
    // Sized exactly for key, "=" and value, so the builder never grows.
    StringBuilder sb = new StringBuilder(length + 1 + valueOf2.length());
    sb.append(valueOf);
    sb.append("=");
    sb.append(valueOf2);
    return sb.toString();
  }
}
