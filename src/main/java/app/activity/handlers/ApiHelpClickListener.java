package app.activity.handlers;

import android.view.View;

import com.email.verifierpro.Activities.BulkVerifierActivity;

import app.fragments.ApiGenHelpDialog;

/**
 * Opens ApiGenHelpDialog under the tag "ApiGenHelp". Each click creates a new dialog instance.
 */
public final class ApiHelpClickListener implements View.OnClickListener{
    public final BulkVerifierActivity activity;

    public ApiHelpClickListener(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the API help dialog through a new fragment transaction
        androidx.fragment.app.l_2 dialog = new ApiGenHelpDialog();
        androidx.fragment.app.z manager = activity.z();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        dialog.u0 = false;
        dialog.v0 = true;
        // The tag "ApiGenHelp" names this dialog in the transaction.
        transaction.g(0, dialog, "ApiGenHelp", 1);
        dialog.t0 = false;
        dialog.p0 = transaction.f(false);
    }

}
