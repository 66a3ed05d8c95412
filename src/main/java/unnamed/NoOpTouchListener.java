/*
 * ClickListener with no overrides; it adds only the default click tracking.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class NoOpTouchListener extends ClickListener {
}
