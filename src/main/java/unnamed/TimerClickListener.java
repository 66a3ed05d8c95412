/*
 * A click listener with no overrides, so ClickListener defaults apply.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class TimerClickListener extends ClickListener {
}
