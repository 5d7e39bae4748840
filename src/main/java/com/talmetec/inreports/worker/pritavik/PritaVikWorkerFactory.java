/*
 * Builds a new PritaVikWorker.PritaVikWorkerFactory on each get call from seven injected
 * providers, each queried when get runs, in constructor order. The third provider keeps a
 * descriptive name while the rest are numbered by constructor position, so the declaration order
 * of the fields says nothing about argument order. get reads first, second,
 * clearPritaVikFunctionProvider, then fourth to seventh, which matches the nested factory's
 * parameter list.
 */
package com.talmetec.inreports.worker.pritavik;

import app.di.PritaVikTask;
import follower.PritaVikRefresher;
import app.follower2.ClearPritaVikFunction;
import torbetra.TorbeTraHolder;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;
import app.settings.SettingsDataStore;

import javax.inject.Provider;

public final class PritaVikWorkerFactory implements Provider {
    /**
     * Occupies the third position: it is the third constructor argument and the third value that
     * get passes on.
     */
    public final Provider<ClearPritaVikFunction> clearPritaVikFunctionProvider;
    public final Provider<PritaVikTask> firstProvider;
    public final Provider<LastReadTimeHolder> fourthProvider;
    public final Provider<TorbeTraHolder> fifthProvider;
    public final Provider<SettingsDataStore> sixthProvider;
    public final Provider<PritaVikRefresher> secondProvider;
    public final Provider<PromoCardManager> seventhProvider;

    /**
     * Adding or reordering a parameter means renumbering the fields and updating the argument list
     * in get to match.
     */
    public PritaVikWorkerFactory(Provider<PritaVikTask> pritaVikTaskProvider, Provider<PritaVikRefresher> pritaVikRefresherProvider, Provider<ClearPritaVikFunction> clearPritaVikFunctionProvider, Provider<LastReadTimeHolder> lastReadTimeHolderProvider, Provider<TorbeTraHolder> torbeTraHolderProvider, Provider<SettingsDataStore> settingsDataStoreProvider, Provider<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = pritaVikTaskProvider;
        this.secondProvider = pritaVikRefresherProvider;
        this.clearPritaVikFunctionProvider = clearPritaVikFunctionProvider;
        this.fourthProvider = lastReadTimeHolderProvider;
        this.fifthProvider = torbeTraHolderProvider;
        this.sixthProvider = settingsDataStoreProvider;
        this.seventhProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        PritaVikTask pritaVikTask = this.firstProvider.get();
        PritaVikRefresher pritaVikRefresher = this.secondProvider.get();
        ClearPritaVikFunction clearPritaVikFunction = this.clearPritaVikFunctionProvider.get();
        LastReadTimeHolder lastReadTimeHolder = this.fourthProvider.get();
        TorbeTraHolder torbeTraHolder = this.fifthProvider.get();
        SettingsDataStore settingsDataStore = this.sixthProvider.get();
        PromoCardManager promoCardManager = this.seventhProvider.get();
        // Values are passed in constructor order, one per provider.
        return new PritaVikWorker.PritaVikWorkerFactory(pritaVikTask, pritaVikRefresher, clearPritaVikFunction, lastReadTimeHolder, torbeTraHolder, settingsDataStore, promoCardManager);
    }
}
