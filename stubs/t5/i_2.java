// Stand-in for the task library's task: whether it succeeded and its result.
package t5;

public abstract class i_2 {
    public abstract boolean m();

    public abstract Object j();
}
