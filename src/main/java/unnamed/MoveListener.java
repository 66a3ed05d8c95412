package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/**
 * On the sideboard's move button: dragging it slides the whole sideboard sideways with the
 * finger.
 */
public final class MoveListener extends DragListener {
    public final int kind;
    public final Sideboard owner;

    public MoveListener(int kind, Sideboard owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Touched at x 30, finger now at 45: the sideboard moves 15 right. The button moves with
        // it, so the next drag measures from 30 again.
        owner.setX(owner.getX() + x - getTouchDownX());
    }
}
