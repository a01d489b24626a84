/*
 * Dashboard click handler whose mode picks the action. Mode 0 checks storage permissions and
 * either proceeds or asks for them, and any other mode closes the activity's current dialog.
 */
package app.activity.handlers;

import android.app.Dialog;
import android.view.View;

import com.email.verifierpro.Activities.DashboardActivity;

import androidx.core.content.ContextCompat;

public final class PermissionClickListener implements View.OnClickListener{
    public final int mode;
    public final DashboardActivity activity;

    public PermissionClickListener(DashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // Both read and write must be granted; if either is missing the request path runs,
                // even when the other is already granted.
                int readPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
                int writePermission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                // 0 means the permission is granted
                if (readPermission == 0 && writePermission == 0) {
                    activity.onStoragePermissionGranted();
                } else {
                    activity.requestStoragePermission();
                }
                break;
            }
            default: {
                Dialog dialog = activity.dialog;
                // Dismisses only a dialog that exists and is still showing, so a click with no
                // dialog open, or after it closed, does nothing.
                if (dialog != null && dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            }
        }

    }

}
