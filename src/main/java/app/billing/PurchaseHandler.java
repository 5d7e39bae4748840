/*
 * Connects the Play Billing client to RxJava for one billing manager. The Observable subscribe
 * emits SKU details for four subscription ids: it uses the manager's cached list if there is one
 * and otherwise hands the query to a TaskDispatcher. The Completable subscribe does one of two
 * jobs. In mode 0 it syncs current subscription purchases into the subscription store. In any
 * other mode it sends stored unacknowledged subscriptions through ResponseMapper. The class also
 * serves as the acknowledge listener, which only reports failures. Each Completable path completes
 * the caller's emitter, either directly or through an EmitterCompleter on an inner subscription
 * run on the io scheduler.
 */
package app.billing;

import app.dispatch.PurchaseHistoryListener;

import app.dispatch.TaskDispatcher;

import app.resource.Resource;

import app.resource.Status;

import app.stories2.ResponseMapper;

import app.store.SubscriptionStore;

import app.subscription.DeleteAllSubscriptionsCallable;

import app.subscription.SubscriptionDao;

import app.subscription.SubscriptionEntity;

import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PurchaseHandler
        implements CompletableOnSubscribe, AcknowledgePurchaseResponseListener, ObservableOnSubscribe {

    public final BillingManager owner;
    /**
     * Picks the Completable branch: 0 syncs purchases and any other value handles unacknowledged
     * stored subscriptions. The Observable subscribe and onAcknowledgePurchaseResponse do not read
     * it.
     */
    public final int mode;

    public PurchaseHandler(BillingManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult it) {
        BillingManager owner = this.owner;
        // A code of 0 is BillingResponseCode.OK. Any other code is only reported: nothing is
        // retried and no further signal is sent.
        if (it.getResponseCode() != 0) {
            owner.reportError("Can not send acknowledge");
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        final BillingManager owner = this.owner;
        Collection<?> skuDetails = owner.skuDetailsList;
        // Serve the already loaded SKU details without querying the billing client
        if (!(skuDetails == null || skuDetails.isEmpty())) {
            ObservableEmitter observableEmitter = emitter;
            observableEmitter.onNext(new Resource<>(Status.SUCCESS, owner.skuDetailsList, null, 4));
            observableEmitter.onComplete();
            return;
        }

        // The cache is null or empty, so these four subscription SKU ids are queried instead.
        List<String> names = Arrays.asList(new String[]{
                "yearly",
                "monthly",
                "six_monthly",
                "weekly"});
        ArrayList<String> skuList = new ArrayList<>(names);

        BillingClient billingClient = owner.billingClient;
        // The dispatcher is given both the manager and this emitter, and is passed as the listener
        // for the asynchronous SKU response.
        TaskDispatcher client = new TaskDispatcher(owner, emitter);
        // The client answers SERVICE_DISCONNECTED itself when it is not ready (the inlined query
        // it replaces is kept in PurchaseHandlerLibraryParts.java).
        billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType("subs").build(),
                client);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {

        switch (mode) {
            case 0: {
                BillingManager owner = this.owner;
                BillingClient billingClient = owner.billingClient;
                PurchaseHistoryListener historyListener = PurchaseHistoryListener.INSTANCE;
                // The history result goes to a shared singleton listener and is not waited for.
                // Only the synchronous queryPurchases call below decides how the emitter
                // completes.
                billingClient.queryPurchaseHistoryAsync("subs", historyListener);

                // The client answers SERVICE_DISCONNECTED when it is not ready (the inlined queries
                // these two calls replace are kept in PurchaseHandlerLibraryParts.java).
                Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases("subs");
                int responseCode = purchaseResult.getResponseCode();
                // Only a code of 0 with a non-null list reaches the store. Any other code, or a
                // null list, falls through to reportError and then still completes. So callers
                // never get an error signal from this branch.
                if (responseCode == 0) {
                    List<Purchase> purList = purchaseResult.getPurchasesList();
                    if (purList != null) {
                        // No active purchases: clear the stored subscriptions
                        if (purList.isEmpty()) {
                            SubscriptionDao dao = (SubscriptionDao) owner.subscriptionStore.dao;
                            Objects.requireNonNull(dao);
                            DeleteAllSubscriptionsCallable deleteAll = new DeleteAllSubscriptionsCallable(dao);
                            // The delete runs on the io scheduler, and the emitter completes only
                            // after the delete Completable finishes.
                            Completable.fromCallable(deleteAll).subscribeOn(Schedulers.io()).subscribe(new EmitterCompleter(emitter, 1));
                            return;
                        }
                        SubscriptionStore store = owner.subscriptionStore;
                        List<Purchase> list = purchaseResult.getPurchasesList();
                        // The list was already checked for null but is read again here, so the
                        // guard falls back to an empty list.
                        store.savePurchases(list == null ? Collections.emptyList() : list)
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        new EmitterCompleter(emitter, 2));
                        return;
                    }
                }
                owner.reportError("queryPurchases Error " + responseCode);
                emitter.onComplete();
                return;
            }
            default: {
                BillingManager owner3 = this.owner;
                // The DAO is read synchronously on whatever thread subscribes. Only the mapping
                // work below is moved to io.
                List<SubscriptionEntity> subList = ((SubscriptionDao) owner3.subscriptionStore.dao).getSubscriptions();
                ArrayList<SubscriptionEntity> result = new ArrayList<>();

                // Collect the stored subscriptions that are not acknowledged yet
                for (SubscriptionEntity arg : subList) {
                    if (!arg.isAcknowledged) {
                        result.add(arg);
                    }
                }

                // If nothing is pending the emitter completes at once. Otherwise ResponseMapper
                // turns each entity into a Completable, and the emitter completes after all of
                // them finish.
                if (result.isEmpty()) {
                    emitter.onComplete();
                } else {
                    Observable.fromIterable(result)
                            .flatMapCompletable(new ResponseMapper(owner3))
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    new EmitterCompleter(emitter, 0));
                }
            }
        }

    }
}
