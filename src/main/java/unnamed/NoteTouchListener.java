/*
 * Click listener for one button in the xylophone screen's note row, holding the screen, the shared
 * button array and its own index. On release it lets ClickListener update its state, then snaps
 * that button to 95% scale, bounces it back over 0.7 s and runs a NotePlayRunnable. That runnable
 * reads these same fields to play the button's named instrument.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public final class NoteTouchListener extends ClickListener {

    public final XylophoneScreen screen;
    public final Array buttons;
    public final int index;

    public NoteTouchListener(XylophoneScreen paramXylophoneScreen, Array paramActorSet, int paramInt) {
        this.screen = paramXylophoneScreen;
        this.buttons = paramActorSet;
        this.index = paramInt;
    }

    public void touchUp(InputEvent paramInputEvent,
                        float paramFloat1, float paramFloat2,
                        int paramInt1, int paramInt2) {

        super.touchUp(paramInputEvent, paramFloat1, paramFloat2, paramInt1, paramInt2);

        ((ImageButton) this.buttons.get(index)).addAction(
                Actions.sequence(Actions.scaleTo(0.95F, 0.95F),
                        Actions.scaleTo(1.0F, 1.0F, 0.7F, Interpolation.bounceOut),
                        Actions.run(new NotePlayRunnable(this))));
    }
}
