/*
 * Dialog button handler that ends a bulk run. It cancels every queued request when a request is
 * recorded, clears the verifying flag and navigates back.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.email.verifierpro.Activities.BulkVerifierActivity;

import app.export.RequestQueueManager;

public final class StopValidationListener implements DialogInterface.OnClickListener{
    public final BulkVerifierActivity activity;

    public StopValidationListener(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            if (activity.request != null) {
                RequestQueueManager.getInstance(activity).cancelAll();
            }
            activity.isVerifying = false;
            activity.onBackPressed();
    }

}
