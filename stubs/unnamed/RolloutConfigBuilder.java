package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: RolloutParameterAdapter), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class RolloutConfigBuilder {
    public long templateVersion;
    public int setFlags;
    public String parameterValue;
    public String parameterKey;
    public RolloutAssignment rolloutAssignment;

    public Object build() {
        throw new UnsupportedOperationException();
    }
}
