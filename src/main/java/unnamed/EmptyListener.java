/*
 * Defines a ClickListener subclass that adds no behaviour of its own.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class EmptyListener extends ClickListener {
}
