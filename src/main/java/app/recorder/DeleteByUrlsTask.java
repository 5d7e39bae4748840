/*
 * Deletes every record_entity row whose url is in a given list, building an IN clause with one
 * placeholder per url and running it in a transaction on the dao's database.
 */
package app.recorder;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

public class DeleteByUrlsTask implements Callable<Void> {
    public final RecordDao2 dao;
    public final List<String> urls;

    public DeleteByUrlsTask(RecordDao2 recordDao2, List<String> list) {
        this.dao = recordDao2;
        this.urls = list;
    }

    @Override
    public Void call() {
        StringBuilder builder = new StringBuilder("DELETE FROM record_entity WHERE url in (");
        // One placeholder per url, e.g. three urls give "?,?,?", matching the bind loop below.
        StringUtil.appendPlaceholders(builder, this.urls.size());
        builder.append(")");
        SupportSQLiteStatement compileStatement = this.dao.database.compileStatement(builder.toString());
        // SQLite bind indices start at 1.
        int i = 1;
        for (String str : this.urls) {
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        RoomDatabase roomDatabase = this.dao.database;
        // Throws if called on the main thread, so the task must run on a background thread.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // Ends the transaction even on failure; without the success mark the delete is rolled
            // back.
            this.dao.database.endTransaction();
        }
    }
}
