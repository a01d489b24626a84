/*
 * Dialog button listener for the bulk verifier that closes its dialog and then resets the
 * activity's verification state, whatever the button index.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.email.verifierpro.Activities.BulkVerifierActivity;

/**
 * BulkVerifierActivity - dismisses the dialog and resets the verification.
 */
public final class BulkResetConfirmListener implements DialogInterface.OnClickListener {
    public final BulkVerifierActivity activity;

    public BulkResetConfirmListener(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BulkVerifierActivity activity = this.activity;
        // The dialog is dismissed before resetVerification runs, and the which value is never
        // read.
        dialog.dismiss();
        activity.resetVerification();
    }
}
