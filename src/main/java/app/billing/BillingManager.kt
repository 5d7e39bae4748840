package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import androidx.appcompat.widget.k_2
import app.util.AppUtils
import billing.BillingResult
import billing.BillingResults
import billing.BillingServiceConnection
import billing.BillingStateListener
import billing.PurchasesListener
import billing.PurchasesReceiver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import completable.EmitterOnSubscribe
import crash.CrashReporter
import logging.BillingLogger
import observable.ObservableSource
import plugins.RxPlugins
import rx.Completable
import rx.Observable
import schedulers.Schedulers
import app.store.SubscriptionStore
import app.dispatch.ActionDispatcher as SubscriptionCallable

/**
 * Listens to both setup and purchase callbacks from the billing client it creates in init.
 */
class BillingManager(appContext: Context) : BillingStateListener, PurchasesListener {
    @JvmField
    val billingClient: BillingClient
    @JvmField
    val skuDetailsList: ArrayList<SkuDetails>
    val subscriptionStore: SubscriptionStore
    val listeners: ArrayList<Listener>

    /**
     * The subscription callable runs on the io scheduler, not the caller's thread.
     */
    fun observeSubscriptions(): Observable<Boolean> {
        return ObservableSource(SubscriptionCallable(subscriptionStore))
                .subscribeOn(Schedulers.io)
    }

    /**
     * Purchases are saved only for code 0 with a non-null list, and TrackingRunnable runs after
     * the save completes. Code 6 is recorded as a plain Exception; every other failure goes
     * through reportError as an IllegalStateException.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val resultCode = result.responseCode
        if (resultCode == 0 && purchases != null) {
            AppUtils.subscribeIoObserveMainCompletable(subscriptionStore.savePurchases(purchases))
                    .subscribe(TrackingRunnable(this, purchases))
        } else if (resultCode == 6) {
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
            // andThen starts the second step only after the sync completes, so a failed sync skips
            // it.
            val completable = syncSubscriptions.andThen(EmitterOnSubscribe(checkAcknowledges))
            AppUtils.subscribeIoObserveMainCompletable(completable)
                    .subscribe()
        } else {
            val message = "onBillingSetupFinished Error $resultCode"
            reportError(message)
        }
    }

    /**
     * A dropped service connection triggers an immediate reconnect attempt.
     */
    override fun onBillingServiceDisconnected() {
        connect()
    }

    /**
     * Binds the billing service unless the client is ready already; every outcome is
     * reported through [onBillingSetupFinished].
     */
    fun connect() {
        // The checks below run in order, and each branch ends in exactly one
        // onBillingSetupFinished call, except a successful bind.
        if (billingClient.b()) return
        val client = billingClient as BillingClientImpl
        if (client.b()) {
            BillingLogger.verbose("BillingClient", "Service connection is valid. No need to re-initialize.")
            onBillingSetupFinished(BillingResults.CONNECTION_VALID)
        } else if (client.a == 1) {
            BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.")
            onBillingSetupFinished(BillingResults.ALREADY_CONNECTING)
        } else if (client.a == 3) {
            BillingLogger.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            onBillingSetupFinished(BillingResults.CLIENT_CLOSED)
        } else {
            // Setting a to 1 sends a repeated connect into the ALREADY_CONNECTING branch until it
            // is reset below.
            client.a = 1
            val broadcastManager: k_2 = client.d
            val receiver = broadcastManager.q as PurchasesReceiver
            val context = broadcastManager.p as Context
            val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            // The registered flag keeps repeated connects from registering the receiver twice.
            if (!receiver.registered) {
                context.registerReceiver(receiver.owner.q as PurchasesReceiver, filter)
                receiver.registered = true
            }
            BillingLogger.verbose("BillingClient", "Starting in-app billing setup.")
            client.g = BillingServiceConnection(client, this)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val list: List<ResolveInfo>? = client.e.packageManager.queryIntentServices(intent, 0)
            if (list != null && list.isNotEmpty()) {
                val serviceInfo = list[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    if ("com.android.vending" == packageName && name != null) {
                        val componentName = ComponentName(packageName, name)
                        // bindService needs an explicit component, so the resolved service's name
                        // is set on a copy of the intent.
                        val bindIntent = Intent(intent)
                        bindIntent.component = componentName
                        bindIntent.putExtra("playBillingLibraryVersion", client.b)
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            BillingLogger.verbose("BillingClient", "Service was bonded successfully.")
                            // Returning here skips the SERVICE_UNAVAILABLE report below.
                            return
                        }
                        BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.")
                    } else {
                        BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.")
                    }
                }
            }
            // Reset so a later connect can try again.
            client.a = 0
            BillingLogger.verbose("BillingClient", "Billing service unavailable on device.")
            onBillingSetupFinished(BillingResults.SERVICE_UNAVAILABLE)
        }
    }

    fun syncSubscriptions(): Completable {
        return RxPlugins.onAssembly(EmitterOnSubscribe(BillingSyncSource(this, 0)))
    }

    interface Listener {
        fun onEvent()
    }

    init {
        val applicationContext = appContext.applicationContext
        // Only the application context is kept, so the client does not hold a shorter-lived
        // Context.
        require(applicationContext != null) { "Please provide a valid Context." }
        billingClient = BillingClientImpl(null, true, applicationContext, this)
        skuDetailsList = ArrayList()
        subscriptionStore = SubscriptionStore(appContext)
        listeners = ArrayList()
        // connect runs last because it can call onBillingSetupFinished synchronously, which relies
        // on the fields assigned above.
        connect()
    }
}
