package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Used to read the file line by line using the given encoding.
 *
 * Only one charset is accepted. See {@link #LineReader(InputStream, Charset)}.
 */
public final class LineReader implements Closeable {
    /**
     * Unread bytes are buf[pos, end). end is set to -1 while a line spans refills, so a failed
     * fill leaves pos >= end and the next read refills again.
     */
    public int pos;
    public int end;
    public final InputStream in;
    public final Charset charset;
    public byte[] buf;

    /**
     * Constructs a new {@code LineReader} with the given {@code InputStream} and
     * {@code Charset}.
     *
     * @param in      {@code InputStream}
     * @param charset {@code Charset}, must be the supported charset
     */
    public LineReader(InputStream in, Charset charset) {
        // Throwing null raises a NullPointerException.
        if (charset == null) throw null;

        // Only US-ASCII is accepted; every other charset is rejected here.
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;

        // Fixed 8192-byte buffer; a line longer than it is assembled in the ByteArrayOutputStream
        // below.
        this.buf = new byte[8192];
    }

    /**
     * Closes the reader, by closing the underlying InputStream and
     * marking this reader as closed.
     *
     * @throws IOException for errors when closing the underlying InputStream.
     */
    @Override
    public final void close() throws IOException {
        // Locks the same monitor as readLine, so closing cannot interleave with a read. A second
        // close does nothing.
        synchronized (in) {
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying {@code InputStream} errors.
     * @throws EOFException for the end of source stream.
     */
    public final String readLine() throws IOException {
        synchronized (in) {
            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code fill()}
            // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fill();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // The i != pos check keeps the lookback inside this line. A CR left at the end
                    // of an earlier fill is stripped by toString below. Example: "a\r\n" gives
                    // "a".
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Drops one trailing CR from the joined line, covering a CR that ended one
                    // buffer while the LF began the next.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fill throws EOFException or IOException.
                end = -1;
                fill();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }


    /**
     * Overwrites the buffer from index 0, so unread bytes must be copied out first. At end of
     * stream it throws EOFException, so a last line with no LF is never returned.
     */
    public final void fill() throws IOException {
        int count = in.read(buf, 0, buf.length);
        if (count == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = count;
    }
}
