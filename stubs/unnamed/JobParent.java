package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (the holder chain that
 * TaskRunner's SDK case reads off ScheduledJobState: parent.runtime.connection), not rebuilt:
 * only the members that code names. That SDK path is not started by the stand-ins of the public
 * SDKs.
 */
public class JobParent {
    public JobRuntime runtime;

    public static class JobRuntime {
        public ServiceConnection2 connection;
    }
}
