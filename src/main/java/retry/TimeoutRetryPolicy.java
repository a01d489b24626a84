/*
 * A DefaultRetryPolicy with a caller-chosen initial timeout in milliseconds and Volley's default
 * retry count and backoff multiplier.
 */
package retry;

import com.android.volley.DefaultRetryPolicy;

public final class TimeoutRetryPolicy extends DefaultRetryPolicy {
    public TimeoutRetryPolicy(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
