package app.activity.handlers;

import android.content.Intent;
import android.view.View;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.Activities.SplashActivity;

import base.BaseActivity;

public final class UiRunnable implements Runnable{
    public final int mode;
    public final BaseActivity target;

    public UiRunnable(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                BulkVerifierActivity activity = ((BulkVerifierActivity) target);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                // BackgroundTask mode 1 posts this before reading the file; ResultUpdater mode 0
                // later makes the details visible once emails are loaded.
                activity.binding.detailsLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                SplashActivity splashActivity = ((SplashActivity) target);
                splashActivity.startActivity(new Intent(splashActivity, DashboardActivity.class));
                // Finishing the splash keeps it off the back stack, so back from the dashboard
                // does not return to it.
                splashActivity.finish();
                break;
            }
        }
    }

}
