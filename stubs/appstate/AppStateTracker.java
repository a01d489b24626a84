// Stand-in for the app-state monitor: a singleton with weakly held subscribers.
package appstate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AppStateTracker {
    private static AppStateTracker instance;

    public final List<WeakReference<?>> subscribers = new ArrayList<>();

    public static synchronized AppStateTracker getInstance() {
        if (instance == null) {
            instance = new AppStateTracker();
        }
        return instance;
    }
}
