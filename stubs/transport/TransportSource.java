// Stand-in for the event-transport factory that a LogTransport is given through a Provider.
package transport;

public interface TransportSource {
}
