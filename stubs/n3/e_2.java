// Stand-in for a library callback interface that declares nothing the handlers use.
package n3;

public interface e_2 {
}
