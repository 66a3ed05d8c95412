package unnamed;

/** Runs the dark-mode title colour of the audiobook reader (TaskRunnable5 case 0). */
public final class ToggleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ToggleRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each run builds a new TaskRunnable5 with the same kind and target.
        new TaskRunnable5(kind, target).run();
    }
}
