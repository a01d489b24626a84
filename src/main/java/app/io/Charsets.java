package app.io;

import java.nio.charset.Charset;

public final class Charsets {
    /**
     * The one charset LineReader accepts.
     */
    public static final Charset SUPPORTED = Charset.forName("US-ASCII");
}
