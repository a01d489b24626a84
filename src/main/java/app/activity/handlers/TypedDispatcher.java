package app.activity.handlers;

import android.database.Cursor;
import android.util.JsonReader;

import com.email.verifierpro.AdsUtils.MyApplication;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Consolidated dispatcher. mode selects behavior.
 */
public final class TypedDispatcher implements MyApplication.AdCallback, x3.x_2.a_2, t7.b_2.a_2, n3.e_2 {
    /**
     * Shared instances. Only mode 2 changes what a() does; every other mode encodes to bytes.
     */
    public static final TypedDispatcher FIRST = new TypedDispatcher(0);
    public static final TypedDispatcher SECOND = new TypedDispatcher(1);
    public static final TypedDispatcher THIRD = new TypedDispatcher(2);
    public static final TypedDispatcher FOURTH = new TypedDispatcher(3);
    public static final TypedDispatcher FIFTH = new TypedDispatcher(4);
    public final int mode;

    public TypedDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        return t7.b_2.b(reader);
    }

    @Override
    public final Object a(Object target) {
        // Mode 2 advances the cursor and returns whether a row exists. Every other mode returns
        // the produced string as UTF-8 bytes.
        switch (this.mode) {
            case 2:
                return ((Cursor) target).moveToNext();
            default:
                return w7.b_2.b.h((s7.a0_2) target).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final void onFinished() {
        // Nothing to do when the callback fires
    }
}
