// Stand-in for the task library's completed task: it succeeded with the result it holds.
package t5;

public final class y_2 extends i_2 {
    public final Object result;

    public y_2(Object result) {
        this.result = result;
    }

    @Override
    public boolean m() {
        return true;
    }

    @Override
    public Object j() {
        return result;
    }
}
