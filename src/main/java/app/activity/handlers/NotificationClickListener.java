/*
 * Click handler for the dashboard's notification control; every click shows a short "Notifications
 * not found" toast and changes nothing else.
 */
package app.activity.handlers;

import android.view.View;
import android.widget.Toast;

import com.email.verifierpro.Activities.DashboardActivity;

public final class NotificationClickListener implements View.OnClickListener{
    public final DashboardActivity activity;

    public NotificationClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "Notifications not found", Toast.LENGTH_SHORT).show();

    }

}
