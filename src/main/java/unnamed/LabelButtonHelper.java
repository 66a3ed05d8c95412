package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** Outlined helper (R8): aligns and wraps a button's label; the caller pads the returned cell. */
public final class LabelButtonHelper {
    /**
     * Returns the label's cell so the caller can pad it. Alignment and wrap go on the label
     * itself.
     */
    public static Cell<Label> setupLabel(TextButton button, int align, boolean wrap) {
        button.getLabel().setAlignment(align);
        button.getLabel().setWrap(wrap);
        return button.getLabelCell();
    }
}
