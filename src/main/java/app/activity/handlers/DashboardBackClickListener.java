/*
 * Dialog button listener that runs the dashboard activity's back-press handling for whichever
 * button it is set on; it does not dismiss the dialog itself.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.email.verifierpro.Activities.DashboardActivity;

public final class DashboardBackClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public DashboardBackClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onBackPressed();
    }
}
