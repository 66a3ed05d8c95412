package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable ctor/case 0, DispatchTask2 ctor/case 1, TaskRunner case 0 (their null checks of hudGroup/delegate/owner)), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class ScreenController2 {
    public Object hudGroup;
    public Object delegate;
    public Object owner;
}
