/*
 * Click handler whose mode picks target and action. Mode 0 verifies the single email typed on the
 * dashboard: it requires a connection and non-empty input, shows the verifying dialog and requests
 * an interstitial. It then checks the address format, hides the keyboard, shows a spinner and
 * queues a verification request whose reply reaches an EmailVerifyCallback. Any other mode opens
 * the affiliate link from an ApiGenHelpDialog in an external viewer.
 */
package app.activity.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.R;

import java.util.Random;

import app.ads.AdLoader;
import app.api.VerifyApi;
import app.api.VerifyErrorListener;
import app.export.RequestQueueManager;
import app.fragments.ApiGenHelpDialog;
import androidx.core.content.ContextCompat;
import network.NetworkCheck;
import request.VerificationRequest;
import retry.TimeoutRetryPolicy;

public final class VerifyClickListener implements View.OnClickListener{
    public final int mode;
    public final Object target;

    public VerifyClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            case 0: {

                /*
                Checks that an internet connection is available
                before verifying the entered email
                 */
                DashboardActivity activity = (DashboardActivity) target;
                if (NetworkCheck.isConnected(activity)) {
                    // Null and empty text both produce the error; whitespace-only text passes this
                    // check, then fails the format check later as an empty string.
                    if (activity.binding.content.emailInput.getText() == null || activity.binding.content.emailInput.getText().toString().isEmpty()) {
                        activity.binding.content.emailLayout.setError("Please enter email id");

                    } else {
                        String email = activity.binding.content.emailInput.getText().toString().trim().toLowerCase();
                        // The verifying dialog and interstitial load happen before the format
                        // check, so they also occur for input that then fails it.
                        activity.runOnUiThread(new VerifyingDialogSetup(activity));
                        final AdLoader interstitialAd = new AdLoader(activity);
                        String interstitialId = activity.getString(R.string.verify_interstitial_ad);
                        interstitialAd.loadInterstitial(interstitialId, activity);

                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            activity.binding.content.emailLayout.setError("Please enter a valid email id");
                        } else {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);

                            View view1 = activity.getCurrentFocus();
                            //If no view currently has focus, create a new one, just so we can grab a window token from it
                            if (view1 == null) {
                                view1 = new View(activity);
                            }
                            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);

                            activity.runOnUiThread(new ResultUpdater(activity, 1));

                            VerifyApi verifyRequest = new VerifyApi(activity);

                            // Carries the activity and the normalized email so the outcome can
                            // update the dashboard.
                            EmailVerifyCallback callback = new EmailVerifyCallback(activity, email);
                            // Connectivity is checked again; if it was lost, the email is reported
                            // invalid without a request.
                            if (NetworkCheck.isConnected(activity)) {
                                Random random = new Random();
                                // One of two keys is chosen at random for each request.
                                verifyRequest.apiKey = random.nextBoolean() ? "YOUR_API_KEY_1" :
                                        "YOUR_API_KEY_2";
                                // Concatenates head_url, the encoded email, mid_url and the key, in
                                // that order.
                                String url = verifyRequest.context.getResources().getString(R.string.head_url) + Uri.encode(email) +
                                        verifyRequest.context.getResources().getString(R.string.mid_url)
                                        + verifyRequest.apiKey;

                                // The same callback receives success through
                                // VerifyRequestCallbacks.onReply and errors through
                                // VerifyErrorListener.
                                VerifyRequestCallbacks callbacks = new VerifyRequestCallbacks(verifyRequest, callback);
                                verifyRequest.request = new VerificationRequest(url, callbacks, new VerifyErrorListener(callback));
                                // The retry policy is given 10000 as its timeout.
                                verifyRequest.request.setRetryPolicy(new TimeoutRetryPolicy(10000));
                                // The queue is looked up with the application context rather than
                                // the activity.
                                RequestQueueManager.getInstance(verifyRequest.context.getApplicationContext()).addToRequestQueue(verifyRequest.request);

                            } else {
                                callback.showResult(false);
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                }

                // Runs after every branch, including offline and invalid input, and adds a new
                // EmailTextWatcher on each click.
                activity.binding.content.emailInput.addTextChangedListener(new EmailTextWatcher(activity));

                break;
            }

            default: {

                ApiGenHelpDialog fragment = (ApiGenHelpDialog) target;
                // The toast appears before the attachment check below.
                Toast.makeText(fragment.requireContext(), "Opening external site", Toast.LENGTH_SHORT).show();
                Uri uri = Uri.parse(fragment.requireActivity().getResources().getString(R.string.affiliate_link));
                Intent visitExternal = new Intent(Intent.ACTION_VIEW, uri);
                Object host = fragment.getHost();
                // A detached fragment has no host; the exception is thrown before any activity is
                // started.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                Context context = fragment.getContext();
                ContextCompat.startActivity(context, visitExternal, null);

                break;
            }
        }


    }

}
