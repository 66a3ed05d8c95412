package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: EventCallback), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class Flags {
    public static Object forwardNavigationEvents;
    public static Flag staleTriggerUriAge;
    public <R> R get(BooleanFlag a0) {
        throw new UnsupportedOperationException();
    }
    public void set(Long a0) {
        throw new UnsupportedOperationException();
    }
}
