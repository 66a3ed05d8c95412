package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the direct executor of the Google Play services / Firebase libraries, not
 * rebuilt: runs each command at once on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
