package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * A texture of the paint screen's side panel: its button picture (greyed while locked), the bounds
 * FunPaintScreen.render() keeps at its stage position, and whether it is over the selection line.
 */
public final class ToolThumbnail extends Group {
    public final MainScreen mainScreen;
    public final ImageButton button;
    public final Rectangle bounds = new Rectangle();
    public boolean hovered;

    public ToolThumbnail(MainScreen mainScreen, ImageButton button) {
        this.mainScreen = mainScreen;
        this.button = button;
        // The group takes the button's size once here. A later resize of the button is not
        // followed.
        setSize(button.getWidth(), button.getHeight());
        // bounds starts at the origin with the button's size. Only its size is fixed here; its
        // position is moved to the stage position later.
        bounds.set(0, 0, button.getWidth(), button.getHeight());
        addActor(button);
    }
}
