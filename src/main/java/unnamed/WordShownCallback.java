package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs once a word of the extra-stuff screen has been put on screen (after delay seconds): the
 * word pops in; when it came after a pause (play mode moving on), the chime rings.
 */
public final class WordShownCallback implements Runnable {
    public final ExtraStuffScreen screen;
    public final float delay;

    public WordShownCallback(ExtraStuffScreen screen, float delay) {
        this.screen = screen;
        this.delay = delay;
    }

    @Override
    public final void run() {
        ExtraStuffScreen screen = this.screen;
        if (screen.disposed) return;
        // currentIndex is read when this runs, so the word shown now is the one that pops.
        WordActor word = screen.wordActors.get(screen.currentIndex);
        word.setScale(0.9F);
        word.addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.swingOut));
        // A delay of 0 means the word came straight away, so there is no chime. There is also no
        // chime when no chime sound is loaded.
        if (delay > 0 && screen.chimeSound != null) {
            screen.chimeSound.play();
        }
    }
}
