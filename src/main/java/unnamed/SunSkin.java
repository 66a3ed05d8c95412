package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The sun's 6x5 sprite sheet (AnimatedFrameActor splits it), from the shared atlas. */
public final class SunSkin {
    public final TextureRegion sunAnimation;
    public final TextureRegion frames;

    public SunSkin(MainScreen game) {
        sunAnimation = MainScreen.atlas.getRegion("sunAnimation");
        // frames is the very same region object as sunAnimation, not a copy.
        frames = sunAnimation;
    }
}
