// Stand-in for the dependency-injection deferred value: handlers get the provider once it is there.
package inject;

public interface Deferred {
    interface Handler {
        void handle(Provider provider);
    }
}
