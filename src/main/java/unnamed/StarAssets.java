package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The main menu's star (MainMenuState.starAssets): the 6 x 5 frame sheet that AnimatedFrameActor
 * plays, a region of skin/menu.pack.
 */
public final class StarAssets {
    public final TextureRegion starRegion;

    public StarAssets(MainScreen game) {
        // skin/menu.pack must be loaded first. findRegion returns null if starAnimation is
        // missing.
        starRegion = game.assets.assetManager.get("skin/menu.pack", com.badlogic.gdx.graphics.g2d.TextureAtlas.class).findRegion("starAnimation");
    }
}
