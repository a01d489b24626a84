// Stand-in for the image library's model loader; it is only held, never called.
package app.image;

public class ImageLoader {
}
