package com.talmetec.inreports.worker.dalnotec;

import app.billing.BillingManager;
import torbetra.TorbeTraHolder;
import app.promo.PromoCardManager;
import app.torvebex.TorveBexLikersUseCase;

import ei.a_2;

/**
 * Numbered fields follow constructor position. The notification holder comes second and the
 * billing manager third, although they are declared the other way round.
 */
public final class DalnoTecWorkerFactory implements a_2 {
    public final a_2<TorveBexLikersUseCase> firstProvider;
    public final a_2<BillingManager> thirdProvider;
    public final a_2<TorbeTraHolder> secondProvider;
    public final a_2<PromoCardManager> fourthProvider;

    public DalnoTecWorkerFactory(a_2<TorveBexLikersUseCase> torveBexLikersUseCaseProvider, a_2<TorbeTraHolder> torbeTraHolderProvider, a_2<BillingManager> billingManagerProvider, a_2<PromoCardManager> promoCardManagerProvider) {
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
