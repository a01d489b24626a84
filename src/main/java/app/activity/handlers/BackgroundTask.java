/*
 * Runnable whose mode selects the job and how target is cast. Mode 0 loads a banner ad for a
 * BulkVerifierActivity, mode 1 reads that activity's chosen file into its email set, and any other
 * mode refreshes an InstallationManager. In mode 1 every UI change is posted with runOnUiThread,
 * so the file read itself can run off the main thread. The order is placeholder layout first, then
 * the read, then ResultUpdater mode 0 to show the outcome.
 */
package app.activity.handlers;

import android.net.Uri;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Random;

import app.ads.AdLoader;
import installs.InstallationManager;

public final class BackgroundTask implements Runnable{
    public final int mode;
    public final Object target;

    public BackgroundTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                BulkVerifierActivity activity = (BulkVerifierActivity) target;
                // Loads the anchored banner into one of the two containers at random
                new AdLoader(activity).loadBanner(activity.getString(R.string.bulk_verify_banner_unit_id),
                        new Random().nextBoolean() ? activity.binding.altAdContainer : activity.binding.adContainer,
                        activity.getString(R.string.banner_type_anchor));
                break;
            }

            case 1: {
                BulkVerifierActivity activity = (BulkVerifierActivity) target;
                activity.runOnUiThread(new UiRunnable(activity, 0));
                try {
                    activity.emails = new HashSet<>();
                    InputStream is = activity.getContentResolver().openInputStream(Uri.parse(activity.filePath));
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                        String mEmail;
                        while ((mEmail = reader.readLine()) != null) {
                            activity.emails.add(mEmail.trim().toLowerCase());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A file that can't be read, wholly or partly, is treated as having no emails.
                    activity.emails = null;
                }
                // Posted after success and failure alike; ResultUpdater treats a null or empty set
                // as a file without emails.
                activity.runOnUiThread(new ResultUpdater(activity, 0));
                break;
            }

            default:
                ((InstallationManager) target).refresh(false);
                break;
        }
    }


}
