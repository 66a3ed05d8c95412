/*
 * Shows the rating dialog when the rate button is tapped. A qualifying release takes the
 * allowAction lock, plays the click and bounces the button for 0.5 seconds. It then adds the
 * dialog to dialogLayer and shows a translated rating message, at MEDIUM size on tablets and SMALL
 * on phones.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class RateButtonListener extends ClickListener {
    public final MainMenuState menu;

    public RateButtonListener(MainMenuState so) {
        this.menu = so;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
        // Only pointer 0 passes, and only when no other action holds the lock.
        if (pointer > 0 || !menu.allowAction) {
            super.touchUp(event, x, y, pointer, button);
            return;
        }
        // Only a release over the button it was pressed on is a tap (not one moved off it or cancelled).
        if (!isPressed() || !isOver(event.getListenerActor(), x, y)) {
            super.touchUp(event, x, y, pointer, button);
            return;
        }
        menu.allowAction = false;
        menu.click2Sound.play();
        // A 0.5 second bounce, shorter than the 0.7 seconds used by the menu tiles.
        menu.rateButton.addAction(Actions.sequence(
                Actions.scaleTo(0.95f, 0.95f),
                Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swing),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is added without clearing dialogLayer, so any child already
                        // there stays underneath it.
                        menu.dialogLayer.addActor(menu.rateDialog);
                        MainScreen game = menu.game;
                        if (game.isTablet) {
                            // The translation index is 0 when languageMode is not 0, and the
                            // game's languageIndex when it is 0.
                            menu.rateDialog.show(
                                    game.strings.translate(menu.languageMode != 0 ? 0 : game.languageIndex, "ratePlaystore"), DialogSize.MEDIUM);
                            return;
                        }
                        menu.rateDialog.show(
                                game.strings.translate(menu.languageMode != 0 ? 0 : game.languageIndex, "ratePlaystore"), DialogSize.SMALL);
                    }
                })));
        super.touchUp(event, x, y, pointer, button);
    }
}
