/*
 * A two-role holder in which the meaning of target and email depends on the interface method
 * called. handle fans one provider out to two deferred handlers, while showResult turns a
 * single-email verification outcome into dashboard UI updates.
 */
package app.activity.handlers;

import com.email.verifierpro.Activities.DashboardActivity;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.api.VerifyApi;

/**
 * As a Deferred.DeferredHandler, target and email must both be Deferred.DeferredHandler. As a
 * VerifyApi.Callback, they must be a DashboardActivity and a String.
 */
public final class EmailVerifyCallback implements VerifyApi.Callback, Deferred.DeferredHandler {
    public final Object target;
    public final Object email;

    public EmailVerifyCallback(Object target, Object email) {
        this.target = target;
        this.email = email;
    }


    /**
     * Forwards the same provider to target first, then to email.
     */
    @Override
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) target).handle(provider);
        ((Deferred.DeferredHandler) email).handle(provider);
    }

    /**
     * Hides progress directly, then queues the result runner and CloseLabelRunner on the UI thread
     * in that order, so the label closes after the result is shown.
     */
    public void showResult(boolean valid) {
        DashboardActivity activity = ((DashboardActivity) target);
        String email = ((String) this.email);
        activity.hideProgress();
        activity.runOnUiThread(valid ? new ResultDisplayRunner(activity, email, 0) : new InvalidEmailUpdater(activity, email));
        activity.runOnUiThread(new CloseLabelRunner(activity));
    }

}
