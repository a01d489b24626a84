/*
 * Each method casts target to the type its own interface needs, so an instance only works through
 * the interface matching its target; the others throw ClassCastException. As a component factory
 * it returns target. As a task continuation it counts down a latch. As a store transaction it
 * groups cursor rows into a map of sets. As an activity result callback it reads the picked
 * document's display name and starts BulkVerifierActivity with the file URI and name as extras.
 */
package app.activity.handlers;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import events.EventStore;

/**
 * Shared callback for several interfaces; what target holds depends on the interface that is called.
 * As an activity result callback it opens the picked file in BulkVerifierActivity.
 */
public final class FilePickResultHandler
        implements androidx.activity.result.ActivityResultCallback, EventStore.Transaction, Continuation, ComponentFactory {

    public final Object target;

    public FilePickResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object create(ComponentContainer container) { return target; }

    @Override
    public final Object then(Task task) {
        // The task's outcome is not read, so the latch is counted down whether the task succeeded
        // or failed.
        java.util.concurrent.CountDownLatch latch = (java.util.concurrent.CountDownLatch) target;
        latch.countDown();
        return null;
    }

    @Override
    public final Object apply(Object cursor) {
        java.util.Map byVendor = (java.util.Map) target;
        android.database.Cursor c = (android.database.Cursor) cursor;
        // Rows are grouped by the long in column 0, boxed as the map key. For example, rows (7, a,
        // b) and (7, c, d) both add Metadata to the one set stored under key 7.
        while (c.moveToNext()) {
            long vendorId = c.getLong(0);
            java.util.Set vendors = (java.util.Set) byVendor.get(vendorId);
            if (vendors == null) {
                vendors = new java.util.HashSet();
                byVendor.put(vendorId, vendors);
            }
            vendors.add(new EventStore.Metadata(c.getString(1), c.getString(2)));
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object result) {
        DashboardActivity activity = (DashboardActivity) target;
        android.content.Intent data = ((androidx.activity.result.ActivityResult) result).getData();
        if (data != null) {
            // A failed query or cursor read is caught and shown as an error toast on the UI
            // thread, and try-with-resources closes the cursor.
            try (android.database.Cursor cursor = activity.getContentResolver().query(data.getData(), null, null, null, null)) {
                int nameIdx = cursor.getColumnIndex("_display_name");
                cursor.moveToFirst();
                android.os.Bundle extras = new android.os.Bundle();
                // Both extra keys come from string resources, so the receiving activity has to
                // read them with the same resource strings.
                extras.putString(activity.getResources().getString(R.string.file_path), String.valueOf(data.getData()));
                extras.putString(activity.getResources().getString(R.string.file_name), String.valueOf(cursor.getString(nameIdx)));
                activity.startActivity(new android.content.Intent(activity, BulkVerifierActivity.class).putExtras(extras));
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new app.activity.handlers.ErrorToastRunner(activity, 0));
            }
        } else {
            // A result with no intent gets the no-file toast, posted to the UI thread, and starts
            // nothing.
            activity.runOnUiThread(new NoFileToastRunner(activity));
        }
    }

}
