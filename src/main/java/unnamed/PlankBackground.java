package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

/**
 * Background of the quiz selectors: the theme's picture stretched over the world and a plank strip
 * along the bottom edge. It takes no touches; its images come from the shared atlas.
 */
public final class PlankBackground extends Group implements Disposable {
    private final Image background;
    private final Image plank;

    public PlankBackground(MainScreen game, float width, float height, Theme theme) {
        // Uses the atlas region named "plank" for the strip.
        this(game, width, height, theme, "plank");
    }

    public PlankBackground(MainScreen game, float width, float height, Theme theme, String plankRegion) {
        setSize(width, height);
        // Disabled touch also covers the children, so taps reach the actors behind.
        setTouchable(Touchable.disabled);
        background = new Image(MainScreen.atlas.getRegion(theme.regionName));
        background.setSize(width, height);
        addActor(background);
        plank = new Image(MainScreen.atlas.getRegion(plankRegion));
        // The strip keeps its own height and spans the full width at the bottom edge, y 0.
        plank.setSize(width, plank.getPrefHeight());
        plank.setPosition(0, 0);
        addActor(plank);
    }

    @Override
    public void dispose() {
        // Only removes the images. Their regions belong to the shared atlas, so no texture is
        // disposed here.
        clearChildren();
    }
}
