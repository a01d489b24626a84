// Stand-in for the task library's continuation: runs on a finished task.
package t5;

public interface a_2 {
    Object h(i_2 task);
}
