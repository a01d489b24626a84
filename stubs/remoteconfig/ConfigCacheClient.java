// Stand-in for the remote-config cache client: the cached task and its file storage.
package remoteconfig;

import com.google.android.gms.tasks.Task;

public final class ConfigCacheClient {
    public ConfigStorageClient storageClient;
    public Task cachedContainerTask;
}
