// Stand-in for the app-installations service: keeps a random installation id.
package installs;

import java.util.UUID;

public final class InstallationManager {
    public String id;

    // Makes a new id when forced or when there is none yet.
    public synchronized void refresh(boolean force) {
        if (force || id == null) {
            id = UUID.randomUUID().toString();
        }
    }
}
