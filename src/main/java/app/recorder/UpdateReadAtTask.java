/*
 * Sets last_read_at for one url through the dao's shared update statement inside a transaction,
 * then returns the statement to the dao.
 */
package app.recorder;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class UpdateReadAtTask implements Callable<Void> {
    public final RecordDao2 dao;
    public final long readAt;
    public final String url;

    public UpdateReadAtTask(RecordDao2 recordDao2, long j, String str) {
        this.dao = recordDao2;
        this.readAt = j;
        this.url = str;
    }

    @Override
    public Void call() {
        SupportSQLiteStatement acquire = this.dao.updateReadAtStatement.acquire();
        // Index 1 is the new timestamp and index 2 the url, matching the SET and WHERE
        // placeholders in that order.
        acquire.bindLong(1, this.readAt);
        String str = this.url;
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // A url with no matching row updates zero rows without error.
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // Runs on success and failure alike, so the transaction always ends and the statement
            // always goes back to the dao.
            this.dao.database.endTransaction();
            this.dao.updateReadAtStatement.release(acquire);
        }
    }
}
