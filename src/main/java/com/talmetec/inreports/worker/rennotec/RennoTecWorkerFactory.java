/*
 * Builds a new RennoTecWorker.RennoTecWorkerFactory on each get call. It asks its three providers
 * for a BeldeVelSource, a TorbeTraHolder and a PromoCardManager when get runs, not when this
 * factory is constructed.
 */
package com.talmetec.inreports.worker.rennotec;

import torbetra.TorbeTraHolder;
import app.pages.BeldeVelSource;
import app.promo.PromoCardManager;

import javax.inject.Provider;

public final class RennoTecWorkerFactory implements Provider {
    public final Provider<BeldeVelSource> firstProvider;
    public final Provider<TorbeTraHolder> secondProvider;
    public final Provider<PromoCardManager> thirdProvider;

    public RennoTecWorkerFactory(Provider<BeldeVelSource> beldeVelSourceProvider, Provider<TorbeTraHolder> torbeTraHolderProvider, Provider<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = beldeVelSourceProvider;
        this.secondProvider = torbeTraHolderProvider;
        this.thirdProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        // Provider fields are numbered by constructor position and read in that order, matching
        // the nested factory's argument list.
        BeldeVelSource beldeVelSource = this.firstProvider.get();
        TorbeTraHolder torbeTraHolder = this.secondProvider.get();
        PromoCardManager promoCardManager = this.thirdProvider.get();
        return new RennoTecWorker.RennoTecWorkerFactory(beldeVelSource, torbeTraHolder, promoCardManager);
    }
}
