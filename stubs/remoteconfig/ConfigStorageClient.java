// Stand-in for the remote-config file storage: a context and the name of its file.
package remoteconfig;

import android.content.Context;

public final class ConfigStorageClient {
    public Context context;
    public String fileName;
}
