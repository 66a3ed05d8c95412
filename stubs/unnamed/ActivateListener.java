package unnamed;

/**
 * Stand-in for Firebase Remote Config's activate step of fetchAndActivate, not rebuilt: runs
 * activate() on the remote config once the fetch has succeeded.
 */
public final class ActivateListener implements SuccessHandler {
    public final RemoteConfig remoteConfig;

    public ActivateListener(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task convert(Object result) {
        return remoteConfig.activate();
    }
}
