// Stand-in for the task that hands one queued performance event to the controller's transport.
package perfmon;

public final class PendingEventTask implements Runnable {
    public final TransportController controller;
    public final PendingEvent event;

    public PendingEventTask(TransportController controller, PendingEvent event) {
        this.controller = controller;
        this.event = event;
    }

    @Override
    public void run() {
        controller.transport.log(event);
    }
}
