/*
 * Runs after the watch-ad bounce: on platform type 0 it closes the dialog with code 8013;
 * otherwise it calls refreshPurchases(false) on the billing manager and leaves the dialog open.
 */
package unnamed;

public final class WatchAdCompleteAction implements Runnable {
        public final WatchAdClickListener listener;

    public WatchAdCompleteAction(WatchAdClickListener wl) {
        listener = wl;
    }

    @Override
    public final void run() {
        WatchAdClickListener app_ = listener;
        MainScreen app = app_.app;
        if ( app.platformType == 0 ) {
            OfflineAdDialog2 game = app_.dialog;
            int i = MainScreen.designWidth;
            int i1 = (i == i) ? 8013: 8013;
            game.closeWithResult(i1);
            return;
        }
        app.launcher.billingManager.refreshPurchases(false);
    }
}
