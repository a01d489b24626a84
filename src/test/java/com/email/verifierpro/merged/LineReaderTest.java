/*
 * Feeds ASCII text to LineReader through a byte stream. The tests check splitting on LF and CRLF,
 * lines longer than one fill, end of stream, and refusal after close or with a non-ASCII charset.
 */
package com.email.verifierpro.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.io.LineReader;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LineReaderTest {
    private static LineReader reader(String text) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.US_ASCII);
    }

    @Test
    public void readsLinesAcrossRefillsThenEof() throws IOException {
        // The CR of the third line is the last byte of the first 8192-byte fill.
        String split = "x".repeat(8185);
        // At 10000 characters this line is longer than one 8192-byte fill, so it must be assembled
        // across refills.
        String longLine = "y".repeat(10000);
        // Byte count: "a\n" is 2 bytes and "bb\r\n" is 4, then 8185 x's bring the total to 8191,
        // so the next CR is byte 8192 and its LF starts the second fill.
        LineReader r = reader("a\nbb\r\n" + split + "\r\n" + longLine + "\nz");
        assertEquals("a", r.readLine());
        assertEquals("bb", r.readLine());
        assertEquals(split, r.readLine());
        assertEquals(longLine, r.readLine());
        // The final z has no line terminator, and it is not returned; reading past the last
        // complete line throws EOFException.
        assertThrows(EOFException.class, r::readLine);
    }

    @Test
    public void closedReaderAndOtherCharsetAreRefused() throws IOException {
        LineReader r = reader("a\n");
        r.close();
        IOException e = assertThrows(IOException.class, r::readLine);
        assertEquals("LineReader is closed", e.getMessage());
        // Only US-ASCII is accepted, and UTF-8 is rejected in the constructor.
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8));
    }
}
