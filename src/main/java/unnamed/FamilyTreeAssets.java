package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Assets of the family tree lesson, from skin/familyTree.pack (queued by FamilyTreeScreen.create):
 * the tree, the people, the ground and sky, and the play, settings and music buttons.
 */
public final class FamilyTreeAssets {
    public TextureAtlas loader;
    public Skin atlas;
    public TextureRegion ground;
    public TextureRegion sky;
    public Drawable playButton;
    public Drawable settingsButton;
    public Drawable musicToggle;

    public FamilyTreeAssets(MainScreen game) {
        // AssetManager.get throws if the pack is not loaded yet, so build this only after loading
        // finishes.
        loader = game.assets.assetManager.get("skin/familyTree.pack", TextureAtlas.class);
        atlas = new Skin();
        // The Skin wraps the atlas regions; getRegion and getDrawable throw if a name is missing.
        atlas.addRegions(loader);
        ground = atlas.getRegion("ground");
        sky = atlas.getRegion("sky");
        // playButton shows the region named buttonBack.
        playButton = atlas.getDrawable("buttonBack");
        settingsButton = atlas.getDrawable("buttonSettings");
        musicToggle = atlas.getDrawable("buttonMusic");
    }
}
