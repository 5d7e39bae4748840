package com.talmetec.inreports.payment;

import app.billing.BillingManager;

import ei.a_2;

public final class PaymentAcknowledgeWorkerFactory implements a_2 {
    public final a_2<BillingManager> firstProvider;

    public PaymentAcknowledgeWorkerFactory(a_2<BillingManager> billingManagerProvider) {
        this.firstProvider = billingManagerProvider;
    }

    /**
     * Each call reads the billing manager provider again and returns a new PaymentWorkerFactory.
     */
    @Override // ei.a_2
    public Object get() {
        BillingManager billingManager = this.firstProvider.get();
        return new PaymentAcknowledgeWorker.PaymentWorkerFactory(billingManager);
    }
}
