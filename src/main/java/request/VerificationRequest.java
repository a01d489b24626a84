/*
 * Adapts Volley's JsonObjectRequest to the two Reply listeners.
 */
package request;

import com.android.volley.toolbox.JsonObjectRequest;

import net.Reply;

/**
 * A JSON GET request: the reply object goes to onReply, any error to onFailure.
 */
public final class VerificationRequest extends JsonObjectRequest {
    public VerificationRequest(String url, Reply.Listener listener, Reply.FailureListener failureListener) {
        // Always a GET with a null body, so only the URL carries data. The VolleyError is dropped
        // in the error lambda, so a FailureListener never learns why the request failed.
        super(Method.GET, url, null, listener::onReply, error -> failureListener.onFailure());
    }
}
