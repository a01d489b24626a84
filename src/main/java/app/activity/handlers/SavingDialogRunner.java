/*
 * Creates a non-cancelable saving progress dialog, stores it on the activity and shows it,
 * replacing any dialog held in that field before.
 */
package app.activity.handlers;

import android.app.ProgressDialog;

import com.email.verifierpro.Activities.BulkVerifierActivity;

public final class SavingDialogRunner implements Runnable {
    public final BulkVerifierActivity activity;

    public SavingDialogRunner(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BulkVerifierActivity activity = this.activity;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("Saving please wait...");
        // Not cancelable, so the user cannot close it while the save runs; SaveResultNotifier
        // dismisses it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
