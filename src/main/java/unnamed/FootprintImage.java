package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

/**
 * Backdrop of a lesson screen: the scenery of the given kind (Footprint.MOUNTAIN: the mountains
 * region of the shared atlas) stretched across the bottom of a screen-sized group. It takes no
 * touches; dispose() drops its pictures.
 */
public final class FootprintImage extends Group implements Disposable {
    public final Image scenery;

    public FootprintImage(MainScreen game, float width, float height, int kind, String name) {
        setSize(width, height);
        setTouchable(Touchable.disabled);
        // The name argument is read only when kind is not MOUNTAIN.
        scenery = new Image(MainScreen.atlas.getRegion(kind == Footprint.MOUNTAIN ? "mountain" : name));
        // Only the width is stretched; the height stays the region's own, so the picture covers a
        // bottom strip rather than the whole group.
        scenery.setSize(width, scenery.getHeight());
        scenery.setPosition(0, 0);
        addActor(scenery);
    }

    @Override
    public void dispose() {
        // Removes the actors only; the regions stay in the shared atlas.
        clearChildren();
    }
}
