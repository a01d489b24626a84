package app.activity.handlers;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shared implementation of several single-method interfaces; the type of target
 * depends on which interface is called.
 */
public final class RemoteConfigActivator implements j3.b_2.a_2, y3.b_2.a_2, o7.a_2, p7.b_2, t5.a_2, t5.h_2 {
    /**
     * Its type depends on which interface method is called.
     */
    public final Object target;

    public RemoteConfigActivator(Object target) {
        this.target = target;
    }

    @Override
    public final void j(Bundle bundle) {
        ((m7.a_2) this.target).a.j(bundle);
    }

    @Override
    public final void a(p7.a_2 listener) {
        m7.a_2 configCacheClient = (m7.a_2) this.target;
        // The lock keeps b from changing between the instanceof check and the call. While b is a
        // p7.c_2 the listener is also added to c, and in every case it is passed to b.
        synchronized (configCacheClient) {
            if (configCacheClient.b instanceof p7.c_2) {
                configCacheClient.c.add(listener);
            }
            configCacheClient.b.a(listener);
        }
    }

    @Override
    public final Object h(t5.i_2 task) {
        e9.c_2 frc = (e9.c_2) this.target;
        boolean ok = false;
        // Only a successful task clears the in-memory entry and deletes the backing file, each
        // under its own lock.
        if (task.m()) {
            f9.e_2 cache = frc.c;
            synchronized (cache) {
                cache.c = (t5.y_2) t5.l_2.e(null);
            }
            f9.k_2 storage = cache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            if (task.j() != null) {
                JSONArray abtExperiments = ((f9.f_2) task.j()).d;
                // Failures to parse or apply experiments are only logged and don't change the
                // returned result.
                if (frc.a != null) {
                    try {
                        List<Map<String, String>> experiments = e9.c_2.b(abtExperiments);
                        frc.a.c(experiments);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (e7.a_2 e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            // A null activated result is logged but still counts as success.
            ok = true;
        }
        return ok;
    }

    @Override
    public final t5.i_2 c(Object obj) {
        // The argument is ignored; the method returns an already completed task that holds the
        // fetch response.
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        return t5.l_2.e(fetchResponse);
    }


    @Override
    public final Object b() {
        w3.r_2 future = (w3.r_2) this.target;
        // Calls c.b with 1 for every entry from b.g(), then returns null.
        for (q3.q entry : future.b.g()) {
            future.c.b(entry, 1);
        }
        return null;
    }
}
