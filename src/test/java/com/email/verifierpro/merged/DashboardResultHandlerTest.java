/*
 * Checks that DashboardResultHandler.apply, given an EventStore and a database carrying its
 * schema, empties log_event_dropped and records the store's clock time as the last metrics upload.
 */
package com.email.verifierpro.merged;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.export.DashboardResultHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import events.EventStore;

@RunWith(RobolectricTestRunner.class)
public class DashboardResultHandlerTest {
    @Test
    public void applyClearsDroppedAndStampsUploadTime() {
        EventStore store = new EventStore();
        // The clock is 1000 during createSchema and 4242 afterwards, so the asserted 4242 can only
        // come from apply.
        store.clock = () -> 1000L;
        // A null path gives an in-memory database that lasts only as long as the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        store.createSchema(db);
        db.execSQL("INSERT INTO log_event_dropped VALUES ('s', 1, 3)");
        store.clock = () -> 4242L;
        new DashboardResultHandler(store).apply(db);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(4242L, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }
}
