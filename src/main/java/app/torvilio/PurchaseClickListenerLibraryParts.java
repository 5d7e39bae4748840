/*
 * Starts a purchase for one SkuDetails through a BillingManager's BillingClientImpl and hands the
 * resulting buy intent to ProxyBillingActivity. The SKU list is validated first, throwing
 * IllegalArgumentException on bad input. A PurchaseFlowParams is then filled, and the client's
 * readiness and its h, j and o fields are checked. If those checks pass, the extras are gathered
 * into a Bundle, and a BuyIntentExtraParamsCall or a BuyIntentCall goes to billingClient.f, whose
 * Future is awaited for up to 5 s. Every failure after validation passes a BillingResponses value,
 * or a BillingResponse carrying the returned code, to billingClient.d and stops without starting
 * an activity.
 */
package app.torvilio;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import app.analytics.AnalyticsReporter;
import billinglog.BillingLogger;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.json.JSONException;
import org.json.JSONObject;
import playbilling.BillingResponse;
import playbilling.BillingResponses;
import playbilling.BuyIntentCall;
import playbilling.BuyIntentExtraParamsCall;
import playbilling.PurchaseFlowParams;

// Library code that had been inlined into PurchaseClickListener (kind 0): Play Billing's
// BillingClientImpl.launchBillingFlow (parameter checks, feature checks, buy-intent bundle, the
// getBuyIntent call and the start of ProxyBillingActivity). PurchaseClickListener calls the
// served client's public launchBillingFlow instead. Kept out of the build (not-built.txt).
final class PurchaseClickListenerLibraryParts {

    /**
     * The caller's thread blocks in future.get for up to 5000 ms before the activity is started or
     * the failure is reported.
     */
    static void launchBillingFlow(Activity activity, BillingManager billingManager, SkuDetails skuDetails) {
                        // The single argument is wrapped in a list so that the list-based checks
                        // below apply to it. A null skuDetails is stored and then rejected by the
                        // null loop with "SKU cannot be null."
                        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                        skuDetailsList.add(skuDetails);
                        if (skuDetailsList.isEmpty()) {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                        int size = skuDetailsList.size();
                        for (int j = 0; j < size; j++) {
                            if (skuDetailsList.get(j) == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }
                        // With two or more SKUs, each item must share the first item's type unless
                        // either side is play_pass_subs. For example, subs with inapp throws,
                        // while subs with play_pass_subs passes.
                        if (skuDetailsList.size() > 1) {
                            SkuDetails firstDetails = skuDetailsList.get(0);
                            String type = firstDetails.getType();
                            int typeCount = skuDetailsList.size();
                            for (int j = 0; j < typeCount; j++) {
                                SkuDetails otherDetails = skuDetailsList.get(j);
                                if (!type.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !type.equals(otherDetails.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            // The second loop applies the same play_pass_subs exemption to the d()
                            // values, which must all equal the first item's.
                            String packageName = firstDetails.d();
                            int packageCount = skuDetailsList.size();
                            for (int j = 0; j < packageCount; j++) {
                                SkuDetails otherDetails = skuDetailsList.get(j);
                                if (!type.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !packageName.equals(otherDetails.d())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        // Only hasSkuPackageName varies here: it is true when the first item's d()
                        // is non-empty. When it is true, a client whose j is false is later
                        // refused with extraParamsNotSupported.
                        PurchaseFlowParams flowParams = new PurchaseFlowParams();
                        flowParams.hasSkuPackageName = !skuDetailsList.get(0).d().isEmpty();
                        flowParams.accountId = null;
                        flowParams.obfuscatedProfileId = null;
                        flowParams.oldSkuPurchaseToken = null;
                        flowParams.prorationMode = 0;
                        flowParams.skuDetailsList = skuDetailsList;
                        flowParams.vrPurchaseFlow = false;
                        // The cast throws ClassCastException if the manager holds another
                        // BillingClient type. The fields read below are accessed on
                        // BillingClientImpl.
                        BillingClientImpl billingClient = (BillingClientImpl) billingManager.billingClient;
                        // A client that is not ready gets serviceDisconnected, and nothing else
                        // runs, because all remaining work sits in the else branch.
                        if (!billingClient.isReady()) {
                            billingClient.d(BillingResponses.serviceDisconnected);
                        } else {
                            // detailsList is an untyped copy of the validated list. Its first
                            // entry, selectedDetails, supplies the item type, the d() value and
                            // the argument passed to both call classes.
                            ArrayList detailsList = new ArrayList();
                            detailsList.addAll(flowParams.skuDetailsList);
                            SkuDetails selectedDetails = (SkuDetails) detailsList.get(0);
                            String itemType = selectedDetails.getType();
                            // The capability checks run in order and stop at the first match. A
                            // subs item needs h, any non-default flow parameter needs j, and more
                            // than one item needs o. Each refusal logs a warning and passes the
                            // matching BillingResponses value to d.
                            if (itemType.equals("subs") && !billingClient.h) {
                                BillingLogger.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                                billingClient.d(BillingResponses.subscriptionsNotSupported);
                            } else if ((flowParams.vrPurchaseFlow || flowParams.accountId != null || flowParams.obfuscatedProfileId != null
                                    || flowParams.prorationMode != 0 || flowParams.hasSkuPackageName) && !billingClient.j) {
                                BillingLogger.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
                                billingClient.d(BillingResponses.extraParamsNotSupported);
                            } else if (detailsList.size() > 1 && !billingClient.o) {
                                BillingLogger.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                                billingClient.d(BillingResponses.multiItemNotSupported);
                            } else {
                                // Builds a comma-separated text of the items' toString values, so
                                // two items give "A, B". The same text is reused in the timeout
                                // and exception warnings.
                                String str = "";
                                for (int j = 0; j < detailsList.size(); j++) {
                                    str = str + String.valueOf(detailsList.get(j));
                                    if (j < detailsList.size() - 1) {
                                        str = str.concat(", ");
                                    }
                                }
                                BillingLogger.logVerbose("BillingClient", "Constructing buy intent for " + str + ", item type: " + itemType);
                                Future future;
                                // When j is set, the request carries the extras Bundle and an API
                                // version through BuyIntentExtraParamsCall. Otherwise the plain
                                // BuyIntentCall is built from only the client, the item and its
                                // type.
                                if (billingClient.j) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", billingClient.b);
                                    // Each optional field is added only when it is non-zero or
                                    // non-empty. With the values set above, prorationMode 0 and
                                    // the null strings add no keys.
                                    if (flowParams.prorationMode != 0) {
                                        bundle.putInt("prorationMode", flowParams.prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.accountId)) {
                                        bundle.putString("accountId", flowParams.accountId);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                    }
                                    if (flowParams.vrPurchaseFlow) {
                                        bundle.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(flowParams.oldSkuPurchaseToken)) {
                                        bundle.putString("oldSkuPurchaseToken", flowParams.oldSkuPurchaseToken);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    if (billingClient.k && billingClient.p) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    // A single pass fills five lists. The four offer lists get one
                                    // entry per item, even an empty one, so index i in each list
                                    // matches item i. skuDetailsTokens holds only non-empty
                                    // tokens, and the has flags record whether any entry was set.
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    int count = detailsList.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    boolean hasSerializedDocId = false;
                                    for (int j = 0; j < count; j++) {
                                        SkuDetails item = (SkuDetails) detailsList.get(j);
                                        // optString yields an empty string for a missing key, so
                                        // an item without a token adds nothing to this list.
                                        if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(item.b.optString("skuDetailsToken"));
                                        }
                                        String offerIdToken = "";
                                        // Unlike the other fields, which come from item.b, this
                                        // one is read by parsing item.a as JSON again on each
                                        // call.
                                        try {
                                            offerIdToken = new JSONObject(item.a).optString("offer_id_token");
                                        } catch (JSONException e) {
                                            // unparsable JSON leaves the token empty
                                        }
                                        String offerId = item.b.optString("offer_id");
                                        int offerType = item.b.optInt("offer_type");
                                        String serializedDocId = item.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        // Only non-zero types count, because optInt gives 0 for a
                                        // missing key. Types 0 and 2 set the flag, while 0 and 0
                                        // leave it false.
                                        hasOfferType |= offerType != 0;
                                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    // skuDetailsTokens is sent only when at least one item had a
                                    // token.
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    // A non-empty offer token on a client whose m is false ends
                                    // the flow with offerIdTokenNotSupported before any call is
                                    // submitted.
                                    if (hasOfferIdToken) {
                                        if (!billingClient.m) {
                                            billingClient.d(BillingResponses.offerIdTokenNotSupported);
                                            return;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    // The offer, offer-type and doc-id lists are sent only when at
                                    // least one entry was set. Once sent, they go in full with
                                    // their empty entries, so positions keep matching the items.
                                    if (hasOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocId) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    // packageNameSet records whether skuPackageName was added.
                                    // Together with n, it selects API version 15 below.
                                    boolean packageNameSet;
                                    if (!TextUtils.isEmpty(selectedDetails.d())) {
                                        bundle.putString("skuPackageName", selectedDetails.d());
                                        packageNameSet = true;
                                    } else {
                                        packageNameSet = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // Items after the first are sent as additionalSkus and
                                    // additionalSkuTypes, each list holding size minus one
                                    // entries, so three items give two each. The first item goes
                                    // separately as selectedDetails.
                                    if (detailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(detailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(detailsList.size() - 1);
                                        for (int j = 1; j < detailsList.size(); j++) {
                                            additionalSkus.add(((SkuDetails) detailsList.get(j)).getSku());
                                            additionalSkuTypes.add(((SkuDetails) detailsList.get(j)).getType());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // When the launching activity's intent carries a PROXY_PACKAGE
                                    // extra, that package and its versionName are added. A package
                                    // that is not installed is recorded as "package not found"
                                    // instead of failing the purchase.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The API version is chosen by precedence: n with
                                    // skuPackageName set gives 15, else k gives 9, else 7 for a VR
                                    // flow and 6 otherwise. For example, n true with an empty d()
                                    // falls through to the k test.
                                    int apiVersion;
                                    if (billingClient.n && packageNameSet) {
                                        apiVersion = 15;
                                    } else if (billingClient.k) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = flowParams.vrPurchaseFlow ? 7 : 6;
                                    }
                                    // billingClient.f receives the call, 5000L and
                                    // billingClient.c. The Future it returns is then awaited with
                                    // its own 5000 ms limit.
                                    future = billingClient.f(new BuyIntentExtraParamsCall(billingClient, apiVersion, selectedDetails, itemType, flowParams, bundle), 5000L, null, billingClient.c);
                                } else {
                                    future = billingClient.f(new BuyIntentCall(billingClient, selectedDetails, itemType), 5000L, null, billingClient.c);
                                }
                                try {
                                    // A timeout or a cancellation maps to serviceTimeout, and any
                                    // other exception raised in this block maps to
                                    // serviceDisconnected. Both log the item text and return.
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = BillingLogger.getResponseCodeFromBundle(response, "BillingClient");
                                    BillingLogger.getDebugMessageFromBundle(response, "BillingClient");
                                    // Any non-zero code is wrapped in a new BillingResponse and
                                    // passed to d unchanged, so a code of 3 reaches d as 3 rather
                                    // than as a generic failure.
                                    if (responseCode != 0) {
                                        BillingLogger.logWarning("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResponse billingResponse = new BillingResponse();
                                        billingResponse.responseCode = responseCode;
                                        billingClient.d(billingResponse);
                                        return;
                                    }
                                    // This is the only path that starts an activity: the
                                    // BUY_INTENT PendingIntent from the response Bundle is handed
                                    // to ProxyBillingActivity.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    BillingLogger.logWarning("BillingClient", "Time out while launching billing flow: ; for sku: " + str + "; try to reconnect");
                                    billingClient.d(BillingResponses.serviceTimeout);
                                    return;
                                } catch (Exception e) {
                                    BillingLogger.logWarning("BillingClient", "Exception while launching billing flow: ; for sku: " + str + "; try to reconnect");
                                    billingClient.d(BillingResponses.serviceDisconnected);
                                    return;
                                }
                                BillingResponse ok = BillingResponses.ok;
                            }
                        }
    }
}
