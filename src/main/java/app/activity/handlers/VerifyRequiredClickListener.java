/*
 * Click listener that opens the output selection dialog only when the bulk verifier has at least
 * one deliverable email; otherwise it tells the user to verify first.
 */
package app.activity.handlers;

import android.view.View;
import android.widget.Toast;

import com.email.verifierpro.Activities.BulkVerifierActivity;

import java.util.HashSet;

public final class VerifyRequiredClickListener implements View.OnClickListener {
    public final BulkVerifierActivity activity;

    public VerifyRequiredClickListener(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BulkVerifierActivity activity = this.activity;
        HashSet hashSet = activity.deliverableEmails;
        // Only the deliverable set is checked, so a run whose results are all risky, undeliverable
        // or unknown still gets the verify-first toast.
        if (hashSet == null || hashSet.size() <= 0) {
            Toast.makeText(activity, "Please verify first", Toast.LENGTH_SHORT).show();
        } else {
            activity.showOutputSelectDialog();
        }
    }
}
