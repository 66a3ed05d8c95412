package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (the holder chains
 * that the SDK cases read off ScheduledJobState: TaskRunnable owner.core.appContext, DispatchRunnable4 owner.engine.dispatcher), not rebuilt: only the members that code
 * names. Those SDK code paths are not started by the stand-ins of the public SDKs.
 */
public class JobOwner {
    public JobCore core;
    public JobEngine engine;
    public JobClient client;

    public static class JobClient {
        public RemoteCaller remoteCaller;
    }

    public static class JobCore {
        public ApplicationContext appContext;
    }

    public static class JobEngine {
        public EventDispatcher dispatcher;
    }
}
