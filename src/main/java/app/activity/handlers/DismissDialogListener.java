/*
 * Stateless dialog button handler that only dismisses the dialog it is attached to.
 */
package app.activity.handlers;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener{
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
