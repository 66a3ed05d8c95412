package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

/**
 * Posted to the game's render thread by AndroidLauncher.interstitialAdClosed: runs the action the
 * game handed to showInterstitialAd. As in the older launcher, the reference is kept, so a later
 * close without a new action runs it again until loadInterstitialAd drops it. kind is 0, the
 * only kind the launcher makes.
 */
public final class LauncherTask implements Runnable {
    /**
     * kind is stored, but run never reads it.
     */
    public final int kind;
    public final AndroidLauncher launcher;

    public LauncherTask(int kind, AndroidLauncher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        // Null means no action was handed over, so the close does nothing. The field is read here,
        // never cleared.
        Runnable action = launcher.pendingAction;
        if (action != null) {
            action.run();
        }
    }
}
