// Stand-in for an SDK's serial task queue: one active task at a time; state 1 means the queue runs.
package sdk;

import java.util.ArrayDeque;
import java.util.Deque;

public final class TaskQueue {
    public QueuedTask activeTask;
    public final Deque<QueuedTask> pendingTasks = new ArrayDeque<>();
    public int state;

    // Takes the first pending task, makes it active and runs it, unless one is already active.
    public synchronized void runNext() {
        if (activeTask == null && !pendingTasks.isEmpty()) {
            activeTask = pendingTasks.pollFirst();
            activeTask.run();
        }
    }
}
