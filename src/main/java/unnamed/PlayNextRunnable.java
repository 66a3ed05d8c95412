package unnamed;

/** Runs the audiobook hint dropping back behind the back button (LevelAction case 0). */
public final class PlayNextRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PlayNextRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Builds a new LevelAction on every run, with the same kind and target.
        new LevelAction(kind, target).run();
    }
}
