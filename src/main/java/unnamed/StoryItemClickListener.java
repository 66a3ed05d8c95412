/*
 * Handles a tap on one story button: a locked story shows popup 0, while an open one disables
 * screen input, plays a press pulse and then runs ActivateStoryRunnable with this listener's
 * index.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class StoryItemClickListener extends ClickListener {

    public final StoryScreen screen;
    public final int index;


    public StoryItemClickListener(StoryScreen screen, int i) {
        this.screen = screen;
        this.index = i;
    }

    @Override
    public final void touchUp(InputEvent paramInputEvent, float x, float y, int pointer, int button) {
        // super runs first so ClickListener's pressed state is updated even when input is disabled
        // and the method returns early.
        super.touchUp(paramInputEvent, x, y, pointer, button);
        StoryScreen p = this.screen;
        if (!p.inputEnabled) return;
        p.touchSound.play();
        if (p.storyItems.get(this.index).locked == true) {
            p.overlay.showPopup(0);
        } else {
            p.inputEnabled = false;
            p.storyItems.get(this.index).addAction(Actions.sequence(Actions.scaleTo(.95f, .95f),
                    Actions.scaleTo(1, 1, .70f, Interpolation.swing),
                    Actions.run(new ActivateStoryRunnable(this))));
        }
    }
}
