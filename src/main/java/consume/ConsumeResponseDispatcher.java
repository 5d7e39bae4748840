package consume;

import app.billing.BillingManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import io.reactivex.CompletableEmitter;

/**
 * The store's answer to consuming a purchase (app.dispatch.TaskDispatcher kind 13): a failure is
 * reported through the billing manager; the completable ends either way.
 */
public final class ConsumeResponseDispatcher implements ConsumeResponseListener {

    public final BillingManager billingManager;
    public final String purchaseToken;
    public final CompletableEmitter emitter;

    public ConsumeResponseDispatcher(BillingManager billingManager, String purchaseToken, CompletableEmitter emitter) {
        this.billingManager = billingManager;
        this.purchaseToken = purchaseToken;
        this.emitter = emitter;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String token) {
        if (result.getResponseCode() != 0) {
            billingManager.reportError("Can not consume purchase");
        }
        emitter.onComplete();
    }
}
