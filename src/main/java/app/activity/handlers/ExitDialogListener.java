/*
 * Dialog button handler that dismisses the dialog and then calls finishAffinity, finishing the
 * dashboard together with the activities beneath it in the same task.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.email.verifierpro.Activities.DashboardActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener{
    public final DashboardActivity activity;

    public ExitDialogListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }

}
