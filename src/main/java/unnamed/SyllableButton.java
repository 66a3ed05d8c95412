package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * One syllable of the word game (ResumeableScreen). bounds follows the button's position and size,
 * so the drag listener (SlotTouchListener) can test it against the syllables on the table.
 */
public final class SyllableButton extends TextButton {
    /**
     * The two overrides below keep this equal to the actor's x, y, width and height, so other
     * classes can use it for hit tests.
     */
    public final Rectangle bounds = new Rectangle();

    public SyllableButton(String text, TextButtonStyle style) {
        super(text, style);
        bounds.set(getX(), getY(), getWidth(), getHeight());
    }

    // TextButton's constructor sizes the button before this class's fields are set; the
    // constructor above then takes the bounds over.
    @Override
    protected void positionChanged() {
        super.positionChanged();
        if (bounds != null) {
            // Only the position is copied here; sizeChanged copies the size.
            bounds.setPosition(getX(), getY());
        }
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        if (bounds != null) {
            bounds.setSize(getWidth(), getHeight());
        }
    }
}
