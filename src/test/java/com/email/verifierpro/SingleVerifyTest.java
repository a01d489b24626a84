/*
 * Drives DashboardActivity's single-address check end to end under Robolectric. Each test types
 * into emailInput and clicks btnVerify, then reads the result dialog, the status text and image,
 * the field error or the latest toast. verify waits until the dialog's button reads "Close" and
 * the status image holds a BitmapDrawable, so the assertions after it never see a half-finished
 * result. The server started by TestSupport answers the requests, and one test stops it and then
 * restarts it on the same port.
 */
package com.email.verifierpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;

import com.email.verifierpro.Activities.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/**
 * Native graphics mode makes bitmaps hold real pixels, so imageColor can compare an actual colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleVerifyTest extends TestSupport {
    DashboardActivity activity;

    @Before
    public void setUp() {
        // setupActivity takes the activity through create, start and resume, so the binding views
        // exist before any test touches them. Each test gets a new activity, so one that never
        // reaches a request still sees dialog as null.
        activity = Robolectric.setupActivity(DashboardActivity.class);
    }

    private void verify(String email) throws InterruptedException {
        activity.binding.content.emailInput.setText(email);
        activity.binding.content.btnVerify.performClick();
        // cancelOrCloseButton is null until the dialog exists, and its label reads "Close" only
        // once the result is in, so both checks are needed.
        waitFor(() -> activity.cancelOrCloseButton != null && "Close".contentEquals(activity.cancelOrCloseButton.getText()));
        // The image is waited for on its own, so the cast in imageColor always finds a
        // BitmapDrawable.
        waitFor(() -> activity.statusImage.getDrawable() instanceof BitmapDrawable);
    }

    private int imageColor() {
        // Samples one pixel of the status bitmap as an ARGB int. Tests compare it with a colour
        // resource, so the image must carry that exact colour at that point.
        return ((BitmapDrawable) activity.statusImage.getDrawable()).getBitmap().getPixel(24, 24);
    }

    @Test
    public void listedMailboxShowsValidNoteAndCloseClosesDialog() throws Exception {
        // The input is in mixed case, but the expected text shows it lowercased, so the address is
        // normalised before it is displayed.
        verify("Alice@Example.com");
        assertTrue(activity.dialog.isShowing());
        // The expected text is the tick, the address, a space, a newline and then
        // valid_email_note_head. Any change in that spacing breaks this equality.
        assertEquals("✅ alice@example.com \n" + activity.getString(R.string.valid_email_note_head), activity.statusText.getText().toString());
        assertEquals(activity.getColor(R.color.sea_green), activity.statusText.getCurrentTextColor());
        assertEquals(activity.getString(R.string.valid_email_note_sub_head), activity.subStatusText.getText().toString());
        assertEquals(activity.getColor(R.color.sea_green), imageColor());
        // The same button that reads "Close" dismisses the dialog.
        activity.cancelOrCloseButton.performClick();
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void unlistedOrBlockedMailboxShowsInvalidNote() throws Exception {
        // Both addresses must produce the same invalid note. Closing each dialog before the next
        // address keeps the two runs apart.
        for (String email : new String[]{"zed@example.com", "x@blocked.test"}) {
            verify(email);
            assertEquals("❌ " + email + " \n" + activity.getString(R.string.invalid_email_note_head), activity.statusText.getText().toString());
            // Here the red colour is checked on subStatusText, while the valid case checks
            // statusText.
            assertEquals(activity.getColor(R.color.light_red), activity.subStatusText.getCurrentTextColor());
            assertEquals(activity.getColor(R.color.light_red), imageColor());
            activity.cancelOrCloseButton.performClick();
        }
    }

    @Test
    public void emptyFieldSetsErrorUntilTypingStarts() {
        // With no text at all, validation sets the layout error and creates no dialog.
        activity.binding.content.btnVerify.performClick();
        assertEquals("Please enter email id", activity.binding.content.emailLayout.getError().toString());
        assertNull(activity.dialog);
        activity.binding.content.emailInput.setText("a");
        // Typing one character clears the error without another click, so the field reacts to text
        // changes.
        assertNull(activity.binding.content.emailLayout.getError());
    }

    @Test
    public void malformedAddressSetsError() {
        activity.binding.content.emailInput.setText("not-an-address");
        activity.binding.content.btnVerify.performClick();
        assertEquals("Please enter a valid email id", activity.binding.content.emailLayout.getError().toString());
    }

    @Test
    public void noConnectionShowsToast() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity check fails before any request is made, so only
        // a toast appears and dialog stays null.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.binding.content.emailInput.setText("alice@example.com");
        activity.binding.content.btnVerify.performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(activity.dialog);
    }

    @Test
    public void serverDownShowsInvalidResult() throws Exception {
        // server is static and shared by the class. The finally block restarts it on the same port
        // so that later tests still get answers, even if an assertion here fails.
        server.stop();
        try {
            verify("alice@example.com");
            // A failed request must end in the same red status text as an invalid address.
            assertEquals(activity.getColor(R.color.light_red), activity.statusText.getCurrentTextColor());
        } finally {
            server = StandInApiServer.start(8765);
        }
    }
}
