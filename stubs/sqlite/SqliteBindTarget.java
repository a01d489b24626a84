// Stand-in for the storage library's SQLite bind target: forwards each bind to a real SQLiteProgram.
package sqlite;

import android.database.sqlite.SQLiteProgram;

import app.remote.BindTarget;

public final class SqliteBindTarget implements BindTarget {
    public final SQLiteProgram program;

    public SqliteBindTarget(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }
}
