/*
 * Checks three TypedDispatcher behaviours under Robolectric, which supplies working Android
 * classes such as MatrixCursor and JsonReader: THIRD moves a cursor one row per call, FIRST turns
 * a report's text into UTF-8 bytes, and FIRST.parse reads JSON into maps, lists and doubles.
 */
package com.email.verifierpro.merged;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;
import android.util.JsonReader;

import app.activity.handlers.TypedDispatcher;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import report.CrashReport;

@RunWith(RobolectricTestRunner.class)
public class TypedDispatcherTest {
    @Test
    public void mode2AdvancesCursor() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"a"});
        cursor.addRow(new Object[] {1});
        // A new cursor sits before its only row, so the first call reaches that row (true) and the
        // second runs past the end (false).
        assertEquals(true, TypedDispatcher.THIRD.apply(cursor));
        assertEquals(false, TypedDispatcher.THIRD.apply(cursor));
        cursor.close();
    }

    @Test
    public void otherModesEncodeReportAsUtf8() {
        CrashReport report = new CrashReport() {
            @Override
            public String toString() {
                return "r\u00e9sum\u00e9";
            }
        };
        // Each é takes two bytes in UTF-8, so the expected array is 8 bytes long; an encoding with
        // one byte per character would give 6 and fail.
        assertArrayEquals("r\u00e9sum\u00e9".getBytes(StandardCharsets.UTF_8), (byte[]) TypedDispatcher.FIRST.apply(report));
    }

    @Test
    public void parseReadsJson() throws Exception {
        Object parsed = TypedDispatcher.FIRST.parse(new JsonReader(new StringReader("{\"a\":[1,true,null,\"s\"]}")));
        // The number is expected back as 1.0, and Arrays.asList is used because the list holds a
        // null, which List.of would reject.
        assertEquals(Map.of("a", Arrays.asList(1.0, true, null, "s")), parsed);
    }
}
