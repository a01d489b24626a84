/*
 * Click handler that opens an ApiGenHelpDialog through the support fragment manager of the
 * bulk-verify activity it holds.
 */
package app.activity.handlers;

import android.view.View;

import com.email.verifierpro.Activities.BulkVerifierActivity;

import app.fragments.ApiGenHelpDialog;

public final class ApiHelpClickListener implements View.OnClickListener{
    /**
     * Supplies the fragment manager on each click, and each click creates a new dialog instance.
     */
    public final BulkVerifierActivity activity;

    public ApiHelpClickListener(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag "ApiGenHelp" names this dialog in the fragment manager.
        new ApiGenHelpDialog().show(activity.getSupportFragmentManager(), "ApiGenHelp");
    }

}
