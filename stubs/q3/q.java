// Stand-in for the event transport's context (backend and priority of a stream of events).
package q3;

public final class q {
}
