/*
 * Runs ResultUpdater in mode 2 on a hand-built TransportController and checks the setup it
 * performs. That setup covers the package name and app info taken from CoreApp, a transport with a
 * log source name, the initialized flag and the handoff of queued events. PerfConfig is a shared
 * singleton, so its value maps are cleared before each test.
 */
package com.email.verifierpro.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.activity.handlers.ResultUpdater;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.CoreApp;
import perfconfig.PerfConfig;
import perfmon.PendingEvent;
import perfmon.TransportController;

@RunWith(RobolectricTestRunner.class)
public class ResultUpdaterTest {
    /**
     * The device-cache key under which the chosen log source name is stored.
     */
    private static final String KEY = "com.google.firebase.perf.LogSourceName";
    private final PerfConfig config = PerfConfig.getInstance();

    @Before
    public void clearConfig() {
        config.remoteConfig.values.clear();
        config.deviceCache.values.clear();
    }

    private static TransportController init(PendingEvent... queued) {
        TransportController controller = new TransportController();
        controller.coreApp = new CoreApp();
        controller.coreApp.context = RuntimeEnvironment.getApplication();
        controller.coreApp.options = new CoreApp.Options();
        controller.coreApp.options.appId = "1:42:android:abc";
        // Submitted work runs on the calling thread, so everything has happened by the time run
        // returns.
        controller.executor = Runnable::run;
        controller.pendingEvents.addAll(Arrays.asList(queued));
        // Mode 2 selects the initialisation path these tests cover.
        new ResultUpdater(controller, 2).run();
        return controller;
    }

    @Test
    public void setsUpControllerAndHandsOnQueuedEvents() {
        PendingEvent first = new PendingEvent();
        PendingEvent second = new PendingEvent();
        TransportController controller = init(first, second);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getPackageName(), controller.packageName);
        assertEquals("1:42:android:abc", controller.appInfo.instance.appId);
        assertEquals(context.getPackageName(), controller.appInfo.instance.androidInfo.packageName);
        assertEquals("1.0", controller.appInfo.instance.androidInfo.versionName);
        // With no remote value and no cached value, the name is FIREPERF.
        assertEquals("FIREPERF", controller.transport.logSourceName);
        assertTrue(controller.initialized.get());
        assertTrue(controller.pendingEvents.isEmpty());
        // Queued events move to the transport in queue order, and the queue is left empty.
        assertEquals(Arrays.asList(first, second), controller.transport.events);
    }

    @Test
    public void logSourceFromKnownRemoteValueElseCachedName() {
        // A remote fpr_log_source of 2 gives PERF_LOG_DEBUG, and that choice is also written to
        // the device cache.
        config.remoteConfig.values.put("fpr_log_source", 2L);
        assertEquals("PERF_LOG_DEBUG", init().transport.logSourceName);
        assertEquals("PERF_LOG_DEBUG", config.deviceCache.values.get(KEY));
        // A remote value of 7 does not select a name, so the cached name is used instead.
        config.remoteConfig.values.put("fpr_log_source", 7L);
        config.deviceCache.values.put(KEY, "CACHED");
        assertEquals("CACHED", init().transport.logSourceName);
    }
}
