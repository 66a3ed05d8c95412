package unnamed;

/** The end step of the light-mode footer fade; it only reads its value. */
public final class ToggleRunnable5 implements Runnable {
    public final int value;

    public ToggleRunnable5(int value) {
        this.value = value;
    }

    @Override
    public final void run() {
        // Each run passes value to a new IntRunnable.
        new IntRunnable(value).run();
    }
}
