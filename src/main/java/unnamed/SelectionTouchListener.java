/*
 * Click listener that, on touch release, asks the owning screen to select the sticker at its fixed
 * index. It does nothing while the screen is locked or its pencil scroll pane is panning.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SelectionTouchListener extends ClickListener {
    public final int index;
    public final FunPaintScreen owner;

    public SelectionTouchListener(FunPaintScreen owner, int selectionIndex) {
        super();

        this.owner = owner;
        index = selectionIndex;
    }

    @Override
    public final void touchUp(InputEvent touchEvent, float x, float y, int pointer, int button) {
        // super.touchUp runs first so the click state updates even when the selection is skipped.
        super.touchUp(touchEvent, x, y, pointer, button);
        if (owner.locked || owner.pencilScrollPane.isPanning()) {
            return;
        }

        owner.selectSticker(index);
    }
}
