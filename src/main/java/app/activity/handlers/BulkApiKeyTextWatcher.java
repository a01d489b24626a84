/*
 * Text watcher for the bulk verifier's API key field that clears the field layout's error once it
 * has text; the before and after callbacks do nothing.
 */
package app.activity.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.email.verifierpro.Activities.BulkVerifierActivity;

public final class BulkApiKeyTextWatcher implements TextWatcher {
    public final BulkVerifierActivity activity;

    public BulkApiKeyTextWatcher(BulkVerifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text clears the error; deleting back to empty keeps whatever error is
        // shown and sets no new one.
        if (s.length() > 0) {
            this.activity.binding.apiKeyLayout.setError(null);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
