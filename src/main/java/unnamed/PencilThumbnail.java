package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;

/**
 * A pencil of the paint screen's side panel: its layered picture (tinted by the colour it stands for),
 * the bounds FunPaintScreen.render() keeps at its stage position, and whether it is over the
 * selection line (so the select sound plays once per crossing).
 */
public final class PencilThumbnail extends Group {
    public final MainScreen mainScreen;
    public final Stack picture;
    public final Rectangle bounds = new Rectangle();
    public boolean hovered;

    public PencilThumbnail(MainScreen mainScreen, Stack picture) {
        this.mainScreen = mainScreen;
        this.picture = picture;
        // Takes the picture's size as it is now; later changes to the picture are not followed.
        setSize(picture.getWidth(), picture.getHeight());
        // Bounds start at the local origin with the picture's size until they are moved to the
        // stage position.
        bounds.set(0, 0, picture.getWidth(), picture.getHeight());
        addActor(picture);
    }
}
