// Stand-in for the image library's empty cache tag; it is only held, never called.
package tags;

public final class Tag {
}
