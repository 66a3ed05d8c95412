/*
 * Defines one boolean flag for verbose logging that defaults to false.
 */
package unnamed;

public final class VerboseFlags {
    public static final FlagSpec verboseLogging = FlagSpec.of("gads:log:verbose_enabled", false);
}
