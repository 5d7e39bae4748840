package com.welbetro.filebox.recorder.client

import androidx.room.RoomDatabase
import app.recorder.RecordDao

/**
 * Abstract; a concrete subclass supplies recordDao().
 */
abstract class RecordDatabase : RoomDatabase() {
    abstract fun recordDao(): RecordDao
}
