/*
 * Shows an install prompt when the install button is tapped. A qualifying release takes the
 * allowAction lock, clicks and bounces the button for 0.7 seconds. It then opens a translated
 * message through the main skin's dialog, using a separate message key on platform type 2.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class InstallButtonListener extends ClickListener {
    public final MainMenuState menu;

    public InstallButtonListener(MainMenuState so) {
        this.menu = so;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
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
        menu.installButton.addAction(Actions.sequence(
                Actions.scaleTo(0.95f, 0.95f),
                Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swing),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        MainScreen game = menu.game;
                        // Platform type 2 gets its own message key; every other platform gets the
                        // default one. Both go through the main skin's dialog at
                        // MainSkinHolder.DIALOG_SIZE rather than through dialogLayer.
                        if (game.platformType == 2) {
                            // languageMode 0 uses the game's languageIndex; any other mode uses
                            // translation index 0.
                            game.getMainSkin().showDialog(game.strings.translate(menu.languageMode == 0 ? game.languageIndex : 0, "installCharliesClassroomIOS"), MainSkinHolder.DIALOG_SIZE);
                            return;
                        }
                        game.getMainSkin().showDialog(game.strings.translate(menu.languageMode == 0 ? game.languageIndex : 0, "installCharliesClassroom"), MainSkinHolder.DIALOG_SIZE);
                    }
                })));
        super.touchUp(event, x, y, pointer, button);
    }
}
