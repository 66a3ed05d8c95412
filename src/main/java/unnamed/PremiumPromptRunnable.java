package unnamed;

/** End step of the "Premium Only" label's slide (kind 1): nothing is left to do when it has gone. */
public final class PremiumPromptRunnable implements Runnable {
    public final int kind;

    public PremiumPromptRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing. It only ends the slide's action sequence.
     */
    @Override
    public final void run() {
    }
}
