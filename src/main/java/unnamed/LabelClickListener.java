package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The brand label of the quit dialog: it takes the tap (so it does not reach what lies beneath) and does nothing with it. */
public final class LabelClickListener extends ClickListener {
    /**
     * There are no overrides, so ClickListener's own handling takes the touch.
     */
    public LabelClickListener() {
    }
}
