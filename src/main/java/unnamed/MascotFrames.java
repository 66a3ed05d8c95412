package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The mascot of the extra-stuff screen: one sprite sheet of 6 x 5 frames (region "mascotFrames" of
 * skin/extrastuff.pack), played by AnimatedFrameActor.
 */
public final class MascotFrames {
    public final TextureRegion frames;

    public MascotFrames(MainScreen game) {
        // get throws if skin/extrastuff.pack is not loaded, so build this only after loading.
        frames = game.assets.assetManager.get("skin/extrastuff.pack", TextureAtlas.class).findRegion("mascotFrames");
    }
}
