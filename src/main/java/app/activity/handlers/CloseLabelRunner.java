/*
 * A Runnable that sets the dashboard's cancelOrCloseButton text to "Close". It keeps only the
 * activity, so the button field is read when the runnable runs, not when it is built, and a
 * still-null button is skipped.
 */
package app.activity.handlers;

import com.email.verifierpro.Activities.DashboardActivity;

/**
 * Once the result shows, the verifying dialog's button closes it instead of cancelling.
 */
public final class CloseLabelRunner implements Runnable {
    public final DashboardActivity activity;

    public CloseLabelRunner(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.cancelOrCloseButton != null) {
            activity.cancelOrCloseButton.setText("Close");
        }
    }
}
