// Stand-in for an SDK client object that ObjectConsumer.accept receives.
package sdk;

public final class Client {
}
