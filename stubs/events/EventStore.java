// Stand-in for the event transport's SQLite event store: its clock, its transaction callback, its
// event metadata pair and the two tables that DashboardResultHandler writes to.
package events;

import android.database.sqlite.SQLiteDatabase;

public final class EventStore {
    public Clock clock = System::currentTimeMillis;

    // Creates both tables and stamps the one state row with the clock's time.
    public void createSchema(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (" + clock.getTime() + ")");
    }

    public interface Clock {
        long getTime();
    }

    public interface Transaction {
        Object apply(Object db);
    }

    public record Metadata(String key, String value) {
    }
}
