/*
 * An Action that does one of two things. It can acknowledge a list of purchases and then notify
 * the billing manager's listeners. Or it can record the current time for one story viewer entry in
 * a repository's fetched-time store. Each constructor sets kind, target and payload together, and
 * run casts them back by kind, so each constructor pairs with exactly one branch.
 */
package app.billing;

import app.beldevel.BeldeVelRepository;

import app.storyviewer.StoryViewerRepository;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;

import fetchedtime.FetchedTime;

import fetchedtime.FetchedTimeHolder;

import io.reactivex.functions.Action;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TrackingRunnable implements Action {
    public final Object target;
    /**
     * A List of Purchase for kind 0; for kinds 1 and 2, the media id or story id String used to
     * build the key.
     */
    public final Object payload;
    public final int kind;

    public TrackingRunnable(BillingManager billingManager, List purchaseList) {
        kind = 0;
        this.target = billingManager;
        this.payload = purchaseList;
    }

    public TrackingRunnable(BeldeVelRepository repository, String mediaId) {
        kind = 1;
        this.target = repository;
        this.payload = mediaId;
    }

    public TrackingRunnable(StoryViewerRepository repository, String storyId) {
        kind = 2;
        this.target = repository;
        this.payload = storyId;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: {
                BillingManager manager = (BillingManager) this.target;
                List<Purchase> purchaseList = (List<Purchase>) this.payload;
                Iterator<Purchase> iter = purchaseList.iterator();
                // Acknowledge every purchase that is not acknowledged yet
                while (iter.hasNext()) {
                    Purchase p = iter.next();
                    String pt = p.getPurchaseToken();
                    // A missing token throws out of run at once. Purchases later in the list are
                    // then not acknowledged, and the listeners are not notified.
                    if (pt == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams param = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(pt).build();
                    // acknowledgePurchase is asynchronous. Its PurchaseHandler (mode 2) only
                    // reports a non-OK result, and the listener loop below runs without waiting
                    // for any acknowledgement.
                    if (!p.isAcknowledged()) {
                        PurchaseHandler handler
                                =
                                new PurchaseHandler(manager, 2);
                        manager.billingClient.acknowledgePurchase(param, handler);
                    }
                }

                // Each registered listener gets onEvent once per run, after all acknowledge
                // requests have been sent.
                Iterator<BillingManager.Listener> listenerIterator = manager.listeners.iterator();

                while (listenerIterator.hasNext()) {
                    listenerIterator.next().onEvent();
                }

                break;
            }
            case 1: {
                BeldeVelRepository repository = (BeldeVelRepository) this.target;
                String mediaId = (String) this.payload;
                FetchedTimeHolder stamp = repository.fetchedTimePreferencesController;
                Objects.requireNonNull(stamp);
                // Example: mediaId "42" gives key "STORY_VIEWER_42". A null id gives
                // "STORY_VIEWER_null" rather than throwing.
                String key = "STORY_VIEWER_" + mediaId;
                FetchedTime item = new FetchedTime(System.currentTimeMillis());
                stamp.fetchedTimeResource.put(key, item);
                break;
            }
            default: {
                // Does the same timestamp write as kind 1, but through StoryViewerRepository's
                // controller and keyed by storyId with the same prefix.
                StoryViewerRepository repository = (StoryViewerRepository) this.target;
                String storyId = (String) this.payload;
                FetchedTimeHolder preferences = repository.fetchedTimePreferencesController;
                Objects.requireNonNull(preferences);
                String key = "STORY_VIEWER_" + storyId;
                FetchedTime item = new FetchedTime(System.currentTimeMillis());
                preferences.fetchedTimeResource.put(key, item);
            }
        }
    }
}
