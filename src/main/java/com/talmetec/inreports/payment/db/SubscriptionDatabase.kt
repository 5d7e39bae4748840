package com.talmetec.inreports.payment.db

import app.dispatch.b0_2
import subscription.SubscriptionDao

abstract class SubscriptionDatabase : b0_2() {

    abstract fun subscriptionDao(): SubscriptionDao

    companion object {
        /**
         * Volatile, so a write from one thread is seen at once by others.
         */
        @Volatile
        var instance: SubscriptionDatabase? = null
    }
}
