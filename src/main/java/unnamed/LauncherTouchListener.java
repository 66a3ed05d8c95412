/*
 * Touch handler for a settings button. On release it plays a click sound if that asset is loaded,
 * logs event 2 and disables the button. It then schedules a TaskRunner on the button after 10
 * seconds, and after 1.1 seconds disables and hides the launcher's billingManager.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

public final class LauncherTouchListener extends TouchListener {
    public final GameSettings2 settings;

    public LauncherTouchListener(GameSettings2 gameSettings2) {
        this.settings = gameSettings2;
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
        super.touchUp(inputEvent, x, y, pointer, button);
        GameSettings2 settings = this.settings;
        GameScreen screen = settings.screen;
        // The button is disabled further down, so later taps return here until something
        // re-enables it.
        if (settings.actor.isDisabled()) {
            return;
        }
        // The sound is played only when the asset manager returns it for click2Path.
        if (screen.resources.manager.get(SoundEffect2.class, SpanishAudioLoader.click2Path) != null) {
            ((SoundEffect2) screen.resources.manager.get(SoundEffect2.class, SpanishAudioLoader.click2Path)).play();
        }
        settings.logEvent(2, "");
        settings.actor.setDisabled(true);
        GameButton actor = settings.actor;
        actor.addAction(Actions.sequence(Actions.delay(10.0f), Actions.run(new TaskRunner(7, actor))));
        settings.actor.addAction(Actions.sequence(Actions.delay(1.1f), Actions.run(new Runnable() {

            @Override
            public final void run() {
                AndroidLauncher launcher = LauncherTouchListener.this.settings.launcher;
                launcher.billingManager.setEnabled(false);
                launcher.billingManager.setVisible(false);
            }
        })));
    }
}
