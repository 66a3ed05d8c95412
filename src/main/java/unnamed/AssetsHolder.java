package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Assets of the solar system screen. atlasHolder is skin/solarSystem.pack (queued by the screen in
 * the game's AssetManager; finished here, since the scene is built from it at once): the sun, the
 * planets (region = lower-case planet name) and the mascot. atlasMain is the screen's own button
 * atlas. The play and settings buttons show their "d" image while disabled; the hint above the play
 * button shows the Spanish image when checked.
 */
public final class AssetsHolder {
    public final TextureAtlas atlasHolder;
    public final TextureAtlas atlasMain;
    public ImageButton.ImageButtonStyle playRegion;
    public final ImageButton.ImageButtonStyle dialogRegion;
    public final ImageButton.ImageButtonStyle soundRegion;

    public AssetsHolder(MainScreen game) {
        // Blocks until just this pack is ready, so the get below cannot throw while the pack is
        // still queued.
        game.assets.assetManager.finishLoadingAsset("skin/solarSystem.pack");
        atlasHolder = game.assets.assetManager.get("skin/solarSystem.pack", TextureAtlas.class);
        // Loaded outside the AssetManager, so the manager never disposes it. Disposing it falls to
        // whoever owns this holder.
        atlasMain = new TextureAtlas(Gdx.files.internal("skin/solarSystemMain.pack"));

        playRegion = new ImageButton.ImageButtonStyle();
        playRegion.imageUp = new TextureRegionDrawable(atlasMain.findRegion("play"));
        playRegion.imageDisabled = new TextureRegionDrawable(atlasMain.findRegion("playd"));

        dialogRegion = new ImageButton.ImageButtonStyle();
        dialogRegion.imageUp = new TextureRegionDrawable(atlasMain.findRegion("settings"));
        dialogRegion.imageDisabled = new TextureRegionDrawable(atlasMain.findRegion("settingsd"));

        soundRegion = new ImageButton.ImageButtonStyle();
        // No imageDisabled is set here, so a disabled hint keeps its up or checked image.
        soundRegion.imageUp = new TextureRegionDrawable(atlasMain.findRegion("hintEN"));
        soundRegion.imageChecked = new TextureRegionDrawable(atlasMain.findRegion("hint"));
    }
}
