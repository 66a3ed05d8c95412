/*
 * Click listener that, on release, pulses the WordActor's button, flips the screen's play state,
 * clears the WordActor's enabled flag and plays its sound.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ButtonTouchListener2 extends ClickListener {
    public final WordActor soundEffect;
    public final ExtraStuffScreen gameState;

    public ButtonTouchListener2(WordActor soundEffectController, ExtraStuffScreen extraStuffScreen) {
        this.soundEffect = soundEffectController;
        this.gameState = extraStuffScreen;
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
        WordActor soundEffect = this.soundEffect;
        ImageButton target = soundEffect.target;
        super.touchUp(inputEvent, x, y, pointer, button);
        ExtraStuffScreen gameState = this.gameState;
        // Taps are ignored once the screen is disposed or already in play state 1.
        if (gameState.disposed || gameState.playState == 1) {
            return;
        }
        // Alignment 1 is centre in libGDX, so the pulse shrinks to 95% instantly and eases back to
        // full size over 0.3 seconds around the middle.
        target.setOrigin(1);
        target.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.smooth)));
        if (gameState.playState == 1) {
            gameState.playState = 0;
        } else {
            gameState.playState = 1;
            gameState.playButton.setDisabled(false);
        }
        soundEffect.enabled = false;
        soundEffect.play();
    }

}
