/*
 * Reply listener for one email in a bulk run: it logs the JSON response and records its "Status"
 * string as that email's result.
 */
package app.activity.handlers;

import android.util.Log;

import com.email.verifierpro.Activities.BulkVerifierActivity;
import com.email.verifierpro.R;

import org.json.JSONObject;

import net.Reply;

public final class StatusResponseListener implements Reply.Listener{
    public final BulkVerifierActivity activity;
    public final String email;

    public StatusResponseListener(BulkVerifierActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }


    @Override
    public void onReply(Object response) {
        JSONObject object = (JSONObject) response;
        try {
            Log.d("response", object.toString());
            // If the response has no "Status" value, getString throws and the email is recorded
            // with the unknown label instead.
            activity.updateResult(email, object.getString("Status"));
        } catch (Exception e) {
            activity.updateResult(email, activity.getResources().getString(R.string.unknown));
        }
    }

}
