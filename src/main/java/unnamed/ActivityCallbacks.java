package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * A screen that hosts a Sideboard: the sideboard hands it the button pressed on its toolbar.
 */
public interface ActivityCallbacks {
    /**
     * Called with the toolbar button itself, not an index or a copy.
     */
    void onCommand(ImageButton pressed);

    void nudgeSideboardButton();
}
