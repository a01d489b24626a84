package app.export;

import android.content.Context;

import queues.QueueFactory;
import requests.HttpRequest;
import requests.HttpRequestQueue;

import java.util.Iterator;

public final class RequestQueueManager {
    public static RequestQueueManager instance;
    public HttpRequestQueue requestQueue;

    public RequestQueueManager(Context context) {
        // The field is per instance, so it is always null here. Only the application context is
        // passed on.
        if (requestQueue == null) {
            requestQueue = QueueFactory.create(context.getApplicationContext());
        }
        requestQueue = requestQueue;
    }

    /**
     * Only the first caller's context is used; contexts given on later calls are ignored.
     */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    // Registers the request with the queue and routes it to one of the queue's two dispatch lists.
    public <T> void addToRequestQueue(HttpRequest<T> request) {
        HttpRequestQueue queue = this.requestQueue;
        request.queue = queue;
        synchronized (queue.currentRequests) {
            queue.currentRequests.add(request);
        }
        // The sequence number is taken after the request is listed in currentRequests.
        request.sequence = queue.sequenceGenerator.incrementAndGet();
        request.mark("add-to-queue");
        queue.onEvent(request, 0);
        if (request.usePrimaryQueue) {
            queue.primaryQueue.add(request);
        } else {
            queue.secondaryQueue.add(request);
        }
    }

    public void cancelAll() {
        HttpRequestQueue queue = this.requestQueue;
        // Holds the same lock as addToRequestQueue, so no request is added while the set is being
        // walked. Requests are only cancelled here, not removed.
        synchronized (queue.currentRequests) {
            Iterator<HttpRequest<?>> it = queue.currentRequests.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                it.next().cancel();
            }
        }
    }
}
