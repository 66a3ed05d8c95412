/*
 * Immutable value object for one log event. It holds event and uptime timestamps, a nullable code,
 * compliance data, a source extension as bytes or JSON text, a timezone offset, network info and
 * experiment ids. Equality and hashing are by value against any BaseLogEvent, with the byte array
 * compared and hashed by content. LogEventBuilder holds the same values in nullable, mutable form.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends BaseLogEvent {

  public final long eventTimeMs;

  public final Integer eventCode;

  public final ComplianceData complianceData;

  public final long eventUptimeMs;

  /**
   * The constructor stores this array and the getter returns it, with no copy made in this class.
   */
  public final byte[] sourceExtension;

  public final String sourceExtensionJsonProto3;

  public final long timezoneOffsetSeconds;

  public final NetworkConnectionInfo networkConnectionInfo;
  public final ExperimentIds experimentIds;

  /**
   * The last argument, named clientInfo, is stored as experimentIds.
   */
  public LogEvent(
      long eventTimeMs,
      Integer eventCode,
      ComplianceData complianceData,
      long eventUptimeMs,
      byte[] sourceExtension,
      String sourceExtensionJsonProto3,
      long timezoneOffsetSeconds,
      NetworkConnectionInfo networkConnectionInfo,
      ExperimentIds clientInfo) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.complianceData = complianceData;
    this.eventUptimeMs = eventUptimeMs;
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
    this.experimentIds = clientInfo;
  }

  @Override
  public long getEventTimeMs() {
    return eventTimeMs;
  }

  @Override
  public Integer getEventCode() {
    return eventCode;
  }

  @Override
  public ComplianceData getComplianceData() {
    return complianceData;
  }

  @Override
  public long getEventUptimeMs() {
    return eventUptimeMs;
  }

  @Override
  public byte[] getSourceExtension() {
    return sourceExtension;
  }

  @Override
  public String getSourceExtensionJsonProto3() {
    return sourceExtensionJsonProto3;
  }

  @Override
  public long getTimezoneOffsetSeconds() {
    return timezoneOffsetSeconds;
  }

  @Override
  public NetworkConnectionInfo getNetworkConnectionInfo() {
    return networkConnectionInfo;
  }

  @Override
  public ExperimentIds getExperimentIds() {
    return experimentIds;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the byte contents rather than the array's identity.
    return "LogEvent{"
        + "eventTimeMs="
        + eventTimeMs
        + ", eventCode="
        + eventCode
        + ", complianceData="
        + complianceData
        + ", eventUptimeMs="
        + eventUptimeMs
        + ", sourceExtension="
        + Arrays.toString(sourceExtension)
        + ", sourceExtensionJsonProto3="
        + sourceExtensionJsonProto3
        + ", timezoneOffsetSeconds="
        + timezoneOffsetSeconds
        + ", networkConnectionInfo="
        + networkConnectionInfo
        + ", experimentIds="
        + experimentIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BaseLogEvent implementation can compare equal. Long fields use ==, and nullable objects
    // match when both are null or equals holds.
    if (o instanceof BaseLogEvent) {
      BaseLogEvent that = (BaseLogEvent) o;
      // For sourceExtension, the field is read directly when the other object is a LogEvent and
      // through getSourceExtension otherwise; Arrays.equals then compares contents.
      return (this.eventTimeMs == that.getEventTimeMs())
          && ((this.eventCode == null) ? (that.getEventCode() == null) : this.eventCode.equals(that.getEventCode()))
          && ((this.complianceData == null) ? (that.getComplianceData() == null) : this.complianceData.equals(that.getComplianceData()))
          && (this.eventUptimeMs == that.getEventUptimeMs())
          && (Arrays.equals(
              this.sourceExtension,
              (o instanceof LogEvent) ? ((LogEvent) o).sourceExtension : that.getSourceExtension()))
          && ((this.sourceExtensionJsonProto3 == null) ? (that.getSourceExtensionJsonProto3() == null) : this.sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3()))
          && (this.timezoneOffsetSeconds == that.getTimezoneOffsetSeconds())
          && ((this.networkConnectionInfo == null) ? (that.getNetworkConnectionInfo() == null) : this.networkConnectionInfo.equals(that.getNetworkConnectionInfo()))
          && ((this.experimentIds == null) ? (that.getExperimentIds() == null) : this.experimentIds.equals(that.getExperimentIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over all nine fields in declaration order.
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded to int by XORing its high and low halves. For v = 2^32 + 5, (v >>> 32) is
    // 1, 1 ^ v is 2^32 + 4, and the cast keeps 4.
    h$ ^= (int) ((eventTimeMs >>> 32) ^ eventTimeMs);
    h$ *= 1000003;
    h$ ^= (eventCode == null) ? 0 : eventCode.hashCode();
    h$ *= 1000003;
    h$ ^= (complianceData == null) ? 0 : complianceData.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((eventUptimeMs >>> 32) ^ eventUptimeMs);
    h$ *= 1000003;
    // Hashes the byte contents to match the content comparison in equals; a null array hashes to
    // 0.
    h$ ^= Arrays.hashCode(sourceExtension);
    h$ *= 1000003;
    h$ ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds);
    h$ *= 1000003;
    h$ ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (experimentIds == null) ? 0 : experimentIds.hashCode();
    return h$;
  }

  /**
   * Boxed Long fields let an unset value stay null, unlike the primitive longs of LogEvent.
   */
  public static final class LogEventBuilder extends BaseLogEvent.Builder {
    public Long eventTimeMs;
    public Integer eventCode;
    public ComplianceRecord complianceData;
    public Long eventUptimeMs;
    public byte[] sourceExtension;
    public String sourceExtensionJsonProto3;
    public Long timezoneOffsetSeconds;
    public NetworkInfo networkConnectionInfo;
    public ExperimentIdList experimentIds;
  }
}
