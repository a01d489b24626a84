// Stand-in for an SDK's message host: takes a named message with its parameters.
package sdk;

import java.util.Map;

public interface MessageSink {
    void send(String name, Map params);
}
