// Stand-in for a component-runtime event passed to an l7.d_2.
package l7;

public final class b_2 {
}
