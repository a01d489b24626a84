// Stand-in for an SDK's request-handler callback.
package callbacks;

import payloads.Payload;

public interface RequestHandler {
    void handle(Payload request);
}
