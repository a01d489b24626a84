/*
 * Click listener whose action is fixed by the mode given at construction: mode 0 starts a bulk
 * verification on a BulkVerifierActivity, and any other mode runs back-press on a
 * SettingsActivity. The target must match the mode, or the cast in onClick throws
 * ClassCastException. In mode 0 a click checks connectivity, then the API key, then stores the
 * key, replaces the four result sets, sets the remaining count and calls verifyEmails.
 */
package app.activity.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import app.ads.AdLoader;
import base.BaseActivity;
import network.NetworkCheck;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.Activities.SettingsActivity;
import com.email.verifierpro.R;

import java.util.HashSet;
import java.util.Objects;

/**
 * Consolidated OnClickListener.
 * mode 0      = BulkVerifierActivity (verify action)
 * other modes = SettingsActivity     (back action)
 */
public final class ConfigurableClickHandler implements View.OnClickListener {
    public final int mode;
    public final BaseActivity target;

    public ConfigurableClickHandler(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BulkVerifierActivity activity = (BulkVerifierActivity) this.target;
                // Connectivity is checked before the key, so an offline click only shows a toast
                // and leaves the key field untouched.
                if (!NetworkCheck.isConnected(activity)) {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                } else if (activity.binding.apiKeyInput.getText() == null || activity.binding.apiKeyInput.getText().toString().isEmpty() || activity.binding.apiKeyInput.getText().toString().length() != 36) {
                    activity.binding.apiKeyLayout.setError(activity.getResources().getString(R.string.please_enter_a_api_key));
                    // A new watcher is added on each failed attempt, so repeated failures attach
                    // several watchers that all clear the same error.
                    activity.binding.apiKeyInput.addTextChangedListener(new BulkApiKeyTextWatcher(activity));
                } else {
                    Editable text = activity.binding.apiKeyInput.getText();
                    Objects.requireNonNull(text);
                    activity.apiKey = text.toString();
                    activity.setProgressVisible(false);
                    if (activity.emails != null) {
                        try {
                            if (NetworkCheck.isConnected(activity)) {
                                // New sets replace any results from an earlier run before
                                // verification starts, and remainingCount starts again at
                                // totalCount.
                                activity.deliverableEmails = new HashSet();
                                activity.riskyEmails = new HashSet();
                                activity.undeliverableEmails = new HashSet();
                                activity.unknownEmails = new HashSet();
                                activity.remainingCount = activity.totalCount;
                                activity.isVerifying = true;
                                activity.verifyEmails();
                            } else {
                                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(activity, "Failed to read the file", Toast.LENGTH_SHORT).show();
                    }
                    // The interstitial is requested whenever the key passes, even if the file was
                    // not read or the second connectivity check failed.
                    new AdLoader(activity).showInterstitial(activity.getString(R.string.bulk_verify_interstitial_ad), activity);
                }
                return;
            default:
                // Any mode other than 0 takes the target to be a SettingsActivity.
                SettingsActivity activity2 = (SettingsActivity) this.target;
                activity2.onBackPressed();
        }
    }
}
