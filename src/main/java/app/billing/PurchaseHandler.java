package app.billing;

import app.dispatch.PurchaseHistoryListener;

import app.dispatch.TaskDispatcher;

import app.resource.Resource;

import app.resource.Status;

import app.stories2.ResponseMapper;

import app.store.SubscriptionStore;

import app.subscription.DeleteAllSubscriptionsCallable;

import app.subscription.SubscriptionDao_Impl;

import app.subscription.SubscriptionEntity;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import dh.o_2;

import dh.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import m9.g_2;

import m9.i_2;

import m9.l_2;

import qc.h4_2;

/**
 * Serves three callbacks for one BillingManager. b() receives acknowledge results, f() loads SKU
 * details, and m() picks its work by mode: 0 syncs purchases into the store, and any other value
 * handles stored subscriptions not yet acknowledged.
 */
public final class PurchaseHandler
        implements dh.d_2, m9.b_2, p_2 {

    public final BillingManager owner;
    public final int mode;

    public PurchaseHandler(BillingManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void b(m9.e_2 it) {
        BillingManager owner = this.owner;
        // Any non-zero response code counts as failure. It is only reported and never retried.
        if (it.a != 0) {
            owner.reportError("Can not send acknowledge");
        }
    }

    @Override
    public void f(o_2 emitter) {
        final BillingManager owner = this.owner;
        // A null list and an empty list both fall through to a fresh query.
        Collection<?> skuDetails = owner.skuDetailsList;
        // Serve the already loaded SKU details without querying the billing client
        if (!(skuDetails == null || skuDetails.isEmpty())) {
            sh.d_2.a_2 observableEmitter = (sh.d_2.a_2) emitter;
            observableEmitter.e(new Resource<>(Status.SUCCESS, owner.skuDetailsList, null, 4));
            // Emits one success and completes, so no billing call is made on this path.
            observableEmitter.a();
            return;
        }

        // Only these four ids are queried, so no other subscription id gets details.
        ArrayList<String> names = kf.e_2.a(new String[]{
                "yearly",
                "monthly",
                "six_monthly",
                "weekly"});
        ArrayList<String> skuList = new ArrayList<>(names);

        com.android.billingclient.api.a_2 billingClient = owner.billingClient;
        TaskDispatcher client = new TaskDispatcher(owner, emitter);
        com.android.billingclient.api.b_2 bili2 = (com.android.billingclient.api.b_2) billingClient;
        // When the client is not ready, the dispatcher gets an error result instead of a query
        // being started.
        if (!bili2.b()) {
            client.b(l_2.m, null);
        } else if (TextUtils.isEmpty("subs")) {
            lc.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            client.b(l_2.f, null);
        } else {
            ArrayList<m9.o_2> m10 = new ArrayList<>();
            for (String str : skuList) {
                // An empty id throws at once, before any query is started.
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                m10.add(new m9.o_2(str));
            }
            // The query has a 30000 ms limit. A null future means it could not be scheduled, so
            // the client's current result goes to the dispatcher instead.
            Future future = bili2.f(new h4_2(bili2, "subs", m10, client),
                    30000L,
                    new i_2(client),
                    bili2.c());
            if (future == null) {
                client.b(bili2.e(), null);
            }
        }
    }

    @Override
    public void m(dh.b_2 emitter) {

        switch (mode) {
            case 0: {
                BillingManager owner = this.owner;
                com.android.billingclient.api.a_2 billingClient = owner.billingClient;
                PurchaseHistoryListener historyListener = PurchaseHistoryListener.INSTANCE;
                com.android.billingclient.api.b_2 bili = (com.android.billingclient.api.b_2) billingClient;
                if (!bili.b()) {
                    m9.e_2 notReadyResult = l_2.m;
                } else {
                    // This history query reports to the shared PurchaseHistoryListener, and this
                    // method does not wait for its result.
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
                if (bilingClient.b()) {
                    if (TextUtils.isEmpty("subs")) {
                        lc.a_2.f("BillingClient", "Please provide a valid SKU type.");
                        purchaseResult = new Purchase.a_2(l_2.f, null);
                    } else {
                        // Blocks the calling thread for up to 5000 ms. A timeout or cancellation
                        // maps to l_2.n and any other failure to l_2.k, so every path yields a
                        // result.
                        Future future = bilingClient.f(new com.android.billingclient.api.c_2(bilingClient, "subs"),
                        5000L, null, bilingClient.c);
                        try {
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
                // Only code 0 with a non-null list touches the store. Every other outcome reports
                // the code and still completes the emitter normally.
                int responseCode = purchaseResult.b.a;
                if (responseCode == 0) {
                    List<Purchase> purList = purchaseResult.a;
                    if (purList != null) {
                        // No active purchases: clear the stored subscriptions
                        if (purList.isEmpty()) {
                            SubscriptionDao_Impl dao = (SubscriptionDao_Impl) owner.subscriptionStore.dao;
                            Objects.requireNonNull(dao);
                            DeleteAllSubscriptionsCallable deleteAll = new DeleteAllSubscriptionsCallable(dao);
                            // The emitter completes only after the delete has run.
                            new oh.c_2(deleteAll, 1).p(ci.a_2.c).m(new EmitterCompleter(emitter, 1));
                            return;
                        }
                        SubscriptionStore store = owner.subscriptionStore;
                        List<Purchase> list = purchaseResult.a;
                        // Saving replaces the early return above; the emitter completes once the
                        // save finishes.
                        store.savePurchases(list == null ? gi.l_2.o : list)
                                .p(ci.a_2.c)
                                .m(
                                        new EmitterCompleter(emitter, 2));
                        return;
                    }
                }
                owner.reportError(w.e_2.j("queryPurchases Error ", responseCode));
                ((oh.b_2.a_2) emitter).a();
                return;
            }
            default: {
                BillingManager owner3 = this.owner;
                // Reads the stored subscriptions synchronously on the calling thread.
                List<SubscriptionEntity> subList = ((SubscriptionDao_Impl) owner3.subscriptionStore.dao).getSubscriptions();
                ArrayList<SubscriptionEntity> result = new ArrayList<>();

                // Collect the stored subscriptions that are not acknowledged yet
                for (SubscriptionEntity arg : subList) {
                    if (!arg.isAcknowledged) {
                        result.add(arg);
                    }
                }

                // With nothing pending, the emitter completes at once and no work is scheduled.
                if (result.isEmpty()) {
                    ((oh.b_2.a_2) emitter).a();
                } else {
                    // Each pending subscription goes through ResponseMapper, and the emitter
                    // completes after all of them.
                    new sh.p_2<>(result)
                            .r(new ResponseMapper(owner3))
                            .p(ci.a_2.c)
                            .m(
                                    new EmitterCompleter(emitter, 0));
                }
            }
        }

    }
}
