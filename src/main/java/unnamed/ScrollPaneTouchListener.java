package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** On the side panel's scroll pane: a touch on the panel goes no further (not to the canvas beneath). */
public final class ScrollPaneTouchListener extends InputListener {
    public ScrollPaneTouchListener() {
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Stops the touch climbing to parent actors; other listeners on this pane still receive
        // it.
        event.stop();
        // Returning false takes no touch focus, so this listener gets no drag or touchUp for the
        // touch.
        return false;
    }
}
