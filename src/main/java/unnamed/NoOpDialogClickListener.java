/*
 * Dialog click listener that ignores every click and holds no state, so one shared INSTANCE can
 * serve any number of dialogs.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    /**
     * Both the dialog and the button index are ignored.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
