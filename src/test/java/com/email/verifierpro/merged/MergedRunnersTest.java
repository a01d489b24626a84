/*
 * Each test builds one runner or callback from app.activity.handlers around a small hand-made
 * collaborator and runs it once. It then checks the effect through the log list or the
 * collaborator's fields. The mode number given to ErrorToastRunner, ResultDisplayRunner and
 * BackgroundTask selects the behaviour under test.
 */
package com.email.verifierpro.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import app.activity.handlers.BackgroundTask;
import app.activity.handlers.EmailVerifyCallback;
import app.activity.handlers.ErrorToastRunner;
import app.activity.handlers.ResultDisplayRunner;
import app.activity.handlers.VerifyRequestCallbacks;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flags.FlagController;
import flags.FlagSource;
import installs.InstallationManager;
import perfconfig.PerfConfig;
import upload.UploadScheduler;

@RunWith(RobolectricTestRunner.class)
public class MergedRunnersTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<Object> log = new ArrayList<>();

    @Test
    public void executeSavesItemsToStore() {
        UploadScheduler scheduler = new UploadScheduler();
        // Replacing store with log::add records the argument of each call.
        scheduler.store = log::add;
        List<String> items = List.of("e1", "e2");
        assertNull(new VerifyRequestCallbacks(scheduler, items).execute());
        // The whole items list arrives as a single element, so execute saves it in one call, not
        // item by item.
        assertEquals(List.of(items), log);
    }

    @Test
    public void handleGivesProviderToBothHandlers() {
        Provider provider = () -> null;
        Deferred.DeferredHandler first = p -> log.addAll(Arrays.asList("first", p));
        Deferred.DeferredHandler second = p -> log.addAll(Arrays.asList("second", p));
        new EmailVerifyCallback(first, second).handle(provider);
        // Order matters: the first handler receives the provider before the second.
        assertEquals(Arrays.asList("first", provider, "second", provider), log);
    }

    @Test
    public void errorToastRunnerMode1PassesFlagToBothParts() {
        FlagSource source = new FlagSource();
        source.controller = new FlagController();
        source.controller.first = f -> log.addAll(Arrays.asList("first", f));
        source.controller.second = f -> log.addAll(Arrays.asList("second", f));
        source.flag = true;
        // Mode 1 reads flag from the source and passes it to controller.first and then to
        // controller.second.
        new ErrorToastRunner(source, 1).run();
        assertEquals(Arrays.asList("first", true, "second", true), log);
    }

    @Test
    public void resultDisplayRunnerMode1LoadsPreferencesOnce() {
        Context context = RuntimeEnvironment.getApplication();
        PerfConfig.DeviceCache holder = new PerfConfig.DeviceCache();
        new ResultDisplayRunner(holder, context, 1).run();
        // After one run, sharedPref holds the preferences file named FirebasePerfSharedPrefs.
        assertSame(context.getSharedPreferences("FirebasePerfSharedPrefs", 0), holder.sharedPref);
        SharedPreferences other = context.getSharedPreferences("other", 0);
        holder.sharedPref = other;
        // A second run leaves an already set sharedPref alone, so preferences are loaded only
        // while it is unset.
        new ResultDisplayRunner(holder, context, 1).run();
        assertSame(other, holder.sharedPref);
    }

    @Test
    public void backgroundTaskOtherModeRefreshesInstallation() {
        InstallationManager manager = new InstallationManager();
        // Mode 2 gives the manager an id on the first run.
        new BackgroundTask(manager, 2).run();
        String id = manager.id;
        assertNotNull(id);
        new BackgroundTask(manager, 2).run();
        // The second run keeps the very same String instance, so an existing id is not replaced.
        assertSame(id, manager.id);
    }
}
