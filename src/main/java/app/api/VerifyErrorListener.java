/*
 * Adapts Reply.FailureListener to VerifyApi.Callback. VerificationRequest routes every Volley
 * error here, and the error details are dropped before showResult(false) is called.
 */
package app.api;

import net.Reply;

/**
 * A failed verification request shows the address as invalid.
 */
public final class VerifyErrorListener implements Reply.FailureListener {
    public final VerifyApi.Callback callback;

    public VerifyErrorListener(VerifyApi.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        callback.showResult(false);
    }
}
