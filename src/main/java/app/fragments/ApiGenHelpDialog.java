/*
 * A DialogFragment whose view is the dialog_api_gen_help layout. Its get-key button is wired to a
 * VerifyClickListener built from this fragment and the int 1.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.email.verifierpro.R;

import app.activity.handlers.VerifyClickListener;

/**
 * Tells how to get an API key, with a button that opens the site that issues them.
 */
public class ApiGenHelpDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; passing true would add it a second time.
        View view = inflater.inflate(R.layout.dialog_api_gen_help, container, false);
        // BulkVerifyTest expects a click here to toast "Opening external site" and then start an
        // ACTION_VIEW intent for R.string.affiliate_link.
        view.findViewById(R.id.btn_get_key).setOnClickListener(new VerifyClickListener(this, 1));
        return view;
    }
}
