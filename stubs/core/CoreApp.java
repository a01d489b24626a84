// Stand-in for the app-services core app object: its context and options (the app id).
package core;

import android.content.Context;

public final class CoreApp {
    public Context context;
    public Options options;

    // Fails while the app has no context, i.e. before it is set up.
    public void ensureActive() {
        if (context == null) {
            throw new IllegalStateException("App is not initialized");
        }
    }

    public static final class Options {
        public String appId;
    }
}
