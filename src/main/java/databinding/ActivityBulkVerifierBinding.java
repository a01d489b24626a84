/*
 * Holds direct references to the bulk-verifier screen's views, all passed through one constructor
 * and never reassigned. Nothing here inflates a layout or looks views up, so whatever builds it
 * must supply each view in the constructor's order. Several neighbouring parameters share a type,
 * so a swapped pair would still compile. BulkVerifyTest drives the screen through these fields:
 * apiKeyInput and btnStart begin a run, the four counters and emailRemaining report on it, and
 * btnStop and btnDownload lead to the save dialog.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_bulk_verifier that BulkVerifierActivity and its handlers use.
 */
public final class ActivityBulkVerifierBinding {
    public final ConstraintLayout rootView;
    /**
     * The banner goes into one of these two containers; BulkVerifyTest expects exactly one child
     * across both after three simulated seconds.
     */
    public final FrameLayout adContainer;
    public final FrameLayout altAdContainer;
    /**
     * The key for a run. BulkVerifyTest expects an error set on apiKeyLayout to clear as soon as
     * this text changes, before any new click.
     */
    public final TextInputEditText apiKeyInput;
    /**
     * Before any run the test expects the toast "Please verify first". After a run it opens
     * outputSelectDialog directly.
     */
    public final MaterialButton btnDownload;
    public final MaterialButton btnStart;
    /**
     * After a run the test expects this to raise alertDialog, whose positive button leads on to
     * outputSelectDialog.
     */
    public final MaterialButton btnStop;
    /**
     * The four counters show plain integers. For the test's five-line file they read 1, 1, 1 and
     * 2, which sum to the file's five lines, and after a save or a discard they read 0.
     */
    public final AppCompatTextView deliverableEmail;
    /**
     * Starts at the file's total, 1500 for the test's large file, and counts down to 0 when the
     * run ends.
     */
    public final AppCompatTextView emailRemaining;
    /**
     * The file name without its extension: "big list.txt" shows as "big list".
     */
    public final AppCompatTextView fileNameText;
    /**
     * A click is expected to add the dialog fragment tagged "ApiGenHelp".
     */
    public final AppCompatTextView getApiKey;
    /**
     * Where a rejected key's error, R.string.please_enter_a_api_key, is shown.
     */
    public final TextInputLayout apiKeyLayout;
    public final LinearLayout keyInputLayoutRoot;
    /**
     * While a run is going, the test expects this to raise cancelDialog, just as back does.
     */
    public final AppCompatImageButton menuIcon;
    public final CircularProgressIndicator contentLayout;
    /**
     * Expected to be VISIBLE as soon as a run with an accepted key starts.
     */
    public final LinearLayout progressView;
    public final AppCompatTextView riskyEmail;
    public final NestedScrollView detailsLayout;
    /**
     * Expected to be VISIBLE again after a run finishes and after its results are saved or
     * discarded.
     */
    public final LinearLayout startVerifyView;
    /**
     * Expected at 100 once every address has an answer.
     */
    public final ProgressBar statsProgressbar;
    /**
     * A short count: 2 shows as "2 emails" and 1500 as "1.5 k emails".
     */
    public final AppCompatTextView emailCountText;
    public final AppCompatTextView undeliverableEmail;
    public final AppCompatTextView unknownEmail;

    /**
     * Assigns each parameter to the field of the same name and checks none of them for null.
     */
    public ActivityBulkVerifierBinding(ConstraintLayout rootView, FrameLayout adContainer, FrameLayout altAdContainer,
                                       TextInputEditText apiKeyInput, MaterialButton btnDownload, MaterialButton btnStart,
                                       MaterialButton btnStop, AppCompatTextView deliverableEmail,
                                       AppCompatTextView emailRemaining, AppCompatTextView fileNameText,
                                       AppCompatTextView getApiKey, TextInputLayout apiKeyLayout,
                                       LinearLayout keyInputLayoutRoot, AppCompatImageButton menuIcon,
                                       CircularProgressIndicator contentLayout, LinearLayout progressView,
                                       AppCompatTextView riskyEmail, NestedScrollView detailsLayout,
                                       LinearLayout startVerifyView, ProgressBar statsProgressbar,
                                       AppCompatTextView emailCountText, AppCompatTextView undeliverableEmail,
                                       AppCompatTextView unknownEmail) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.altAdContainer = altAdContainer;
        this.apiKeyInput = apiKeyInput;
        this.btnDownload = btnDownload;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.deliverableEmail = deliverableEmail;
        this.emailRemaining = emailRemaining;
        this.fileNameText = fileNameText;
        this.getApiKey = getApiKey;
        this.apiKeyLayout = apiKeyLayout;
        this.keyInputLayoutRoot = keyInputLayoutRoot;
        this.menuIcon = menuIcon;
        this.contentLayout = contentLayout;
        this.progressView = progressView;
        this.riskyEmail = riskyEmail;
        this.detailsLayout = detailsLayout;
        this.startVerifyView = startVerifyView;
        this.statsProgressbar = statsProgressbar;
        this.emailCountText = emailCountText;
        this.undeliverableEmail = undeliverableEmail;
        this.unknownEmail = unknownEmail;
    }
}
