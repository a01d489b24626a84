/*
 * The outer class has no members of its own and only holds AlertParams.
 */
package dialogs;

import android.content.DialogInterface;
import android.view.View;

public final class AlertController {
    /**
     * What a DialogBuilder puts into the dialog it shows.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence[] mItems;
        public boolean[] mCheckedItems;
        /**
         * DialogBuilder.show applies mItems, mCheckedItems and mOnCheckboxClickListener only when
         * this is true; otherwise all three are ignored.
         */
        public boolean mIsMultiChoice;
        public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
        public View mView;
        /**
         * Defaults to true, so back or an outside touch dismisses the dialog unless a caller
         * clears it, as the dashboard's permission dialog does.
         */
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
