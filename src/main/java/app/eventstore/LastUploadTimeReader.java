/*
 * Reads the last metrics upload time from SQLite and also tests whether a record is over thirty
 * days older than a held time. One class serves several roles, chosen by kind. Kind 0 takes a
 * database and runs the query. It then reads the cursor with a new kind-1 instance that carries
 * the same time forward.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.TimeUnit;

import app.record.UploadRecord;

public final class LastUploadTimeReader implements CursorUtils.CursorFunction, jh.i_2 {
    public final long timestampMs;
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        // Kind 0 expects a SQLiteDatabase argument; any other kind expects a Cursor positioned
        // before its first row.
        switch (kind) {
            case 0:
                long time = timestampMs;
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                // Passes the held time into the kind-1 reader so the result pairs the stored
                // upload time with this time.
                return CursorUtils.readCursor(rawQuery, new LastUploadTimeReader(time, 1));
            default:
                long time2 = timestampMs;
                Cursor cursor = (Cursor) obj;
                // The result of moveToNext is not checked, so the query is assumed to return at
                // least one row before getLong reads column 0.
                cursor.moveToNext();
                long lastUploadMs = cursor.getLong(0);
                int ignored = y9.f_2.c;
                return new y9.f_2(lastUploadMs, time2);
        }
    }

    // True when the record is more than 30 days older than the stored time.
    @Override
    public final boolean c(Object obj) {
        long time = timestampMs;
        UploadRecord record = (UploadRecord) obj;
        w.e_2.e(record, "it");
        return time - record.timestamp > TimeUnit.DAYS.toMillis(30L);
    }

    public LastUploadTimeReader(long timestampMs, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.timestampMs = timestampMs;
        } else {
            this.timestampMs = timestampMs;
        }
    }
}
