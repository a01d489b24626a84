/*
 * Tests both roles of FilePickResultHandler. Built with a map, its apply walks a cursor and groups
 * the rows. Built with a latch, its then counts the latch down and its create returns it.
 */
package com.email.verifierpro.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.MatrixCursor;

import app.activity.handlers.FilePickResultHandler;

import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import events.EventStore;

@RunWith(RobolectricTestRunner.class)
public class FilePickResultHandlerTest {
    @Test
    public void applyGroupsRowsByIdInColumn0() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "x", "y"});
        cursor.addRow(new Object[] {1L, "a", "b"});
        cursor.addRow(new Object[] {2L, "c", "d"});
        // Id 1 appears twice and not in adjacent rows, so grouping has to merge rows by key, not
        // by runs.
        cursor.addRow(new Object[] {1L, "e", "f"});
        Map groups = new HashMap();
        // apply returns null, and its result lands in the map passed to the constructor.
        assertNull(new FilePickResultHandler(groups).apply(cursor));
        cursor.close();
        // Columns 1 and 2 of each row become an EventStore.Metadata pair, collected into one set
        // per id from column 0.
        assertEquals(Map.of(1L, Set.of(new EventStore.Metadata("a", "b"), new EventStore.Metadata("e", "f")),
                2L, Set.of(new EventStore.Metadata("c", "d"))), groups);
    }

    @Test
    public void thenCountsDownAndCreateReturnsTarget() {
        CountDownLatch latch = new CountDownLatch(2);
        FilePickResultHandler handler = new FilePickResultHandler(latch);
        // One completed task removes one count: 2 becomes 1.
        handler.then(Tasks.forResult(null));
        assertEquals(1, latch.getCount());
        // create ignores its argument here and returns the latch given at construction.
        assertSame(latch, handler.create(null));
    }
}
