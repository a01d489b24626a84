/*
 * Runnable that can run on any thread and posts the splash activity's mode-1 UiRunnable to the UI
 * thread.
 */
package app.activity.handlers;

import com.email.verifierpro.Activities.SplashActivity;

public final class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        activity.runOnUiThread(new UiRunnable(activity, 1));
    }
}
