package unnamed;

import com.badlogic.gdx.utils.Timer;

/** One whoosh as the word's tiles fly back into the mascot (scheduled three times, 0.2 s apart). */
public final class AnimationShowCallback extends Timer.Task {
    public final SyllableLessonScreen screen;

    public AnimationShowCallback(SyllableLessonScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Skips once the screen has finished, since an already scheduled task can still fire, and
        // when no sound is loaded.
        if (!screen.finished && screen.whooshSound != null) {
            screen.whooshSound.play();
        }
    }
}
