// Stand-in for an SDK's in-memory byte input.
package sdk;

import java.io.ByteArrayInputStream;

public final class ByteInput extends ByteArrayInputStream {
    public ByteInput(byte[] data) {
        super(data);
    }
}
