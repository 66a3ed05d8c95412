package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The close button of the reading menu's message dialog: the dialog shrinks away and the menu
 * takes taps again.
 */
public final class CloseClickListener extends ClickListener {
    public final LevelSelectScreen screen;

    public CloseClickListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.buttonSound.play();
        // The dialog shrinks to zero over 0.3 s but stays on the stage.
        screen.messageDialog.addAction(Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In));
        // The close button is moved to the view's top-right corner, out of reach.
        screen.closeButton.setPosition(screen.viewWidth, screen.viewHeight);
        // Taps work again at once, while the dialog is still shrinking.
        screen.touchEnabled = true;
    }
}
