/*
 * Value type pairing a string key with a boxed timestamp; equality and hash combine both.
 */
package unnamed;

/** A key paired with a timestamp. */
public final class TimestampedKey {

  public final String key;
  public final Long timestamp;

  public TimestampedKey(String key, long timestamp) {
    this.key = key;
    this.timestamp = timestamp;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TimestampedKey)) {
      return false;
    }

    TimestampedKey that = (TimestampedKey) o;

    if (!key.equals(that.key)) {
      return false;
    }
    Long thatTimestamp = that.timestamp;
    // The constructor boxes a primitive long, so timestamp is never null on instances it builds.
    if (timestamp == null) {
      return thatTimestamp == null;
    }
    return timestamp.equals(thatTimestamp);
  }

  @Override
  public final int hashCode() {
    int result = key.hashCode();
    // For example, key hash 7 and timestamp 5 give 31*7+5 = 222.
    result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
    return result;
  }
}
