/*
 * A Room database whose only DAO is RecordDao, exposed through recordDao.
 */
package com.welbetro.filebox.recorder.client

import androidx.room.RoomDatabase as BaseDatabase
import app.recorder.RecordDao

abstract class RecordDatabase : BaseDatabase() {
    abstract fun recordDao(): RecordDao
}
