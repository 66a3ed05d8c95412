package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/** On one ball of the sideboard: the ball follows the finger while it is dragged. */
public final class BallListener extends DragListener {
    public final Sideboard owner;
    public final int index;

    public BallListener(Sideboard owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // index must be a valid position in ballButtons.
        ImageButton ball = owner.ballButtons.get(index);
        // x and y are relative to the ball, so moving by the offset from the touch-down point
        // keeps that spot under the finger.
        ball.moveBy(x - getTouchDownX(), y - getTouchDownY());
    }
}
