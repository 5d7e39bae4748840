/*
 * Implements the record dao over a Room database: it prepares an insert-or-replace adapter, a
 * delete-by-url statement and an update-last-read statement once, and the task classes borrow them
 * through these fields. countByUrl builds its own pooled query and wraps the count in an Rx
 * Single.
 */
package app.recorder;

import android.database.Cursor;

import java.util.concurrent.Callable;

import io.reactivex.Single;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

public final class RecordDao2 implements RecordDao {
    /**
     * Shared with every task class, which use it for transactions and thread checks.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FileInfo> insertAdapter;
    /**
     * Borrowed by DeleteRecordTask, which must release it after each use.
     */
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Borrowed by UpdateReadAtTask, which must release it after each use.
     */
    public final SharedSQLiteStatement updateReadAtStatement;

    public RecordDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Bind indices 1 to 9 must match the column order in createQuery below; nullable strings
        // get bindNull, while the three long fields are always bound.
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                FileInfo fileInfo = (FileInfo) obj;
                String str = fileInfo.url;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str2 = fileInfo.fileName;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                }
                String str3 = fileInfo.encodedFileName;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str3);
                }
                String str4 = fileInfo.fileExtension;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str4);
                }
                String str5 = fileInfo.filePath;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str5);
                }
                supportSQLiteStatement.bindLong(6, fileInfo.createdAt);
                supportSQLiteStatement.bindLong(7, fileInfo.lastReadAt);
                String str6 = fileInfo.etag;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str6);
                }
                supportSQLiteStatement.bindLong(9, fileInfo.fileTotalLength);
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a conflicting insert overwrite the old row instead of failing.
                return "INSERT OR REPLACE INTO `record_entity` (`url`,`file_name`,`encoded_file_name`,`file_extension`,`file_path`,`created_at`,`last_read_at`,`etag`,`file_total_length`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        // Shared statements are compiled once and reused; callers acquire and release them around
        // each use.
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM record_entity WHERE url = ?";
            }
        };
        this.updateReadAtStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Parameter 1 is the timestamp and 2 the url, matching the binds in
                // UpdateReadAtTask.
                return "UPDATE record_entity SET last_read_at=? WHERE url = ?";
            }
        };
    }

    public Single<Integer> countByUrl(String str) {
        // Acquires a pooled query with one argument slot; it is released in finalize below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM record_entity WHERE url = ?", 1);
        acquire.bindString(1, str);
        // The query runs when the Single is subscribed, not when this method is called.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer num = null;
                Cursor query = DBUtil.query(RecordDao2.this.database, acquire, false, null);
                try {
                    // COUNT(*) yields one row, so the exception path applies only if that row is
                    // missing or its value is null.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        num = query.getInt(0);
                    }
                    if (num == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                    }
                } finally {
                    query.close();
                }
                return num;
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
}
