package com.talmetec.inreports.worker.comeback;

import app.launch.AppLaunchTimeStore;

import ei.a_2;

public final class ComeBackWorkerFactory implements a_2 {
    public final a_2<AppLaunchTimeStore> firstProvider;

    public ComeBackWorkerFactory(a_2<AppLaunchTimeStore> appLaunchTimeStoreProvider) {
        this.firstProvider = appLaunchTimeStoreProvider;
    }

    /**
     * Each call reads the launch time store provider again and returns a new worker factory.
     */
    @Override // ei.a_2
    public Object get() {
        AppLaunchTimeStore appLaunchTimeStore = this.firstProvider.get();
        return new ComeBackWorker.ComeBackWorkerFactory(appLaunchTimeStore);
    }
}
