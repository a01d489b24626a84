/*
 * Click listener that runs the bulk verifier activity's back-press handling for any click on its
 * view, whichever view was clicked.
 */
package app.activity.handlers;

import android.view.View;

import com.email.verifierpro.Activities.BulkVerifierActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final BulkVerifierActivity activity;

    public BackPressClickListener(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
