package com.talmetec.inreports.worker.pritavik;

import app.di.PritaVikTask;
import follower.PritaVikRefresher;
import app.follower2.ClearPritaVikFunction;
import torbetra.TorbeTraHolder;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;
import app.settings.SettingsDataStore;

import ei.a_2;

/**
 * The class keeps providers, not values. Every get() pulls all seven again and builds a fresh
 * worker factory.
 */
public final class PritaVikWorkerFactory implements a_2 {
    public final a_2<ClearPritaVikFunction> clearPritaVikFunctionProvider;
    public final a_2<PritaVikTask> firstProvider;
    public final a_2<LastReadTimeHolder> fourthProvider;
    public final a_2<TorbeTraHolder> fifthProvider;
    public final a_2<SettingsDataStore> sixthProvider;
    public final a_2<PritaVikRefresher> secondProvider;
    public final a_2<PromoCardManager> seventhProvider;

    /**
     * Numbered fields follow constructor argument position, not declaration order. The third
     * argument's field is named after its type instead of a number.
     */
    public PritaVikWorkerFactory(a_2<PritaVikTask> pritaVikTaskProvider, a_2<PritaVikRefresher> pritaVikRefresherProvider, a_2<ClearPritaVikFunction> clearPritaVikFunctionProvider, a_2<LastReadTimeHolder> lastReadTimeHolderProvider, a_2<TorbeTraHolder> torbeTraHolderProvider, a_2<SettingsDataStore> settingsDataStoreProvider, a_2<PromoCardManager> promoCardManagerProvider) {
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
        // Arguments are passed in the same order the constructor receives them.
        return new PritaVikWorker.PritaVikWorkerFactory(pritaVikTask, pritaVikRefresher, clearPritaVikFunction, lastReadTimeHolder, torbeTraHolder, settingsDataStore, promoCardManager);
    }
}
