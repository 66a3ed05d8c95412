/*
 * Click listener that first runs the normal ClickListener touch-up handling. It then prints the
 * button's name and the timestamp supplied when it was created to standard output.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class TouchLogger extends ClickListener {
    public final ImageButton actor;
    /**
     * Set once at construction, so the same value is printed on every touch-up.
     */
    public final long timestamp;

    public TouchLogger(ImageButton actor, long timestamp) {
        this.actor = actor;
        this.timestamp = timestamp;
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
        // The base call runs first, so click state is updated before the log line is written.
        super.touchUp(inputEvent, x, y, pointer, button);
        StringBuilder builder = new StringBuilder();
        builder.append(actor.getName());
        builder.append(" - ");
        builder.append(timestamp);
        System.out.println(builder.toString());
    }
}
