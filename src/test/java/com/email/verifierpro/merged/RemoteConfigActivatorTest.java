package com.email.verifierpro.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import app.activity.handlers.RemoteConfigActivator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigActivatorTest {
    @Test
    public void hClearsCacheDeletesFileAndPassesExperimentsOnSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.openFileOutput("activate.json", 0).close();
        e9.c_2 frc = new e9.c_2();
        frc.c = new f9.e_2();
        frc.c.c = t5.l_2.e("old");
        frc.c.b = new f9.k_2();
        frc.c.b.a = context;
        frc.c.b.b = "activate.json";
        List<Map<String, String>> passed = new ArrayList<>();
        frc.a = passed::addAll;
        f9.f_2 container = new f9.f_2();
        container.d = new JSONArray("[{\"id\":\"e1\",\"variant\":\"2\"}]");
        assertEquals(true, new RemoteConfigActivator(frc).h(t5.l_2.e(container)));
        assertNull(frc.c.c.result);
        assertFalse(new File(context.getFilesDir(), "activate.json").exists());
        assertEquals(List.of(Map.of("id", "e1", "variant", "2")), passed);
        t5.i_2 failed = new t5.i_2() {
            public boolean m() { return false; }
            public Object j() { return null; }
        };
        assertEquals(false, new RemoteConfigActivator(new e9.c_2()).h(failed));
    }

    @Test
    public void jAndAForwardToTheProxy() {
        m7.a_2 proxy = new m7.a_2();
        List<Object> got = new ArrayList<>();
        proxy.a = got::add;
        Bundle params = new Bundle();
        RemoteConfigActivator activator = new RemoteConfigActivator(proxy);
        activator.j(params);
        p7.a_2 early = new p7.a_2() {};
        activator.a(early);
        proxy.b = got::add;
        p7.a_2 late = new p7.a_2() {};
        activator.a(late);
        assertEquals(Arrays.asList(params, late), got);
        assertEquals(List.of(early), proxy.c);
    }

    @Test
    public void cCompletesWithResponseAndBSchedulesEveryContext() {
        Object response = new com.google.firebase.remoteconfig.internal.a_2.a_3();
        t5.i_2 task = new RemoteConfigActivator(response).c("ignored");
        assertTrue(task.m());
        assertSame(response, task.j());
        q3.q one = new q3.q();
        q3.q two = new q3.q();
        w3.r_2 uploader = new w3.r_2();
        uploader.b = () -> List.of(one, two);
        List<Object> scheduled = new ArrayList<>();
        uploader.c = (context, attempt) -> scheduled.addAll(Arrays.asList(context, attempt));
        assertNull(new RemoteConfigActivator(uploader).b());
        assertEquals(Arrays.asList(one, 1, two, 1), scheduled);
    }
}
