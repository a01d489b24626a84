/*
 * Text watcher for the dashboard's email field that clears the email layout's error once the field
 * has any text; the other two callbacks do nothing.
 */
package app.activity.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.email.verifierpro.Activities.DashboardActivity;

public final class EmailTextWatcher implements TextWatcher {
    public final DashboardActivity activity;

    public EmailTextWatcher(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field keeps the current error in place and does not set a new one.
        if (s.length() > 0) {
            this.activity.binding.content.emailLayout.setError(null);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
