/*
 * Runs a bulk email check for one chosen file: the file path and name come from the launch extras,
 * each address in the emails set is checked against Android's email pattern, and each address that
 * matches is sent as a queued network request whose URL carries the address and the API key.
 * Responses come back through StatusResponseListener and VerifyRequestCallbacks, both given the
 * address, and results are filed by updateResult into four sets that drive the counters and the
 * progress bar. The activity's fields are the shared state between these steps. emails, apiKey,
 * totalCount, remainingCount and the four result sets are not set in this class, so they must hold
 * values before verifyEmails runs. isVerifying decides whether back asks for confirmation, and
 * onDestroy cancels the queue, stops the worker thread and closes any open dialog.
 */
package com.email.verifierpro.Activities;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.email.verifierpro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.ViewLookup;

import retry.TimeoutRetryPolicy;

import base.BaseActivity;

import request.VerificationRequest;

import app.activity.handlers.ApiHelpClickListener;
import app.activity.handlers.BackPressClickListener;
import app.activity.handlers.BackgroundTask;
import app.activity.handlers.BulkResetConfirmListener;
import app.activity.handlers.ConfigurableClickHandler;
import app.activity.handlers.DismissDialogListener;
import app.activity.handlers.SaveSelectionListener;
import app.activity.handlers.SelectionChangeListener;
import app.activity.handlers.StopDialogClickListener;
import app.activity.handlers.StopValidationListener;
import app.activity.handlers.VerifyRequiredClickListener;
import app.activity.handlers.StatusResponseListener;
import app.activity.handlers.VerifyRequestCallbacks;

import app.export.RequestQueueManager;

import dialogs.AlertController;
import dialogs.DialogBuilder;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import databinding.ActivityBulkVerifierBinding;

public class BulkVerifierActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * View holder built once in onCreate from the views looked up there; every later UI update
     * goes through it, so it is only usable after onCreate has finished.
     */
    public ActivityBulkVerifierBinding binding;
    public Bundle extras;
    public String filePath;
    /**
     * Display name taken from the extras, with every ".csv", ".txt" and ".text" removed in
     * onCreate.
     */
    public String fileName;
    /**
     * Addresses to check; being a HashSet, repeated lines collapse to one entry, and verifyEmails
     * visits them in no fixed order.
     */
    public HashSet<String> emails;
    public String apiKey;
    /**
     * Holds only the most recently queued request, since verifyEmails overwrites it on each pass;
     * resetVerification does nothing while it is still null.
     */
    public VerificationRequest request;
    /**
     * The four result sets are read through size() to fill the on-screen counters, so a second
     * result for the same address leaves its counter unchanged.
     */
    public HashSet<String> deliverableEmails;
    public HashSet<String> undeliverableEmails;
    public HashSet<String> riskyEmails;
    public HashSet<String> unknownEmails;
    /**
     * Dialog handles are kept so that onDestroy can dismiss whichever one is still showing.
     */
    public AlertDialog alertDialog;
    public AlertDialog cancelDialog;
    public AlertDialog outputSelectDialog;
    public ProgressDialog progressDialog;
    /**
     * totalCount is the denominator of the progress percentage, and remainingCount drops by one
     * for each updateResult call; together they give the progress value.
     */
    public long totalCount;
    public long remainingCount;
    /**
     * A single worker thread, so tasks sent to it run one at a time in the order they were
     * submitted; onDestroy shuts it down.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set to false when the last result arrives or on reset; onBackPressed reads it to choose
     * between a confirmation dialog and a normal exit.
     */
    public boolean isVerifying = false;

    /**
     * Builds a multi-choice dialog of the four result categories, all unchecked at first. One
     * shared set is given both to the listener that tracks checkbox changes and to the OK
     * listener, so OK sees whatever the user ticked.
     */
    public final void showOutputSelectDialog() {
        // Item positions 0 to 3 follow this order, and the checked-items array below must have the
        // same length, four.
        CharSequence[] charSequenceArr = {getString(R.string.deliverable), getString(R.string.risky), getString(R.string.undeliverable), getString(R.string.unknown)};
        HashSet hashSet = new HashSet();
        DialogBuilder builder = new DialogBuilder(this);
        String string = getResources().getString(R.string.output_file_select);
        AlertController.AlertParams params = builder.params;
        params.mTitle = string;
        SelectionChangeListener selectionChangeListener = new SelectionChangeListener(hashSet);
        params.mItems = charSequenceArr;
        params.mOnCheckboxClickListener = selectionChangeListener;
        // One false per item, so the dialog opens with nothing selected.
        params.mCheckedItems = new boolean[]{false, false, false, false};
        params.mIsMultiChoice = true;
        builder.setPositiveButton("OK", new SaveSelectionListener(this, hashSet));
        // CANCEL is handed to BulkResetConfirmListener with the activity, not a plain dismiss.
        builder.setNegativeButton("CANCEL", new BulkResetConfirmListener(this));
        // The returned dialog is stored so that onDestroy can close it if it is still open.
        this.outputSelectDialog = builder.show();
    }

    // Records one verification result, updates its counter and the overall progress.
    public final void updateResult(String email, String status) {
        TextView textView;
        HashSet<String> hashSet;
        // Status names are compared ignoring case. "ConnectionFail" is counted as deliverable
        // together with "Valid", and any status not named here falls through to undeliverable.
        if (status.equalsIgnoreCase("Valid") || status.equalsIgnoreCase("ConnectionFail")) {
            this.deliverableEmails.add(email);
            textView = this.binding.deliverableEmail;
            hashSet = this.deliverableEmails;
        } else if (status.equalsIgnoreCase("Blocked")) {
            this.riskyEmails.add(email);
            textView = this.binding.riskyEmail;
            hashSet = this.riskyEmails;
        } else if (status.equalsIgnoreCase("Unknown")) {
            this.unknownEmails.add(email);
            textView = this.binding.unknownEmail;
            hashSet = this.unknownEmails;
        } else {
            this.undeliverableEmails.add(email);
            textView = this.binding.undeliverableEmail;
            hashSet = this.undeliverableEmails;
        }
        // The counter shows the size of the set, not the number of calls, so a repeated address
        // does not raise it.
        textView.setText(String.valueOf(hashSet.size()));
        // remainingCount drops on every call, whether or not the address was already in a set.
        long remaining = this.remainingCount - 1;
        this.remainingCount = remaining;
        this.binding.emailRemaining.setText(String.valueOf(remaining));
        ProgressBar progressBar = this.binding.statsProgressbar;
        long total = this.totalCount;
        // Multiplying before dividing keeps the integer result accurate. With total 200 and 150
        // remaining, (200 - 150) * 100 / 200 gives 25. All of this is long arithmetic, cast to int
        // only at the end.
        progressBar.setProgress((int) (((total - this.remainingCount) * 100) / total));
        // The last result switches the screen back to the start view and clears isVerifying, so
        // back no longer asks for confirmation.
        if (this.remainingCount == 0) {
            setProgressVisible(true);
            this.isVerifying = false;
        }
    }

    /**
     * Invalid addresses are recorded at once, inside this loop, while valid ones are only queued
     * here. Their results arrive later through the two listeners built for each request.
     */
    public final void verifyEmails() {
        for (String email : this.emails) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                try {
                    // Uri.encode percent-escapes characters such as '@' and '+', so the address
                    // fits between the two URL parts from resources. The API key is appended last,
                    // unencoded.
                    String url = getResources().getString(R.string.head_url) + Uri.encode(email) + getResources().getString(R.string.mid_url) + this.apiKey;
                    // Both callbacks get the address, because that is how updateResult can file a
                    // response under the right email.
                    VerificationRequest verificationRequest = new VerificationRequest(url, new StatusResponseListener(this, email), new VerifyRequestCallbacks(this, email));
                    this.request = verificationRequest;
                    verificationRequest.setRetryPolicy(new TimeoutRetryPolicy(10000));
                    // The queue manager is reached through the application context, so the queue
                    // is not tied to this activity instance.
                    RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(this.request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Which set this lands in depends on the resource string matching one of the names
                // in updateResult, ignoring case. If it matches "Unknown", the address counts as
                // unknown, otherwise as undeliverable.
                updateResult(email, getResources().getString(R.string.unknown));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // During a run, back opens a confirmation dialog instead of leaving the screen.
        if (this.isVerifying) {
            DialogBuilder builder = new DialogBuilder(this);
            AlertController.AlertParams params = builder.params;
            params.mTitle = "Cancel verification";
            params.mMessage = "Do you want to cancel verification";
            // The button roles are swapped against their labels: the positive button "NO" only
            // dismisses, while the negative button "YES" runs StopValidationListener.
            builder.setPositiveButton("NO", DismissDialogListener.INSTANCE);
            builder.setNegativeButton("YES", new StopValidationListener(this));
            this.cancelDialog = builder.show();
            return;
        }
        // With no run in progress, back behaves normally.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String message;
        super.onCreate(bundle);
        // The layout is inflated without a parent, and the root is attached later by
        // setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_bulk_verifier, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // view the layout lacks. For example, if btnStop is missing, id is R.id.btnStop when the
        // throw is reached.
        int id = R.id.adView;
        FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildView(inflate, R.id.adView);
        if (frameLayout != null) {
            id = R.id.adView1;
            FrameLayout frameLayout2 = (FrameLayout) ViewLookup.findChildView(inflate, R.id.adView1);
            if (frameLayout2 != null) {
                id = R.id.api_key;
                TextInputEditText textInputEditText = (TextInputEditText) ViewLookup.findChildView(inflate, R.id.api_key);
                if (textInputEditText != null) {
                    id = R.id.background_progressbar;
                    // A few views, such as this one, file_date, head_text, pending_email and
                    // tool_bar, are only checked for presence and are not passed to the binding.
                    if (((ProgressBar) ViewLookup.findChildView(inflate, R.id.background_progressbar)) != null) {
                        id = R.id.btnDownload;
                        MaterialButton materialButton = (MaterialButton) ViewLookup.findChildView(inflate, R.id.btnDownload);
                        if (materialButton != null) {
                            id = R.id.btnStart;
                            MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildView(inflate, R.id.btnStart);
                            if (materialButton2 != null) {
                                id = R.id.btnStop;
                                MaterialButton materialButton3 = (MaterialButton) ViewLookup.findChildView(inflate, R.id.btnStop);
                                if (materialButton3 != null) {
                                    id = R.id.deliverable_email;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewLookup.findChildView(inflate, R.id.deliverable_email);
                                    if (appCompatTextView != null) {
                                        id = R.id.email_remaining;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewLookup.findChildView(inflate, R.id.email_remaining);
                                        if (appCompatTextView2 != null) {
                                            id = R.id.file_date;
                                            if (((AppCompatTextView) ViewLookup.findChildView(inflate, R.id.file_date)) != null) {
                                                id = R.id.file_name;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewLookup.findChildView(inflate, R.id.file_name);
                                                if (appCompatTextView3 != null) {
                                                    id = R.id.get_api_key;
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewLookup.findChildView(inflate, R.id.get_api_key);
                                                    if (appCompatTextView4 != null) {
                                                        id = R.id.head_text;
                                                        if (((AppCompatTextView) ViewLookup.findChildView(inflate, R.id.head_text)) != null) {
                                                            id = R.id.key_input_layout;
                                                            TextInputLayout textInputLayout = (TextInputLayout) ViewLookup.findChildView(inflate, R.id.key_input_layout);
                                                            if (textInputLayout != null) {
                                                                id = R.id.key_input_layout_root;
                                                                LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildView(inflate, R.id.key_input_layout_root);
                                                                if (linearLayout != null) {
                                                                    id = R.id.menuIcon;
                                                                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewLookup.findChildView(inflate, R.id.menuIcon);
                                                                    if (appCompatImageButton != null) {
                                                                        id = R.id.pending_email;
                                                                        if (((AppCompatTextView) ViewLookup.findChildView(inflate, R.id.pending_email)) != null) {
                                                                            id = R.id.progress_indicator;
                                                                            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewLookup.findChildView(inflate, R.id.progress_indicator);
                                                                            if (circularProgressIndicator != null) {
                                                                                id = R.id.progress_view;
                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildView(inflate, R.id.progress_view);
                                                                                if (linearLayout2 != null) {
                                                                                    id = R.id.risky_email;
                                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewLookup.findChildView(inflate, R.id.risky_email);
                                                                                    if (appCompatTextView5 != null) {
                                                                                        id = R.id.scrollView;
                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewLookup.findChildView(inflate, R.id.scrollView);
                                                                                        if (nestedScrollView != null) {
                                                                                            id = R.id.start_verify_view;
                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildView(inflate, R.id.start_verify_view);
                                                                                            if (linearLayout3 != null) {
                                                                                                id = R.id.stats_progressbar;
                                                                                                ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(inflate, R.id.stats_progressbar);
                                                                                                if (progressBar != null) {
                                                                                                    id = R.id.tool_bar;
                                                                                                    if (((MaterialCardView) ViewLookup.findChildView(inflate, R.id.tool_bar)) != null) {
                                                                                                        id = R.id.total_email_count;
                                                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewLookup.findChildView(inflate, R.id.total_email_count);
                                                                                                        if (appCompatTextView6 != null) {
                                                                                                            id = R.id.undeliverable_email;
                                                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewLookup.findChildView(inflate, R.id.undeliverable_email);
                                                                                                            if (appCompatTextView7 != null) {
                                                                                                                id = R.id.unknown_email;
                                                                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewLookup.findChildView(inflate, R.id.unknown_email);
                                                                                                                if (appCompatTextView8 != null) {
                                                                                                                    // The root of activity_bulk_verifier must be a
                                                                                                                    // ConstraintLayout, or this cast fails.
                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                    // The arguments must stay in the order the binding's
                                                                                                                    // constructor expects, because several are of the
                                                                                                                    // same type and a swap would still compile.
                                                                                                                    this.binding = new ActivityBulkVerifierBinding(constraintLayout, frameLayout, frameLayout2, textInputEditText, materialButton, materialButton2, materialButton3, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, textInputLayout, linearLayout, appCompatImageButton, circularProgressIndicator, linearLayout2, appCompatTextView5, nestedScrollView, linearLayout3, progressBar, appCompatTextView6, appCompatTextView7, appCompatTextView8);
                                                                                                                    setContentView(constraintLayout);
                                                                                                                    // The extras are read again after the check, and the
                                                                                                                    // keys for path and name are themselves string
                                                                                                                    // resources.
                                                                                                                    if (getIntent().getExtras() != null) {
                                                                                                                        this.extras = getIntent().getExtras();
                                                                                                                        this.filePath = this.extras.getString(getResources().getString(R.string.file_path));
                                                                                                                        String string = this.extras.getString(getResources().getString(R.string.file_name));
                                                                                                                        this.fileName = string;
                                                                                                                        // replace removes every occurrence, not just a
                                                                                                                        // trailing one. "list.csv" becomes "list", and
                                                                                                                        // "a.txt.csv" becomes "a.txt" and then "a" after the
                                                                                                                        // next check.
                                                                                                                        if (string.contains(".csv")) {
                                                                                                                            this.fileName = this.fileName.replace(".csv", "");
                                                                                                                        }
                                                                                                                        if (this.fileName.contains(".txt")) {
                                                                                                                            this.fileName = this.fileName.replace(".txt", "");
                                                                                                                        }
                                                                                                                        // This check comes after the ".txt" check; a name
                                                                                                                        // like "notes.text" does not contain ".txt", so only
                                                                                                                        // this step changes it, to "notes".
                                                                                                                        if (this.fileName.contains(".text")) {
                                                                                                                            this.fileName = this.fileName.replace(".text", "");
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        Toast.makeText(this, "Selected file not exists!!", Toast.LENGTH_SHORT).show();
                                                                                                                        // isVerifying is still false here, so this goes
                                                                                                                        // straight to the normal back handling. The listener
                                                                                                                        // setup below still runs, since nothing returns from
                                                                                                                        // this branch.
                                                                                                                        onBackPressed();
                                                                                                                    }
                                                                                                                    this.binding.menuIcon.setOnClickListener(new BackPressClickListener(this));
                                                                                                                    // One BackgroundTask, built with 1, goes to the
                                                                                                                    // worker thread; another, built with 0, is posted to
                                                                                                                    // the main thread below.
                                                                                                                    this.executor.execute(new BackgroundTask(this, 1));
                                                                                                                    this.binding.btnStart.setOnClickListener(new ConfigurableClickHandler(this, 0));
                                                                                                                    this.binding.btnStop.setOnClickListener(new StopDialogClickListener(this));
                                                                                                                    // The download button and the start button each get
                                                                                                                    // their own handler object holding this activity.
                                                                                                                    this.binding.btnDownload.setOnClickListener(new VerifyRequiredClickListener(this));
                                                                                                                    this.binding.getApiKey.setOnClickListener(new ApiHelpClickListener(this));
                                                                                                                    // postDelayed waits 3000 ms before running the task
                                                                                                                    // on the main thread.
                                                                                                                    new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(this, 0), 3000);
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full resource
        // name of that view for the message.
        message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * true shows the start view and the key input and hides the progress view; false does the
     * reverse.
     */
    public final void setProgressVisible(boolean visible) {
        // updateResult calls this with true when the last result arrives, and resetVerification
        // calls it with true after clearing.
        if (visible) {
            this.binding.startVerifyView.setVisibility(View.VISIBLE);
            this.binding.progressView.setVisibility(View.GONE);
            this.binding.keyInputLayoutRoot.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.startVerifyView.setVisibility(View.GONE);
        this.binding.progressView.setVisibility(View.VISIBLE);
        this.binding.keyInputLayoutRoot.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless at least one request has been created. Otherwise it cancels everything
     * in the shared queue, sets the four counters to zero, shows the remaining label as totalCount
     * again, empties the result sets and returns to the start view.
     */
    public final void resetVerification() {
        if (this.request != null) {
            try {
                // This call reaches the queue manager through the activity itself, while
                // verifyEmails uses the application context.
                RequestQueueManager.getInstance(this).cancelAll();
                this.binding.deliverableEmail.setText(String.valueOf(0));
                this.binding.riskyEmail.setText(String.valueOf(0));
                this.binding.unknownEmail.setText(String.valueOf(0));
                this.binding.undeliverableEmail.setText(String.valueOf(0));
                this.binding.emailRemaining.setText(String.valueOf(this.totalCount));
                this.binding.statsProgressbar.setProgress(0);
                this.deliverableEmails.clear();
                this.undeliverableEmails.clear();
                this.riskyEmails.clear();
                this.unknownEmails.clear();
                // Cleared here so that back no longer asks for confirmation after a reset.
                this.isVerifying = false;
                setProgressVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Queued requests and the worker thread are released with the screen.
        RequestQueueManager.getInstance(this).cancelAll();
        // shutdown accepts no new tasks, but lets a task that was already submitted finish.
        this.executor.shutdown();
        // Each dialog is dismissed only if it was created and is still showing, so the activity's
        // window is not left holding a dialog after the screen is destroyed.
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        if (this.cancelDialog != null && this.cancelDialog.isShowing()) {
            this.cancelDialog.dismiss();
        }
        if (this.outputSelectDialog != null && this.outputSelectDialog.isShowing()) {
            this.outputSelectDialog.dismiss();
        }
    }
}
