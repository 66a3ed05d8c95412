/*
 * Value type holding three timestamps and mapping them crosswise onto TimingSource's getters:
 * getStart gives elapsedRealtime, getEnd epochMillis, getDuration uptimeMillis. equals compares
 * with any TimingSource through those getters, and hashCode mixes the three fields in declaration
 * order.
 */
package unnamed;

public final class StartupTime extends TimingSource {

  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public long getStart() {
    return elapsedRealtime;
  }

  @Override
  public long getEnd() {
    return epochMillis;
  }

  @Override
  public long getDuration() {
    return uptimeMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimingSource) {
      TimingSource that = (TimingSource) o;
      // Compares through the other object's getters, so a different TimingSource subclass with
      // matching values counts as equal.
      return this.epochMillis == that.getEnd()
          && this.elapsedRealtime == that.getStart()
          && this.uptimeMillis == that.getDuration();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before each field makes the hash depend on field order.
    int h$ = 1;
    h$ *= 1000003;
    // Folds a long to an int by XORing its high and low halves: 0x100000002 gives 1 XOR
    // 0x100000002, truncated to 3.
    h$ ^= (int) ((epochMillis >>> 32) ^ epochMillis);
    h$ *= 1000003;
    h$ ^= (int) ((elapsedRealtime >>> 32) ^ elapsedRealtime);
    h$ *= 1000003;
    h$ ^= (int) ((uptimeMillis >>> 32) ^ uptimeMillis);
    return h$;
  }

  @Override
  public String toString() {
    return "StartupTime{"
        + "epochMillis=" + epochMillis + ", "
        + "elapsedRealtime=" + elapsedRealtime + ", "
        + "uptimeMillis=" + uptimeMillis
        + "}";
  }
}
