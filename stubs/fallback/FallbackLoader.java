// Stand-in for the image library's fallback loader; it is only held, never called.
package fallback;

public class FallbackLoader {
}
