/*
 * Keeps one Volley request queue for the process behind a lazily created, synchronized singleton,
 * so every caller adds to and cancels the same queue.
 */
package app.export;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class RequestQueueManager {
    public static RequestQueueManager instance;
    public RequestQueue requestQueue;

    public RequestQueueManager(Context context) {
        if (requestQueue == null) {
            // The queue is built on the application context, so it does not hold on to an
            // activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public void cancelAll() {
        // The filter accepts every request, so everything in the queue is cancelled.
        requestQueue.cancelAll(request -> true);
    }
}
