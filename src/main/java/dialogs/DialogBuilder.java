/*
 * Collects dialog settings in a mutable AlertParams and turns them into an AppCompat AlertDialog
 * only when show is called. Callers write title, message and cancelable straight into params, set
 * buttons through the two setters, then call show. params is read only at that moment, so later
 * changes never reach a dialog that is already showing.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogBuilder {
    public final Context context;
    public final AlertController.AlertParams params = new AlertController.AlertParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * A second call replaces both the text and the listener; a single dialog has only one positive
     * button.
     */
    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.mPositiveButtonText = text;
        params.mPositiveButtonListener = listener;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.mNegativeButtonText = text;
        params.mNegativeButtonListener = listener;
    }

    /**
     * Builds the dialog from params, shows it and returns it.
     */
    public AlertDialog show() {
        // Null title, message, view or button text are passed straight to AlertDialog.Builder,
        // which leaves those parts out, so a dialog with no button text set shows no buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.mTitle)
                .setMessage(params.mMessage)
                .setView(params.mView)
                .setCancelable(params.mCancelable)
                .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                .setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener);
        // Only multi-choice lists are built; items set without mIsMultiChoice never appear.
        if (params.mIsMultiChoice) {
            builder.setMultiChoiceItems(params.mItems, params.mCheckedItems, params.mOnCheckboxClickListener);
        }
        AlertDialog dialog = builder.create();
        // Each call builds and shows a new dialog, so calling show twice on one builder stacks two
        // dialogs.
        dialog.show();
        return dialog;
    }
}
