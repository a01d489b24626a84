/*
 * Each method casts target to the type its own interface implies: an analytics proxy for event
 * logging and breadcrumb registration, a remote config instance for the activation continuation, a
 * fetch response for the success continuation, and a work initializer for the critical section. A
 * method whose target does not match throws ClassCastException, so each instance is meant for one
 * of these roles.
 */
package app.activity.handlers;

import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import crash.AnalyticsDeferredProxy;
import crash.AnalyticsEventLogger;
import crash.BreadcrumbHandler;
import crash.BreadcrumbSource;
import crash.DisabledBreadcrumbSource;
import remoteconfig.ConfigCacheClient;
import remoteconfig.ConfigContainer;
import remoteconfig.ConfigStorageClient;
import remoteconfig.FetchHandler;
import remoteconfig.RemoteConfig;
import upload.WorkInitializer;

/**
 * Shared implementation of several single-method interfaces; the type of target
 * depends on which interface is called.
 */
public final class RemoteConfigActivator implements j3.b_2.a_2, SynchronizationGuard.CriticalSection, AnalyticsEventLogger, BreadcrumbSource, Continuation, SuccessContinuation {
    public final Object target;

    public RemoteConfigActivator(Object target) {
        this.target = target;
    }

    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsDeferredProxy) this.target).eventLogger.logEvent(bundle);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        // The lock keeps the source from changing between the instanceof check and the call. While
        // it is disabled the handler is also kept in the list, and in every case it is passed on.
        synchronized (proxy) {
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.breadcrumbHandlers.add(handler);
            }
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler);
        }
    }

    @Override
    public final Object then(Task task) {
        // Finishes an activate step: on success it resets the activated cache's container task to
        // a completed null result and deletes that cache's storage file, then hands the activated
        // experiments to A/B testing when it is present.
        RemoteConfig frc = (RemoteConfig) this.target;
        boolean ok = false;
        if (task.isSuccessful()) {
            ConfigCacheClient cache = frc.activatedConfigsCache;
            synchronized (cache) {
                // Each update is made while holding that object's own monitor.
                cache.cachedContainerTask = Tasks.forResult(null);
            }
            ConfigStorageClient storage = cache.storageClient;
            synchronized (storage) {
                storage.context.deleteFile(storage.fileName);
            }
            // A null result is only logged; ok still becomes true because the task itself
            // succeeded.
            if (task.getResult() != null) {
                JSONArray abtExperiments = ((ConfigContainer) task.getResult()).abtExperiments;
                // With no A/B testing component the experiments are skipped. Parse and update
                // failures are logged and do not change the true result.
                if (frc.abTesting != null) {
                    try {
                        List<Map<String, String>> experiments = RemoteConfig.toExperimentInfoMaps(abtExperiments);
                        frc.abTesting.replaceAllExperiments(experiments);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            ok = true;
        }
        // Returns a boxed Boolean that is false only when the task did not succeed.
        return ok;
    }

    @Override
    public final Task then(Object obj) {
        FetchHandler.FetchResponse fetchResponse = (FetchHandler.FetchResponse) this.target;
        // obj is ignored; the stored fetch response is wrapped in a task that has already
        // completed.
        return Tasks.forResult(fetchResponse);
    }


    @Override
    public final Object execute() {
        WorkInitializer initializer = (WorkInitializer) this.target;
        // Schedules every active context with attempt 1, then returns null.
        for (TransportContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }
}
