package unnamed;

/** Steps of XylophoneScreen run on the next action step, picked by kind. */
public final class DelayedInstrumentRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedInstrumentRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only kind 1 acts, and then owner must be a XylophoneScreen; any other kind returns at
        // once.
        switch (kind) {
            case 1:
                // The new instrument view is in place: the play and speed buttons act again.
                ((XylophoneScreen) owner).noteReady = true;
                return;
            default:
                return;
        }
    }
}
