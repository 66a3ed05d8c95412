package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * The instruments' assets (game.engine): queues the colour and instruments atlases and the click
 * and chime sounds the XylophoneScreen reads, in the game's asset manager (engine.assets is
 * game.assets.assetManager once initialize() has run; MenuAssets reads the colour pack there).
 */
public final class InstrumentEngine {
    public static final String packPath = "skin/instruments.pack";
    public static final String colorPackPath = "skin/color.pack";
    public final MainScreen game;
    /**
     * Null until initialize() runs; startUp, createSkin, stopAudio and release all read it.
     */
    public AssetManager assets;

    public InstrumentEngine(MainScreen game) {
        this.game = game;
    }

    /** Queues the colour and instruments atlases. */
    public final void initialize() {
        // This shares the game's manager, so assets other screens loaded there count as already
        // loaded.
        assets = game.assets.assetManager;
        // This only queues; the atlases can be read after the manager finishes loading them.
        if (!assets.isLoaded(colorPackPath, TextureAtlas.class)) {
            assets.load(colorPackPath, TextureAtlas.class);
        }
        if (!assets.isLoaded(packPath, TextureAtlas.class)) {
            assets.load(packPath, TextureAtlas.class);
        }
    }

    /** Queues the button sounds and the sideboard's pop (AssetPaths.MATH_MODEL, read by Sideboard). */
    public final void startUp() {
        String chime = SpanishAudioLoader.chimePath;
        if (!assets.isLoaded(AssetPaths.MATH_MODEL, Sound.class)) {
            assets.load(AssetPaths.MATH_MODEL, Sound.class);
        }
        if (!assets.isLoaded(SpanishAudioLoader.click2Path, Sound.class)) {
            assets.load(SpanishAudioLoader.click2Path, Sound.class);
        }
        if (!assets.isLoaded(chime, Sound.class)) {
            assets.load(chime, Sound.class);
        }
    }

    /** A skin over the loaded instruments atlas. */
    public final Skin createSkin() {
        // packPath must be fully loaded first, because AssetManager.get throws on an asset that is
        // not loaded.
        return new Skin(assets.get(packPath, TextureAtlas.class));
    }

    /** Stops every loaded sound. */
    public final void stopAudio() {
        // Stops every Sound in the shared manager, including sounds other screens loaded.
        for (Sound sound : assets.getAll(Sound.class, new com.badlogic.gdx.utils.Array<Sound>())) {
            sound.stop();
        }
    }

    /**
     * Unloads the two atlases and the sideboard's pop; the click and chime sounds are shared with
     * the menus and stay.
     */
    public final void release() {
        // Each unload is guarded by isLoaded, so release does nothing for assets that were never
        // loaded.
        if (assets.isLoaded(AssetPaths.MATH_MODEL, Sound.class)) {
            assets.unload(AssetPaths.MATH_MODEL);
        }
        if (assets.isLoaded(colorPackPath, TextureAtlas.class)) {
            assets.unload(colorPackPath);
        }
        if (assets.isLoaded(packPath, TextureAtlas.class)) {
            assets.unload(packPath);
        }
    }
}
