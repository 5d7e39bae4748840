package com.talmetec.inreports.worker.notifystorystalked;

import torbetra.TorbeTraHolder;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;
import evdano.FenmeTroUseCase;

import ei.a_2;

/**
 * Numbered fields follow constructor position, not declaration order, so firstProvider is the use
 * case.
 */
public final class NotifyStoryRenravioWorkerFactory implements a_2 {
    public final a_2<TorbeTraHolder> thirdProvider;
    public final a_2<LastReadTimeHolder> secondProvider;
    public final a_2<PromoCardManager> fourthProvider;
    public final a_2<FenmeTroUseCase> firstProvider;

    public NotifyStoryRenravioWorkerFactory(a_2<FenmeTroUseCase> fenmeTroUseCaseProvider, a_2<LastReadTimeHolder> lastReadTimeHolderProvider, a_2<TorbeTraHolder> torbeTraHolderProvider, a_2<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = fenmeTroUseCaseProvider;
        this.secondProvider = lastReadTimeHolderProvider;
        this.thirdProvider = torbeTraHolderProvider;
        this.fourthProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        FenmeTroUseCase fenmeTroUseCase = this.firstProvider.get();
        LastReadTimeHolder lastReadTimeHolder = this.secondProvider.get();
        TorbeTraHolder torbeTraHolder = this.thirdProvider.get();
        PromoCardManager promoCardManager = this.fourthProvider.get();
        // Arguments are passed in constructor order.
        return new NotifyStoryRenravioWorker.NotifyStoryRenravioWorkerFactory(fenmeTroUseCase, lastReadTimeHolder, torbeTraHolder, promoCardManager);
    }
}
