package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/**
 * Prepares the narration of an audiobook off the render thread. Line k of the story (the title is
 * line 0, "#" entries are not lines) is read from "<sound dir>/audiobooks/<title>/<k><ext>"; its
 * length in milliseconds goes into screen.durations under "k" (0 when the file is missing). Then,
 * on the render thread, the existing files are queued in the asset manager and assetsLoading is
 * set, so render() pumps the loading and builds the line labels.
 */
public final class LoaderThread implements Runnable {
    public final AudiobookScreen screen;
    public final int firstLine;
    public final String storyName;

    public LoaderThread(AudiobookScreen screen, int firstLine, String storyName) {
        this.screen = screen;
        this.firstLine = firstLine;
        this.storyName = storyName;
    }

    @Override
    public final void run() {
        final AudiobookScreen screen = this.screen;
        final MainScreen game = screen.game;
        final String folder = game.getSoundDirectory() + "/audiobooks/" + storyName.toLowerCase() + "/";
        int lineCount = 0;
        for (int i = 0; i < screen.storyLines.size; i++) {
            // Only non-"#" entries count. That count is both the array size and the end of the
            // line loop.
            if (!screen.storyLines.get(i).equalsIgnoreCase("#")) lineCount++;
        }
        final String[] paths = new String[lineCount];
        // Lines below firstLine get no path and no duration entry.
        for (int line = firstLine; line < lineCount; line++) {
            String path = folder + line + game.getAudioExtension();
            FileHandle file = Gdx.files.internal(path);
            float duration = 0f;
            if (file.exists()) {
                // Missing files leave their slot null, and the posted loop skips null slots.
                paths[line] = path;
                duration = (float) MainScreen.fontFactory.readAudioDuration(file);
            }
            // Every write takes the map's own lock. Readers on the render thread must lock the
            // same object.
            synchronized (screen.durations) {
                screen.durations.put(String.valueOf(line), duration);
            }
        }
        // The asset manager is used only from the render thread, so queuing is posted there rather
        // than done here.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The screen can be left while the durations are being read. A disposed screen
                // queues nothing.
                if (screen.disposed) return;
                for (String path : paths) {
                    // Sounds already loaded, for example from an earlier visit, are not queued
                    // again.
                    if (path != null && !game.assets.assetManager.isLoaded(path, Sound.class)) {
                        game.assets.assetManager.load(path, Sound.class);
                    }
                }
                screen.assetsLoading = true;
            }
        });
    }
}
