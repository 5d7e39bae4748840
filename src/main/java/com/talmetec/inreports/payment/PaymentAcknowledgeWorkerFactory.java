/*
 * Hands out a new PaymentAcknowledgeWorker.PaymentWorkerFactory on each get call, asking the
 * stored provider for its BillingManager at that moment rather than when this factory is built.
 */
package com.talmetec.inreports.payment;

import app.billing.BillingManager;

import javax.inject.Provider;

public final class PaymentAcknowledgeWorkerFactory implements Provider {
    public final Provider<BillingManager> firstProvider;

    public PaymentAcknowledgeWorkerFactory(Provider<BillingManager> billingManagerProvider) {
        this.firstProvider = billingManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        BillingManager billingManager = this.firstProvider.get();
        return new PaymentAcknowledgeWorker.PaymentWorkerFactory(billingManager);
    }
}
