/*
 * Handles press and release on dialog buttons, and mode decides which dialog the screen group is
 * cast to. Mode 0 treats it as an OfflineAdDialog, and any other value treats it as a
 * LanguageDialog. In mode 0, a press tints the no button gray. A release, unless the dialog is
 * enabled, restores both buttons, plays the click sound and animates the dialog away. Other modes
 * select Latin American Spanish on release.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ButtonTouchListener extends ClickListener {
    public final int mode;
    public final Group screen;
    public final MainScreen game;

    public ButtonTouchListener(Group screen, MainScreen main, int mode) {
        super();
        this.mode = mode;
        this.screen = screen;
        game = main;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        switch (mode) {
            case 0:
                ((OfflineAdDialog) screen).noButton.setColor(Color.LIGHT_GRAY);
                // ClickListener's touchDown returns true for an accepted press, and that is what
                // makes the stage deliver the matching touchUp to this listener.
                return super.touchDown(event, x, y, pointer, button);
            default:
                return super.touchDown(event, x, y, pointer, button);
        }
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        switch (mode) {
            case 0:
                super.touchUp(event, x, y, pointer, button);
                MainScreen main = this.game;
                OfflineAdDialog dialog = (OfflineAdDialog) screen;
                if (dialog.enabled) {
                    return;
                }
                System.out.println("asds");
                dialog.noButton.setColor(Color.WHITE);
                dialog.yesButton.setColor(Color.WHITE);
                main.playClickSound();
                dialog.contentGroup.setOrigin(1);
                // Content swings to 0.8 scale over 0.35 s, then snaps to zero, waits 0.1 s and
                // runs a no-op. Origin 1 is center alignment, so the content shrinks in place.
                dialog.contentGroup.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.35f, Interpolation.swingOut), Actions.scaleTo(0.0f, 0.0f, 0.0f, Interpolation.pow2Out), Actions.delay(0.1f), Actions.run(new NoOpRunnable())));
                dialog.boxImage.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0.0f, 0.6f, Interpolation.pow2Out), Actions.run(new DispatchRunnable4(7, dialog))));
                return;
            default:
                super.touchUp(event, x, y, pointer, button);
                this.game.playClickSound();
                LanguageDialog languageDialog = (LanguageDialog) this.screen;
                // Whatever nonzero mode this listener has, release checks the Latin Spanish button
                // and stores the es_419 locale.
                languageDialog.latinSpanishButton.setChecked(true);
                this.game.settings.setLanguage("es_419");
                System.out.println("ibLargerFont: " + languageDialog.largerFontButton.isChecked());
                return;
        }
    }
}
