package unnamed;

/**
 * Runs once the last balloon of a round has risen (DispatchTask2 case 3): the balloons, disabled
 * while the round was set up, take taps.
 */
public final class BalloonsReadyTask implements Runnable {
    public final BalloonGameScreen screen;

    public BalloonsReadyTask(BalloonGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Only the balloons in use this round are enabled; the rest stay as they were.
        for (int i = 0; i < screen.activeBalloonCount; i++) {
            screen.balloons.get(i).setDisabled(false);
        }
    }
}
