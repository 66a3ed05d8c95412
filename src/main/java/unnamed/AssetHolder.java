package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/** The pictures of MatchingGameScreen: skin/randomobjects.pack (loaded by the screen) as a Skin. */
public final class AssetHolder {
    public final TextureAtlas pack;
    public final Skin skin;

    public AssetHolder(MainScreen app) {
        // get throws unless the pack finished loading before this constructor runs.
        this.pack = app.assets.assetManager.get("skin/randomobjects.pack", TextureAtlas.class);
        this.skin = new Skin(this.pack);
    }
}
