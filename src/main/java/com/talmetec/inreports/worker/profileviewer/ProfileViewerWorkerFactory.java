/*
 * Builds a new ProfileViewerWorker.ProfileViewerWorkerFactory on each get call from five
 * providers, each queried when get runs. Fields are numbered by constructor position, whatever
 * order they are declared in: the candidates source is first, the repository second and the last
 * read time third. TorbeTraHolder is fourth and PromoCardManager fifth.
 */
package com.talmetec.inreports.worker.profileviewer;

import torbetra.TorbeTraHolder;
import app.profileviewer.data.ProfileViewerRepository;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;
import app.data.sources.ProfileViewerCandidatesSource;

import javax.inject.Provider;

public final class ProfileViewerWorkerFactory implements Provider {
    /**
     * Although declared first, this field holds the fourth constructor argument, the
     * TorbeTraHolder provider.
     */
    public final Provider<TorbeTraHolder> fourthProvider;
    public final Provider<ProfileViewerCandidatesSource> firstProvider;
    public final Provider<ProfileViewerRepository> secondProvider;
    public final Provider<LastReadTimeHolder> thirdProvider;
    public final Provider<PromoCardManager> fifthProvider;

    public ProfileViewerWorkerFactory(Provider<ProfileViewerCandidatesSource> profileViewerCandidatesSourceProvider, Provider<ProfileViewerRepository> profileViewerRepositoryProvider, Provider<LastReadTimeHolder> lastReadTimeHolderProvider, Provider<TorbeTraHolder> torbeTraHolderProvider, Provider<PromoCardManager> promoCardManagerProvider) {
        this.firstProvider = profileViewerCandidatesSourceProvider;
        this.secondProvider = profileViewerRepositoryProvider;
        this.thirdProvider = lastReadTimeHolderProvider;
        this.fourthProvider = torbeTraHolderProvider;
        this.fifthProvider = promoCardManagerProvider;
    }

    @Override // ei.a_2
    public Object get() {
        // Providers are read from first to fifth so each value lands in the matching parameter of
        // the nested factory.
        ProfileViewerCandidatesSource profileViewerCandidatesSource = this.firstProvider.get();
        ProfileViewerRepository profileViewerRepository = this.secondProvider.get();
        LastReadTimeHolder lastReadTimeHolder = this.thirdProvider.get();
        TorbeTraHolder torbeTraHolder = this.fourthProvider.get();
        PromoCardManager promoCardManager = this.fifthProvider.get();
        return new ProfileViewerWorker.ProfileViewerWorkerFactory(profileViewerCandidatesSource, profileViewerRepository, lastReadTimeHolder, torbeTraHolder, promoCardManager);
    }
}
