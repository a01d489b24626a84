/*
 * One class serves three callback roles, and the method called fixes the types of target and arg.
 * onReply needs a VerifyApi and a VerifyApi.Callback, execute an UploadScheduler and an Iterable,
 * and onFailure a BulkVerifierActivity and an email String. Any other pairing fails with
 * ClassCastException at the cast.
 */
package app.activity.handlers;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.R;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import org.json.JSONObject;

import app.api.VerifyApi;
import net.Reply;
import upload.UploadScheduler;

public final class VerifyRequestCallbacks implements Reply.FailureListener, Reply.Listener, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object arg;

    public VerifyRequestCallbacks(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    /**
     Parses the JSON response of the email verification request
     **/

    @Override
    public void onReply(Object response) {
        VerifyApi api = ((VerifyApi) target);
        VerifyApi.Callback cb = ((VerifyApi.Callback) arg);

        JSONObject success = (JSONObject) response;
        try {
            String valid;
            // A missing key or a non-boolean value throws and the catch reports the email as
            // invalid, the same result as success being false.
            if (success.getBoolean(
                    api.context.getResources().getString(R.string.success))) {
                // The boolean is turned into "true" or "false" and parsed back, so the value
                // passed on is unchanged.
                valid = success.getBoolean(
                        api.context.getResources().getString(R.string.valid_key))  + "";
                cb.showResult(Boolean.parseBoolean(valid));
            } else {
                cb.showResult(false);
            }
        } catch (Exception e) {
            cb.showResult(false);
        }
    }

    @Override
    public Object execute() {
        // Saves the items to the scheduler's store and returns null as the section's result.
        UploadScheduler scheduler = ((UploadScheduler) target);
        Iterable it = ((Iterable) arg);
        scheduler.store.save(it);
        return null;
    }

    @Override
    public void onFailure() {
        // A failed request marks that email with the unknown label.
        BulkVerifierActivity activity = ((BulkVerifierActivity) target);
        String key = ((String) arg);
        activity.updateResult(key, activity.getResources().getString(R.string.unknown));
    }

}
