package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * The instruments' own assets (game.engine): the instruments atlas and the click and chime sounds
 * the XylophoneScreen buttons play, in an AssetManager of their own.
 */
public final class InstrumentEngine {
    public static final String packPath = "skin/instruments.pack";
    public AssetManager assets = new AssetManager();

    /** Queues the instruments atlas. */
    public final void initialize() {
        if (!assets.isLoaded(packPath, TextureAtlas.class)) {
            assets.load(packPath, TextureAtlas.class);
        }
    }

    /** Queues the button sounds. */
    public final void startUp() {
        String chime = SpanishAudioLoader.chimePath;
        if
 (!assets.isLoaded(SpanishAudioLoader.click2Path, Sound.class)) {
            assets.load(SpanishAudioLoader.click2Path, Sound.class);
        }
        if (!assets.isLoaded(chime, Sound.class)) {
            assets.load(chime, Sound.class);
        }
    }

    /** A skin over the loaded instruments atlas. */
    public final Skin createSkin() {
        return new Skin(assets.get(packPath, TextureAtlas.class));
    }

    /** Stops every sound this engine holds. */
    public final void stopAudio() {
        for (Sound sound : assets.getAll(Sound.class, new com.badlogic.gdx.utils.Array<Sound>())) {
            sound.stop();
        }
    }

    /** Unloads all the engine's assets. */
    public final void release() {
        assets.clear();
    }
}
