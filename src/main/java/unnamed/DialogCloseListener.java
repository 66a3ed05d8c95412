/*
 * Click listener for a message dialog's close button. Pressing tints the button; releasing plays a
 * click sound, restores white and runs a closing animation that ends by running DispatchRunnable2
 * with code 6 and the dialog. Neither handler changes anything visible while the button is
 * disabled.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class DialogCloseListener extends ClickListener {

    public final MessageDialog dialog;
    public final MainScreen game;

    public DialogCloseListener(MessageDialog dialog, MainScreen game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!dialog.closeButton.isDisabled()) {
            dialog.closeButton.setColor(MainScreen.fontFactory.scaleColor(Color.WHITE, .9F));
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // super.touchUp runs before the disabled check, so ClickListener's pressed state is
        // cleared either way.
        super.touchUp(event, x, y, pointer, button);

        if (dialog.closeButton.isDisabled()) {
            return;
        }

        game.playClickSound();
        dialog.closeButton.setColor(Color.WHITE);

        Gdx.app.log("IAB", "closeDialog() messageDialog.java");
        // 1 centers the origin
        dialog.setOrigin(1);
        // The backdrop fades from 0.2 s to 0.8 s. The panel springs to 0.8 scale over 0.35 s,
        // snaps to zero and then waits 0.5 s, so the dispatch runs at 0.85 s, after the fade has
        // ended.
        dialog.backdrop.addAction(Actions.sequence(Actions.delay(0.2F), Actions.alpha(0F, 0.6F, Interpolation.pow2Out)));
        dialog.panel.addAction(Actions.sequence( Actions.scaleTo(0.8F, 0.8F, 0.35F, Interpolation.swingOut), Actions.scaleTo(0F, 0F, 0F, Interpolation.pow2Out),
                Actions.delay(0.5F), Actions.run(new DispatchRunnable2(6, dialog))));

    }


}
