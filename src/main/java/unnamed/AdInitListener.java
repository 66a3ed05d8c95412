package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;

/**
 * The launcher's listener for the end of Mobile Ads initialization. As in the older launcher
 * (an empty lambda there), nothing waits on it: the banner and interstitials load when the game
 * asks for them.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final AndroidLauncher launcher;

    public AdInitListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * Empty: the status is ignored, so a failed or slow initialization changes nothing here.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
