/*
 * Runnable with two jobs fixed by mode at construction. Mode 0 shows a success state for the email
 * in extra on the dashboard's verifying dialog views. Other modes give a PerfConfig device cache
 * its SharedPreferences from the context in extra, and only when none is set yet.
 */
package app.activity.handlers;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.R;

import perfconfig.PerfConfig;

/**
 * Two-target display runner:
 *   mode 0      - DashboardActivity + String (shows the valid result)
 *   other modes - PerfConfig.DeviceCache + Context (lazy SharedPreferences load)
 */
public final class ResultDisplayRunner implements Runnable {
    public final int mode;
    public final Object target;
    public final Object extra;

    public ResultDisplayRunner(Object target, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DashboardActivity activity = (DashboardActivity) this.target;
                String email = (String) this.extra;
                TextView statusView = activity.statusText;
                // Each view is null-checked on its own, so a view not yet created is skipped while
                // the others still update.
                if (statusView != null) {
                    statusView.setTextColor(activity.getResources().getColor(R.color.sea_green, activity.getTheme()));
                    activity.statusText.setText(String.format("\u2705 %s %s", email,
                            "\n" + activity.getString(R.string.valid_email_note_head)));
                }
                TextView subStatusView = activity.subStatusText;
                if (subStatusView != null) {
                    subStatusView.setTextColor(activity.getResources().getColor(R.color.sea_green, activity.getTheme()));
                    activity.subStatusText.setText(activity.getResources().getString(R.string.valid_email_note_sub_head));
                }
                if (activity.statusImage != null) {
                    Glide.with(activity).load(R.drawable.check02).into(activity.statusImage);
                }
                return;
            default:
                PerfConfig.DeviceCache holder = (PerfConfig.DeviceCache) this.target;
                Context context = (Context) this.extra;
                // An existing sharedPref is kept, and a null context leaves the field null so a
                // later run can still fill it.
                if (holder.sharedPref == null && context != null) {
                    holder.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
        }
    }
}
