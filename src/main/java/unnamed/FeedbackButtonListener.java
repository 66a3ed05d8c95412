/*
 * Shows the feedback dialog when the feedback button is tapped. The release is checked for the
 * lock, the pointer and a real tap; it then takes allowAction, plays the click and bounces the
 * button for 0.5 seconds. After the bounce it adds the dialog to dialogLayer and shows a
 * translated feedback message sized for tablet or phone.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class FeedbackButtonListener extends ClickListener {
    public final MainMenuState menu;

    public FeedbackButtonListener(MainMenuState a) {
        this.menu = a;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Only a release over the button it was pressed on is a tap (not one moved off it or cancelled).
        boolean tapped = isPressed() && isOver(event.getListenerActor(), x, y);
        // The tap result is captured before this call because ClickListener.touchUp resets its
        // pressed state.
        super.touchUp(event, x, y, pointer, button);
        // The lock is checked before the pointer, and each refusal prints the reason it was
        // refused.
        if (!menu.allowAction) {
            System.out.println("000ss allowAction: " + menu.allowAction);
            return;
        }
        // Only the first pointer, index 0, can open the dialog.
        if (pointer > 0) {
            System.out.println("000ss pointer: " + pointer);
            return;
        }
        if (!tapped) {
            return;
        }
        menu.allowAction = false;
        menu.click2Sound.play();
        // The bounce here lasts 0.5 seconds, shorter than the 0.7 seconds used by the menu tiles.
        menu.noticeButton.addAction(Actions.sequence(
                Actions.scaleTo(0.95f, 0.95f),
                Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swing),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is added without clearing dialogLayer first, unlike the about
                        // and credits dialogs, so it stacks over any child already there.
                        menu.dialogLayer.addActor(menu.feedbackDialog);
                        MainScreen game = menu.game;
                        if (game.isTablet) {
                            // The translation index is 0 when languageMode is not 0, and the
                            // game's languageIndex otherwise. Tablets get TABLET_SMALL and phones
                            // SMALL.
                            menu.feedbackDialog.show(
                                    game.strings.translate(menu.languageMode != 0 ? 0 : game.languageIndex, "feedbackToWhatsapp"), DialogSize.TABLET_SMALL);
                            return;
                        }
                        menu.feedbackDialog.show(
                                game.strings.translate(menu.languageMode != 0 ? 0 : game.languageIndex, "feedbackToWhatsapp"), DialogSize.SMALL);
                    }
                })));
        super.touchUp(event, x, y, pointer, button);

    }
}
