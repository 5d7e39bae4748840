package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

/**
 * The listener of the purchase-history query PurchaseHandler starts before it reads the current
 * purchases. Nothing reads the history, so the answer is dropped.
 */
public enum PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    INSTANCE;

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
    }
}
