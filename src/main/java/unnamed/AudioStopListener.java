/*
 * Extends ClickListener without overrides, so it only provides the base press tracking.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class AudioStopListener extends ClickListener {
}
