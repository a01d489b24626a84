/*
 * Dialog button listener that closes its dialog, then asks the bulk verifier activity to show its
 * output selection dialog; the button index is ignored.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.email.verifierpro.Activities.BulkVerifierActivity;

/**
 * BulkVerifierActivity - dismisses the dialog and opens the output file dialog.
 */
public final class BulkSaveConfirmListener implements DialogInterface.OnClickListener {
    public final BulkVerifierActivity activity;

    public BulkSaveConfirmListener(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BulkVerifierActivity activity = this.activity;
        // Dismissing first closes the confirmation before the next dialog opens on top of it.
        dialog.dismiss();
        activity.showOutputSelectDialog();
    }
}
