package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: CallbackRunnable), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ConditionalProperty {
    public ConditionalProperty(String a0, String a1, PropertyValue a2, long a3, boolean a4, String a5, ConfigHolder a6, long a7, ConfigHolder a8, long a9, ConfigHolder a10) {
    }
}
