package com.talmetec.inreports.worker.profileviewer;

import torbetra.TorbeTraHolder;
import app.profileviewer.data.ProfileViewerRepository;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;
import app.data.sources.ProfileViewerCandidatesSource;

import ei.a_2;

/**
 * Numbered fields follow constructor position, not declaration order. For example, firstProvider
 * is the candidates source even though it is declared second.
 */
public final class ProfileViewerWorkerFactory implements a_2 {
    public final a_2<TorbeTraHolder> fourthProvider;
    public final a_2<ProfileViewerCandidatesSource> firstProvider;
    public final a_2<ProfileViewerRepository> secondProvider;
    public final a_2<LastReadTimeHolder> thirdProvider;
    public final a_2<PromoCardManager> fifthProvider;

    public ProfileViewerWorkerFactory(a_2<ProfileViewerCandidatesSource> profileViewerCandidatesSourceProvider, a_2<ProfileViewerRepository> profileViewerRepositoryProvider, a_2<LastReadTimeHolder> lastReadTimeHolderProvider, a_2<TorbeTraHolder> torbeTraHolderProvider, a_2<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = profileViewerCandidatesSourceProvider;
        this.secondProvider = profileViewerRepositoryProvider;
        this.thirdProvider = lastReadTimeHolderProvider;
        this.fourthProvider = torbeTraHolderProvider;
        this.fifthProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        ProfileViewerCandidatesSource profileViewerCandidatesSource = this.firstProvider.get();
        ProfileViewerRepository profileViewerRepository = this.secondProvider.get();
        LastReadTimeHolder lastReadTimeHolder = this.thirdProvider.get();
        TorbeTraHolder torbeTraHolder = this.fourthProvider.get();
        PromoCardManager promoCardManager = this.fifthProvider.get();
        // Arguments are passed in the same order the constructor receives them.
        return new ProfileViewerWorker.ProfileViewerWorkerFactory(profileViewerCandidatesSource, profileViewerRepository, lastReadTimeHolder, torbeTraHolder, promoCardManager);
    }
}
