/*
 * Adds nothing to ClickListener; the menu stage attaches it as a plain listener with default click
 * tracking.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class EmptyTouchListener extends ClickListener {
}
