package com.talmetec.inreports.worker.rennotec;

import torbetra.TorbeTraHolder;
import app.pages.BeldeVelSource;
import app.promo.PromoCardManager;

import ei.a_2;

/**
 * The class keeps providers, not values. Every get() reads all three again.
 */
public final class RennoTecWorkerFactory implements a_2 {
    public final a_2<BeldeVelSource> firstProvider;
    public final a_2<TorbeTraHolder> secondProvider;
    public final a_2<PromoCardManager> thirdProvider;

    public RennoTecWorkerFactory(a_2<BeldeVelSource> beldeVelSourceProvider, a_2<TorbeTraHolder> torbeTraHolderProvider, a_2<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = beldeVelSourceProvider;
        this.secondProvider = torbeTraHolderProvider;
        this.thirdProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        BeldeVelSource beldeVelSource = this.firstProvider.get();
        TorbeTraHolder torbeTraHolder = this.secondProvider.get();
        PromoCardManager promoCardManager = this.thirdProvider.get();
        // Argument order matches the constructor: likers source, notification time holder, promo
        // manager.
        return new RennoTecWorker.RennoTecWorkerFactory(beldeVelSource, torbeTraHolder, promoCardManager);
    }
}
