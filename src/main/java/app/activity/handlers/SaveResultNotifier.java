/*
 * UI-thread step that ends a save: it closes the saving progress dialog if it is showing, resets
 * the bulk verification state, then shows a toast saying whether the save succeeded.
 */
package app.activity.handlers;

import android.app.Dialog;
import android.widget.Toast;

import com.email.verifierpro.Activities.BulkVerifierActivity;

public final class SaveResultNotifier implements Runnable {
    public final BulkVerifierActivity activity;
    public final boolean saveSucceeded;

    public SaveResultNotifier(BulkVerifierActivity activity, boolean saveSucceeded) {
        this.activity = activity;
        this.saveSucceeded = saveSucceeded;
    }

    @Override
    public final void run() {
        BulkVerifierActivity activity = this.activity;
        boolean success = this.saveSucceeded;
        Dialog progressDialog = activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // The reset runs whether or not the save succeeded, so results that were not written are
        // cleared too.
        activity.resetVerification();
        Toast.makeText(activity, success ? "Files saved successfully" : "Failed to save", Toast.LENGTH_SHORT).show();
    }
}
