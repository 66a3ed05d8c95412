package unnamed;

/**
 * Stand-in for Firebase Analytics' internal task that switches analytics collection on or off
 * (setAnalyticsCollectionEnabled), not rebuilt.
 */
public final class SetConsentTask implements Runnable {
    public final TaskExecutor executor;
    public final Boolean enabled;

    public SetConsentTask(TaskExecutor executor, Boolean enabled) {
        this.executor = executor;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        executor.collectionEnabled = Boolean.TRUE.equals(enabled);
    }
}
