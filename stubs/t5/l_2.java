// Stand-in for the task library's task factory.
package t5;

public final class l_2 {
    // A task already completed with value.
    public static y_2 e(Object value) {
        return new y_2(value);
    }
}
