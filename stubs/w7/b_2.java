// Stand-in for a report encoder: a report as text.
package w7;

public final class b_2 {
    public static final b_2 b = new b_2();

    public String h(s7.a0_2 report) {
        return String.valueOf(report);
    }
}
