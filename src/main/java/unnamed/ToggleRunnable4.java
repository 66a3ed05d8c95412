package unnamed;

/** Runs the light-mode title colour of the audiobook reader (TaskRunnable6 case 0). */
public final class ToggleRunnable4 implements Runnable {
    public final int kind;
    public final Object target;

    public ToggleRunnable4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each run builds a new TaskRunnable6 with the same kind and target.
        new TaskRunnable6(kind, target).run();
    }
}
