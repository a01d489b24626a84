/*
 * Two single-method listener interfaces: one receives the raw reply object, the other receives no
 * error detail at all.
 */
package net;

/**
 * Callbacks of a VerificationRequest.
 */
public final class Reply {
    public interface Listener {
        void onReply(Object response);
    }

    public interface FailureListener {
        void onFailure();
    }
}
