// Stand-in for an SDK's source of known length: bytes from an input, backed by an inner source.
package sdk;

public final class SizedSource implements Source {
    public final ByteInput input;
    public final int length;
    public final Source inner;

    public SizedSource(ByteInput input, int length, Source inner) {
        this.input = input;
        this.length = length;
        this.inner = inner;
    }
}
