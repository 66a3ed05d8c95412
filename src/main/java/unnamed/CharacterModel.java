package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The clock lesson's mascot: one sheet of 6 x 5 frames in skin/watch.pack. */
public final class CharacterModel {
    public final TextureRegion frames;

    public CharacterModel(MainScreen game) {
        // The atlas must already be loaded, or AssetManager.get throws. All 30 frames come back as
        // this one region.
        frames = game.assets.assetManager.get("skin/watch.pack", TextureAtlas.class).findRegion("watchCharacter");
    }
}
