/*
 * Dialog button listener that closes the output selection dialog. If at least one option is
 * selected it hands the selection to the activity's executor as a SaveFilesTask; with none
 * selected it only shows a toast.
 */
package app.activity.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import com.email.verifierpro.Activities.BulkVerifierActivity;

import java.util.HashSet;

public final class SaveSelectionListener implements DialogInterface.OnClickListener {
    public final BulkVerifierActivity activity;
    public final HashSet selectedOptions;

    public SaveSelectionListener(BulkVerifierActivity activity, HashSet selectedOptions) {
        this.activity = activity;
        this.selectedOptions = selectedOptions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BulkVerifierActivity activity = this.activity;
        HashSet selectedOptions = this.selectedOptions;
        dialog.dismiss();
        if (selectedOptions.size() == 0) {
            Toast.makeText(activity, "Nothing selected!! Failed to save", Toast.LENGTH_SHORT).show();
        } else {
            // The same set object is passed on, so the task reads its contents as they are when it
            // runs.
            activity.executor.execute(new SaveFilesTask(activity, selectedOptions));
        }
    }
}
