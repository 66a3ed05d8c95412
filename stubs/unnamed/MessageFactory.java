package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: DispatchRunnable2, DispatchTask2, LevelAction, TaskDispatcher2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class MessageFactory {
    public static <R> R create(int a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
