package unnamed;

/**
 * Stops the owner's sound, if one is set.
 */
public final class ShutdownTask extends Scheduler.RunnableTask {
    public final SoundOwner owner;

    public ShutdownTask(SoundOwner owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      SoundPlayer whooshSound = owner.whooshSound;
      // Does nothing if no sound was ever set.
      if (whooshSound != null) {
        whooshSound.stop();
      }
    }
}
