package com.email.verifierpro.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.MatrixCursor;

import app.activity.handlers.FilePickResultHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import x3.x_2;

@RunWith(RobolectricTestRunner.class)
public class FilePickResultHandlerTest {
    @Test
    public void aGroupsRowsByIdInColumn0() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "x", "y"});
        cursor.addRow(new Object[] {1L, "a", "b"});
        cursor.addRow(new Object[] {2L, "c", "d"});
        cursor.addRow(new Object[] {1L, "e", "f"});
        Map groups = new HashMap();
        assertNull(new FilePickResultHandler(groups).a(cursor));
        cursor.close();
        assertEquals(Map.of(1L, Set.of(new x_2.b_2("a", "b"), new x_2.b_2("e", "f")),
                2L, Set.of(new x_2.b_2("c", "d"))), groups);
    }

    @Test
    public void hCountsDownAndCReturnsTarget() {
        CountDownLatch latch = new CountDownLatch(2);
        FilePickResultHandler handler = new FilePickResultHandler(latch);
        handler.h(t5.l_2.e(null));
        assertEquals(1, latch.getCount());
        assertSame(latch, handler.c(new l7.b_2()));
    }
}
