/*
 * Queues a move action on the owner's scroll table, built from x 0, y equal to the table height
 * minus 30 (a height of 200 gives 170), 0.8 and exponential-in easing.
 */
package unnamed;

public final class ShowLabelRunnable implements Runnable {
    public final AlphabetGameScreen owner;

    public ShowLabelRunnable(AlphabetGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlphabetGameScreen screen = owner;
        ScrollTable table = screen.scrollTable;
        table.addAction(ActionFactory.moveTo(0.0F, table.getHeight() - 30.0F, 0.8F, Easing.EXPO_IN));
    }
}
