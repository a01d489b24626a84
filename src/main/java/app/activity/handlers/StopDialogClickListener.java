/*
 * Click handler that builds and shows a confirmation dialog asking whether to stop validation,
 * with title and message taken from string resources. NO is bound to a shared dismiss-only
 * listener and YES to a BulkSaveConfirmListener for the same activity.
 */
package app.activity.handlers;

import android.view.View;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.R;

import dialogs.DialogBuilder;

public final class StopDialogClickListener implements View.OnClickListener{
    public final BulkVerifierActivity activity;

    public StopDialogClickListener(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new builder and dialog are created on every click.
        DialogBuilder alertDialog = new DialogBuilder(activity);

        String title = activity.getResources().getString(R.string.stop_validation);
        alertDialog.params.mTitle = title;

        String subTitle = activity.getResources().getString(R.string.stop_validation_msg);
        alertDialog.params.mMessage = subTitle;

        alertDialog.setNegativeButton("NO", DismissOnlyDialogListener.INSTANCE);
        alertDialog.setPositiveButton("YES", new BulkSaveConfirmListener(activity));
        // The shown dialog is kept in activity.alertDialog.
        activity.alertDialog = alertDialog.show();
    }

}
