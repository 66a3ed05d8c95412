/*
 * Timer task that stops the owner's whoosh sound when it fires. The sound is read at run time, and
 * a null sound means nothing happens.
 */
package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;

/**
 * Stops the owner's sound, if one is set.
 */
public final class ShutdownTask extends Timer.Task {
    public final SyllableLessonScreen owner;

    public ShutdownTask(SyllableLessonScreen owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      Sound whooshSound = owner.whooshSound;
      if (whooshSound != null) {
        whooshSound.stop();
      }
    }
}
