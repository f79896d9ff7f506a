/*
 * Handles a dialog button, with kind choosing the action: kind 0 dismisses the dialog and any
 * other kind cancels it, which also fires the dialog's cancel listener.
 */
package app.media.ui;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances, so callers can reuse one handler for many dialogs instead of creating a
     * new one.
     */
    public static final DialogButtonListener CANCEL = new DialogButtonListener(1);
    public static final DialogButtonListener DISMISS = new DialogButtonListener(0);
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
