/*
 * Stateless dialog button listener that only dismisses its dialog, so the single shared INSTANCE
 * can be reused for any button.
 */
package app.activity.handlers;

import android.content.DialogInterface;

public final class DismissOnlyDialogListener implements DialogInterface.OnClickListener {
    public static final DismissOnlyDialogListener INSTANCE = new DismissOnlyDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
