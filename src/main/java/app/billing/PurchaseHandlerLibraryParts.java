/*
 * Queries subscription SKU details and subscription purchases from a Play Billing client.
 * querySkuDetails turns each SKU string into an m9.o_2 entry and passes one query to f, with
 * TaskDispatcher, built from the owner and emitter, receiving the outcome. queryPurchases first
 * passes a purchase-history query whose answer goes to PurchaseHistoryListener. It then runs a
 * blocking purchases query and turns its outcome into a Purchase.a_2.
 */
package app.billing;

import app.subscription.SubscriptionDao_Impl;
import dh.o_2;
import dh.p_2;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import m9.g_2;
import m9.i_2;
import m9.l_2;
import qc.h4_2;

// Library code that had been inlined into PurchaseHandler: Play Billing's BillingClientImpl
// querySkuDetailsAsync (f), and queryPurchaseHistoryAsync and queryPurchases with its executor,
// 30 s / 5 s limits and result constants (m, mode 0). PurchaseHandler calls the served client's
// public methods instead. Kept out of the build (not-built.txt).
final class PurchaseHandlerLibraryParts {

    static void querySkuDetails(BillingManager owner, Object emitter, ArrayList<String> skuList) {
        com.android.billingclient.api.a_2 billingClient = owner.billingClient;
        TaskDispatcher client = new TaskDispatcher(owner, emitter);
        com.android.billingclient.api.b_2 bili2 = (com.android.billingclient.api.b_2) billingClient;
        // When b() is false the dispatcher gets l_2.m at once and no query is passed on.
        if (!bili2.b()) {
            client.b(l_2.m, null);
        } else if (TextUtils.isEmpty("subs")) {
            lc.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            client.b(l_2.f, null);
        } else {
            ArrayList<m9.o_2> m10 = new ArrayList<>();
            // An empty SKU string throws IllegalArgumentException before any query is passed on,
            // even when earlier strings were valid. An empty list passes on a query with no
            // entries.
            for (String str : skuList) {
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                m10.add(new m9.o_2(str));
            }
            Future future = bili2.f(new h4_2(bili2, "subs", m10, client),
                    30000L,
                    new i_2(client),
                    bili2.c());
            // A null future means the query was not taken up. The dispatcher then gets bili2.e()
            // as its result, so the emitter side still receives an answer.
            if (future == null) {
                client.b(bili2.e(), null);
            }
        }
    }

    static void queryPurchases(BillingManager owner) {
                com.android.billingclient.api.a_2 billingClient = owner.billingClient;
                PurchaseHistoryListener historyListener = PurchaseHistoryListener.INSTANCE;
                com.android.billingclient.api.b_2 bili = (com.android.billingclient.api.b_2) billingClient;
                if (!bili.b()) {
                    m9.e_2 notReadyResult = l_2.m;
                } else {
                    // The history query answers to the shared PurchaseHistoryListener instance,
                    // and this method does not wait for that answer.
                    if (bili.f(new g_2(bili, "subs", historyListener),
                            30000L,
                            new i_2(historyListener),
                            bili.c()) == null) {
                        bili.e();
                    }
                }

                Purchase.a_2 purchaseResult;
                com.android.billingclient.api.b_2 bilingClient;
                bilingClient = (com.android.billingclient.api.b_2) owner.billingClient;
                // b() is checked again here, so the purchases query runs whenever the client
                // passes this check, whatever happened to the history query above.
                if (bilingClient.b()) {
                    if (TextUtils.isEmpty("subs")) {
                        lc.a_2.f("BillingClient", "Please provide a valid SKU type.");
                        purchaseResult = new Purchase.a_2(l_2.f, null);
                    } else {
                        Future future = bilingClient.f(new com.android.billingclient.api.c_2(bilingClient, "subs"),
                        5000L, null, bilingClient.c);
                        try {
                            // This call blocks the calling thread for up to 5000 ms. A timeout or
                            // cancellation becomes an l_2.n result and any other exception becomes
                            // an l_2.k result, so no exception leaves this block.
                            purchaseResult = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                        } catch (Exception exception) {
                            if ((exception instanceof TimeoutException) || (exception instanceof CancellationException)) {
                                purchaseResult = new Purchase.a_2(l_2.n, null);
                            } else {
                                purchaseResult = new Purchase.a_2(l_2.k, null);
                            }
                        }
                    }
                } else {
                    purchaseResult = new Purchase.a_2(l_2.m, null);
                }
    }
}
