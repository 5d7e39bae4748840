/*
 * Builds a new DalnoTecWorker.DalnoTecWorkerFactory on each get call from four injected providers,
 * each queried when get runs. The provider fields are numbered by constructor position, not by
 * declaration order. get reads them from first to fourth to match the nested factory's argument
 * order.
 */
package com.talmetec.inreports.worker.dalnotec;

import app.billing.BillingManager;
import torbetra.TorbeTraHolder;
import app.promo.PromoCardManager;
import app.torvebex.TorveBexLikersUseCase;

import javax.inject.Provider;

public final class DalnoTecWorkerFactory implements Provider {
    public final Provider<TorveBexLikersUseCase> firstProvider;
    /**
     * Although declared second, this field holds the third constructor argument, so thirdProvider
     * and secondProvider must not be swapped in get.
     */
    public final Provider<BillingManager> thirdProvider;
    public final Provider<TorbeTraHolder> secondProvider;
    public final Provider<PromoCardManager> fourthProvider;

    public DalnoTecWorkerFactory(Provider<TorveBexLikersUseCase> torveBexLikersUseCaseProvider, Provider<TorbeTraHolder> torbeTraHolderProvider, Provider<BillingManager> billingManagerProvider, Provider<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = torveBexLikersUseCaseProvider;
        this.secondProvider = torbeTraHolderProvider;
        this.thirdProvider = billingManagerProvider;
        this.fourthProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        TorveBexLikersUseCase torveBexLikersUseCase = this.firstProvider.get();
        TorbeTraHolder torbeTraHolder = this.secondProvider.get();
        BillingManager billingManager = this.thirdProvider.get();
        PromoCardManager promoCardManager = this.fourthProvider.get();
        return new DalnoTecWorker.DalnoTecWorkerFactory(torveBexLikersUseCase, torbeTraHolder, billingManager, promoCardManager);
    }
}
