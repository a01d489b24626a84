/*
 * Keeps a shared set of checked item indexes in step with a multi-choice dialog, adding an index
 * when it is checked and removing it when it is unchecked.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import java.util.HashSet;

public final class SelectionChangeListener implements DialogInterface.OnMultiChoiceClickListener {
    public final HashSet selected;

    public SelectionChangeListener(HashSet selected) {
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        HashSet selected = this.selected;
        // Boxed to Integer so add and remove match the same set element; removing an index that is
        // absent does nothing.
        Integer which2 = Integer.valueOf(which);
        if (isChecked) {
            selected.add(which2);
        } else {
            selected.remove(which2);
        }
    }
}
