/*
 * Covers the roles of RemoteConfigActivator chosen by constructor argument. With a RemoteConfig,
 * then activates a fetched container. With the analytics proxy, it forwards events and breadcrumb
 * handlers. With a fetch response, then returns a finished task, and with a WorkInitializer,
 * execute schedules each stored transport context. Collaborators are built field by field so that
 * each effect is visible.
 */
package com.email.verifierpro.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import app.activity.handlers.RemoteConfigActivator;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import crash.AnalyticsDeferredProxy;
import crash.BreadcrumbHandler;
import remoteconfig.ConfigCacheClient;
import remoteconfig.ConfigContainer;
import remoteconfig.ConfigStorageClient;
import remoteconfig.FetchHandler;
import remoteconfig.RemoteConfig;
import upload.WorkInitializer;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigActivatorTest {
    @Test
    public void thenClearsCacheDeletesFileAndPassesExperimentsOnSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Creates an empty activate.json in the app's files directory so the test can see it
        // deleted.
        context.openFileOutput("activate.json", 0).close();
        RemoteConfig frc = new RemoteConfig();
        frc.activatedConfigsCache = new ConfigCacheClient();
        frc.activatedConfigsCache.cachedContainerTask = Tasks.forResult("old");
        frc.activatedConfigsCache.storageClient = new ConfigStorageClient();
        frc.activatedConfigsCache.storageClient.context = context;
        // The storage client points at that file, so clearing the activated cache acts on it.
        frc.activatedConfigsCache.storageClient.fileName = "activate.json";
        List<Map<String, String>> passed = new ArrayList<>();
        frc.abTesting = passed::addAll;
        ConfigContainer container = new ConfigContainer();
        // One experiment given as a JSON object, which must come out as a map of strings.
        container.abtExperiments = new JSONArray("[{\"id\":\"e1\",\"variant\":\"2\"}]");
        // A successful fetch task yields true.
        assertEquals(true, new RemoteConfigActivator(frc).then(Tasks.forResult(container)));
        // The cached container task is replaced by one holding null, in place of "old".
        assertNull(frc.activatedConfigsCache.cachedContainerTask.getResult());
        assertFalse(new File(context.getFilesDir(), "activate.json").exists());
        // abTesting receives one map per experiment, with the values as strings ("2" stays "2").
        assertEquals(List.of(Map.of("id", "e1", "variant", "2")), passed);
        Task<Object> failed = Tasks.forException(new Exception("fetch failed"));
        // A failed task yields false. This RemoteConfig has no cache set, so then must return
        // without using one.
        assertEquals(false, new RemoteConfigActivator(new RemoteConfig()).then(failed));
    }

    @Test
    public void logEventAndRegisterBreadcrumbHandlerForwardToTheProxy() {
        AnalyticsDeferredProxy proxy = new AnalyticsDeferredProxy();
        List<Object> got = new ArrayList<>();
        proxy.eventLogger = got::add;
        Bundle params = new Bundle();
        RemoteConfigActivator activator = new RemoteConfigActivator(proxy);
        // logEvent passes the Bundle straight to proxy.eventLogger.
        activator.logEvent(params);
        BreadcrumbHandler early = new BreadcrumbHandler() {};
        // While no breadcrumbSource is set, the handler is kept in proxy.breadcrumbHandlers
        // instead of being forwarded.
        activator.registerBreadcrumbHandler(early);
        proxy.breadcrumbSource = got::add;
        BreadcrumbHandler late = new BreadcrumbHandler() {};
        // Once breadcrumbSource is set, a new handler goes straight to it and is not added to the
        // list.
        activator.registerBreadcrumbHandler(late);
        assertEquals(Arrays.asList(params, late), got);
        assertEquals(List.of(early), proxy.breadcrumbHandlers);
    }

    @Test
    public void thenCompletesWithResponseAndExecuteSchedulesEveryContext() {
        Object response = new FetchHandler.FetchResponse();
        // The argument to then is ignored. The returned task has already succeeded with the
        // response given at construction.
        Task task = new RemoteConfigActivator(response).then((Object) "ignored");
        assertTrue(task.isSuccessful());
        assertSame(response, task.getResult());
        TransportContext one = TransportContext.builder().setBackendName("one").build();
        TransportContext two = TransportContext.builder().setBackendName("two").build();
        WorkInitializer initializer = new WorkInitializer();
        initializer.store = () -> List.of(one, two);
        List<Object> scheduled = new ArrayList<>();
        // Records each context together with the attempt number it was scheduled with.
        initializer.scheduler = (context, attempt) -> scheduled.addAll(Arrays.asList(context, attempt));
        assertNull(new RemoteConfigActivator(initializer).execute());
        // Every context from the store is scheduled once, in store order, with attempt 1.
        assertEquals(Arrays.asList(one, 1, two, 1), scheduled);
    }
}
