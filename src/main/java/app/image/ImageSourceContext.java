/*
 * Holds, as final fields set once in the constructor, what an image source needs: the header
 * parsers, the main and fallback loaders and a content resolver. It also keeps one shared Tag
 * instance.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import fallback.FallbackLoader;
import tags.Tag;

import java.util.List;

public final class ImageSourceContext {
    public final ImageLoader loader;
    public final FallbackLoader fallbackLoader;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> imageHeaderParsers;

    /**
     * The parameters come in a different order from the fields, with the parsers first.
     */
    public ImageSourceContext(List<ImageHeaderParser> parsers,
                              ImageLoader imageLoader,
                              FallbackLoader fallback,
                              ContentResolver resolver) {
        this.loader = imageLoader;
        this.fallbackLoader = fallback;
        this.contentResolver = resolver;
        this.imageHeaderParsers = parsers;
    }

    public static final Tag EMPTY_TAG = new Tag();
}
