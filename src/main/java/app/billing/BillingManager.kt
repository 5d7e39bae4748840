/*
 * Connects to the Play Billing service, exposes subscription status and paywall products as RxJava
 * streams, and saves purchase updates. The constructor builds the client with this object as its
 * purchases listener and connects as its last step. A successful setup runs the kind-0
 * PurchaseHandler sync and then the kind-1 handler, and a lost connection reconnects at once.
 * Purchase results with code 0 are saved to subscriptionStore and then handed to TrackingRunnable,
 * while other codes go to Crashlytics.
 */
package app.billing

import android.content.Context
import app.util.AppUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingClientStateListener as BillingStateListener
import com.android.billingclient.api.PurchasesUpdatedListener as PurchasesListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import io.reactivex.Completable.create as EmitterOnSubscribe
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import io.reactivex.Observable.create as ObservableSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.billing.PurchaseHandler as BillingSyncSource
import app.store.SubscriptionStore
import app.purchase.PurchasableProductItem
import app.purchase.PurchasableProductListData
import app.resource.Resource
import app.dispatch.ActionDispatcher as SubscriptionCallable

class BillingManager(appContext: Context) : BillingStateListener, PurchasesListener {
    /**
     * Built in init with enablePendingPurchases and this object as its listener, so every purchase
     * update arrives in onPurchasesUpdated.
     */
    @JvmField
    val billingClient: BillingClient
    @JvmField
    val skuDetailsList: ArrayList<SkuDetails>
    @JvmField
    val subscriptionStore: SubscriptionStore
    @JvmField
    val listeners: ArrayList<Listener>

    fun observeSubscriptions(): Observable<Boolean> {
        // SubscriptionCallable wraps subscriptionStore as the emitter source, and subscribeOn
        // moves that work to the io scheduler for every subscriber.
        return (ObservableSource(SubscriptionCallable(subscriptionStore)) as Observable<Boolean>)
                .subscribeOn(Schedulers.io())
    }

    /** The name the analysis screens ask the pro status by. */
    fun hasSubscription(): Observable<Boolean> = observeSubscriptions()

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val resultCode = result.responseCode
        if (resultCode == 0 && purchases != null) {
            // Purchases are saved only when the code is 0 and the list is non-null;
            // TrackingRunnable runs after the save completes and receives the same purchases.
            AppUtils.subscribeIoObserveMainCompletable(subscriptionStore.savePurchases(purchases))
                    .subscribe(TrackingRunnable(this, purchases))
        } else if (resultCode == 6) {
            // Code 6 is recorded as a plain Exception, and every other failing code as an
            // IllegalStateException through reportError; for example, code 6 gives the message
            // "Purchased Error 6".
            val message = "Purchased Error $resultCode"
            CrashReporter.getInstance().recordException(Exception(message))
        } else {
            val message = "Purchased Error $resultCode"
            reportError(message)
        }
    }

    fun reportError(message: String) {
        CrashReporter.getInstance().recordException(IllegalStateException(message))
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        val resultCode = result.responseCode
        if (resultCode == 0) {
            val syncSubscriptions = syncSubscriptions()
            val checkAcknowledges = BillingSyncSource(this, 1)
            // andThen subscribes the kind-1 handler only after the kind-0 sync completes, so the
            // kind-1 handler never runs if the sync fails.
            val completable = syncSubscriptions.andThen(EmitterOnSubscribe(checkAcknowledges))
            AppUtils.subscribeIoObserveMainCompletable(completable)
                    .subscribe()
        } else {
            val message = "onBillingSetupFinished Error $resultCode"
            reportError(message)
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reconnects immediately on every disconnect, with no delay and no retry limit.
        connect()
    }

    /**
     * Binds the billing service unless the client is ready already; every outcome is
     * reported through [onBillingSetupFinished].
     */
    fun connect() {
        // The public client binds the billing service and reports every outcome through
        // onBillingSetupFinished (the inlined BillingClientImpl.startConnection it replaces is
        // kept in BillingManagerLibraryParts.kt).
        billingClient.startConnection(this)
    }

    /**
     * The subscription products for the paywall: the SKU details PurchaseHandler loads (cached in
     * skuDetailsList after the first answer), each as an unselected PurchasableProductItem.
     */
    fun refresh(): Observable<Resource<PurchasableProductListData>> {
        return ObservableSource(BillingSyncSource(this, 0))
                .map { item ->
                    val resource = item as Resource<*>
                    // A null data payload becomes an empty product list, so status and throwable
                    // still pass through; a payload of two SkuDetails gives two items.
                    val products = (resource.data as List<*>?).orEmpty()
                            .map { PurchasableProductItem(it as SkuDetails) }
                    Resource(resource.status, PurchasableProductListData(products), resource.throwable)
                }
    }

    fun syncSubscriptions(): Completable {
        // The same kind-0 handler that refresh uses, wrapped as a Completable;
        // onBillingSetupFinished chains it before the kind-1 handler.
        return EmitterOnSubscribe(BillingSyncSource(this, 0))
    }

    interface Listener {
        fun onEvent()
    }

    init {
        val applicationContext = appContext.applicationContext
        require(applicationContext != null) { "Please provide a valid Context." }
        billingClient = BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(this).build()
        skuDetailsList = ArrayList()
        subscriptionStore = SubscriptionStore(appContext)
        listeners = ArrayList()
        // connect is the last step, so every field is assigned before the client can call back
        // into this object.
        connect()
    }
}
