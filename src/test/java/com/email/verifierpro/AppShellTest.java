/*
 * Robolectric tests of the dashboard shell: the splash handover, the file-pick and permission
 * flows, the back-press confirmation, the toolbar icons and the banner slot. setUp registers
 * Documents under the docs authority before building the dashboard, so picked URIs resolve inside
 * the test process. Each flow is driven by clicking real views or by calling the activity's
 * callbacks directly. Results are checked through recorded started intents, the latest dialog and
 * the latest toast, so no real picker or settings screen ever opens.
 */
package com.email.verifierpro;

import static com.email.verifierpro.TestSupport.press;
import static com.email.verifierpro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.Activities.SettingsActivity;
import com.email.verifierpro.Activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    /**
     * The same array the activity requests, so grantPermissions and denyPermissions act on exactly
     * both storage permissions.
     */
    static final String[] STORAGE = DashboardActivity.STORAGE_PERMISSIONS;
    /**
     * A fresh dashboard from setUp for every test; other activities are built from the intents it
     * records.
     */
    DashboardActivity activity;

    /** Stands for the document provider: one file named list.csv with two addresses, or a failure for any other path. */
    public static class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Only the /list path answers; any other path throws, which is how the broken-URI case
         * produces a failure.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (!uri.getPath().equals("/list")) {
                throw new IllegalStateException("provider failed");
            }
            // A single _display_name column with one row; that name is what the dashboard passes
            // on as file_name.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"list.csv"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "text/csv"; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // A new temp file on every open, holding two lines, so each read starts from the
                // same content.
                File file = File.createTempFile("list", ".csv");
                Files.write(file.toPath(), "alice@example.com\nzed@example.com\n".getBytes());
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Registered before the activity exists so the content resolver can find the docs
        // authority on the first pick.
        Robolectric.setupContentProvider(Documents.class, "docs");
        activity = Robolectric.setupActivity(DashboardActivity.class);
    }

    /**
     * ShadowDialog tracks the most recently shown dialog, which is the one DialogBuilder.show has
     * just displayed.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads AppCompat's title view directly, since AlertDialog has no getter for its title.
     */
    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * Consumes the picker intent the click recorded and checks that it is ACTION_OPEN_DOCUMENT. It
     * then returns RESULT_OK with the URI, or with no data intent when picked is null, and returns
     * whatever the dashboard started in response, or null when it started nothing.
     */
    private Intent pick(Uri picked) {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked == null ? null : new Intent().setData(picked));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashHandsOverToDashboardAndFinishes() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Two simulated seconds pass the splash's 1500 ms post; with less time there would be no
        // started intent to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Built from the recorded intent rather than a bare one, so the check also covers the
        // dashboard accepting that intent.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertTrue(dashboard.binding.content.emailInput.isShown());
        assertTrue(dashboard.binding.content.btnVerify.isShown());
        assertTrue(dashboard.binding.content.btnBulkFile.isShown());
    }

    @Test
    public void pickedFileOpensBulkVerifierWithItsNameAndUri() throws Exception {
        // Granted before the click so the click goes straight to the picker instead of requesting
        // permissions.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        activity.binding.content.btnBulkFile.performClick();
        Intent bulk = pick(Uri.parse("content://docs/list"));
        assertEquals(BulkVerifierActivity.class.getName(), bulk.getComponent().getClassName());
        // file_path carries the URI as a string, while file_name carries the provider's display
        // name rather than the path's last segment.
        assertEquals("content://docs/list", bulk.getStringExtra("file_path"));
        assertEquals("list.csv", bulk.getStringExtra("file_name"));
        BulkVerifierActivity bulkActivity = Robolectric.buildActivity(BulkVerifierActivity.class, bulk).setup().get();
        // waitFor polls until the count is set or the activity finishes, so a failed read ends the
        // wait instead of leaving it on a count that never comes.
        waitFor(() -> bulkActivity.totalCount > 0 || bulkActivity.isFinishing());
        // The display name list.csv is shown without its extension, and the two lines give "2
        // emails".
        assertEquals("list", bulkActivity.binding.fileNameText.getText().toString());
        assertEquals("2 emails", bulkActivity.binding.emailCountText.getText().toString());

        activity.binding.content.btnBulkFile.performClick();
        // Permissions are still granted, so the picker opens directly; returning no data is
        // expected to toast.
        pick(null);
        assertEquals("No file selected", ShadowToast.getTextOfLatestToast());

        activity.binding.content.btnBulkFile.performClick();
        // The broken path makes Documents.query throw, and the dashboard is expected to turn that
        // into a toast rather than crash.
        pick(Uri.parse("content://docs/broken"));
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedAccessOffersSettingsAndExit() {
        // Nothing is granted yet, so the click is expected to request both storage permissions.
        activity.binding.content.btnBulkFile.performClick();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Called directly because Robolectric shows no system prompt. The denied array is not
        // decisive, since the activity asks the system again, and nothing has been granted there.
        activity.onRequestPermissionsResult(DashboardActivity.STORAGE_REQUEST_CODE, STORAGE, denied);
        // The positive button is Settings.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The settings intent targets this package's app-details page.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // Granted while "away" in settings, then the result is delivered as RESULT_CANCELED; the
        // picker is still expected to open, because the dashboard checks permissions again.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivity().getAction());

        // Revoked again so the new check fails and the permission dialog reappears.
        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        activity.onRequestPermissionsResult(DashboardActivity.STORAGE_REQUEST_CODE, STORAGE, denied);
        // The negative button is Exit, which is expected to bring up the same "Exit" confirmation
        // that back shows rather than finishing at once.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Exit", title(latestDialog()));
    }

    @Test
    public void backAsksBeforeExiting() {
        // Called directly; the exit dialog comes from DialogBuilder and becomes the latest dialog.
        activity.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // NO only dismisses, so the activity keeps running, while YES below must finish it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationAndSettingsIcons() {
        activity.binding.notificationIcon.performClick();
        // A toast is the whole visible effect of the notification icon that is checked here.
        assertEquals("Notifications not found", ShadowToast.getTextOfLatestToast());
        activity.binding.settingsIcon.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent; its back icon is expected to finish it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.back_icon).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void bannerContainerGetsTheAdPlaceholder() {
        // Three simulated seconds reach the dashboard's 3000 ms banner post, after which exactly
        // one of the two containers should hold a child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, activity.binding.content.adContainer.getChildCount()
                + activity.binding.content.altAdContainer.getChildCount());
    }
}
