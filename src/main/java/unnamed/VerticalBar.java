package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** The cursor of the word game's answer box: a thin bar standing after the last placed syllable. */
public final class VerticalBar extends Image {
    public VerticalBar(TextureRegion region) {
        // Image's constructor sizes the bar to the region.
        super(region);
    }
}
