/*
 * Defines two shared FeatureToggle constants, each created once from a string key and the value
 * true.
 */
package unnamed;

public final class DebugLoggingFlags {

    public static final FeatureToggle debugLoggingEnabled =
            FeatureToggle.of("gads:debug_logging_feature:enable", true);

    public static final FeatureToggle debugInterceptWebView =
            FeatureToggle.of("gads:debug_logging_feature:intercept_web_view", true);
}
