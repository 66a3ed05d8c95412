/*
 * Monitoring configuration flags: a session sample rate that defaults to 0.03, and four enable
 * switches that each default to true.
 */
package unnamed;

public final class MonitoringFlags {
    public static final ConfigFlag SAMPLE_RATE = new ConfigFlag(3, 0.03, "gads:cui_monitoring_session_sample_rate");
    public static final ConfigFlag CUI_MONITORING_ENABLED = ConfigFlag.of("gads:cui_monitoring_enabled", true);
    public static final ConfigFlag CUI_MONITORING_V2_ENABLED = ConfigFlag.of("gads:cui_monitoring_v2_enabled", true);
    public static final ConfigFlag CUI_MONITORING_V3_ENABLED = ConfigFlag.of("gads:cui_monitoring_v3_enabled", true);
    public static final ConfigFlag CUI_MONITORING_V4_ENABLED = ConfigFlag.of("gads:cui_monitoring_v4_enabled", true);
}
