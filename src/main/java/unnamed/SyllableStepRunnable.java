package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

/**
 * The step of the syllable reading screen (TaskRunner5 case 7): once the current syllable of the
 * word is marked, its sound (sukukata folder, as the syllable lessons name it) is played.
 */
public final class SyllableStepRunnable implements Runnable {
    public final SyllableReaderScreen screen;
    public final int part;

    public SyllableStepRunnable(SyllableReaderScreen screen, int part) {
        this.screen = screen;
        this.part = part;
    }

    @Override
    public final void run() {
        MainScreen game = screen.game;
        // part must index parts. The sound name is the syllable without accents, in lower case.
        String syllable = TextHelper.stripAccents(screen.parts[part]).toLowerCase();
        // For example, directory "sounds", extension ".mp3" and syllable "ma" give
        // "sounds/sukukata/ma.mp3".
        String path = game.getSoundDirectory() + "/sukukata/" + syllable + game.getAudioExtension();
        AssetManager manager = game.assets.assetManager;
        // A sound that is not yet loaded is skipped silently; nothing is loaded here.
        if (manager.isLoaded(path, Sound.class)) {
            manager.get(path, Sound.class).play();
        }
    }
}
