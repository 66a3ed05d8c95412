/*
 * Forwards any dialog cancellation to the stored state setter, whichever dialog was cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final StateSetter callback;

  public DialogCancelListener(StateSetter callback) {
    this.callback = callback;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.callback.apply();
  }
}
