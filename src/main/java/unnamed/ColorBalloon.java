package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** A balloon of the colours lesson; tapCount counts the taps since it was last (re)spawned. */
public final class ColorBalloon extends Image {
    /**
     * Starts at 0 for each new balloon; nothing in this class changes it.
     */
    public int tapCount;

    public ColorBalloon(TextureRegion region) {
        super(region);
    }
}
