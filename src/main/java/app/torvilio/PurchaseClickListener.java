/*
 * Handles clicks for two targets of the same dialog fragment, chosen by the kind value given at
 * construction. Kind 0 is the purchase action: it reports a "pro_item" event for the selected
 * product's SKU and a "pro_dialog_result" event with item "started", then passes that product's
 * SkuDetails to the view model's billing client to open the purchase flow. Any other kind opens
 * the privacy policy page through an ACTION_VIEW intent.
 */
package app.torvilio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.ContentEventType;
import app.analytics.InReportsAnalytics;
import app.billing.BillingManager;
import app.purchase.PurchasableProductItem;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * 0 means the purchase click, and every other value means the privacy policy click.
     */
    public final int kind;
    public final TorviLioDialogFragment owner;

    public PurchaseClickListener(TorviLioDialogFragment torviLioDialogFragment, int i) {
        this.kind = i;
        this.owner = torviLioDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InReportsAnalytics analyticsReporter;
        switch (this.kind) {
            case 0:
                TorviLioDialogFragment owner = this.owner;
                int i = TorviLioDialogFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ContentEventType contentEventType = ContentEventType.SELECT_CONTENT;
                // With no product selected, the "pro_item" event is skipped and the billing step
                // below also does nothing.
                PurchasableProductItem selectedProduct = owner.getViewModel().getSelectedProduct();
                if (selectedProduct != null) {
                    String sku = selectedProduct.skuDetail.getSku();
                    Intrinsics.checkNotNullExpressionValue(sku, "it.skuDetail.sku");
                    analyticsReporter = InReportsAnalytics.INSTANCE;
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                    analyticsEvent.params.put("event_name", "pro_item");
                    analyticsEvent.params.put("item_id", sku);
                    InReportsAnalytics.report(new AnalyticsEventWrapper(contentEventType, "", analyticsEvent, null));
                }
                // Reported on every click of this kind, even when no product is selected or no
                // activity is attached, so it counts button presses rather than opened purchase
                // flows.
                analyticsReporter = InReportsAnalytics.INSTANCE;
                AnalyticsEvent analyticsEvent2 = new AnalyticsEvent();
                analyticsEvent2.params.put("event_name", "pro_dialog_result");
                analyticsEvent2.params.put("item_id", "started");
                InReportsAnalytics.report(new AnalyticsEventWrapper(contentEventType, "", analyticsEvent2, null));
                // getActivity returns null while the fragment is detached, in which case only the
                // analytics events go out.
                Activity activity = owner.getActivity();
                if (activity != null) {
                    TorviLioViewModel viewModel3 = owner.getViewModel();
                    // The selection is read again from the view model, and a null result here
                    // skips the billing call.
                    PurchasableProductItem selectedProduct2 = viewModel3.getSelectedProduct();
                    if (selectedProduct2 != null) {
                        BillingManager billingManager = viewModel3.paymentProvider;
                        SkuDetails skuDetails = selectedProduct2.skuDetail;
                        // An unset paymentProvider fails with NullPointerException at this point,
                        // after both analytics events have been sent.
                        Objects.requireNonNull(billingManager);
                        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
                        // The served client checks the parameters and its readiness and starts
                        // ProxyBillingActivity with the buy intent (the inlined copy of its
                        // launchBillingFlow is kept in PurchaseClickListenerLibraryParts.java).
                        billingManager.billingClient.launchBillingFlow(activity,
                                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                    }
                }
                return;
            default:
                TorviLioDialogFragment owner2 = this.owner;
                int i16 = TorviLioDialogFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // The URI is handed to whatever app handles VIEW for https, and startActivity
                // throws ActivityNotFoundException if no such app is installed.
                owner2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://files.example/privacypolicy.html")));
                return;
        }
    }
}
