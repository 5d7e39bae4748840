/*
 * Starts a connection from a Play Billing client to the billing service. Three early cases each
 * report a fixed result through onBillingSetupFinished. Otherwise the method registers a
 * PURCHASES_UPDATED receiver once, looks up the Play Store billing service and binds to it. A
 * successful bind returns without reporting a result. Every failed step falls through to one
 * shared tail, which sets client.a back to 0 and reports SERVICE_UNAVAILABLE.
 */
package app.billing

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import androidx.appcompat.widget.k_2
import billing.BillingResult
import billing.BillingResults
import billing.BillingServiceConnection
import billing.BillingStateListener
import billing.PurchasesListener
import billing.PurchasesReceiver
import com.android.billingclient.api.BillingClientImpl
import completable.EmitterOnSubscribe
import crash.CrashReporter
import logging.BillingLogger
import observable.ObservableSource
import plugins.RxPlugins
import rx.Completable
import rx.Observable
import schedulers.Schedulers

// Library code that had been inlined into BillingManager.connect(): Play Billing's
// BillingClientImpl.startConnection (state checks, PURCHASES_UPDATED receiver, service bind).
// BillingManager calls the served client's public startConnection instead. Kept out of the build
// (not-built.txt).
internal object BillingManagerLibraryParts {
    fun connect(billingClient: Any, manager: BillingManager) {
        if (billingClient.b()) return
        val client = billingClient as BillingClientImpl
        // The checks run in order, so a client whose b() is true reports CONNECTION_VALID even
        // when a is 1 or 3.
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
            // Setting a to 1 before binding makes a second call made during the bind take the a ==
            // 1 branch and report ALREADY_CONNECTING, so it does not bind a second time.
            client.a = 1
            val broadcastManager: k_2 = client.d
            val receiver = broadcastManager.q as PurchasesReceiver
            val context = broadcastManager.p as Context
            val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            // The registered flag stops a repeated call from registering the receiver again. It is
            // set only after registerReceiver returns.
            if (!receiver.registered) {
                context.registerReceiver(receiver.owner.q as PurchasesReceiver, filter)
                receiver.registered = true
            }
            BillingLogger.verbose("BillingClient", "Starting in-app billing setup.")
            client.g = BillingServiceConnection(client, this)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            // Only the first resolved service is used. A null or empty result goes straight to the
            // unavailable tail.
            val list: List<ResolveInfo>? = client.e.packageManager.queryIntentServices(intent, 0)
            if (list != null && list.isNotEmpty()) {
                val serviceInfo = list[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    // The bind goes ahead only when the service belongs to the com.android.vending
                    // package and has a class name. The explicit component is set on a copy of the
                    // intent, which also carries client.b as the playBillingLibraryVersion extra.
                    if ("com.android.vending" == packageName && name != null) {
                        val componentName = ComponentName(packageName, name)
                        val bindIntent = Intent(intent)
                        bindIntent.component = componentName
                        bindIntent.putExtra("playBillingLibraryVersion", client.b)
                        // A successful bind returns with a still 1, and this method reports no
                        // setup result.
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            BillingLogger.verbose("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        // A refused bind, a package other than the Play Store, or a null
                        // serviceInfo all reach the same tail below.
                        BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.")
                    } else {
                        BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.")
                    }
                }
            }
            // Setting a back to 0 lets a later call try again instead of stopping at the a == 1
            // check.
            client.a = 0
            BillingLogger.verbose("BillingClient", "Billing service unavailable on device.")
            onBillingSetupFinished(BillingResults.SERVICE_UNAVAILABLE)
        }
    }
}
