package unnamed;

/** Deferred dialog steps, chosen by kind. Kind 8: after the wrong-answer shake the quiz dialog takes answers again. */
public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DialogRunnable(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public DialogRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only kind 8 acts, and then owner must be a MathQuizDialog2 or the cast throws
        // ClassCastException.
        switch (kind) {
            case 8:
                ((MathQuizDialog2) owner).enabled = true;
                return;
            default:
                return;
        }
    }
}
