/*
 * Runs a prepared Room query and maps only its first row into a FileInfo, throwing
 * EmptyResultSetException when no row comes back. Column indices are resolved by name before any
 * row is read, and the cursor is closed on every path. The query is released to Room's pool when
 * this task is finalized.
 */
package app.recorder;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class FindRecordTask implements Callable<FileInfo> {
    public final RecordDao2 dao;
    public final RoomSQLiteQuery query;

    public FindRecordTask(RecordDao2 recordDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = recordDao2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public FileInfo call() {
        FileInfo fileInfo = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Any missing column throws here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "encoded_file_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "file_extension");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "last_read_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "etag");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "file_total_length");
            // Only the first row is read; any later rows are ignored.
            if (cursor.moveToFirst()) {
                String str = cursor.getString(columnIndexOrThrow);
                String string = cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.getString(columnIndexOrThrow3);
                String string3 = cursor.getString(columnIndexOrThrow4);
                String string4 = cursor.getString(columnIndexOrThrow5);
                long j = cursor.getLong(columnIndexOrThrow6);
                long j2 = cursor.getLong(columnIndexOrThrow7);
                String string5 = cursor.getString(columnIndexOrThrow8);
                fileInfo = new FileInfo(str, string, string2, string3, string4, j, j2, string5, cursor.getLong(columnIndexOrThrow9));
            }
            // Null here means no row was found, so an empty result becomes an exception carrying
            // the SQL text instead of a null return.
            if (fileInfo == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
            }
        } finally {
            // Runs before the exception propagates, so the cursor is closed on the empty-result
            // path too.
            cursor.close();
        }
        return fileInfo;
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
