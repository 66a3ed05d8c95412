package unnamed;

/**
 * Both lifecycle hooks are empty, so the action only occupies time.
 */
public final class NoOpAction extends TimedAction {
    @Override
    public final void begin() {}
    @Override
    public final void update(float percentComplete) {}
}
