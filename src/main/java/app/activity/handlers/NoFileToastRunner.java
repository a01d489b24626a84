/*
 * A Runnable that shows a short "No file selected" toast with the dashboard as its context each
 * time it runs. Building it shows nothing.
 */
package app.activity.handlers;

import android.widget.Toast;

import com.email.verifierpro.Activities.DashboardActivity;

public final class NoFileToastRunner implements Runnable {
    public final DashboardActivity activity;

    public NoFileToastRunner(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "No file selected", Toast.LENGTH_SHORT).show();
    }
}
