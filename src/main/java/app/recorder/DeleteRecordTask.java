/*
 * Deletes the record_entity row for one url using the dao's shared delete statement inside a
 * transaction, then hands the statement back to the dao.
 */
package app.recorder;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteRecordTask implements Callable<Void> {
    public final RecordDao2 dao;
    public final String url;

    public DeleteRecordTask(RecordDao2 recordDao2, String str) {
        this.dao = recordDao2;
        this.url = str;
    }

    @Override
    public Void call() {
        // The shared statement is borrowed and must be released on every path, which both the
        // catch block and the normal exit do.
        SupportSQLiteStatement acquire = this.dao.deleteStatement.acquire();
        String str = this.url;
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.dao.database;
        // Throws on the main thread, so callers must run this on a background thread.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
        } catch (Throwable th) {
            this.dao.database.endTransaction();
            this.dao.deleteStatement.release(acquire);
            throw th;
        }
        this.dao.database.endTransaction();
        this.dao.deleteStatement.release(acquire);
        return null;
    }
}
