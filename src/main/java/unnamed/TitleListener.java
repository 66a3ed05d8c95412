/*
 * Click listener with no behaviour beyond the inherited ClickListener defaults.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class TitleListener extends ClickListener {
}
