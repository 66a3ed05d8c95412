package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A panel shown over a screen (no file of the tree holds it; only TaskRunnable2's case 4, which
 * no code creates, names it): only the members that case calls.
 */
public class OverlayPanel extends Group {
    public boolean showing;

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /** Shows the panel when it is showing, hides it otherwise. */
    public void refresh() {
        // Only showing decides visibility; setShowing shows nothing until refresh is called.
        setVisible(showing);
    }
}
