/*
 * Exercises RemoteCallbackHolder, whose role depends on the constructor used. The roles are
 * binding SQL arguments into a statement, freezing a map, delivering a Bundle to a callback,
 * sending a message on success, finishing queued tasks, and wrapping bytes in a SizedSource. Each
 * test uses one constructor and checks only the role it selects.
 */
package com.email.verifierpro.merged;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.RemoteException;

import app.remote.RemoteCallbackHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.QueuedTask;
import sdk.SizedSource;
import sdk.Source;
import sdk.TaskQueue;
import sqlite.SqliteBindTarget;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallbackHolderTest {
    @Test
    public void bindToBindsEachTypeIntoSqlite() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The ten columns are untyped, so SQLite keeps the storage class of each bound value.
        db.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j)");
        String sql = "INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // One value of each supported kind: null, blob, float, double, long, int, short, byte,
        // string and boolean.
        Object[] args = {null, new byte[] {1, 2}, 1.5f, 2.25, 7L, 8, (short) 9, (byte) 10, "s", true};
        RemoteCallbackHolder holder = new RemoteCallbackHolder(sql, args, 0);
        assertEquals(sql, holder.getSql());
        SQLiteStatement stmt = db.compileStatement(sql);
        holder.bindTo(new SqliteBindTarget(stmt));
        stmt.executeInsert();
        Cursor c = db.rawQuery("SELECT * FROM t", null);
        c.moveToFirst();
        assertTrue(c.isNull(0));
        assertArrayEquals(new byte[] {1, 2}, c.getBlob(1));
        // 1.5 and 2.25 are exact in binary, so a zero delta works for both.
        assertEquals(1.5, c.getDouble(2), 0);
        assertEquals(2.25, c.getDouble(3), 0);
        // long, int, short and byte all come back as integers.
        assertEquals(Arrays.asList(7L, 8L, 9L, 10L), Arrays.asList(c.getLong(4), c.getLong(5), c.getLong(6), c.getLong(7)));
        assertEquals("s", c.getString(8));
        // true is stored as the integer 1.
        assertEquals(1, c.getLong(9));
        c.close();
        Object[] bad = {new Object()};
        // An argument of any other type is refused with IllegalArgumentException when it is bound.
        assertThrows(IllegalArgumentException.class,
                () -> new RemoteCallbackHolder(sql, bad, 0).bindTo(new SqliteBindTarget(stmt)));
    }

    @Test
    public void getMapFreezesACopy() {
        // Kind 6 starts with an empty map in primary, which the test fills directly.
        RemoteCallbackHolder holder = new RemoteCallbackHolder(6);
        Map source = (Map) holder.primary;
        source.put("k", "v");
        Map frozen = holder.getMap();
        source.put("k2", "v2");
        // k2 was added after the first getMap and is still missing, so getMap keeps returning the
        // copy it froze first.
        assertEquals(Map.of("k", "v"), holder.getMap());
        // The frozen copy cannot be modified.
        assertThrows(UnsupportedOperationException.class, () -> frozen.put("x", "y"));
    }

    @Test
    public void handleDeliversDataAndLogsRemoteException() {
        Bundle data = new Bundle();
        List<Bundle> got = new ArrayList<>();
        // The callback only collects, so the test can check that the same Bundle object arrives.
        new RemoteCallbackHolder(got::add, null).handle(() -> data);
        assertSame(data, got.get(0));
        RemoteException failure = new RemoteException();
        new RemoteCallbackHolder(b -> { throw failure; }, null).handle(() -> data);
        // A RemoteException from the callback is not rethrown. It is logged under the tag Sdk with
        // the exception attached.
        assertSame(failure, ShadowLog.getLogsForTag("Sdk").get(0).throwable);
    }

    @Test
    public void kind3SendsMessageOnSuccessOnly() {
        Map params = new HashMap<>(Map.of("a", "b"));
        RemoteCallbackHolder holder = new RemoteCallbackHolder(params);
        List<Object> sent = new ArrayList<>();
        // onFailure sends nothing. Only the later onSuccess calls the sink, with the method name
        // and the same params map.
        holder.onFailure(new RuntimeException());
        holder.onSuccess((sdk.MessageSink) (name, p) -> sent.addAll(Arrays.asList(name, p)));
        assertEquals(Arrays.asList("sendMessageToNativeJs", params), sent);
    }

    @Test
    public void taskKindFinishesTheTaskAndAdvancesOnlyInState1() {
        TaskQueue q = new TaskQueue();
        List<String> ran = new ArrayList<>();
        QueuedTask first = () -> ran.add("first");
        QueuedTask second = () -> ran.add("second");
        // second waits in pendingTasks while first is the active task.
        q.pendingTasks.add(second);
        q.activeTask = first;
        // In the default state, onSuccess clears activeTask and does not start the pending task.
        new RemoteCallbackHolder(q, first).onSuccess(null);
        assertNull(q.activeTask);
        assertEquals(Arrays.asList(second), new ArrayList<>(q.pendingTasks));
        assertTrue(ran.isEmpty());
        // In state 1, finishing a task takes the next pending one, makes it active and runs it.
        q.state = 1;
        q.activeTask = first;
        new RemoteCallbackHolder(q, first).onSuccess(null);
        assertEquals(Arrays.asList("second"), ran);
        assertSame(second, q.activeTask);
        assertTrue(q.pendingTasks.isEmpty());
        // onFailure also clears activeTask and runs nothing further.
        new RemoteCallbackHolder(q, second).onFailure(new RuntimeException());
        assertNull(q.activeTask);
        assertEquals(1, ran.size());
    }

    @Test
    public void provideGivesSizedSourceOverBytes() {
        Source inner = new Source() {};
        byte[] bytes = {4, 5, 6};
        // The provider's Source becomes inner, and the byte array supplies both the length and the
        // stream contents.
        SizedSource s = (SizedSource) new RemoteCallbackHolder((sdk.SourceProvider) () -> inner, bytes, 0).provide();
        assertEquals(3, s.length);
        assertSame(inner, s.inner);
        assertArrayEquals(bytes, s.input.readAllBytes());
    }
}
