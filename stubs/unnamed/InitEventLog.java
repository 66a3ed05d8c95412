package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: LevelAction), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class InitEventLog {
    public boolean finishedReported;
    public <R> R newEventMap() {
        throw new UnsupportedOperationException();
    }
    public ArrayList pendingEvents;
    public Sink sink;
    public static class Sink {
        public void report(java.util.Map<?, ?> entry) {
            throw new UnsupportedOperationException();
        }
    }
}
