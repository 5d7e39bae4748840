/*
 * Runs a prepared Room query on the dao's database and maps each returned row into a FileInfo,
 * returning them all as a list. Column positions are looked up by name once, before the row loop,
 * and the cursor is closed whether mapping succeeds or fails. The query object goes back to Room's
 * pool only when this task is finalized, not when call returns.
 */
package app.recorder;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class FindAllRecordsTask implements Callable<List<FileInfo>> {
    public final RecordDao2 dao;
    public final RoomSQLiteQuery query;

    public FindAllRecordsTask(RecordDao2 recordDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = recordDao2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<FileInfo> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Throws if any named column is absent from the result, so the query must select all
            // nine columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "encoded_file_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "file_extension");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "last_read_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "etag");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "file_total_length");
            // Sized by the row count; an empty result gives an empty list, not an error.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow FileInfo's constructor order: url, file name, encoded name,
                // extension, path, created time, last read time, etag, total length.
                arrayList.add(new FileInfo(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.getLong(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.getLong(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            // Closing here covers both the normal return and an exception thrown while reading
            // rows.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
