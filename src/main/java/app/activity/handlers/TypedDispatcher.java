/*
 * One class serves four interfaces, and only apply depends on mode. parse delegates to
 * ReportJson.parse, onFinished does nothing, and apply either advances a cursor or serializes a
 * crash report to UTF-8 bytes.
 */
package app.activity.handlers;

import android.database.Cursor;
import android.util.JsonReader;

import com.email.verifierpro.AdsUtils.MyApplication;
import com.google.android.datatransport.Transformer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import events.EventStore;
import report.CrashReport;
import report.ReportEncoder;
import report.ReportJson;

/**
 * Consolidated dispatcher. mode selects behavior.
 */
public final class TypedDispatcher implements MyApplication.AdCallback, EventStore.Transaction, ReportJson.ObjectParser, Transformer {
    /**
     * Shared instances. Only mode 2 changes what apply() does; every other mode encodes to bytes.
     */
    public static final TypedDispatcher FIRST = new TypedDispatcher(0);
    public static final TypedDispatcher SECOND = new TypedDispatcher(1);
    public static final TypedDispatcher THIRD = new TypedDispatcher(2);
    public static final TypedDispatcher FOURTH = new TypedDispatcher(3);
    public static final TypedDispatcher FIFTH = new TypedDispatcher(4);
    /**
     * Set once for each shared instance; only the value 2 is ever checked.
     */
    public final int mode;

    public TypedDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return ReportJson.parse(reader);
    }

    @Override
    public final Object apply(Object target) {
        switch (this.mode) {
            case 2:
                // Returns a boxed Boolean: true while another row exists, false past the last row.
                return ((Cursor) target).moveToNext();
            default:
                // Target must be a CrashReport here. The encoded string is converted with UTF-8,
                // so the bytes do not depend on the platform default charset.
                return ReportEncoder.INSTANCE.encode((CrashReport) target).getBytes(StandardCharsets.UTF_8);
        }
    }

    @Override
    public final void onFinished() {
        // Nothing to do when the callback fires
    }
}
