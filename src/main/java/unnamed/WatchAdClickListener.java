/*
 * Handles taps on the dialog's watch-ad button. If the button is enabled, it locks all three
 * dialog buttons, plays the click sound when the asset manager returns it, and starts the bounce.
 * The bounce hands off to WatchAdCompleteAction and, 1 s later, to EnableButtonsAction; both
 * receive this listener to reach the dialog and app.
 */
package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class WatchAdClickListener extends ClickListener {

    public final OfflineAdDialog2 dialog;
    public final MainScreen app;

    public WatchAdClickListener(OfflineAdDialog2 d, MainScreen application) {
        dialog = d;
        app = application;
    }




    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        ImageButton button1 = dialog.watchAdButton;
        if (button1.isDisabled()) return;
        dialog.storeButton.setDisabled(true);
        dialog.backButton.setDisabled(true);
        button1.setDisabled(true);
        if (app.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class) != null) {
            Sound sound = app.assets.assetManager.get(SpanishAudioLoader.click2Path, Sound.class);
            sound.play();
        }

        // The completion action runs after the 0.7 s ease back to scale 1; the buttons stay locked
        // until the following 1 s delay ends.
        button1.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swingOut), Actions.run(new WatchAdCompleteAction(WatchAdClickListener.this)), Actions.delay(1f),
                Actions.run(new EnableButtonsAction(WatchAdClickListener.this))));
        System.out.println("touch up");
    }
}
