package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** One decoration of a DialogPanel: a region drawn tinted at an offset from the panel's corner. */
public final class Footprint {
    public final TextureRegion region;
    public float offsetX;
    public float offsetY;
    public final Color color;

    public Footprint(TextureRegion region, float offsetX, float offsetY, Color color) {
        this.region = region;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
    }
}
