/*
 * Dialog button handler that dismisses the dialog and opens this app's system settings page
 * through the dashboard's settings launcher.
 */
package app.activity.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.email.verifierpro.Activities.DashboardActivity;

import app.export.ResultLauncher;

public final class SettingsClickListener implements DialogInterface.OnClickListener{
    public final DashboardActivity activity;

    public SettingsClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ResultLauncher launcher = activity.settingsLauncher;
        // Opens this app's details page in the system settings
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity.getPackageName(), null));
        // The callback is set before launching, so the settings screen's result is delivered to a
        // SettingsResultCallback for this activity.
        launcher.callback = new SettingsResultCallback(activity);
        launcher.launcher.launch(intent);
    }

}
