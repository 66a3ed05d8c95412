package unnamed;

/**
 * Merged runnable (kind, target) of the game. Kind 2: the first balloon of a round of the letter
 * balloon game has risen (DispatchTask2 case 3): the letter to find is said.
 */
public final class ScreenTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                BalloonGameScreen screen = (BalloonGameScreen) target;
                // targetIndex must be a valid index into sounds.
                screen.sounds.get(screen.targetIndex).play();
                return;
            }
            default:
                // Every other kind does nothing.
                return;
        }
    }
}
