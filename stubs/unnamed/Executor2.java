package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Mobile Ads internal main-thread handler (a Handler that is also an
 * Executor; the code names it Executor2), not rebuilt: execute posts the command to its looper.
 */
public class Executor2 extends Handler implements Executor {
    public Executor2(Looper looper) {
        super(looper);
    }

    @Override
    public void execute(Runnable command) {
        post(command);
    }
}
