// Stand-in for the A/B-testing library's exception.
package e7;

public class a_2 extends Exception {
}
