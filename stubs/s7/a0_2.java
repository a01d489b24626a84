// Stand-in for a crash-report model that w7.b_2 encodes.
package s7;

public class a0_2 {
}
