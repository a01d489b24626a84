// Stand-in for an SDK's consumer callback.
package sdk;

public interface ObjectConsumer {
    void accept(Object value);
}
