/*
 * A ResultLauncher.ResultCallback that adds no methods of its own. It only keeps the
 * DashboardActivity it was built with, fixed for the callback's lifetime.
 */
package app.activity.handlers;

import com.email.verifierpro.Activities.DashboardActivity;

import app.export.ResultLauncher;

/**
 * Marks a settings launch made from the dashboard, so its result goes back to it.
 */
public final class SettingsResultCallback implements ResultLauncher.ResultCallback {
    public final DashboardActivity activity;

    public SettingsResultCallback(DashboardActivity activity) {
        this.activity = activity;
    }
}
