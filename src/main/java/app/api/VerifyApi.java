/*
 * Groups a Context with a mutable apiKey and the last VerificationRequest. Callback is how a
 * result is reported as a single valid-or-invalid flag.
 */
package app.api;

import android.content.Context;

import request.VerificationRequest;

/**
 * One single-address verification: the key it uses and the request it sent.
 */
public final class VerifyApi {
    public final Context context;
    public String apiKey;
    public VerificationRequest request;

    public VerifyApi(Context context) {
        this.context = context;
    }

    public interface Callback {
        void showResult(boolean valid);
    }
}
