package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * The chimney on the reading menu's house; update() (once a frame) lets it puff, a slow swell
 * of its height around the base.
 */
public final class ChimneyImage extends Image {
    public float stateTime;

    public ChimneyImage(Drawable drawable) {
        super(drawable);
        // With the origin at the bottom centre, the base stays put while the height swells.
        setOrigin(getWidth() / 2, 0);
    }

    public final void update() {
        stateTime += Gdx.graphics.getDeltaTime();
        // The vertical scale swings between 0.95 and 1.05, one cycle every 2π/3 s, about 2.1 s.
        setScaleY(1 + 0.05f * MathUtils.sin(stateTime * 3));
    }
}
