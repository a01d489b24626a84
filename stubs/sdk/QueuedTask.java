// Stand-in for an SDK's queued unit of work.
package sdk;

public interface QueuedTask extends Runnable {
}
