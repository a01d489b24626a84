/*
 * Robolectric tests of BulkVerifierActivity against the port 8765 API server held in the inherited
 * server field. Each test writes a temporary file and opens the activity with that file's URI and
 * a display name. It then waits until a count appears or the activity finishes. A run starts with
 * a key in apiKeyInput and a click on btnStart, and waiting for isVerifying to fall back to false
 * gives the asynchronous requests a point after which results can be asserted. ONE_OF_EACH's five
 * lines are expected to split into one deliverable, one risky, one undeliverable and two unknown.
 */
package com.email.verifierpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.email.verifierpro.Activities.BulkVerifierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import server.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
public class BulkVerifyTest extends TestSupport {
    /**
     * A key the tests expect to be accepted, in contrast to the value "short", which is expected
     * to be refused.
     */
    static final String KEY = "0123456789abcdef0123456789abcdef0123";
    /**
     * Five lines; the fourth and fifth both land in unknown, the fifth being a line with no @ at
     * all, which gives the unknown count of 2.
     */
    static final String ONE_OF_EACH = "alice@example.com\nx@blocked.test\nzed@example.com\nsomeone@nowhere.org\nbad-address\n";

    /**
     * file_path gets a file URI here, not a content URI. The wait ends on either a count or the
     * activity finishing, so empty or unreadable files also return.
     */
    private BulkVerifierActivity open(String name, String content) throws Exception {
        File file = File.createTempFile("emails", ".txt");
        Files.write(file.toPath(), content.getBytes());
        Intent intent = new Intent().putExtra("file_path", Uri.fromFile(file).toString()).putExtra("file_name", name);
        BulkVerifierActivity activity = Robolectric.buildActivity(BulkVerifierActivity.class, intent).setup().get();
        waitFor(() -> activity.totalCount > 0 || activity.isFinishing());
        return activity;
    }

    /**
     * Opens list.csv with the given content, starts a run with KEY and returns once isVerifying is
     * false again.
     */
    private BulkVerifierActivity runAll(String content) throws Exception {
        BulkVerifierActivity activity = open("list.csv", content);
        activity.binding.apiKeyInput.setText(KEY);
        activity.binding.btnStart.performClick();
        waitFor(() -> !activity.isVerifying);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void openingReadsTheFileOrLeaves() throws Exception {
        // The first line differs from user0 only in case and surrounding spaces. With 1500 more
        // lines the expected count is 1500, so that line is expected to count as a duplicate of
        // user0.
        StringBuilder content = new StringBuilder("  USER0@Example.com \n");
        for (int i = 0; i < 1500; i++) {
            content.append("user").append(i).append("@example.com\n");
        }
        BulkVerifierActivity activity = open("big list.txt", content.toString());
        assertEquals("big list", text(activity.binding.fileNameText));
        // 1500 shows as "1.5 k emails", and emailRemaining shows the full number before any run.
        assertEquals("1.5 k emails", text(activity.binding.emailCountText));
        assertEquals("1500", text(activity.binding.emailRemaining));

        // An empty file is expected to toast and finish the activity rather than show a zero
        // count.
        BulkVerifierActivity empty = open("empty.csv", "");
        assertTrue(empty.isFinishing());
        assertEquals("No email on the file", ShadowToast.getTextOfLatestToast());

        // With no extras there is no file_path to open, so the activity finishes. showedToast
        // searches every toast shown so far, not only the latest one.
        BulkVerifierActivity noExtras = Robolectric.buildActivity(BulkVerifierActivity.class).setup().get();
        assertTrue(noExtras.isFinishing());
        assertTrue(ShadowToast.showedToast("Selected file not exists!!"));
    }

    @Test
    public void startChecksTheKeyThenCountsEveryAnswer() throws Exception {
        BulkVerifierActivity activity = open("list.csv", ONE_OF_EACH);
        // A rejected key puts its error on apiKeyLayout, and no run starts.
        activity.binding.apiKeyInput.setText("short");
        activity.binding.btnStart.performClick();
        assertEquals(activity.getString(R.string.please_enter_a_api_key), activity.binding.apiKeyLayout.getError().toString());
        assertFalse(activity.isVerifying);
        // Setting the text alone clears the error, with no click needed.
        activity.binding.apiKeyInput.setText(KEY);
        assertEquals(null, activity.binding.apiKeyLayout.getError());

        // isVerifying is already true and progressView visible when performClick returns, before
        // any answer has arrived.
        activity.binding.btnStart.performClick();
        assertTrue(activity.isVerifying);
        assertEquals(View.VISIBLE, activity.binding.progressView.getVisibility());
        waitFor(() -> !activity.isVerifying);
        // Five answers split 1, 1, 1 and 2, after which remaining reaches 0 and the bar reaches
        // 100.
        assertEquals("1", text(activity.binding.deliverableEmail));
        assertEquals("1", text(activity.binding.riskyEmail));
        assertEquals("1", text(activity.binding.undeliverableEmail));
        assertEquals("2", text(activity.binding.unknownEmail));
        assertEquals("0", text(activity.binding.emailRemaining));
        assertEquals(100, activity.binding.statsProgressbar.getProgress());
        assertEquals(View.VISIBLE, activity.binding.startVerifyView.getVisibility());
    }

    @Test
    public void stopSavesEachChosenGroupAsCsv() throws Exception {
        // Storage is reported as mounted so the save step finds external storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BulkVerifierActivity activity = open("list.csv", ONE_OF_EACH);
        // Before any run there is nothing to save.
        activity.binding.btnDownload.performClick();
        assertEquals("Please verify first", ShadowToast.getTextOfLatestToast());
        activity.binding.apiKeyInput.setText(KEY);
        activity.binding.btnStart.performClick();
        waitFor(() -> !activity.isVerifying);

        // Stop, then confirming in alertDialog, leads to outputSelectDialog.
        activity.binding.btnStop.performClick();
        press(activity.alertDialog, DialogInterface.BUTTON_POSITIVE);
        AlertDialog output = activity.outputSelectDialog;
        // Confirming with no group ticked saves nothing and toasts the failure.
        press(output, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Nothing selected!! Failed to save", ShadowToast.getTextOfLatestToast());

        activity.binding.btnDownload.performClick();
        output = activity.outputSelectDialog;
        // Items 0 to 3 are ticked; the files read below show the order is deliverable, risky,
        // undeliverable, unknown.
        for (int item = 0; item < 4; item++) {
            output.getListView().performItemClick(null, item, item);
        }
        press(output, DialogInterface.BUTTON_POSITIVE);
        // Saving finishes after the click returns, so the test waits for the success toast before
        // reading any file.
        waitFor(() -> "Files saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Each file sits in an EmailVerifierPro folder under Downloads and is named from the
        // list's base name plus its group.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EmailVerifierPro");
        assertEquals(Arrays.asList("alice@example.com"), Files.readAllLines(new File(dir, "list deliverable.csv").toPath()));
        assertEquals(Arrays.asList("x@blocked.test"), Files.readAllLines(new File(dir, "list risky.csv").toPath()));
        assertEquals(Arrays.asList("zed@example.com"), Files.readAllLines(new File(dir, "list undeliverable.csv").toPath()));
        // Compared as sets because the two unknown lines may be written in either order.
        assertEquals(new HashSet<>(Arrays.asList("someone@nowhere.org", "bad-address")),
                new HashSet<>(Files.readAllLines(new File(dir, "list unknown.csv").toPath())));
        // A successful save also resets the counters to 0.
        assertEquals("0", text(activity.binding.deliverableEmail));

        // A second run on the same activity, this time with its results discarded.
        activity.binding.apiKeyInput.setText(KEY);
        activity.binding.btnStart.performClick();
        waitFor(() -> !activity.isVerifying);
        activity.binding.btnDownload.performClick();
        // The negative button discards the results: the counters return to 0 and the start view
        // comes back.
        press(activity.outputSelectDialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", text(activity.binding.unknownEmail));
        assertEquals(View.VISIBLE, activity.binding.startVerifyView.getVisibility());
    }

    @Test
    public void backWhileVerifyingAsksBeforeCancelling() throws Exception {
        // Back on an idle activity finishes it at once, with no dialog.
        BulkVerifierActivity idle = open("list.csv", ONE_OF_EACH);
        idle.onBackPressed();
        assertTrue(idle.isFinishing());

        // A server that takes connections and never answers keeps the run going.
        server.stop();
        // Binds the port the activity's requests go to. try-with-resources closes it, and finally
        // restarts the API server for the tests that follow.
        try (ServerSocket silent = new ServerSocket(8765, 50, InetAddress.getByName("127.0.0.1"))) {
            BulkVerifierActivity activity = open("list.csv", "alice@example.com\nbob@example.com\n");
            activity.binding.apiKeyInput.setText(KEY);
            activity.binding.btnStart.performClick();
            activity.onBackPressed();
            TextView title = activity.cancelDialog.findViewById(androidx.appcompat.R.id.alertTitle);
            assertEquals("Cancel verification", title.getText().toString());
            // Positive here means keep going: the run continues and the activity stays open.
            press(activity.cancelDialog, DialogInterface.BUTTON_POSITIVE);
            assertTrue(activity.isVerifying);
            assertFalse(activity.isFinishing());

            // The menu icon raises the same cancelDialog that back does.
            activity.binding.menuIcon.performClick();
            // Negative cancels: verifying stops and the activity finishes.
            press(activity.cancelDialog, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(activity.isVerifying);
            assertTrue(activity.isFinishing());
        } finally {
            // Stored back in the inherited field so later tests and their teardown work with a
            // live server on 8765.
            server = StandInApiServer.start(8765);
        }
    }

    @Test
    public void apiKeyHelpOpensTheAffiliateLink() throws Exception {
        BulkVerifierActivity activity = open("list.csv", ONE_OF_EACH);
        activity.binding.getApiKey.performClick();
        // The fragment transaction is committed asynchronously, so the looper is idled before the
        // fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment help = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("ApiGenHelp");
        // The button lives in the fragment's own view, which exists only after the idle above.
        help.getView().findViewById(R.id.btn_get_key).performClick();
        assertEquals("Opening external site", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.affiliate_link), intent.getDataString());
    }

    @Test
    public void bannerContainerGetsTheAdPlaceholder() throws Exception {
        BulkVerifierActivity activity = open("list.csv", ONE_OF_EACH);
        // Three simulated seconds reach the banner post, after which exactly one of the two
        // containers should hold a child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, activity.binding.adContainer.getChildCount() + activity.binding.altAdContainer.getChildCount());
    }
}
