/*
 * A static wrapper over View.findViewById, which searches root and all its descendants by id.
 */
package views;

import android.view.View;

public final class ViewLookup {
    /**
     * The view with the given id under root, or null when the layout has none.
     */
    public static View findChildView(View root, int id) {
        return root.findViewById(id);
    }
}
