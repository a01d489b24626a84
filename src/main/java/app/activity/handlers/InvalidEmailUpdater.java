/*
 * UI-thread runnable that paints the dashboard's status views in the invalid-email style: red
 * headline and subline and an error image. Each of the three views is checked for null on its own,
 * so whichever views are present are still updated when others are absent.
 */
package app.activity.handlers;

import com.bumptech.glide.Glide;
import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.R;

public final class InvalidEmailUpdater implements Runnable{
    public final DashboardActivity activity;
    public final String email;

    public InvalidEmailUpdater(DashboardActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void run() {
        if (activity.statusText != null) {
            activity.statusText.setTextColor(activity.getResources().getColor(R.color.light_red, activity.getTheme()));
            String text = String.format("❌ %s %s", email, "\n" + activity.getString(R.string.invalid_email_note_head));
            activity.statusText.setText(text);
        }

        if (activity.subStatusText != null) {
            activity.subStatusText.setTextColor(activity.getResources().getColor(R.color.light_red, activity.getTheme()));
            activity.subStatusText.setText(activity.getResources().getString(R.string.invalid_email_note_sub_head));
        }

        if (activity.statusImage != null) {
            Glide.with(activity).load(R.drawable.error02).into(activity.statusImage);
        }
    }

}
