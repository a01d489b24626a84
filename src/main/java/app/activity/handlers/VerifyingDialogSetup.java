/*
 * Inflates the verifying dialog layout, stores its view references on the dashboard activity, and
 * shows it as a non-cancelable dialog whose button gets a mode-1 PermissionClickListener.
 */
package app.activity.handlers;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.R;
import com.google.android.material.button.MaterialButton;

import dialogs.AlertController;
import dialogs.DialogBuilder;

/**
 * Sets up the verifying dialog (inflate, button listener).
 */
public final class VerifyingDialogSetup implements Runnable {
    public final DashboardActivity activity;

    public VerifyingDialogSetup(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DashboardActivity activity = this.activity;
        // Views are kept on the activity so ResultDisplayRunner can update the status text and
        // image later; each run replaces them with new views.
        activity.verifyingView = LayoutInflater.from(activity).inflate(R.layout.verifying_dialog, null, false);
        activity.statusText = (AppCompatTextView) activity.verifyingView.findViewById(R.id.status_txt);
        activity.cancelOrCloseButton = (MaterialButton) activity.verifyingView.findViewById(R.id.btn_cancel_or_close);
        activity.subStatusText = (AppCompatTextView) activity.verifyingView.findViewById(R.id.sub_status_txt);
        activity.statusImage = (AppCompatImageView) activity.verifyingView.findViewById(R.id.status_img);
        DialogBuilder builder = new DialogBuilder(activity);
        View viewToSet = activity.verifyingView;
        AlertController.AlertParams params = builder.params;
        params.mView = viewToSet;
        // Not cancelable, so back presses and taps outside do not close the dialog.
        params.mCancelable = false;
        activity.dialog = builder.show();
        // The listener is attached after show, on the button found in the inflated view above.
        activity.cancelOrCloseButton.setOnClickListener(new PermissionClickListener(activity, 1));
    }
}
