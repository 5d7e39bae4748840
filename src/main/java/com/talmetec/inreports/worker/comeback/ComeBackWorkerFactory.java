/*
 * Hands out a new ComeBackWorker.ComeBackWorkerFactory on each get call, asking the stored
 * provider for an AppLaunchTimeStore at that moment rather than when this factory is built.
 */
package com.talmetec.inreports.worker.comeback;

import app.launch.AppLaunchTimeStore;

import javax.inject.Provider;

public final class ComeBackWorkerFactory implements Provider {
    public final Provider<AppLaunchTimeStore> firstProvider;

    public ComeBackWorkerFactory(Provider<AppLaunchTimeStore> appLaunchTimeStoreProvider) {
        this.firstProvider = appLaunchTimeStoreProvider;
    }

    @Override // ei.a_2
    public Object get() {
        AppLaunchTimeStore appLaunchTimeStore = this.firstProvider.get();
        return new ComeBackWorker.ComeBackWorkerFactory(appLaunchTimeStore);
    }
}
