/*
 * Inserts or replaces one FileInfo through the dao's insertion adapter inside a transaction.
 */
package app.recorder;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class InsertRecordTask implements Callable<Void> {
    public final RecordDao2 dao;
    public final FileInfo fileInfo;

    public InsertRecordTask(RecordDao2 recordDao2, FileInfo fileInfo2) {
        this.dao = recordDao2;
        this.fileInfo = fileInfo2;
    }

    @Override
    public Void call() {
        RoomDatabase roomDatabase = this.dao.database;
        // Fails on the main thread, so it must run on a background thread.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.fileInfo);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // Without the success mark set above, the insert rolls back here.
            this.dao.database.endTransaction();
        }
    }
}
