// Stand-in for the task library's success continuation: maps a result to a new task.
package t5;

public interface h_2 {
    i_2 c(Object result);
}
