package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ParamsWrapper2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class OutputPrefixType {
    public static OutputPrefixType s;
    public static OutputPrefixType t;
    public static OutputPrefixType u;
    public static OutputPrefixType v;
    public static OutputPrefixType w;
    public static OutputPrefixType x;
    public String r;
}
