/*
 * Holds one server per test class and the helpers that pump Robolectric's main looper. Subclasses
 * call waitFor or press after they trigger asynchronous work.
 */
package com.email.verifierpro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import app.export.RequestQueueManager;
import server.StandInApiServer;

/**
 * Base of the tests that talk to the stand-in API server: runs it on the port that head_url names,
 * and waits for work that Volley, Glide and the executors hand back to the main looper.
 */
public abstract class TestSupport {
    /**
     * Static so that a subclass test can stop it and start it again. startServer and stopServer
     * bracket every test class.
     */
    static StandInApiServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInApiServer.start(8765);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newRequestQueue() {
        // Clearing the singleton gives each test a queue of its own instead of one left by an
        // earlier test.
        RequestQueueManager.instance = null;
    }

    // Dialog buttons hand their clicks to the main looper.
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds of wall time. Each pass idles the main looper so posted
        // callbacks run, then sleeps 10 ms so background threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Fails the test instead of looping forever when the condition never holds.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
