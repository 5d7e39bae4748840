/*
 * Turns Play Billing purchases into SubscriptionEntity rows and returns a Completable that inserts
 * them through the DAO taken from SubscriptionDatabase when the store is built.
 */
package app.store

import android.content.Context
import app.subscription.InsertSubscriptionsCallable
import app.subscription.SubscriptionDao
import app.subscription.SubscriptionDaoInterface
import app.subscription.SubscriptionEntity
import com.android.billingclient.api.Purchase
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import io.reactivex.Completable

/**
 * The stored subscriptions (SubscriptionDatabase); `dao` and `subscriptionDao` are the same DAO.
 */
class SubscriptionStore(context: Context) {
    @JvmField
    val subscriptionDao: SubscriptionDaoInterface = SubscriptionDatabase.getInstance(context).subscriptionDao()

    @JvmField
    val dao: SubscriptionDaoInterface = subscriptionDao

    fun savePurchases(purchases: List<Purchase>): Completable {
        val entities = purchases.map {
            // Only the first SKU of each purchase is kept, and a purchase whose sku list is empty
            // throws IndexOutOfBoundsException while mapping.
            SubscriptionEntity(it.orderId, it.skus[0], it.purchaseToken, it.isAcknowledged,
                it.purchaseTime, it.purchaseState, it.isAutoRenewing)
        }
        // Nothing is inserted until the Completable is subscribed; the cast throws
        // ClassCastException if dao is not a SubscriptionDao.
        return Completable.fromCallable(InsertSubscriptionsCallable(dao as SubscriptionDao, entities))
    }
}
