/*
 * Timer job that dismisses a dialog, cancels the given timer so it does not fire again, and then
 * runs the finish callback if one was given.
 */
package unnamed;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public final class DialogDismissTask extends TimerTask {

    public final AlertDialog dialog;
    public final Timer timer;
    public final r87 onFinish;

    public DialogDismissTask(ou4 source, AlertDialog dialog, Timer timer, r87 onFinish) {

        this.dialog = dialog;
        this.timer = timer;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        this.timer.cancel();
        if(this.onFinish != null) {
            this.onFinish.x();
        }
    }
}
