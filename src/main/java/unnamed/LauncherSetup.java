/*
 * Launcher subclass that passes its AndroidLauncher and LaunchConfig unchanged to LauncherBase.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

public final class LauncherSetup extends LauncherBase {
    public LauncherSetup(AndroidLauncher launchReg, LaunchConfig config) {
        super(launchReg, config);
    }
}
