// Stand-in for an SDK's request payload: turns itself into the Bundle that is delivered.
package payloads;

import android.os.Bundle;

public interface Payload {
    Bundle toData();
}
