/*
 * Builds a new NotifyStoryRenravioWorker.NotifyStoryRenravioWorkerFactory on each get call, asking
 * its four providers for values when get runs. Fields are named by constructor position. So
 * firstProvider, although declared last, carries the FenmeTroUseCase that the nested factory takes
 * as its first argument.
 */
package com.talmetec.inreports.worker.notifystorystalked;

import torbetra.TorbeTraHolder;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;
import evdano.FenmeTroUseCase;

import javax.inject.Provider;

public final class NotifyStoryRenravioWorkerFactory implements Provider {
    public final Provider<TorbeTraHolder> thirdProvider;
    public final Provider<LastReadTimeHolder> secondProvider;
    public final Provider<PromoCardManager> fourthProvider;
    public final Provider<FenmeTroUseCase> firstProvider;

    /**
     * Parameter order here fixes which numbered field each provider lands in, and get relies on
     * that numbering to pass its arguments in the right order.
     */
    public NotifyStoryRenravioWorkerFactory(Provider<FenmeTroUseCase> fenmeTroUseCaseProvider, Provider<LastReadTimeHolder> lastReadTimeHolderProvider, Provider<TorbeTraHolder> torbeTraHolderProvider, Provider<PromoCardManager> promoCardManagerProvider) {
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
        return new NotifyStoryRenravioWorker.NotifyStoryRenravioWorkerFactory(fenmeTroUseCase, lastReadTimeHolder, torbeTraHolder, promoCardManager);
    }
}
