// Stand-in for an SDK's cross-process listener: delivery may fail with a RemoteException.
package sdk;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteListener {
    void deliver(Bundle data) throws RemoteException;
}
