/*
 * Runnable that re-enables the dialog's watch-ad, store and back buttons; WatchAdClickListener
 * schedules it 1 s after its bounce ends.
 */
package unnamed;

public final class EnableButtonsAction implements Runnable {
        public final WatchAdClickListener listener;

    public EnableButtonsAction(WatchAdClickListener wl) {
        listener = wl;
    }

    @Override
    public final void run() {
        OfflineAdDialog2 game = listener.dialog;
        game.watchAdButton.setDisabled(false);
        game.storeButton.setDisabled(false);
        game.backButton.setDisabled(false);
    }
}
