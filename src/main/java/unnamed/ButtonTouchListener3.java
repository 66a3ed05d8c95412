/*
 * Handles presses on a settings dialog's option buttons. On press it records which option is
 * checked. On release the new choice stands only when the game's SKU config reports premium for
 * the current platform; otherwise the recorded option is checked again and, if the audio manager
 * has a help panel, that panel is shown with animation.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ButtonTouchListener3
extends ClickListener {
    public final SettingsDialog owner;
    public final MainScreen game;
    public final AudioManager2 view;

    public ButtonTouchListener3(SettingsDialog context, MainScreen game, AudioManager2 screen) {
        this.owner = context;
        this.game = game;
        this.view = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Read before the superclass handles the press, so touchUp can restore this option if the
        // change is refused.
        this.owner.selectedIndex = this.owner.selector.getCheckedIndex();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        boolean allowed;
        super.touchUp(event, x, y, pointer, button);
        // The premium check runs after super.touchUp, so the click has already been processed when
        // the choice is reverted.
        allowed = this.game.launcher.skuConfig.isPremium(this.game.platformType);
        if (!allowed) {
            this.owner.buttons.get(this.owner.selectedIndex).setChecked(true);
            this.owner.buttons.get(this.owner.selectedIndex).setChecked(true);
            if (this.view.helpPanel != null) {
                this.view.helpPanel.animateShow(true);
                return;
            }
        } else {
            // The click sound plays only when the change is allowed.
            this.owner.playClickCluck();
        }
    }
}
