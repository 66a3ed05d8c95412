package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (the holder chains
 * that the SDK cases read off ScheduledJobState: TaskRunnable6 host.app.connection), not rebuilt: only the members that code
 * names. Those SDK code paths are not started by the stand-ins of the public SDKs.
 */
public class JobHost {
    public JobApp app;

    public static class JobApp {
        public ServiceConnection2 connection;
    }
}
