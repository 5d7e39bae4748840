/*
 * Defines a Room database exposing the subscription DAO and keeps one process-wide instance, built
 * on first request.
 */
package com.talmetec.inreports.payment.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase as b0_2
import app.subscription.SubscriptionDaoInterface as SubscriptionDao

abstract class SubscriptionDatabase : b0_2() {

    abstract fun subscriptionDao(): SubscriptionDao

    companion object {
        @Volatile
        var instance: SubscriptionDatabase? = null

        /**
         * The volatile field is read without a lock, then rechecked inside synchronized so that
         * only one caller builds "subscription.db". The application context keeps the instance
         * from holding an Activity.
         */
        fun getInstance(context: Context): SubscriptionDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext,
                    SubscriptionDatabase::class.java, "subscription.db").build().also { instance = it }
            }
    }
}
