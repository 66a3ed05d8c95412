package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** One decoration of a DialogPanel: a region drawn tinted at an offset from the panel's corner. */
public final class Footprint {
    /** Scenery kind of a FootprintImage backdrop: mountains. */
    public static final int MOUNTAIN = 1;

    /**
     * Fixed at construction; only x and y can change afterwards.
     */
    public final TextureRegion region;
    /**
     * x and y start as the offsets given to the constructor.
     */
    public float x;
    public float y;
    public final Color color;

    public Footprint(TextureRegion region, float offsetX, float offsetY, Color color) {
        this.region = region;
        this.x = offsetX;
        this.y = offsetY;
        this.color = color;
    }
}
