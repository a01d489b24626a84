package app.export;

import android.database.sqlite.SQLiteDatabase;

import com.email.verifierpro.Activities.DashboardActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.activity.handlers.SettingsResultCallback;

import events.EventStore;

// Serves both as a result callback for a ResultLauncher and as a database transaction for an EventStore;
// self holds whichever of the two created it.
public final class DashboardResultHandler implements ActivityResultCallback, EventStore.Transaction {
    public final Object self;

    /**
     * Does nothing until a callback has been set on the launcher. Only a result whose code is 0
     * reaches the dashboard.
     */
    @Override public final void onActivityResult(Object a) {
        ResultLauncher.ResultCallback cb = ((ResultLauncher) this.self).callback;
        if (cb != null) {
            DashboardActivity d = (DashboardActivity) ((SettingsResultCallback) cb).activity;
            ActivityResult r = (ActivityResult) a;
            if (r.getResultCode() == 0) {
                d.handleActivityResult();
            }
        }
    }

    public DashboardResultHandler(Object target) { this.self = target; }

    @Override public final Object apply(Object in) {
        EventStore q = (EventStore) this.self;
        SQLiteDatabase db = (SQLiteDatabase) in;
        // Both statements run in the same transaction, so the dropped-event rows are cleared
        // together with the upload time being stamped.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + q.clock.getTime()).execute();
        return null;
    }
}
